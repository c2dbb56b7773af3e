package com.weldevik.modules

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.dialogs.NotificationHandler
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.service.PushExtenderService
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Locale

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private val simpleName = this::class.java.simpleName

    private var activeFragment: FragmentId? = null

    private lateinit var localContext: Context
    lateinit var mainActivityBinding: ActivityMainBinding

    private var onClickListener: View.OnClickListener? = null

    private var welcomeDialog: DialogFragment? = null

    private var handler: Handler? = null
    private var beaconHandler: BeaconHandler? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            if (intent.hasExtra("id")) {
                val notificationId = intent.getIntExtra("id", 0)

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
            }

            if (intent.hasExtra("pay_load")) {
                val objectData = Gson().fromJson(intent.getStringExtra("pay_load"), JsonObject::class.java)
                Logger.e(simpleName, "onNewIntent: $objectData")
                val mainFragment = supportFragmentManager.findFragmentByTag(FragmentId.ShoppingListCoreFragment.index.toString()) as FragmentShoppingList?
                if (mainFragment == null || (!mainFragment.isVisible)) {
                    Logger.e(simpleName, "onNewIntent: $objectData")
                    val lockKey = validLockKey(objectData)
                    if (lockKey != null && (lockKey == "BZIALERT12" || lockKey == "BZIALERT11" || lockKey == "coupondetail")) {
                        setFragment(FragmentId.DashboardFragment)
                        val couponIdAsString = objectData["couponId".lowercase(Locale.ROOT)].asString
                        checkCouponsDeeplink(couponIdAsString, objectData)
                    } else {
                        val intentHandler = IntentDataHandler(this)
                        intentHandler.triggerAlert(objectData, supportFragmentManager, this)
                    }
                }
                this.intent.removeExtra("pay_load")
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        if (requestCode == 1) {
            openBarcodeScanner()
        }

    }


    override fun handleClick(view: View) {
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
            when {
                view.id == R.id.mcv_shopping_list_error_barcode -> {
                    onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
                }
                view.id == R.id.mcv_shopping_list_error_search -> {
                    //search view should be open here...
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                    SoftKeyboard.showKeyboard(applicationContext, mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar)
                }
            }
        } else {
            when {
                view.id == R.id.mcv_shopping_list_error_barcode -> {
                    onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
                }
                view.id == R.id.mcv_shopping_list_error_search -> {
                    //search view should be open here...
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setSelection(0)
                    SoftKeyboard.showKeyboard(applicationContext, mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar)
                }
            }
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Process data if it's not null
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    val product = data.getParcelableExtra<ProductModel?>("product")
                    val isCheckedValue = data.getBooleanExtra("addToList", false)
                    if (isCheckedValue) {
                        if(this.activeFragment ==FragmentId.ShoppingListCoreFragment){
                            // re-dispatch the toolbar scan click to the registered listener
                            if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
                            }else{
                                onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)

                            }
                        }
                        return
                    }


                    if (null != product) {
                        product.setCheckedByCustomerId(null)
                        ProductOperations.openProductDetails(
                            fragmentManager = supportFragmentManager,
                            product = product,
                            dismissListener = object : DialogDismissListener {
                                override fun dismissedReturnToHome(model: StoreModel, storeType: StoreType, isComeFromCoupon: Boolean) {
                                    super.dismissedReturnToHome(model, storeType, isComeFromCoupon)
                                }

                                override fun openDetails(product: ProductModel, productType: ProductType) {
                                    ProductOperations.openProductDetails(fragmentManager = supportFragmentManager, product = product, dismissListener = this)
                                }

                                override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                    super.openCouponsDetail(couponList)
                                    CouponOperations.openCouponDetailDialog(fragmentManager = supportFragmentManager, featuredList = couponList, product = null)
                                }

                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                    CouponOperations.openCouponDetailDialog(fragmentManager = supportFragmentManager, featuredList = couponsList, product = null)
                                }

                                override fun dismissed(returnData: Any?) {
                                    var isUpdate = false
                                    if (returnData != null) {
                                        isUpdate = when (returnData) {
                                            is ShoppingItem -> {
                                                true
                                            }
                                            is ProductModel -> {
                                                true
                                            }
                                            else -> {
                                                false
                                            }
                                        }
                                    }
                                    if (isUpdate) {

                                        Handler(this@MainActivity.mainLooper).postDelayed({
                                            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                                                updateCountOnShoppingListBadge(true)
                                            }
                                        }, 400)
                                    }
                                }
                            })
                    }
                }


                else -> {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    override fun beaconLogCallback(weldevikResponse: com.weldevik.connectbeacon.BaseApiResponse, success: Boolean) {
        beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, browseStoreId.toString())

    }


    override fun beaconWelcomeCallback(jsonObject: JsonObject, welcomeMessage: String, entry_id: String) {
        runOnUiThread {
            if (!PushExtenderService.appInBackground(applicationContext)) {
                //show welcome graphics screen
                if (welcomeDialog?.isVisible == true) {
                    welcomeDialog?.dismiss()
                    welcomeDialog = null
                }
                welcomeDialog = BeaconHeadsUpDialogFragment.getInstance(welcomeMessage)
                try {
                    welcomeDialog?.show(supportFragmentManager, null)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            val title = applicationContext.resources.getString(R.string.beacon_welcome)
            //show welcome Notification
            NotificationHandler.welcomeNotification(title, welcomeMessage, this)

            //check payload for store id
            if (jsonObject.has("beaconWelcomeMessage") && jsonObject["beaconWelcomeMessage"] != null) {
                val beaconWelcomeMessage = jsonObject.getAsJsonObject("beaconWelcomeMessage")
                if (beaconWelcomeMessage.has("detectedstoreId") && beaconWelcomeMessage["detectedstoreId"] != null) {
                    val detectedId = beaconWelcomeMessage["detectedstoreId"].asLong
                    if (detectedId > 0 && detectedId != browseStoreId) {
                        //call set browse store API
                        if (!PushExtenderService.appInBackground(applicationContext)) {
                            toggleLoader(true, applicationContext.resources.getString(R.string.updating_browse_store))
                        }
                        val storeModel = StoreModel()
                        storeModel.setStoreId(detectedId)
                        val storeType = StoreType.BROWSE
                        StoreTask.setStore(storeType = storeType, storeModel = storeModel, context = this)?.observable?.observe(this) { response: BaseApiResponse ->
                            beaconWelcomeCallbackObserver(storeType, this, response)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private fun beaconWelcomeCallbackObserver(storeType: StoreType, activity: MainActivity, response: BaseApiResponse) {
            activity.toggleLoader(false, "")
        }

    }

}
