package app.media.gif

/**
 * Grid item span covering the whole line.
 */
object GifFullLineSpan : (N.w_2) -> N.c {
    override fun invoke(scope: N.w_2): N.c {
        // Same computation as FullLineSpan: the span comes from scope.a().
        val span = C0.n_2.a(scope.a())
        return N.c(span)
    }
}
