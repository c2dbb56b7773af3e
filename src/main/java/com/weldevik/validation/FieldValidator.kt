/*
 * Checks user-entered fields such as email, password, zip code, phone, names, list names and
 * prices, and cleans input text. All logic lives in companion-object functions, so the checks are
 * called statically. Several length limits are mutable companion fields shared by every caller.
 * validPassword, validZipCode and validateName overwrite these limits from the app configuration
 * or a row model, and the new values persist for later calls. Because isValidName reads NAME_MIN
 * and NAME_MAX without refreshing them, its result depends on whether validateName ran earlier.
 */
package com.weldevik.validation

import android.text.TextUtils
import android.util.Patterns
import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.FieldRowModel
import java.util.regex.Pattern
import okio.Buffer

class FieldValidator {

    companion object {

        private const val TAG = "FieldValidator"
        /**
         * These are default limits that configuration or row models may replace at run time. They
         * are never reset once replaced.
         */
        private var PASSWORD_MIN = 3
        private var PASSWORD_MAX = 40
        private var ZIP_MIN = 5
        private var ZIP_MAX = 20
        private var NAME_MIN = 2
        private var NAME_MAX = 40
        private const val LIST_NAME_MIN = 3
        private const val LIST_NAME_MAX = 140
        /**
         * Allows letters, digits, underscore, hyphen and plus in the local part. The address must
         * end in a dot followed by two or more letters.
         */
        private const val EMAIL_PATTERN =
                "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        const val MAX_PRICE = 9999.99

        /**
         * Compiles the pattern on every call and returns false for null input instead of throwing.
         */
        fun isEmail(email: String?): Boolean {
            if (email == null) {
                return false
            }
            val pattern = Pattern.compile(EMAIL_PATTERN)
            val matcher = pattern.matcher(email)
            return matcher.matches()
        }

        fun validPassword(password: String): Boolean {
            var config: ConfigModel? = null
            try {
                // A missing Configuration instance makes !! throw. The exception is caught, config
                // stays null, and the current limits are kept.
                config = Configuration.getInstance()!!.config
            } catch (e: NullPointerException) {
                Logger.e(TAG, e.message)
                e.printStackTrace()
            }

            if (config != null) {
                PASSWORD_MIN = config.getMinLength("password")
                PASSWORD_MAX = config.getMaxLength("password")
            }
            // Both bounds are inclusive. With the defaults of 3 and 40, "abc" passes and "ab"
            // fails.
            return PASSWORD_MIN <= password.length && password.length <= PASSWORD_MAX
        }

        fun isValidEmail(target: CharSequence?): Boolean {
            return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        fun validZipCode(zipCode: String): Boolean {
            var config: ConfigModel? = null
            try {
                config = Configuration.getInstance()!!.config
            } catch (e: NullPointerException) {
                Logger.e(TAG, e.message)
                e.printStackTrace()
            }

            if (config != null) {
                ZIP_MIN = config.getMinLength("zip")
                ZIP_MAX = config.getMaxLength("zip")
            }
            // Leading and trailing characters at or below a space are trimmed before measuring.
            // For example, "  12345 " has length 5 and passes the default minimum of 5.
            return ZIP_MIN <= zipCode.trim { it <= ' ' }.length && zipCode.trim { it <= ' ' }.length <= ZIP_MAX
        }

        fun isValidLoyaltyNumber(loyaltyNumber: String): Boolean {
            // Has only a lower bound: at least 11 characters after trimming, with no upper limit
            // and no digit check.
            return loyaltyNumber.trim { it <= ' ' }.length >= 11
        }

        fun validNumber(phoneNumber: String?): Boolean {
            // Has no catch here, so this call needs a configuration to be present.
            val config = Configuration.getInstance()!!.config!!
            val countryCodeAllowed = config.isCountryCodeAllowed
            if (!countryCodeAllowed) {
                // When country codes are not allowed, the number must be exactly 10 characters,
                // must not start with 0 or 1, and must contain only digits. For example,
                // "2125550100" passes and "1125550100" fails.
                if (phoneNumber != null && phoneNumber.length == 10) {
                    val firstCharacter = phoneNumber[0]
                    return if (firstCharacter.toString().equals("0", ignoreCase = true) || firstCharacter.toString()
                                    .equals("1", ignoreCase = true)) {
                        false
                    } else {
                        TextUtils.isDigitsOnly(phoneNumber)
                    }
                }
                return false
            }
            // When country codes are allowed, the check falls back to Android's general phone
            // pattern.
            return phoneNumber != null && Patterns.PHONE.matcher(phoneNumber).matches()
        }

        /*For Min Length and Max length is undetermined like we have many space in beginning and in the end of char.
        so that it's showing error inside keypad*/
        fun isValidName(name: String): Boolean {
            val trimmedName = name.trim { it <= ' ' }
            return NAME_MIN <=
                    trimmedName.length && trimmedName.length <= NAME_MAX
        }

        /*For validation list name with min and max validation*/
        fun isValidListName(name: String): Boolean {
            val trimmedName = name.trim { it <= ' ' }
            // The bound "< LIST_NAME_MAX + 1" means a length of at most 140, so valid trimmed
            // lengths run from 3 to 140.
            return LIST_NAME_MIN <=
                    trimmedName.length && trimmedName.length < LIST_NAME_MAX + 1
        }

        /**
         * removeSpecialChars
         *
         *
         * Utility function to search the entire String input and replace any chars outside of the range 32-126
         * with spaces. This is helpful to clean any user input which is outside of this range.
         *
         *
         *
         * @param inputString The String to filter
         * @return The filtered string.
         */
        fun removeSpecialChars(inputString: String?): String {
            var index: Int
            if (inputString == null) return ""
            val len = inputString.length
            index = 0
            // The first pass looks for the first code point outside 32–126. If it finds none, the
            // input is returned trimmed without building a buffer.
            while (index < len) {
                val codePoint = inputString.codePointAt(index)
                if (codePoint > 31 && codePoint < 127) {
                    index += Character.charCount(codePoint)
                } else {
                    break
                }
            }
            if (index == len) {
                // We didn't find any invalid characters
                return inputString.trim { it <= ' ' }
            }
            val buffer = Buffer()
            // Copies the clean prefix unchanged before the first invalid character.
            buffer.writeUtf8(inputString, 0, index) // Write the beginning of the String.
            while (index < len) {
                val codePoint = inputString.codePointAt(index)
                buffer.writeUtf8CodePoint(
                        if (codePoint > 31 && codePoint < 127)
                            codePoint
                        else
                            ' '.toInt()
                ) // Replace invalid characters with spaces
                // Advances by the code point's char count, so a surrogate pair becomes a single
                // space. For example, "ab\tc" stops the scan at index 2 and comes out as "ab c".
                index += Character.charCount(codePoint)
            }
            return buffer.readUtf8()
        }

        fun validateName(name: String?, rowModel: FieldRowModel?): Boolean {
            val n: String
            if (name != null) {
                n = name.trim { it <= ' ' }
                if (rowModel != null) {
                    // The row model's limits are written into the shared NAME_MIN and NAME_MAX,
                    // and they stay in effect for later calls.
                    NAME_MIN = rowModel.minLength
                    NAME_MAX = rowModel.maxLength
                }
            } else {
                // A null name becomes empty. It is then checked against whatever limits are
                // current, so it fails unless NAME_MIN is 0 or less.
                n = ""
            }
            return NAME_MIN <= n.length && n.length <= NAME_MAX
        }

        fun validateEmail(email: String?, rowModel: FieldRowModel?): Boolean {
            val inputEmail: String = email ?: ""
            if (rowModel != null) {
                // Length bounds are checked inclusively, and only when a row model is given. The
                // pattern is then applied to the same text, with null treated as empty.
                if (!(inputEmail.length >= rowModel.minLength &&
                                inputEmail.length <= rowModel.maxLength)) {
                    return false
                }
            }
            return Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()
        }

        fun priceValidation(inputPrice: Double) : Boolean {
            // Only the upper bound is checked, inclusive at 9999.99, so zero and negative prices
            // pass.
            return inputPrice <= MAX_PRICE
        }
    }
}
