/*
 * Callbacks for showing a loaded customer profile and a success or failure message.
 */
package com.weldevik.modules.settings.profile

import com.weldevik.models.CustomerModel

interface ProfileView {
    fun displayProfile(customer: CustomerModel?)
    fun snackDisplay(success: Boolean, message: String?)
}
