package base;

/**
 * The activity component as the injector of base.BaseActivity (WebViewActivity). It has no
 * injected fields, so it declares no members.
 */
public interface BaseComponent {}
