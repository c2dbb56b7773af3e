/*
 * Decides whether each kind of synced store data (store promotions, coupons, aisles, loyalty
 * products, ad flyers) needs refreshing. Every method takes the same shape: the version now
 * reported, the version last stored, and the last sync time as text. A refresh is due when the
 * versions differ, when no sync time is recorded, or when that time is older than a fixed window.
 * The window is thirty minutes for coupons, one day for ad flyers and sixty minutes for the rest.
 */
package com.weldevik.utils

import com.weldevik.variable.ConstantsValues

object VersionCheck {

    /**
     * Windows are in milliseconds so they can be subtracted directly from
     * System.currentTimeMillis().
     */
    private const val THIRTY_MINUTES = (1000 * 60 * 30).toLong()
    private const val SIXTY_MINUTES = (1000 * 60 * 60).toLong()
    private const val DAY = (1000 * 60 * 60 * 24).toLong()

    /**
     * A sixty-minute window. For example, with now at 10,000,000 ms, the cutoff is 6,400,000 ms,
     * so a sync parsed as 6,000,000 ms returns true.
     */
    fun updateStorePromotion(
            storePromotionVersion: String?,
            oldStorePromotionVersion: String?,
            lastSyncTime: String?): Boolean {

        // Kotlin != compares the strings by value, and two null versions count as equal, so they
        // fall through to the time check.
        if (oldStorePromotionVersion != storePromotionVersion) {
            return true
        } else if (lastSyncTime.isNullOrEmpty()) {
            return true
        } else {
            val date = System.currentTimeMillis() - SIXTY_MINUTES
            // The comparison is strict, so a sync landing exactly on the cutoff is still treated
            // as fresh.
            return DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < date
        }
    }

    /**
     * Uses the shortest window, thirty minutes, so coupons go stale twice as fast as promotions.
     */
    fun updateCoupon(
            couponsVersion: String?,
            oldCouponVersion: String?,
            lastSyncTime: String?): Boolean {

        if (oldCouponVersion != couponsVersion) {
            return true
        } else if (lastSyncTime.isNullOrEmpty()) {
            return true
        } else {
            val date = System.currentTimeMillis() - THIRTY_MINUTES
            return DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < date
        }
    }

    fun updateAisle(
            aisleVersion: String?,
            oldAisleVersion: String?,
            lastSyncTime: String?): Boolean {

        if (oldAisleVersion != aisleVersion) {
            return true
        } else if (lastSyncTime.isNullOrEmpty()) {
            return true
        } else {
            val date = System.currentTimeMillis() - SIXTY_MINUTES
            return DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < date
        }
    }

    fun updateLoyaltyProducts(
            loyaltyProductVersion: String?,
            oldLoyaltyProductVersion: String?,
            lastSyncTime: String?): Boolean {

        if (oldLoyaltyProductVersion != loyaltyProductVersion) {
            return true
        } else if (lastSyncTime.isNullOrEmpty()) {
            return true
        } else {
            val date = System.currentTimeMillis() - SIXTY_MINUTES
            return DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < date
        }
    }

    fun updateAdFlyers(
            adFlyerVersion: String?,
            oldAdFlyerVersion: String?,
            lastSyncTime: String?): Boolean {

        if (oldAdFlyerVersion != adFlyerVersion) {
            return true
        } else if (lastSyncTime.isNullOrEmpty()) {
            return true
        } else {
            // The cutoff is now minus 86,400,000 ms, so a flyer sync is kept for a full day.
            val date = System.currentTimeMillis() - DAY
            return DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT) < date
        }
    }
}
