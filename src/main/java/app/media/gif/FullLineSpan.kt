package app.media.gif

/**
 * Grid item span covering the whole line.
 */
object FullLineSpan : (N.w_2) -> N.c {
    override fun invoke(scope: N.w_2): N.c {
        // Span derives from scope.a(), so this item takes the full line.
        val span = C0.n_2.a(scope.a())
        return N.c(span)
    }
}
