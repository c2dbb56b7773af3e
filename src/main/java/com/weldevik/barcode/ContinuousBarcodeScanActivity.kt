/*
 * Runs a camera screen that keeps decoding barcodes and looks each accepted one up as a UPC. Scans
 * longer than 10 characters are accepted at most once every 3 seconds. Each accepted scan pauses
 * the camera and calls ProductViewModel. Its LiveData result either adds the product to the active
 * shopping list or returns it to the caller after a short delay, and every branch resumes
 * scanning. The "addToList" toggle is saved in AppPreferences and copied into multiScan.
 * TorchListener callbacks keep flashOn and the flash icon in step with the torch.
 */
package com.weldevik.barcode

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.databinding.ContinuousBarcodeScanLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.NotifyUser
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContinuousBarcodeScanActivity : AppCompatActivity(),
    DecoratedBarcodeView.TorchListener {
    private var beepManager: BeepManager? = null
    private var statusText: TextView? = null
    /**
     * Time in milliseconds of the last accepted scan; starting at 0 means the first scan always
     * passes the 3-second check.
     */
    private var lastScan  = 0L
    private var upcList: List<String>? = null
    lateinit var scanLayoutBinding: ContinuousBarcodeScanLayoutBinding
    private lateinit var productViewModel: ProductViewModel
    lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Set only from a successful lookup; closeActivity sends it back as the "product" extra, and
     * it stays null if the screen closes before any product was found.
     */
    private var product: ProductModel? =null

    /**Coroutine**/
    private val parentJob = Job()
    /**
     * Runs on the IO dispatcher under parentJob; shoppingItemOperation uses it so the DAO query
     * stays off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    //region ++++++++++ torch on/off
    /**
     * Check if the device's camera has a Flashlight.
     * @return true if there is Flashlight, otherwise false.
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Function to switch flash on/off.
     * */
    fun switchFlashLight(view: View) {
        // The branch follows flashOn, which only onTorchOn and onTorchOff change, so the button
        // acts on the torch state the scanner last reported.
        if (!flashOn) {
            scanLayoutBinding.continuousBarcodeScanner.setTorchOn()
        } else {
            scanLayoutBinding.continuousBarcodeScanner.setTorchOff()
        }
    }
    //endregion

    /**To ensure proper operation*/
    var observerOn = true

    /**To get product by UPC*/
    private fun searchProductByUpc(upc: String) {
        //Verify if the barcode is valid
        val upcSearchString: Long = upc.toLongOrNull() ?: 0L

        // toLongOrNull returns null for text that is not a number or does not fit in a Long, and
        // null becomes 0. For example "12ab5678901" gives 0 and "00000000000" gives 0, and both
        // take the invalid-barcode branch.
        if (upcSearchString > 0){
            if (CheckInternet.check()){
                // A missing stored customer skips the request and falls through to the generic
                // error branch.
                AppPreferences.getCustomer(applicationContext)?.let { customer ->
                    scanLayoutBinding.loaderOn = true

                    productViewModel.getProductByUpc(
                        customer.browseStoreId,
                        customer.activeShoppingListId,
                        upc.toLong()
                    )

                    // The result comes back through this observer, on the main thread, while the
                    // activity is at least started. The loader stays on until a failure branch
                    // turns it off.
                    productViewModel.productByUpcObserver.observe(this){productData ->
                        scanLayoutBinding.loaderOn = true
                        productData?.let {
                            // A successful response always resumes the camera before the product
                            // is checked, so scanning continues in both the add-to-list and the
                            // close paths.
                            if (it.isSuccessful){
                                //Resume scanner, continue scanning
                                scanLayoutBinding.continuousBarcodeScanner.resume()
                                observerOn = true
                                this.product = it.getResponseObject("product", ProductModel::class.java)
                                this.product?.let { product ->

                                    //Check if scanner is set to add to list
                                    if (scanLayoutBinding.barcodeScannerToggleButton.isChecked){
                                        scanLayoutBinding.loaderOn = true
                                        shoppingItemOperation(product, customer.activeShoppingListId)
                                    } else{
                                        //Notify user if the product exists
                                        NotifyUser.notifySuccess(
                                            this@ContinuousBarcodeScanActivity,
                                            it.message,
                                            null
                                        )

                                        closeActivity()
                                    }
                                } ?: run{
                                    scanLayoutBinding.loaderOn = false
                                    NotifyUser.notifySomethingWrong(this@ContinuousBarcodeScanActivity, null)
                                    scanLayoutBinding.continuousBarcodeScanner.resume()
                                }
                            } else{
                                scanLayoutBinding.loaderOn = false
                                NotifyUser.notifyError(
                                    this@ContinuousBarcodeScanActivity,
                                    it.message,
                                    null
                                )
                                scanLayoutBinding.continuousBarcodeScanner.resume()
                            }
                        } ?: run {
                            scanLayoutBinding.loaderOn = false
                            NotifyUser.notifySomethingWrong(this@ContinuousBarcodeScanActivity,null)
                            scanLayoutBinding.continuousBarcodeScanner.resume()
                        }
                    }
                } ?: run {
                    scanLayoutBinding.loaderOn = false
                    NotifyUser.notifySomethingWrong(this@ContinuousBarcodeScanActivity, null)
                    scanLayoutBinding.continuousBarcodeScanner.resume()
                }
            } else{
                scanLayoutBinding.loaderOn = false
                NotifyUser.notifyInternetUnavailable(this@ContinuousBarcodeScanActivity, null)
                scanLayoutBinding.continuousBarcodeScanner.resume()
            }
        } else{
            scanLayoutBinding.loaderOn = false
            //The barcode is not valid
            NotifyUser.notifyError(
                this@ContinuousBarcodeScanActivity,
                    this@ContinuousBarcodeScanActivity.resources.getString(R.string.invalid_barcode),
                null
            )

            scanLayoutBinding.continuousBarcodeScanner.resume()
        }
    }

    // region ++++++++++ perform shopping
    private fun shoppingItemOperation(product: ProductModel, shoppingListId: Long){
        // The existing list item is looked up by productCode, and a null code is searched as an
        // empty string. Then the found item, the product and the list id are handed to
        // ContinuousBarcodeScanActivityShoppingItemOperationClosure1x1, which runs through
        // withContext on the main dispatcher.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.shoppingDAO.getShoppingItemByProduct(
                shoppingListId,
                product.productCode ?:""
            ).also {shoppingItem ->
                withContext(
                    Dispatchers.Main,
                    ContinuousBarcodeScanActivityShoppingItemOperationClosure1x1(
                        this@ContinuousBarcodeScanActivity,
                        shoppingItem,
                        product,
                        shoppingListId
                    )
                )
            }
        }
    }


    /**
     * The same callback serves continuous decoding (onCreate) and manual single decodes
     * (triggerScan), so both share the duplicate check and the length check.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {

            if (result.text != null) {
                // Prevent duplicate scans
                if (System.currentTimeMillis() - lastScan <= 3000) return
                lastScan = System.currentTimeMillis()

                val barcodeString = result.text
                // Only codes longer than 10 characters are looked up, so a 12-digit UPC-A passes
                // while an 8-digit EAN-8 is silently ignored.
                if (barcodeString.length > 10){
                    beepManager?.playBeepSoundAndVibrate()

                    statusText!!.visibility = View.GONE
                    // Pausing stops further decoding while the lookup runs; every outcome of
                    // searchProductByUpc calls resume() again.
                    scanLayoutBinding.continuousBarcodeScanner.pause()

                    scanLayoutBinding.loaderOn = true
                    searchProductByUpc(barcodeString)
                }
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }


    /** To close activity **/
    private fun closeActivity(){
        // The 1000 ms delay leaves the success notification visible before the screen closes. The
        // result Intent carries the current multiScan value and the last found product.
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent().apply {
                    putExtra("addToList", multiScan)
                    putExtra("product", product)
                }

                setResult(RESULT_OK, intent)
                // onBackPressed here only calls finish(), so the result set just above is
                // delivered to the caller.
                onBackPressed()
            }, 1000)

        } catch (e: NullPointerException){
            e.printStackTrace()
        }
    }

    /**
     * Callback when associated button is clicked for pausing scanner.
     * @param view
     */
    fun pause(view: View) {
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    /**
     * Callback when associated button is clicked to resume scanning.
     * @param view
     */
    fun resume(view: View) {
        scanLayoutBinding.continuousBarcodeScanner.resume()
    }

    /**
     * Callback that triggers a manual scan.
     * @param view
     */
    fun triggerScan(view: View) {
        // The decoded result still goes through the callback's 3-second and length checks.
        scanLayoutBinding.continuousBarcodeScanner.decodeSingle(callback)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanLayoutBinding = DataBindingUtil.setContentView(
            this,
            R.layout.continuous_barcode_scan_layout
        )
        // The screen is kept awake while this activity is shown, so continuous scanning is not
        // stopped by the display timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Initialize AppPreferences(sharedPreferences)
        AppPreferences.initialize(this)

        upcList = ArrayList()

        // The decoder factory is set before decodeContinuous so that continuous decoding uses it.
        scanLayoutBinding.continuousBarcodeScanner.barcodeView.decoderFactory =
            DefaultDecoderFactory()
        scanLayoutBinding.continuousBarcodeScanner.decodeContinuous(callback)

        //torch on barcode view
        scanLayoutBinding.continuousBarcodeScanner.setTorchListener(this)

        // The status view belongs to the scanner's own layout; it is hidden in onResume and again
        // on each accepted scan.
        statusText = scanLayoutBinding.continuousBarcodeScanner.findViewById<TextView>(R.id.zxing_status_view) as TextView

        beepManager = BeepManager(this).apply {
            setVibrateEnabled(true)
        }
        beepManager?.isBeepEnabled = true

        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlash()) {
            scanLayoutBinding.barcodeScannerFlashButton.visibility = View.GONE
        }

        //Back button click listener
        findViewById<View>(R.id.continuous_scan_back_button)!!.setOnClickListener {
            closeActivity()
        }

        // Set state of toggle barcode state(Add to list)
        scanLayoutBinding.barcodeScannerToggleButton.isChecked =
            AppPreferences.getBoolean("addToList")

        //Set barcode state to multiScan... Objective is to reuse the class member "multiScan" instead of
        //getting the variable from preference.
        scanLayoutBinding.barcodeScannerToggleButton.setOnClickListener {
            // The new state is saved first and then copied into multiScan, which closeActivity
            // reads instead of going back to preferences.
            AppPreferences.save(
                "addToList",
                scanLayoutBinding.barcodeScannerToggleButton.isChecked
            )

            /**Set multi Scan to current state**/
            multiScan = scanLayoutBinding.barcodeScannerToggleButton.isChecked
        }


        /**Set multi Scan to current state**/
        multiScan = scanLayoutBinding.barcodeScannerToggleButton.isChecked
        // The view models are created after the callback is registered. The camera only starts in
        // onResume, after onCreate, so no scan reaches searchProductByUpc before they are set.
        productViewModel =
            ViewModelProvider(this, ProductViewModel.Factory(application)).get(ProductViewModel::class.java)

        shoppingViewModel =
            ViewModelProvider(
                this,
                ShoppingViewModel.FactoryBase(application)
            ).get(ShoppingViewModel::class.java)
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // The camera is resumed here and paused in onPause, so it runs only while the activity is
        // in the foreground.
        scanLayoutBinding.continuousBarcodeScanner.resume()
        statusText!!.visibility = View.GONE
    }


    override fun onPause() {
        super.onPause()
        scanLayoutBinding.continuousBarcodeScanner.pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first, and default handling runs only when the scanner
        // does not consume it.
        return scanLayoutBinding.continuousBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )
    }

    //region-torch listener
    override fun onTorchOn() {
        // Reported by the scanner view after the torch changes; the flag and the icon are updated
        // together.
        flashOn = true
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_on_white)
    }

    override fun onTorchOff() {
        flashOn = false
        scanLayoutBinding.barcodeScannerFlashButton.setImageResource(R.drawable.ic_flash_off_white)
    }
    //endregion

    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * Companion state is shared by all instances and outlives a single activity instance
         * within the process.
         */
        private var flashOn = false
        private val simpleName = "ContinuousBarcodeScanActivity"
        private var multiScan = true
    }
}
