package app.session

/** Kinds of ad an ad session measures. */
enum class DeleteAllBadgesContinuation { NATIVE }

/** An ad session's configuration: the kind of ad it measures. */
class AdSessionLevel(val kind: DeleteAllBadgesContinuation)

/** An ad measurement session: started, then finished. */
class DeleteBadgeContinuation(val level: AdSessionLevel) {
    var started = false
    var finished = false
}
