package app.home

/**
 * A request to open the home screen picker; HomeScreen sets step 1 when no search engine is saved.
 */
data class HomeScreenPickerState(val step: Int)
