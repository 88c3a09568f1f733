package app.container;

import animation.Dependent;

import di.Component;
import di.SubComponent;

public final class DependencyPair {

    public final Object primary;
    public final Object secondary;

    public DependencyPair() {
        primary = new DefaultSource();
        secondary = new Dependent(primary);
    }

    public DependencyPair(Component primary, SubComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
