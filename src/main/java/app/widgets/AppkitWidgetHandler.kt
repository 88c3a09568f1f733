/*
 * Holds the widget system's shared state in one singleton: the repository, preference storage,
 * setup flags, and state flows for available widgets, placed home widgets and occupied cells per
 * page. isSetup reports readiness only when the repository is set, the initial database flag and
 * isInitialized are true, and the available list is non-empty. preInitializationCleanup compares
 * the stored previous version with the installed versionCode, clears all home widgets when the
 * installed one is newer, then stores it. Unavailable-widget removal reads the home widgets flow,
 * deletes ids missing from the available set through the repository on IO, frees their occupied
 * cells, and calls onComplete at each return.
 */
package app.widgets

import android.content.Context
import logging.Logger2
import app.prefs.AppRepository
import app.prefs.PreviousWidgetsHandlerVersionLoader
import app.prefs.SetPreviousVersionJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppkitWidgetHandler {

    /**
     * Null until assigned; the removal paths then skip work and just call onComplete, and isSetup
     * reports false.
     */
    var widgetsRepository: WidgetsRepository? = null

    /**
     * When null, preInitializationCleanup treats the stored version as 0 and does not save the new
     * version.
     */
    var storage: AppRepository? = null

    var isInitialized = false

    /**
     * A SupervisorJob keeps one failing child launched by runInBackground from cancelling the
     * scope or its other children.
     */
    internal val job = SupervisorJob()
    internal val defaultDispatcher = Dispatchers.Default
    internal val scope =
        CoroutineScope(Dispatchers.Default + job)

    /**
     * These aliases let extension functions and callers reach the nested objects through the
     * handler.
     */
    internal val widgetRemoval = WidgetRemoval
    internal val widgetFactory = WidgetFactory
    internal val widgetStores = WidgetStores
    internal val occupiedCellsHandler = OccupiedCells

    val initializedFlow = MutableStateFlow(false)

    /**
     * Fire-and-forget: the launched Job is not returned, so callers cannot await it, and only
     * cancelling job stops it. A passed context such as Dispatchers.IO replaces the scope's
     * Default dispatcher for that coroutine.
     */
    fun runInBackground(
        context: CoroutineContext = defaultDispatcher,
        codeToRun: suspend CoroutineScope.() -> Unit,
    ) {
        scope.launch(context) {
            codeToRun()
        }
    }

    /**
     * Read by isSetup and missingSetupReasons; a false value alone makes isSetup fail.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var isInitialWidgetsDbCollected = false

    internal fun widgetPositions(widgets: ArrayList<HomeWidget>): ArrayList<WidgetPosition> {
        // Keeps input order and presizes the list to the input size.
        val widgetPositions = widgets.mapTo(ArrayList(widgets.size)) { it.toWidgetPosition() }
        return widgetPositions
    }

    /** Removes home widgets whose ids are no longer among the available widgets, then calls [onComplete]. */
    internal suspend fun removeUnavailableWidgets(onComplete: () -> Unit) {
        // Without a repository nothing can be deleted, so completion is signalled right away.
        if (widgetsRepository == null) {
            Logger2.logInfo("AppkitWidgetHandler removeUnavailableWidgets: widgetsRepository is null")
            onComplete()
            return
        }
        // Takes the current snapshot of the home widgets flow; later flow changes are not seen by
        // this call.
        val homeWidgets = withContext(Dispatchers.IO) {
            HomeWidgets.homeWidgets.value
        }
        widgetRemoval.removeUnavailableHomeWidgets(
            homeWidgets = homeWidgets,
            onComplete = onComplete,
        )
    }

    /** Occupied cells per page, keyed by the page of the widget position. */
    internal object OccupiedCells {
        /**
         * Maps a page number to the set of cell pairs that WidgetPosition.cells() returns for
         * widgets on that page.
         */
        val occupiedCells = MutableStateFlow<Map<Int, Set<Pair<Int, Int>>>>(emptyMap())

        @SuppressWarnings("NewApi")
        internal fun addOccupiedCells(widgetPosition: WidgetPosition) {
            val cells = widgetPosition.cells()
            Logger2.logInfo("AppkitWidgetHandler ADDING NEW OCCUPIED CELLS logInfo = null: $cells")
            // A new map is built and assigned rather than the current one being mutated, so the
            // state flow sees a different value and emits it.
            val cellsCopy = occupiedCells.value.toMutableMap()
            val oldCells = cellsCopy[widgetPosition.page] ?: emptySet()
            // Set union keeps each cell once: page 0 holding {(0,0)} plus {(0,0),(0,1)} becomes
            // {(0,0),(0,1)}.
            cellsCopy[widgetPosition.page] = oldCells + cells
            occupiedCells.value = cellsCopy
        }

        @SuppressWarnings("NewApi")
        internal fun removeOccupiedCells(widgetPosition: WidgetPosition) {
            val cells = widgetPosition.cells()
            Logger2.logInfo("AppkitWidgetHandler REMOVING OCCUPIED CELLS logInfo = null: $cells")
            val cellsCopy = occupiedCells.value.toMutableMap()
            val oldCells = cellsCopy[widgetPosition.page] ?: emptySet()
            // Set difference ignores cells that were not present; the page key stays even when its
            // set becomes empty.
            cellsCopy[widgetPosition.page] = oldCells - cells
            occupiedCells.value = cellsCopy
        }
    }

    /**
     * Runs before initialization; with clearOnAppUpdate false it returns at once, so neither the
     * clear nor the version save happens.
     */
    internal suspend fun preInitializationCleanup(
        application: Context,
        clearOnAppUpdate: Boolean,
    ) {
        if (!clearOnAppUpdate) {
            Logger2.logInfo(
                "AppkitWidgetHandler initialize [preInitializationCleanup]: " +
                    "skipping, because clearOnAppUpdate = = $clearOnAppUpdate & forceClear = false.",
            )
            return
        }
        Logger2.logInfo("AppkitWidgetHandler initialize [preInitializationCleanup]: started")
        val logTag = "AppkitWidgetHandler initialize [preInitializationCleanup]"
        // The stored version from the previous run, or 0 when storage is null.
        val oldAppVersion = storage?.let { appRepository ->
            withContext(Dispatchers.IO) {
                PreviousWidgetsHandlerVersionLoader(appRepository.storage).load()
            }
        } ?: 0L
        // The installed package's versionCode, read through PackageManager with no extra flags.
        val currentAppVersion = application.packageManager.getPackageInfo(
            application.packageName,
            0,
        ).longVersionCode
        if (clearOnAppUpdate) {
            clearWidgetsIfAppUpdated(oldAppVersion, currentAppVersion)
        }

        // Worked case: stored 0, installed 42 clears the widgets and saves 42; on the next start
        // 42 is not below 42, so nothing is cleared or saved.
        if (oldAppVersion < currentAppVersion) {
            Logger2.logInfo("$logTag: app version changed. Updating app version.")
            storage?.let { appRepository ->
                withContext(Dispatchers.IO) {
                    SetPreviousVersionJob(
                        storage = appRepository.storage,
                        version = currentAppVersion,
                    ).run()
                }
            }
        }
        Logger2.logInfo("$logTag: finished")
    }

    private suspend fun clearWidgetsIfAppUpdated(
        oldAppVersion: Long,
        currentAppVersion: Long,
    ) {
        // Equal versions and a stored version above the installed one both leave widgets
        // untouched.
        if (oldAppVersion >= currentAppVersion) {
            Logger2.logInfo(
                "AppkitWidgetHandler initialize [clearWidgetsIfAppUpdated]: not " +
                    "clearing all widgets since clearOnAppUpdate is true & app versions did not " +
                    "change.",
            )
            return
        } else {
            val logTag = "AppkitWidgetHandler initialize [clearWidgetsIfAppUpdated]"
            // Returns the number of removed widgets, which is 0 when the repository is null or
            // removal fails.
            val removedWidgetsAmount = widgetRemoval.removeAllWidgetsFromHomeSetupOverride()
            Logger2.logInfo(
                "$logTag: clearing all widgets since clearOnAppUpdate is " +
                    "true & app oldVersion ($oldAppVersion) < currentVersion " +
                    "($currentAppVersion). Removed $removedWidgetsAmount widgets from home.",
            )
        }
    }

    /**
     * Lists the same four conditions isSetup checks, joined by ", "; returns an empty string when
     * all hold.
     */
    internal fun missingSetupReasons(): String {
        val missingComponents = mutableListOf<String>()

        if (widgetsRepository == null) {
            missingComponents.add(element = "widgetsRepository")
        }
        if (!isInitialWidgetsDbCollected) {
            missingComponents.add(element = "isInitialWidgetsDbCollected")
        }
        if (!isInitialized) {
            missingComponents.add(
                "isInitialized: client/appkit available widgets not initialized, " +
                    "need to call initialize() in onCreate of app before using widgets",
            )
        }
        if (AvailableWidgets.availableWidgets.value.isEmpty()) {
            missingComponents.add(
                "availableWidgets is empty, need to call & pass available widgets " +
                    "to initialize() in onCreate of app before using widgets",
            )
        }

        return missingComponents.joinToString(", ")
    }

    /**
     * The from tag names the caller in the log line written when any condition fails.
     */
    internal fun isSetup(from: String): Boolean {
        val isSetup = widgetsRepository != null &&
            isInitialWidgetsDbCollected &&
            isInitialized &&
            AvailableWidgets.availableWidgets.value.isNotEmpty()

        if (!isSetup) {
            Logger2.logInfo("AppkitWidgetHandler isSetup: false, Called from: $from, Missing: ${missingSetupReasons()}")
        }
        return isSetup
    }

    /** isSetup under the name AddWidgetsToHome calls. */
    internal fun isSetUp(from: String): Boolean = isSetup(from)

    /**
     * Groups the stores of available widgets and home widgets.
     */
    internal object WidgetStores {
        // Both entries point at the same singletons used directly elsewhere, so updates through
        // either are shared.
        val availableWidgetsStore = AvailableWidgets
        val homeWidgetsStore = HomeWidgets
    }

    /**
     * Factory methods for creating AvailableWidget instances
     */
    internal object WidgetFactory {

        internal fun createWidget(
            id: String,
            name: String,
            width: Int,
            height: Int,
            category: WidgetCategory,
            owner: WidgetOwner,
            previewConfig: PreviewWidgetConfig?,
        ): AvailableWidget {
            // Placement is always BOTH; callers choose only size, category, owner and preview.
            return AvailableWidget(
                id = id,
                name = name,
                width = width,
                height = height,
                placement = SupportedPlacement.BOTH,
                category = category,
                owner = owner,
                previewConfig = previewConfig,
            )
        }

        /** Creates a 1x1 custom widget with the given id */
        internal fun createCustomWidget(
            id: String,
            name: String,
            owner: WidgetOwner,
            previewConfig: PreviewWidgetConfig?,
        ): AvailableWidget {
            // Custom widgets are fixed at width 1 and height 1 with the CUSTOM category.
            return createWidget(
                id = id,
                name = name,
                width = 1,
                height = 1,
                category = WidgetCategory.CUSTOM,
                owner = owner,
                previewConfig = previewConfig,
            )
        }
    }

    internal object AvailableWidgets {

        val availableWidgets =
            MutableStateFlow<List<AvailableWidget>>(value = emptyList())

        internal fun findWidget(widgetId: String): AvailableWidget? {
            // Linear scan returning the first widget with a matching id, or null when none matches
            // or the list is empty.
            return availableWidgets.value.find { it.id == widgetId }
        }
    }

    internal object HomeWidgets {

        /**
         * Declared var, so the flow object itself can be replaced; holders of the old reference
         * would then stop seeing updates.
         */
        var homeWidgets = MutableStateFlow<List<HomeWidget>>(emptyList())
    }

    internal object WidgetRemoval {

        internal suspend fun removeUnavailableHomeWidgets(
            homeWidgets: List<HomeWidget>,
            onComplete: () -> Unit,
        ) {
            // Every exit from this function goes through this helper so onComplete runs once per
            // call.
            fun ignoreAndInvoke() {
                onComplete()
            }

            // The expression is true only when widgetsRepository is null.
            if (widgetsRepository?.let { false } ?: true) {
                Logger2.logInfo("AppkitWidgetHandler removeUnavailableWidgets: widgetsRepository is null")
                ignoreAndInvoke()
                return
            }

            // Remove duplicates from homeWidgets by widget id
            val distinctHomeWidgets = homeWidgets.distinctBy { it.id }

            // Empty after deduplication means the input list itself was empty.
            if (distinctHomeWidgets.isEmpty()) {
                Logger2.logInfo("AppkitWidgetHandler removeUnavailableWidgets: homeWidgets is empty")
                ignoreAndInvoke()
                return
            }

            // A set makes each membership test below constant time.
            val availableWidgetIds = AvailableWidgets.availableWidgets.value.map {
                it.id
            }.toSet()
            // Holds widget ids, not positions: each distinct home widget id absent from the
            // available ids.
            val positionsToDeleteWidgets = distinctHomeWidgets.map {
                it.id
            }.filter { homeWidgetId ->
                homeWidgetId !in availableWidgetIds
            }

            if (positionsToDeleteWidgets.isEmpty()) {
                return ignoreAndInvoke()
            } else {
                // Each id has its own try block, so a failure on one id is logged and the
                // remaining ids are still processed.
                positionsToDeleteWidgets.forEach { widgetIdToRemove ->
                    try {
                        // Stays null if the repository became null since the check above.
                        val numberOfAffectedRows = widgetsRepository?.let { repository ->
                            withContext(Dispatchers.IO) {
                                repository.removeWidget(
                                    widgetIdToRemove = widgetIdToRemove,
                                )
                            }
                        }
                        Logger2.logInfo(
                            "AppkitWidgetHandler removing unavailable widget " +
                                "from home screen, id = $widgetIdToRemove, removed " +
                                "$numberOfAffectedRows instances",
                        )
                        // Reads the flow again, not the parameter, and keeps every instance with
                        // this id, including duplicates dropped by distinctBy, so the cells of all
                        // its positions are freed.
                        HomeWidgets.homeWidgets.value.filter { widget ->
                            widget.id == widgetIdToRemove
                        }.takeIf { it.isNotEmpty() }?.let { homeWidgetList ->
                            val removedWidgetsPositions = widgetPositions(ArrayList(homeWidgetList))
                            removedWidgetsPositions.forEach { widgetPosition ->
                                occupiedCellsHandler.removeOccupiedCells(widgetPosition)
                            }
                        }
                    } catch (exception: Exception) {
                        // The message lists unmet setup conditions to show what state the handler
                        // was in when removal threw.
                        val newExceptionMessage = "AppkitWidgetHandler Error removing all widgets by id: " +
                            "Missing = ${missingSetupReasons()}"

                        Logger2.logException(
                            exception,
                            newExceptionMessage,
                        )
                    }
                }
            }
            ignoreAndInvoke()
            return
        }
    }
}
