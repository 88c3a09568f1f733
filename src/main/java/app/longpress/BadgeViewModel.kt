/*
 * A ViewModel that only holds a HotseatManager, exposed as repository.
 */
package app.longpress

import androidx.lifecycle.ViewModel
import app.apps.HotseatManager

class BadgeViewModel(
    val repository: HotseatManager,
) : ViewModel()
