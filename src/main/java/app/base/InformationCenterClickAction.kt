/*
 * Navigates the given NavController to the INFORMATION_CENTER route each time it is invoked as a
 * plain function.
 */
package app.base

import androidx.navigation.NavController

class InformationCenterClickAction(
    private val navigator: NavController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate("INFORMATION_CENTER")
    }
}
