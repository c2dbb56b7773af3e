/*
 * Records beacon sightings in the local database through AppDatabase's BeaconDAO. For the beacon
 * table it looks up the stored row, decodes its JSON back into a WeldevikBeaconModel, puts the new
 * signal strength into a ten-slot rolling log and rewrites the row, while an unseen beacon gets a
 * new row. A welcome or media entry is inserted once per beacon. Later welcome sightings only
 * refresh the timestamp, and later media sightings leave the row untouched. BeaconParsingObject
 * builds every row written here.
 */
package com.weldevik.connectbeacon.storage

import android.content.Context
import android.os.Build
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.BeaconModel
import com.weldevik.connectbeacon.model.BeaconWelcomeLogModel
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.google.gson.Gson
import com.google.gson.JsonObject

object BeaconDBOperations {
    suspend fun insertBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel):Long{
        var insertIndex = 0
        val appDatabase = AppDatabase.getDatabase(context)
        val model = beaconParser(
            appDatabase.beaconDAO().searchBeacon(weldevik_beacon.major, weldevik_beacon.minor)
        )
        // A stored row means the beacon was seen before, so its log is extended. Otherwise a new
        // row starts with the current strength as the whole log and index 0.
        if (model != null) {

            // rolling log of the last 10 signal strengths
            val restoreArray = arrayOfNulls<String>(10)
            // The first insert stores the strength as the log, so a stored row normally has one,
            // and the !! throws if the decoded JSON lacks it. Trailing commas are trimmed before
            // splitting, and at most ten entries are kept.
            if (model.rssi_log!!.isNotEmpty()){
                var restoreInt =0
                val textSplit = model.rssi_log!!.trim().trimEnd(',').split(Regex("\\s*,\\s*"))
                for (word in textSplit.take(restoreArray.size)) {
                    restoreArray[restoreInt++] ="$word"
                }
            }
            // Advances the write slot cyclically: a stored index of 3 becomes 4, and 9 wraps to 0,
            // so once all ten slots are filled the oldest reading is overwritten.
            insertIndex = model.update_index
            if (insertIndex >=9){
                insertIndex = 0
            }else{
                insertIndex++
            }
            restoreArray[insertIndex] = weldevik_beacon.getStrength().toString()
            var final_result: String = ""
            // Both paths join the slots with commas, and unfilled slots become the text null.
            // Example on the newer path: log "-70,-68" at index 1 plus strength -65 gives
            // "-70,-68,-65,null,null,null,null,null,null,null" with index 2. The older path leaves
            // a trailing comma, which trimEnd strips on the next read.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                for (item in restoreArray)
                    final_result= "${final_result}${item}," //add to final result
                final_result = final_result.trim { it <= ' ' } //trim white space
            }else{
                final_result = restoreArray.joinToString(",")
            }
            val beaconModel = BeaconParsingObject.parseObjectToBeaconModel(weldevik_beacon, final_result,insertIndex)
            //store incoming data in db
            appDatabase.beaconDAO().updateBeaconData(
                beaconModel.deviceId!!,
                beaconModel.bleMajor!!,
                beaconModel.bleMinor!!,
                beaconModel.browseStoreId!!,
                beaconModel.beaconData!!,
                beaconModel.timeStamp!!,
                model.entry_id
            )
        } else {
            val beaconModel = BeaconParsingObject.parseObjectToBeaconModel(weldevik_beacon, weldevik_beacon.getStrength().toString(),insertIndex)
            //store incoming data in db
            appDatabase.beaconDAO().insertBeacon(beaconModel)
        }
        // Both branches return the matched row's id, or 0 for a first sighting; the new row's id
        // is not returned.
        return if (insertIndex >=9) {
            model?.entry_id ?: 0
        } else {
            model?.entry_id ?: 0
        }
    }

    suspend fun insertWelcomeBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel):Long{
        val appDatabase = AppDatabase.getDatabase(context)
        val beaconWelcomeLogModel  = appDatabase.beaconDAO().searchWelcomeBeacon(
            weldevik_beacon.major
        )

        // After the timestamp is refreshed on every row with this major, the row is read again so
        // its id can be returned. The !! throws if no row is found.
        if (beaconWelcomeLogModel != null) {
            //store incoming data in db
            appDatabase.beaconDAO().updateTimeStampOnWelcomeBeacon(
                System.currentTimeMillis().toString(),
                weldevik_beacon.major
            )
            val lastId =appDatabase.beaconDAO().searchWelcomeBeacon(
                weldevik_beacon.major
            )
            return lastId?.id!!
        } else {
            // New welcome rows start with an empty response, and the id Room returns for the
            // insert is passed back.
            val beaconWelcomeModel:BeaconWelcomeLogModel = BeaconParsingObject.parseObjectToWelcomeModel(weldevik_beacon,"")
            //store incoming data in db
            val id = appDatabase.beaconDAO().insertWelcomeBeacon(beaconWelcomeModel)
            return id
        }
    }
    suspend fun insertMediaBeacon(context: Context, weldevik_beacon: WeldevikBeaconModel, beaconMediaLog: BeaconMediaLog?):Long{
        val appDatabase = AppDatabase.getDatabase(context)
        val beaconWelcomeLogModel  = appDatabase.beaconDAO().searchMediaBeacon(
            weldevik_beacon.major, weldevik_beacon.minor
        )

        // An existing media row is returned as it is, without updating its timestamp or impression
        // values.
        if (beaconWelcomeLogModel != null) {
            return beaconWelcomeLogModel.id ?: 0
        } else {
            val beaconMediaModel:BeaconMediaLog = BeaconParsingObject.parseObjectToMediaModel(weldevik_beacon,"", beaconMediaLog)
            //store incoming data in db
            val id = appDatabase.beaconDAO().insertMediaBeacon(beaconMediaModel)
            return id
        }
    }

    fun getBeaconAdMedia(context: Context, weldevik_beacon: WeldevikBeaconModel): BeaconMediaLog? {
        val appDatabase = AppDatabase.getDatabase(context)
        return appDatabase.beaconDAO()
            .searchMediaBeacon(weldevik_beacon.major, weldevik_beacon.minor)
    }

    fun beaconParser(beaconModel: BeaconModel?): WeldevikBeaconModel? {
        var model: WeldevikBeaconModel? = null
        if (beaconModel != null){
            val gson = Gson()
            // The stored JSON is parsed into a JsonObject and then mapped onto
            // WeldevikBeaconModel. entry_id is then set from the row's id, which insertBeacon uses
            // to update that same row.
            val json: JsonObject = gson.fromJson(beaconModel.beaconData, JsonObject::class.java)
            model =   sortObject(json)
            if (model != null) {
                model.entry_id = beaconModel.id!!
            }
        }
        return model
    }

    private  fun sortObject(jsonObjectName : JsonObject): WeldevikBeaconModel? {
        return Gson().fromJson(jsonObjectName, WeldevikBeaconModel::class.java)
    }

}
