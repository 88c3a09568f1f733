/*
 * Runs the launcher home activity: it builds its view models in onCreate, routes incoming intents
 * (search widget clicks and errors, launcher launches, Home presses) in onCreate, onNewIntent and
 * Content, and composes a NavHost with a walkthrough route and a home route. The home route holds
 * a vertical pager (optional top panel page, home, drawer) around a horizontal pager. Requests to
 * move the pagers from outside composition wait on navHostReadyFlow, which Content sets and
 * NavHostLifecycle clears. They then act through pagerHolder, which Home fills with its pager
 * states and scope. Content rebuilds HomePager.layout on every composition. The top-level
 * HomeScreen composable fills defaults and hands everything to Content on the activity it is
 * composed in.
 */
package app.home

import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.calibration.LocalCalibration
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import app.callbacks.Callbacks
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.glance.appwidget.updateAll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ads.AdSessionHelper
import app.analytics.AppKitEventLogger
import app.analytics.AppListSource
import app.home2.CalibrationState
import app.home2.DeviceProfileManager
import app.config.HomeConfig
import app.drawer.AppDrawerContent
import app.drawer.AppItemStyle
import app.drawer.DefaultBannerNag
import app.drawer.DrawerConfig
import app.home2.GridInfo
import app.home2.HomeOverlayState
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import app.home2.HomeSlots
import app.home2.HomeTopPanel
import app.home3.HomeScreenViewModel
import app.home3.PagerScreen
import dorrinex.HomeScreenPickerViewModel
import app.dorrinex.HomeScreenToggleHandler
import app.dorrinex.PickerOverlay
import app.kit.ScreenPositionTracker
import app.kit.NavigationBarColors
import app.kit.ScreenPositionManager
import app.kit.ScreenPositionReporter
import app.longpress.AppLaunchAction
import app.longpress.AppLongPressViewModel
import app.longpress.CallbackRegistry
import app.longpress.DimOverlay
import app.longpress.HomeEnvironment
import app.longpress.HomeLeaveListener
import app.longpress.NavigationBarAppearance
import app.longpress.PagerViewModel
import app.navigation.HomePressHandler
import app.prefs.TinyDbStorage
import app.settings.AppSettings
import app.ui.AppKitWidgetManager
import logging.Logger2
import app.faq.SearchEnginePreferences
import app.ui.util.ViewModelOwnerProvider
import search.widget.SearchGlanceWidget
import reader.ReaderSettings
import app.settings.LocalReaderSettings
import support.SupportContact
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
open class HomeScreen : BaseHomeActivity() {
    /**
     * Assigned in onCreate. It supplies apps, overlay, enabled, dialog and panel state, pager
     * commands and navigation events to the composables below.
     */
    private lateinit var homeMainViewModel: HomeMainViewModel
    /**
     * The current NavHost destination route, written by the listener in Content. It is null until
     * the first destination, which the walkthrough checks treat as not the walkthrough.
     */
    private var route: String? = null

    /**
     * Passed to PerformanceSettings in onCreate, provided to composables as LocalTinyDbStorage,
     * and written to in onResume.
     */
    @Inject
    lateinit var tinyDbStorage: TinyDbStorage

    @Inject
    lateinit var appKitWidgetManager: AppKitWidgetManager

    private lateinit var homeScreenPickerViewModel: HomeScreenPickerViewModel
    /**
     * Holds the last measured width and height and the calibratedState that updateDeviceProfile
     * recomputes.
     */
    private lateinit var deviceProfileManager: DeviceProfileManager

    /**
     * Until Home's effect publishes the pager states and scope, all three fields are null and
     * animateToPage does nothing.
     */
    private val pagerHolder = PagerHolder()

    init {
        window?.decorView?.rootWindowInsets?.systemGestureInsets?.left
    }

    /**
     * Starts true, so an onResume before the first composition still writes the nag flag. Content
     * then sets it on every composition.
     */
    private var shouldSaveNag = true

