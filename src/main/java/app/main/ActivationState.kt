package app.main

/**
 * Represents an activation state.
 */
enum class ActivationState {
    /**
     * There are only two states, so a when over this enum needs just these branches.
     */
    ACTIVE,
    INACTIVE
}
