/*
 * Returns a bound reference that passes each UI event to the view model's onEvent.
 */
package app.walkthrough2

import app.events.UiEvent
import app.viewmodel.EventViewModel

fun ViewModelEventForwarder(stateHolder: EventViewModel): (UiEvent) -> Unit {
    return stateHolder::onEvent
}
