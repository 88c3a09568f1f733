/*
 * Runs one of four composable bodies chosen by mode, with first and second as that body's two
 * arguments. Mode 0 is a clear button for a search field, 1 is a GifPicker, 2 is a MessageContent,
 * and any other mode is the main screen inside AppTheme. Each constructor fixes the mode together
 * with its argument pair. invoke casts the pair to the types that mode needs, so a pair built for
 * one mode throws ClassCastException under another. Mode 0 and the default skip their body when
 * the changed bits report nothing new and the composer is skipping.
 */
package app.media.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat.MessageContent
import app.main.MainScreenContent
import app.media.gif.GifPicker
import app.theme.AppTheme
import app.ui.buttons.WalkthroughHost
import com.pelnevan.sms.MainActivity
import q0.V0_2

class SearchBarComponents : Function2<Composer, Int, Unit> {
    val mode: Int
    val first: Any?
    val second: Any?

    constructor(activity: MainActivity, host: WalkthroughHost) {
        mode = 3
        first = activity
        second = host
    }

    constructor(first: Any?, flags: Int, mode: Int, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    constructor(action: Function0<Unit>, content: B0.e_2, flags: Int) {
        mode = 2
        first = action
        second = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Trailing icon of the search field: a clear button shown while there is text
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (((first as MutableState<*>).value as v1.E_2).a.b.length > 0) {
                    val onQueryChange = second as PromptDialogState
                    val invalid = composer.changed(onQueryChange)
                    var clearAction = composer.rememberedValue()
                    // The ClearQueryAction is cached in the composer's slot and rebuilt only when
                    // onQueryChange changes or nothing is stored yet, so recompositions reuse one
                    // action instance.
                    if (invalid || clearAction === Composer.Empty) {
                        clearAction = ClearQueryAction(onQueryChange)
                        composer.updateRememberedValue(clearAction)
                    }
                    V0_2.a(
                        clearAction as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        SearchFieldSlots.clearIcon,
                        composer,
                        196608,
                        30
                    )
                }
            }
            1 -> {
                val flags = A0.d_2.C(1)
                GifPicker(first as PickerParams, second as InboxLoadingHost, composer, flags)
            }
            2 -> {
                val flags = A0.d_2.C(49)
                MessageContent(first as Function0<Unit>, second as B0.e_2, composer, flags)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppTheme(
                        false,
                        false,
                        B0.f_2.b(composer, -181270562, MainScreenContent(first as MainActivity, second as WalkthroughHost)),
                        composer,
                        384
                    )
                }
            }
        }
    }
}
