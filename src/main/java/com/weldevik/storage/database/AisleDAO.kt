/*
 * Stores and reads aisle rows through Room: a batch insert that replaces any row whose key already
 * exists, a read of every row in the aisle table, and a delete that empties it.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.AisleModel
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.JsonNames
import com.weldevik.variable.JsonNames.Companion.tblAisle

@Dao
interface AisleDAO : JsonNames, WeldevikKeys {

    /**
     * REPLACE deletes the existing row with the same primary key and inserts the new one, so
     * re-saving a downloaded list overwrites rather than fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAisles(aisles: ArrayList<AisleModel>)

    @Query("SELECT * FROM $tblAisle")
    suspend fun getAisle(): List<AisleModel>

    @Query("DELETE FROM $tblAisle")
    suspend fun clearAisles()

}
