/*
 * Supplies the application-wide component. componentHolder builds a SingletonComponent around this
 * application on first request and returns that same one afterward. onCreate() forces the creation
 * once, before calling the platform onCreate().
 */
package di;

import android.app.Application;

import com.pelnevan.sms.core.di.MessengerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Guards onCreate() so the component lookup and the casts run only on the first call.
   */
  public boolean injected = false;
  public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new SingletonComponent(new ApplicationContextModule(InjectedApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentHolder.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the supplied SingletonComponent is an
      // ApplicationComponent. The next line likewise requires this instance to be a
      // MessengerApplication.
      ApplicationComponent appComponent = (ApplicationComponent) componentHolder.generatedComponent();
      MessengerApplication application = (MessengerApplication) this;
      // only checks the component for null
      appComponent.getClass();
    }
    super.onCreate();
  }
}
