/*
 * Full-screen continuous barcode scanner built on DecoratedBarcodeView. onCreate binds the layout,
 * starts continuous decoding with the callback and registers the torch listener. onResume and
 * onPause start and stop the camera. On a decode with non-null text, scanning pauses, and after
 * 250 ms the text is returned as the scanResult extra with RESULT_OK and the screen closes. The
 * back button returns RESULT_OK with a null extra. Flash state is driven by the view: the button
 * asks for a toggle, and the torch callbacks update flashOn and the icon.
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
import androidx.databinding.DataBindingUtil
import com.weldevik.R
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * FullScreen of the Barcode Scanner Activity for Customization.
 */
class BarcodeScanActivity : Activity(), DecoratedBarcodeView.TorchListener {

    private val simpleName: String = "BarcodeScanActivity"

    //Respective layout objects
    private var statusText: TextView? = null

    private lateinit var scanLayoutBinding: ContinuousBarcodeScanLayoutBinding

    /**
     * Callback for the barcode interpretation process
     */
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Results without text are ignored, and scanning continues.
            if (result.text == null) return
            // Stops further decodes during the delay, so the callback does not fire repeatedly for
            // the same code.
            pause() //Pausing the process
            val scanResult = result.text
            // The close is posted to the main looper 250 ms later, instead of running directly
            // inside the decode callback.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    resume()
                    closeActivity(scanResult)
                },
                250
            )
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }


    /**
     * Checks the device feature only; it does not query the camera that is currently open.
     */
    private fun hasFlash(): Boolean = applicationContext.packageManager
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    /*
    * Flash light on/off button during scanning process
    */
    fun switchFlashLight(view: View) {
        // flashOn changes only in onTorchOn and onTorchOff, so a second tap before the view
        // reports the change sees the old state.
        if (!flashOn) scanLayoutBinding.continuousBarcodeScanner.setTorchOn()
        else scanLayoutBinding.continuousBarcodeScanner.setTorchOff()
    }

    //Sending back the scan result to previous screen if needed
    private fun closeActivity(scanResult: String?) {
        // The result is set before closing, so the calling screen receives RESULT_OK and the
        // extra, which may be null.
        Intent().apply {
            putExtra("scanResult", scanResult)
            setResult(RESULT_OK, this)
        }
        onBackPressed()
        finish()
    }

    //Pausing the process
    private fun pause() = scanLayoutBinding.continuousBarcodeScanner.pause()

    //Resuming the scanning process
    private fun resume() = scanLayoutBinding.continuousBarcodeScanner.resume()

    //Initializing respective views
    private fun initView() {
        scanLayoutBinding = DataBindingUtil.setContentView(this, R.layout.continuous_barcode_scan_layout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // onResume dereferences this with !!, so the scanner layout must contain a view with this
        // id.
        statusText = scanLayoutBinding.continuousBarcodeScanner.findViewById(R.id.zxing_status_view)
        scanLayoutBinding.continuousBarcodeScanner.barcodeView
            .decoderFactory = DefaultDecoderFactory() as DecoderFactory

        // Continuous mode keeps calling the callback for every decode until pause is called.
        scanLayoutBinding.continuousBarcodeScanner.decodeContinuous(callback)

        val beepManager = BeepManager(this)
        beepManager.setVibrateEnabled(true)
        beepManager.setBeepEnabled(true)

        // Hides the flash button when the device reports no camera flash.
        if (!hasFlash()) scanLayoutBinding.barcodeScannerFlashButton.visibility = View.GONE

        // The toggle view is always hidden on this screen.
        scanLayoutBinding.barcodeScannerToggleView.visibility = View.GONE
    }

    private fun initListener() {
        // Registers this activity so that onTorchOn and onTorchOff keep flashOn and the button
        // icon in sync.
        scanLayoutBinding.continuousBarcodeScanner.setTorchListener(this)

        /**
         * To have Back button on Scan screen
         */
        scanLayoutBinding.continuousScanBackButton.setOnClickListener {
            // Back closes with a null scan result but still RESULT_OK.
            closeActivity(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because initListener uses the binding it assigns.
        initView()
        initListener()

    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera every time the screen returns to the foreground, paired with the
        // pause in onPause.
        scanLayoutBinding.continuousBarcodeScanner.resume()
        statusText!!.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Every activity started from here uses the enter and exit animations.
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    //Transitions
    public override fun finish() {
        super.finish()
        // Leaving this screen uses a reverse slide.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Lets the scanner view handle key events first
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first, and the default handling runs only when the view
        // returns false.
        return scanLayoutBinding.continuousBarcodeScanner.onKeyDown(
            keyCode,
            event
        ) || super.onKeyDown(
            keyCode,
            event
        )
    }

    // Flash Management
    private var flashOn: Boolean = false

    override fun onTorchOn() {
        // Called by the scanner view once the torch is actually on, so flashOn follows hardware
        // state rather than button taps.
        flashOn = true
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_on_white)
    }

    override fun onTorchOff() {
        // Resets flashOn, so the next tap on the flash button turns the torch on again.
        flashOn = false
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_off_white)
    }

}
