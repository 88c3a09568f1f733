package app.search;

/**
 * The activity component as the search activity's injector. HomeScreenSearchActivity has no
 * injected fields, so it declares no members.
 */
public interface SearchActivityInjector {}
