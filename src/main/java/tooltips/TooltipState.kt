package tooltips

/** Process-wide flag: whether the GIF tap help tooltip is still to be shown. */
object TooltipState {
    var showHelpTooltip: Boolean = true
}
