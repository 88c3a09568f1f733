package di;

import B1.p;

import Nc.HomeScreen;

import builders.ActivityComponentBuilder;

import com.pelnevan.sms.MainActivity;

import q7.B;
import q7.Y;

public final class ActivityComponent extends ActivityComponentBase {
    public final SubComponent subComponent;
    public final SingletonComponent singletonComponent;

    public ActivityComponent(
            SingletonComponent singletonComponent,
            SubComponent subComponent) {
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }

    @Override
    public ActivityComponentBuilder e() {
        return new ActivityComponentBuilder(singletonComponent, subComponent);
    }

    @Override
    public pb.a.b a() {
        // c() and e() run on every call, so each result gets a fresh key map and builder.
        return new pb.a.b(c(), e());
    }

    @Override
    public void inject(MainActivity injectedActivity) {
        injectedActivity.tinyDbStorage = singletonComponent.tinyDbStorage.get();
        injectedActivity.widgetManager = singletonComponent.widgetManager.get();
        injectedActivity.contentProviderSync = singletonComponent.contentProviderSync.get();
        injectedActivity.dataStore = singletonComponent.dataStore.get();
    }

    @Override
    public void inject(HomeScreen target) {
        target.tinyDbStorage = singletonComponent.tinyDbStorage.get();
        target.widgetManager = singletonComponent.widgetManager.get();
    }

    @Override
    public ub.b c() {
        // 31 is the count of keys added below: the thirty provider keys of AppComponent.a() plus
        // "Qa.a", which AppComponent serves through b().
        p.e(31, "expectedSize");
        B.a keys = new B.a<>(31);
        // Every key maps to the same TRUE value, so only the key set carries information.
        Boolean present = Boolean.TRUE;
        // keyed by view model class name
        keys.b("Pc.a", present);
        keys.b("Rc.I", present);
        keys.b("sa.a", present);
        keys.b("Ga.b", present);
        keys.b("ha.a", present);
        keys.b("ha.d", present);
        keys.b("ha.k", present);
        keys.b("jb.a", present);
        keys.b("ra.a", present);
        keys.b("Uc.d", present);
        keys.b("Ga.c", present);
        keys.b("Nc.e", present);
        keys.b("ad.d", present);
        keys.b("bd.N", present);
        keys.b("Rc.b0", present);
        keys.b("cd.n", present);
        keys.b("Oc.A1", present);
        keys.b("Wa.a", present);
        keys.b("na.c", present);
        keys.b("T9.E", present);
        keys.b("Rc.i0", present);
        keys.b("jb.b", present);
        keys.b("rd.w", present);
        keys.b("Wa.f", present);
        keys.b("Qa.a", present);
        keys.b("Ga.h", present);
        keys.b("Wa.n", present);
        keys.b("jb.c", present);
        keys.b("Wa.p", present);
        keys.b("ib.a", present);
        keys.b("vd.a", present);
        Y map = keys.a(true);
        return new ub.b<>(map);
    }

    public static final class ActivityConstants {public static final int DEFAULT_VALUE = 0;

    }
}
