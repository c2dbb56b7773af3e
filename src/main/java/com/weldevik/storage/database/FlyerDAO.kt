/*
 * Room access to the weekly ad flyer table: a batch insert that replaces on key clash, a capped
 * ordered read, a row count and a delete of every row.
 */
package com.weldevik.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.variable.JsonNames

@Dao
interface FlyerDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlyers(flyers: ArrayList<WeeklyAdFlyerModel>)

    /**
     * Returns the 20 flyers with the lowest ids, in ascending id order; any further rows are not
     * read.
     */
    @Query("SELECT * FROM ${JsonNames.tblWeeklyAdFlyer} ORDER BY ${JsonNames.weeklyAdFlyerId} ASC LIMIT 20 ")
    suspend fun getFlyers(): List<WeeklyAdFlyerModel>

    @Query("SELECT COUNT(*) FROM ${JsonNames.tblWeeklyAdFlyer} ORDER BY ${JsonNames.weeklyAdFlyerId} ASC ")
    suspend fun getFlyerCount(): Int

    @Query("DELETE FROM ${JsonNames.tblWeeklyAdFlyer}")
    suspend fun clearFlyers()

}
