/*
 * Defines the app's catalogue of analytics events inside one singleton. Events with no per-call
 * data are TrackingEvent values built once. Events that need a caller's source string or parameter
 * map are singleton objects implementing a Kotlin function type, and each invoke builds a new
 * TrackingEvent. Every construction passes the same six arguments in the same order: event name,
 * EventType2 category, LogLevel, ActivityLevel, a source string or null, and a HashMap of
 * parameters or null. Nested objects group events by screen or feature, and the factory properties
 * give callers one place to reach both kinds.
 */
package tracking

import java.util.HashMap

/**
 * As a Kotlin object, its property initialisers run once, when the object is first accessed. Each
 * constant event is therefore a single shared instance, and reading appOpen twice yields the same
 * TrackingEvent. Each nested object initialises on its own, the first time it is used.
 */
object AnalyticsEvents {
    /**
     * A factory property holds the factory object itself, not an event. Calling it like a function
     * builds the event: attachmentAddedFactory("chat", hashMapOf("type" to "image")) returns a new
     * attachment_added event with source chat and that map as params.
     */
    val attachmentAddedFactory = AttachmentAddedFactory
    /**
     * Constant events either put a fixed screen string such as chat or inbox in the source slot or
     * leave it null. They always leave params null, because they are built once and cannot carry
     * per-call data.
     */
    val attachmentRemoved = TrackingEvent("attachment_removed", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat", null)
    val attachmentsPanelOpened = TrackingEvent("attachments_panel_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat", null)
    val attachmentsPanelOptionOpenedFactory = AttachmentsPanelOptionOpenedFactory
    val callClickedFactory = CallClickedFactory
    /**
     * A Click event with no source.
     */
    val contactScreenOpened = TrackingEvent("contact_screen_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val contactUsButtonClickedFactory = ContactUsButtonClickedFactory
    val exceptionFactory = ExceptionFactory
    val faqButtonClickedFactory = FaqButtonClickedFactory
    val firstOpenFactory = FirstOpenFactory
    /**
     * A System event at Passive level with neither source nor params. noVoiceSearchSupport below
     * has the same shape.
     */
    val firebasePseudoIdSet = TrackingEvent("firebase_pseudo_id_set", EventType2.System, LogLevel.Info, ActivityLevel.Passive, null, null)
    val fromIntentFactory = FromIntentFactory
    /**
     * appOpen is an Impression at Passive level with no source. It is separate from
     * FirstOpenFactory, which carries a params map.
     */
    val appOpen = TrackingEvent("app_open", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, null, null)
    val inboxDeleteThread = TrackingEvent("inbox_delete_thread", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    val inboxMarkUnreadClicked = TrackingEvent("inbox_mark_unread_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    val inboxPinThreads = TrackingEvent("inbox_pin_threads", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    val inboxSearchClosed = TrackingEvent("inbox_search_closed", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    val inboxSearchOpened = TrackingEvent("inbox_search_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    val inboxComposeOpened = TrackingEvent("inbox_compose_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    /**
     * Unlike the other inbox constants around it, this one is typed Impression rather than Click,
     * while still using ActivityLevel.Active.
     */
    val inboxRefresh = TrackingEvent("inbox_refresh", EventType2.Impression, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    /**
     * Leaves the source null, although its neighbours put inbox in that slot.
     */
    val inboxLongPressMenuOpened = TrackingEvent("inbox_long_press_menu_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val readPhoneNumbersFailFactory = ReadPhoneNumbersFailFactory
    /**
     * The local database sync events come in three shapes. "Initiated" is this constant Push
     * event. Failed is a factory that takes a source and logs at Error. Completed is a factory
     * that takes only a params map and has a null source.
     */
    val localdbSyncInitiated = TrackingEvent("localdb_sync_initiated", EventType2.Push, LogLevel.Info, ActivityLevel.Passive, null, null)
    val localdbSyncFailedFactory = LocaldbSyncFailedFactory
    val localdbSyncCompletedFactory = LocaldbSyncCompletedFactory
    /**
     * The cancel and confirm delete events are two separate constants with identical settings;
     * only the name tells them apart.
     */
    val messageDeleteCancelClicked = TrackingEvent("message_delete_cancel_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val messageDeleteConfirmClicked = TrackingEvent("message_delete_confirm_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val messageDeliveryStatusFactory = MessageDeliveryStatusFactory
    val messageForwardClickedFactory = MessageForwardClickedFactory
    /**
     * Uses a fixed chat source, unlike messageLongClicked, which leaves the source null.
     */
    val messageJumpToLatest = TrackingEvent("message_jump_to_latest", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat", null)
    val messageLongClicked = TrackingEvent("message_long_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val messageActionMenuOptionClickedFactory = MessageActionMenuOptionClickedFactory
    val messageReceivedFactory = MessageReceivedFactory
    val messageSaveClickedFactory = MessageSaveClickedFactory
    val messageSendClickedFactory = MessageSendClickedFactory
    val messageSentStatusFactory = MessageSentStatusFactory
    val messageShareClickedFactory = MessageShareClickedFactory
    val messageThreadOpenedFactory = MessageThreadOpenedFactory
    /**
     * Shares Click, Active and the fixed chat source with attachmentRemoved and
     * attachmentsPanelOpened.
     */
    val newThreadStarted = TrackingEvent("new_thread_started", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat", null)
    val noVoiceSearchSupport = TrackingEvent("no_voice_search_support", EventType2.System, LogLevel.Info, ActivityLevel.Passive, null, null)
    /**
     * A constant Click with no source. The matching push-side event is NotificationPushedFactory,
     * which takes a source.
     */
    val notificationClicked = TrackingEvent("notification_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val notificationPermissionStatusFactory = NotificationPermissionStatusFactory
    val notificationPushedFactory = NotificationPushedFactory
    val privacyPolicyClickedFactory = PrivacyPolicyClickedFactory
    val reactedToMessageFactory = ReactedToMessageFactory
    val screenImpressionFactory = ScreenImpressionFactory
    val smsComposerOpened = TrackingEvent("sms_composer_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    /**
     * A Push event at Passive level with no source, like localdbSyncInitiated.
     */
    val smsDefaultNotificationSent = TrackingEvent("sms_default_notification_sent", EventType2.Push, LogLevel.Info, ActivityLevel.Passive, null, null)
    val smsPermissionStateCheckFactory = SmsPermissionStateCheckFactory
    val smsPermissionStateChangedFactory = SmsPermissionStateChangedFactory
    val termsClickedFactory = TermsClickedFactory
    val trashButtonClickedFactory = TrashButtonClickedFactory
    /**
     * The three widget events share one shape (Click, Info, Active, no source, no params) and
     * differ only in name.
     */
    val widgetMessagesClicked = TrackingEvent("widget_messages_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val widgetVoiceClicked = TrackingEvent("widget_voice_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    val widgetWebClicked = TrackingEvent("widget_web_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)

    /**
     * Groups the chat-info screen's events. Every one is a Click at Info level and Active. All
     * except topicThreadClicked put chat_info in the source slot.
     */
    object ChatInfoEvents {
        val composeContactInContactsApp = TrackingEvent("compose_contact_in_contacts_app", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        val messageButtonClicked = TrackingEvent("message_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        val openContactInContactsApp = TrackingEvent("open_contact_in_contacts_app", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        val openedChatInfo = TrackingEvent("opened_chat_info", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        // Sits in ChatInfoEvents but puts inbox, not chat_info, in the source slot.
        val topicThreadClicked = TrackingEvent("topic_thread_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "inbox", null)
        val updateContactName = TrackingEvent("update_contact_name", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        val updateGroupName = TrackingEvent("update_group_name", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
        val updateGroupPicture = TrackingEvent("update_group_picture", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
    }

    /**
     * Groups inbox events. The two constants are first_item_shown and positive_feedback, and the
     * three factories take a source, a source plus a map, or only a map.
     */
    object InboxEvents {
        val firstItemShown = TrackingEvent("first_item_shown", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, "inbox", null)
        val inboxNavItemClickedFactory = InboxNavItemClickedFactory
        val inboxTabClickedFactory = InboxTabClickedFactory
        val negativeFeedbackFactory = NegativeFeedbackFactory
        /**
         * Typed System and Active. Its counterpart NegativeFeedbackFactory carries a params map
         * and sets the same inbox source itself.
         */
        val positiveFeedback = TrackingEvent("positive_feedback", EventType2.System, LogLevel.Info, ActivityLevel.Active, "inbox", null)
    }

    /**
     * Groups app-info and settings events. Every constant here has a null source. Only the two
     * factories accept per-call data: a source for the info button, and a params map for the
     * second uninstall click.
     */
    object AppInfoEvents {
        val appInfoButtonClickedFactory = AppInfoButtonClickedFactory
        val moreSettingsButtonClicked = TrackingEvent("more_settings_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
        val openSystemSettingClickedSetting = TrackingEvent("open_system_setting_clicked_setting", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
        val switchDefaultHomeAppButtonClicked = TrackingEvent("switch_default_home_app_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
        val uninstallAppButtonClickedSettingSecondFactory = UninstallAppButtonClickedSettingSecondFactory
        /**
         * Kept apart from the second-uninstall factory above: this one is a constant with no
         * params, while that one requires a map.
         */
        val uninstallAppButtonClicked = TrackingEvent("uninstall_app_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    }

    /**
     * Holds a single constant Click event with no source.
     */
    object HomeMenuEvents {
        val openHomeMenu = TrackingEvent("open_home_menu", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, null)
    }

    /**
     * Exposes only the notification action factory, which fixes its own source and takes just a
     * params map.
     */
    object NotificationActionEvents {
        val notificationActionFactory = NotificationActionFactory
    }

    /**
     * Groups onboarding walkthrough events. walkthroughCompleted is the only constant here. The
     * four factories each take just a source and build Click events at Active level.
     */
    object WalkthroughEvents {
        val launcherDefaultButtonClickedFactory = LauncherDefaultButtonClickedFactory
        val skipClickedFactory = SkipClickedFactory
        val walkthroughBackFromSystemDialogFactory = WalkthroughBackFromSystemDialogFactory
        val walkthroughButtonClickedFactory = WalkthroughButtonClickedFactory
        /**
         * An Impression at Passive level, not a Click like the walkthrough factories' events.
         */
        val walkthroughCompleted = TrackingEvent("walkthrough_completed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, null, null)
    }

    /**
     * openChatInfo differs from ChatInfoEvents.openedChatInfo only in its event name. Type, levels
     * and the chat_info source are the same, so callers choose by the name they want recorded.
     */
    object OpenChatInfoEvents {
        val openChatInfo = TrackingEvent("open_chat_info", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "chat_info", null)
    }

    /**
     * Groups advertising events. Its factories are declared inside this object, so outside code
     * names them as AnalyticsEvents.AppLovinAdEvents plus the object name, while the other
     * factories are direct members of AnalyticsEvents. Most ad factories take a source and a
     * HashMap that the caller must fill before invoking.
     */
    object AppLovinAdEvents {
        val briefNotificationPushed = TrackingEvent("brief_notification_pushed", EventType2.Push, LogLevel.Info, ActivityLevel.Passive, null, null)
        /**
         * Uses the fixed interstitial source, like showInterstitial and showInterstitialTimeout
         * below.
         */
        val homeButtonClickedDuringInterstitial = TrackingEvent("home_button_clicked_during_interstitial", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "interstitial", null)
        val inboxAdsFreeRewardedPromptDismissedFactory = InboxAdsFreeRewardedPromptDismissedFactory
        val inboxNativeAdRequestedFactory = InboxNativeAdRequestedFactory
        val inboxWatchRewardAdButtonClickedFactory = InboxWatchRewardAdButtonClickedFactory
        val interstitialAdClickedFactory = InterstitialAdClickedFactory
        val interstitialAdDisplayFailFactory = InterstitialAdDisplayFailFactory
        val interstitialAdDisplayedFactory = InterstitialAdDisplayedFactory
        val interstitialAdHiddenFactory = InterstitialAdHiddenFactory
        val interstitialAdLoadedFactory = InterstitialAdLoadedFactory
        val interstitialAdLoadFailedFactory = InterstitialAdLoadFailedFactory
        val interstitialAdPaidFactory = InterstitialAdPaidFactory
        val interstitialAdSlotOpportunityFactory = InterstitialAdSlotOpportunityFactory
        val longKeywordSkipFactory = LongKeywordSkipFactory
        val nativeAdClickedFactory = NativeAdClickedFactory
        val nativeAdImpressionFactory = NativeAdImpressionFactory
        val nativeAdLoadedFactory = NativeAdLoadedFactory
        val nativeAdListViewLongPressClickedFactory = NativeAdLongPressClickedFactory
        val nativeAdLoadingFailedFactory = NativeAdLoadingFailedFactory
        val nativeAdSlotOpportunityFactory = NativeAdSlotOpportunityFactory
        val noAdsButtonClickedFactory = NoAdsButtonClickedFactory
        val pubidSetFactory = PubidSetFactory
        val revenuePaidFactory = RevenuePaidFactory
        val rewardedAdClickedFactory = RewardedAdClickedFactory
        val rewardedAdDisplayedFactory = RewardedAdDisplayedFactory
        val rewardedAdDisplayFailFactory = RewardedAdDisplayFailFactory
        val rewardedAdHiddenFactory = RewardedAdHiddenFactory
        val rewardedAdLoadedFactory = RewardedAdLoadedFactory
        val rewardedAdLoadFailedFactory = RewardedAdLoadFailedFactory
        val rewardedAdPaidFactory = RewardedAdPaidFactory
        val rewardedAdUserRewardedFactory = RewardedAdUserRewardedFactory
        val showInterstitial = TrackingEvent("show_interstitial", EventType2.Click, LogLevel.Info, ActivityLevel.Active, "interstitial", null)
        /**
         * EventType2.Error appears only here, and it is paired with LogLevel.Info, so the event
         * category and the log level are set independently of each other.
         */
        val showInterstitialTimeout = TrackingEvent("show_interstitial_timeout", EventType2.Error, LogLevel.Info, ActivityLevel.Passive, "interstitial", null)

        /**
         * By implementing the function type (String, HashMap) -> TrackingEvent, the object can be
         * stored in a property and called with parentheses. Most factories in this group, this one
         * included, prefix the event name with applovin_.
         */
        object InterstitialAdPaidFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            // params reaches TrackingEvent as the caller's own map object; no copy is made here.
            // An empty map still gives a non-null params.
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_paid", EventType2.System, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Same shape as InterstitialAdPaidFactory, with System type and Passive level. Only the
         * event name differs.
         */
        object RewardedAdPaidFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_paid", EventType2.System, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Takes only a source, so params is always null. It is Active, unlike the Passive load and
         * display ad events.
         */
        object InboxNativeAdRequestedFactory : (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent("inbox_native_ad_requested", EventType2.Impression, LogLevel.Info, ActivityLevel.Active, source, null)
            }
        }

        /**
         * Unlike the two ad-paid factories, which are System events, revenue paid is typed
         * Impression.
         */
        object RevenuePaidFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_revenue_paid", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object NativeAdImpressionFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_native_ad_impression", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Has no applovin_ prefix, like interstitial_ad_slot_opportunity. A search on that prefix
         * therefore misses both slot-opportunity events.
         */
        object NativeAdSlotOpportunityFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("native_ad_slot_opportunity", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * The only native-ad factory taking a map that uses ActivityLevel.Active. Impression,
         * loaded and loading-failed are Passive.
         */
        object NativeAdClickedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_native_ad_clicked", EventType2.Impression, LogLevel.Info, ActivityLevel.Active, source, params)
            }
        }

        object NativeAdLoadedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_native_ad_loaded", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * A load failure is still recorded as an Impression at LogLevel.Info. In this object only
         * read_phone_numbers_fail, localdb_sync_failed and exception log at LogLevel.Error.
         */
        object NativeAdLoadingFailedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_native_ad_loading_failed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * The rewarded factories from loaded through user_rewarded all share Impression, Info and
         * Passive and differ only by name. A call site switching between them changes only which
         * object it invokes.
         */
        object RewardedAdLoadedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_loaded", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object RewardedAdLoadFailedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_load_failed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object RewardedAdDisplayedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_displayed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object RewardedAdDisplayFailFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_display_fail", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Recorded as Passive, unlike NativeAdClickedFactory, which marks its click Active.
         */
        object RewardedAdClickedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_clicked", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object RewardedAdHiddenFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_hidden", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Takes the same source-plus-map pair as the other rewarded events. The caller decides
         * which details the map holds.
         */
        object RewardedAdUserRewardedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_rewarded_ad_user_rewarded", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Mirrors NativeAdSlotOpportunityFactory for interstitials, with the same type and levels
         * and no applovin_ prefix.
         */
        object InterstitialAdSlotOpportunityFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("interstitial_ad_slot_opportunity", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * The interstitial lifecycle factories from loaded through hidden all share Impression,
         * Info and Passive. They differ from their rewarded counterparts only by the interstitial
         * in the name.
         */
        object InterstitialAdLoadedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_loaded", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object InterstitialAdLoadFailedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_load_failed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object InterstitialAdDisplayedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_displayed", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object InterstitialAdDisplayFailFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_display_fail", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Passive like RewardedAdClickedFactory, so both full-screen ad clicks differ from the
         * Active native ad click.
         */
        object InterstitialAdClickedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_clicked", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        object InterstitialAdHiddenFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
            override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
                return TrackingEvent("applovin_interstitial_ad_hidden", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
            }
        }

        /**
         * Reached through the property nativeAdListViewLongPressClickedFactory. The event name
         * follows this object's name, not that property's. It takes only a source, and is
         * Impression typed but Active.
         */
        object NativeAdLongPressClickedFactory : (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent("native_ad_long_press_clicked", EventType2.Impression, LogLevel.Info, ActivityLevel.Active, source, null)
            }
        }

        /**
         * Of the ad factories, this and the watch-reward button factory are the only Click events.
         */
        object NoAdsButtonClickedFactory : (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent("no_ads_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
            }
        }

        /**
         * Takes a source only, so params is null. The caller picks which screen string to record.
         */
        object InboxWatchRewardAdButtonClickedFactory : (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent(
                    "inbox_watch_reward_ad_button_clicked",
                    EventType2.Click,
                    LogLevel.Info,
                    ActivityLevel.Active,
                    source,
                    null
                )
            }
        }

        /**
         * Takes only a map and has no source. Its signature accepts any Map even though the body
         * needs a HashMap.
         */
        object PubidSetFactory : (Map<String, Any?>) -> TrackingEvent {
            override fun invoke(params: Map<String, Any?>): TrackingEvent {
                // The cast succeeds for a HashMap or a subclass such as the LinkedHashMap that
                // mutableMapOf returns. Any other Map implementation throws ClassCastException
                // here, before any event exists.
                return TrackingEvent("pubid_set", EventType2.System, LogLevel.Info, ActivityLevel.Passive, null, params as HashMap<String, Any?>)
            }
        }

        /**
         * This is the only factory using EventType2.Record. The params are copied into a HashMap,
         * so any map implementation is accepted.
         */
        object LongKeywordSkipFactory : (String, Map<String, Any?>) -> TrackingEvent {
            /**
             * Because HashMap(params) makes a fresh map, later edits to the caller's map do not
             * reach this event. An empty input gives an empty, non-null params.
             */
            override fun invoke(source: String, params: Map<String, Any?>): TrackingEvent {
                return TrackingEvent("long_keyword_skip", EventType2.Record, LogLevel.Info, ActivityLevel.Active, source, HashMap(params))
            }
        }

        /**
         * An Impression at Passive level with null params, even though the name describes a user
         * dismissal.
         */
        object InboxAdsFreeRewardedPromptDismissedFactory : (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent(
                    "inbox_ads_free_rewarded_prompt_dismissed",
                    EventType2.Impression,
                    LogLevel.Info,
                    ActivityLevel.Passive,
                    source,
                    null
                )
            }
        }
    }

    /**
     * One of three events logged at LogLevel.Error. It takes only the source that reports the
     * failure.
     */
    object ReadPhoneNumbersFailFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("read_phone_numbers_fail", EventType2.System, LogLevel.Error, ActivityLevel.Passive, source, null)
        }
    }

    /**
     * Sets no source, and casts params like PubidSetFactory. A non-HashMap argument throws
     * ClassCastException instead of producing an event.
     */
    object LocaldbSyncCompletedFactory : (Map<String, Any?>) -> TrackingEvent {
        override fun invoke(params: Map<String, Any?>): TrackingEvent {
            return TrackingEvent("localdb_sync_completed", EventType2.Push, LogLevel.Info, ActivityLevel.Passive, null, params as HashMap<String, Any?>)
        }
    }

    /**
     * Logs at Error with a source but no params, so any failure details must be carried by the
     * source string.
     */
    object LocaldbSyncFailedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("localdb_sync_failed", EventType2.System, LogLevel.Error, ActivityLevel.Passive, source, null)
        }
    }

    /**
     * An Impression at Passive level carrying the caller's map, so a received message is recorded
     * without counting as user activity.
     */
    object MessageReceivedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_received", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params)
        }
    }

    /**
     * This factory and the FAQ factory below differ only in the event name. Both take just a
     * source.
     */
    object ContactUsButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("contact_us_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object FaqButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("faq_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * A Click at Active level that carries a params map, like MessageSendClickedFactory below.
     */
    object MessageThreadOpenedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_thread_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, params)
        }
    }

    object MessageSendClickedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_send_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, params)
        }
    }

    /**
     * Forward, save and share share one shape: a source, no params, Click and Active. Only the
     * name differs.
     */
    object MessageForwardClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("message_forward_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object MessageSaveClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("message_save_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object MessageShareClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("message_share_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * The sent-status and delivery-status events are System at Passive level and carry the
     * caller's map, so status details travel in params, not in the name.
     */
    object MessageSentStatusFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_sent_status", EventType2.System, LogLevel.Info, ActivityLevel.Passive, source, params)
        }
    }

    object MessageDeliveryStatusFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_delivery_status", EventType2.System, LogLevel.Info, ActivityLevel.Passive, source, params)
        }
    }

    /**
     * Carries a params map and a caller-chosen source, while the matching attachmentRemoved
     * constant has a fixed chat source and no params.
     */
    object AttachmentAddedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("attachment_added", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, params)
        }
    }

    object CallClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("call_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * An Impression at Passive level with only a source, so nothing about the intent itself is
     * recorded beyond that string.
     */
    object FromIntentFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("from_intent", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, null)
        }
    }

    /**
     * Sets no source and casts params. A map from hashMapOf passes, and other Map implementations
     * throw ClassCastException.
     */
    object FirstOpenFactory : (Map<String, Any?>) -> TrackingEvent {
        override fun invoke(params: Map<String, Any?>): TrackingEvent {
            return TrackingEvent("first_open", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, null, params as HashMap<String, Any?>)
        }
    }

    /**
     * Example: ExceptionFactory("sync", hashMapOf("message" to "timeout")) gives an exception
     * event with System type, LogLevel.Error, Passive level, source sync and that same map as
     * params. A non-HashMap map fails the cast instead.
     */
    object ExceptionFactory : (String, Map<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: Map<String, Any?>): TrackingEvent {
            return TrackingEvent("exception", EventType2.System, LogLevel.Error, ActivityLevel.Passive, source, params as HashMap<String, Any?>)
        }
    }

    object AttachmentsPanelOptionOpenedFactory : (String) -> TrackingEvent {
        /**
         * The parameter is named eventSource instead of source. Positional calls through the
         * function type are unaffected.
         */
        override fun invoke(eventSource: String): TrackingEvent {
            return TrackingEvent("attachments_panel_option_opened", EventType2.Click, LogLevel.Info, ActivityLevel.Active, eventSource, null)
        }
    }

    /**
     * Carries a params map with the source, like AttachmentAddedFactory.
     */
    object ReactedToMessageFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("reacted_to_message", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, params)
        }
    }

    object TrashButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("trash_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * The privacy-policy and terms factories differ only in name. Both are source-only Clicks.
     */
    object PrivacyPolicyClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("privacy_policy_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object TermsClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("terms_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * Takes only a HashMap, so no cast is needed and the source is always null.
     */
    object MessageActionMenuOptionClickedFactory : (HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("message_action_menu_option_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, params)
        }
    }

    /**
     * Declared to take any Map but casts it to HashMap. The same cast appears in
     * SmsPermissionStateCheckFactory below.
     */
    object NotificationPermissionStatusFactory : (String, Map<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: Map<String, Any?>): TrackingEvent {
            return TrackingEvent(
                "notification_permission_status",
                EventType2.Impression,
                LogLevel.Info,
                ActivityLevel.Passive,
                source,
                params as HashMap<String, Any?>
            )
        }
    }

    object SmsPermissionStateCheckFactory : (String, Map<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: Map<String, Any?>): TrackingEvent {
            return TrackingEvent("sms_permission_state_check", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, params as HashMap<String, Any?>)
        }
    }

    /**
     * The only factory that lets the caller choose the ActivityLevel. For example, invoking it
     * with ActivityLevel.Active records the permission change as Active, and with Passive as
     * Passive, while type and log level stay fixed. Its map parameter is named data, and it is
     * cast to HashMap like the others.
     */
    object SmsPermissionStateChangedFactory : (String, ActivityLevel, Map<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, activityLevel: ActivityLevel, data: Map<String, Any?>): TrackingEvent {
            return TrackingEvent("sms_permission_state_changed", EventType2.Impression, LogLevel.Info, activityLevel, source, data as HashMap<String, Any?>)
        }
    }

    /**
     * An Impression at Passive level that takes only a source, so the screen is identified solely
     * by that string.
     */
    object ScreenImpressionFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("screen_impression", EventType2.Impression, LogLevel.Info, ActivityLevel.Passive, source, null)
        }
    }

