/*
 * Builds and shares the application-wide objects. Each Provider field wraps a SwitchingProvider in
 * DoubleCheck, so the first get() runs that provider's switch case and every later get() returns
 * the same object. A case fetches its dependencies through the other fields' get(), so asking for
 * one object first builds whichever of its dependencies are not yet built. The same cached objects
 * go into the broadcast receivers through the inject methods, and down to each activity-retained
 * SubComponent, which is handed this component. Nothing is built in the constructor.
 */
package di;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import androidx.room.Room;

import app.apps.HotseatManager;
import app.broadcastreceiver.AppPackageChangeReceiver;
import app.data.dao.ItemDao;
import app.datastore.PreferencesDataStore;
import app.drawer.AppDiscoveryRepository;
import app.drawer.SuggestionRequest;
import app.home2.InvariantDeviceProfile;
import app.notifications.MessengerNotificationManager;
import app.notifications.ReceiverInjector;
import app.hotseat.HotseatDataSource;
import app.prefs.AppRepository;
import app.prefs.TinyDbStorage;
import app.receivers.SmsSentReceiver;
import app.sms.ContentProviderSync;
import app.sms.MessageTransaction;
import app.ui.AppKitWidgetManager;

import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver;
import com.pelnevan.sms.messaging.data.MessageDatabase;
import com.pelnevan.sms.messaging.domain.DefaultSmsRolePackageReceiver;
import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver;
import com.pelnevan.sms.messaging.domain.SmsMessageReceiver;
import com.pelnevan.sms.messaging.domain.notifications.NotificationActionReceiver;
import com.pelnevan.sms.messaging.receivers.MmsMessageSentReceiver;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import tech.drasator.appscenter.AppsDatabase;

import repository.MessagesRepository;

import widgets.WidgetManager;
import app.widgets.HomeWidgetsStore;
import app.widgets.WidgetsRepository;

/**
 * The application-wide component: each singleton is built once, on its first get(), and shared by
 * every component below this one.
 */
public final class SingletonComponent extends ServiceComponentBase implements ReceiverInjector {
  /**
   * Wraps the Application that application() hands to the providers.
   */
  public final ApplicationContextModule applicationModule;
  public final SingletonComponent singletonComponent = this;
  /**
   * The number given to each field's SwitchingProvider in the constructor must match the switch
   * case that builds its type. The cast in get() is unchecked, so a mismatch only fails where a
   * caller uses the result.
   */
  public final Provider<PreferencesDataStore> dataStore;
  public final Provider<AppsDatabase> appsDatabase;
  public final Provider<MessageTransaction> messageTransaction;
  public final Provider<AppKitWidgetManager> widgetManager;
  public final Provider<HotseatManager> hotseatManager;
  public final Provider<TinyDbStorage> tinyDbStorage;
  public final Provider<AppRepository> appRepository;
  public final Provider<AppDiscoveryRepository> appDiscoveryRepository;
  public final Provider<HotseatDataSource> hotseatDataSource;
  public final Provider<SuggestionRequest> suggestionRequest;
  public final Provider<WidgetManager> homeScreenWidgetManager;
  public final Provider<InvariantDeviceProfile> invariantDeviceProfile;
  public final Provider<ItemDao> itemDao;
  public final Provider<ContentProviderSync> contentProviderSync;
  public final Provider<MessagesRepository> messagesRepository;
  public final Provider<WidgetsRepository> savedWidgetsSource;
  public final Provider<MessengerNotificationManager> messengerNotificationManager;

