/*
 * Builds an ActivityComponent from two stored parts. The fluent activity call records an Activity
 * and returns the same builder, so calls can be chained before build.
 */
package app.container;

import android.app.Activity;

import animation.Dependent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import di.ActivityComponent;
import di.SingletonComponent;
import di.SubComponent;

public final class DependencyPair implements ActivityComponentBuilder {

    public final Object primary;
    public final Object secondary;
    public Activity activity;

    /**
     * Primary becomes a DefaultSource, and secondary becomes a Dependent created from that same
     * primary.
     */
    public DependencyPair() {
        primary = new DefaultSource();
        secondary = new Dependent(primary);
    }

    public DependencyPair(SingletonComponent primary, SubComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public DependencyPair activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Build casts primary to SingletonComponent and secondary to SubComponent. The stored
        // activity is not passed to the component.
        return new ActivityComponent((SingletonComponent) primary, (SubComponent) secondary);
    }
}
