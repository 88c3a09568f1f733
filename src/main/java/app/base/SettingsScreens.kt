/*
 * Builds two composables: a white elevated card that shows a title chip above a bordered message
 * with a copy button, and a settings screen whose top bar arrow pops the navigation back stack.
 * The copy button runs SupportAction type 0, which puts the message text on the system clipboard.
 * The card keeps no state of its own.
 */
package app.base

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelnevan.sms.R
import platform.builders.AppColors

@Composable
fun SupportMessageCard(title: String, message: String) {
    // Read here, during composition, because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The container colour is fixed to white, so the card does not follow the theme's surface
    // colour.
    ElevatedCard(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 12.dp),
    ) {
        // Children are centred horizontally, so the title chip, which does not fill the width,
        // sits mid-card while the message spans the full width.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is clipped before the background so the light fill follows the 12 dp
            // rounded corners, and it is padded afterwards so the text sits inside that fill.
            Text(
                title,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.primaryLight)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = AppColors.primary,
                fontSize = MaterialTheme.typography.titleSmall.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The message uses the same order: clip, fill, then a 2 dp gradient border drawn on
            // the same 1 dp corner shape, with 8 dp of padding inside the border.
            Text(
                message,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(1.dp))
                    .background(AppColors.primary)
                    .border(
                        2.dp,
                        Brush.horizontalGradient(listOf(AppColors.primaryLight, AppColors.secondaryLight)),
                        RoundedCornerShape(1.dp),
                    )
                    .padding(8.dp),
                color = AppColors.textDark,
                fontSize = MaterialTheme.typography.titleLarge.fontSize,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row {
                // This passes the displayed message, not the title, so Copy puts exactly the
                // message string on the clipboard.
                Button(
                    onClick = SupportAction(message, context, 0),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryLight),
                    contentPadding = PaddingValues(horizontal = 10.dp),
                ) { Text(stringResource(R.string.copy)) }
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavController) {
    // System back and the toolbar arrow both call navController.popBackStack(), so the two paths behave the
    // same.
    BackHandler { navController.popBackStack() }
    // Scaffold supplies innerPadding sized to the top bar, so the body Box starts below the bar
    // instead of underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, modifier = Modifier) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.primary),
            )
        },
        content = { innerPadding -> Box(modifier = Modifier.padding(innerPadding)) },
    )
}
