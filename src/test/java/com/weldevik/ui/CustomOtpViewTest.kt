package com.weldevik.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomOtpViewTest {

    @Test
    fun boxesHoldOneCharacterEachAndReadBackInOrder() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "12").build()
        val loyaltyBox = CustomOtpView(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(12, loyaltyBox.childCount)

        loyaltyBox.setOTP("41234567890")
        assertEquals("41234567890", loyaltyBox.otp)
        assertEquals("4", loyaltyBox.getEditTextAtIndex(0)!!.text.toString())

        // a shorter value empties the boxes past its end; what does not fit is not shown
        loyaltyBox.setOTP("\$5")
        assertEquals("\$5", loyaltyBox.otp)
        loyaltyBox.setOTP("4123456789012345")
        assertEquals("412345678901", loyaltyBox.otp)
        loyaltyBox.clear()
        assertEquals("", loyaltyBox.otp)
    }
}
