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

import repository.MessagesRepository;

import app.sms.ContentProviderSync;
import app.sms.MessageTransaction;

/**
 * Builds view models for the keys in getHiltViewModelMap() and the Qa.a factory in
 * getHiltViewModelAssistedMap(). Every SwitchingProvider holds this component.
 */
public final class AppComponent extends ViewModelComponentBase {
  public final SavedStateHandle lifecycleOwner;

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

  public final Provider<Qa.a.SearchViewModelFactory> qaFactory;

  public AppComponent(
      SingletonComponent singletonComponent,
      SubComponent subComponent,
      SavedStateHandle lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    // The index picks the case in SwitchingProvider.get(): 0 to 29 match the keys in
    // getHiltViewModelMap(), and 30 is the Qa.a factory. An index with no case throws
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
    // Kept local, so the factory is reachable only through qaFactory.
    SwitchingProvider qaProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    // qaFactory holds the SingleCheck wrapper around qaProvider rather than qaProvider itself, so
    // the factory is built once.
    this.qaFactory = SingleCheck.provider(qaProvider);
  }

  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 30 is the number of entries below. Qa.a is left out because its factory takes three
    // arguments and is served by getHiltViewModelAssistedMap(). ActivityComponent.getViewModelKeys()
    // lists these 30 keys plus Qa.a, so the two lists must change together.
    ImmutableMap.Builder providers = ImmutableMap.builderWithExpectedSize(30);
    // keyed by view model class name
    providers.put("Pc.a", pcProvider);
    providers.put("Rc.I", rcProvider);
    providers.put("sa.a", saProvider);
    providers.put("Ga.b", gaBProvider);
    providers.put("ha.a", haAProvider);
    providers.put("ha.d", haDProvider);
    providers.put("ha.k", haKProvider);
    providers.put("jb.a", jbAProvider);
    providers.put("ra.a", raProvider);
    providers.put("Uc.d", ucProvider);
    providers.put("Ga.c", gaCProvider);
    providers.put("Nc.e", ncProvider);
    providers.put("ad.d", adProvider);
    providers.put("bd.N", bdProvider);
    providers.put("Rc.b0", rcB0Provider);
    providers.put("cd.n", cdProvider);
    providers.put("Oc.A1", ocProvider);
    providers.put("Wa.a", waAProvider);
    providers.put("na.c", naProvider);
    providers.put("T9.E", t9Provider);
    providers.put("Rc.i0", rcI0Provider);
    providers.put("jb.b", jbBProvider);
    providers.put("rd.w", rdProvider);
    providers.put("Wa.f", waFProvider);
    providers.put("Ga.h", gaHProvider);
    providers.put("Wa.n", waNProvider);
    providers.put("jb.c", jbCProvider);
    providers.put("Wa.p", waPProvider);
    providers.put("ib.a", ibProvider);
    providers.put("vd.a", vdProvider);
    ImmutableMap map = providers.buildOrThrow();
    // Each call builds a new map around the same provider instances.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    ImmutableMap map = ImmutableMap.of("Qa.a", qaFactory.get());
    // Rebuilt on every call, so the factory is read from qaFactory each time.
    return LazyClassKeyMap.of(map);
  }

  public static final class AppConstants {public static final int DEFAULT_VALUE = 0;

  }

  /**
   * One class serves every view model, and the index chosen at construction fixes what get()
   * builds. Each get() constructs a new object and calls get() on each singleton provider it needs
   * at that moment.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;
    public final AppComponent appComponent;
    public final int index;

    public SwitchingProvider(SingletonComponent singletonComponent, AppComponent appComponent, int index) {
      this.singletonComponent = singletonComponent;
      this.appComponent = appComponent;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (index) {
        case 0: // Pc.a
        return (T)
                new Pc.a(
                        singletonComponent.hotseatManager.get());

        case 1: // Rc.I
        return (T)
                new Rc.I(
                        singletonComponent.hotseatManager.get());

        case 2: // sa.a
          return (T) new sa.a();

        case 3: // Ga.b
          return (T) new Ga.b(
                  singletonComponent.itemDao.get()
          );

        case 4: // ha.a
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          ContentProviderSync contentProviderSync = singletonComponent.contentProviderSync.get();
          // Every case that passes the Application reads it through provideApplication, which
          // checks it for null before constructing, so keep that in new cases.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          // lifecycleOwner comes from the AppComponent constructor, so all ha.a and ha.d instances
          // from this component share it.
          return (T) new ha.a(
                  appComponent.lifecycleOwner,
                  itemDao,
                  contentProviderSync,
                  application);
        }

        case 5: // ha.d
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          ContentProviderSync contentProviderSync = singletonComponent.contentProviderSync.get();
          MessageTransaction messageTransaction = singletonComponent.messageTransaction.get();
          PreferencesDataStore dataStore = singletonComponent.dataStore.get();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new ha.d(
                  appComponent.lifecycleOwner,
                  itemDao,
                  contentProviderSync,
                  messageTransaction,
                  dataStore,
                  application);
        }

        case 6: // ha.k
          return (T) new ha.k(
                  singletonComponent.itemDao.get()
          );

        case 7: // jb.a
          return (T) new jb.a(
                  singletonComponent.dataStore.get());

        case 8: // ra.a
          return (T) new ra.a();

        case 9: // Uc.d
          // Unlike the other cases, Uc.d gets the module's context directly, without
          // provideApplication. The cast throws ClassCastException if it is not an
          // InjectedApplication.
          return (T) new Uc.d(
                  singletonComponent.invariantDeviceProfile.get(), (InjectedApplication) ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

        case 10: // Ga.c
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new Ga.c(application);
        }

        case 11: // Nc.e
          return (T) new Nc.e(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get()
          );

        case 12: // ad.d
          return (T) new ad.d(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get()
          );

        case 13: // app.home3.N
          return (T) new app.home3.N(
                  singletonComponent.hotseatManager.get(),
          singletonComponent.appDiscoveryRepository.get(),
          singletonComponent.savedWidgetsSource.get(),
          singletonComponent.appRepository.get()
          );

        case 14: // Rc.b0
          return (T) new Rc.b0(
                  singletonComponent.hotseatManager.get());

        case 15: // cd.n
          return (T) new cd.n(
                  singletonComponent.hotseatManager.get()
          );

        case 16: // Oc.A1
          return (T) new Oc.A1(
                  singletonComponent.hotseatManager.get(),
          singletonComponent.suggestionRequest.get(),
          singletonComponent.appRepository.get()
          );

        case 17: // Wa.a
          return (T) new Wa.a();

        case 18: // na.c
          return (T) new na.c(
                  singletonComponent.itemDao.get());

        case 19: // T9.E
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new T9.E(application, singletonComponent.contentProviderSync.get(),
                  singletonComponent.dataStore.get());
        }

        case 20: // Rc.i0
          return (T) new Rc.i0(
                  singletonComponent.hotseatManager.get()
          );

        case 21: // jb.b
          return (T) new jb.b();

        case 22: // rd.w
          return (T) new rd.w(
                  singletonComponent.hotseatManager.get(),
                  singletonComponent.appRepository.get(),
                  singletonComponent.appDiscoveryRepository.get()
          );

        case 23: // Wa.f
          return (T) new Wa.f(
                  singletonComponent.itemDao.get(),
                  singletonComponent.messagesRepository.get(),
                  singletonComponent.messageTransaction.get(),
                  singletonComponent.dataStore.get()
          );

        case 24: // Ga.h
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new Ga.h(application, singletonComponent.itemDao.get(),
                  singletonComponent.messageTransaction.get(),
                  singletonComponent.contentProviderSync.get());
        }

        case 25: // Wa.n
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          MessagesRepository messagesRepository = singletonComponent.messagesRepository.get();
          MessageTransaction messageTransaction = singletonComponent.messageTransaction.get();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new Wa.n(
                  itemDao,
                  messagesRepository,
                  messageTransaction,
                  application, singletonComponent.contentProviderSync.get(),
                  singletonComponent.dataStore.get()
          );
        }

        case 26: // jb.c
          return (T) new jb.c();

        case 27: // Wa.p
        {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                  singletonComponent.applicationModule);
          return (T) new Wa.p(application);
        }

        case 28: // ib.a
          return (T) new ib.a(singletonComponent.dataStore.get());

        case 29: // vd.a
          return (T) new vd.a(
                  singletonComponent.widgetManager.get()
          );

        case 30: // factory for Qa.a
          // Returns a factory rather than a view model. The Application is resolved each time the
          // factory is called, not when get() runs, and the three arguments go straight to the
          // Qa.a constructor.
          return (T) (
                  Qa.a.SearchViewModelFactory)
                  (eventSource, filter, item) -> {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonComponent.applicationModule);
                    return new Qa.a(
                            eventSource,
                            filter,
                            item,
                            application);
                  };

        default:
          // Reached only for an index outside 0 to 30.
          throw new AssertionError(index);
      }
    }
  }
}
