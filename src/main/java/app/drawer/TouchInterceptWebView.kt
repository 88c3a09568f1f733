/*
 * WebView that asks its parent not to intercept touches for the whole gesture. It does this when a
 * press starts and again on moves past the touch slop, and lets go on release. Every event still
 * goes to the WebView's own handling.
 */
package app.drawer

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView
import kotlin.math.abs

class TouchInterceptWebView(context: Context) : WebView(context) {
    /**
     * Start point of the gesture, set on ACTION_DOWN and used to measure later moves.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Scaled slop in pixels for this display; smaller moves do not change anything.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)
                // With a slop of 8, a move of dx 20 and dy 5 takes this branch. A move of dx 3 and
                // dy 12 takes the next one. A move of dx 5 and dy 5 takes neither, so the request
                // from ACTION_DOWN stays in force.
                if (dx > touchSlop && dx > dy) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (dy > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // The super call still receives every event, so the page scrolls and clicks as usual.
        return super.onTouchEvent(event)
    }
}
