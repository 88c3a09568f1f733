package di;

/**
 * The application's injector: InjectedApplication casts its component to this type in onCreate().
 * MessengerApplication has no injected fields, so it declares no members.
 */
public interface ApplicationComponent {}
