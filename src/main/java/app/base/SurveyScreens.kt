/*
 * Builds a launcher settings screen and a two-step uninstall-reason survey that appears in a modal
 * bottom sheet. LauncherSettingsScreen owns the survey state (chosen entries, step number, current
 * issue) and the sheet state. It passes them by reference to SurveyContent, which reads and
 * changes them directly. Step 1 lists the top-level issues; picking one records its key and moves
 * to step 2. There the user toggles that issue's sub-issues, or sees UpgradeOfferSection for the
 * ads issue. Every close path hides the sheet in a coroutine, and while the sheet is hidden the
 * screen resets the step and the selections.
 */
package app.base

import analytics.ScreenImpression
import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.viewmodel.EventViewModel
import colors.ThemeColors
import com.pelnevan.sms.R
import resources.ResourceLoader
import app.fonts.AppFonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.SettingsItem

/**
 * Maps each top-level issue key to its display title and description. The key, not the display
 * title, is what step 1 stores in the selection list. The same key indexes subIssueDetails and is
 * matched by string in SurveyContent, so all three places must spell it identically.
 */
private val issueDetails = mapOf(

    "Issues with messaging (SMS/MMS)" to Pair("📩 Issues with messaging (SMS/MMS)" , "Problems with sending, receiving, or organizing texts"),
    "Problems with the home screen" to Pair("🏠 Problems with the home screen", "Trouble with layout, customization, or missing features"),
    "Too many ads" to Pair("🚫 Too many ads", "The app has too many interruptions from ads"),
    "App crashes or runs slow" to Pair("⚠️ App crashes or runs slow", "The app is freezing, crashing, or not working well"),
    "A feature I need is missing" to Pair("❌ A feature I need is missing", "The app doesn't have a feature I was expecting")
)


/**
 * Step-2 options for each top-level key, as display title and description pairs. The display title
 * itself is what gets toggled in the selection list. Some titles hold a non-breaking space after
 * the emoji, and that character is part of the stored string. The ads key has one entry, but step
 * 2 shows the offer section for that key instead of this list.
 */
val subIssueDetails = mapOf(
    "Issues with messaging (SMS/MMS)" to listOf(
        "🔍 It’s hard to find my messages" to "Chats are not well-organized or easy to locate",
        "👀 Unread messages don’t stand out" to "No clear way to see new messages",
        "✉️ I don’t like how my inbox looks" to "Inbox is confusing or difficult to use",
        "🗑️ I can’t find deleted chats" to "No easy way to recover chats",
        "🚀 It’s difficult to send messages" to "Not clear how to send a message",
        "🔔 I don’t get message notifications" to "Messages arrive, but I don’t get notified"
    ),
    "Problems with the home screen" to listOf(
        "🔍 I can’t find my apps" to "Apps are missing/hard to locate on the home screen",
        "🧩 I can’t add or remove widgets" to "No option to customize the home screen with widgets",
        "🎨\u00a0 I can’t personalize my home screen" to "Not able to change layout, icons, or shortcuts",
        "📂 I can’t organize apps into folders" to "No way to organize apps into folders",
        "🌙\u00a0 There is no dark mode option" to "I can’t switch to a dark theme for better visibility",
        "❌ I didn’t want new home screen" to "I prefer the old layout and didn’t want these changes"

    ),
    "Too many ads" to listOf("🚫 Too many ads" to "The app has too many interruptions from ads"),
    "App crashes or runs slow" to listOf(
        "📩\u00a0 I can’t send text messages" to "Messages fail to send or take too long",
        "🐢 The app is too slow" to "Takes too long to open or respond",
        "📷 I don’t receive picture messages" to "Photos or videos are not appearing in messages",
        "📭\u00a0 My messages are not loading" to "Messages aren’t showing or taking longer to appear",
        "⚠️ My inbox is glitchy" to "Scrolling, opening, or syncing doesn’t work smoothly",
        "⚙️ Set default, but messages don’t appear" to "The app is my default, but I don’t see any messages"
    ),
    "A feature I need is missing" to listOf(
        "🎨 Chat themes" to "Customize chats with different colors and backgrounds",
        "⭐ Starred messages" to "Save important messages for easy access later",
        "📹 Video calls" to "Make video calls directly from the app",
        "🎙 Voice to text" to "Convert spoken words into text for easy messaging",
        "🤖 AI support" to "Smart suggestions and assistance for messaging",
        "🛑 Automatic spam filtering" to "Better detection and blocking of spam messages"

    )
)

/**
 * Full-width outlined button with a bold title over a smaller grey description. The selected flag
 * only changes colours, and the click is handed straight to the caller.
 */
@Composable
fun SurveyOptionCard(title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    // When selected, the fill takes the border colour; otherwise only the 1dp border outlines the
    // card.
    val backgroundColor = if (selected) Color(0xFFB2BBFE) else Color.Transparent
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        border = BorderStroke(1.dp, Color(0xFFB2BBFE))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = title,
                    color = if (selected) Color.White else Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = description,
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        }
    }
}


