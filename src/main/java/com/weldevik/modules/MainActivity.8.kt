package com.weldevik.modules

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.LocationListener
import android.os.Bundle
import android.os.IBinder
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.ui.blurry.Blurry
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.google.gson.Gson
import com.google.gson.JsonObject

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface,
    BeaconCallbacks {

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var inAppReceiver: InAppReceiver
    private lateinit var intentFilter: IntentFilter
    lateinit var productViewModel: ProductViewModel
    private lateinit var localContext: Context
    lateinit var mainActivityBinding: ActivityMainBinding
    var viewBlurred = false

    private val simpleName: String = this.javaClass.simpleName

    // Loads coupons either fully or only the alert data, depending on the store data version check
    private fun handleStoreDataVersionResponse(objectData: JsonObject, loadCoupons: Boolean, response: BaseApiResponse?) {
        if (response != null && response.isSuccessful()) {
            val responseObject = response.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
            Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(responseObject)}" )
            val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
            Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersions)}")
            if (responseObject != null) {
                if (oldVersions != null) {
                    StoreDataVersionCheck.updateStoreDataVersionOnPreference(responseObject, oldVersions, localContext)
                }
                if (oldVersions != null) {
                    if (StoreDataVersionCheck.versionCheckForCoupon(responseObject, oldVersions)) {
                        getCoupons(responseObject, objectData)
                        return
                    } else if (loadCoupons) {
                        getCoupons(objectData)
                        return
                    } else {
                        getCouponAlertObject(objectData)
                        return
                    }
                }
                if (StoreDataVersionCheck.versionCheckForCoupon(responseObject, StoreDataVersionModel())) {
                    getCoupons(responseObject, objectData)
                    return
                } else if (loadCoupons) {
                    getCoupons(objectData)
                    return
                } else {
                    getCouponAlertObject(objectData)
                    return
                }
            }
            if (loadCoupons) {
                getCoupons(objectData)
            } else {
                getCouponAlertObject(objectData)
            }
        } else if (loadCoupons) {
            getCoupons(objectData)
        } else {
            getCouponAlertObject(objectData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AppPreferences.initialize(this)
        AppDatabase.getDatabase(applicationContext)
        localContext = this@MainActivity;
        mainActivityBinding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        genericProductsDAO = AppDatabase.getDatabase(applicationContext).genericProductDAO()
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(application)
        ).get(ProductViewModel::class.java)
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(AppDatabase.getDatabase(applicationContext).shoppingDAO(), application)
        ).get(ShoppingViewModel::class.java)
        initViews()
        applyListeners()
        verifyLocalSearch()
        checkForRating()

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            myListBadgeInitialization()
            messageBadgeInitialization()
            setupBottomSheet()
            updateCountOnShoppingListBadge(true)

            // Updating progressbar color
            mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.setIndicatorColor(ContextCompat.getColor(this,R.color.primaryColor))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setColorFilter(ContextCompat.getColor(this,R.color.iconColor))
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setColorFilter(ContextCompat.getColor(this,R.color.iconColor))
        } else {

            mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.setIndicatorColor(ContextCompat.getColor(this,R.color.linkBlue))
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setColorFilter(ContextCompat.getColor(this,R.color.linkBlue))
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setColorFilter(ContextCompat.getColor(this,R.color.linkBlue))
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            if (AppPreferences.getBoolean("isShowLoyaltyInfoPopup", false)) {
                loyaltyInfoPopup()
            }

            toggleBottomNavigation()
            registerReceiver(inAppReceiver, intentFilter)
            if (networkOn()) {
                syncShoppingList()
                appVersionCheck()
                getMessageCountAPICall()
                checkSurvey()
                if (AppPreferences.getCustomer() != null) {
                    val token = AppPreferences.get("devicetoken")
                    CustomerTask.putTokenTask(token!!)
                }
            }

            if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
                navInboxMenuIcon()
                navLoginLogOutSetIcon()


                if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                    if (!AppPreferences.getBoolean("isShowCaseView")) {
                        try {
                            val showCaseViewDialog = ShowCaseViewDialog()
                            if (!showCaseViewDialog.isVisible) {
                                showCaseViewDialog.show(supportFragmentManager, "")
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            toggleInboxMenu()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(inAppReceiver)
            unbindService(connection)
            Blurry.delete(findViewById(R.id.nv_main))
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            viewBlurred = false
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            bluetoothPermissionCheck()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            stopBeacon()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

}
