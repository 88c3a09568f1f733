package app.drawer

import android.content.pm.ResolveInfo
import app.filter.AppFilter

/** Hands the launcher query result of a discovery run to the given filter. */
class AppFilterLambda(private val filter: AppFilter) : suspend (List<ResolveInfo>) -> Unit {
    override suspend fun invoke(resolveInfos: List<ResolveInfo>) {
        filter(resolveInfos)
    }
}
