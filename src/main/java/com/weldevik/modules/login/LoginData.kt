/*
 * Holds login and registration fields in one shared instance: getInstance creates it on first use,
 * and clear drops it so the next call starts fresh.
 */
package com.weldevik.modules.login

import android.text.TextUtils

class LoginData {
    var loyaltyNumber: String  = ""
    var date: String = ""
        get() = field.trim { it <= ' ' }
    // Falls back to "S" when no gender has been set
    var gender: String = ""
        get() = if (TextUtils.isEmpty(field)) "S" else field
    var email: String? = null
    var password: String? = null
    var isRegister: Boolean = false
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var phone: String? = null
        private set
    var zip: String? = null
        private set
    var isEmailPresent: Boolean = false

    fun clear() {
        loginData = null
    }

    /**
     * Expects entries in the order first name, last name, email, phone, zip; a null array or one
     * shorter than five throws.
     */
    fun setProfile(profileData: Array<out String?>?) {
        this.firstName = profileData!![0]
        this.lastName = profileData[1]
        this.email = profileData[2]
        this.phone = profileData[3]
        this.zip = profileData[4]
    }

    companion object {

        var loginData: LoginData? = null

        @get:JvmName("instanceValue")
        val instance get() = getInstance()

        fun getInstance(): LoginData {
            if (loginData == null) {
                loginData = LoginData()
            }
            return loginData!!
        }
    }

}