/**
 * Draws whichever survey step currentStep holds and writes the user's choices back into the
 * caller's state objects. It keeps no state of its own, so the caller decides when that state is
 * reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveyContent(
    selectedIssues: MutableList<String>,
    currentStep: MutableState<Int>,
    currentIssue: MutableState<String>,
    scope: CoroutineScope,
    promtSheetState: SheetState,
    context: Context,
    onUserEvent: () -> Unit
){
    Column(modifier = Modifier
        .fillMaxWidth()
        .animateContentSize()
        ) {
        // At step 1 the title is fixed. At step 2 it depends on the current issue key. The ads key
        // has no branch and falls to the empty title, so at that step only the offer section's own
        // heading shows.
        val titleText = when (currentStep.value) {
            1 -> "Could you share why you're uninstalling?"
            else -> {
                when (currentIssue.value) {
                    "Issues with messaging (SMS/MMS)" -> "What messaging issue are you facing?"
                    "Problems with the home screen" -> "What problem are you facing with the home screen?"
                    "A feature I need is missing" -> "What feature is missing in the app?"
                    "App crashes or runs slow" -> "What problems are you facing with the app?"
                    else -> ""
                }
            }

        }
        Text(
            text = titleText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(0.8f),
            color = Color.Black,
            fontSize = MaterialTheme.typography.headlineLarge.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Each step-1 click appends the issue key, remembers it as the current issue and moves to
        // step 2. Afterward these cards are no longer composed, so one visit adds at most one key.
        if (currentStep.value == 1) {
            issueDetails.forEach { (issue, details) ->
                val (title, description) = details
                    SurveyOptionCard(
                        title = title,
                        description = description,
                        selected = selectedIssues.contains(issue),
                        onClick = {
                            selectedIssues.add(issue)
                            currentIssue.value = issue
                            currentStep.value = 2
                        }
                    )
            }
        }

        AnimatedVisibility(
            visible = currentStep.value == 2 && currentIssue.value.isNotEmpty() && currentIssue.value != "Too many ads",
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ){
            Column {
                // An issue key missing from subIssueDetails yields null, and then no options are
                // drawn.
                subIssueDetails[currentIssue.value]?.let { issueDetailsList ->
                    issueDetailsList.forEach { (title, description) ->
                        SurveyOptionCard(
                            title = title,
                            description = description,
                            selected = selectedIssues.contains(title),
                            onClick = {
                                if (selectedIssues.contains(title)) {
                                    selectedIssues.remove(title)
                                } else {
                                    selectedIssues.add(title)
                                }
                            }
                        )
                    }
                }
            }
        }

        AnimatedVisibility(
            visible = currentStep.value == 2 && currentIssue.value.isNotEmpty() && currentIssue.value == "Too many ads",
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ){
            UpgradeOfferSection(selectedIssues, scope, promtSheetState, context, onUserEvent)
        }
        // Negation of the offer section's condition: Submit shows on step 1 and on every non-ads
        // step 2, because the offer section brings its own buttons.
        if(!(currentStep.value == 2 && currentIssue.value.isNotEmpty() && currentIssue.value == "Too many ads")){
            Spacer(modifier = Modifier.height(4.dp))
            Button(
                onClick = {
                    scope.launch {
                        promtSheetState.hide()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4D65FE))
            ) {
                Text("Submit", color = Color.Black)
            }
        }
    }
}

/**
 * @param selectedIssues the options the user selected; they are joined into one
 * comma-separated string under the "selectedIssues" key.
 */
fun selectedIssuesArgs(
    selectedIssues: List<String>
): HashMap<String, String> {
    val list = selectedIssues.joinToString(",")
    return hashMapOf(
        "selectedIssues" to list
    )
}




