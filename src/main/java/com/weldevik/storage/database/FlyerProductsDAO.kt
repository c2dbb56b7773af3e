/*
 * Reads the flyer products of one weekly ad flyer, chosen by matching flyerProductsModelId to the
 * given id. Queries that return products can attach the linked shopping-list item id through
 * shoppingListItemIdQuery. checkProductsByWeeklyId reports how many products are stored for a
 * flyer. The category and tag queries return distinct text values containing the search text, for
 * use as filters. The remaining queries return small pages or a single sample product.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.FlyerProductModel
import com.weldevik.variable.JsonNames

@Dao
interface FlyerProductsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlyerProducts(flyerProducts: ArrayList<FlyerProductModel>)

    /**
     * Counts the products stored for one flyer; 0 means none are stored for it yet.
     */
    @Query("SELECT count(*) FROM ${JsonNames.tblFlyerProducts} fp WHERE (${JsonNames.flyerProductsModelId} = :weeklyAdFlyerId)")
    suspend fun checkProductsByWeeklyId(weeklyAdFlyerId: Long):Int

    /**
     * Returns at most 5 products of one flyer page. CAST to NUMERIC sorts weights as numbers, so
     * "9" comes before "10"; ties are then ordered by unit of measure.
     */
    @Query("Select $shoppingListItemIdQuery,fp.* from ${JsonNames.tblFlyerProducts} fp where (${JsonNames.flyerProductsModelId} = :weeklyAdFlyerId) AND adFlyerPageNumber = :position ORDER BY CAST(${JsonNames.regularWeight} AS NUMERIC) ASC, ${JsonNames.regularUnitOfMeasure} ASC LIMIT 5")
    suspend fun getFlyerProducts(weeklyAdFlyerId: Long, position: Int):List<FlyerProductModel>

    @Query("Select distinct ${JsonNames.categoryName} From ${JsonNames.tblFlyerProducts} fp WHERE (${JsonNames.flyerProductsModelId}= :weeklyAdFlyerId) AND ${JsonNames.categoryName} like '%' || :searchQuery || '%' ORDER BY ${JsonNames.categoryName} ASC")
    suspend fun getFlyerCategoryByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String):List<String>?

    @Query("Select distinct ${JsonNames.tags} from ${JsonNames.tblFlyerProducts} fp where (${JsonNames.flyerProductsModelId} = :weeklyAdFlyerId) AND ${JsonNames.tags} like '%' || :searchQuery || '%' ORDER BY ${JsonNames.categoryName} ASC")
    suspend fun getFlyerTagListByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String):List<String>?

    @Query(
        "Select fp.* from ${JsonNames.tblFlyerProducts}  fp WHERE ${JsonNames.categoryName}=:categoryName " +
                "AND (${JsonNames.flyerProductsModelId} = :weeklyAdFlyerId) AND (${JsonNames.offerQualifiers} like '%' || " +
                ":searchQuery || '%') AND ${JsonNames.regularUnitOfMeasure} = 'EA' GROUP by ${JsonNames.categoryName} LIMIT 1"
    )
    /**
     * Returns at most one product: the category name is fixed, so GROUP BY folds all matches into
     * one row, and LIMIT 1 caps it. Only rows whose regular unit of measure is 'EA' and whose
     * offer qualifiers contain searchQuery qualify.
     */
    suspend fun getFlyerProductsByWeeklyId(categoryName: String, weeklyAdFlyerId: Long, searchQuery: String):List<FlyerProductModel>

    @Query("DELETE FROM ${JsonNames.tblFlyerProducts}")
    suspend fun clearFlyerProducts()

    companion object {
        // Correlated subquery that matches shopping-list rows on the store promotion group id of
        // each flyer product. It needs the flyer products table aliased as fp, and gives null when
        // no shopping-list row matches.
        const val shoppingListItemIdQuery=
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingFlyer_storePromotionGroupId= " +
                    "fp.shoppingFlyer_storePromotionGroupId ) as shoppingListItemId"
    }

}
