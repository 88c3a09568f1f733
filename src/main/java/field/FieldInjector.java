package field;

/** Fills a FieldInjectionTarget. */
public interface FieldInjector {
    void inject(FieldInjectionTarget target);
}
