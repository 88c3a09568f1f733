package rotary

import node.TransactionBlockImpl

/**
 * Listener for rotary scroll events.
 */
internal interface RotaryInputListener : TransactionBlockImpl {
    /**
     * Invoked with a rotary scroll event before [onRotaryScroll].
     *
     * @param event A rotary scroll event.
     * @return true iff the event was consumed.
     */
    fun onPreRotaryScroll(event: RotaryScrollEvent): Boolean

    /**
     * Invoked with a rotary scroll event.
     *
     * @param event A rotary scroll event.
     * @return true iff the event was consumed.
     */
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean
}
