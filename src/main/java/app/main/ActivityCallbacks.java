package app.main;

import com.pelnevan.sms.MainActivity;

/** Injects MainActivity; the activity component implements it and BaseActivity calls it once. */
public interface ActivityCallbacks {
    void inject(MainActivity activity);
}
