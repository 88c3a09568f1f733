package app.browser

import android.view.View

// Forwards the old and new vertical scroll positions
class ScrollChangeListener(
    private val onScrollChanged: (Int, Int) -> Unit
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Horizontal positions are dropped and the old Y value comes first: a scroll from 0 to 300
        // sends (0, 300).
        onScrollChanged(oldScrollY, scrollY)
    }
}
