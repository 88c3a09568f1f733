/*
 * Packs several zero-argument actions into one callable. kind picks the branch, and boundValue
 * must have the type that branch casts it to, or a ClassCastException is thrown. Kinds 0 to 3
 * return a memory snapshot, the bound string, a device-tier check, or Unit after running a bound
 * function. Any other kind adds an AppLifecycleObserver to the owner's lifecycle.
 */
package app.drawer

import android.app.ActivityManager
import app.lifecycle.AppLifecycleObserver
import app.state2.SavedStateOwner
import app.performance.DevicePerformance
import app.runtime.State

class ActionSupplier(
    val boundValue: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reads the current memory state of the device
                val repo = boundValue as AppDiscoveryRepository
                val memInfo = ActivityManager.MemoryInfo()
                (repo.context.getSystemService("activity") as ActivityManager).getMemoryInfo(memInfo)
                return memInfo
            }
            1 -> {
                return boundValue as String
            }
            2 -> {
                val provider = boundValue as State<*>
                val userTier = provider.value as DevicePerformance.PerformanceTier
                // The tier is read from the State on every call, so a later tier change is seen on
                // the next call.
                return DevicePerformance.isAtLeast(userTier, DevicePerformance.PerformanceTier.MEDIUM_HIGH)
            }
            3 -> {
                (boundValue as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val owner = boundValue as SavedStateOwner
                owner.lifecycle.addObserver(AppLifecycleObserver(owner))
                return Unit
            }
        }
    }
}
