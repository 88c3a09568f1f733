/*
 * Constructs the view models for one SavedStateHandle. The constructor creates thirty-one
 * SwitchingProvider objects, one per index. getHiltViewModelMap() maps thirty class names to the
 * providers for indexes 0 to 29, and getHiltViewModelAssistedMap() maps SearchViewModel to the
 * factory that index 30 returns. When a provider's get() runs, its index selects a case that pulls
 * dependencies from the SingletonComponent and builds a new instance. For the two conversation
 * view models, that case also passes the SavedStateHandle held here.
 */
package di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.dao.ItemDao;

import app.datastore.PreferencesDataStore;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import app.apps.AllAppsViewModel;
import app.home2.DeviceProfileManager;
import app.browser.BrowserViewModel;
import app.conversation.viewmodels.ConversationInfoViewModel;
import app.conversation.viewmodels.ConversationViewModel;
import app.conversation.viewmodels.CustomMediaPlayerViewModel;
import app.drawer.InstalledAppsViewModel;
import app.home.HomeMainViewModel;
import app.home3.HomeScreenViewModel;
import app.hotseat.HotseatViewModel;
import app.lifecycle.model.AppViewModel;
import app.longpress.AppLongPressViewModel;
import app.longpress.BadgeViewModel;
import app.longpress.PagerViewModel;
import app.main.MainActivityHelperViewModel;
import app.media.gif2.ContactViewModel;
import app.media.gif2.GifViewModel;
import app.media.gif2.SendMediaViewModel;
import app.search.viewmodel.SearchViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.ReadyViewModel;
import app.viewmodel.ToggleViewModel;
import app.widgets.clock.RecentAppsWidgetViewModel;
import dorrinex.HomeScreenPickerViewModel;
import inbox.viewmodel.InterstitialViewModel;
import inbox.viewmodel.RecycleBinViewModel;
import inbox.viewmodel.SmsInboxViewModel;
import inbox.viewmodel.UserMenuViewModel;
import launcher.LauncherViewModel;
import ui.walkthrough.WalkthroughViewModel;

import repository.MessagesRepository;

import app.sms.ContentProviderSync;
import app.sms.MessageTransaction;

/**
 * Builds view models for the keys in getHiltViewModelMap() and the SearchViewModel factory in
 * getHiltViewModelAssistedMap(). Every SwitchingProvider holds this component.
 */
public final class AppComponent extends ViewModelComponentBase {
  /**
   * Set once from the builder's SavedStateHandle. SwitchingProvider reads it through appComponent
   * only in cases 4 and 5, and it is null when the builder never received a handle.
   */
  public final SavedStateHandle lifecycleOwner;

  /**
   * Each of these thirty fields holds the SwitchingProvider for the index assigned in the
   * constructor and is stored under one class name in getHiltViewModelMap(). Moving a provider to
   * another key changes which view model that key builds.
   */
  public final SwitchingProvider pcProvider;

  public final SwitchingProvider rcProvider;

  public final SwitchingProvider saProvider;

  public final SwitchingProvider gaBProvider;

  public final SwitchingProvider haAProvider;

  public final SwitchingProvider haDProvider;

  public final SwitchingProvider haKProvider;

  public final SwitchingProvider jbAProvider;

  public final SwitchingProvider raProvider;

  public final SwitchingProvider ucProvider;

  public final SwitchingProvider gaCProvider;

  public final SwitchingProvider ncProvider;

  public final SwitchingProvider adProvider;

  public final SwitchingProvider bdProvider;

  public final SwitchingProvider rcB0Provider;

  public final SwitchingProvider cdProvider;

  public final SwitchingProvider ocProvider;

  public final SwitchingProvider waAProvider;

  public final SwitchingProvider naProvider;

  public final SwitchingProvider t9Provider;

  public final SwitchingProvider rcI0Provider;

  public final SwitchingProvider jbBProvider;

  public final SwitchingProvider rdProvider;

  public final SwitchingProvider waFProvider;

  public final SwitchingProvider gaHProvider;

  public final SwitchingProvider waNProvider;

  public final SwitchingProvider jbCProvider;

  public final SwitchingProvider waPProvider;

  public final SwitchingProvider ibProvider;

  public final SwitchingProvider vdProvider;

  /**
   * Typed as a Provider of the factory, not of a view model. Unlike the thirty provider fields, it
   * is not placed in getHiltViewModelMap().
   */
  public final Provider<SearchViewModel.SearchViewModelFactory> qaFactory;

