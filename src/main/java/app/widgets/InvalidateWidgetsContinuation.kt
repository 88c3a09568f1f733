package app.widgets

import app.functions.ZeroArgFunction

/** Drops home widgets no longer available, then calls [onComplete]. */
internal suspend fun AppkitWidgetHandler.invalidateWidgets(onComplete: ZeroArgFunction<*>) = removeUnavailableWidgets { onComplete() }
