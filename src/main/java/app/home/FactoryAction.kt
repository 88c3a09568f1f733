/*
 * Produces one of four values by kind: a screen-on handler, a performance-tier check, a search
 * view model instance, or a disk cache built under the "coil3_disk_cache" directory.
 */
package app.home

import android.os.StatFs

internal class FactoryAction(
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Logger2.log("HomeScreen screenOnOffReceiver onScreenOn")
                // The position manager is created lazily, so the check below always has an
                // instance.
                if (ScreenPositionManager.instance == null) {
                    Logger2.log("AppKitScreenPositionManager: instance is null, creating new instance")
                    ScreenPositionManager.instance = ScreenPosition2()
                }
                val screenPositionManager = ScreenPositionManager.instance!!
                // SCREEN_ON is dispatched only while the home screen type is current.
                if (screenPositionManager.currentType() == ScreenType.HOME) {
                    CallbackRegistry.dispatchQuery("SCREEN_ON")
                }
                Unit
            }
            1 -> {
                // This is false when no tier is known; otherwise it is true for tiers up to
                // MEDIUM.
                PerformanceSettings.currentTier()?.let {
                    PerformanceSettings.isTierAtMost(it, PerformanceTier.MEDIUM)
                } ?: false
            }
            2 -> SearchViewModel2.instance
            else -> {
                val input = f4.a_2.a_3()
                val diskCacheDir = Bc.m_2.b.e("coil3_disk_cache")
                // Size the cache as a fraction of the volume, bounded by the configured limits.
                val max =
                    if (input.b > 0.0) {
                        try {
                            val cacheFile = diskCacheDir.f()
                            cacheFile.mkdir()
                            val statFs = StatFs(cacheFile.getAbsolutePath())
                            input.b.times(statFs.getBlockCountLong().times(statFs.getBlockSizeLong())).toLong()
                                .coerceIn(input.c, input.d)
                        } catch (e: Exception) {
                            input.c
                        }
                    } else {
                        0L
                    }
                f4.e_2(max, input.a, diskCacheDir, input.e)
            }
        }
    }
}
