/*
 * Holds one mutable visibility flag, false by default, that lives as long as this ViewModel does.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ToggleViewModel : ViewModel() {
    var visible = false

}
