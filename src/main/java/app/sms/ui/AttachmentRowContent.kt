package app.sms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Icon button that clears the text
 */
internal class AttachmentRowContent(private val title: String, private val onChange: Function1<String, Unit>, private val onRemove: CloseAction, changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val effectiveInt = i and 0xb
        if (effectiveInt != 2 || !composer.skipping) {
            val modifier = Modifier.padding(4.dp)
            val changed1 = composer.changed(title)
            val changed2 = changed1 or composer.changed(onChange)
            val changed3 = changed2 or composer.changed(onRemove)
            var obj = composer.rememberedValue()
            // The click handler is rebuilt only if title, onChange or onRemove changed, or nothing
            // is cached; otherwise the stored instance is reused.
            if (changed3 || obj == Composer.Empty) {
                // With kind 0, onRemove runs when title is already empty.
                obj = ClickHandlerLambda(title, onChange, onRemove, 0)
                composer.updateRememberedValue(obj)
            }
            q0.V0_2.a(obj as Function0<*>, modifier, false, null, null, IconComposables.clearIcon, composer, 0x30030, 28)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
