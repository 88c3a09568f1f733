package inbox.viewmodel

fun SmsInboxViewModel.destroyAds() {
    // Sets the sender flag for senderAddress to true; runs when the inbox screen becomes inactive.
    adLoader.sender.setFlagFor(senderAddress, true)
}