  public AppComponent(
      SingletonComponent singletonComponent,
      SubComponent subComponent,
      SavedStateHandle lifecycleOwner) {
    // The providers below keep a reference to this component but read lifecycleOwner only later,
    // inside get(), so no dependency is fetched and no view model is built during construction.
    this.lifecycleOwner = lifecycleOwner;
    // The index picks the case in SwitchingProvider.get(): 0 to 29 match the keys in
    // getHiltViewModelMap(), and 30 is the SearchViewModel factory. An index with no case throws
    // AssertionError only when get() runs, not here.
    this.pcProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.rcProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.saProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.gaBProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.haAProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.haDProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.haKProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.jbAProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.raProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.ucProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.gaCProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.ncProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.adProvider = new SwitchingProvider<>(singletonComponent, this, 12);
    this.bdProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.rcB0Provider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.cdProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.ocProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.waAProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.naProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.t9Provider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.rcI0Provider = new SwitchingProvider<>(singletonComponent, this, 20);
    this.jbBProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.rdProvider = new SwitchingProvider<>(singletonComponent, this, 22);
    this.waFProvider = new SwitchingProvider<>(singletonComponent, this, 23);
    this.gaHProvider = new SwitchingProvider<>(singletonComponent, this, 24);
    this.waNProvider = new SwitchingProvider<>(singletonComponent, this, 25);
    this.jbCProvider = new SwitchingProvider<>(singletonComponent, this, 26);
    this.waPProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.ibProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.vdProvider = new SwitchingProvider<>(singletonComponent, this, 29);
    SwitchingProvider qaProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    // qaFactory holds the SingleCheck wrapper around qaProvider rather than qaProvider itself, so
    // the factory is built once.
    this.qaFactory = SingleCheck.provider(qaProvider);
  }

  /**
   * Each value is a SwitchingProvider, so each lookup followed by get() builds a new view model.
   * For example, the AllAppsViewModel key yields cdProvider; its index 15 selects case 15, which
   * constructs AllAppsViewModel from hotseatManager.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 30 is the number of entries below. SearchViewModel is left out because its factory takes three
    // arguments and is served by getHiltViewModelAssistedMap(). ActivityComponent.getViewModelKeys()
    // lists these 30 keys plus SearchViewModel, so the two lists must change together.
    ImmutableMap.Builder providers = ImmutableMap.builderWithExpectedSize(30);
    // keyed by view model class name
    providers.put("app.hotseat.HotseatViewModel", pcProvider);
    providers.put("app.longpress.AppLongPressViewModel", rcProvider);
    providers.put("app.browser.BrowserViewModel", saProvider);
    providers.put("app.media.gif2.ContactViewModel", gaBProvider);
    providers.put("app.conversation.viewmodels.ConversationInfoViewModel", haAProvider);
    providers.put("app.conversation.viewmodels.ConversationViewModel", haDProvider);
    providers.put("app.conversation.viewmodels.CustomMediaPlayerViewModel", haKProvider);
    providers.put("app.viewmodel.EventViewModel", jbAProvider);
    providers.put("app.lifecycle.model.AppViewModel", raProvider);
    providers.put("app.home2.DeviceProfileManager", ucProvider);
    providers.put("app.media.gif2.GifViewModel", gaCProvider);
    providers.put("app.home.HomeMainViewModel", ncProvider);
    providers.put("dorrinex.HomeScreenPickerViewModel", adProvider);
    providers.put("app.home3.HomeScreenViewModel", bdProvider);
    providers.put("app.longpress.BadgeViewModel", rcB0Provider);
    providers.put("app.apps.AllAppsViewModel", cdProvider);
    providers.put("app.drawer.InstalledAppsViewModel", ocProvider);
    providers.put("inbox.viewmodel.InterstitialViewModel", waAProvider);
    providers.put("launcher.LauncherViewModel", naProvider);
    providers.put("app.main.MainActivityHelperViewModel", t9Provider);
    providers.put("app.longpress.PagerViewModel", rcI0Provider);
    providers.put("app.viewmodel.ReadyViewModel", jbBProvider);
    providers.put("app.widgets.clock.RecentAppsWidgetViewModel", rdProvider);
    providers.put("inbox.viewmodel.RecycleBinViewModel", waFProvider);
    providers.put("app.media.gif2.SendMediaViewModel", gaHProvider);
    providers.put("inbox.viewmodel.SmsInboxViewModel", waNProvider);
    providers.put("app.viewmodel.ToggleViewModel", jbCProvider);
    providers.put("inbox.viewmodel.UserMenuViewModel", waPProvider);
    providers.put("ui.walkthrough.WalkthroughViewModel", ibProvider);
    providers.put("vd.a", vdProvider);
    // Throws IllegalArgumentException on a repeated class name, so two providers can never end up
    // under one key.
    ImmutableMap map = providers.buildOrThrow();
    // The string keys are matched against a Class by name at lookup, so each string must equal
    // that class's fully qualified name exactly.
    return LazyClassKeyMap.of(map);
  }

  /**
   * Holds a single entry whose value is a SearchViewModel factory, not a provider; callers supply
   * the factory's three arguments themselves.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // qaFactory is the SingleCheck wrapper, so repeated calls return the cached factory. Calling
    // the raw index-30 provider instead would create a new lambda each time.
    ImmutableMap map = ImmutableMap.of("app.search.viewmodel.SearchViewModel", qaFactory.get());
    return LazyClassKeyMap.of(map);
  }

  public static final class AppConstants {public static final int DEFAULT_VALUE = 0;

  }

  /**
   * Holds only an index and the two components, and decides on each get() which object to build.
   * One class therefore serves all thirty-one providers.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;
    public final AppComponent appComponent;
    /**
     * Fixed at construction. Values 0 to 30 have cases below.
     */
    public final int index;

