/*
 * Copies the route of each new navigation destination into the owner screen's route field.
 */
package app.home

internal class DestinationChangedListener(
    private val owner: HomeScreen,
) : NavController2.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController2,
        destination: NavDestination,
    ) {
        owner.route = destination.getRoute()
    }
}