    /** The device's memory, from which the home screen's setup picks a performance tier. */
    val memoryInfo = lazy { ActivityManager.MemoryInfo().also { getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) } }

    /**
     * Used by enableEdgeToEdge in onCreate. Both scrims are transparent, and SystemBarStyle.auto
     * picks light or dark icons from the system's night mode.
     */
    private val navigationBarStyle: Lazy<SystemBarStyle> = lazy {
        SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
    }

    private val statusBarStyle: Lazy<SystemBarStyle> = lazy {
        SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT) {
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * Stays false until Content's posted markNavHostReady runs, and goes back to false when Home
     * leaves composition. onNavHostReady and showMessengerPage suspend on it.
     */
    private val navHostReadyFlow = MutableStateFlow(false)

    /**
     * Lets code outside composition, such as intent handlers, scroll the pagers that Home created.
     */
    class PagerHolder {
        var verticalPagerState: PagerState? = null
        var horizontalPagerState: PagerState? = null
        var scope: CoroutineScope? = null

        // Both scrolls run in one coroutine, so the horizontal animation starts only after the
        // vertical one finishes. A call made while scope is null is dropped, not queued.
        fun animateToPage(verticalPage: Int, horizontalPage: Int) {
            scope?.launch {
                verticalPagerState?.animateScrollToPage(verticalPage)
                horizontalPagerState?.animateScrollToPage(horizontalPage)
            }
        }
    }

    /**
     * Passed to the vertical pager as a function reference, so the pager reads the current
     * layout's count (2 or 3) each time instead of a captured number.
     */
    private fun getPageCount(): Int = HomePager.layout.pageCount.intValue

    /**
     * Recomputes the grid from the configuration's dp size, minus a fixed 150 dp. It writes
     * calibratedState only when the window size and the resulting profile both changed. Example
     * with 800×400 dp and appIconSize 48: the height becomes 650, defaultCellSize 57.6, maxRows
     * 11, maxCols 6, cellSize 650/6 = 108 (integer division), maxCellDp 32.dp, maxAppSize 75, rows
     * 6. cellDp is 108.dp coerced into 32..108, so 108, and the icon size is 108 × 0.55 = 59,
     * already within 25..75.
     */
    fun updateDeviceProfile() {
        val isUsingOwnSize = false
        val dimensionSource = "configuration"
        Logger2.log("HomeScreen updateDeviceProfile isUsingOwnSize: $isUsingOwnSize dimensionSource: $dimensionSource")
        Logger2.log("HomeScreen getCurrentScreenSizeDp includeHotseat: false dimensionSource: $dimensionSource")
        val navigationBarHeight = 150
        val height = resources.configuration.screenHeightDp
        val windoHeight = height - navigationBarHeight
        val windowWidth = resources.configuration.screenWidthDp
        Logger2.log("HomeScreen getCurrentScreenConfigurationSizeDp width: $windowWidth height: $windoHeight")
        // A repeated call with the same size, for example after a recomposition, returns here
        // without touching calibratedState.
        if (deviceProfileManager.width == windowWidth && deviceProfileManager.height == windoHeight) {
            Logger2.log("ProvideDeviceProfileManger Screen dimensions did not change")
        } else {
            deviceProfileManager.width = windowWidth
            deviceProfileManager.height = windoHeight
            val info = deviceProfileManager.userPref.value
            val defaultCellSize = info.appIconSize * 1.2
            val screenHeight = deviceProfileManager.height
            val maxRows = (screenHeight / defaultCellSize).toInt()
            val maxCols = (deviceProfileManager.width / defaultCellSize).toInt()
            // Integer division happens before toFloat, so the fraction is dropped: 650 gives 108,
            // not 108.33.
            val cellSize = (screenHeight / 6).toFloat()
            val maxCellDp = minOf(32.dp, cellSize.dp)
            val maxAppSize = (deviceProfileManager.height / 6 * 0.7).toInt()
            val minAppSize = minOf(25, maxAppSize)
            val defaultRow = 6
            // When the window is shorter than one defaultCellSize, maxRows is below 1 and the
            // upper bound is held at 1 so the range is never empty.
            val rows = defaultRow.coerceIn(1, maxOf(1, maxRows))
            val cols = info.numCols.coerceIn(1, maxCols)
            val targetCellSize = (deviceProfileManager.height / 6).toFloat().dp
            // Generic Comparable coercion: throws when the range is empty
            val cellDp = targetCellSize.coerceIn(maxCellDp, cellSize.dp)
            val cellSizeInt = cellDp.value.toInt()
            // Icons take 55% of the cell, clamped between 25 (or maxAppSize if that is smaller)
            // and 70% of a sixth of the height.
            val actualAppSize = (cellSizeInt * 0.55).toInt().coerceIn(minAppSize, maxAppSize)
            val profile = CalibrationState(
                GridInfo(
                    cellSizeInt.dp,
                    rows,
                    cols,
                ),
                actualAppSize,
                maxRows,
                maxCols,
                cellSize.dp,
                maxAppSize
            )
            // Assigning an unequal profile notifies collectors of calibratedState, such as the
            // LocalCalibration provider in Content.
            if (deviceProfileManager.calibratedState.value != profile) {
                deviceProfileManager.calibratedState.value = profile
                val newProfile = deviceProfileManager.calibratedState.value
                val text = "ProvideDeviceProfileManger RecalculateDeviceProfile: " +
                        "\nUser pref: $info" +
                        "\nGrid info: ${newProfile.gridInfo} " +
                        "\nMax rows: ${newProfile.maxRows}" +
                        "\nMax cols: ${newProfile.maxCols}" +
                        "\nMax cell size: ${newProfile.maxCellSize}" +
                        "\nMax app size: ${newProfile.maxAppSize}" +
                        "\nApp icon size: ${newProfile.actualAppIconSize}"
                Logger2.log(text)
            } else {
                Logger2.log("ProvideDeviceProfileManger DeviceProfile did not change")
            }
        }
    }

    /**
     * Only the two listed behaviour strings do anything. Any other value is ignored with no
     * logging.
     */
    fun handleSearchWidgetClick(behavior: String) {
        when (behavior) {
            "SEARCH_WIDGET_CLICK_BAR" -> {
                AppKitEventLogger.logClick("appkit_search_widget_bar_clicked")
                CallbackRegistry.dispatchShow()
            }
            "SEARCH_WIDGET_CLICK_MIC" -> {
                AppKitEventLogger.logClick("appkit_search_widget_bar_mic_clicked")
                CallbackRegistry.dispatchHide()
            }
        }
    }

    /**
     * Only the composition error string triggers a refresh. The APPWIDGET_UPDATE broadcast goes
     * out after updateAll returns, because both run in the same coroutine.
     */
    fun handleSearchWidgetError(error: String) {
        if (error == "SEARCH_WIDGET_COMPOSITION_ERROR") {
            Logger2.log("HomeScreen: Search widget composition error")
            lifecycleScope.launch {
                SearchGlanceWidget.INSTANCE.updateAll(this@HomeScreen)
                sendBroadcast(Intent("android.appwidget.action.APPWIDGET_UPDATE"))
            }
        }
    }

    /**
     * With fromHome true nothing moves. With false the pagers animate to the home page and
     * horizontal page 1, once the nav host is ready.
     */
    fun navigateHome(fromHome: Boolean) {
        onNavHostReady {
            if (!fromHome) {
                pagerHolder.animateToPage(HomePager.layout.homePage.value, 1)
            }
        }
    }

    /**
     * Moves to home whatever the source. It waits for the nav host like navigateHome(false).
     */
    fun navigateHomeFrom(source: String) {
        onNavHostReady {
            pagerHolder.animateToPage(HomePager.layout.homePage.value, 1)
        }
    }

    /** Scrolls to the messenger's page (horizontal page 0 of the home page), where a chat opened from a notification shows. */
    fun showMessengerPage() {
        // The readiness wait is tied to the activity lifecycle, so it is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            navHostReadyFlow.filter { it }.first()
            // On a cold start the home pager is composed once the walkthrough state has loaded.
            while (pagerHolder.scope == null) delay(100)
            // scrollToPage jumps without animation. The vertical page is set before the horizontal
            // one, so page 0 is picked within the home row.
            pagerHolder.scope?.launch {
                pagerHolder.verticalPagerState?.scrollToPage(HomePager.layout.homePage.value)
                pagerHolder.horizontalPagerState?.scrollToPage(0)
            }
        }
    }

    // Handles a home button press that no registered handler consumed
    open fun onHomePressed(source: String) {
        // A null route counts as not the walkthrough. While the walkthrough route shows, a Home
        // press does nothing here.
        val isWalkthroughRoute = (route?.contains("WALKTHROUGH") == true)
        Logger2.log("HomeScreen onHomePressed isWalkthroughRoute: $isWalkthroughRoute")
        if (ViewModelOwnerProvider.isOpen(this) && !isWalkthroughRoute) {
            navigateHome(fromHome = false)
        } else if (!isWalkthroughRoute) {
            navigateHome(fromHome = false)
        }
    }

    // Runs the block once the nav host has been marked ready
    fun onNavHostReady(block: () -> Unit) {
        // If the flag is already true, the block runs at the next dispatch rather than
        // synchronously. It never runs if the lifecycle scope is cancelled first.
        lifecycleScope.launch {
            navHostReadyFlow.filter { it }.first()
            block()
        }
    }

    fun markNavHostReady() {
        // Writes only on the false-to-true change, so repeated calls emit nothing new.
        if (!navHostReadyFlow.value) {
            navHostReadyFlow.value = true
        }
    }

    /**
     * Reads the activity's own intent. Precedence is widget click, then widget error, then the fix
     * action, then a launcher launch aimed at this class. Home intents are not handled here;
     * onCreate and onNewIntent cover them.
     */
    fun handleLaunchIntent() {
        val intent = intent
        val clickBehavior = intent.getStringExtra("SEARCH_WIDGET_CLICK_KEY")
        val error = intent.getStringExtra("SEARCH_WIDGET_ERROR")
        val action = intent.action
        if (clickBehavior != null) {
            handleSearchWidgetClick(clickBehavior)
        } else if (error != null) {
            handleSearchWidgetError(error)
        } else if (action == "${packageName}.SEARCH_WIDGET_ERROR_FIX_CLICKED") {
            Logger2.log("HomeScreen: Search widget error fix clicked")
            lifecycleScope.launch {
                SearchGlanceWidget.INSTANCE.updateAll(this@HomeScreen)
            }
        } else if (isLauncherIntent(intent) &&
            isSelfComponent(intent, this)
        ) {
            CallbackRegistry.dispatchRefresh("SYSTEM_LAUNCHER")
        }
    }

    /**
     * Two independent coroutines run for a Home intent, and either may finish first. Any other
     * intent is ignored.
     */
    fun handleHomeCategoryDetected(intent: Intent) {
        if (isHomeIntent(intent)) {
            Logger2.log("Home category detected")
            // Home pressed while the home screen is turned off turns it on again, once its saved state is read.
            lifecycleScope.launch {
                // Suspends until HomeScreenToggleHandler reports ready, so homeScreenEnabled
                // reflects the stored value before it is checked. enableCall may be null, in which
                // case nothing is invoked.
                HomeScreenToggleHandler.isReady.first { it }
                if (!HomeScreenToggleHandler.homeScreenEnabled.value) HomeScreenToggleHandler.enableCall?.invoke()
            }
            lifecycleScope.launch {
                // The saved-engine lookup runs on the IO dispatcher, and the picker state is then
                // set back on the lifecycle scope's dispatcher.
                val hasSavedEngine = withContext(Dispatchers.IO) {
                    SearchEnginePreferences.hasSavedEngine(this@HomeScreen)
                }
                if (!hasSavedEngine) {
                    HomeScreenToggleHandler.pickerState.value = HomeScreenPickerState(1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, since Hilt field injection happens inside it and the next line reads
        // tinyDbStorage.
        super.onCreate(savedInstanceState)
        // The performance tier is saved in the injected storage (SaveUserTierAction writes it).
        app.performance.PerformanceSettings.tinyDbStorage = tinyDbStorage
        // The preference load runs in the background. onCreate does not wait for it, so code that
        // runs soon after may still see the values from before the load.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppStoreSync().loadAllPrefs(this@HomeScreen)
            }
        }
        val window = window
        WindowCompat.getInsetsController(window, window.decorView)
        window.isNavigationBarContrastEnforced = false
        // Apps targeting API 35 on API 35+ devices are drawn edge-to-edge by the system, so the
        // call is needed only when either side is below 35.
        if (applicationInfo.targetSdkVersion < 35 || Build.VERSION.SDK_INT < 35) {
            enableEdgeToEdge(navigationBarStyle = navigationBarStyle.value)
        }
        // The view models are created here, before Content composes and collects from them. Later
        // ViewModelProvider lookups on this activity return the same instances.
        homeMainViewModel = ViewModelProvider(this)[HomeMainViewModel::class.java]
        homeScreenPickerViewModel = ViewModelProvider(this)[HomeScreenPickerViewModel::class.java]
        ViewModelProvider(this)[HomeScreenViewModel::class.java]
        deviceProfileManager = ViewModelProvider(this)[DeviceProfileManager::class.java]
        // A cold start from the Home button arrives here rather than in onNewIntent, so its Home
        // handling runs from onCreate.
        handleHomeCategoryDetected(intent)
    }

    /**
     * Precedence matches handleLaunchIntent, plus a Home intent branch. The launcher branch ends
     * the chain even when the component is not this class.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val value = intent.getStringExtra("SEARCH_WIDGET_CLICK_KEY")
        val errorValue = intent.getStringExtra("SEARCH_WIDGET_ERROR")
        val action = intent.action

        if (value != null) {
            handleSearchWidgetClick(value)
        } else if (errorValue != null) {
            handleSearchWidgetError(errorValue)
        } else if (action == "${packageName}.SEARCH_WIDGET_ERROR_FIX_CLICKED") {
            Logger2.log("HomeScreen: Search widget error fix clicked")
            lifecycleScope.launch {
                SearchGlanceWidget.INSTANCE.updateAll(this@HomeScreen)
            }
        } else if (isLauncherIntent(intent)) {
            if (isSelfComponent(intent, this)) {
                CallbackRegistry.dispatchRefresh("SYSTEM_LAUNCHER")
            }
        } else if (isHomeIntent(intent)) {
            handleHomeCategoryDetected(intent)
            // Creates the tracker on demand so the forced unwrap below cannot meet null.
            if (ScreenPositionManager.instance == null) {
                Logger2.log("AppKitScreenPositionManager: instance is null, creating new instance")
                ScreenPositionManager.instance = ScreenPositionTracker()
            }
            val positionManager = ScreenPositionManager.instance!!
            val source = positionManager.readScreenName(positionManager.currentFlow.value, "currentScreenName")
            // A registered one-shot handler takes the press. It is cleared after running, so the
            // next Home press falls through to onHomePressed.
            val handler = HomePressHandler.onHomePress
            if (handler != null) {
                handler.invoke()
                Logger2.log("HomeScreen onHomePressHandlerInvoked source: $source")
                HomePressHandler.onHomePress = null
                return
            }
            onHomePressed(source)
        }
    }

    override fun onResume() {
        super.onResume()
        val value2 = (route?.contains("WALKTHROUGH") == true)
        Logger2.log("HomeScreen onResume isWalkthroughRoute: $value2")
        // Shows the toggle UI only when requested and not already showing, so repeated resumes do
        // not stack it.
        if (HomeScreenToggleHandler.shouldShow.value && !HomeScreenToggleHandler.isShowing.value) {
            HomeScreenToggleHandler.show(this@HomeScreen)
        }
        if (shouldSaveNag) {
            // The preference is written on the IO dispatcher with apply, so onResume does not
            // block on it. The boolean stored is ViewModelOwnerProvider.isOpen for this activity.
            lifecycleScope.launch(Dispatchers.IO) {
                val storage = tinyDbStorage
                val isDefault = ViewModelOwnerProvider.isOpen(this@HomeScreen)
                val editor = storage.prefs.edit()
                editor.putBoolean("app_drawer_default_nag_finished", isDefault)
                editor.apply()
            }
        }
    }

    /**
     * Runs its plain statements on every recomposition: it resets shouldSaveNag and the
     * HomeEnvironment values, replaces HomePager.layout with a new object, and clears the picker
     * selection. Callers should expect these globals to be rewritten whenever Content recomposes.
     */
    @Composable
    fun Content(
        walkthrough: (@Composable () -> Unit)?,
        topPanel: HomeTopPanel?,
        slots: HomeSlots,
        overlayState: HomeOverlayState = HomeOverlayState(0),
        drawerConfig: DrawerConfig,
        itemStyle: AppItemStyle,
        slideDownPanel: HomeSlideDownPanelInfo = HomeSlideDownPanelInfo(content = slots.slideDownPanel),
        homeConfig: HomeConfig,
        settings: AppSettings,
        profileManager: DeviceProfileManager = hiltViewModel(viewModelStoreOwner = this),
    ) {
        shouldSaveNag = drawerConfig.defaultLauncherPrompt != null
        val view = LocalView.current
        val pickerUiState = homeScreenPickerViewModel.pickerApps.collectAsStateWithLifecycle()
        val pickerVisible = PickerOverlay.isVisible
        // markNavHostReady is posted to the view's message queue, so it runs after the current
        // composition pass rather than during it.
        LaunchedEffect(Unit) {
            view.post { markNavHostReady() }
        }
        // Screen position, the performance tier (the saved one, else the device's) and bar colours.
        LaunchedEffect(Unit) {
            SetupCoroutine(slideDownPanel, this@HomeScreen, view).invokeSuspend()
        }
        // Re-keyed on picker visibility, so a pending widget intent is handled on first
        // composition only if the picker is hidden, and again each time the picker closes.
        LaunchedEffect(pickerVisible.value) {
            if (!pickerVisible.value) {
                handleLaunchIntent()
            }
        }
        HomeEnvironment.homeConfig.value = homeConfig
        HomeEnvironment.settings.value = settings
        val mainState = homeMainViewModel.appsUiState.collectAsStateWithLifecycle()
        val overlayUiState = homeMainViewModel.overlayState.collectAsStateWithLifecycle()
        val homeEnabled = homeMainViewModel.homeScreenEnabled.collectAsStateWithLifecycle()
        HomeScreenToggleHandler.Content()

        // Page layout depends on whether a top page exists
        HomePager.homePageIndex = if (topPanel?.topContent == null) 0 else 1
        val layout = HomePagerLayout()
        val hasTopPage = topPanel?.topContent != null
        val topPage = if (hasTopPage) 0 else null
        layout.topPage.value = topPage
        layout.homePage.value = if (hasTopPage) 1 else 0
        layout.bottomPage.value = if (hasTopPage) 2 else 1
        layout.pageCount.intValue = if (topPage != null) 3 else 2
        PickerOverlay.selection.value = null
        HomePager.layout = layout

        val overlay = remember { mutableStateOf(overlayState) }
        val calibration = profileManager.calibratedState.collectAsState()
        val configuration = rememberUpdatedState(LocalConfiguration.current)
        // Only dynamic-grid configs recalculate the device profile from the configuration.
        if (homeConfig.isDynamicGrid) {
            LaunchedEffect(configuration) {
                updateDeviceProfile()
            }
        }
        val navController = rememberNavController()
        // The listener keeps route current for the walkthrough checks and is removed when the
        // controller leaves composition.
        DisposableEffect(navController) {
            val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                route = destination.route
            }
            navController.addOnDestinationChangedListener(destinationListener)
            onDispose {
                navController.removeOnDestinationChangedListener(destinationListener)
            }
        }
        val systemBarTheme = NavigationBarColors.systemBarTheme.collectAsState()
        // The HOME route's arguments match the values that the composable below passes to Home
        // directly.
        val startRoute = if (walkthrough != null) "WALKTHROUGH" else "HOME/${HomePager.homePageIndex}/1"
        NavDestinationListener(navController)
        // AppSettings is provided in an outer provider, so the inner providers and everything
        // under them can read it.
        CompositionLocalProvider(LocalAppSettings provides settings) {
            CompositionLocalProvider(
                LocalHomePager provides HomePager.layout,
                LocalDrawerConfig provides drawerConfig,
                LocalCalibration provides calibration.value,
                LocalAppLauncher provides AppLaunchAction(),
                LocalTinyDbStorage provides tinyDbStorage,
                LocalReaderSettings provides (settings.readerSettings ?: ReaderSettings()),
            ) {
                // While the home screen is turned off, the host's own page (the right-swipe slot)
                // stands alone, without the home pager, the dock or the drawer.
                if (!homeEnabled.value) {
                    slots.rightSwipe?.content?.invoke()
                    return@CompositionLocalProvider
                }
                NavHost(navController = navController, startDestination = startRoute) {
                    composable("WALKTHROUGH") {
                        walkthrough?.invoke()
                    }
                    composable("HOME/{vPage}/{hPage}") {
                        // The initial pages are fixed at horizontal page 1 and the layout's home
                        // index, not read from the route arguments.
                        Home(
                            content = { RenderSlot(slideDownPanel) },
                            slots = slots,
                            horizontalInitialPage = 1,
                            verticalInitialPage = HomePager.homePageIndex,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the two pagers and publishes them to pagerHolder. It reports home shown and left,
     * slide-down panel open and dismiss, and page positions. It also routes back presses and gates
     * vertical swiping.
     */
    @Composable
    fun Home(
        content: (@Composable () -> Unit)?,
        slots: HomeSlots,
        horizontalInitialPage: Int,
        verticalInitialPage: Int,
    ) {
        val activity = LocalContext.current as ComponentActivity
        val pagerViewModel: PagerViewModel = hiltViewModel(viewModelStoreOwner = activity)
        appKitWidgetManager.Render()
        val layout = LocalHomePager.current
        val scope = rememberCoroutineScope()
        val drawerConfig = LocalDrawerConfig.current
        val pageCount = pagerViewModel.maxPageCount.collectAsState()
        // The horizontal page count comes from PagerViewModel and is read again whenever
        // maxPageCount changes.
        val hPagerState = rememberPagerState(initialPage = horizontalInitialPage) { pageCount.value }
        val vPagerState = rememberPagerState(initialPage = verticalInitialPage, pageCount = ::getPageCount)
        val lastHorizontalPage = remember { mutableIntStateOf(horizontalInitialPage) }
        // Derived state, so effects keyed on its value re-run only when home is entered or left,
        // not on every scroll frame.
        val isOnHome = remember { derivedStateOf { vPagerState.currentPage == layout.homePage.value } }
        NavHostLifecycle()
        ScreenPositionReporter(hPagerState, vPagerState)
        LaunchedEffect(hPagerState) {
            snapshotFlow { hPagerState.currentPage }.collect { page ->
                lastHorizontalPage.intValue = page
            }
        }
        val lastVerticalPage = remember { mutableIntStateOf(HomePager.homePageIndex) }
        // Reaching the slide-down panel's page reports it open, leaving it reports it closed.
        val isOnPanel = remember { derivedStateOf { layout.topPage.value != null && vPagerState.currentPage == layout.topPage.value } }
        // Remembers whether the panel was reported open, so onDismiss fires only after an open was
        // sent and not on first composition.
        val panelShown = remember { mutableStateOf(false) }
        LaunchedEffect(isOnPanel.value) {
            if (isOnPanel.value) Callbacks.slideDownPanelCallback?.onAction("home_swipe")
            else if (panelShown.value) Callbacks.slideDownPanelCallback?.onDismiss()
            panelShown.value = isOnPanel.value
        }
        LaunchedEffect(isOnHome.value) {
            when (isOnHome.value) {
                // On entering home, the tracker's previous screen name is dispatched and the
                // navigation bar is made transparent. Transparent has luminance 0, which is not
                // above 0.5, so isLight is false and light navigation bar icons are switched off.
                true -> {
                    if (ScreenPositionManager.instance == null) {
                        Logger2.log("AppKitScreenPositionManager: instance is null, creating new instance")
                        ScreenPositionManager.instance = ScreenPositionTracker()
                    }
                    val positionManager = ScreenPositionManager.instance!!
                    CallbackRegistry.dispatchHomeShown(
                        positionManager.readScreenName(positionManager.previousFlow.value, "previousScreenName")
                    )
                    val color = Color.Transparent
                    val isLight = color.luminance() > 0.5f
                    NavigationBarColors.navigationBarState.value = NavigationBarAppearance(color, isLight)
                    val window = window
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    window.navigationBarColor = color.toArgb()
                    if (controller.isAppearanceLightNavigationBars) {
                        controller.isAppearanceLightNavigationBars = false
                    }
                }
                false -> {
                    if (ScreenPositionManager.instance == null) {
                        Logger2.log("AppKitScreenPositionManager: instance is null, creating new instance")
                        ScreenPositionManager.instance = ScreenPositionTracker()
                    }
                    val positionManager = ScreenPositionManager.instance!!
                    positionManager.readScreenName(positionManager.currentFlow.value, "currentScreenName")
                    // Notifies only the registered listeners that implement HomeLeaveListener.
                    CallbackRegistry.listeners.filterIsInstance<HomeLeaveListener>().forEach { it.onLeaveHome() }
                }
            }
        }
        if (content != null) {
            LaunchedEffect(vPagerState) {
                snapshotFlow { vPagerState.currentPage }.collect { page ->
                    lastVerticalPage.intValue = page
                }
            }
        }
        val pagerCommand = homeMainViewModel.pagerCommands.collectAsStateWithLifecycle()
        val lastCommandTime = remember { mutableStateOf(0L) }
        val commandHandled = remember { mutableStateOf(false) }
        LaunchedEffect(pagerCommand.value) {
            commandHandled.value = false
            lastCommandTime.value = System.currentTimeMillis()
        }
        // Enabled by default, so while it is the latest back callback a back press scrolls the
        // vertical pager to home instead of leaving the activity.
        BackHandler {
            scope.launch {
                pagerHolder.verticalPagerState?.animateScrollToPage(HomePager.layout.homePage.value)
            }
        }
        // The effect runs after the first composition, so pagerHolder is filled a frame later.
        // This is why showMessengerPage polls for the scope.
        LaunchedEffect(vPagerState, hPagerState) {
            pagerHolder.verticalPagerState = vPagerState
            pagerHolder.horizontalPagerState = hPagerState
            pagerHolder.scope = scope
        }
        val dialogOpen = homeMainViewModel.dialogOpen.collectAsStateWithLifecycle()
        val panelOpen = homeMainViewModel.panelOpen.collectAsStateWithLifecycle()
        // The dim overlay shows only on the home page while a panel or dialog is open.
        val showScrim = remember {
            derivedStateOf { vPagerState.currentPage == layout.homePage.value && (panelOpen.value || dialogOpen.value) }
        }
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            val homeContent: @Composable () -> Unit = {
                Box(modifier = Modifier.fillMaxSize()) {
                    PagerScreen(this@HomeScreen, hPagerState, vPagerState, slots.rightSwipe)
                    if (showScrim.value) {
                        DimOverlay()
                    }
                }
            }
            // Set to false by the drawer while its list is scrolled. It blocks vertical swiping
            // only on the drawer's page.
            val drawerEnabled = remember { mutableStateOf(true) }
            val drawerContent: @Composable () -> Unit = {
                AppDrawerContent(
                    this@HomeScreen,
                    vPagerState,
                    hPagerState,
                    onScrollChange = { scrolled: Boolean -> drawerEnabled.value = !scrolled },
                )
            }
            val longPressViewModel: AppLongPressViewModel = hiltViewModel()
            // The pager's swipe is held during a long press, and on the drawer's page while
            // AppDrawerContent reports its list scrolled or its search open.
            val showDrawer = remember {
                derivedStateOf { (drawerEnabled.value || vPagerState.currentPage != layout.bottomPage.value) && !longPressViewModel.pendingAppState.value.first }
            }
            // The slide-down panel is the top page when the layout has one, then home, then the drawer.
            // While an icon is dragged the page it came from stays composed, so its drag reaches the drop.
            val dragging = app.drag.dragDropLocal.current.isDragging
            VerticalPager(state = vPagerState, modifier = Modifier.fillMaxSize(), userScrollEnabled = showDrawer.value,
                beyondViewportPageCount = if (dragging) 1 else 0) { index ->
                VerticalPagerContent(content.takeIf { layout.topPage.value != null }, homeContent, drawerContent)(this, index)
            }
        }
    }

    @Composable
    fun RenderSlot(slot: HomeSlideDownPanelInfo) {
        // A slot without content renders nothing.
        slot.content?.invoke()
    }

    @Composable
    fun NavDestinationListener(navController: NavHostController) {
        // Collects for as long as the caller stays composed, and each emitted event navigates to
        // that event's route string.
        LaunchedEffect(Unit) {
            homeMainViewModel.navigationEvents.collect { navState ->
                navController.navigate(navState.route)
            }
        }
    }

    @Composable
    fun NavHostLifecycle() {
        // When Home leaves composition, the ready flag drops to false. onNavHostReady blocks
        // queued after that wait for the next markNavHostReady.
        DisposableEffect(Unit) {
            onDispose {
                navHostReadyFlow.value = false
            }
        }
    }

    /**
     * NavDestinationListener navigates by route alone.
     */
    data class NavState(
        val route: String,
        val vPage: String?,
        val hPage: String?,
        val enableSwipeAnim: Boolean?,
    )

    companion object {
        /**
         * Each key is a fixed prefix joined to the matching AppListSource value.
         */
        val ALL_APP_SEARCH_OVERLAY_SUGGESTED_APPS =
            "ALL_APP_SEARCH_OVERLAY_" + AppListSource.ALL_APPS_SEARCH_OVERLAY_SUGGESTED_APPS.value
        val ALL_APP_SEARCH_OVERLAY_FILTERED_APPS =
            "ALL_APP_SEARCH_OVERLAY_" + AppListSource.ALL_APPS_SEARCH_OVERLAY_FILTERED_APPS.value
        val HOME_SCREEN_RECENT_APPS_WIDGET = "HOME_SCREEN_" + AppListSource.RECENT_APPS_WIDGET.value

        @JvmStatic
        fun navigateHome(activity: HomeScreen, isDefault: Boolean) {
            activity.navigateHome(isDefault)
        }

        fun isSelfComponent(intent: Intent, activity: HomeScreen): Boolean {
            // Matches only an explicit component in this package with the activity's runtime class
            // name. An implicit intent has a null component and fails.
            return intent.component?.packageName == activity.packageName &&
                    intent.component?.className == activity::class.java.name
        }

        // An intent with action MAIN and category LAUNCHER
        fun isLauncherIntent(intent: Intent): Boolean {
            // A null category set counts as false rather than throwing.
            return (Intent.ACTION_MAIN == intent.action && intent.categories?.contains(
                Intent.CATEGORY_LAUNCHER
            ) == true)
        }

        // An intent with action MAIN and category HOME, sent when
        // the user presses the "Home" button
        fun isHomeIntent(intent: Intent): Boolean {
            return (Intent.ACTION_MAIN == intent.action && intent.categories?.contains(
                Intent.CATEGORY_HOME
            ) == true)
        }
    }
}

/**
 * The launcher home of the HomeScreen activity this is composed in: its pieces from the host app
 * go to HomeScreen.Content. Null parts fall back to defaults.
 */
@Composable
fun HomeScreen(
    walkthrough: (@Composable () -> Unit)?,
    slideDownPanel: HomeSlideDownPanelInfo?,
    rightSwipe: HomeRightSwipeInfo?,
    topPanel: HomeTopPanel?,
    defaultLauncherPrompt: DefaultBannerNag?,
    adSessionHelper: AdSessionHelper?,
    itemStyle: AppItemStyle?,
    readerSettings: ReaderSettings?,
    supportContact: SupportContact?,
    homeConfig: HomeConfig?,
) {
    // The cast throws if this is composed in any activity other than HomeScreen or a subclass.
    val activity = LocalContext.current as HomeScreen
    // A missing panel becomes an empty HomeSlideDownPanelInfo, so later code reads content without
    // a null check on the panel itself.
    val panel = slideDownPanel ?: HomeSlideDownPanelInfo()
    activity.Content(
        walkthrough = walkthrough,
        topPanel = topPanel ?: panel.content?.let { HomeTopPanel(it) },
        slots = HomeSlots(panel.content, rightSwipe),
        drawerConfig = DrawerConfig(defaultLauncherPrompt),
        itemStyle = itemStyle ?: AppItemStyle(),
        slideDownPanel = panel,
        homeConfig = homeConfig ?: HomeConfig(),
        settings = AppSettings(readerSettings, supportContact),
    )
}
