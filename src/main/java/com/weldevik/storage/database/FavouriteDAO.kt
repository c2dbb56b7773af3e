/*
 * Room access to the favourites table keyed by product code: inserts that replace on conflict,
 * deletes by code or of every row, lookups of the stored watch-list item id, and an update that
 * sets it. getAllFavouriteItems reads every favourite joined to the shopping list, so each one
 * also carries that product's shopping-list item id and quantity.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.FavouritesModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.JsonNames.Companion.productCode
import com.weldevik.variable.JsonNames.Companion.tblFavourite
import com.weldevik.variable.JsonNames.Companion.watchListItemId

@Dao
interface FavouriteDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavouriteItem(favouritesItems: FavouritesModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavouritesList(favouritesItems: ArrayList<FavouritesModel>)

    @Query("DELETE FROM $tblFavourite WHERE $productCode = :productCode ")
    suspend fun deleteFavouriteItem(productCode: String)

    /**
     * Returns null when no favourite has this product code.
     */
    @Query("SELECT $watchListItemId  FROM $tblFavourite WHERE $productCode =:productCode LIMIT 1")
    suspend fun searchWatchListItem(productCode: String): Long?

    @Query("SELECT $watchListItemId  FROM $tblFavourite WHERE $productCode =:productCode LIMIT 1")
    suspend fun searchWatchListProduct(productCode: String): Long?

    @Query("DELETE FROM $tblFavourite")
    suspend fun clearFavouriteList()

    @Query("$query")
    suspend fun getAllFavouriteItems(): List<FavouritesModel>

    @Query("UPDATE $tblFavourite SET $watchListItemId = :watchListItemId WHERE $productCode = :productCode")
    suspend fun updateFavourite(watchListItemId: Long, productCode: String)

    companion object {
        // LEFT JOIN keeps favourites with no shopping-list row, giving them a null
        // shoppingListItemId and quantity. A product code with two shopping-list rows returns that
        // favourite twice.
        private const val query = "SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN " +
                "shopping_list sl ON fl.productCode = sl.productCode"

        private const val shoppingListItemQuery = "( SELECT sl.shoppingListItemId FROM shopping_list sl WHERE fl.productCode = sl.productCode)" +
                " as shoppingListItemId"

        private const val shoppingQuantityQuery = "( SELECT sl.quantity FROM shopping_list sl WHERE fl.productCode = sl.productCode)" +
                " as quantity"
    }


}
