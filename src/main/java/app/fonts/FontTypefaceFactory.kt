package app.fonts

/** Makes typefaces for fonts; AdSessionHelper keeps one as its shared helper. */
interface FontTypefaceFactory