    public SwitchingProvider(SingletonComponent singletonComponent, AppComponent appComponent, int index) {
      this.singletonComponent = singletonComponent;
      this.appComponent = appComponent;
      this.index = index;
    }

    /**
     * Each call builds a new object, and nothing is cached here. The unchecked casts are erased at
     * run time, so if a caller's T does not match what the index builds, the ClassCastException
     * appears where the caller uses the result, not in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (index) {
        case 0: // HotseatViewModel
        // Cases 0, 1, 14, 15 and 20 each pass only hotseatManager but build different classes, so
        // swapping two of these indexes would go unnoticed until a view model of the wrong type is
        // returned.
        return (T)
                new HotseatViewModel(
                        singletonComponent.hotseatManager.get());

        case 1: // AppLongPressViewModel
        return (T)
                new AppLongPressViewModel(
                        singletonComponent.hotseatManager.get());

        case 2: // BrowserViewModel
          // Cases 2, 8, 17, 21 and 26 take no constructor arguments and touch neither component.
          return (T) new BrowserViewModel();

        case 3: // ContactViewModel
          // Cases 3, 6 and 18 each take only itemDao.
          return (T) new ContactViewModel(
                  singletonComponent.itemDao.get()
          );

        case 4: // ConversationInfoViewModel
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          ContentProviderSync contentProviderSync = singletonComponent.contentProviderSync.get();
          // Every case that passes the Application reads it through provideApplication, which
          // checks it for null before constructing, so keep that in new cases.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          // lifecycleOwner comes from the AppComponent constructor, so all ConversationInfoViewModel and ConversationViewModel instances
          // from this component share it.
          return (T) new ConversationInfoViewModel(
                  appComponent.lifecycleOwner,
                  itemDao,
                  contentProviderSync,
                  application);
        }

        case 5: // ConversationViewModel
        {
          // Takes everything case 4 takes, plus messageTransaction and dataStore, in this
          // constructor order.
          ItemDao itemDao = singletonComponent.itemDao.get();
          ContentProviderSync contentProviderSync = singletonComponent.contentProviderSync.get();
          MessageTransaction messageTransaction = singletonComponent.messageTransaction.get();
          PreferencesDataStore dataStore = singletonComponent.dataStore.get();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new ConversationViewModel(
                  appComponent.lifecycleOwner,
                  itemDao,
                  contentProviderSync,
                  messageTransaction,
                  dataStore,
                  application);
        }

        case 6: // CustomMediaPlayerViewModel
          return (T) new CustomMediaPlayerViewModel(
                  singletonComponent.itemDao.get()
          );

        case 7: // EventViewModel
          return (T) new EventViewModel(
                  singletonComponent.dataStore.get());

        case 8: // AppViewModel
          return (T) new AppViewModel();

        case 9: // DeviceProfileManager
          // Unlike the other cases, DeviceProfileManager gets the module's context directly, without
          // provideApplication. The cast throws ClassCastException if it is not an
          // InjectedApplication.
          return (T) new DeviceProfileManager(
                  singletonComponent.invariantDeviceProfile.get(), (InjectedApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

        case 10: // GifViewModel
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          // Needs only the Application, as case 27 does.
          return (T) new GifViewModel(application);
        }

        case 11: // HomeMainViewModel
          // Cases 11 and 12 pass the same two dependencies in the same order: hotseatManager, then
          // appRepository.
          return (T) new HomeMainViewModel(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get()
          );

        case 12: // HomeScreenPickerViewModel
          return (T) new HomeScreenPickerViewModel(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get()
          );

        case 13: // HomeScreenViewModel
          // Argument order matters here: hotseatManager, appDiscoveryRepository,
          // savedWidgetsSource, appRepository. Case 22 takes an overlapping set but puts
          // appRepository before appDiscoveryRepository.
          return (T) new HomeScreenViewModel(
                  singletonComponent.hotseatManager.get(),
          singletonComponent.appDiscoveryRepository.get(),
          singletonComponent.savedWidgetsSource.get(),
          singletonComponent.appRepository.get()
          );

        case 14: // BadgeViewModel
          return (T) new BadgeViewModel(
                  singletonComponent.hotseatManager.get());

        case 15: // AllAppsViewModel
          return (T) new AllAppsViewModel(
                  singletonComponent.hotseatManager.get()
          );

        case 16: // InstalledAppsViewModel
          // suggestionRequest is read by no other case.
          return (T) new InstalledAppsViewModel(
                  singletonComponent.hotseatManager.get(),
          singletonComponent.suggestionRequest.get(),
          singletonComponent.appRepository.get()
          );

        case 17: // InterstitialViewModel
          return (T) new InterstitialViewModel();

        case 18: // LauncherViewModel
          return (T) new LauncherViewModel(
                  singletonComponent.itemDao.get());

        case 19: // MainActivityHelperViewModel
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new MainActivityHelperViewModel(application, singletonComponent.contentProviderSync.get(),
                  singletonComponent.dataStore.get());
        }

        case 20: // PagerViewModel
          return (T) new PagerViewModel(
                  singletonComponent.hotseatManager.get()
          );

        case 21: // ReadyViewModel
          return (T) new ReadyViewModel();

        case 22: // RecentAppsWidgetViewModel
          return (T) new RecentAppsWidgetViewModel(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get(),
                  singletonComponent.appDiscoveryRepository.get()
          );

        case 23: // RecycleBinViewModel
          // Only this case and case 25 read messagesRepository, and both also take itemDao and
          // messageTransaction.
          return (T) new RecycleBinViewModel(
                  singletonComponent.itemDao.get(),
                  singletonComponent.messagesRepository.get(),
                  singletonComponent.messageTransaction.get(),
                  singletonComponent.dataStore.get()
          );

        case 24: // SendMediaViewModel
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new SendMediaViewModel(application, singletonComponent.itemDao.get(),
                  singletonComponent.messageTransaction.get(),
                  singletonComponent.contentProviderSync.get());
        }

        case 25: // SmsInboxViewModel
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          MessagesRepository messagesRepository = singletonComponent.messagesRepository.get();
          MessageTransaction messageTransaction = singletonComponent.messageTransaction.get();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          // Takes six arguments, with application in fourth place, between messageTransaction and
          // contentProviderSync. Other cases pass it either first or last.
          return (T) new SmsInboxViewModel(
                  itemDao,
                  messagesRepository,
                  messageTransaction,
                  application, singletonComponent.contentProviderSync.get(),
                  singletonComponent.dataStore.get()
          );
        }

        case 26: // ToggleViewModel
          return (T) new ToggleViewModel();

        case 27: // UserMenuViewModel
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new UserMenuViewModel(application);
        }

        case 28: // WalkthroughViewModel
          return (T) new WalkthroughViewModel(singletonComponent.dataStore.get());

        case 29: // vd.a
          // Within this switch, only this case reads widgetManager.
          return (T) new vd.a(
                  singletonComponent.widgetManager.get()
          );

        case 30: // factory for SearchViewModel
          // Returns a factory rather than a view model. The Application is resolved each time the
          // factory is called, not when get() runs, and the three arguments go straight to the
          // SearchViewModel constructor.
          return (T) (
                  SearchViewModel.SearchViewModelFactory)
                  (eventSource, filter, item) -> {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonComponent.applicationModule);
                    return new SearchViewModel(
                            eventSource,
                            filter,
                            item,
                            application);
                  };

        // Reached for any index outside 0 to 30, which the AppComponent constructor never passes;
        // the AssertionError carries that index as its message.
        default:
          throw new AssertionError(index);
      }
    }
  }
}
