/*
 * Lets a ViewPager ignore user swipes: while disableSwipes is true, touch events are neither
 * intercepted nor consumed, so pages change only from code.
 */
package com.pelmeren.event.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts true; set it false to restore normal swiping.
     */
    var disableSwipes = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return when {
            disableSwipes -> false
            else -> super.onInterceptTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            disableSwipes -> false
            else -> super.onTouchEvent(event)
        }
    }
}
