/*
 * Acts as the activity-level injector. It fills fields of MainActivity and HomeScreen from
 * providers held by the SingletonComponent. It also feeds view-model creation:
 * getHiltInternalFactoryFactory() pairs the class-name key set from getViewModelKeys() with a new
 * ActivityComponentBuilder, and that builder turns a SavedStateHandle into a new AppComponent,
 * which constructs the view models. The SingletonComponent and SubComponent given to the
 * constructor are shared by every builder and AppComponent made from this instance.
 */
package di;

import app.home.HomeScreen;

import com.pelnevan.sms.MainActivity;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponent extends ActivityComponentBase {
    /**
     * Both references go unchanged to every ActivityComponentBuilder and from there to each
     * AppComponent, so every view model built through this component reads the same singleton
     * providers.
     */
    public final SubComponent subComponent;
    public final SingletonComponent singletonComponent;

    public ActivityComponent(
            SingletonComponent singletonComponent,
            SubComponent subComponent) {
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }

    /**
     * Returns a new builder on each call, so builder state such as the SavedStateHandle is not
     * carried from one call to the next.
     */
    @Override
    public ActivityComponentBuilder getViewModelComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, subComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both run on every call, so each result gets a fresh key map and builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * Reads each of the four fields from its SingletonComponent provider at call time, so the
     * SingletonComponent must already exist. Whether repeated calls hand out the same objects
     * depends on those providers.
     */
    @Override
    public void inject(MainActivity injectedActivity) {
        injectedActivity.tinyDbStorage = singletonComponent.tinyDbStorage.get();
        injectedActivity.appKitWidgetManager = singletonComponent.widgetManager.get();
        injectedActivity.contentProviderSync = singletonComponent.contentProviderSync.get();
        injectedActivity.dataStore = singletonComponent.dataStore.get();
    }

    /**
     * Injects only tinyDbStorage and appKitWidgetManager, the same two providers the MainActivity
     * overload reads first.
     */
    @Override
    public void inject(HomeScreen target) {
        target.tinyDbStorage = singletonComponent.tinyDbStorage.get();
        target.appKitWidgetManager = singletonComponent.widgetManager.get();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // 31 is the count of keys added below: the thirty provider keys of AppComponent.getHiltViewModelMap() plus
        // SearchViewModel, which AppComponent serves through getHiltViewModelAssistedMap().
        ImmutableMap.Builder keys = ImmutableMap.builderWithExpectedSize(31);
        // Every value is TRUE, so only the key set carries information: a class name either
        // appears here or is absent.
        Boolean present = Boolean.TRUE;
        // keyed by view model class name
        keys.put("app.hotseat.HotseatViewModel", present);
        keys.put("app.longpress.AppLongPressViewModel", present);
        keys.put("app.browser.BrowserViewModel", present);
        keys.put("app.media.gif2.ContactViewModel", present);
        keys.put("app.conversation.viewmodels.ConversationInfoViewModel", present);
        keys.put("app.conversation.viewmodels.ConversationViewModel", present);
        keys.put("app.conversation.viewmodels.CustomMediaPlayerViewModel", present);
        keys.put("app.viewmodel.EventViewModel", present);
        keys.put("app.lifecycle.model.AppViewModel", present);
        keys.put("app.home2.DeviceProfileManager", present);
        keys.put("app.media.gif2.GifViewModel", present);
        keys.put("app.home.HomeMainViewModel", present);
        keys.put("dorrinex.HomeScreenPickerViewModel", present);
        keys.put("app.home3.HomeScreenViewModel", present);
        keys.put("app.longpress.BadgeViewModel", present);
        keys.put("app.apps.AllAppsViewModel", present);
        keys.put("app.drawer.InstalledAppsViewModel", present);
        keys.put("inbox.viewmodel.InterstitialViewModel", present);
        keys.put("launcher.LauncherViewModel", present);
        keys.put("app.main.MainActivityHelperViewModel", present);
        keys.put("app.longpress.PagerViewModel", present);
        keys.put("app.viewmodel.ReadyViewModel", present);
        keys.put("app.widgets.clock.RecentAppsWidgetViewModel", present);
        keys.put("inbox.viewmodel.RecycleBinViewModel", present);
        keys.put("app.search.viewmodel.SearchViewModel", present);
        keys.put("app.media.gif2.SendMediaViewModel", present);
        keys.put("inbox.viewmodel.SmsInboxViewModel", present);
        keys.put("app.viewmodel.ToggleViewModel", present);
        keys.put("inbox.viewmodel.UserMenuViewModel", present);
        keys.put("ui.walkthrough.WalkthroughViewModel", present);
        keys.put("vd.a", present);
        // buildOrThrow throws IllegalArgumentException if any class name was put twice, so a
        // duplicated line fails when this method runs instead of silently replacing the earlier
        // entry.
        ImmutableMap map = keys.buildOrThrow();
        // LazyClassKeyMap keeps the string keys and matches a Class by its name at lookup, so
        // building the map does not load the view model classes, and a renamed class needs its
        // string changed here.
        return LazyClassKeyMap.of(map);
    }

    public static final class ActivityConstants {public static final int DEFAULT_VALUE = 0;

    }

    /** Builds the view-model component (AppComponent) for one view model's SavedStateHandle. */
    public static final class ActivityComponentBuilder implements ViewModelComponentBuilder {
        public final SingletonComponent singletonComponent;
        public final SubComponent subComponent;
        /**
         * Null until savedStateHandle() is called. build() passes whatever is here, so calling
         * build() first gives an AppComponent whose lifecycleOwner is null.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ActivityComponentBuilder(SingletonComponent singletonComponent, SubComponent subComponent) {
            this.singletonComponent = singletonComponent;
            this.subComponent = subComponent;
        }

        @Override
        public ActivityComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ActivityComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        /**
         * Creates a new AppComponent on every call, so two calls on one builder give two
         * components with separate SwitchingProviders but the same SavedStateHandle.
         */
        @Override
        public AppComponent build() {
            return new AppComponent(singletonComponent, subComponent, savedStateHandle);
        }
    }
}
