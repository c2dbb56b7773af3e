/*
 * Holds two nullable lists, category ids and household age-group counts, in one process-wide
 * object. They stay null until set and are shared by every caller.
 */
package com.weldevik.modules.login

import java.util.ArrayList

object UserPrefDataSingleton {
    /**
     * The JvmName renames on the property accessors keep them from clashing with the explicit getX
     * and setX functions below, which have the same JVM signatures.
     */
    @get:JvmName("merchandiseCategoryIdsValue") @set:JvmName("merchandiseCategoryIdsValue")
    var merchandiseCategoryIds: ArrayList<Long?>? = null
    @get:JvmName("householdAgeGroupCountsValue") @set:JvmName("householdAgeGroupCountsValue")
    var householdAgeGroupCounts: ArrayList<String>? = null

    fun getMerchandiseCategoryIds() = merchandiseCategoryIds
    fun setMerchandiseCategoryIds(merchandiseCategoryIds: ArrayList<Long?>?) { this.merchandiseCategoryIds = merchandiseCategoryIds }
    fun getHouseholdAgeGroupCounts() = householdAgeGroupCounts
    fun setHouseholdAgeGroupCounts(householdAgeGroupCounts: ArrayList<String>?) { this.householdAgeGroupCounts = householdAgeGroupCounts }
}
