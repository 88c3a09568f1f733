/*
 * Builds a selectable TextView for a chat message in which emails, web URLs and phone numbers are
 * clickable. The factory is invoked with a context to create the view. It scans the text with the
 * three platform patterns and attaches EmailSpan, UrlSpan or PhoneSpan objects to each match.
 * Those spans handle taps. A long press is passed to the given callback.
 */
package app.chat

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.widget.TextView
import app.chat.SelectOnLongClickListener
import androidx.compose.ui.graphics.toArgb
import platform.builders.AppColors

class LinkTextViewFactory(
    val text: String,
    val context: Context,
    val longClickCallback: () -> Unit
) : (Context) -> TextView {
    /**
     * The view is built with the passed mContext, while every span gets the context captured at
     * construction.
     */
    override fun invoke(mContext: Context): TextView {
        // Locals so the TextView's own text and context don't shadow these inside apply
        val text = this.text
        val context = this.context
        val textView = TextView(mContext).apply {
            setTextColor(AppColors.textColor.toArgb())
            setTextIsSelectable(true)
            // ClickableSpan.onClick is only dispatched when a link movement method is set on the
            // TextView.
            movementMethod = LinkMovementMethod.getInstance()
            val spannable = SpannableString(text)
            val urlPattern = Patterns.WEB_URL
            val phonePattern = Patterns.PHONE
            val emailPattern = Patterns.EMAIL_ADDRESS

            val urlMatcher = urlPattern.matcher(text)
            val phoneMatcher = phonePattern.matcher(text)
            val emailMatcher = emailPattern.matcher(text)

            // Each pattern is scanned independently and setSpan never clears earlier spans, so
            // text matched by more than one pattern carries several clickable spans.
            while (emailMatcher.find()) {
                val start = emailMatcher.start()
                val end = emailMatcher.end()
                val email = emailMatcher.group()
                spannable.setSpan(
                    EmailSpan(context, email),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            while (urlMatcher.find()) {
                val start = urlMatcher.start()
                val end = urlMatcher.end()
                val url = urlMatcher.group()
                spannable.setSpan(
                    UrlSpan(url, context),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            while (phoneMatcher.find()) {
                val start = phoneMatcher.start()
                val end = phoneMatcher.end()
                val phone = phoneMatcher.group()
                spannable.setSpan(
                    PhoneSpan(phone, context),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            setText(spannable)
            // Long presses go to SelectOnLongClickListener, built around the callback supplied to
            // this factory.
            setOnLongClickListener(SelectOnLongClickListener(longClickCallback))
        }
        return textView
    }
}
