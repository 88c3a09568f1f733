package app.kit

import animation.ListUtils

object TrueStateHolder {
    /**
     * Because the object is a singleton, every caller shares this one state. It starts as true.
     */
    val trueState = ListUtils.mutableStateOf(true)

    init {
        ListUtils.mutableStateOf(true)
    }
}
