package devicestate

import devicesignals.TransactionBlockImpl

/** The last HDMI audio plug state DispatchReceiver saw; null until one arrives. */
object DeviceStateHolder {
    var hdmiAudioState: TransactionBlockImpl? = null
}
