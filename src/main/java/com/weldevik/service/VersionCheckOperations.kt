/*
 * Reads a store data version response and records whether specials and ad flyers need refreshing.
 * parseStoreDataVersionResult copies the five sync values from the server model onto the stored
 * model and saves it. It then hands the server model, together with the stored one or a blank
 * model when none was stored, to versionChecks. versionChecks asks VersionCheck about store
 * promotions and ad flyers. Callers read the two public flags afterwards.
 */
package com.weldevik.service

import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.VersionCheck
import com.google.gson.Gson

class VersionCheckOperations {
    /**
     * Both flags only ever go from false to true here. Nothing in this class resets them, so one
     * instance reports any update seen since it was created.
     */
    var isSpecialsUpdated = false
    var isFlyerUpdated = false

    /**
     * A null or unsuccessful response, or a missing storeDataVersion object, leaves stored data
     * and flags untouched.
     */
    fun parseStoreDataVersionResult(response: BaseApiResponse?) {
        if (response != null) {
            if (response.isSuccessful) {
                val storeDataVersion = response.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                if (storeDataVersion != null) {
                    val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                    Logger.e("DataVersionService", "storeDataVersion: " + Gson().toJson(storeDataVersion))
                    Logger.e("DataVersionService", "oldVersions: " + Gson().toJson(oldVersions))
                    if (oldVersions != null) {
                        // Only the sync fields come from the server. The stored
                        // storePromotionVersion and adFlyerVersion keep their old values, so
                        // versionChecks can compare them with the new ones.
                        oldVersions.storePromotionVersionSync = storeDataVersion.storePromotionVersionSync
                        oldVersions.adFlyerVersionSync = storeDataVersion.adFlyerVersionSync
                        oldVersions.loyaltyRewardsProductsVersionSync = storeDataVersion.loyaltyRewardsProductsVersionSync
                        oldVersions.couponsVersionSync = storeDataVersion.couponsVersionSync
                        oldVersions.aisleVersionSync = storeDataVersion.aisleVersionSync
                    }
                    AppPreferences.saveObject(oldVersions, "storeDataVersion")
                    // Because the copy above ran first, the sync values passed on here are already
                    // the server's.
                    versionChecks(storeDataVersion, oldVersions ?: StoreDataVersionModel())
                }
            }
        }
    }

    private fun versionChecks(storeDataVersion: StoreDataVersionModel, oldVersions: StoreDataVersionModel) {
        // These local values shadow the properties. Comparing with true writes a property only on
        // a true result, so a false never clears an earlier true.
        val isSpecialsUpdated = VersionCheck.updateStorePromotion(storeDataVersion.storePromotionVersion, oldVersions.storePromotionVersion, oldVersions.storePromotionVersionSync)
        if (isSpecialsUpdated == true)
            this.isSpecialsUpdated = isSpecialsUpdated

        val isFlyerUpdated = VersionCheck.updateAdFlyers(storeDataVersion.adFlyerVersion, oldVersions.adFlyerVersion, oldVersions.adFlyerVersionSync)
        if (isFlyerUpdated == true) {

            this.isFlyerUpdated = isFlyerUpdated
            System.out.println("Inside Version Check " + this.isFlyerUpdated)

        }
        System.out.println("Inside Version Check after If " + this.isFlyerUpdated)
    }
}
