/*
 * Holds composable wrappers that each run their content inside ThemedContainer. ThemedContainer
 * hands its lambda a PerformanceTierState whose value reads the current tier from
 * PerformanceSettings. Each wrapper passes its arguments unchanged to a tier-aware layout.
 */
package app.performance

import M.C_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.apps.HomescreenApp
import app.drawer.AppItemStyle

object PerformanceComposables {
    /**
     * Calls content with this receiver as its first argument and flag as its second.
     */
    fun C_2.invokeWithFlag(flag: Boolean,
                           content: (C_2, Boolean) -> Unit) {
        content.invoke(this, flag)
    }

    @Composable
    fun AppDrawerItem(
        item: HomescreenApp,
        isTablet: Boolean,
        content: @Composable () -> Unit) {
        // The lambda receives the tier state as its implicit parameter, and TierStateLoadingLayout
        // is called with only the item, isTablet and content.
        ThemedContainer{
            TierStateLoadingLayout(item, isTablet, content)
        }
    }

    @Composable
    fun AppDrawerContent(
        isTablet: Boolean,
        appDrawerInfo: AppItemStyle,
        i:Int,
        block: (Int) -> Unit
    ) {
        ThemedContainer{
            TierStateAnimatedContent(isTablet, appDrawerInfo, i, block)
        }
    }

    @Composable
    fun ToggleContent(
        isSelected: Boolean,
        content: @Composable () -> Unit) {
        ThemedContainer{
            TierStateFadeScale(isSelected, content)
        }
    }

    @Composable fun ModifiedContent(
        modifier: Modifier,
        content: @Composable () -> Unit,
        secondaryContent: @Composable () -> Unit
    ) {
        ThemedContainer{
            GradientTierBox(modifier, content, secondaryContent)
        }
    }

    /**
     * Every wrapper in this object goes through here to get tier state.
     */
    @Composable fun ThemedContainer(
        content: @Composable (State<Any?>) -> Unit
    ) {
        // A new PerformanceTierState is created on each call. Its value is read live from
        // currentTierState, so it holds no copy of the tier.
        content.invoke(PerformanceTierState())
    }
}
