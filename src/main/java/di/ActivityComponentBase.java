package di;

import Nc.ActivityInjector;

import T9.ActivityCallbacks;

import base.BaseComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import hooks.ActivityHooks;

import listeners.ActivityListener;

/**
 * Declares no members, so ActivityComponent must implement every listed interface.
 */
public abstract class ActivityComponentBase implements ActivityComponent, ActivityCallbacks, ActivityListener,
  BaseComponent,
    ActivityHooks, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent, ActivityInjector {}
