package app.sms.ui

import app.ads.mediation.ApplovinAdWithId
import app.nativead.model.EmailContent
import app.nativead.model.NativeAd2
import conversation.nav.EventHandlerRef

// The names NativeAdComposables (the inbox's ad rows) reads on the ads and on the inbox's event
// handler, for members that stand under other names.

/** A tap on an inbox ad opens it, as MenuItemAction sends it. */
fun EventHandlerRef.onNativeAdClick(ad: NativeAd2, index: Int) = MenuItemAction(this, ad, index).invoke()

/** The id that keys an AppLovin ad's view. */
val ApplovinAdWithId.id: String get() = adId

fun NativeAd2.getImageUrl(): String = imageUrl
fun NativeAd2.emailContent(): EmailContent = emailContent
// The row's lines: the subject as the headline, then the body and the button's label.
fun EmailContent.getHeadline(): String = subject
fun EmailContent.getBody(): String = body
fun EmailContent.getCallToAction(): String = cta
