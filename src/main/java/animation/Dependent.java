package animation;

/** The secondary side of a DependencyPair built with no components: it refers to the primary. */
public final class Dependent {
    public final Object source;

    public Dependent(Object source) {
        this.source = source;
    }
}
