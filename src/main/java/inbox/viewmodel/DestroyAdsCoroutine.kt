package inbox.viewmodel

fun SmsInboxViewModel.destroyAds() {
    // Tears down the ad views of senderAddress; runs when the inbox screen becomes inactive.
    adLoader.dispose(senderAddress)
}
