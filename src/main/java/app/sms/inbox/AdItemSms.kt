package app.sms.inbox

/** An inbox slot that an ad fills. */
class AdItemSms : AdPlaceholder

/** An inbox slot kept for an ad while ads are off. */
class AdFreeItemSms : AdPlaceholder
