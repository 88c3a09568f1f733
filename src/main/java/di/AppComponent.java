package di;

import android.app.Application;

import androidx.lifecycle.G;

import B1.p;

import app.data.dao.ItemDao;

import app.datastore.PreferencesDataStore;

import q7.B;
import q7.Y;

import repository.MessagesRepository;

import app.sms.ContentProviderSync;
import app.sms.MessageTransaction;

/**
 * Builds view models for the keys in a() and the Qa.a factory in b(). Every SwitchingProvider
 * holds this component.
 */
public final class AppComponent extends ViewModelComponentBase {
  public final G lifecycleOwner;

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

  public final ub.c<Qa.a.SearchViewModelFactory> qaFactory;

  public AppComponent(
      SingletonComponent singletonComponent,
      SubComponent subComponent,
      G lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    // The index picks the case in SwitchingProvider.get(): 0 to 29 match the keys in a(), and 30
    // is the Qa.a factory. An index with no case throws AssertionError only when get() runs, not
    // here.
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
    // qaFactory holds the ub.d wrapper around qaProvider rather than qaProvider itself. b is set
    // before a.
    ub.d delegate = new ub.d<>();
    delegate.b = ub.d.c;
    delegate.a = qaProvider;
    this.qaFactory = delegate;
  }

  @Override
  public ub.b a() {
    // 30 is the number of entries below. Qa.a is left out because its factory takes three
    // arguments and is served by b(). ActivityComponent.c() lists these 30 keys plus Qa.a, so the
    // two lists must change together.
    p.e(30, "expectedSize");
    B.a providers = new B.a<>(30);
    // keyed by view model class name
    providers.b("Pc.a", pcProvider);
    providers.b("Rc.I", rcProvider);
    providers.b("sa.a", saProvider);
    providers.b("Ga.b", gaBProvider);
    providers.b("ha.a", haAProvider);
    providers.b("ha.d", haDProvider);
    providers.b("ha.k", haKProvider);
    providers.b("jb.a", jbAProvider);
    providers.b("ra.a", raProvider);
    providers.b("Uc.d", ucProvider);
    providers.b("Ga.c", gaCProvider);
    providers.b("Nc.e", ncProvider);
    providers.b("ad.d", adProvider);
    providers.b("bd.N", bdProvider);
    providers.b("Rc.b0", rcB0Provider);
    providers.b("cd.n", cdProvider);
    providers.b("Oc.A1", ocProvider);
    providers.b("Wa.a", waAProvider);
    providers.b("na.c", naProvider);
    providers.b("T9.E", t9Provider);
    providers.b("Rc.i0", rcI0Provider);
    providers.b("jb.b", jbBProvider);
    providers.b("rd.w", rdProvider);
    providers.b("Wa.f", waFProvider);
    providers.b("Ga.h", gaHProvider);
    providers.b("Wa.n", waNProvider);
    providers.b("jb.c", jbCProvider);
    providers.b("Wa.p", waPProvider);
    providers.b("ib.a", ibProvider);
    providers.b("vd.a", vdProvider);
    Y map = providers.a(true);
    // Each call builds a new map around the same provider instances.
    return new ub.b<>(map);
  }

  @Override
  public ub.b b() {
    // Keys and values share one flat array. One entry takes 2 slots, the key at 0 and the factory
    // at 1, which matches the count 1 passed to Y.k.
    Object[] entries = new Object[2];
    entries[0] = "Qa.a";
    // The assignment inside the argument list fills entries[1] before p.d runs, so the array is
    // complete when Y.k reads it.
    p.d("Qa.a", entries[1] = qaFactory.get());
    Y map = Y.k(1, entries, null);
    // Rebuilt on every call, so the factory is read from qaFactory each time.
    return new ub.b<>(map);
  }

  public static final class AppConstants {public static final int DEFAULT_VALUE = 0;

  }

  /**
   * One class serves every view model, and the index chosen at construction fixes what get()
   * builds. Each get() constructs a new object and calls get() on each singleton provider it needs
   * at that moment.
   */
  public static final class SwitchingProvider<T> implements ub.c<T> {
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
          // The cast throws ClassCastException if applicationModule.a is not an
          // InjectedApplication. Every case that passes the Application calls e6.a.f on it before
          // constructing, so keep that pairing in new cases.
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
          // Unlike the other cases, Uc.d gets the application module object directly, without
          // C1.e.g or e6.a.f.
          return (T) new Uc.d(
                  singletonComponent.invariantDeviceProfile.get(), (InjectedApplication) singletonComponent.applicationModule.a);

        case 10: // Ga.c
        {
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
          return (T) new Ga.h(application, singletonComponent.itemDao.get(),
                  singletonComponent.messageTransaction.get(),
                  singletonComponent.contentProviderSync.get());
        }

        case 25: // Wa.n
        {
          ItemDao itemDao = singletonComponent.itemDao.get();
          MessagesRepository messagesRepository = singletonComponent.messagesRepository.get();
          MessageTransaction messageTransaction = singletonComponent.messageTransaction.get();
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
          Application application = C1.e.g(
                  (InjectedApplication)
                          singletonComponent.applicationModule.a);
          e6.a.f(application);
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
                    Application application = C1.e.g(
                            (InjectedApplication)
                                    singletonComponent.applicationModule.a);
                    e6.a.f(application);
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
