/*
 * Supplies Compose pieces for an information screen: a title, a header icon, a scrollable body of
 * labelled device and app details, and a "Copy" label with an icon. The body builds a JSONObject
 * of label/value pairs on each composition. It then walks that object's keys in iterator order and
 * renders each pair through SettingsScreens.SupportMessageCard. Two values start as empty strings
 * and are filled in by produceState coroutines, and each update recomposes the body and rebuilds
 * the map. Both vector icons are built once, on first read, and reused after that.
 */
package app.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources.StringResolver
import app.walkthrough.WalkthroughStyle
import com.pelnevan.sms.AppConfiguration
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

object InfoScreenComposables {

    val informationCenterTitle: @Composable () -> Unit = @Composable {
        Text(
            text = "Information Center",
            color = Color.White,
            fontSize = MaterialTheme.typography.headlineSmall.fontSize,
            fontWeight = FontWeight.Bold
        )
    }

    val deviceInfoIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = deviceInfoImageVector,
            contentDescription = "Back Icon",
            tint = Color.White
        )
    }

    /**
     * Built on first access only. The path has a phone outline and an inner screen rectangle wound
     * the other way, so under the default non-zero fill the screen becomes a hole. The small
     * square and the bar inside it stay filled. The black fill is replaced by the Icon's tint.
     */
    private val deviceInfoImageVector: ImageVector by lazy {
        ImageVector.Builder(
            name = "Filled.PermDeviceInformation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(13f, 7f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                lineTo(13f, 7f)
                close()
                moveTo(13f, 11f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-6f)
                close()
                moveTo(17f, 1.01f)
                lineTo(7f, 1f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(18f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(10f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(19f, 3f)
                curveToRelative(0f, -1.1f, -0.9f, -1.99f, -2f, -1.99f)
                close()
                moveTo(17f, 19f)
                lineTo(7f, 19f)
                lineTo(7f, 5f)
                horizontalLineToRelative(10f)
                verticalLineToRelative(14f)
                close()
            }
        }.build()
    }

    /**
     * Takes the scaffold's content padding so the card background starts below any top bar. The
     * background fills the full width.
     */
    val deviceInfoContent: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .background(WalkthroughStyle.cardColor, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered so the scroll position survives recompositions caused by the produceState
            // updates below.
            val scrollState = rememberScrollState()

            // The UUID and the server's user class are read from storage outside the composition.
            val uuid by produceState("") { value = AppConfiguration.User.getUuid() }
            val serverUserClass by produceState("") { value = AppConfiguration.User.getUserClassFromServer() }

            // Rebuilt on every recomposition, so the UUID and server class rows pick up their
            // loaded values. Until then they show empty text. A null value passed to put removes
            // that key, so its row would not be shown at all.
            val deviceInfoMap = JSONObject().apply {
                put("Product Id", StringResolver.getString(2131952144))
                // Strips every hyphen, e.g. "ab-cd-ef" becomes "abcdef". An empty UUID stays
                // empty.
                put("UUID", uuid.replace(
                    Pattern.compile("-").toRegex(),
                    ""
                ))
                put("User Class", AppConfiguration.User.getUserClass())
                put("Client Generated User Class", AppConfiguration.User.getClientUserClass())
                put("Server Generated User Class", serverUserClass)
                put("Application Id", "com.pelnevan.chatting.homescreen")
                put("App Name", StringResolver.getString(2131951653))
                put("Language", AppConfiguration.User.getDisplayLanguage2())
                put("Country", Locale.getDefault().displayCountry)
                put("OS API Level", AppConfiguration.User.getDeviceInfo2().getSdkVersion())
                put("OS Version", AppConfiguration.User.getDeviceInfo2().getOsVersion())
                put("Pub Id", AppConfiguration.User.getPlacementId())
                put("Current App Version", "1.01.08")
                put("Current Version Code", "574")
                put("Original App Version", AppConfiguration.Product.getCachedVersionName())
                put("Original Version Code", AppConfiguration.Product.getOriginalVersionCodeState().value)
                put("Screen Width", AppConfiguration.User.getDeviceInfo2().getScreenWidth())
                put("Screen Height", AppConfiguration.User.getDeviceInfo2().getScreenHeight())
                put("Device", AppConfiguration.User.getDeviceInfo2().getDeviceName())
                put("Device Model", AppConfiguration.User.getDeviceInfo2().getDeviceModel())
                put("Device Product", AppConfiguration.User.getDeviceInfo2().getProductName())
                put("Device Brand", AppConfiguration.User.getDeviceInfo2().getBrand())
                put("Device Manufacturer", AppConfiguration.User.getDeviceInfo2().getManufacturer())
                put("Carrier", AppConfiguration.User.getDeviceInfo2().getCarrierName())
            }

            // The key iterator is single-pass. It is taken fresh with each rebuilt map, so every
            // composition lists all entries again.
            val keys = deviceInfoMap.keys()

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This leading spacer plus the spacer after each card gives every card a 16dp gap
                // above and below. An empty map renders only this spacer.
                Spacer(modifier = Modifier.height(16.dp))
                while (keys.hasNext()) {
                    val key = keys.next()
                    // The key comes from the object's own key set, so the lookup always finds it.
                    // toString turns numbers and other non-string values into display text.
                    val value = deviceInfoMap[key].toString()
                    SettingsScreens.SupportMessageCard(key, value)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    /**
     * Built lazily like the device icon. It draws the outline of a rear sheet and a front sheet
     * whose inner rectangle is wound the opposite way, leaving it hollow.
     */
    private val copyImageVector: ImageVector by lazy {
        ImageVector.Builder(
            name = "Filled.ContentCopy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(16f, 1f)
                lineTo(4f, 1f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(14f)
                horizontalLineToRelative(2f)
                lineTo(4f, 3f)
                horizontalLineToRelative(12f)
                lineTo(16f, 1f)
                close()
                moveTo(19f, 5f)
                lineTo(8f, 5f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(14f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(11f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(21f, 7f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                moveTo(19f, 21f)
                lineTo(8f, 21f)
                lineTo(8f, 7f)
                horizontalLineToRelative(11f)
                verticalLineToRelative(14f)
                close()
            }
        }.build()
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row, such as a button's
     * content slot. It nests its own Row for the label and icon.
     */
    val copyButton: @Composable RowScope.() -> Unit = @Composable {
        // Read once so the text and icon share the same tint.
        val accentColor = WalkthroughStyle.accent

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            Text(
                "Copy",
                color = accentColor,
                fontSize = MaterialTheme.typography.titleSmall.fontSize
            )
            Spacer(modifier = Modifier.Companion.width(4.dp))

            // Set to 20dp rather than the vector's 24dp default so it sits next to the titleSmall
            // text.
            Icon(
                imageVector = copyImageVector,
                contentDescription = "Copy",
                modifier = Modifier.Companion.size(20.dp),
                tint = accentColor
            )
        }

    }

}
