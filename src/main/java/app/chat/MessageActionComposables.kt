package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.MaterialTheme
import com.pelnevan.sms.R
import platform.builders.AppColors

/**
 * Error icon displayed when message fails to send.
 */
val messageFailedIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_error),
        contentDescription = "Message Failed",
        tint = MaterialTheme.colorScheme.error
    )
}

/**
 * Save icon at 70% alpha, size 20dp.
 */
val saveButtonLambda: @Composable () -> Unit = {
    val modifierSize = Modifier.size(20.dp)
    Icon(
        imageVector = Icons.Filled.Download,
        contentDescription = "Save",
        modifier = modifierSize,
        tint = AppColors.withAlpha(0.7f, MaterialTheme.colorScheme.onBackground)
    )
}

/**
 * Forward icon at 70% alpha, size 20dp.
 */
val forwardButtonLambda: @Composable () -> Unit = {
    val modifierSize = Modifier.size(20.dp)
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Forward,
        contentDescription = "Forward",
        modifier = modifierSize,
        tint = AppColors.withAlpha(0.7f, MaterialTheme.colorScheme.onBackground)
    )
}
