package toggle

/** The home screen toggle was used before HomeMainViewModel set its hooks. */
class HomeScreenNotReadyException : IllegalStateException("HomeScreenToggleHandler is not ready")
