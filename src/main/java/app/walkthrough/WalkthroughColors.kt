package app.walkthrough

import common.Combine
import graphics.Color
import strings.Builders
import support.Join

/**
 * The nine colors are stored as packed Long values. Comparison and printing go through Color
 * helpers rather than raw Long operations.
 */
class WalkthroughColors(
    @JvmField val background: Long,
    @JvmField val buttonBackground: Long,
    @JvmField val buttonText: Long,
    @JvmField val statusBar: Long,
    @JvmField val navigationBar: Long,
    @JvmField val textColor: Long,
    @JvmField val borderColor: Long,
    @JvmField val infoIconColor: Long,
    @JvmField val infoDialogBackground: Long
) {

    /**
     * Only the nine color fields decide equality. The resource ids seen in hashCode and toString
     * are constants, so they never make two instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is WalkthroughColors) {
            if (Color.equalsValue(background, other.background)
                && Color.equalsValue(buttonBackground, other.buttonBackground)
                && Color.equalsValue(buttonText, other.buttonText)
                && Color.equalsValue(statusBar, other.statusBar)
                && Color.equalsValue(navigationBar, other.navigationBar)
                && Color.equalsValue(textColor, other.textColor)
                && Color.equalsValue(borderColor, other.borderColor)
                && Color.equalsValue(infoIconColor, other.infoIconColor)
                && Color.equalsValue(infoDialogBackground, other.infoDialogBackground)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Each fixed id shifts every hash by the same amount. Only the colors can give two instances
     * different hashes, which keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        Color.stability
        // The colors first, then the fixed image and animation resource ids.
        var result = background.hashCode() * 31
        result = Combine.hashLong(result, 31, buttonBackground)
        result = Combine.hashLong(result, 31, buttonText)
        result = Combine.hashLong(result, 31, statusBar)
        result = Combine.hashLong(result, 31, navigationBar)
        result = Combine.hashLong(result, 31, textColor)
        result = Combine.hashLong(result, 31, borderColor)
        result = Combine.hashLong(result, 31, infoIconColor)
        result = Combine.hashLong(result, 31, infoDialogBackground)
        // The ids are folded in the same order toString lists them.
        result = Join.hashInt(2131231714, result, 31)
        result = Join.hashInt(2131886087, result, 31)
        result = Join.hashInt(2131886086, result, 31)
        result = Join.hashInt(2131886085, result, 31)
        result = Join.hashInt(2131231573, result, 31)
        result = Join.hashInt(2131231287, result, 31)
        result = Join.hashInt(2131231382, result, 31)
        result = Join.hashInt(2131231664, result, 31)
        result = Join.hashInt(2131231647, result, 31)
        result = Join.hashInt(2131231649, result, 31)
        result = Join.hashInt(2131231068, result, 31)
        result = Join.hashInt(2131231066, result, 31)
        result = Join.hashInt(2131231720, result, 31)
        result = Join.hashInt(2131231153, result, 31)
        result = Join.hashInt(2131231157, result, 31)
        // The last id is added outside the 31 folding, unlike the ids before it.
        return 2131231633.hashCode() + result
    }

    /**
     * The nine colors come first, then the ids as literal text. Changing an id means editing both
     * this string and hashCode.
     */
    override fun toString(): String {
        val backgroundText = Color.toStringValue(background)
        val buttonBackgroundText = Color.toStringValue(buttonBackground)
        val buttonTextText = Color.toStringValue(buttonText)
        val statusBarText = Color.toStringValue(statusBar)
        val navigationBarText = Color.toStringValue(navigationBar)
        val textColorText = Color.toStringValue(textColor)
        val borderColorText = Color.toStringValue(borderColor)
        val infoIconColorText = Color.toStringValue(infoIconColor)
        val infoDialogBackgroundText = Color.toStringValue(infoDialogBackground)
        // Each append continues the chain. It writes the previous label's value, then the next
        // label.
        val builder = Builders.start("WalkthroughColors(background=", backgroundText, ", buttonBackground=", buttonBackgroundText, ", buttonText=")
        Join.append(builder, buttonTextText, ", statusBar=", statusBarText, ", navigationBar=")
        Join.append(builder, navigationBarText, ", textColor=", textColorText, ", borderColor=")
        Join.append(builder, borderColorText, ", infoIconColor=", infoIconColorText, ", infoDialogBackground=")
        return Combine.finish(
            infoDialogBackgroundText,
            ", backgroundImageRes=2131231714, welcomeScreenAnimationRes=2131886087, notificationPermissionScreenAnimationRes=2131886086, defaultAppAnimationRes=2131886085, messagingTileRes=2131231573, groupTileRes=2131231287, imageTileRes=2131231382, searchTileRes=2131231664, tooltipPopupLeft=2131231647, tooltipPopupRight=2131231649, backgroundDesignJuneImageRes=2131231068, backgroundHalfDesignJuneImageRes=2131231066, welcomeScreenDesignJuneImageRes=2131231720, appDefaultScreenDesignJuneImageRes=2131231153, smsDefaultScreenDesignJuneImageRes=2131231157, notificationDefaultScreenDesignJuneImageRes=2131231633)",
            builder
        )
    }
}
