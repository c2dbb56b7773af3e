/*
 * Every touch goes to a GestureDetector, and only its fling callback picks a direction, by
 * comparing where the gesture started and where it ended.
 */
package com.weldevik.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** Tells its listener when a fling across the view it watches goes right, left, up or down. */
class OnSwipeTouchListener(context: Context, private val swipeListener: SwipeListener) : View.OnTouchListener {

    interface SwipeListener {
        fun onSwipeRight()
        fun onSwipeLeft()
        fun onSwipeTop()
        fun onSwipeBottom()
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector receive the rest of the gesture; without it no
        // fling would be seen.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // The larger axis wins, and then both distance and speed must exceed 100. For example,
            // a fling from (0,0) to (150,80) at 500 px/s across gives onSwipeRight.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) swipeListener.onSwipeRight() else swipeListener.onSwipeLeft()
                    return true
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) swipeListener.onSwipeBottom() else swipeListener.onSwipeTop()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
