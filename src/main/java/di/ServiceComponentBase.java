/*
 * Declares no members. It only bundles the application-level analytics, SMS, receiver, service and
 * entry-point interfaces, so a concrete component extending it must implement every method they
 * declare and can be cast to any of them.
 */
package di;

import analytics.AnalyticsV2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import receivers.ReceiverDispatcher;

import services.ReceiverHostEntryPoint;
import services.ServiceInjector;

import sms.ReceiverBroadcaster;
import sms.ReceiverHostsWrapper;
import sms.Smssender;

public abstract class ServiceComponentBase implements
        ApplicationComponent, AnalyticsV2, ReceiverHostsWrapper,
        Smssender, ReceiverBroadcaster, ReceiverDispatcher,
        ReceiverHostEntryPoint, ServiceInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
