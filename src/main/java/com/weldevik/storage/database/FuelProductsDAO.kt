/*
 * Queries the fuel product table. Its product and list queries keep only rows whose regular weight
 * casts to 0 and whose unit is 'EA'. Product queries add the aisle name plus two correlated
 * subqueries, giving the matching favourite's watch-list item id and the shopping-list item id,
 * both matched on product code and name. The aisle and category list queries supply filter values.
 * The product queries take one such value plus search text and return a capped sample.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.FuelProductModel
import com.weldevik.variable.JsonNames

@Dao
interface FuelProductsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFuelProducts(storePromotions: ArrayList<FuelProductModel>)

    @Query("SELECT count(*) FROM ${JsonNames.tblFuelProduct}")
    suspend fun getFuelProductsCount():Int

    @Query("DELETE FROM ${JsonNames.tblFuelProduct}")
    suspend fun clearFuelProducts()

    /**
     * The numeric CAST maps text such as "0", "0.00" or non-numeric text to 0, so all of these
     * pass the weight filter. GROUP BY product code and name folds duplicate rows of one product
     * into one, and at most 3 rows come back, ordered by aisle.
     */
    @Query("SELECT ${JsonNames.aisleName},$watchListItemIdQuery,sp.*,$shoppingListItemIdQuery from ${JsonNames.tblFuelProduct}  sp WHERE ${JsonNames.merchandiseCategoryName}=:merchandiseCategoryName " +
            "AND (${JsonNames.offerQualifiers} like '%' || :searchQuery || '%') AND CAST(${JsonNames.regularWeight} AS NUMERIC) = 0.0 AND ${JsonNames.regularUnitOfMeasure} = 'EA' GROUP BY ${JsonNames.productCode},${JsonNames.name} ORDER BY ${JsonNames.aisleName} ASC LIMIT 3")
    suspend fun getFuelProductsByCategoryName(merchandiseCategoryName: String, searchQuery: String):List<FuelProductModel>

    @Query("SELECT ${JsonNames.aisleName},$watchListItemIdQuery,sp.*,$shoppingListItemIdQuery from ${JsonNames.tblFuelProduct}  sp  WHERE ${JsonNames.aisleName}=:aisle " +
            "AND (${JsonNames.offerQualifiers} like '%' || :searchQuery || '%') AND CAST(${JsonNames.regularWeight} AS NUMERIC) = 0.0 AND ${JsonNames.regularUnitOfMeasure} = 'EA' GROUP BY ${JsonNames.productCode},${JsonNames.name} ORDER BY ${JsonNames.aisleName} LIMIT 3 "
    )
    /**
     * Same filters, grouping and cap of 3 as the category query above, but keyed by exact aisle
     * name.
     */
    suspend fun getFuelProductsByAisleName(aisle: String, searchQuery: String):List<FuelProductModel>

    /**
     * Returns one row per aisle name containing searchQuery, counting only rows that pass the same
     * weight and 'EA' filters.
     */
    @Query("SELECT count(*), ${JsonNames.aisleName} from ${JsonNames.tblFuelProduct} WHERE ${JsonNames.aisleName} like '%' || :searchQuery || '%' " +
            "AND CAST(${JsonNames.regularWeight} AS NUMERIC) = 0.0 AND ${JsonNames.regularUnitOfMeasure} = 'EA' GROUP BY ${JsonNames.aisleName} ORDER BY ${JsonNames.aisleName} ASC"
    )
    suspend fun getFuelProductsAisleList(searchQuery: String):List<String>?

    @Query("SELECT COUNT(*), ${JsonNames.merchandiseCategoryName} from ${JsonNames.tblFuelProduct} WHERE ${JsonNames.merchandiseCategoryName} like '%' || :searchQuery || '%' " +
            "AND CAST(${JsonNames.regularWeight} AS NUMERIC) = 0.0 AND ${JsonNames.regularUnitOfMeasure} = 'EA' GROUP BY ${JsonNames.merchandiseCategoryName} ORDER BY ${JsonNames.merchandiseCategoryName} ASC "
    )
    suspend fun getFuelProductsCategoryList(searchQuery: String):List<String>?

    companion object {
        // Correlated subquery for the shopping-list item whose product code and name both equal
        // those of row sp; it gives null when there is none, so queries using it must alias the
        // table as sp.
        const val shoppingListItemIdQuery =
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode" +
                    " and sl.name=sp.name ) as shoppingListItemId"


        // Same lookup against favorite_list for the watch-list item id, also matched on product
        // code and name, giving null when the product is not a favourite.
        const val watchListItemIdQuery =
            " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode" +
                    " AND sp.name= fl.name ) as watchListItemId"
    }
}
