/*
 * Bridges optional start and end lambdas to Animatable2 animation events; a null lambda makes that
 * event do nothing.
 */
package app.animation

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

class AnimationCallbackAdapter(
  val startCallback: (() -> Unit)?,
  val endCallback: (() -> Unit)?,
) : Animatable2.AnimationCallback() {

  override fun onAnimationEnd(drawable: Drawable?) {
    endCallback?.invoke()
  }

  override fun onAnimationStart(drawable: Drawable?) {
    startCallback?.invoke()
  }
}
