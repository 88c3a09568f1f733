/*
 * Keeps the application context, or the given context when that is null.
 */
package app.storage

import android.content.Context
import modules.DependencyHolder

internal class ContextHolder(context: Context) : DependencyHolder(1) {
    val appContext: Context = context.applicationContext ?: context
}
