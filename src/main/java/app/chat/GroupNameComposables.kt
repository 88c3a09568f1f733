package app.chat

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.icons.editGroupNameIcon
import app.walkthrough.WalkthroughColors
import com.pelnevan.sms.R

/**
 * "Enter Name" label text.
 */
internal val enterNameFieldLambda: @Composable () -> Unit = {
    Text(text = "Enter Name")
}

/**
 * Check mark icon.
 * Tinted with WalkthroughColors.accentTint.
 */
internal val checkMarkIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_done_rounded),
        contentDescription = "Check mark",
        tint = WalkthroughColors.accentTint
    )
}

/**
 * Edit group name icon.
 * Tinted with WalkthroughColors.accentTint.
 */
internal val editGroupNameLabelLambda: @Composable () -> Unit = {
    Icon(
        imageVector = editGroupNameIcon(),
        contentDescription = "Edit group name",
        tint = WalkthroughColors.accentTint
    )
}
