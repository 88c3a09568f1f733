package app.base;

/**
 * The activity component as AppSettingsActivity's injector. The activity has no injected fields,
 * so it declares no members.
 */
public interface AdEventParams {}
