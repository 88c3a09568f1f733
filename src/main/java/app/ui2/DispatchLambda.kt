/*
 * A two-argument callback whose work is picked by kind. Kind 0 builds a ConcurrentRunnable from
 * the Int second argument and the target list, then passes it to B_2.H. Kinds 1 and 2 draw a
 * Compose icon button, with a hamburger menu icon or a back icon, whose click action wraps the
 * target. The list constructor always gives kind 0.
 */
package app.ui2

import app.chat.screens.IconComposables
import app.dispatch2.ConcurrentRunnable
import app.functions.TwoArgFunction
import app.functions.ZeroArgFunction
import app.sms.ui.ActionLambda
import app.sms.ui.ClickCallback
import app.sms.ui.InboxComposables
import com.facebook.internal.B_2
import kotlin.jvm.internal.Lambda
import runtime.Composer
import widgets.ComposeHelper

class DispatchLambda private constructor(val kind: Int, val target: Any?) : Lambda<Any?>(2), TwoArgFunction {

    /**
     * The first parameter is not used; kind comes from the second.
     */
    constructor(i: Int, kind: Int, target: ZeroArgFunction) : this(kind, target as Any)

    constructor(list: List<*>) : this(kind = 0, target = list as Any)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p2 = p2 as Int
                B_2.H(ConcurrentRunnable(1, p2 as Int, target as List<*>))
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // When the changed flags masked with 0xb equal 2 and the composer is skipping, the
                // group is skipped and its earlier output is kept.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = target as ZeroArgFunction
                    val changed = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // Reuse the remembered click action unless the callback changed
                    if (changed || remembered == Composer.Companion.Empty) {
                        // ActionLambda kind 1 wraps a ZeroArgFunction; kind 2 wraps a
                        // ClickCallback.
                        remembered = ActionLambda(onClick, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered action is passed instead of onClick, so the button gets the
                    // same instance across recompositions while the callback is unchanged.
                    ComposeHelper.iconButton(remembered as ZeroArgFunction, null, false, null, null, InboxComposables.hamburgerMenuIcon, composer, 196608, 30)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This follows the same steps as kind 1, but the target is a ClickCallback and
                    // the back icon is shown.
                    val onClick = target as ClickCallback
                    val changed = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // Reuse the remembered click action unless the callback changed
                    if (changed || remembered == Composer.Companion.Empty) {
                        remembered = ActionLambda(onClick, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    ComposeHelper.iconButton(remembered as ZeroArgFunction, null, false, null, null, IconComposables.backIconComposable, composer, 196608, 30)
                }
                return Unit
            }
        }
    }
}
