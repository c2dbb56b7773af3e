/*
 * Room data-access interface for shopping_list rows. Reads share shoppingListBaseQuery, so
 * soft-deleted rows (is_delete = 1) stay hidden, and they narrow results with the
 * isOfflineShoppingListItem values 0, 1 and -1 and the isComplete flag. Derived columns come from
 * correlated subqueries on the category, favorite and coupon tables. Removal comes in pairs: hard
 * DELETE statements and soft variants that only set the delete flag, so soft-deleted rows remain
 * in the table until a hard delete runs.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.TableList.CATEGORY
import com.weldevik.storage.database.TableList.COUPON_LIST
import com.weldevik.storage.database.TableList.FAVORITE_LIST
import com.weldevik.storage.database.TableList.SHOPPING_LIST
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.WeldevikKeys.Companion.CUSTOMER_ID
import com.weldevik.variable.WeldevikKeys.Companion.IS_DELETE
import com.weldevik.variable.WeldevikKeys.Companion.LIST_ID
import com.weldevik.variable.WeldevikKeys.Companion.NAME
import com.weldevik.variable.WeldevikKeys.Companion.PRODUCT_CODE
import com.weldevik.variable.WeldevikKeys.Companion.QUANTITY

@Dao
interface ShoppingDAO : JsonNames, WeldevikKeys {

    companion object {

        // Columns of the shopping list that the queries below filter on
        const val ONLINE_LIST_TYPE_INDEX = "isOfflineShoppingListItem"
        const val IS_COMPLETE = "isComplete"
        const val SOFT_DELETE_INDEX = "is_delete"
        const val SHOPPING_COUPON_ID = "shoppingCoupon_couponId"
        const val SHOPPING_PROMOTION_COUPON_ID = "shoppingPromotionCouponId"

        /**
         * Correlated subquery on favorites by product code. It yields NULL when the product has no
         * favorite row, and SQLite takes the first row if several match.
         */
        const val getWatchListItemId =
            " ( SELECT watchListItemId FROM $FAVORITE_LIST fl WHERE ( fl.productCode = s.productCode )) as watchListItemId"

        /**
         * Counts coupons whose arrayOfProductCodes text contains the product code as a substring.
         * For example, code "12" is counted for a coupon listing "123", and an item with no match
         * gets 0.
         */
        const val getCouponCountQuery =
            "( SELECT count(*) FROM $COUPON_LIST c WHERE c.arrayOfProductCodes LIKE '%' || s.productCode || '%') AS couponCount"
        /**
         * Looks up the category code through merchandiseCategoryId. It is NULL when no category
         * row has that id.
         */
        const val getCategoryCodeQuery =
            "( SELECT merchandiseCategoryCode FROM $CATEGORY cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode"

        const val getCouponsTagsQuery =
            "( SELECT c.tags FROM $COUPON_LIST c WHERE s.shoppingCoupon_couponId=c.couponId ) as tags"

        /**
         * Ends with a closed WHERE group, so every query built on it appends " AND ..."
         * conditions. Each such method must take a listId parameter to bind :listId.
         */
        const val shoppingListBaseQuery =
            "SELECT s.* , $getCategoryCodeQuery, $getWatchListItemId, $getCouponCountQuery FROM $SHOPPING_LIST s " +
                "WHERE (listId=:listId AND is_delete != 1 )"

        /**
         * Same list and delete filter as shoppingListBaseQuery, but it returns only the table's
         * own columns, without the category, favorite or coupon-count subqueries.
         */
        const val shoppingListCouponBaseQuery:String =
            "SELECT s.* FROM $SHOPPING_LIST s " +
                    "WHERE (listId=:listId AND is_delete != 1 )"
    }

    /**
     * REPLACE means an incoming item whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingList(shoppingList: ArrayList<ShoppingItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingItem(shoppingList: ShoppingItem)

    /**
     * Matches by primary key. With IGNORE, an update that breaks a constraint leaves the row
     * unchanged instead of throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateShoppingItem(shoppingItem: ShoppingItem)

    /**
     * Hard delete by primary key, unlike the soft-delete queries below, which only set the flag.
     */
    @Delete
    suspend fun deleteShoppingItem(shoppingItem: ShoppingItem)

    /**
     * Only rows with flag value 0 that are not complete. Rows with 1 or -1 are excluded.
     */
    @Query("$shoppingListBaseQuery AND $ONLINE_LIST_TYPE_INDEX=0 AND $IS_COMPLETE = 0")
    suspend fun getShoppingList(listId: Long): List<ShoppingItem>

    /**
     * Flag 0 or 1 but never -1. Complete and incomplete items are both returned.
     */
    @Query("$shoppingListBaseQuery AND ($ONLINE_LIST_TYPE_INDEX=0 OR $ONLINE_LIST_TYPE_INDEX=1)")
    suspend fun getAllShoppingItems(listId: Long): List<ShoppingItem>

    /**
     * Flag 1 or -1 is the complement of getShoppingList's 0 filter.
     */
    @Query("$shoppingListBaseQuery AND ($ONLINE_LIST_TYPE_INDEX=1 OR $ONLINE_LIST_TYPE_INDEX=-1)")
    suspend fun getOfflineShoppingItems(listId: Long): List<ShoppingItem>

    /**
     * Soft-deletes every item in the list regardless of its other flags. The rows stay in the
     * table, but base-query reads no longer return them.
     */
    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE $LIST_ID = :listId ")
    suspend fun clearShoppingListOffline(listId: Long)

    /**
     * Marks items complete only for the given customer and list, and leaves rows flagged -1
     * untouched.
     */
    @Query("UPDATE $SHOPPING_LIST SET $IS_COMPLETE=1 WHERE $ONLINE_LIST_TYPE_INDEX != -1 AND $LIST_ID = :listId AND $CUSTOMER_ID = :customerId")
    suspend fun completeAllShoppingListOffline(listId: Long, customerId: Long)


    @Query(
        "$shoppingListBaseQuery AND  $IS_COMPLETE = 0 AND $ONLINE_LIST_TYPE_INDEX=0 ORDER BY :sortKey DESC")
    suspend fun getActiveShoppingList(listId: Long, sortKey: String?): List<ShoppingItem>

    @Query(
        "$shoppingListCouponBaseQuery AND  $IS_COMPLETE = 0")
    suspend fun getAllShoppingProductsOnly(listId: Long): List<ShoppingItem>

    @Query(
        "$shoppingListCouponBaseQuery AND shoppingCoupon_couponId IS NOT NULL AND $IS_COMPLETE = 0 ORDER BY :sortKey DESC"
    )
    suspend fun getActiveShoppingProducts(listId: Long, sortKey: String): List<ShoppingItem>

    @Query(
        "$shoppingListCouponBaseQuery AND shoppingCoupon_couponId IS NOT NULL ORDER BY :sortKey DESC"
    )
    suspend fun getClipCoupons(listId: Long, sortKey: String?): List<ShoppingItem>

    /**
     * Hard delete by name across every list, with no listId filter. softDeleteShoppingByName is
     * the flag-only counterpart.
     */
    @Query("DELETE FROM $SHOPPING_LIST WHERE $NAME=:name")
    suspend fun deleteShoppingByName(name: String)

    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE name=:name")
    suspend fun softDeleteShoppingByName(name: String)

    /**
     * Removes the product's rows from all lists. A null productCode compares as unknown in SQL, so
     * nothing is deleted.
     */
    @Query("DELETE FROM $SHOPPING_LIST WHERE $PRODUCT_CODE=:productCode")
    suspend fun deleteShoppingProduct(productCode: String?)

    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE productCode=:productCode")
    suspend fun softDeleteShoppingProduct(productCode: String)

    @Query("DELETE FROM $SHOPPING_LIST WHERE $SHOPPING_PROMOTION_COUPON_ID=:storePromotionGroupId")
    suspend fun deleteShoppingPromotion(storePromotionGroupId: Long)

    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE ${SHOPPING_PROMOTION_COUPON_ID}=:storePromotionGroupId")
    suspend fun softDeleteShoppingPromotion(storePromotionGroupId: Long)

    @Query("DELETE FROM $SHOPPING_LIST WHERE $SHOPPING_COUPON_ID=:couponId")
    suspend fun deleteShoppingCoupon(couponId: Long)

    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE $SHOPPING_COUPON_ID=:couponId")
    suspend fun softDeleteShoppingCoupon(couponId: Long)

    /**
     * Soft delete of one row by its item id.
     */
    @Query("UPDATE $SHOPPING_LIST SET $IS_DELETE=1 WHERE shoppingListItemId=:shoppingListItemId")
    suspend fun softDeleteShoppingItem(shoppingListItemId: Long)

    /**
     * Returns null when no visible row in the list has exactly this name.
     */
    @Query("$shoppingListBaseQuery AND name=:searchText")
    suspend fun getShoppingItemByName(listId: Long, searchText: String): ShoppingItem?

    @Query("SELECT IFNULL((SELECT SUM($QUANTITY) FROM $SHOPPING_LIST WHERE ($LIST_ID=:listId AND $SOFT_DELETE_INDEX=0 AND $IS_COMPLETE = 0) AND (:sortKey IS NULL OR :sortKey = $PRODUCT_CODE) ), 0) AS sumValue")
    suspend fun getActiveShoppingCount(listId: Long, sortKey: String?): Int

    /**
     * Sums quantities of completed, non-deleted items. For quantities 2 and 3 the result is 5, and
     * with no rows SUM is NULL, which IFNULL turns into 0.
     */
    @Query("SELECT IFNULL((SELECT SUM($QUANTITY) FROM $SHOPPING_LIST WHERE ($LIST_ID=:listId AND $SOFT_DELETE_INDEX=0 AND $IS_COMPLETE = 1) ), 0) AS sumValue")
    suspend fun getCompletedListCount(listId: Long): Int

    /**
     * Same sum as getCompletedListCount but restricted to flag 0 rows.
     */
    @Query("SELECT IFNULL((SELECT SUM($QUANTITY) FROM $SHOPPING_LIST WHERE ($LIST_ID=:listId AND $SOFT_DELETE_INDEX=0 AND $IS_COMPLETE = 1 AND $ONLINE_LIST_TYPE_INDEX=0 ) ), 0) AS sumValue")
    suspend fun getCompletedCouponsCount(listId: Long): Int

    @Query("$shoppingListBaseQuery AND $IS_COMPLETE=1 ORDER BY :sortKey DESC")
    suspend fun getCompletedList(listId: Long, sortKey: String?): List<ShoppingItem>


    @Query("$shoppingListBaseQuery AND $IS_COMPLETE=1  AND $ONLINE_LIST_TYPE_INDEX=0 ORDER BY :sortKey DESC")
    suspend fun getCompletedCouponsList(listId: Long, sortKey: String?): List<ShoppingItem>

    /**
     * Hard-deletes completed items of one list, including rows already soft-deleted.
     */
    @Query("DELETE FROM $SHOPPING_LIST WHERE $IS_COMPLETE=1 AND $LIST_ID=:listId ")
    suspend fun clearCompletedList(listId: Long)

    /**
     * Hard-deletes rows in every list and keeps only those flagged -1.
     */
    @Query("DELETE FROM $SHOPPING_LIST WHERE $ONLINE_LIST_TYPE_INDEX!=-1 ")
    suspend fun clearShoppingList()

    @Query("$shoppingListBaseQuery AND productCode=:productCode")
    suspend fun getShoppingItemByProduct(listId: Long, productCode: String): ShoppingItem?

    @Query("$shoppingListBaseQuery AND shoppingCoupon_couponId=:couponId")
    suspend fun getShoppingItemByCoupon(listId: Long, couponId: Long): ShoppingItem?

    @Query("$shoppingListBaseQuery AND name=:name AND shoppingPromotionCouponId =:storePromotionGroupId")
    suspend fun getShoppingItemByStorePromotionGroup(
        listId: Long,
        name: String,
        storePromotionGroupId: Long
    ): ShoppingItem?
}
