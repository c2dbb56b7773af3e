/*
 * Declares the Room queries for three tables: beacon_data and beacon_media_data rows are matched
 * by major and minor, and beacon_welcome_log_data rows by major alone. Inserts and clears are
 * suspend functions, while searches and updates block on the caller's thread, which AppDatabase
 * permits even on the main thread. BeaconDBOperations searches first and then either updates the
 * found row or inserts a new one.
 */
package com.weldevik.connectbeacon.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel

@Dao
interface BeaconDAO {
    /*
    beacon area starts here
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBeacon(beaconData: BeaconModel): Long

    /**
     * Overwrites every column except id on the row whose id was found by an earlier search, and
     * does nothing if no row has that id.
     */
    @Query("UPDATE beacon_data SET deviceid = :deviceId, blemajor = :major, blemniro = :minor, store_master_id = :browseStoreId, beacondata = :beaconData, timestamp = :timeStamp WHERE id= :id")
    fun updateBeaconData(
        deviceId: String?, major: Int, minor: Int, browseStoreId: Int,
        beaconData: String, timeStamp: Long, id: Long
    )

    /**
     * The minor is matched in the column spelled blemniro. LIMIT 1 returns a single row even if
     * several share the pair, and null when there is no match.
     */
    @Query("SELECT * FROM beacon_data WHERE blemajor = :bleMajor AND blemniro = :bleMinor LIMIT 1")
    fun searchBeacon(bleMajor: Int, bleMinor: Int): BeaconModel?

    @Query("SELECT * FROM beacon_data WHERE id = :id LIMIT 1")
    fun getBeaconById(id: Long): BeaconModel?

    @Query("DELETE FROM beacon_data")
    suspend fun clearBeacon()

    /*
     ***beacon area ends here
     */

    /*
    welcome beacon area starts here
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWelcomeBeacon(beaconWelcomeData: BeaconWelcomeLogModel): Long

    /**
     * Welcome entries ignore the minor, so every beacon sharing a major maps onto the same lookup.
     * The timestamp update below likewise touches every row with that major.
     */
    @Query("SELECT * FROM beacon_welcome_log_data WHERE blemajor = :bleMajor LIMIT 1")
    fun searchWelcomeBeacon(bleMajor: Int): BeaconWelcomeLogModel?

    @Query("SELECT * FROM beacon_welcome_log_data WHERE id = :id LIMIT 1")
    fun searchWelcomeById(id: Long): BeaconWelcomeLogModel?

    @Query("UPDATE beacon_welcome_log_data SET welcome_last_hit_timestamp= :welcomeLastHitTimeStamp WHERE blemajor= :bleMajor")
    fun updateTimeStampOnWelcomeBeacon(
        welcomeLastHitTimeStamp: String,
        bleMajor: Int
    )

    /**
     * Timestamps are stored as text, so this ordering compares strings. That agrees with numeric
     * order only while the values have the same number of digits.
     */
    @Query("SELECT * FROM beacon_welcome_log_data WHERE blemajor = :bleMajor ORDER BY welcome_last_hit_timestamp DESC LIMIT 1")
    fun getLastWelcomeHit(bleMajor: Int): BeaconWelcomeLogModel?

    @Query("UPDATE beacon_welcome_log_data SET welcome_last_hit_timestamp= :welcomeLastHitTimeStamp, response = :response, store_master_id = :browseStoreId  WHERE id= :id")
    fun updateWelcomeBeacon(
        welcomeLastHitTimeStamp: String,
        response: String?, browseStoreId: Int, id: Long
    )

    /**
     * Each clear method empties its whole table, with no condition.
     */
    @Query("DELETE FROM beacon_welcome_log_data")
    suspend fun clearWelcomeLog()


    /*
     **welcome beacon area ends here
     */

    /*
    media beacon area starts here
     */

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMediaBeacon(beaconMediaData: BeaconMediaLog): Long

    /**
     * Unlike welcome entries, media entries are matched on both major and minor.
     */
    @Query("SELECT * FROM beacon_media_data WHERE blemajor = :bleMajor AND blemniro = :bleMinor LIMIT 1")
    fun searchMediaBeacon(bleMajor: Int, bleMinor: Int): BeaconMediaLog?


    @Query("SELECT * FROM beacon_media_data WHERE blemajor = :bleMajor AND blemniro = :bleMinor ORDER BY media_last_hit_timestamp DESC LIMIT 1")
    fun getLastMediaHit(bleMajor: Int, bleMinor: Int): BeaconMediaLog?

    @Query("UPDATE beacon_media_data SET store_master_id= :browseStoreId, response= :response, media_last_hit_timestamp= :mediaLastHitTimeStamp, impression_delay= :impDelay, impression_duration= :impDuration WHERE id= :id")
    fun updateMediaBeacon(
        browseStoreId: Int, response: String, mediaLastHitTimeStamp: String,
        impDelay: Int, impDuration: Int, id: Long
    )


    @Query("DELETE FROM beacon_media_data")
    suspend fun clearMediaLog()

    /*
     **beacon media area ends here
     */

}