/**
 * Offer panel shown at step 2 for the ads issue. "Remove ads" calls the supplied onUserEvent
 * callback, and "Maybe later" only hides the sheet. Neither button changes the survey state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradeOfferSection(
    selectedIssues: MutableList<String>,
    scope: CoroutineScope,
    promtSheetState: SheetState,
    context: Context,
    onUserEvent: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Large drawable icon tinted with the same blue as the main action button, centred
                // above the offer text.
                Icon(
                    painter = painterResource(R.drawable.ic_v_adblocker_assets_shield_with_ad_blocked_24),
                    contentDescription = "AD Icon",
                    modifier = Modifier.size(120.dp),
                    tint = Color(0xFF4D65FE)
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = "Special offer just for you!",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // Width is limited to 70% so the centred description wraps into a narrower block.
                Text(
                    text = "Remove ads from your inbox for free and keep Connect SMS Home Screen",
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(0.7f),
                    color = Color.Gray,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        Button(
            onClick = {
                onUserEvent()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4D65FE))
        ) {
            Text("Remove ads", color = Color.Black)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = {
                scope.launch {
                    // Hides the sheet in the caller's coroutine scope. The survey state is left as
                    // is; the screen resets it once the sheet is hidden.
                    promtSheetState.hide()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
        ) {
            Text("Maybe later", color = Color.Gray)

        }
    }
}

/**
 * Settings list with a top bar, plus the survey sheet and its state. The sheet's visibility drives
 * a reset of the survey.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LauncherSettingsScreen(navController: NavController) {
    ScreenImpression("LauncherAppSettingsScreen")
    val context = LocalContext.current

    val eventViewModel = hiltViewModel<EventViewModel>()

    // All three links share one host read from a string resource and differ only in path.
    val user_policy = "https://${ResourceLoader.getString(R.string.client_service)}/privacy-policy"
    val tos = "https://${ResourceLoader.getString(R.string.client_service)}/terms-of-service"
    val faq = "https://${ResourceLoader.getString(R.string.client_service)}/faq"
    // Remembered so that SettingsTitleContent receives the same interaction source on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // With partial expansion skipped, the sheet has only the hidden and fully expanded positions.
    val promtSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Kept with remember so that they survive recomposition. They are shared by reference with
    // SurveyContent, which mutates them.
    val selectedIssues = remember { mutableStateListOf<String>() }
    val currentStep = remember { mutableIntStateOf(1) }
    val currentIssue = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SettingsTitleContent(interactionSource, navController) },
                navigationIcon = {
                    IconButton(onClick = { (context as? Activity)?.finish() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = ThemeColors.accent)
            )
        },
        bottomBar = {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(ThemeColors.screenBackground, RectangleShape)
        ) {
            // Scrollable so that the list of items still fits on short screens.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 30.dp, bottom = 15.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Each action helper is called with its arguments and the result is invoked at
                // once inside the item's click handler.
                SettingsItem("App Info", painterResource(R.drawable.ic_v_round_info_24)) { OpenAppDetailsAction(context)() }
                SettingsItem(title = "FAQ", painterResource(R.drawable.ic_dping_fact_check_24)) {
                    OpenFaqLinkAction(context, faq)()
                }
                // The view model's onEvent is passed as a function reference, so the action can
                // report events without holding the view model itself.
                SettingsItem(title = "Switch your Launcher", painterResource(R.drawable.ic_v_home_24)) { OpenHomeSettingsAction(context, eventViewModel::onEvent)() }
                SettingsItem("More Settings", painterResource(R.drawable.ic_v_settings_24)) {
                    OpenAppKitSettingsAction(navController)()
                }

                SettingsItem("System Settings", painterResource(R.drawable.ic_v_settings_system_daydream_24)) {
                    OpenSettingsAction(context)()
                }
                SettingsItem("Privacy Policy", painterResource(R.drawable.ic_dping_privacy_tip_24)) {
                    // Opens the privacy policy URL built above.
                    OpenBugReportLinkAction(context, user_policy)()
                }

                SettingsItem("Terms of Service", painterResource(R.drawable.ic_v_tos_24)) {
                    // Opens the terms-of-service URL built above.
                    OpenUserFeedbackLinkAction(context, tos)()
                }
            }
        }
    }

    // The sheet is composed only while its state reports it visible. Once hide finishes, it leaves
    // the composition.
    if (promtSheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch {
                    promtSheetState.hide()
                }
            },
            sheetState = promtSheetState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 25.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
                ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Transparent close button with no padding, pinned to the top-right corner
                    // over the centred step label.
                    Button(
                        onClick = {
                            scope.launch {
                                promtSheetState.hide()
                            }
                        },
                        modifier = Modifier.align(Alignment.TopEnd),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
                    }
                    // Reads intValue, so the label updates as soon as SurveyContent moves the step
                    // from 1 to 2.
                    Text(
                        text = "STEP ${currentStep.intValue}",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF4D65FE),
                        fontSize = MaterialTheme.typography.titleMedium.fontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                }

                // Two-segment progress bar for the current survey step
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each segment gets weight 1, so the two split the row width evenly around
                        // the 8dp gap.
                        Box(
                            modifier = Modifier
                                .height(3.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .weight(1f)
                                .background(
                                    if (currentStep.intValue == 1) ThemeColors.accent else ThemeColors.inactive,
                                    RectangleShape
                                )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .height(3.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .weight(1f)
                                .background(
                                    if (currentStep.intValue == 2) ThemeColors.accent else ThemeColors.inactive,
                                    RectangleShape
                                )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // currentStep is passed as the int state itself, so writes made through its value
                // property land in the same state this screen reads.
                SurveyContent(
                    selectedIssues=selectedIssues,
                    currentStep=currentStep,
                    currentIssue=currentIssue,
                    scope=scope,
                    promtSheetState=promtSheetState,
                    context=context,
                    onUserEvent=RemoveAdsAction(eventViewModel::onEvent, context, scope, promtSheetState)
                )
            }
        }
    }

    // This check runs during composition. Whenever the sheet is hidden, the step returns to 1 and
    // the selections are cleared, so the next opening starts from the first step. currentIssue is
    // not cleared here, but step 2 cannot show until step 2 is reached again.
    if (!promtSheetState.isVisible) {
        currentStep.intValue = 1
        selectedIssues.clear()
    }
}
