/*
 * Function type through which search UI sends actions onward.
 */
package app.search.ui

import app.search.SearchAction

typealias SearchEventRef = (SearchAction) -> Unit
