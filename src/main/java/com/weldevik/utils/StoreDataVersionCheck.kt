package com.weldevik.utils

import android.content.Context
import androidx.lifecycle.LiveData
import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences

/**
 * Store data version check used by the screens that keep store data offline (coupons, specials, flyers, fuel rewards):
 * fetches the browse store's data versions, keeps them in the preferences and tells whether a kind of data must be synced again
 */
object StoreDataVersionCheck {

    /**
     * Fetches the data versions of the customer's browse store; null when no customer is logged in
     */
    @Suppress("UNCHECKED_CAST")
    fun dataVersionApiCall(context: Context): LiveData<BaseApiResponse?>? {
        val customer = AppPreferences.getCustomer(context) ?: return null
        return AppResourceRepository.fetchStoreDataVersionCall(customer.browseStoreId) as LiveData<BaseApiResponse?>
    }

    /**
     * Saves the versions from the server, keeping the sync times stored with the old versions:
     * the server's object carries only the versions
     */
    fun updateStoreDataVersionOnPreference(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel, context: Context) {
        AppPreferences.initialize(context)
        storeDataVersion.storePromotionVersionSync = oldVersions.storePromotionVersionSync
        storeDataVersion.adFlyerVersionSync = oldVersions.adFlyerVersionSync
        storeDataVersion.loyaltyRewardsProductsVersionSync = oldVersions.loyaltyRewardsProductsVersionSync
        storeDataVersion.couponsVersionSync = oldVersions.couponsVersionSync
        storeDataVersion.aisleVersionSync = oldVersions.aisleVersionSync
        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
    }

    fun versionCheckForCoupon(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel): Boolean {
        return VersionCheck.updateCoupon(storeDataVersion.couponsVersion, oldVersions.couponsVersion, oldVersions.couponsVersionSync)
    }

    fun versionCheckForStorePromotion(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel): Boolean {
        return VersionCheck.updateStorePromotion(storeDataVersion.storePromotionVersion, oldVersions.storePromotionVersion, oldVersions.storePromotionVersionSync)
    }

    fun versionCheckForAdFlyers(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel): Boolean {
        return VersionCheck.updateAdFlyers(storeDataVersion.adFlyerVersion, oldVersions.adFlyerVersion, oldVersions.adFlyerVersionSync)
    }

    fun versionCheckForLoyaltyProducts(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel): Boolean {
        return VersionCheck.updateLoyaltyProducts(
            storeDataVersion.loyaltyRewardsProductsVersion,
            oldVersions.loyaltyRewardsProductsVersion,
            oldVersions.loyaltyRewardsProductsVersionSync
        )
    }
}
