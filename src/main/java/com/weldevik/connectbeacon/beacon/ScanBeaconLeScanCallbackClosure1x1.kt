/*
 * Runs as a suspend lambda taking a CoroutineScope: it saves the scanned beacon model in the local
 * database, then uses stored last-hit timestamps to decide whether to request welcome and media
 * content, and finally uploads a semicolon-separated log line. The welcome part runs in the
 * calling coroutine. The media and log parts run in a coroutine launched on beacon.coroutineScope
 * with Dispatchers.Main, so they may still be running after invoke returns. All task results go to
 * beacon.beaconCallback, and model.entry_id holds whichever row id was set last.
 */
package com.weldevik.connectbeacon.beacon

import android.content.Context

import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.WeldevikBeaconModel
import com.weldevik.connectbeacon.storage.AppDatabase
import com.weldevik.connectbeacon.storage.BeaconDBOperations
import com.weldevik.connectbeacon.task.LogBeaconTask
import com.weldevik.connectbeacon.task.MediaBeaconTask
import com.weldevik.connectbeacon.task.WelcomeBeaconTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores a scanned beacon, runs the welcome flow and then, on the main dispatcher,
 * the media flow and the beacon log upload.
 */
internal class ScanBeaconLeScanCallbackClosure1x1(private val context: Context?,
                                                  private val model: WeldevikBeaconModel,
                                                  private val beacon: ScanBeacon) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = AppDatabase.getDatabase(context!!).beaconDAO()
        val entryId = BeaconDBOperations.insertBeacon(context, model)
        // The previous welcome hit for this major is read before insertWelcomeBeacon runs; a
        // missing row or timestamp gives 0.
        val welcomeHit = dao.getLastWelcomeHit(model.major)
        val timestampWelcomeLastHit = welcomeHit?.welcomeLastHitTimestamp?.toLong() ?: 0
        val welcomeId = BeaconDBOperations.insertWelcomeBeacon(context, model)

        // Only a positive welcomeId is looked up and updated. The update writes back the row's own
        // timestamp and browseStoreId with an empty string, and throws if either is null.
        if (beacon.runWelcome(timestampWelcomeLastHit) && welcomeId > 0) {
            val welcomeLog = dao.searchWelcomeById(welcomeId)
            dao.updateWelcomeBeacon(welcomeLog?.welcomeLastHitTimestamp!!, "", welcomeLog.browseStoreId!!, welcomeId)
            model.entry_id = welcomeId
            WelcomeBeaconTask.getWelcomeBeacon(model, beacon.beaconCallback)
        }
        // Stays null when no earlier media hit exists, and is then passed as null to
        // insertMediaBeacon and runMedia.
        var beaconMedia: BeaconMediaLog? = null
        beacon.coroutineScope.launch(Dispatchers.Main) {
            val mediaLogHit = dao.getLastMediaHit(model.major, model.minor)
            val timestampMediaLastHit = mediaLogHit?.mediaLastHitTimestamp?.toLong() ?: 0
            // A positive stored timestamp means this major/minor pair has a previous media hit.
            // Only then is the ad media loaded and stamped with that earlier time.
            if (timestampMediaLastHit > 0) {
                beaconMedia = BeaconDBOperations.getBeaconAdMedia(context, model)
                beaconMedia?.mediaLastHitTimestamp = timestampMediaLastHit.toString()
            }

            val mediaId = BeaconDBOperations.insertMediaBeacon(context, model, beaconMedia)
            // Both checks must pass. mediaId then replaces any welcome id in model.entry_id.
            if (beacon.runMedia(beaconMedia) && beacon.mediaHit(timestampMediaLastHit)) {
                model.entry_id = mediaId
                MediaBeaconTask.getAdMediaForBeacon(beaconMedia, beacon.beaconCallback)
            }

            // An entryId of 0 from insertBeacon skips the log upload.
            if (entryId != 0.toLong()) {
                val beaconBO = dao.getBeaconById(entryId)!!
                if (beaconBO != null) {
                    val beaconModel = BeaconDBOperations.beaconParser(beaconBO)
                    // The fields are
                    // browseStoreId;latitude;longitude;seconds;major;minor;strength;battery. For
                    // example, 1234567890 ms gives 1234567 in field four. gpsTracker must be
                    // non-null here, and a null parsed model prints "null" for the last two
                    // fields.
                    val beaconData = "${CustomerData.getInstance().browseStoreId};${ScanBeacon.gpsTracker!!.latitude};" +
                            "${ScanBeacon.gpsTracker!!.longitude};${System.currentTimeMillis() / 1000};" +
                            "${beaconBO.bleMajor};${beaconBO.bleMinor};${beaconModel?.getStrength()};" +
                            "${beaconModel?.batterLevel}"
                    LogBeaconTask.putBeacon(beaconData, beacon.beaconCallback)
                }
            }
        }
    }
}
