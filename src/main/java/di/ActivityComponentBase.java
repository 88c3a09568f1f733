/*
 * Declares no members and only groups interfaces; di.ActivityComponent extends it and supplies the
 * methods. The single-type import of Hilt's ActivityComponent shadows the same-named class in this
 * package, so inside this file the name means Hilt's interface.
 */
package di;

import app.base.AdEventParams;
import app.home.ActivityInjector;
import app.main.ActivityCallbacks;
import app.search.SearchActivityInjector;

import base.BaseComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityComponent, ActivityCallbacks, SearchActivityInjector,
  BaseComponent,
    AdEventParams, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent, ActivityInjector {}
