/*
 * Holds one rotary scroll step as an immutable value, with equality, hashing and text all built
 * from its four fields.
 */
package rotary

/**
 *  A class representing a rotating scrolling user interaction on input devices like crowns,
 *  rotating bezels, etc.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long
) {

    /**
     * Two events are equal only when every one of the four fields matches, whatever order they
     * were passed to the constructor in.
     */
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so the
        // same value in different fields gives a different result, and overflow wraps silently.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String {
        // Fields are printed with no space after the commas, in the same order the hash uses.
        return "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId" +
            ")"
    }
}
