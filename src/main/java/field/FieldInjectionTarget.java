package field;

import app.apps.HotseatManager;

/** Holds the HotseatManager a FieldInjector puts in. */
public class FieldInjectionTarget {
    public HotseatManager value;
}
