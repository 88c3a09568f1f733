package di;

import Nc.HomeScreen;

import builders.ActivityComponentBuilder;

import com.pelnevan.sms.MainActivity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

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
    public ActivityComponentBuilder getViewModelComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, subComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both run on every call, so each result gets a fresh key map and builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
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
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // 31 is the count of keys added below: the thirty provider keys of AppComponent.getHiltViewModelMap() plus
        // "Qa.a", which AppComponent serves through getHiltViewModelAssistedMap().
        ImmutableMap.Builder keys = ImmutableMap.builderWithExpectedSize(31);
        // Every key maps to the same TRUE value, so only the key set carries information.
        Boolean present = Boolean.TRUE;
        // keyed by view model class name
        keys.put("Pc.a", present);
        keys.put("Rc.I", present);
        keys.put("sa.a", present);
        keys.put("Ga.b", present);
        keys.put("ha.a", present);
        keys.put("ha.d", present);
        keys.put("ha.k", present);
        keys.put("jb.a", present);
        keys.put("ra.a", present);
        keys.put("Uc.d", present);
        keys.put("Ga.c", present);
        keys.put("Nc.e", present);
        keys.put("ad.d", present);
        keys.put("bd.N", present);
        keys.put("Rc.b0", present);
        keys.put("cd.n", present);
        keys.put("Oc.A1", present);
        keys.put("Wa.a", present);
        keys.put("na.c", present);
        keys.put("T9.E", present);
        keys.put("Rc.i0", present);
        keys.put("jb.b", present);
        keys.put("rd.w", present);
        keys.put("Wa.f", present);
        keys.put("Qa.a", present);
        keys.put("Ga.h", present);
        keys.put("Wa.n", present);
        keys.put("jb.c", present);
        keys.put("Wa.p", present);
        keys.put("ib.a", present);
        keys.put("vd.a", present);
        ImmutableMap map = keys.buildOrThrow();
        return LazyClassKeyMap.of(map);
    }

    public static final class ActivityConstants {public static final int DEFAULT_VALUE = 0;

    }
}
