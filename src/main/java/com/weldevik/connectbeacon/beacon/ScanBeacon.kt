package com.weldevik.connectbeacon.beacon

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context

import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.CustomerData
import com.weldevik.connectbeacon.component.Constants
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.connectbeacon.model.WeldevikBeaconModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Scans for the store's iBeacons with the Bluetooth LE scanner while ScanService's timer runs it,
 * and hands every beacon of the customer's proximity UUID to [ScanBeaconLeScanCallbackClosure1x1].
 */
class ScanBeacon(private val context: Context) {

    companion object {
        // Where the customer is, as last told through BeaconHandler.setCustomerLocation
        var gpsTracker: CustomerData? = null
        /**
         * Covers every byte read below. The UUID ends at index 24.
         */
        private const val MIN_RECORD_LENGTH = 30
    }

    var beaconCallback: BeaconCallbacks? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or the other launches. IO
     * runs the launched work on a background pool.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var bluetoothLeScanner: BluetoothLeScanner? = null

    init {
        // The companion field is shared, so each new ScanBeacon resets it to the singleton.
        gpsTracker = CustomerData.getInstance()
    }

    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Results without raw record bytes are dropped.
            val scanRecord = result.scanRecord?.bytes ?: return
            if (!isProximityBeacon(scanRecord)) return
            val model = WeldevikBeaconModel(result.device, result.rssi, scanRecord)
            coroutineScope.launch(block = ScanBeaconLeScanCallbackClosure1x1(context, model, this@ScanBeacon))
        }
    }

    fun startScan(context: Context, beaconCallbacks: BeaconCallbacks?) {
        // Stored before the Bluetooth checks, so it is kept even when no scan starts.
        beaconCallback = beaconCallbacks
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        // With no Bluetooth service or a disabled adapter, this returns without scanning and
        // without error.
        if (adapter == null || !adapter.isEnabled) return
        try {
            bluetoothLeScanner = adapter.bluetoothLeScanner
            bluetoothLeScanner?.startScan(leScanCallback)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun stopScan(context: Context) {
        try {
            bluetoothLeScanner?.stopScan(leScanCallback)
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            // Bluetooth was turned off while scanning
            e.printStackTrace()
        }
        // Cleared even after a failed stop, so a second stopScan does nothing.
        bluetoothLeScanner = null
    }

    /**
     * The welcome is shown when the beacon's major was not seen for [Constants.WELCOME_INTERVAL]
     */
    fun runWelcome(timestampWelcomeLastHit: Long): Boolean {
        // 0 means the major was never seen, so the welcome runs at once.
        return timestampWelcomeLastHit == 0L ||
                System.currentTimeMillis() - timestampWelcomeLastHit >= Constants.WELCOME_INTERVAL
    }

    /**
     * Media is asked for once the beacon has a media log and its impression delay has passed
     */
    fun runMedia(beaconMedia: BeaconMediaLog?): Boolean {
        if (beaconMedia == null) return false
        // A missing or unparsable timestamp counts as 0, as if the media was never shown.
        val lastHit = beaconMedia.mediaLastHitTimestamp?.toLongOrNull() ?: 0L
        // impressionDelay is in seconds: a delay of 5 waits 5000 ms.
        return System.currentTimeMillis() - lastHit >= beaconMedia.impressionDelay * 1000L
    }

    /**
     * The media of a beacon is asked for again after [Constants.MEDIA_INTERVAL]
     */
    fun mediaHit(timestampMediaLastHit: Long): Boolean {
        // Unlike runWelcome, a timestamp of 0 (never hit) returns false here.
        return timestampMediaLastHit > 0L &&
                System.currentTimeMillis() - timestampMediaLastHit >= Constants.MEDIA_INTERVAL
    }

    // An iBeacon advertisement (Apple company id, type 0x02, length 0x15) of the customer's proximity UUID
    private fun isProximityBeacon(scanRecord: ByteArray): Boolean {
        if (scanRecord.size < MIN_RECORD_LENGTH) return false
        if (scanRecord[5] != 0x4C.toByte() || scanRecord[6] != 0x00.toByte() ||
            scanRecord[7] != 0x02.toByte() || scanRecord[8] != 0x15.toByte()) return false
        val uuid = CustomerData.getInstance().uuid!!.replace("-", "")
        // After the dashes are removed, an empty UUID lets any iBeacon through.
        if (uuid.isEmpty()) return true
        // Bytes 9..24 hold the 16-byte UUID. They are rendered as 32 hex digits to compare with
        // the dashless form.
        val beaconUuid = scanRecord.copyOfRange(9, 25).joinToString("") { String.format("%02X", it) }
        return beaconUuid.equals(uuid, ignoreCase = true)
    }
}
