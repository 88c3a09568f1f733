/*
 * Holds two untyped values. The two-argument constructor needs the first value to be Serializable,
 * but the property setters accept anything.
 */
package app.gif

import java.io.Serializable

class Pair2 {
    var first: Any? = null
    var second: Any? = null

    constructor(first: Serializable?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor()
}
