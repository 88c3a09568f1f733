/*
 * Runs the launcher's home screen and messenger entry, tying the activity lifecycle to shared
 * launcher state. onCreate builds the InboxLoadingHost that other methods reach through the
 * nullable coordinator, and watches contacts when READ_SMS is granted. It also registers
 * callbacks, sets up the Compose content and starts background startup work. onStart launches two
 * jobs that onStop cancels, and onNewIntent routes chat intents to the messenger page. onDestroy
 * releases the observer, the launcher callbacks and the cached interstitial ads.
 */
package com.pelnevan.sms

import app.tracking.OnOpenTracking
import app.tracking.OnOpenTrackingAction
import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.InitCallbacks
import app.ads.InitListener
import app.callbacks.Callbacks as CallbackRegistry
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.home.HomeScreen
import app.main.ActivationState
import app.main.AddStandaloneIconToHotseat
import app.main.BackFromInboxListener
import app.main.badgeUpdateCoroutine
import app.main.BaseActivity
import app.main.ChatDestinationLambda
import app.main.defaultLauncherAlarmCoroutine
import app.main.EventBus
import app.main.FeatureRegistry
import app.main.InboxLoadingHost
import app.util.hideKeyboard
import app.longpress.CallbackRegistry as CallbackUnregistrar
import app.sms.ContentProviderSync
import app.sms.SmsObserver
import app.update.AppUpdateChecker
import app.util.TabletCheck
import app.widgets.AppkitWidgetHandler
import app.widgets.setupAppkitWidget
import ads.ApplovinInterstitialAdManager
import tracking.AnalyticsEvents
import tracking.AnalyticsTracker
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import tracking.EventSource
import tracking.Tracking2
import launcher.LauncherViewModel
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import javax.inject.Inject

class MainActivity : BaseActivity() {


    val launcherModel: LauncherViewModel by viewModels()

    /**
     * Must be injected before onCreate reads it just after super.onCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataStore: PreferencesDataStore


    /**
     * The same instance is handed to both the InboxLoadingHost and the SmsObserver built in
     * onCreate.
     */
    @Inject
    lateinit var contentProviderSync: ContentProviderSync

    /**
     * Set in onCreate and cleared in onDestroy; every reader uses a safe call, so callbacks
     * outside that window skip their coordinator work.
     */
    internal var coordinator: InboxLoadingHost? = null

    /**
     * Started in onStart and cancelled in onStop, so badge updates run only while the activity is
     * started.
     */
    private var firstJob: Job? = null

    private var secondJob: Job? = null

    /**
     * Stored only after registration succeeds, so onDestroy unregisters only an observer that was
     * actually registered.
     */
    private var smsObserver: SmsObserver? = null



    /** Shows the messenger screen, as the launcher's screen-visibility callback does for a source. */
    fun openFeature(source: String) {
        CallbackRegistry.screenVisibilityCallback?.onAction(source)
    }

    /** Hands the search query to the launcher's query listeners. */
    fun updateSearchQuery(query: String) {
        CallbackUnregistrar.dispatchQuery(query)
    }

    /**
     * The panel and inbox are marked inactive before super runs. Hiding the keyboard is launched
     * on lifecycleScope, so super.onHomePressed does not wait out the delay, and the hide is
     * dropped if the activity is destroyed first.
     */
    override fun onHomePressed(reason: String) {

        Logger2.debug("Home Pressed from $reason")

        EventBus.updateSlidingDownPanelScreenState(ActivationState.INACTIVE)

        EventBus.updateInboxScreenState(ActivationState.INACTIVE)

        lifecycleScope.launch {

            delay(400)

            this@MainActivity.hideKeyboard()

        }





        super.onHomePressed(reason)



    }


    /**

     * Initializes the AppLovin SDK if it is not initialized yet.

     */

    fun initializeAppLovin() {

        if (!AppLovinSdk.getInstance(this).isInitialized) {

            Logger2.debug("Initializing Applovin")

            val applovinGlobalInitCallbacks = InitCallbacks.AFTER_INIT

            val initConfigBuilder = AppLovinSdkInitializationConfiguration.builder(

                getString(

                    R.string.applovin_sdk_key,

                ), this


            ).setMediationProvider(AppLovinMediationProvider.MAX)
            AppLovinSdk.getInstance(this).initialize(initConfigBuilder.build(), InitListener(applovinGlobalInitCallbacks, 0))

        }

        // initialize reports completion through its listener, so this second check can still be
        // false right after the first initialize; the events logger then starts on a later call
        // from onPause or onStart.
        if (AppLovinSdk.getInstance(this).isInitialized) {

            AppConfiguration.initAppEventsLogger()

        }

    }



    /**
     * The first font-scaled context from attachBaseContext; onResume reads its font scale and
     * onDestroy drops it.
     */
    private var wrappedContext: ContextWrapper? = null

