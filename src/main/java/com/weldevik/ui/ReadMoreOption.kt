/*
 * build copies the Builder's settings into read-only fields; the defaults are 100 characters and
 * blue labels without underline. addReadMoreTo and showAll call each other from the labels' click
 * handlers. Each rebuilds its text from the original text passed along, so switching back and
 * forth never piles up labels or ellipses.
 */
package com.weldevik.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Shortens a long text in a TextView to its first textLength characters followed by a "more" label; the label opens
 * the whole text, ended by a "less" label that shortens it again. The click listener hears each switch.
 */
class ReadMoreOption private constructor(builder: Builder) {

    private val textLength = builder.textLength
    private val moreLabel = builder.moreLabel
    private val lessLabel = builder.lessLabel
    private val moreLabelColor = builder.moreLabelColor
    private val lessLabelColor = builder.lessLabelColor
    private val labelUnderLine = builder.labelUnderLine
    private val clickListener = builder.clickListener

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        // Text of at most textLength characters gets no label and no listener call. With the
        // default 100, a 100-character text is shown whole, while a 101-character text becomes the
        // first 100 characters, "... " and the more label.
        if (text.length <= textLength) {
            textView.text = text
            return
        }
        val shortText = SpannableStringBuilder(text.subSequence(0, textLength)).append("... ")
        appendLabel(shortText, moreLabel, moreLabelColor) { showAll(textView, text) }
        textView.text = shortText
        // LinkMovementMethod is what passes taps on to the ClickableSpan; showAll relies on it
        // already being set here.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showAll(textView: TextView, text: CharSequence) {
        val fullText = SpannableStringBuilder(text).append(" ")
        // The less label shortens the text again and then tells the listener, while the call after
        // setting the full text tells it on expanding, so the listener hears each switch once.
        appendLabel(fullText, lessLabel, lessLabelColor) { addReadMoreTo(textView, text); clickListener?.onClick(textView) }
        textView.text = fullText
        clickListener?.onClick(textView)
    }

    private fun appendLabel(target: SpannableStringBuilder, label: String, color: Int, onClick: () -> Unit) {
        // The start is taken before appending, so the span covers only the label.
        val start = target.length
        target.append(label)
        target.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = labelUnderLine
                ds.color = color
            }
        }, start, target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        internal var textLength = 100
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        internal var moreLabelColor = Color.BLUE
        internal var lessLabelColor = Color.BLUE
        internal var labelUnderLine = false
        internal var clickListener: View.OnClickListener? = null

        fun textLength(length: Int) = apply { textLength = length }
        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun labelUnderLine(underLine: Boolean) = apply { labelUnderLine = underLine }
        fun setClickListener(listener: View.OnClickListener?) = apply { clickListener = listener }
        fun build() = ReadMoreOption(this)
    }
}
