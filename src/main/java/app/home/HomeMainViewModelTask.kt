package app.home

/**
 * The home screen toggle's task run in the view model's scope: turns the home screen off.
 */
internal class HomeMainViewModelTask(private val viewModel: HomeMainViewModel) {
    operator fun invoke() {
        viewModel.disableHomeScreen()
    }
}
