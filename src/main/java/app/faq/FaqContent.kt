/*
 * Builds an FAQ screen: a Scaffold whose top bar holds the title and a back button, over a rounded
 * surface Column of question cards. Each card comes from showQuestion. It keeps its own remembered
 * expanded flag, flips it when the full-width card is clicked, and passes it to
 * ExpandableQuestionCard. That card shows the answer and an up arrow only while the flag is true.
 * Whether size changes animate depends on the performance tier read on each composition. One
 * question pair appears only when ServiceChecker reports the service declared for the current
 * context.
 */
package app.faq

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.performance.PerformanceSettings
import app.performance.PerformanceTierState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api

@Composable
fun showQuestion(
    question: String,
    answer: String,
    buttonClick: () -> Unit,
) {
    // Remembered per call site, so each card keeps its own open state across recompositions and
    // starts collapsed.
    val expanded = remember { mutableStateOf(false) }
    // No key is needed because it only closes over expanded, which stays the same object for this
    // call site; each click flips false to true and back.
    val onClick = remember { { expanded.value = !expanded.value } }

    val clickModifier =
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)

    // Resizing takes 300 ms, moving fast at first and slowing at the end.
    val animationSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = 300, easing = LinearOutSlowInEasing)

    val isExpandedAnim = PerformanceTierState()
    // The cast allows a null tier, which is passed unchanged to isTierAbove.
    val tier = isExpandedAnim.value as PerformanceSettings.PerformanceTier?

    // Size changes are only animated from the medium performance tier upwards
    val animationModifier =
        if (PerformanceSettings.isTierAbove(
                tier,
                PerformanceSettings.PerformanceTier.MEDIUM,
            )
        ) {
            Modifier.animateContentSize(animationSpec)
        } else {
            Modifier
        }

    // Click handling is chained before the size animation; when the tier check fails, the second
    // modifier adds nothing.
    val combinedModifier = clickModifier.then(animationModifier)

    // A transparent container lets the Column's surface background show through behind every card.
    Card(
        modifier = combinedModifier,
        colors = CardDefaults.cardColors(Color.Transparent),
    ) {
        // The same MutableState is shared, so a click toggled on the card recomposes the arrow and
        // the answer inside it.
        ExpandableQuestionCard(
            answer = answer,
            onClick = buttonClick,
            question = question,
            expanded = expanded,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqScreen(onBackClick: () -> Unit) {
    // Read on each composition from the current context; it decides whether the second question
    // pair is shown.
    val isServiceDeclared = ServiceChecker.isServiceDeclared(LocalContext.current)
    // Keyed on Unit, so the effect runs once when the screen enters composition; when it leaves,
    // the result's dispose runs and does nothing.
    DisposableEffect(Unit) {
        NoOpDisposable()
    }
    // One colour serves the scaffold and both top bar states, so the bar keeps the same colour
    // when content scrolls.
    val cardColors = MaterialTheme.colorScheme.background
    Scaffold(
        topBar = {
            TopAppBar(
                title = { FaqTitle() },
                navigationIcon = { BackIconButton(onBackClick) },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = cardColors,
                        scrolledContainerColor = cardColors,
                    ),
            )
        },
        containerColor = cardColors,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = 18.dp, vertical = 8.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(6)),
            ) {
                // These integers are passed to stringResource as resource IDs; each pair gives a
                // question and its answer.
                val question = 2131951851
                val answer = 2131951850
                // The trailing empty lambda is the buttonClick argument.
                showQuestion(
                    question = stringResource(question),
                    answer = stringResource(answer),
                ) { }

                val question2 = 2131951841
                val answer2 = 2131951840
                // When no service is declared, this pair is skipped and the later cards move up.
                if (isServiceDeclared) {
                    showQuestion(
                        question = stringResource(question2),
                        answer = stringResource(answer2),
                    ) { }
                }

                val question3 = 2131951837
                val answer3 = 2131951836
                showQuestion(
                    question = stringResource(question3),
                    answer = stringResource(answer3),
                ) { }

                val question4 = 2131951843
                val answer4 = 2131951842
                showQuestion(
                    question = stringResource(question4),
                    answer = stringResource(answer4),
                ) { }

                val question5 = 2131951839
                val answer5 = 2131951838
                showQuestion(
                    question = stringResource(question5),
                    answer = stringResource(answer5),
                ) { }
            }
        }
    }
}
