package com.weldevik.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * A row of one-character boxes (a loyalty number being typed, or a rewards counter shown digit by digit).
 * The number of boxes is the layout's android:maxLength. Typing a character moves on to the next box, deleting in
 * an empty box goes back one; the watcher hears every change.
 */
class CustomOtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface CustomViewTextWatcher {
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    private val boxes = ArrayList<EditText>()
    private var watcher: CustomViewTextWatcher? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val count = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH) ?: DEFAULT_LENGTH
        for (index in 0 until count) {
            val box = AppCompatEditText(context)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    watcher?.onTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty() && box.hasFocus()) boxes.getOrNull(index + 1)?.requestFocus()
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.length() == 0 && index > 0) {
                    val previous = boxes[index - 1]
                    previous.text?.clear()
                    previous.requestFocus()
                    true
                } else false
            }
            boxes.add(box)
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** What the boxes hold, read left to right. */
    val otp: String
        get() = boxes.joinToString("") { it.text?.toString() ?: "" }

    /** Shows the value one character a box, from the first; boxes past its end are emptied. */
    fun setOTP(value: String?) {
        for ((index, box) in boxes.withIndex()) {
            box.setText(value?.getOrNull(index)?.toString() ?: "")
        }
    }

    fun clear() {
        setOTP("")
    }

    fun getEditTextAtIndex(index: Int): EditText? = boxes.getOrNull(index)

    fun setWatcher(watcher: CustomViewTextWatcher?) {
        this.watcher = watcher
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_LENGTH = 4
    }
}
