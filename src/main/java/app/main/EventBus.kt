/*
 * Holds process-wide UI state in one object as plain vars, StateFlows and SharedFlows that screens
 * read and write directly. Many flows keep a private MutableStateFlow behind a read-only view, but
 * several public ones are MutableStateFlow, so any caller can set them. Inbox and panel screen
 * states are kept both as a var and as a flow, updated from coroutines on ioScope. busEvents and
 * backFromInboxTriggers carry one-off events rather than state.
 */
package app.main

import app.events.BusEvent
import app.media.ForwardedMedia
import app.navigation.Route
import app.search.SearchInputSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import platform.builders.AppColors
import kotlin.random.Random

object EventBus {
        var inboxScreenState: ActivationState = ActivationState.INACTIVE
        /**
         * replay = 1 lets a collector that subscribes late receive the latest screen state at
         * once.
         */
        val inboxScreenStateEvents: MutableSharedFlow<ActivationState> = MutableSharedFlow(replay = 1)
        val inboxScreenStateEventsFlow: SharedFlow<ActivationState> = this.inboxScreenStateEvents.asSharedFlow()

        var slidingPanelScreenState: ActivationState = ActivationState.INACTIVE
        private val slidingPanelScreenStateFlow: MutableStateFlow<ActivationState> = MutableStateFlow(ActivationState.INACTIVE)
        val slidingPanelScreenStateReadOnly: StateFlow<ActivationState> = this.slidingPanelScreenStateFlow

        private val unreadCountState = MutableStateFlow(0)
        val unreadCount: StateFlow<Int> = this.unreadCountState

        /**
         * With no replay and no buffer, an emit with no collectors is dropped. With collectors,
         * emit suspends until each one has taken the value.
         */
        val backFromInboxTriggers: MutableSharedFlow<Int> = MutableSharedFlow()
        val backFromInboxTriggerFlow: SharedFlow<Int> = this.backFromInboxTriggers.asSharedFlow()

        private val backgroundColorState = MutableStateFlow(AppColors(AppColors.defaultBackground))
        val backgroundColor: StateFlow<AppColors> = this.backgroundColorState

        var inboxTitle = "Inbox"
        private val titleState = MutableStateFlow<String?>(null)
        val titleFlow: MutableStateFlow<String?> = this.titleState
        var homeSearchMode: SearchInputSource = SearchInputSource.HOME_SEARCH_BAR_VOICE
        private val selectedItemIdState = MutableStateFlow<Int?>(null)
        val selectedItemId: MutableStateFlow<Int?> = this.selectedItemIdState
        private val anchorIndexState = MutableStateFlow<Int?>(null)
        val anchorIndex: MutableStateFlow<Int?> = this.anchorIndexState
        private val focusIndexState = MutableStateFlow<Int?>(null)
        val focusIndex: MutableStateFlow<Int?> = this.focusIndexState
        private val scrollPositionState = MutableStateFlow<Int?>(null)
        val scrollPosition: MutableStateFlow<Int?> = this.scrollPositionState
        private val scrollOffsetState = MutableStateFlow<Int?>(null)
        val scrollOffset: MutableStateFlow<Int?> = this.scrollOffsetState

        val inboxLoadingState = MutableStateFlow(false)
        val inboxLoading: StateFlow<Boolean> = this.inboxLoadingState
        val searchActiveState = MutableStateFlow(false)
        val searchActive: StateFlow<Boolean> = this.searchActiveState
        val sidebarOpenState = MutableStateFlow(false)
        val sidebarOpen: StateFlow<Boolean> = this.sidebarOpenState
        val syncingState = MutableStateFlow(false)
        val syncing: StateFlow<Boolean> = this.syncingState
        val refreshingState = MutableStateFlow(false)
        val refreshing: StateFlow<Boolean> = this.refreshingState
        /** Raised when a rewarded or interstitial ad earns the ad-free reward. */
        val rewardEarned = MutableStateFlow(false)