  /**
   * The constructor only wraps providers and creates no objects, so the order of these assignments
   * does not matter. Every field must still be assigned before the first get(), because the cases
   * read these fields.
   */
  public SingletonComponent(ApplicationContextModule applicationModule) {
    this.applicationModule = applicationModule;
    this.dataStore = DoubleCheck.provider(new SwitchingProvider<PreferencesDataStore>(this, 0));
    this.appsDatabase = DoubleCheck.provider(new SwitchingProvider<AppsDatabase>(this, 1));
    this.messageTransaction = DoubleCheck.provider(new SwitchingProvider<MessageTransaction>(this, 2));
    this.widgetManager = DoubleCheck.provider(new SwitchingProvider<AppKitWidgetManager>(this, 3));
    this.hotseatManager = DoubleCheck.provider(new SwitchingProvider<HotseatManager>(this, 4));
    this.tinyDbStorage = DoubleCheck.provider(new SwitchingProvider<TinyDbStorage>(this, 5));
    this.appRepository = DoubleCheck.provider(new SwitchingProvider<AppRepository>(this, 6));
    this.appDiscoveryRepository = DoubleCheck.provider(new SwitchingProvider<AppDiscoveryRepository>(this, 7));
    this.hotseatDataSource = DoubleCheck.provider(new SwitchingProvider<HotseatDataSource>(this, 8));
    this.suggestionRequest = DoubleCheck.provider(new SwitchingProvider<SuggestionRequest>(this, 9));
    this.homeScreenWidgetManager = DoubleCheck.provider(new SwitchingProvider<WidgetManager>(this, 10));
    this.invariantDeviceProfile = DoubleCheck.provider(new SwitchingProvider<InvariantDeviceProfile>(this, 11));
    this.itemDao = DoubleCheck.provider(new SwitchingProvider<ItemDao>(this, 12));
    this.contentProviderSync = DoubleCheck.provider(new SwitchingProvider<ContentProviderSync>(this, 13));
    this.messagesRepository = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(this, 14));
    this.savedWidgetsSource = DoubleCheck.provider(new SwitchingProvider<WidgetsRepository>(this, 15));
    this.messengerNotificationManager = DoubleCheck.provider(new SwitchingProvider<MessengerNotificationManager>(this, 16));
  }

  /** The Application, as every provider that needs it receives it. */
  public Application application() {
    // Asked anew on each call; it reads the module passed to the constructor.
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  /** Hilt's activity-retained component: SubComponent, one per retained activity. */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new, stateless builder on each call.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The saved-state holder is dropped; returning this keeps the chained build() call
        // working.
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build() gives a fresh SubComponent tied to this component, so all retained
        // activities share the singletons held here.
        return new SubComponent(SingletonComponent.this);
      }
    };
  }

  /** Hilt's service component: no service here injects anything, so it holds nothing. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        // An empty anonymous component, so a service that asks for injection receives nothing.
        return new ServiceComponent() {};
      }
    };
  }

  // The broadcast receivers' injectors, called by their bases on the first broadcast.
  @Override
  public void inject(SmsMessageReceiver receiver) {
    // Each get() returns the cached instance, so the receiver shares the DAO, sync and
    // notification manager with the rest of the app. The first receiver to arrive may be the one
    // that builds them.
    receiver.setMessageDao(itemDao.get());
    receiver.setContentProviderSync(contentProviderSync.get());
    receiver.setMessengerNotificationManager(messengerNotificationManager.get());
  }

  @Override
  public void inject(NotificationActionReceiver receiver) {
    // The data store is the same PreferencesDataStore that the notification manager was built
    // with.
    receiver.setContentProviderSync(contentProviderSync.get());
    receiver.setMessageTransaction(messageTransaction.get());
    receiver.setDao(itemDao.get());
    receiver.setDataStore(dataStore.get());
  }

  @Override
  public void inject(NewsThreadAlarmReceiver receiver) {
    receiver.setDao(itemDao.get());
  }

  @Override
  public void inject(DefaultSmsRolePackageReceiver receiver) {
    receiver.setContentProviderSync(contentProviderSync.get());
  }

  @Override
  public void inject(SmsSentReceiver receiver) {
    receiver.setMessageDao(itemDao.get());
  }

  @Override
  public void inject(MmsMessageSentReceiver receiver) {
    receiver.setMessageDao(itemDao.get());
  }

  /**
   * This receiver has no fields to fill, so the method does nothing.
   */
  @Override
  public void inject(SmsDefaultReminderAlarmReceiver receiver) {}

  /** The index chosen at construction fixes which singleton get() builds. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;
    /**
     * Fixed for the provider's lifetime; it picks the case that get() runs.
     */
    public final int index;

    public SwitchingProvider(SingletonComponent singletonComponent, int index) {
      this.singletonComponent = singletonComponent;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // get() does no caching of its own. A SwitchingProvider called directly, outside its
      // DoubleCheck, builds a new object on every call.
      switch (index) {
        case 0:
          // For example, the first dataStore.get() runs case 0 and builds one PreferencesDataStore
          // from the Application; the second call returns that object without reaching this
          // switch.
          return (T) new PreferencesDataStore(singletonComponent.application());
        case 1:
          // The schema steps 2 to 9 come from AppsDatabase_Impl.getAutoMigrations().
          return (T) Room.databaseBuilder(singletonComponent.application(), AppsDatabase.class, "apps_database").build();
        case 2:
          return (T) new MessageTransaction(singletonComponent.application());
        case 3:
          return (T) new AppKitWidgetManager();
        case 4: {
          // The cast requires the running Application to be an InjectedApplication; any other
          // class throws ClassCastException here. The arguments are evaluated left to right: the
          // apps database first, then appRepository. appRepository pulls in tinyDbStorage, which
          // pulls in hotseatDataSource, which pulls in appDiscoveryRepository. The widget manager
          // comes after those.
          HotseatManager manager = new HotseatManager((InjectedApplication) singletonComponent.application(),
              singletonComponent.appsDatabase.get(), singletonComponent.appRepository.get(),
              singletonComponent.homeScreenWidgetManager.get(), singletonComponent.hotseatDataSource.get(),
              singletonComponent.appDiscoveryRepository.get());
          // Installs, changes and removals of packages reach the stored apps for as long as the
          // process lives; the receiver takes the manager's parts, so it is registered here.
          IntentFilter packages = new IntentFilter();
          packages.addAction(Intent.ACTION_PACKAGE_ADDED);
          packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
          packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
          // Package broadcasts carry a package: URI. A filter with no data scheme matches only
          // intents without data, so without this line it would match none of them.
          packages.addDataScheme("package");
          // This runs once per component, because DoubleCheck keeps the manager after its first
          // build; a later get() does not register a second receiver.
          ContextCompat.registerReceiver(singletonComponent.application(), new AppPackageChangeReceiver(manager,
              singletonComponent.homeScreenWidgetManager.get(), singletonComponent.appDiscoveryRepository.get()),
              packages, ContextCompat.RECEIVER_EXPORTED);
          return (T) manager;
        }
        case 5:
          // Needs hotseatDataSource, which needs appDiscoveryRepository. None of these cases leads
          // back to tinyDbStorage, so the chain ends there.
          return (T) new TinyDbStorage((InjectedApplication) singletonComponent.application(),
              singletonComponent.hotseatDataSource.get());
        case 6:
          return (T) new AppRepository(singletonComponent.tinyDbStorage.get());
        case 7:
          return (T) new AppDiscoveryRepository((InjectedApplication) singletonComponent.application());
        case 8:
          return (T) new HotseatDataSource((InjectedApplication) singletonComponent.application(),
              singletonComponent.appDiscoveryRepository.get());
        case 9:
          // No ad unit is configured in the code; empty until one is.
          return (T) new SuggestionRequest("", singletonComponent.hotseatDataSource.get());
        case 10:
          return (T) new WidgetManager();
        case 11:
          return (T) new InvariantDeviceProfile();
        case 12:
          // The item DAO comes from the message database, not from appsDatabase. The receivers
          // above and cases 13 and 14 all share this one DAO.
          return (T) MessageDatabase.Companion.getInstance(singletonComponent.application()).messageDao();
        case 13:
          return (T) new ContentProviderSync(singletonComponent.application(), singletonComponent.itemDao.get());
        case 14:
          return (T) new MessagesRepository(singletonComponent.itemDao.get());
        case 15:
          // Uses the same apps database instance that hotseatManager received.
          return (T) new HomeWidgetsStore(singletonComponent.appsDatabase.get());
        case 16:
          // Building it first builds contentProviderSync, and through that itemDao, then
          // dataStore.
          return (T) new MessengerNotificationManager(singletonComponent.application(),
              singletonComponent.contentProviderSync.get(), singletonComponent.dataStore.get());
        default:
          // Reached only by a SwitchingProvider made with an index outside 0 to 16; none of the
          // constructor's are.
          throw new AssertionError(index);
      }
    }
  }
}
