package com.weldevik.modules

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.dialogs.DialogFragmentDataSync
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.ui.blurry.Blurry
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher, TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {
    // general variables
    private val simpleName = "MainActivity"
    private val DEVICE_TYPE: String = "ANDROID"
    private val VERSION: String = String.format("%s-%s", "4.0.7", "2")

    // UI variables
    lateinit var mainActivityBinding: ActivityMainBinding

    private var messageBadge: View? = null
    private var myListBadge: View? = null
    private var onClickListener: View.OnClickListener? = null
    private var iconColorStates: ColorStateList? = null
    var viewBlurred = false
    private var localContext: Context? = null



    // Data variables
    private var isBottomSheetMenuClicked = false
    lateinit var couponDAO: CouponDAO
    var suggestionsAdapter: SuggestionsAdapter? = null
    private var shoppingViewModel: ShoppingViewModel? = null
    var syncCallOption = false
    var shoppingListCount = 0
    lateinit var productViewModel: ProductViewModel
    lateinit var genericProductsDAO: GenericProductsDAO

    private var permissionCallback: PermissionCallback? = null

    // fragments and their transactions
    private var transactionObject: FragmentTransaction? = null
    private var activeFragment: FragmentId = FragmentId.DashboardFragment
    private var activeBottomSheetMenuFragment: FragmentId = FragmentId.DashboardFragment

    var dataSyncDialog: DialogFragmentDataSync? = null

    private val parentJob: CompletableJob = Job()
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    // scanner and scanner actions

    private var scanIntent: Intent? = null
    private var scanService: ScanService? = null
    private var handler: Handler? = null


    private var welcomeDialog: DialogFragment? = null
    private var inAppReceiver: InAppReceiver? = null
    private var intentFilter: IntentFilter? = null
    private var beaconHandler: BeaconHandler? = null

    @SuppressLint("InlinedApi")
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map: Map<String, Boolean> ->
            handlePermissionResult(map)
        }

    // Subscribes to the beacon scan service once it is bound and unsubscribes when it goes away
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (componentName.shortClassName.equals(ScanService::class.java.name, ignoreCase = true)) {
                val binder = iBinder as ScanService.ScanServiceBinder
                scanService = binder.getServiceInstance()
                scanService?.subscribe(this@MainActivity)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            if (componentName.shortClassName.equals(ScanService::class.java.name, ignoreCase = true)
                && scanService != null
            ) {
                scanService?.unsubscribe()
            }
        }
    }


    companion object {
        private var selectedDropDownPosition = 0
        private var isBottomSheetHidden = true
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
        private var isCollapse = false
        private  var bottomShoppingListClicked = false

    }

    //region colorStateList
    private fun colorStateList(colorCode: Int) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val textColors = intArrayOf(
            Color.parseColor(resources.getString(R.color.black)),
            Color.parseColor(resources.getString(colorCode))
        )
        iconColorStates = ColorStateList(states, textColors)


    }

    fun blurNavigationBackground() {
        Blurry.with(this)
            .radius(20)
            .sampling(3)
            .async()
            .color(Color.argb(200, 255, 255, 255))
            .animate(10).capture(mainActivityBinding.ivMainNavigationBg)
            .into(mainActivityBinding.ivMainNavigationBg)
        viewBlurred = true
    }

    //region loadNavigationHeader

    fun loadNavigationHeader() {
        try {
            val localTvNewNavigationLoyaltyLink: TextView =
                mainActivityBinding.llNavHeader.tvNewNavigationLoyaltyLink
            if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
                mainActivityBinding.llNavHeader.tvNavigationHeaderStore
                    .visibility = View.GONE
            } else {
                AppPreferences.customer?.also { customer ->
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore.text =
                        customer.browseStoreName
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore
                        .visibility = View.VISIBLE
                } ?: run {
                    mainActivityBinding.llNavHeader.tvNavigationHeaderStore
                        .visibility = View.GONE
                }
            }
            if (!isGuestUser() && Configuration.instance!!.companyId() != 5540) {
                mainActivityBinding.llNavHeader.llNavigationLoyalty
                    .visibility = View.VISIBLE
                localTvNewNavigationLoyaltyLink.visibility = View.VISIBLE
                var s = resources.getString(R.string.loyalty_link_dorothy).replace(
                    resources.getString(R.string.loyalty_program),
                    Configuration.instance!!.config!!.loyaltyTitle!!
                )
                if (TextUtils.isEmpty(loyaltyNumber())) {
                    s = s.replace("check out with", "Enter")
                    localTvNewNavigationLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    localTvNewNavigationLoyaltyLink.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_navigation_loyalty_card,
                        0,
                        0,
                        0
                    )
                }
                localTvNewNavigationLoyaltyLink.text = s
            } else {
                mainActivityBinding.llNavHeader.llNavigationLoyalty
                    .visibility = View.GONE
                localTvNewNavigationLoyaltyLink.visibility = View.GONE
            }
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == 5540 ||
                ConfigurationOperations.whiteLabelConfig(this).companyId() == 5539
            ) {
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility =
                    View.GONE
            } else {
                mainActivityBinding.llNavHeader.ivMainNavShoppingListMenu.visibility =
                    View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //endregion

    //region loadNavigationMenu
    fun loadNavigationMenu() {
        if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            AppPreferences.customer?.also { customer ->
                mainActivityBinding.rvMainNavigation.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                mainActivityBinding.rvMainNavigation.adapter =
                    SideMenuAdapter(
                        applicationContext,
                        MenuHandler.createSideMenuList(applicationContext, customer),
                        this
                    )
            }
        }
    }

    private fun showInboxScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.InboxCoreFragment)
        }
    }


    private fun showContactUsScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.FeedbackFragment)
        }
    }

    private fun navLoginLogOutSetIcon() {
        if (Configuration.instance!!.companyId() == 5540 ||
            Configuration.instance!!.companyId() == 5539
        ) {
            mainActivityBinding.llNavigationFooter.ivLoginLogout
                .visibility = View.GONE
            if (isGuestUser()) {
                mainActivityBinding.llNavigationFooter.tvLogout
                    .visibility = View.GONE
                mainActivityBinding.llNavigationFooter.llSignInBtn
                    .visibility = View.VISIBLE
            } else {
                mainActivityBinding.llNavigationFooter.llSignInBtn
                    .visibility = View.GONE
                mainActivityBinding.llNavigationFooter.tvLogout
                    .visibility = View.VISIBLE
            }
        } else if (isGuestUser()) {
            mainActivityBinding.llNavigationFooter.ivLoginLogout
                .visibility = View.GONE
            mainActivityBinding.llNavigationFooter.llSignInBtn
                .visibility = View.VISIBLE
        } else {
            mainActivityBinding.llNavigationFooter.llSignInBtn
                .visibility = View.GONE
            mainActivityBinding.llNavigationFooter.ivLoginLogout
                .visibility = View.VISIBLE
            mainActivityBinding.llNavigationFooter.ivLoginLogout.setImageResource(
                R.drawable.ic_dorothy_logout_logo
            )
        }
    }

    private fun logOut() {
        if (isGuestUser()) {
            AppPreferences.save("shoppingListAlertDisplay", false)
            AppPreferences.save("store", false)
            AppPreferences.clear("storeObject")
            AppPreferences.clear("storehours")
            AppPreferences.clear("storeFloorMap")
            AppPreferences.clear("customerId")
            AppPreferences.clear("isShowCaseView")
            AppPreferences.clear("isShowRecipeNewIcon")
            dataSyncAction(ServiceAction.STOP)
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else if (networkOn()) {
            toggleLoader(true, null)
            Intercom.client().logout()
            CustomerTask.logOut(this, AppPreferences.customer!!).observable?.observe(this) {
               handleLogOutResponse(it)
            }
        }

    }


}