        private val selectedConversationState = MutableStateFlow<ForwardedMedia?>(null)
        val selectedConversation: StateFlow<ForwardedMedia?> = this.selectedConversationState
        val deleteDialogState = MutableStateFlow<Boolean?>(null)
        val deleteDialogVisible: StateFlow<Boolean?> = this.deleteDialogState
        private val inboxVisibleState = MutableStateFlow(true)
        val inboxVisible: StateFlow<Boolean> = this.inboxVisibleState
        private val composeCountState = MutableStateFlow(null as Int?)
        val composeCount: MutableStateFlow<Int?> = this.composeCountState
        private val archiveModeState = MutableStateFlow(false)
        val archiveMode: StateFlow<Boolean> = this.archiveModeState
        // Whether the inbox shows its rating button; nothing sets it yet.
        val uiShowRatingButton = MutableStateFlow(false)
        var defaultAddress: String = Route.Inbox.route
        /**
         * Scope for the coroutines launched by updateInboxScreenState and
         * updateSlidingDownPanelScreenState.
         */
        val ioScope = CoroutineScope(Dispatchers.IO)

        /**
         * StateFlow ignores a value equal to the current one, so a random Int makes collectors see
         * a change on nearly every call. Only a repeat of the same Int, one chance in 2^32, is
         * swallowed.
         */
        fun refreshScrollOffset() {
            this.scrollOffsetState.value = Random.nextInt()
        }

        /** Events for whoever collects busEvents. */
        val busEvents = MutableSharedFlow<BusEvent>(extraBufferCapacity = 8)

        fun post(event: BusEvent) {
            // tryEmit never suspends. If a collector falls 8 events behind, it returns false and
            // the event is lost. With no collectors the event is dropped, since there is no
            // replay. The result is ignored.
            busEvents.tryEmit(event)
        }

        /** Asks for a fresh sync of the inbox, as MainActivity.onResume does. */
        fun refresh() {
            syncingState.value = true
        }

        /**
         * Resets the selection, focus, scroll and compose-count flows to null.
         * selectedConversation, deleteDialogState and the background colour stay as they are.
         */
        fun clearSelection() {
            this.anchorIndexState.value = null
            this.selectedItemIdState.value = null
            this.scrollOffsetState.value = null
            this.scrollPositionState.value = null
            this.focusIndexState.value = null
            this.composeCountState.value = null
        }

        fun setSelectedConversation(conversation: ForwardedMedia?) {
            this.selectedConversationState.value = conversation
            // The background follows the selection: null gives noMediaBackground, and any
            // conversation gives mediaBackground.
            if (conversation == null) {
                this.updateBackgroundColor(AppColors.noMediaBackground)
            } else {
                this.updateBackgroundColor(AppColors.mediaBackground)
            }
        }

        fun setInboxVisible(visible: Boolean) {
            this.inboxVisibleState.value = visible
        }

        fun updateInboxScreenState(screenState: ActivationState) {
            // The emit runs first and the var is set afterwards, both in a coroutine on ioScope.
            // Code reading inboxScreenState right after this call may still see the old state.
            this.ioScope.launch {
                this@EventBus.inboxScreenStateEvents.emit(screenState)
                this@EventBus.inboxScreenState = screenState
            }

            // Runs on the calling thread without waiting for the coroutine above, clearing the
            // delete dialog state on every screen-state change.
            this.deleteDialogState.value = null
        }

        fun updateSlidingDownPanelScreenState(screenState: ActivationState) {
            // Both writes happen on ioScope, so the StateFlow and the var may change only after
            // this call returns.
            this.ioScope.launch {
                this@EventBus.slidingPanelScreenStateFlow.value = screenState
                this@EventBus.slidingPanelScreenState = screenState
            }
        }

        fun updateBackgroundColor(color: Long) {
            this.backgroundColorState.value = AppColors(color)
        }
    }
