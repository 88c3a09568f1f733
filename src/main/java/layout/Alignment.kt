package layout

/**
 * ClickableSurface maps each value to the Arrangement of the same name. A missing panel info is
 * treated as End.
 */
enum class Alignment {
    /**
     * The components at the start position, for example at the left in horizontal arrangement
     */
    Start,

    /**
     * The components at the center position.
     */
    Center,

    /**
     * The components at the end position, for example at the right in horizontal arrangement
     */
    End,
}
