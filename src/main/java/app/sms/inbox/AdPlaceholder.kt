package app.sms.inbox

/** An item of the inbox list: a thread row, or a slot that an ad can take. */
interface AdPlaceholder