    /**
     * The base is wrapped in a font-scaled context before super, so resources the activity
     * resolves use that scale; only the first wrapped context is kept.
     */
    override fun attachBaseContext(newBase: Context) {

        val context = FontScaleUtil.createScaledContext(newBase)



        // Keep a reference to the wrapped context for later use

        if (wrappedContext == null) {

            wrappedContext = context

        }



        super.attachBaseContext(context)

    }



    /**
     * Order matters: the coordinator is built before anything reads it, and the picker state is
     * set before setContent composes. openChatOnStart runs only on a fresh launch, not when the
     * activity is recreated with saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val sync = contentProviderSync

        coordinator = InboxLoadingHost(application, this, sync, dataStore)

        // The observer watches ContactsContract.Contacts.CONTENT_URI with notifyForDescendants
        // true, so a change to any URI below it also notifies. A failed registration is logged and
        // leaves smsObserver null.
        if (ContextCompat.checkSelfPermission(
                this,

                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val smsObserver = SmsObserver(sync, this)

            try {

                contentResolver?.registerContentObserver(

                    ContactsContract.Contacts.CONTENT_URI, true, smsObserver
                )
                this.smsObserver = smsObserver

            } catch (exception: Exception) {

                Logger2.error(exception)

            }

        }



        refreshLauncherState()

        // Registered here with the application context; onResume registers again with the activity
        // itself.
        CallbackRegistry.register(applicationContext)
        // The home screen picker's content, with the recommended screen chosen: with it set, the
        // last home page of a fresh home (no stored home apps) is filled with recommended apps.
        dorrinex.HomeScreenPickerState.infoState.value = dorrinex.HomeScreenPickerInfo(
            "Choose your home screen", null, "Continue", null, null, androidx.compose.ui.unit.Dp(0f),
            dorrinex.HomeScreenPickerState.defaultSelection, 0, 0, null,
        )

        AppkitWidgetHandler.setupAppkitWidget(

            applicationContext,

            FeatureRegistry.clientFeatures.value

        )



        // SystemBarStyle.auto with transparent light and dark scrims keeps the navigation bar
        // transparent in both themes.
        enableEdgeToEdge(

            navigationBarStyle = SystemBarStyle.auto(

                Color.Transparent.toArgb(),

                Color.Transparent.toArgb()

            )



        )



        setContent {

            MainActivityContent(this@MainActivity).Content()

        }



        // This scope is not tied to the lifecycle, so the work continues after the activity is
        // destroyed. Open tracking starts only after the alarm coroutine returns.
        CoroutineScope(Dispatchers.IO).launch {

            defaultLauncherAlarmCoroutine(this@MainActivity)
            OnOpenTrackingAction(OnOpenTracking(), this@MainActivity, dataStore).invoke()   // the open is tracked; the first arms the daily alarms

        }
        AnalyticsTracker.initialize(this, EventSource.HOME)


        initializeTablet()

        FacebookSdk.setAutoLogAppEventsEnabled(true)

        AppLinkData.fetchDeferredAppLinkData(applicationContext, AppLinkData.CompletionHandler { appLinkData  : AppLinkData? ->
        })
        lifecycleScope.launch {

            runDeferredStartupWork()

        }
        if (savedInstanceState == null) openChatOnStart()   // a cold start from a notification or an sms: intent

    }

    /**
     * The tablet test uses width in dp (pixels divided by density), with a cut-off of 600
     * inclusive. For example, 1080 px at density 2.625 gives about 411, which is not a tablet,
     * while 1600 px at density 2.0 gives 800, which is.
     */
    private fun initializeTablet() {

        val metrics = resources.displayMetrics



        val screenWidthInch =

            metrics.widthPixels / metrics.density



        TabletCheck.isTablet = screenWidthInch >= 600



    }


    /**

     * Cleanup resources to prevent memory leaks

     */

    override fun onDestroy() {

        // super runs first, then the shared references set by this activity are released; each
        // callback is unregistered only if CallbackRegistry still holds it.
        super.onDestroy()



        // Clear coordinator reference

        coordinator = null

        smsObserver?.let { contentResolver?.unregisterContentObserver(it) }
        smsObserver = null

        // Unregister callbacks

        CallbackRegistry.screenVisibilityCallback?.let { CallbackUnregistrar.unregister(it) }

        CallbackRegistry.homeSearchCallback?.let { CallbackUnregistrar.unregister(it) }

        CallbackRegistry.slideDownPanelCallback?.let { CallbackUnregistrar.unregister(it) }

        CallbackRegistry.allAppsCallback?.let { CallbackUnregistrar.unregister(it) }

        CallbackRegistry.appKitCallback?.let { CallbackUnregistrar.unregister(it) }



        // Clear context references

        wrappedContext = null



        // Cancel the running ad load job

        ApplovinInterstitialAdManager.loadJob?.cancel()

        // Listeners are detached before destroy, so teardown reports to no one. The map is cleared
        // only after the loop, because clearing it inside the loop would change it under its
        // iterator.
        for ((key, value) in ApplovinInterstitialAdManager.adsByUnitId) {

            value.setListener(null)

            value.setRevenueListener(null)

            value.destroy()



        }

        ApplovinInterstitialAdManager._loadStatus.value = 2

        ApplovinInterstitialAdManager.adsByUnitId.clear()

        ApplovinInterstitialAdManager.loadedAtMillis = 0L

        Logger2.debug("Corwin Applovin Interstitial Ad Manager Disposed")

    }



