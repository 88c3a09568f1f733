package devicesignals

/** An HDMI audio plug state as DispatchReceiver records it. */
enum class TransactionBlockImpl { UNKNOWN, NOT_DETECTED }
