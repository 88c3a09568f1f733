package app.home;

/**
 * Receives the HomeScreen to inject. BaseHomeActivity calls this at most once per instance,
 * guarded by its injected flag.
 */
public interface ActivityInjector {
  public abstract void inject(HomeScreen activity);
}
