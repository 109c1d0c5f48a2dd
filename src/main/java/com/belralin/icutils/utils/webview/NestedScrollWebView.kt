package com.belralin.icutils.utils.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.max

/**
 * A WebView that forwards vertical drags to a nested-scrolling parent first, then scrolls itself
 * with whatever the parent leaves unconsumed.
 */
class NestedScrollWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs), NestedScrollingChild {

    private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    private var lastMotionY: Int = 0
    private var nestedYOffset: Int = 0
    private val scrollOffset: IntArray = IntArray(2)
    private val scrollConsumed: IntArray = IntArray(2)

    init {
        // Without this, startNestedScroll and the dispatch calls do nothing and the parent never
        // moves.
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // The copy is only offset and recycled; super.onTouchEvent still receives the
            // unmodified event.
            MotionEvent.obtain(event).let { trackedEvent: MotionEvent ->
                val y: Int = event.y.toInt()

                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each gesture starts from zero, so offsets from an earlier drag do not
                        // leak into this one.
                        nestedYOffset = 0
                        lastMotionY = y
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Positive when the finger moves up, e.g. lastMotionY 300 and y 280 gives
                        // deltaY 20, asking for content to scroll down.
                        var deltaY: Int = lastMotionY - y

                        /*
                         * Give the parent a first chance to scroll by dispatching nested scroll.
                         * `deltaY` represents the y movement, as detected by this WebView
                         * `scrollOffset[1]` represents how much this WebView has been scrolled.
                         *
                         * Offsetting the trackedEvent by `scrollOffset[1]` ensures further touch move events are calculated
                         * based on the new scroll position of the WebView. If this value is not taken into account, the
                         * current position would be lost, and each subsequent y in ACTION_MOVE would only
                         * represent the distance moved since the previous ACTION_MOVE was processed
                         * (rather than representing the relative distance from the initial ACTION_DOWN).
                         */

                        // First let the parent scroll.
                        if(dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                            // Only the remainder is left for this view, e.g. 20 requested and 15
                            // taken by the parent leaves 5.
                            deltaY -= scrollConsumed[1]
                            trackedEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                            nestedYOffset += scrollOffset[1]
                        }

                        /*
                         * Do not allow the WebView to scroll beyond its visible area. For example, if we scroll to
                         * the very top, reset 'lastMotionY' by the distance the WebView has scrolled after the parent
                         * view has scrolled (via dispatchNestedScroll below, but this can be anything really).
                         * This way, each time the user attempts to scroll beyond the WebView's visible area,
                         * they must scroll the same distance back to go the first pixel of the WebView's content.
                         */
                        lastMotionY = y - scrollOffset[1]
                        // Clamped at 0 so nothing is counted as consumed above the top; e.g.
                        // scrollY 3 and deltaY -10 gives dyConsumed -3 and dyUnconsumed -7 for the
                        // parent.
                        val oldY: Int = scrollY
                        val newScrollY: Int = max(0, oldY + deltaY)
                        val dyConsumed: Int = newScrollY - oldY
                        val dyUnconsumed: Int = deltaY - dyConsumed

                        // The parent may move this view again while handling the leftover, so the
                        // reference point shifts by that offset too.
                        if(dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                            lastMotionY -= scrollOffset[1]
                            trackedEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                            nestedYOffset += scrollOffset[1]
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A second finger, lift or cancel ends the nested scroll so the parent
                        // stops expecting dispatches.
                        stopNestedScroll()
                    }
                }
                trackedEvent.recycle()
            }

        } ?: return false

        return super.onTouchEvent(event)
    }
}
