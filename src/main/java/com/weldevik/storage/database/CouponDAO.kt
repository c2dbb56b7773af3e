/*
 * Queries the coupon table through Room and attaches, to each returned coupon, the id of any
 * shopping-list row that references it. shoppingListItemIdQuery is a correlated subquery spliced
 * into the SELECTs that return coupons, so callers get that link without a separate join. Searches
 * use LIKE patterns, either wrapped in % inside the SQL or supplied whole by the caller. Category
 * and tag lists come back grouped by value, and the two update methods write a clip timestamp by
 * coupon id.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.CouponModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.JsonNames.Companion.categoryName
import com.weldevik.variable.JsonNames.Companion.clippedCoupon
import com.weldevik.variable.JsonNames.Companion.couponId
import com.weldevik.variable.JsonNames.Companion.id
import com.weldevik.variable.JsonNames.Companion.offerQualifiers
import com.weldevik.variable.JsonNames.Companion.tags
import com.weldevik.variable.JsonNames.Companion.tblCoupons

@Dao
interface CouponDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoupons(coupons: ArrayList<CouponModel>)

    /**
     * The SQL wraps the argument in % on both sides, so "123" also matches the id "A1234"; the
     * caller passes a bare code.
     */
    @Query("Select $shoppingListItemIdQuery, c.* from $tblCoupons c where $id like '%' || :productCode || '%'")
    suspend fun fetchCouponsForProductCode(productCode: String):List<CouponModel>

    /**
     * No wildcards are added here, so the caller puts any % or _ into productCode itself; a bare
     * value must match the id whole.
     */
    @Query("Select $shoppingListItemIdQuery, c.* from $tblCoupons c where $id like :productCode")
    suspend fun fetchCouponsByCondition(productCode: String):List<CouponModel>

    /**
     * The caller supplies the whole pattern: "%milk%" matches qualifiers containing milk, and "%"
     * matches every non-null value.
     */
    @Query("Select $shoppingListItemIdQuery, c.* from $tblCoupons c where $offerQualifiers Like :searchQuery")
    suspend fun fetchAllCoupons(searchQuery: String):List<CouponModel>

    @Query("Select count(*) from $tblCoupons")
    suspend fun fetchAllCouponCount():Int

    /**
     * GROUP BY returns one row per distinct category name that contains searchQuery.
     */
    @Query("Select count(distinct $categoryName), $categoryName from $tblCoupons where $categoryName like '%' || :searchQuery || '%' GROUP by $categoryName")
    suspend fun getCouponCategoryList(searchQuery: String):List<String>?

    @Query("Select count(*), $tags from $tblCoupons where $tags like '%' || :searchQuery || '%' GROUP by $tags")
    suspend fun getCouponTagList(searchQuery: String):List<String>?

    @Query("Select count(*), $shoppingListItemIdQuery, c.* from $tblCoupons c where :tag IN (SELECT value FROM json_each(c.$tags)) GROUP by $tags")
    suspend fun fetchTagCoupons(tag: String):List<CouponModel>?

    @Query("Select $shoppingListItemIdQuery, c.*  from $tblCoupons c where $categoryName like '%' || :categoryName || '%'  AND $offerQualifiers  like '%' || :searchQuery || '%' GROUP by $categoryName LIMIT 1")
    suspend fun fetchCouponByCategoryName(searchQuery: String, categoryName: String):List<CouponModel>

    /**
     * json_each expands the tags JSON array stored in each row, and json_extract takes each
     * element's Tag field. tagName must equal one of those values exactly, while searchQuery is
     * matched anywhere in the offer qualifiers. At most one coupon is returned.
     */
    @Query(
        "Select $shoppingListItemIdQuery, c.* from $tblCoupons c where :tagName " +
                "IN (SELECT json_extract(value, '$.Tag') FROM json_each(c.$tags)) AND $offerQualifiers " +
                " like '%' || :searchQuery || '%' GROUP by $tags  LIMIT 1"
    )
    suspend fun fetchCouponByTagName(searchQuery: String, tagName: String):List<CouponModel>

    @Query(
        "SELECT $shoppingListItemIdQuery,c.* FROM $tblCoupons c WHERE $couponId  like :couponId LIMIT 1"
    )
    suspend fun fetchCoupon(couponId: Long):CouponModel

    @Query("SELECT $shoppingListItemIdQuery,c.* FROM $tblCoupons c  ORDER BY :sortKey ASC LIMIT 1 ")
    suspend fun getKeyCoupons(sortKey: String):List<CouponModel>

    @Query("DELETE FROM $tblCoupons")
    suspend fun clearCoupons()

    /**
     * Writes the timestamp into the clip column of the row with this exact coupon id; clipCoupon
     * below runs the same statement.
     */
    @Query("UPDATE $tblCoupons SET $clippedCoupon = :activatedTimeStamp WHERE $couponId =:couponId")
    suspend fun updateCoupon(couponId: Long, activatedTimeStamp: String)

    @Query("UPDATE $tblCoupons SET $clippedCoupon = :activatedTimeStamp WHERE $couponId =:couponId ")
    suspend fun clipCoupon(couponId: Long, activatedTimeStamp: String)


    companion object {
        // Correlated subquery that looks up, for each coupon row aliased c, the shopping_list row
        // pointing at its couponId. It yields null when there is none and the first match when
        // there are several, so every query using it must alias the coupon table as c.
        const val shoppingListItemIdQuery="(SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingCoupon_couponId=c.couponId) as shoppingListItemId"
    }
}
