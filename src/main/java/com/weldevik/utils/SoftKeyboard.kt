package com.weldevik.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard
 */
object SoftKeyboard {

    /**
     * Hides the keyboard opened for the view that has the focus in the activity
     */
    fun hide(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        hide(view, activity)
    }

    /**
     * Hides the keyboard from the activity's window, whichever view it was opened for
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hide(view, activity)
    }

    fun hide(view: View, context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
