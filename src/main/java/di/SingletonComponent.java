package di;

import android.app.Application;

import androidx.room.Room;

import app.datastore.PreferencesDataStore;
import app.sms.MessageTransaction;
import app.ui.AppKitWidgetManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import tech.drasator.appscenter.AppsDatabase;

/**
 * The application-wide component: each singleton is built once, on its first get(), and shared by
 * every component below this one.
 */
public final class SingletonComponent implements ApplicationComponent, GeneratedComponent {
  public final ApplicationContextModule applicationModule;
  public final SingletonComponent singletonComponent = this;
  public final Provider<PreferencesDataStore> dataStore;
  public final Provider<AppsDatabase> appsDatabase;
  public final Provider<MessageTransaction> messageTransaction;
  public final Provider<AppKitWidgetManager> widgetManager;

  public SingletonComponent(ApplicationContextModule applicationModule) {
    this.applicationModule = applicationModule;
    this.dataStore = DoubleCheck.provider(new SwitchingProvider<PreferencesDataStore>(this, 0));
    this.appsDatabase = DoubleCheck.provider(new SwitchingProvider<AppsDatabase>(this, 1));
    this.messageTransaction = DoubleCheck.provider(new SwitchingProvider<MessageTransaction>(this, 2));
    this.widgetManager = DoubleCheck.provider(new SwitchingProvider<AppKitWidgetManager>(this, 3));
  }

  /** The Application, as every provider that needs it receives it. */
  public Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  /** The index chosen at construction fixes which singleton get() builds. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;
    public final int index;

    public SwitchingProvider(SingletonComponent singletonComponent, int index) {
      this.singletonComponent = singletonComponent;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (index) {
        case 0:
          return (T) new PreferencesDataStore(singletonComponent.application());
        case 1:
          // The schema steps 2 to 9 come from AppsDatabase_Impl.getAutoMigrations().
          return (T) Room.databaseBuilder(singletonComponent.application(), AppsDatabase.class, "apps_database").build();
        case 2:
          return (T) new MessageTransaction(singletonComponent.application());
        case 3:
          return (T) new AppKitWidgetManager();
        default:
          throw new AssertionError(index);
      }
    }
  }
}
