/*
 * Room data-access interface over the generic_product table. A batch of models is written with
 * replace-on-conflict, read back whole or filtered by substring match, and wiped with one
 * unconditional delete.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.GenericProductsModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames

@Dao
interface GenericProductsDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGenericProducts(genericProducts: ArrayList<GenericProductsModel>)

    @Query("SELECT * FROM generic_product")
    suspend fun fetchGenericProducts(): List<GenericProductsModel>

    /**
     * Matches the query as a substring of either name or tags. An empty searchQuery turns both
     * patterns into '%%', which matches every row whose name or tags is non-null.
     */
    @Query("SELECT * FROM generic_product WHERE name LIKE '%' || :searchQuery || '%'  OR  tags LIKE '%' || :searchQuery || '%'")
    suspend fun searchGenericProducts(searchQuery: String): List<GenericProductsModel>

    /**
     * Only searchTag is matched here, and the declared return is a single model. When several rows
     * match, Room builds the result from the first row of the cursor.
     */
    @Query("SELECT * FROM generic_product WHERE searchTag LIKE '%' || :searchQuery || '%'")
    suspend fun searchGenericProduct(searchQuery: String): GenericProductsModel

    @Query("DELETE FROM generic_product")
    suspend fun clearGenericProducts()
}
