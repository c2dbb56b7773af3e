/*
 * Room data-access interface for the store_promotion table. Parent rows (isParent = 1) are listed
 * by category or aisle, and child rows are fetched by their storePromotionGroupId. The aisle query
 * also enriches each promotion with the matching favorite id, shopping-list item id and quantity
 * through correlated subqueries.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.StorePromotionModel

@Dao
interface StorePromotionDAO {

    companion object {

        /**
         * Each subquery matches on both productCode and name, and yields NULL when the promotion
         * has no matching shopping-list or favorite row. These three snippets assume the alias sp,
         * so only a query that aliases store_promotion as sp can use them.
         */
        const val shoppingListItemIdQuery ="( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId"
        const val watchListItemIdQuery= " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId"
        const val shoppingListItemQuantity = "( SELECT quantity FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as quantity"
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotions(storePromotions: ArrayList<StorePromotionModel>)

    /**
     * GROUP BY name collapses rows sharing a name into one result per name.
     */
    @Query("SELECT * FROM store_promotion WHERE merchandiseCategoryName LIKE '%' || :searchQuery || '%' AND isParent = 1 GROUP BY name ORDER BY categoryChoiceId ")
    suspend fun getStorePromotionCategoryList(searchQuery: String?): List<String>

    @Query("SELECT * FROM store_promotion WHERE aisleName  LIKE '%' || :searchQuery || '%' AND isParent = 1 GROUP BY name ORDER BY categoryChoiceId ")
    suspend fun getStorePromotionAisleList(searchQuery: String?): List<String>

    @Query("SELECT * FROM store_promotion WHERE merchandiseCategoryName = :merchandiseCategoryName AND name LIKE '%' || :searchQuery || '%' AND isParent = 1")
    suspend fun getStorePromotionsByCategoryName(merchandiseCategoryName: String, searchQuery: String?): List<StorePromotionModel>

    /**
     * Only this query attaches the three derived columns; the category-name query returns plain
     * rows.
     */
    @Query("SELECT *, $watchListItemIdQuery, $shoppingListItemIdQuery, $shoppingListItemQuantity FROM store_promotion sp WHERE aisleName = :aisle AND name LIKE '%' || :searchQuery || '%' AND isParent = 1")
    suspend fun getStorePromotionsByAisleName(aisle: String?, searchQuery: String?): List<StorePromotionModel>

    /**
     * Child rows of one promotion group, which the parent listings above exclude.
     */
    @Query("SELECT * FROM store_promotion WHERE storePromotionGroupId =:storePromotionGroupId AND isParent = 0")
    suspend fun getChildProduct(storePromotionGroupId: Long): List<StorePromotionModel>

    @Query("SELECT COUNT(*) FROM store_promotion")
    suspend fun getStorePromotionsCount(): Int

    @Query("DELETE FROM store_promotion")
    suspend fun clearPromotions()
}
