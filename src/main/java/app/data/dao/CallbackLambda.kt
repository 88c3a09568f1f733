/*
 * Dispatches one call by the integer kind. Kind 0 loads messages for an Event into a
 * MessageDaoImpl target. Kind 1 runs a zero-argument target, and kind 2 sends a ViewEvent's value
 * to the holder's sink. Kind 3 builds an Offset from a snapshot state, and any other kind goes to
 * SealedClassSerializer.b. The target and p1 must have the types that kind casts to, or the cast
 * throws.
 */
package app.data.dao

import app.functions.OneArgFunction
import app.functions.ZeroArgFunction
import events.ViewEvent
import input.Event
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import runtime.SnapshotState
import unit.Offset
import viewmodel.ViewModelHolder

public class CallbackLambda(val target: Any?, val kind: Int) : OneArgFunction {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p1 = p1 as Event
                (target as MessageDaoImpl).loadMessagesInto(p1)
                return Unit
            }
            1 -> {
                (target as ZeroArgFunction).invoke()
                return Unit
            }
            2 -> {
                val p1 = p1 as ViewEvent
                (target as ViewModelHolder).sink.send(p1.value)
                return Unit
            }
            3 -> {
                // Packs the state value as x into the high 32 bits, y = 0 in the low bits
                val packed = ((target as SnapshotState).getValue() as Number).toInt().toLong() shl 32 or (0L and 0xffffffffL)
                return Offset(packed)
            }
            else -> {
                // Every kind outside 0 to 3 ends up here, so p1 must be a
                // ClassSerialDescriptorBuilder.
                return SealedClassSerializer.b(target as SealedClassSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            }
        }
    }
}
