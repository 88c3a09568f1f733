package di;

import android.app.Application;

import com.pelnevan.sms.core.di.MessengerApplication;

public abstract class InjectedApplication extends Application implements tb.b {
  public boolean injected = false;
  public final qb.d componentHolder = new qb.d(new Object() {});

  @Override
  public final Object a() {
    return componentHolder.a();
  }

  @Override
  public void onCreate() {
    // The flag limits this block to the first onCreate(). Each cast throws ClassCastException on a
    // mismatched type.
    if (!injected) {
      injected = true;
      ApplicationComponent appComponent = (ApplicationComponent) componentHolder.a();
      MessengerApplication application = (MessengerApplication) this;
      // only checks the component for null
      appComponent.getClass();
    }
    super.onCreate();
  }
}
