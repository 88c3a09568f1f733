package app.walkthrough

import androidx.compose.ui.graphics.Color

/**
 * The nine walkthrough colours, then the fixed image and animation resource ids. The ids never
 * differ between instances, so only the colours make two instances unequal.
 */
data class WalkthroughColors(
    val background: Color,
    val buttonBackground: Color,
    val buttonText: Color,
    val statusBar: Color,
    val navigationBar: Color,
    val textColor: Color,
    val borderColor: Color,
    val infoIconColor: Color,
    val infoDialogBackground: Color,
    val backgroundImageRes: Int = 2131231714,
    val welcomeScreenAnimationRes: Int = 2131886087,
    val notificationPermissionScreenAnimationRes: Int = 2131886086,
    val defaultAppAnimationRes: Int = 2131886085,
    val messagingTileRes: Int = 2131231573,
    val groupTileRes: Int = 2131231287,
    val imageTileRes: Int = 2131231382,
    val searchTileRes: Int = 2131231664,
    val tooltipPopupLeft: Int = 2131231647,
    val tooltipPopupRight: Int = 2131231649,
    val backgroundDesignJuneImageRes: Int = 2131231068,
    val backgroundHalfDesignJuneImageRes: Int = 2131231066,
    val welcomeScreenDesignJuneImageRes: Int = 2131231720,
    val appDefaultScreenDesignJuneImageRes: Int = 2131231153,
    val smsDefaultScreenDesignJuneImageRes: Int = 2131231157,
    val notificationDefaultScreenDesignJuneImageRes: Int = 2131231633,
) {
    // Page indicator dots; placeholders (the colours are not in the code): accent as the button colour.
    companion object {
        val accent = Color(0xFF798DFE)
        val muted = Color.Gray
        val cardColor = Color(0xFFF5F5F5) // the information center's background (placeholder)
        val selected = accent // selected attachment tab tint (placeholder)
        val backIconTint = Color.Black // media player back icon (placeholder)
    }
}
