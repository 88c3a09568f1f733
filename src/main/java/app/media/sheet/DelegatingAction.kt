/*
 * Pairs a target with a kind code in a no-argument callable. By kind, it calls the target, returns
 * the target's result, calls it with true, returns a list size or dismisses it.
 */
package app.media.sheet

class DelegatingAction : Function0<Any?> {
    private val kind: Int
    private val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(action: () -> Any?) {
        // This constructor always uses kind 2, which calls the lambda and discards its result.
        kind = 2
        target = action
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
            }
            1 -> {
                return (target as () -> Any?).invoke()
            }
            2 -> {
                (target as () -> Any?).invoke()
            }
            3 -> {
                (target as (Boolean) -> Any?).invoke(true)
            }
            4 -> {
                return (target as List<*>).size
            }
            else -> {
                (target as InputStateHost).dismiss()
            }
        }
        // Kinds 0, 2, 3 and the dismiss branch reach this line, so only kinds 1 and 4 return
        // anything other than Unit.
        return Unit
    }
}
