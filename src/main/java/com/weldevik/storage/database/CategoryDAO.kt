/*
 * Room access to the category table: a batch insert that replaces rows on key clash, a read of
 * every row, a lookup by category id, and a delete of every row.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.CategoryModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.JsonNames.Companion.categoryId
import com.weldevik.variable.JsonNames.Companion.tblCategory

@Dao
interface CategoryDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: ArrayList<CategoryModel>)

    @Query("SELECT * FROM $tblCategory")
    suspend fun getCategories(): List<CategoryModel>

    /**
     * The id is bound with no % or _ wildcard, so LIKE compares the whole value: 42 matches only
     * the row whose id is 42.
     */
    @Query("SELECT * FROM $tblCategory where $categoryId LIKE :merchandiseCategoryId")
    suspend fun getCategoryById(merchandiseCategoryId: Long): CategoryModel

    @Query("DELETE FROM $tblCategory")
    suspend fun clearCategories()

}
