package services;

/** The component's service injector; no service here has injected fields, so it declares none. */
public interface ServiceInjector {}
