package di;

import app.container.DependencyPair;

public final class SubComponent extends SubComponentBase {
    public final SubComponent self = this;
    public final SingletonComponent singletonComponent;
    public final ub.c<mb.a> provider;

    public SubComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // SubComponentProvider builds a new pb.e on each get(). b() returns whatever the ub.a
        // wrapper hands out.
        this.provider = ub.a.a(new SubComponentProvider<>());
    }

    @Override
    public DependencyPair a() {
        return new DependencyPair(singletonComponent, self);
    }

    @Override
    public mb.a b() {
        return provider.get();
    }

    public static final class SubComponentProvider<T> implements ub.c<T> {
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // The cast is unchecked, so a wrong T fails at the caller.
            return (T) new pb.e();
        }
    }
}
