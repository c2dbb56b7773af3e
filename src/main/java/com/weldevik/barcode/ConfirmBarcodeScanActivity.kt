/*
 * Runs a camera scanner that checks each scanned code against a list of product codes passed in by
 * the launching intent, and tells the user whether it matches. onCreate connects the continuous
 * decoder to the callback and reads the list. If the list is missing or empty, it closes the
 * screen. Each result pauses the scanner and shows a loader, and the scanner resumes after half a
 * second. The last code seen is remembered, so a repeat scan of the same code is not announced
 * again for a few seconds. Torch callbacks keep the flash button icon and the shared flashOn flag
 * in step.
 */
package com.weldevik.barcode

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.weldevik.utils.NotifyUser
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Implements TorchListener so the scanner view reports torch changes back to this activity.
 */
class ConfirmBarcodeScanActivity : Activity(), DecoratedBarcodeView.TorchListener {

    private lateinit var barcodeActivity: ContinuousBarcodeScanLayoutBinding
    private lateinit var statusText: TextView
    /**
     * Holds the codes that scanned values are matched against, after padding; it stays empty until
     * onCreate reads the intent extra.
     */
    private var productCodes: List<String> = ArrayList()
    /**
     * Holds the last raw scanned text; an empty value means there was no recent scan, so the next
     * non-empty code is announced.
     */
    private var lastUpc: String = ""

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A result with no text is ignored, and the scanner keeps running without pausing.
            val barcode = result.text ?: return
            pause()
            barcodeActivity.loaderOn = true
            // Repeats of the last code are skipped, compared without case. The lookup pads the
            // code first, so a 12-digit scan such as 012345678905 is matched as 0012345678905.
            if (!lastUpc.equals(barcode, ignoreCase = true)) {
                if (productCodes.contains(convertEanToUpc(barcode))) {
                    NotifyUser.notifySuccess(this@ConfirmBarcodeScanActivity, resources.getString(R.string.product_coupon_valid_message), null)
                } else {
                    NotifyUser.notifyError(this@ConfirmBarcodeScanActivity, resources.getString(R.string.product_coupon_invalid_message), null)
                }
            }

            lastUpc = barcode

            // The scanner stays paused for 500 ms after every result, repeats included, which
            // limits how fast codes are handled.
            Handler(Looper.getMainLooper()).postDelayed({
                barcodeActivity.loaderOn = false
                resume()
            }, 500)

            // Forgets the last code after 5 seconds so the same item can be announced again. Each
            // scan posts its own reset, so a reset from an earlier scan can clear it sooner.
            Handler(Looper.getMainLooper()).postDelayed({
                lastUpc = ""
            }, 5000)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeActivity = DataBindingUtil.setContentView(this, R.layout.continuous_barcode_scan_layout)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //Keeps the screen turned on

        barcodeActivity.continuousBarcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        // Continuous mode keeps sending results to the callback until pause() is called.
        barcodeActivity.continuousBarcodeScanner.decodeContinuous(callback)
        barcodeActivity.continuousBarcodeScanner.setTorchListener(this)

        statusText = barcodeActivity.continuousBarcodeScanner.findViewById<View>(R.id.zxing_status_view) as TextView
        val beepManager = BeepManager(this)
        beepManager.setVibrateEnabled(true)
        beepManager.setBeepEnabled(true)

        barcodeActivity.continuousScanBackButton.setOnClickListener {
            closeActivity()
        }

        if (!hasFlash()) {
            barcodeActivity.barcodeScannerFlashButton.visibility = View.GONE
        }

        barcodeActivity.barcodeScannerToggleView.visibility = View.GONE

        // A missing extra or an empty list leaves nothing to match against, so the user is warned
        // and the screen closes.
        if (intent != null && intent.hasExtra("productList")) {
            Logger.d(TAG, "product codes: ${intent.getStringArrayListExtra("productList")}")
            productCodes = intent.getStringArrayListExtra("productList") ?: ArrayList()
            if (productCodes.isEmpty()) {
                NotifyUser.notifySomethingWrong(this, null)
                productCodes = java.util.ArrayList()
                closeActivity()
            }
        } else {
            NotifyUser.notifySomethingWrong(this, null)
            closeActivity()
        }
    }

    private fun closeActivity() {
        // Both the back action and finish run after 250 ms on the main thread, which gives the
        // warning time to show before the screen goes away.
        Handler(Looper.getMainLooper()).postDelayed({
            onBackPressed()
            finish()
        }, 250)
    }

    override fun onResume() {
        super.onResume()
        barcodeActivity.continuousBarcodeScanner.resume()
        // The library's status text is hidden on every resume.
        statusText.visibility = View.GONE
        barcodeActivity.loaderOn = false
    }

    private fun pause() {
        barcodeActivity.continuousBarcodeScanner.pause()
    }


    private fun resume() {
        barcodeActivity.continuousBarcodeScanner.resume()
    }

    //Trigger the scanner to scan
    fun triggerScan() {
        // Decodes one result through the same callback, so the same pause, notice and resume steps
        // apply.
        barcodeActivity.continuousBarcodeScanner.decodeSingle(callback)
    }

    override fun onPause() {
        super.onPause()
        barcodeActivity.continuousBarcodeScanner.pause()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key first; the default handling runs only when the scanner
        // view does not consume it.
        return barcodeActivity.continuousBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Check if the device's camera has a Flashlight.
     * @return true if there is Flashlight, otherwise false.
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun switchFlashLight(view: View) {
        // Reads the companion flag set by onTorchOn and onTorchOff, so the button toggles based on
        // the last torch state the scanner reported.
        if (!flashOn) {
            barcodeActivity.continuousBarcodeScanner.setTorchOn()
        } else {
            barcodeActivity.continuousBarcodeScanner.setTorchOff()
        }
    }

    override fun onTorchOn() {
        flashOn = true
        barcodeActivity.barcodeScannerFlashButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash_on_white))
    }

    override fun onTorchOff() {
        flashOn = false
        barcodeActivity.barcodeScannerFlashButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash_off_white))
    }

    companion object {
        private val TAG = "ConfirmBarcodeScanActivity"

        /**
         * Left-pads the code with zeros to 13 characters; codes of 13 or more characters are
         * returned as they are. For example, "12345" gets eight zeros and becomes "0000000012345".
         */
        private fun convertEanToUpc(scanResult: String): String {
            var barCode = scanResult
            val upcLength = 13
            if (barCode.length < upcLength) {
                val sb = StringBuilder(barCode)
                val length = upcLength - sb.length
                for (i in 0 until length) {
                    sb.insert(0, "0")
                }
                barCode = sb.toString()
            }

            return barCode
        }

        private const val UPC_LENGTH = 13
        /**
         * Kept in the companion, so its value is shared by every instance of this activity.
         */
        private var flashOn = false
    }

}
