/*
 * Contract for reading the current customer's session data and checking guest access, plus shared
 * numeric constants. Both base fragment classes implement it. They differ when no customer is
 * stored: the dialog base throws, while the fragment base falls back to defaults.
 */
package com.weldevik.base

import androidx.fragment.app.FragmentManager
import com.weldevik.models.CustomerModel

interface Info {
    fun getCustomer(): CustomerModel?

    fun getCustomerId(): Long

    fun listId(): Long

    fun isGuestUser(): Boolean

    fun getName(): String

    fun distance(): String

    fun getEmail(): String?

    fun getGender(): String?

    fun getLocale(): String?

    fun getLocale(locale: String?): String

    fun loyaltyNumber(): String?

    fun getBrowseStoreId(): Long

    fun getBrowseStoreName(): String?

    fun getHomeStoreId(): Long

    fun getHomeStoreAppTitle1(): String?

    fun getHomeStoreAppTitle2(): String?

    fun homeStorePresent(): Boolean

    fun loyalty(): Long?

    fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean

    companion object {
        const val TRIGGER_AUTO_COMPLETE = 600
        const val AUTO_COMPLETE_DELAY = 600.toLong()
        const val DISTANCE = 1000
        const val SEARCH_LIMIT = 15
        const val LIMIT = 30
    }

}
