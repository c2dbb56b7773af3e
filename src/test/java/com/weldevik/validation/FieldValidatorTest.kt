package com.weldevik.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldValidatorTest {

    @Test
    fun rulesAcceptValidValuesAndRefuseInvalidOnes() {
        assertTrue(FieldValidator.isEmail("ann.lee@shop.example"))
        assertFalse(FieldValidator.isEmail("ann.lee@shop"))

        // harps_config sets the password length to 6..40 and the zip code to 5..10
        assertTrue(FieldValidator.validPassword("secret1"))
        assertFalse(FieldValidator.validPassword("abc12"))
        assertTrue(FieldValidator.validZipCode(" 72701 "))
        assertFalse(FieldValidator.validZipCode("7270"))

        // without country codes a phone number is ten digits not starting with 0 or 1
        assertTrue(FieldValidator.validNumber("4795550123"))
        assertFalse(FieldValidator.validNumber("1795550123"))
        assertFalse(FieldValidator.validNumber("47955501"))

        assertTrue(FieldValidator.isValidListName("  BBQ  "))
        assertFalse(FieldValidator.isValidListName(" ab "))
    }
}
