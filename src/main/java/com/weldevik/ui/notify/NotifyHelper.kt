/*
 * Shows a transient banner. The builder-style setters fill fields that show() reads once, wrapping
 * the content view in a freshly built card with the chosen colour and corner radius. show() adds
 * the card to the activity's content frame, or to the group it is given, after taking the content
 * from any earlier parent and removing any earlier card tagged by this class from that group. The
 * card fades and slides down into place, and a timer on the main thread calls dismiss once the
 * duration has passed. The helper keeps only its latest card, and dismiss removes that card and
 * clears the field, so a later call finds nothing to remove.
 */
package com.weldevik.ui.notify

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.abs

/**
 * An in-app banner: NotifyHelper.create(activity).setView(content)...show() slides the content in at the top of the
 * screen (or into the given group), on a coloured card, for the set duration. A newer banner replaces an older one
 * in the same place; a dismissable banner goes on a tap, and with swipe-to-dismiss on a sideways swipe.
 */
class NotifyHelper private constructor(private val activity: Activity) {

    private var content: View? = null
    private var swipeToDismiss = false
    private var dismissable = false
    /**
     * An ARGB colour already resolved from a resource; 0 is fully transparent, so without
     * setBackgroundColorRes the card has no visible fill.
     */
    private var backgroundColor = 0
    private var corner = 0f
    /**
     * Milliseconds from show until dismiss runs; the slide-in animation starts at the same moment
     * and runs within this time.
     */
    private var duration = DEFAULT_DURATION
    /**
     * The card this helper last showed, or null once it has been dismissed; dismiss can reach a
     * card only through this field.
     */
    private var card: FrameLayout? = null

    fun setView(view: View) = apply { content = view }
    fun enableSwipeToDismiss() = apply { swipeToDismiss = true }
    fun setDismissable(dismissable: Boolean) = apply { this.dismissable = dismissable }
    fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply { backgroundColor = ContextCompat.getColor(activity, colorRes) }
    fun setCorner(radius: Float) = apply { corner = radius }
    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    fun show() {
        // Returns without showing anything if the activity has no content view.
        show(activity.findViewById<ViewGroup>(android.R.id.content) ?: return)
    }

    fun show(parent: ViewGroup) {
        val view = content ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Walks backwards so that removing a child does not shift the indices still to be visited;
        // any child with this class's tag goes, including cards shown by other helper instances.
        for (index in parent.childCount - 1 downTo 0) {
            if (parent.getChildAt(index).tag == TAG) parent.removeViewAt(index)
        }
        val card = FrameLayout(activity)
        card.tag = TAG
        card.background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = corner
        }
        card.addView(view)
        if (dismissable) card.setOnClickListener { dismiss() }
        if (swipeToDismiss) card.setOnTouchListener(SwipeToDismiss())
        // Only a FrameLayout parent honours the TOP gravity; other groups get plain match-parent
        // width and wrap-content height.
        val params = if (parent is FrameLayout) {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        parent.addView(card, params)
        this.card = card
        // Starts 120 pixels above its place and transparent, then animates to 0 and fully opaque
        // over 250 ms.
        card.translationY = -SLIDE_DISTANCE
        card.alpha = 0f
        card.animate().translationY(0f).alpha(1f).setDuration(ANIMATION_DURATION).start()
        // The delay is measured from show, and when it ends the callback dismisses whatever card
        // the helper holds at that moment.
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, duration)
    }

    private fun dismiss() {
        val card = card ?: return
        // Clearing the field first means that a second call, such as the timer firing after a tap,
        // returns at once.
        this.card = null
        (card.parent as? ViewGroup)?.removeView(card)
    }

    private inner class SwipeToDismiss : View.OnTouchListener {
        private var downX = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downX = event.rawX
                // The card follows the finger sideways in raw screen coordinates, so its own
                // translation does not feed back into the measured distance.
                MotionEvent.ACTION_MOVE -> view.translationX = event.rawX - downX
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Letting go beyond a third of the card's width dismisses it, e.g. more than
                    // 360 px on a 1080 px card; otherwise the card snaps back to 0.
                    if (abs(view.translationX) > view.width / 3f) dismiss() else view.translationX = 0f
                }
            }
            // Returning false leaves the event to the card's own handling, so the click listener
            // set for a dismissable banner still sees taps.
            return false
        }
    }

    companion object {
        private const val TAG = "NotifyHelper"
        private const val DEFAULT_DURATION = 2500L
        private const val ANIMATION_DURATION = 250L
        private const val SLIDE_DISTANCE = 120f

        fun create(activity: Activity): NotifyHelper = NotifyHelper(activity)
    }
}
