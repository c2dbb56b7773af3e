/*
 * Picks the message from the field's view id and its text: known fields get an enter prompt when
 * empty and an invalid or length message otherwise, and any other id gets the generic
 * invalid-input string.
 */
package com.weldevik.utils

import android.content.Context
import com.weldevik.Configuration
import com.weldevik.R

/**
 * The error shown under a profile field that failed its check (see FieldValidator),
 * chosen by the field's view id; lengths come from the app configuration's field settings
 */
object ValidationError {

    operator fun get(context: Context, fieldId: Int, value: String): String {
        val config = Configuration.instance?.config
        return when (fieldId) {
            R.id.create_profile_phone, R.id.profile_phone -> when {
                value.isEmpty() -> "Please enter your phone number"
                // If the configuration disallows country codes the message asks for 10 digits;
                // with no configuration loaded the general wording is used.
                config != null && !config.isCountryCodeAllowed -> "Please enter a valid 10 digit phone number"
                else -> "Please enter a valid phone number"
            }
            R.id.create_profile_zip_code, R.id.profile_zip_code ->
                if (value.isEmpty()) "Please enter your zip code" else "Please enter a valid zip code"
            // The label builds the visible text and the string resource is the key for the
            // configured lengths; the password branch uses the literal key "password" instead.
            R.id.profile_city, R.id.extended_profile_city -> lengthError("City", context.getString(R.string.city), value)
            R.id.profile_address, R.id.extended_profile_address -> lengthError("Address", context.getString(R.string.address), value)
            R.id.profile_loyalty_number ->
                if (value.isEmpty()) context.getString(R.string.please_enter_loyalty_number)
                else context.getString(R.string.invalid_loyalty_number)
            R.id.create_profile_password, R.id.profile_password -> lengthError("Password", "password", value)
            else -> context.getString(R.string.invalid_input)
        }
    }

    private fun lengthError(label: String, fieldName: String, value: String): String {
        if (value.isEmpty()) return "Please enter your ${label.lowercase()}"
        val config = Configuration.instance?.config ?: return "Please enter a valid ${label.lowercase()}"
        // E.g. "City" with min 2 and max 30 gives "City should be 2 to 30 characters"; without a
        // configuration the line above returns the plain message.
        return "$label should be ${config.getMinLength(fieldName)} to ${config.getMaxLength(fieldName)} characters"
    }
}
