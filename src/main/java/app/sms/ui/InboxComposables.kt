/*
 * Supplies ready-made composable lambdas for the inbox screen: labels for a delete-confirmation
 * dialog, and icons drawn from drawable resources or image vectors. Each value takes no arguments
 * and keeps no state, so it can be passed straight into a slot parameter such as a dialog title or
 * button content. Nine of the icons size themselves the same way, reading
 * FontScaleContextWrapper.sizeCategory() on each composition, so a larger category gives a larger
 * icon. Colors come only from AppColors.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.search.ui.toDp
import app.walkthrough.AppColors
import app.xpath.IconSizes
import com.pelnevan.sms.FontScaleContextWrapper
import com.pelnevan.sms.R
import q0.h5_2
import q0.i5_2

/**
 * The RowScope receiver means this label can only be placed in a Row-scoped slot, such as a
 * button's content. The errorColor tint sets it apart from the accent-colored Cancel label.
 */
val DeleteTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Delete", color = AppColors.errorColor)
}

val CancelTextButton: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel", color = AppColors.accentColor)
}

/**
 * Title and body text for the delete-confirmation dialog; both cover one or many conversations
 * through the "(s)" wording.
 */
val DeleteConversationsTitle: @Composable () -> Unit = {
    Text(text = "Delete selected conversation(s)?", fontWeight = t1.A_2.i)
}

val UndoWarningText: @Composable () -> Unit = {
    Text(text = "This step can't be undone and the selected conversation(s) will be deleted")
}

val CloseIconButton: @Composable () -> Unit = {
    Icon(
        imageVector = k0.f_2.a(),
        contentDescription = "X Icon",
        // Icon size follows the current size category
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    // Categories 2, 3 and 4 step through sizeFor(26), sizeFor(28) and sizeFor(30).
                    // Any other value, including 0, 1 or anything above 4, takes the else branch
                    // and sizeFor(22). For example, category 3 gives toDp(IconSizes.sizeFor(28)),
                    // which becomes the size modifier.
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.mutedColor
    )
}

/**
 * Painter-based icons with no size modifier keep their default size, so they do not follow the
 * size category.
 */
val MarkUnreadIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_mark_email),
        contentDescription = "Mark as unread icon",
        tint = AppColors.mutedColor
    )
}

val PinIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_push_pin),
        contentDescription = "Pin Icon",
        tint = AppColors.mutedColor
    )
}

val TrashIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.delete_foreground),
        contentDescription = "Trash Icon",
        tint = AppColors.mutedColor
    )
}

/**
 * The font size is read from a value fetched through .current. The as cast throws
 * ClassCastException if that value is not an h5_2.
 */
val SearchMessagesText: @Composable () -> Unit = {
    Text(
        text = "Search for messages",
        fontSize = (i5_2.a_5.current as h5_2).h.a.b
    )
}

val SearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = "Search Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    // This is the same size mapping as CloseIconButton. A change to the size steps
                    // has to be repeated in all nine copies in this file.
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.iconColor
    )
}

/**
 * Wraps SearchIcon in an IconButton with 4.dp passed to the layout modifier. Its onClick is an
 * empty lambda, so a tap runs no action.
 */
val ActionDivider: @Composable () -> Unit = {
    IconButton(
        onClick = {},
        modifier = androidx.compose.foundation.layout.f_2.f(Modifier, 4.dp),
        content = SearchIcon
    )
}

/**
 * Uses the same vector and size rule as CloseIconButton, but with iconColor instead of mutedColor
 * and a different content description.
 */
val CloseIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = k0.f_2.a(),
        contentDescription = "Close Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.iconColor
    )
}

/**
 * Draws from a drawable resource but, unlike the painter icons above, applies the category-based
 * size.
 */
val HamburgerMenuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_hamburger_menu),
        contentDescription = "Hamburger Menu Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.iconColor
    )
}

/**
 * This is a plain Icon with no click handling. Any click behaviour must come from the slot it is
 * placed in. It uses an image vector, while SearchIcon uses a drawable painter.
 */
val SearchIconButton: @Composable () -> Unit = {
    Icon(
        imageVector = m0.k_2.a(),
        contentDescription = "Search Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.iconColor
    )
}

val AdFreeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_ad_free_icon),
        contentDescription = "Ad free",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.iconColor
    )
}

/**
 * Its vector, description and tint match CloseIconButton's exactly.
 */
val XIconButton: @Composable () -> Unit = {
    Icon(
        imageVector = k0.f_2.a(),
        contentDescription = "X Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.mutedColor
    )
}

/**
 * Uses a different vector but the same "X Icon" description as XIconButton, so screen readers
 * announce both the same way.
 */
val XIconAlt: @Composable () -> Unit = {
    Icon(
        imageVector = i0.a_2.a(),
        contentDescription = "X Icon",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.mutedColor
    )
}

/**
 * This icon alone is tinted accentColor, while the other sized icons use iconColor or mutedColor.
 */
val ComposeMessageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = k0.h_2.a(),
        contentDescription = "Compose new message",
        modifier = androidx.compose.foundation.layout.g_2.m(
            Modifier,
            toDp(
                when (FontScaleContextWrapper.sizeCategory()) {
                    2 -> IconSizes.sizeFor(26)
                    3 -> IconSizes.sizeFor(28)
                    4 -> IconSizes.sizeFor(30)
                    else -> IconSizes.sizeFor(22)
                }
            )
        ),
        tint = AppColors.accentColor
    )
}
