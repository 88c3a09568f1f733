package app.container;

/** The primary side of a DependencyPair built with no components: it holds nothing. */
public final class DefaultSource {}
