package di;

import Nc.ActivityInjector;

import T9.ActivityCallbacks;

import base.BaseComponent;

import hooks.ActivityHooks;

import listeners.ActivityListener;

/**
 * Declares no members, so ActivityComponent must implement every listed interface.
 */
public abstract class ActivityComponentBase implements ActivityCallbacks, ActivityListener,
  BaseComponent,
    ActivityHooks, pb.a.a, pb.d,
    tb.a, ActivityInjector {}
