/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package app.lifecycle.model

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
