/*
 * Builds a Jetpack Compose screen where the user steps through six performance tiers, and the
 * chosen tier is written to PerformanceSettings. The screen holds one MutableFloatState for the
 * slider position, seeded from the current tier through tierToValue. It passes that state down to
 * the body, which reads it for display and writes it when a step button or the info button fires.
 * Each of these callbacks updates the local state and calls PerformanceSettings.setUserTier, so
 * the shown position and the stored tier change together. The screen also logs one impression
 * event when it first enters composition.
 */
package app.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.AppKitEventLogger as EventLogger
import app.performance.PerformanceSettings
import app.performance.PerformanceSettings.PerformanceTier

/**
 * Used both as the top app bar title and at the bottom of the body, so both places show the same
 * string in the same style.
 */
@Composable
fun PerformanceSettingsTitle() {
    Text(
        text = stringResource(R.string.performance_settings_title),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun PerformanceSettingsScreen(onBackClick: () -> Unit) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered so the position survives recomposition; if no tier is set yet, the slider starts
    // at LOW, which is position 0.
    val sliderPosition = remember {
        val tier = PerformanceSettings.currentTier() ?: PerformanceTier.LOW
        mutableFloatStateOf(tierToValue(tier))
    }

    // Keyed on Unit, so the impression is logged once when the screen enters composition, not on
    // each recomposition; a missing tier is sent as an empty string.
    LaunchedEffect(Unit) {
        EventLogger.logImpression(
            "appkit_performance_settings_screen_shown",
            params = hashMapOf(
                "performanceTierCurrent" to (PerformanceSettings.currentTier()?.name ?: "")
            )
        )
    }

    // The paddingValues from Scaffold are applied to the Box around the body, so the content
    // starts below the top app bar.
    Scaffold(
        topBar = {
            PerformanceSettingsContent(
                onBackClick
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            PerformanceSettingsBody(
                sliderPosition = sliderPosition
            )
        }
    }
}

@Composable
private fun PerformanceSettingsBody(
    sliderPosition: MutableFloatState
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.performance_settings_select_mode),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // The step buttons hand back a whole-number float, which is stored locally and also passed
        // unchanged to setUserTier in the same callback.
        PerformanceTierSelector(
            sliderValue = sliderPosition.floatValue,
            onValueChange = {
                sliderPosition.floatValue = it
                PerformanceSettings.setUserTier(it)
            }
        )

        // The reset button is shown only while the current tier differs from the value held in
        // lowMemoryTierState.
        if (PerformanceSettings.currentTier() != PerformanceSettings.lowMemoryTierState.value) {
            // Resetting writes LOW to both the slider state and PerformanceSettings, so the slider
            // moves to position 0.
            PerformanceInfoButton(
                onBack = {
                    sliderPosition.floatValue = tierToValue(PerformanceTier.LOW)
                    PerformanceSettings.setUserTier(PerformanceTier.LOW)
                }
            )
        }

        PerformanceSettingsTitle()
    }
}

/**
 * The background is applied before the vertical padding, so the primary color spans the padded
 * height. The clickable modifier comes after the padding, so taps register on the inner content
 * area.
 */
@Composable
fun PerformanceInfoButton(onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, CircleShape)
            .padding(vertical = 10.dp)
            .clickable(onClick = onBack),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_inbox_menu_correct_pop_up),
            contentDescription = null,
            modifier = Modifier
                .size(17.dp)
                .padding(end = 4.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Text(
            text = stringResource(R.string.performance_settings_info_button),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * The slider's range of 0 to 5 is fixed, while the up button clamps to maxValue, so the default of
 * 5 keeps them in agreement. With steps = 4, four tick positions sit between the ends, giving six
 * whole-number stops that match the six tiers in tierToValue.
 */
@Composable
fun PerformanceTierSelector(
    sliderValue: Float,
    onValueChange: (Float) -> Unit,
    maxValue: Int = 5
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(20.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display selected tier name
        val tierName = when (sliderValue.toInt()) {
            // toInt truncates, so 2.7 shows the tier 2 name; any value outside 0 to 4, including 5
            // and negatives, falls through to the tier 5 string.
            0 -> stringResource(R.string.performance_tier_0)
            1 -> stringResource(R.string.performance_tier_1)
            2 -> stringResource(R.string.performance_tier_2)
            3 -> stringResource(R.string.performance_tier_3)
            4 -> stringResource(R.string.performance_tier_4)
            else -> stringResource(R.string.performance_tier_5)
        }

        Text(
            text = tierName,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // Slider with +/- buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Lowers the value by one and clamps at 0, so a press at position 0 computes -1,
            // coerces it to 0 and still calls onValueChange with 0.
            TierStepButton(
                R.drawable.ic_keyboard_arrow_down,
            ) { onValueChange((sliderValue - 1).coerceAtLeast(0f)) }

            // Slider is display-only; the step buttons change the value
            Slider(
                value = sliderValue,
                onValueChange = onValueChange,
                modifier = Modifier.weight(7f),
                enabled = false,
                valueRange = 0f..5f,
                steps = 4,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.primary,
                    activeTrackColor = MaterialTheme.colorScheme.primary,
                    activeTickColor = MaterialTheme.colorScheme.secondaryContainer,
                    inactiveTrackColor = MaterialTheme.colorScheme.secondaryContainer,
                    inactiveTickColor = MaterialTheme.colorScheme.onSecondaryContainer
                )
            )

            // Raises the value by one and clamps at maxValue; with the default of 5, a press at 5
            // computes 6 and sends 5 again.
            TierStepButton(
                R.drawable.ic_keyboard_arrow_up,
            ) { onValueChange((sliderValue + 1).coerceAtMost(maxValue.toFloat())) }
        }
    }
}

/**
 * Declared on RowScope so it can use weight, which shares the row's width with the slider in the
 * proportion 1 to 7. The tint draws the icon at half the opacity of onSurface.
 */
@Composable
fun RowScope.TierStepButton(icon: Int, onClick: () -> Unit) {
    Image(
        painter = painterResource(id = icon),
        contentDescription = "Minus",
        modifier = Modifier
            .weight(1f)
            .size(14.dp)
            .clickable { onClick() },
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
    )
}

/**
 * TopAppBar is marked experimental in Material 3, hence the opt-in; the back icon calls onBack
 * directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PerformanceSettingsContent(onBack: () -> Unit) {
    TopAppBar(
        title = { PerformanceSettingsTitle() },
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            titleContentColor = MaterialTheme.colorScheme.onSurface
        )
    )
}

// Maps a PerformanceTier to its slider value (0-5)
fun tierToValue(tier: PerformanceTier): Float {
    // The when is exhaustive over the six tiers, so adding a tier stops this from compiling until
    // the new tier gets a value. The order here matches the tier name strings that
    // PerformanceTierSelector picks by index.
    return when (tier) {
        PerformanceTier.LOW -> 0f
        PerformanceTier.LOW_MEDIUM -> 1f
        PerformanceTier.MEDIUM -> 2f
        PerformanceTier.MEDIUM_HIGH -> 3f
        PerformanceTier.HIGH -> 4f
        PerformanceTier.PREMIUM -> 5f
    }
}
