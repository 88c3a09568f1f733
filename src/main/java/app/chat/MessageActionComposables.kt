package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.extra.forwardIcon
import app.icons.saveIcon
import com.pelnevan.sms.R
import platform.builders.AppColors

/**
 * Error icon displayed when message fails to send.
 */
val messageFailedIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_error),
        contentDescription = "Message Failed",
        tint = AppColors.error
    )
}

/**
 * Save icon at 70% alpha, size 20dp.
 */
val saveButtonLambda: @Composable () -> Unit = {
    val modifierSize = Modifier.size(20.dp)
    Icon(
        imageVector = saveIcon(),
        contentDescription = "Save",
        modifier = modifierSize,
        tint = AppColors.withAlpha(0.7f, AppColors.onBackground)
    )
}

/**
 * Forward icon at 70% alpha, size 20dp.
 */
val forwardButtonLambda: @Composable () -> Unit = {
    val modifierSize = Modifier.size(20.dp)
    Icon(
        imageVector = forwardIcon(),
        contentDescription = "Forward",
        modifier = modifierSize,
        tint = AppColors.withAlpha(0.7f, AppColors.onBackground)
    )
}
