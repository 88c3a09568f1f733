/*
 * Draws a full-width clickable row showing a conversation title and a subtitle derived from the
 * conversation's contacts. A click runs ContactCardClick with the launcher, the NavController and
 * the shared expanded state. The row stays empty while the ChatState has no thread. With exactly
 * one contact that has a phone, the subtitle is its formatted number. With more than one contact
 * it is a member count, and otherwise it is empty and not shown. When expanded is true, both texts
 * switch to light gray.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.conversation.action.ChatState
import app.phone.PhoneFormatter
import app.walkthrough.WalkthroughColors
import conversation.nav.ViewModelEventRef
import androidx.navigation.NavController

class ContactCardContent(
    private val launcher: ViewModelEventRef,
    private val permissions: NavController,
    private val expanded: MutableState<Boolean>,
    private val contact: ChatState,
    private val phoneFormatter: PhoneFormatter
) {

    @Composable
    operator fun invoke() {

        // Passing indication = null with a remembered interaction source makes the whole row
        // clickable with no ripple or press highlight.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ContactCardClick(launcher, permissions, expanded)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val threadFlow = contact.thread
            if (threadFlow != null) {
                val contactList = contact.contactsList
                val contactCount = contactList.count()

                // This local contact shadows the ChatState property for the rest of the block, so
                // contact below means the first list entry; an empty list gives null here.
                val contact = contactList.firstOrNull()
                // A single contact without a phone, or an empty list, falls through to the empty
                // subtitle.
                val subtitle = if (contactCount == 1 && contact?.phone != null) {
                    val phone = contact.phoneNumber()
                    // Format phone number nicely
                    val digits = phone.replace("\\D".toRegex(), "")
                    // Every non-digit is stripped first, so stored punctuation doesn't matter:
                    // "555.123.4567" gives ten digits "5551234567", which become "(555) 123-4567".
                    when {
                        digits.length == 10 -> "(${digits.substring(0, 3)}) ${
                            digits.substring(
                                3,
                                6
                            )
                        }-${digits.substring(6)}"

                        // Eleven digits get a leading country digit, so "15551234567" becomes "+1
                        // (555) 123-4567". Any other length keeps the phone string as returned.
                        digits.length == 11 -> "+${digits.substring(0, 1)} (${
                            digits.substring(
                                1,
                                4
                            )
                        }) ${digits.substring(4, 7)}-${digits.substring(7)}"

                        else -> phone
                    }
                } else if (contactCount > 1) {
                    "${contactCount} members"
                } else {
                    ""
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = threadFlow.title,
                        color = if (!expanded.value) Color.Black else Color.LightGray,
                        fontSize = MaterialTheme.typography.titleMedium.fontSize,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Skipping the empty subtitle also avoids leaving its 4dp top padding under
                    // the title.
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 4.dp),
                            color = if (!expanded.value) WalkthroughColors.secondaryText else Color.LightGray,
                            fontSize = MaterialTheme.typography.titleSmall.fontSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }


    }

}
