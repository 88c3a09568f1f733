package app.search.ui

import ads.AppLovinNativeManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.apps.InstalledApp
import app.nativead.model.NativeAd2
import app.search.SearchAction
import coil.compose.AsyncImage
import platform.builders.AppColors

// The search feed's rows under the names and forms their callers use (SearchResultsItems,
// AdComposables, NewsCardContent, NativeAdCard, the shortcuts and keyword sections).

/** A shortcut row's app: its name; a tap opens the app (ShortcutOpened). */
@Composable
fun RecentAppChip(app: InstalledApp, interactionSource: MutableInteractionSource, historyRef: SearchHistoryEventRef?, context: Context) {
    Column(
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
            historyRef?.invoke(SearchAction.ShortcutOpened(app))
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = app.appName, color = Color.DarkGray)
    }
}

/** A third-party ad slot: the loaded ad for this position, or the loading card while none is. */
@Composable
fun renderAd(ad: List<Any?>?, searchQuery: Int, panelMode: EventSource, onEvent: (SearchAction) -> Unit, adListener: AppLovinNativeManager) {
    @Suppress("UNCHECKED_CAST")
    AdComposables.renderAd(ad as List<Any>?, searchQuery, panelMode, onEvent, adListener)
}

@Composable
fun loadingPlaceholder() = AdComposables.loadingPlaceholder()

/** A native-ad slot over the state's ads by position (a reserved position holds null until loaded). */
@JvmName("AdSlotAt")
@Composable
fun AdSlot(ad: Map<Int, NativeAd2?>, searchQuery: Int, onEvent: (SearchAction) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AdSlot(allNativeAds = ad as Map<Int, NativeAd2>, index = searchQuery, onAction = onEvent)
}

/** The native ad card when its relay may be absent: its taps then go nowhere. */
@JvmName("NativeAdCardRelay")
@Composable
fun NativeAdCard(nativeAd: NativeAd2, index: Int, onAction: SearchEventRelay?) {
    NativeAdCard(nativeAd, index) { action: SearchAction -> onAction?.invoke(action) }
}

@Composable
fun RowScope.NativeAdButtonContent(nativeAd: NativeAd2) = SearchButtonContent(nativeAd)

/** A section title indented by [padding] dp. */
@Composable
fun SectionTitle(title: String, padding: Int) {
    Column(Modifier.padding(horizontal = padding.dp)) { SectionTitle(title) }
}

/** The news card's picture; a [height] of 0 takes the card's default size. */
@Composable
fun NewsImage(imageUrl: String?, height: Float, cornerRadius: Float) {
    AsyncImage(
        model = imageUrl,
        contentDescription = "News image",
        modifier = Modifier.size(if (height > 0f) height.dp else 72.dp).clip(RoundedCornerShape(cornerRadius.dp)).background(Color(0xFFE9E9E9)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun dpToPx(dp: Dp): Int = with(LocalDensity.current) { dp.roundToPx() }

// The keyword section's info icon tint and placeholder card colour (placeholders).
internal val Color.Companion.b: Color get() = Color(0xFF9E9E9E)
internal val Color.Companion.j: Color get() = Color.White

// The news card's text and highlighted source badge (placeholders). Here rather than in AppColors'
// companion, whose textColor/primary take the same JVM getter names.
val AppColors.Companion.TextColor: Color get() = Color(0xFF1B1B1F)
val AppColors.Companion.Primary: Color get() = Color(0xFF3F51B5)
val AppColors.Companion.HighlightBackground: Color get() = Color(0xFFDDE1FF)
