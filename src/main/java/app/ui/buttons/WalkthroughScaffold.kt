/*
 * Draws the walkthrough's intro card: a centred, rounded, dark panel with scrollable explanatory
 * text above a fixed row holding a Close link and a gradient Next button. The caller supplies both
 * callbacks. Close runs only onClose, while Next runs onClose and then onNext, in that order. Text
 * sizes come from FontScaleDimens and the Close label's size from FontScaleUtil's scale category,
 * so both follow the font scaling. The panel is capped at 540dp tall, and the text column takes
 * whatever height the button row and bottom spacer leave.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil.FontScaleDimens

@Composable
fun WalkthroughScaffold(
    onClose: () -> Unit,
    onNext: () -> Unit
) {
    // Fills the whole screen only to centre the card in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Corner radius given in percent
        Surface(shape = RoundedCornerShape(8)) {
            // Because a child is weighted, this column stretches to the 540dp cap, or less if the
            // space is shorter, and the weighted text column takes what the buttons and spacer
            // leave.
            Column(modifier = Modifier
                .background(Color(0xFF2E2C45))
                .fillMaxWidth()
                .heightIn(max = 540.dp)
            ) {
                // weight(1f) gives the text the height left after the button row and bottom
                // spacer. verticalScroll lets long text or large font sizes scroll inside that
                // space instead of pushing the buttons off the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 8.dp)
                ) {
                    // Header
                    Text(
                        text = "What is Connect SMS Home Screen and how does it work?",
                        modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
                        color = Color.White,
                        fontSize = FontScaleDimens.getLargeTextSize(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )

                    // Every header and paragraph shares 25dp start, top and end padding, so the
                    // text blocks line up down the card.
                    Text(
                        text = "An Android launcher app is the main screen you see when you unlock your phone - think of it as a customizable dashboard that shows your favorite apps, widgets (like clocks or weather), and background wallpaper.\n\nConnect SMS Home Screen takes this concept further by combining your home screen with SMS texting, providing a swipe-right inbox where you can conveniently access all your text messages.",
                        modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
                        color = Color.White,
                        fontSize = FontScaleDimens.getMediumTextSize(),
                        textAlign = TextAlign.Left
                    )
                    Text(
                        text = "How will my experience change?",
                        modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
                        color = Color.White,
                        fontSize = FontScaleDimens.getLargeTextSize(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                    Text(
                        text = "Connect SMS Home Screen transforms your current interface into a streamlined and advanced messaging and home screen experience.\n\nYou can effortlessly navigate all the app’s tools from your main screen while keeping full access to your entire collection of applications.",
                        modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
                        color = Color.White,
                        fontSize = FontScaleDimens.getMediumTextSize(),
                        textAlign = TextAlign.Left
                    )

                    // Gap after the last paragraph, inside the scroll area, so the final line does
                    // not sit flush against the button row when scrolled to the end.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Corner radius given in percent, giving a pill shape
                val buttonShape = RoundedCornerShape(50)

                // SpaceBetween with a weighted Close box and a fixed-width Next box means the
                // Close box takes all width left after the 148dp button, so Close is centred in
                // that leftover space.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shrinks the Close label as the category number grows, so category 3
                        // gives 12.sp. Category 1 and any unlisted value, such as 0 or 5, fall
                        // back to 16.sp.
                        val closeFontSize = when (FontScaleUtil.getFontScaleCategory()) {
                            1 -> 16.sp
                            2 -> 14.sp
                            3 -> 12.sp
                            4 -> 10.sp
                            else -> 16.sp
                        }
                        // Only the label itself is clickable, so the tap target is the text's
                        // bounds, not the whole left box.
                        Text(
                            text = "Close",
                            modifier = Modifier
                                .clickable(onClick = onClose),
                            color = Color(0xFFDFDFE9),
                            fontSize = closeFontSize,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    // Fixed 148dp by 32dp box. Both children use matchParentSize, so the gradient
                    // and the button cover exactly the same area.
                    Box(modifier = Modifier.height(32.dp).width(148.dp)) {
                        // Declared before the Button, so the gradient is drawn underneath it, and
                        // drawing it with buttonShape keeps it inside the pill outline.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(Brush.horizontalGradient(listOf(Color(0xFFB3BFFF), Color(0xFF4B6FE6))), buttonShape)
                        )
                        // A transparent container lets the gradient show through, and zero content
                        // padding keeps the default button padding from crowding the label inside
                        // the 32dp height. Each tap runs onClose before onNext.
                        Button(
                            onClick = { onClose(); onNext() },
                            modifier = Modifier.matchParentSize(),
                            shape = buttonShape,
                            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text("Next")
                        }
                    }
                }

                // Bottom margin below the button row, inside the dark panel.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
