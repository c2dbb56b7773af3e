package com.weldevik.ui

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuantityButtonTest {

    @Test
    fun buttonsAskTheListenerWhichShowsItsQuantityWithinBounds() {
        val button = QuantityButton(RuntimeEnvironment.getApplication())
        val changes = ArrayList<String>()
        // like the shopping list: the listener steps by the product's minimum quantity (2 here)
        button.setOnValueChangeListener(object : QuantityButton.OnValueChangeListener {
            override fun incrementClicked(view: QuantityButton, oldValue: Int) = view.setNumber("${oldValue + 2}", true)
            override fun decrementClicked(view: QuantityButton, oldValue: Int) = view.setNumber("${oldValue - 2}", true)
            override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {
                changes.add("$oldValue->$newValue")
            }
        })
        val minus = button.getChildAt(0) as TextView
        val count = button.getChildAt(1) as TextView
        val plus = button.getChildAt(2) as TextView

        button.setNumber("3")
        plus.performClick()
        assertEquals("5", button.number)
        assertEquals("5", count.text.toString())
        minus.performClick()
        minus.performClick()
        minus.performClick()
        assertEquals("0", button.number)
        assertEquals(listOf("3->5", "5->3", "3->1", "1->0"), changes)

        button.number = "1500"
        assertEquals("999", button.number)
        assertEquals(4, changes.size)
    }
}
