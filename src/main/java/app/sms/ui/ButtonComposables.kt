/*
 * Gathers the remove, add-more and attachment composable lambdas under one object.
 */
package app.sms.ui

object ButtonComposables {
    val removeIconLambda = RemoveIconComposable.instance
    val addMoreItemsLambda = AddMoreItemsComposable.instance
    val attachmentIconLambda = AttachmentIconComposable.instance
}