    /**
     * The factory counterpart to the AppInfoEvents constants, and the only one of them that takes
     * a source.
     */
    object AppInfoButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("app_info_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * Takes only a HashMap with no source, like MessageActionMenuOptionClickedFactory.
     */
    object UninstallAppButtonClickedSettingSecondFactory : (HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("uninstall_app_button_clicked_setting_second", EventType2.Click, LogLevel.Info, ActivityLevel.Active, null, params)
        }
    }

    /**
     * Always writes system_notification_panel as the source, so callers supply only the params
     * map.
     */
    object NotificationActionFactory : (HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent(
                "notification_action",
                EventType2.Click,
                LogLevel.Info,
                ActivityLevel.Active,
                "system_notification_panel",
                params
            )
        }
    }

    /**
     * The four walkthrough-related factories from here through walkthrough_back_from_system_dialog
     * share one shape: source only, Click, Active.
     */
    object LauncherDefaultButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("launcher_default_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object SkipClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("skip_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object WalkthroughButtonClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("walkthrough_button_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    object WalkthroughBackFromSystemDialogFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("walkthrough_back_from_system_dialog", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * A Push at Passive level with a caller-given source, while notificationClicked is a constant
     * with no source.
     */
    object NotificationPushedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("notification_pushed", EventType2.Push, LogLevel.Info, ActivityLevel.Passive, source, null)
        }
    }

    object InboxNavItemClickedFactory : (String) -> TrackingEvent {
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent("inbox_nav_item_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, null)
        }
    }

    /**
     * Unlike InboxNavItemClickedFactory, which takes only a source, this factory also carries a
     * params map.
     */
    object InboxTabClickedFactory : (String, HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(source: String, params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("inbox_tab_clicked", EventType2.Click, LogLevel.Info, ActivityLevel.Active, source, params)
        }
    }

    /**
     * Always uses inbox as the source and takes only a map. It is a System event at Active level,
     * matching the positiveFeedback constant apart from its params.
     */
    object NegativeFeedbackFactory : (HashMap<String, Any?>) -> TrackingEvent {
        override fun invoke(params: HashMap<String, Any?>): TrackingEvent {
            return TrackingEvent("negative_feedback", EventType2.System, LogLevel.Info, ActivityLevel.Active, "inbox", params)
        }
    }
}