    /**
     * A LAUNCHER_APP_SETTING intent only navigates home; any other intent is checked for a chat
     * destination.
     */
    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        when (intent.action) {

            "LAUNCHER_APP_SETTING" -> {

                navigateHomeFrom("setting_in_app_drawer")

                return

            }

        }

        // Handle chat destination from intent

        lifecycleScope.launch {

            val destination = coordinator?.getViewModel()?.getChatDestination(intent)

            // The prefix check is case-sensitive: "chat/5" passes, but "Chat/5" and "inbox" do
            // not. A null destination (no coordinator, or none in the intent) ends the coroutine.
            if (destination != null && destination.startsWith("chat", false)) {

                coordinator?.let { host ->

                    val helperViewModel = host.getViewModel()

                    if (intent.extras?.getBoolean("from_message_notification", false) == true) {

                        Tracking2.trackEvent(AnalyticsEvents.notificationClicked)

                    }

                    // Launched in the view model's scope, so the chat work is not cancelled
                    // together with this lifecycleScope coroutine.
                    helperViewModel.viewModelScope.launch {

                        ChatDestinationLambda(helperViewModel, intent)()

                    }

                }

                // The messenger's page is shown 1000 ms after the chat work is started.
                delay(1000)

                showMessengerPage()

            }

        }

    }





    /**
     * Runs before super. Because initializeAppLovin skips an SDK that is already initialized,
     * calling it on every pause only retries until initialization completes.
     */
    override fun onPause() {

        coordinator?.getViewModel()?.dataStore?.setInt(PreferenceKeys.currentChat, -1)

        initializeAppLovin()

        super.onPause()



    }

    override fun onResume() {

        super.onResume()

        // The activity and dataFlow are read from the host before launching, so the IO check keeps
        // them even if coordinator is cleared meanwhile.
        coordinator?.let { host ->

            val updateChecker = AppUpdateChecker()

            val hostActivity = host.activity

            val hostDataStore = host.dataFlow

            CoroutineScope(Dispatchers.IO).launch {

                updateChecker.check(hostActivity, hostDataStore)

            }

        }

        EventBus.syncingState.value = true

        lifecycleScope.launch {

            AddStandaloneIconToHotseat(this@MainActivity)()

        }

        CallbackRegistry.register(this@MainActivity)

        refreshLauncherState()

        // A pause from the app drawer with no screen shown forces navigation home once; resetting
        // allAppsHidden stops it from repeating on the next resume.
        if (CallbackRegistry.allAppsHidden && !CallbackRegistry.screenShown) {

            Logger2.debug("App was paused from app drawer so forcing nav to home")

            HomeScreen.navigateHome(this@MainActivity, false)

            CallbackRegistry.allAppsHidden = false

        }



        wrappedContext?.resources?.configuration?.fontScale?.let {

            FontScaleContextWrapper.fontScale = it

        }

        // Logs the density factor: a densityDpi of 420 logs 2.625, and 160 logs 1.0.
        Logger2.debug(resources.displayMetrics.densityDpi.div(160f).toString())

    }

    override fun onStart() {

        super.onStart()

        if (AnalyticsTracker.currentSource != EventSource.HOME) {
            AnalyticsTracker.initialize(this, EventSource.HOME)
        }

        // Each onStart replaces both job references, and onStop cancels whatever they hold.
        firstJob = lifecycleScope.launch {

            badgeUpdateCoroutine(this@MainActivity)

        }

        secondJob = lifecycleScope.launch {

            BackFromInboxListener(this@MainActivity)()

        }



        // AppLovin starts only after the walkthrough has been seen; a missing coordinator or an
        // unseen walkthrough simply ends the coroutine.
        lifecycleScope.launch {

            coordinator?.run {

                if (getViewModel().isWalkthroughSeen()) {

                    initializeAppLovin()



                } else return@launch



            } ?: return@launch

        }



    }



    override fun onStop() {

        super.onStop()

        // Cancel the jobs started in onStart

        firstJob?.cancel()

        secondJob?.cancel()

    }



    companion object {

        const val DEFAULT_FLAG = 0

    }



}
