package app.drawer

private suspend fun InitialLoadEffect(
    onVisible: () -> Unit,
    isLoaded: t0.s1_2<Boolean>,
) {
    // Reads the flag once, so onVisible never runs if it becomes true later.
    if (isLoaded.value) {
        onVisible()
    }
}
