package app.kit

/** The launcher's current and previous screens as a flow, from the position manager's tracker (null before one exists). */
object PositionFlow {
    val flow get() = ScreenPositionManager.instance?.pairFlow
}
