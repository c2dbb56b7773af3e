/*
 * Hosts the app's main screen: one activity swaps content fragments into the app-bar container and
 * keeps a toolbar, a side drawer, a bottom navigation and a shopping-list bottom sheet in step.
 * The toolbar comes in two layouts, chosen per call by the white-label flag isEnableV4Menu, and
 * most UI steps are written once for each. Fragments drive the activity through
 * MainActivityInterface: they set the toolbar, register one click listener that receives forwarded
 * toolbar clicks, toggle the loader and request screens by FragmentId. The fields activeFragment
 * and activeBottomSheetMenuFragment, plus the companion's sheet flags, decide how back presses,
 * tab taps and sheet state changes behave. onCreate must build the binding, ViewModels, listeners,
 * badges and sheet behaviour first; onStart and onStop bracket Bluetooth beacon scanning, onResume
 * and onPause bracket the in-app receiver and network refreshes, and push payloads are routed to
 * coupon deep links or alerts.
 */
package com.weldevik.modules

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.animation.BasicAnimation
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.dialogs.DialogFragmentDataSync
import com.weldevik.dialogs.DialogFragmentForceUpdate
import com.weldevik.dialogs.NotificationHandler
import com.weldevik.logger.Logger
import com.weldevik.models.AppVersionModel
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.SideMenuModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.dashboard.WelcomeLoyaltyInfoDialog
import com.weldevik.modules.headsup.BeaconHeadsUpDialogFragment
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.service.DataVersionService
import com.weldevik.service.PushExtenderService
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.blurry.Blurry
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ChangeCase.Companion.toTitleCase
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DataSyncOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.GetProductType
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.ServiceAction
import com.weldevik.variable.StoreType
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.intercom.android.sdk.Intercom
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity implements the click, location, text-watcher, editor-action, list-item, interface
 * and beacon callbacks itself, so most listeners attached in applyListeners are simply this
 * instance. Every toolbar change exists twice, once for vFourToolbarAppBarMain and once for
 * toolbarAppBarMain, and the branch is picked from ConfigurationOperations.whiteLabelConfig at
 * each call. A change to one toolbar layout therefore usually needs the same change in the other
 * branch.
 */
@Suppress("DEPRECATION")
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher, TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {
    // general variables
    private val simpleName = "MainActivity"
    /**
     * Fixed device type passed to BeaconHandler.setAppData in startBeacon.
     */
    private val DEVICE_TYPE: String = "ANDROID"
    /**
     * Joins the two parts with a hyphen, giving "4.0.7-2"; only startBeacon reads it, as the app
     * version sent with beacon data.
     */
    private val VERSION: String = String.format("%s-%s", "4.0.7", "2")

    // UI variables
    /** @brief provides binding for activity_main.xml */
    lateinit var mainActivityBinding: ActivityMainBinding

    /**
     * Badge view inflated into the third bottom-navigation item by messageBadgeInitialization,
     * which onCreate calls only in V4 mode. It is lateinit, so showMessageBadgeForBottomNavigation
     * must only run with the V4 menu, which is how getMessageCountAPICall calls it.
     */
    private lateinit var messageBadge: View
    /**
     * Badge inflated into the second bottom-navigation item by myListBadgeInitialization; onCreate
     * always calls that before any list count can reach showShoppingListBadgeForBottomNavigation.
     */
    private lateinit var myListBadge: View
    /**
     * The one listener a fragment registers through subscribeClick. Toolbar icons, the scan
     * button, titles and suggestion taps are forwarded to it; a newer registration replaces the
     * older one, and while it is null the forwarded clicks are dropped.
     */
    private var onClickListener: View.OnClickListener? = null
    /**
     * Two-state tint built by colorStateList and assigned to the bottom navigation icons right
     * after each build; it is overwritten whenever the in-store switch changes.
     */
    private var iconColorStates: ColorStateList? = null
    /**
     * Set by blurNavigationBackground and reset in onPause's finally block, so it reads false
     * after every pause even when the blur cleanup threw.
     */
    var viewBlurred = false
    /**
     * This activity itself, assigned in onCreate before initViews. syncShoppingList, the coupon
     * loaders and setToolbar read it, so none of them may run before onCreate reaches that
     * assignment.
     */
    private lateinit var localContext: Context



    // Data variables
    private var isBottomSheetMenuClicked = false
    /**
     * Coupon table access, opened in onCreate from the shared AppDatabase.
     */
    lateinit var couponDAO: CouponDAO
    /** @brief adapter for the toolbar search suggestions */
    internal lateinit var suggestionsAdapter: SuggestionsAdapter
    /**
     * Created in onCreate with the shopping DAO; the count loaders and the suggestion adds in
     * onItemClicked all use this one instance.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel
    var syncCallOption = false
    /**
     * Reset to 0 by updateCountOnShoppingListBadge(Boolean) right before getShoppingCount reloads
     * the count.
     */
    var shoppingListCount = 0
    lateinit var productViewModel: ProductViewModel
    /**
     * Opened in onCreate; verifyLocalSearch opens its own DAO on the IO thread instead of using
     * this one.
     */
    lateinit var genericProductsDAO: GenericProductsDAO

    /**
     * Callback for the pending requestWeldevikPermission call. Every setToolbar overload that
     * takes a menu name sets it back to null, so a callback only lives until the next screen
     * configures its toolbar.
     */
    private var permissionCallback: PermissionCallback? = null

    // fragments and their transactions
    private lateinit var transactionObject: FragmentTransaction
    /**
     * The screen shown in fl_app_bar_main, as recorded by setFragment and onClick. Back handling,
     * the scan buttons, network-change forwarding and the hidden-sheet callback all branch on it.
     * It starts as the dashboard.
     */
    private var activeFragment: FragmentId = FragmentId.DashboardFragment
    /**
     * The bottom-navigation tab the current screen belongs to. addFragment only moves it for the
     * dashboard, inbox and user-settings screens, so any other screen keeps the tab it was opened
     * from, and checkBottomSheetMenuSelection reselects that tab after the sheet closes.
     */
    private var activeBottomSheetMenuFragment: FragmentId = FragmentId.DashboardFragment

    var dataSyncDialog: DialogFragmentDataSync? = null

    /**
     * Parent of every coroutine launched on coroutineScope. Because it is a plain Job rather than
     * a SupervisorJob, a child that fails with an exception cancels the parent, and later launches
     * on the same scope then do not run.
     */
    private val parentJob: CompletableJob = Job()
    /**
     * IO-dispatched scope; launches that touch views or attach LiveData observers switch to
     * Dispatchers.Main with withContext, as getShoppingCount and dataSyncAction do.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    // scanner and scanner actions

    private var scanIntent: Intent? = null
    /**
     * Set when the beacon ScanService binds; the connection below subscribes this activity to it
     * and unsubscribes it if the service dies.
     */
    private var scanService: ScanService? = null
    /**
     * Main-looper handler created in applyListeners. onTextChanged and the search dismiss
     * listeners use it, so applyListeners must run before any text reaches the search fields or
     * the lateinit access throws.
     */
    private lateinit var handler: Handler


    /**
     * The beacon welcome dialog currently shown, kept so a newer welcome can dismiss it before
     * showing its own.
     */
    private var welcomeDialog: DialogFragment? = null
    /**
     * Receiver created in initViews; onResume registers it with intentFilter and onPause
     * unregisters it, so initViews must run before the first onResume.
     */
    private var inAppReceiver: InAppReceiver? = null
    /**
     * Filter for the "pay_load" action, the same name onNewIntent uses as its payload extra key.
     */
    private var intentFilter: IntentFilter? = null
    /**
     * Created lazily in startBeacon, and only when background beacon mode is enabled. stopBeacon
     * sets it back to null, and its presence is how stopBeacon knows the scan service was started.
     */
    private var beaconHandler: BeaconHandler? = null

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches the started state. bluetoothPermissionCheck
     * launches it and handlePermissionResults receives the granted map.
     */
    @SuppressLint("InlinedApi")
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResults(it)
        }

    // Subscribes to the beacon scan service once it is bound and unsubscribes when it goes away
    private val connection: ServiceConnection = object : ServiceConnection {
        // Compares the class name ignoring case so that only a ScanService binding is treated as
        // the scan service; the binder cast assumes that service hands back a ScanServiceBinder.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (componentName.className.equals(ScanService::class.java.name, ignoreCase = true)) {
                val binder = iBinder as ScanService.ScanServiceBinder
                scanService = binder.serviceInstance
                scanService?.subscribe(this@MainActivity)
            }
        }

        // The system calls this only when the service's process is lost, not after unbindService,
        // so after onPause's unbind the scanService reference stays set.
        override fun onServiceDisconnected(componentName: ComponentName) {
            if (componentName.className.equals(ScanService::class.java.name, ignoreCase = true)
                && scanService != null
            ) {
                scanService?.unsubscribe()
            }
        }
    }


    /**
     * Static state readable without an activity reference. mBottomSheetBehaviour is lateinit and
     * only set by setupBottomSheet in onCreate, so any companion call that touches it before then
     * throws; being static, it always points at the newest activity's sheet.
     */
    companion object {
        /**
         * The JVM name on the setter keeps it from clashing with setSelectedDropDownPosition
         * below, which would otherwise compile to the same method signature.
         */
        @set:JvmName("selectedDropDownPositionValue")
        var selectedDropDownPosition = 0
        fun setSelectedDropDownPosition(position: Int) { selectedDropDownPosition = position }
        /**
         * Same clash avoidance for the getter, which would compile to isBottomSheetHidden()
         * exactly like the function below.
         */
        @get:JvmName("isBottomSheetHiddenValue")
         var isBottomSheetHidden = true
        fun isBottomSheetHidden() = isBottomSheetHidden
        /**
         * Assigned once per activity creation in setupBottomSheet and read by the tab listener,
         * setFragment, onTextChanged, onBackPressed and resetBottomSheetShoppingList.
         */
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
         /**
          * When true, collapseBottomSheet collapses the sheet and clears the flag.
          */
         var isCollapse = false
        /**
         * True while the sheet was opened through the shopping-list tab or a shopping-list
         * request. The sheet callback uses it to turn a hide into a collapse, and the tab listener
         * uses it to decide whether a tap hides or expands the sheet.
         */
        var bottomShoppingListClicked = false

        /**
         * Thin wrapper that lets the observer in beaconWelcomeCallback reach the private handler
         * in companion scope.
         */
        private fun beaconWelcomeCallbackObserver(storeType: StoreType, activity: MainActivity, response: BaseApiResponse) {
            handleWelcomeResponse(storeType, activity, response)
        }

        /**
         * Collapses only while isCollapse is set and clears it afterwards, so repeated calls
         * collapse at most once per setting of the flag.
         */
        fun collapseBottomSheet() {
            if (MainActivity.isCollapse) {
                MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                isCollapse = false
            }
        }

        /**
         * Handles the set-browse-store reply started by beaconWelcomeCallback. On success the
         * store under data.store is handed to StoreTask.resultSetStore, whose reply is saved
         * through storeResultUpdated; data sync is restarted; in the foreground a success message
         * shows, the loader hides and a menu1 click is replayed to the listener; and the beacon
         * handler receives the new browse store id. On failure only the loader is hidden. Every UI
         * step is skipped while the app is in the background.
         */
        private fun handleWelcomeResponse(storeType: StoreType, activity: MainActivity, response: BaseApiResponse?) {
            // A null reply carries nothing to parse, so only the loader is dealt with before
            // returning.
            response ?: run {
                if (!PushExtenderService.appInBackground(activity.applicationContext)) activity.toggleLoader(false, "")
                return
            }
            if (response.isSuccessful) {
                // data, the store object and message are asserted non-null, so a success reply
                // missing any of them throws here.
                val storeModel = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))!!
                StoreTask.resultSetStore(storeModel, storeType, response.message!!, AppPreferences.getCustomer(activity),
                        activity).observable?.observe(activity, Observer {
                    it?.run {
                        activity.storeResultUpdated(this)
                    }
                })
                // RESTART blanks the stored data-version stamps and clears the local database, so
                // data for the newly chosen store is loaded afresh.
                activity.dataSyncAction(ServiceAction.RESTART)
                if (!PushExtenderService.appInBackground(activity.applicationContext)) {
                    NotifyUser.notifySuccess(activity, response.message, null)
                    activity.toggleLoader(false, "")
                    // Replays a tap on toolbar menu1 through the fragment listener, the same path
                    // a user tap on that icon takes outside the dashboard.
                    activity.onClickListener?.onClick(activity.findViewById(R.id.iv_main_toolbar_menu1))
                }
                // The beacon handler gets the new browse store id so later beacon calls carry it.
                activity.beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, activity.getBrowseStoreId().toString())

            } else {
                // A failed reply leaves the stored store unchanged.
                if (!PushExtenderService.appInBackground(activity.applicationContext)) activity.toggleLoader(false, "")
            }
        }
    }

    //region colorStateList
    private fun colorStateList(colorCode: Int) {
        // Builds the two-state tint for the bottom navigation: items that are not checked use
        // black, the checked item uses colorCode. The colour resource is read as a string and
        // parsed with Color.parseColor. The result is left in iconColorStates rather than
        // returned, so callers assign that field right after calling this.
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
        // Captures the navigation background, blurs it asynchronously at radius 20 with 3×
        // down-sampling under a mostly opaque white overlay (alpha 200 of 255), fades it in over
        // 10 ms and draws the result back into the same view.
        Blurry.with(this)
            .radius(20)
            .sampling(3)
            .async()
            .color(Color.argb(200, 255, 255, 255))
            .animate(10).capture(mainActivityBinding.ivMainNavigationBg)
            .into(mainActivityBinding.ivMainNavigationBg)
        // Set at once, before the asynchronous blur has finished.
        viewBlurred = true
    }

    //region loadNavigationHeader

    fun loadNavigationHeader() {
        // Fills the drawer header. The store-name row appears only with the old navigation and a
        // stored customer. The loyalty link appears for signed-in users unless the company is
        // C_ID_TEN_BOX, and the shopping-list icon is hidden for C_ID_TEN_BOX and C_ID_HARPS. Any
        // exception, such as a missing Configuration instance, is printed and leaves the header
        // partly updated.
        try {
            val localTvNewNavigationLoyaltyLink: TextView =
                mainActivityBinding.llNavHeader.tvNewNavigationLoyaltyLink
            // With the new navigation menu the store name is always hidden, whether or not a
            // customer is stored.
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
            // Guests never see the loyalty row, regardless of the company.
            if (!isGuestUser() && Configuration.instance!!.companyId() != ConstantsValues.C_ID_TEN_BOX) {
                mainActivityBinding.llNavHeader.llNavigationLoyalty
                    .visibility = View.VISIBLE
                localTvNewNavigationLoyaltyLink.visibility = View.VISIBLE
                // The link text is the loyalty link string with its loyalty_program wording
                // swapped for the configured loyaltyTitle; with no title configured the wording
                // replaces itself and the text stays as it is.
                var s = resources.getString(R.string.loyalty_link_dorothy).replace(
                    resources.getString(R.string.loyalty_program),
                    Configuration.instance!!.config!!.loyaltyTitle ?: resources.getString(R.string.loyalty_program)
                )
                // Without a stored loyalty number the phrase "check out with" becomes "Enter" and
                // no icon is drawn; with a number the card icon is drawn at the start of the link.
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
            // This check reads the company id through whiteLabelConfig, while the loyalty check
            // above reads it from Configuration.instance.
            if (ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_TEN_BOX ||
                ConfigurationOperations.whiteLabelConfig(this).companyId() == ConstantsValues.C_ID_HARPS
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
        // Builds the side-menu list only for the non-V4 layout and only when a customer is stored;
        // otherwise the RecyclerView keeps whatever adapter it already had. Taps on rows come back
        // to onItemClicked, since this activity is passed as the listener.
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

    /**
     * Guests get the sign-in prompt instead of the inbox; others reach it through setFragment,
     * which also records InboxCoreFragment as activeFragment.
     */
    private fun showInboxScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.InboxCoreFragment)
        }
    }


    /**
     * Same guest rule for the contact screen, which opens FeedbackFragment.
     */
    private fun showContactUsScreen() {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        } else {
            setFragment(FragmentId.FeedbackFragment)
        }
    }

    /**
     * Chooses the drawer footer controls. For C_ID_TEN_BOX and C_ID_HARPS the icon button is
     * always hidden, and guests see the sign-in button while signed-in users see the logout text.
     * For every other company guests see the sign-in button and signed-in users the logout icon.
     * All three controls lead to logOut through onClick.
     */
    private fun navLoginLogOutSetIcon() {
        if (Configuration.instance!!.companyId() == ConstantsValues.C_ID_TEN_BOX ||
            Configuration.instance!!.companyId() == ConstantsValues.C_ID_HARPS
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

    /**
     * Guests: stored store and onboarding keys are reset, data sync is told to stop and the login
     * screen opens. Signed-in users: only with a network, the loader shows, Intercom logs out and
     * the logout API is called, with the reply handled by onLogOutResponse. A signed-in user who
     * is offline gets no visible response.
     */
    private fun logOut() {
        if (isGuestUser()) {
            // These keys are reset so the next login starts without the guest's store choice or
            // previously dismissed tips and popups.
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
            // finish removes this activity, so back from the login screen does not return here.
            finish()
        } else if (networkOn()) {
            toggleLoader(true, null)
            // The Intercom session ends before the API call, so it stays logged out even when the
            // API call then fails.
            Intercom.client().logout()
            // customer is asserted non-null here; the observer receives the reply on the main
            // thread, as LiveData always delivers there.
            CustomerTask.logOut(this, AppPreferences.customer!!).observable?.observe(this) {
               onLogOutResponse(it)
            }
        }

    }


    /**
     * Shows the footer's additional-product row only when the configuration holds a non-empty
     * description. Without it the footer keeps a 16 dp bottom margin; with it the margin is 0. In
     * both cases the footer's layout params are rebuilt, not edited.
     */
    internal fun checkAdditionalProductDescription() {
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(applicationContext)
        val additionalProductDescription = whiteLabelConfig.additionalProductDescription

        if (additionalProductDescription == null || additionalProductDescription.isEmpty()) {
            // Hide Checkout Additional Product Description
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility = View.GONE

            //set margin bottom for ll_navigation footer
            val dp = 16
            // Rounds dp to pixels: at density 2.75, 16 × 2.75 + 0.5 = 44.5, truncated to 44 px.
            // Adding 0.5 before truncating turns the cast into rounding to the nearest pixel.
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            // Fresh params replace the footer's existing ones, so afterwards only full width,
            // wrapped height, this margin and ALIGN_PARENT_BOTTOM apply; any other rule from the
            // layout XML is gone.
            val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params1.bottomMargin = px
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            mainActivityBinding.llNavigationFooter.root.layoutParams = params1
        } else {
            //Show Checkout Additional Product Description
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility = View.VISIBLE
            mainActivityBinding.llNavigationFooter.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text = whiteLabelConfig.additionalProductDescription

            //remove margin bottom for ll_navigation footer
            val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params1.bottomMargin = 0
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            mainActivityBinding.llNavigationFooter.root.layoutParams = params1
        }
    }

    /**
     * Switches the drawer between the new header with its footer and the old header without one,
     * then gives the header box a bottom margin that keeps it clear of the footer: 120 dp for
     * guests, 100 dp for signed-in users, 0 with the old layout. Requires ll_nav_header_box in the
     * layout and, with the new menu, a stored customer; either missing throws.
     */
    internal fun setHeaderAndFooterDynamicallyOnNavigationMenu() {
        val customer = AppPreferences.customer
        val llNavHeaderBox = findViewById<LinearLayout>(R.id.ll_nav_header_box)!!
        if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
            //setting new navigation header
            mainActivityBinding.llNavHeader.root.visibility = View.VISIBLE
            //hide old layout
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.GONE
            validationIsAvailableMenu()
            //footer
            mainActivityBinding.llNavigationFooter.root.visibility = View.VISIBLE
            // Example at density 3.0: a guest gets 120 × 3 + 0.5 = 360.5, truncated to 360 px; a
            // signed-in user gets 300 px.
            val dp = if (customer!!.isGuestUser) 120 else 100
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams1.setMargins(0, 0, 0, px)
            llNavHeaderBox.layoutParams = relativeParams1
        } else {
            //hide new layout header
            mainActivityBinding.llNavHeader.root.visibility = View.GONE
            //show old header layout
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.VISIBLE
            //hide footer
            mainActivityBinding.llNavigationFooter.root.visibility = View.GONE
            // 0 dp still goes through the same conversion: 0 + 0.5 truncates to 0 px.
            val dp = 0
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams1.setMargins(0, 0, 0, px)
            llNavHeaderBox.layoutParams = relativeParams1
        }
    }

    /**
     * Hides the footer's feedback link unless the side-menu set for the user's type contains an
     * entry whose screen name equals the feedback string, ignoring case. Without a stored customer
     * user type 2 is used. The check only runs when the V4 menu is off, and this method never
     * shows the link again once hidden.
     */
    private fun validationIsAvailableMenu() {
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this@MainActivity)

        if (!whiteLabelConfig.isEnableV4Menu) {
            val customer = AppPreferences.customer
            val sideMenuList = Configuration.getSideMenuSet(customer?.userType ?: 2)
            var isMenuAvailable = false
            // The whole list is scanned; one match anywhere keeps the link.
            for (sideMenuModel in sideMenuList) {
                if (sideMenuModel.screenName.equals(resources.getString(R.string.feedback), ignoreCase = true)) {
                    isMenuAvailable = true
                }
            }
            if (!isMenuAvailable) {
                mainActivityBinding.llNavigationFooter.tvFeedback.visibility = View.GONE
            }
        }
    }

    /**
     * The loader is hidden first in both outcomes. Success needs both isSuccessful and STATUS_OK;
     * MainActivityLogOutClosure1x1 then runs on the IO scope. Any other reply shows its message as
     * an error and leaves the user signed in.
     */
    private fun onLogOutResponse(response: BaseApiResponse) {
        // hide loader on api data load
        toggleLoader(false, null)

        if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
            coroutineScope.launch(Dispatchers.IO, block = MainActivityLogOutClosure1x1(this@MainActivity))
        } else {
            NotifyUser.notifyError(this@MainActivity, response.message, null)
        }
    }

    /**
     * Forwards the click to the registered listener and clears the toolbar search text
     * when the shopping list is shown.
     */
    private fun showShoppingList(v: View) {

        // Nothing happens without a registered listener, not even the search clearing. The
        // fragment check runs right after the click is forwarded, so it sees the fragment that was
        // current then; a transaction the listener just committed is not applied yet.
        onClickListener?.let {
            it.onClick(v)
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_app_bar_main)
            if (fragment is FragmentShoppingList) {
                val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this@MainActivity)
                if (whiteLabelConfig.isEnableV4Menu) {
                    // Clear search text on views
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText("")
                }else{
                    // Clear search text on views
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText("")
                }

            }
        }
    }

    /**
     * A null loyalty number counts as 0. With 0 or less the coupon dialog opens to collect one,
     * and the drawer header is rebuilt only when that dialog reports an update; otherwise the
     * loyalty program dialog opens. A missing customer throws NullPointerException, which the
     * RuntimeException catch absorbs.
     */
    private fun showLoyaltyScreen() {
        try {
            val customer = AppPreferences.customer!!
            if ((customer.loyalty ?: 0L) <= 0L) {
                CouponOperations.openDialog(
                    supportFragmentManager,
                    object : DialogDismiss {
                        override fun onDialogDismissed(updated: Boolean) {
                            if (updated) {
                                loadNavigationHeader()
                            }
                        }
                    }
                )
            } else {
                LoyaltyProgramDialogFragment.getInstance(null)
                    .show(supportFragmentManager, null)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

     /**
      * Shows the unread inbox count saved by getMessageCountAPICall on the new header's inbox
      * badge, shaking it while the count is above 0; at 0 any running animation is cancelled and
      * the badge is removed from layout. The badge is made invisible first, then updated inside
      * runOnUiThread, which runs at once when already on the main thread. Returns without change
      * when no customer is stored.
      */
     internal fun navInboxMenuIcon(){
        if (AppPreferences.customer == null) {
            return
        }

        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.INVISIBLE
        val screenNameInbox = resources.getString(R.string.inbox)
        // The count is keyed by the localized inbox string, the same key getMessageCountAPICall
        // saves under.
        val inboxCount = AppPreferences.getCount(screenNameInbox)
        runOnUiThread {
            if (inboxCount > 0) {
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.text = inboxCount.toString()
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.VISIBLE
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation =
                    BasicAnimation.shake(applicationContext)
            } else {
                if (mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation != null) {
                    mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation.cancel()
                }
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
            }
        }

    }

    /**
     * Shows the classic toolbar's inbox slot and, when the side menu's inbox entry has a count
     * above 0, puts that count on its badge two seconds later with a shake. The method returns at
     * once when the V4 menu is enabled or no customer is stored, so only the classic toolbar is
     * changed here. The count is taken from the list MenuHandler.createSideMenuList builds.
     */
    private fun toggleInboxMenu(){
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) return
        val customer = AppPreferences.customer ?: return
        val sideMenuList = MenuHandler.createSideMenuList(applicationContext, customer)
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.INVISIBLE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.VISIBLE
        } else {
            // The badge text starts invisible but keeps its space, so the icon does not shift when
            // the count appears.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.INVISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.VISIBLE
        }
        for (sideMenuModel in sideMenuList) {
            if (sideMenuModel.screenName.equals(
                    applicationContext.resources.getString(R.string.inbox),
                    ignoreCase = true
                )
            ) {

                // show the inbox count after a short delay
                if (sideMenuModel.count > 0) {
                    // myLooper is asserted non-null, so this must run on a thread with a looper;
                    // onResume and setToolbar call it on the main thread.
                    val handler = Handler(Looper.myLooper()!!)
                    // Each call posts its own update, which runs 2000 ms later with the count
                    // captured at the time of the call.
                    handler.postDelayed({
                        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text =
                                sideMenuModel.count.toString()
                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                View.VISIBLE
                        } else {
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text =
                                sideMenuModel.count.toString()
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                View.VISIBLE
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation =
                                BasicAnimation.shake(applicationContext)
                        }

                    }, 2000)
                } else {
                    if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                            View.INVISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                            View.VISIBLE
                    } else {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                            View.INVISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                            View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Asks the server whether to prompt for a review and shows DialogFragmentAppRating under the
     * tag "appresource/getpromptforreview" for every successful reply the observer receives.
     * Nothing is requested offline. The observer is tied to this activity's lifecycle.
     */
    private fun checkForRating() {

        val appResModel: AppResourceViewModel =
            ViewModelProvider(
                this@MainActivity, AppResourceViewModel.Factory(
                    application
                )
            )[AppResourceViewModel::class.java]
        if (networkOn()) {
            appResModel.getPromptForReview()
            appResModel.checkReviewObserver.observe(this) {
                if (it != null && it.isSuccessful) {
                    showInAppNotification(
                        DialogFragmentAppRating.getInstance(),
                        "appresource/getpromptforreview"
                    )
                }
            }
        }
    }

    /**
     * Asks StoreTask for store info only when neither a survey URL nor a survey image is stored;
     * either one present skips the call. onResume calls this only when online.
     */
    private fun checkSurvey() {
        val url = AppPreferences["surveyURL"]
        val image = AppPreferences["surveyImageMediaPath"]
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(image)) {
            StoreTask.setStoreInfo(this@MainActivity)
        }
    }

    /**
     * From Android 12 (API 31) Bluetooth scan and connect are runtime permissions, so they are
     * requested and startBeacon runs from handlePermissionResults; earlier versions start scanning
     * at once. onStart calls this, so the request is made on every start.
     */
    private fun bluetoothPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        } else {
            startBeacon()
        }
    }

    // Starts beacon scanning once both requested Bluetooth permissions are granted
    private fun handlePermissionResults(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // Counts the granted entries; scanning starts only when both requested permissions are
        // granted. Example: scan granted and connect denied gives 1, so beacon scanning does not
        // start and nothing further is asked.
        var allGranted = 0
        for ((_, value) in result.entries) {
            if (value) {
                allGranted += 1
            }
        }
        if (allGranted == 2) {
            startBeacon()
        }
    }

    /**
     * Runs only when the white-label configuration enables background beacon mode. The handler is
     * created once and reused. With a stored customer it receives log settings, customer and store
     * ids, three endpoint URLs and app data, then ScanService is started and bound through
     * connection. GPS updates are requested whether or not a customer is stored, but only when
     * fine or coarse location is already granted; this method never asks for location permission.
     */
    private fun startBeacon() {
        if (!ConfigurationOperations.whiteLabelConfig(this@MainActivity)
                .isBeaconBackgroundModeEnable
        ) {
            return
        }
        if (beaconHandler == null) {
            beaconHandler = BeaconHandler(this@MainActivity)
        }
        if (AppPreferences.getCustomer() != null) {
            beaconHandler?.setLogLevel(false, false)
            beaconHandler?.setCustomerInfo(
                AppPreferences.version.proximityUUID,
                getBrowseStoreId().toString()
            )
            // The base URL comes from a JVM system property with a built-in fallback, and each
            // endpoint path is appended directly, so the base must end with a slash.
            val beaconApi = System.getProperty("weldevik.api.url", "https://api.example/app/")
            beaconHandler?.setUrls(
                "${beaconApi}beacon/putbeacondata",
                "${beaconApi}beacon/getbeaconwelcomedata",
                "${beaconApi}ads/getadmediaforbeacon"
            )
            // Sends the app key and company id from the white-label config with the MAC address,
            // customer id and key, the fixed VERSION, OS version and DEVICE_TYPE.
            beaconHandler?.setAppData(
                ConfigurationOperations.whiteLabelConfig(this@MainActivity).appKey(),
                ConfigurationOperations.whiteLabelConfig(this@MainActivity).companyId().toString(),
                SystemInformation.getMacAddress(),
                getCustomerId().toString(), customer.customerKey, VERSION,
                SystemInformation.osVersion(), DEVICE_TYPE
            )
            scanIntent = Intent(this@MainActivity, ScanService::class.java)
            // From Android 8 (API 26) a service started this way must be a foreground service, and
            // it must call startForeground shortly after starting or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(scanIntent)
            } else {
                startService(scanIntent)
            }
            // BIND_AUTO_CREATE keeps the service alive while bound; onPause unbinds it and
            // onStart's next run binds again.
            bindService(scanIntent!!, connection, BIND_AUTO_CREATE)
        }
        val locationManager =
            this@MainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (locationManager != null) {
            try {
                // Either location permission is enough; with neither, the method returns with
                // scanning set up but no location updates.
                if (ActivityCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Updates reach onLocationChanged at most every 2000 ms and only after at least 10
                // metres of movement.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 2000, 10f,
                    this@MainActivity
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from onStop. Location updates are removed unconditionally; the scan service is
     * stopped only when a handler exists, and the handler is dropped so the next startBeacon
     * builds a fresh one. The service binding itself was already released in onPause.
     */
    private fun stopBeacon() {

        try {
            //stop location updates and beacon process
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.removeUpdates(this@MainActivity)
            if (beaconHandler != null) {
                stopService(scanIntent)
                beaconHandler = null
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts a fragment into fl_app_bar_main and onto the back stack under the same tag. If a
     * fragment with that tag already exists, that instance is reused and the new fragment's
     * arguments move onto it, so one instance per tag is kept and the passed instance is
     * discarded. After the commit, activeBottomSheetMenuFragment follows activeFragment for the
     * three tab screens. Any exception is printed and the transaction dropped.
     */
    private fun addFragment(fragmentParam: Fragment?, addTagParam: String?) {
        try {
            if (fragmentParam is DashboardFragment) {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white_overlay
                    )
                )
            } else {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(applicationContext, R.color.white)
                )
            }

            var fragment = fragmentParam
            val ft = supportFragmentManager.beginTransaction()
            // Fragment.setArguments throws once the fragment's state has been saved; the catch at
            // the end absorbs that case.
            if (supportFragmentManager.findFragmentByTag(addTagParam) != null) {
                val bundle = fragment!!.arguments
                fragment = supportFragmentManager.findFragmentByTag(addTagParam)
                if (fragment!!.arguments != null) {
                    // The old bundle is emptied and detached before the new bundle, which may be
                    // null, is attached.
                    fragment.requireArguments().clear()
                    fragment.arguments = null
                }
                fragment.arguments = bundle
            }
            if (fragment == null) {
                return
            }
            // replace removes whatever the container held; with addToBackStack, a back press
            // restores that previous fragment.
            ft.replace(R.id.fl_app_bar_main, fragment, addTagParam)
            ft.addToBackStack(addTagParam)
            // commit is asynchronous and applies on a later main-loop pass; it throws if the
            // activity state has already been saved.
            ft.commit()
            // activeFragment was set by the caller before this call; for any screen other than
            // these three the tab stays as it was.
            when (activeFragment) {
                FragmentId.DashboardFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.DashboardFragment
                }
                FragmentId.InboxCoreFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.InboxCoreFragment
                }
                FragmentId.FragmentUserSetting -> {
                    activeBottomSheetMenuFragment = FragmentId.FragmentUserSetting
                }
                else -> {}
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Init Views
     * 1. Set up the drawer toggle
     * 2. Set up the toolbar and search view for the configured menu
     * 3. Show the first fragment
     */
    private fun initViews() {
        // Sets up the drawer toggle, then one toolbar layout according to isEnableV4Menu, then the
        // drawer header, menu and footer, the in-app receiver, and finally the first screen. Both
        // layouts create suggestionsAdapter, which later listeners assume exists. The V4 layout
        // also locks the drawer, wires the bottom navigation, stores the in-store switch as on and
        // tints icons; the classic layout unlocks the drawer. Must run after the binding is set in
        // onCreate.
        val drawerLayout = mainActivityBinding.dlMain

        val myToolbar = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain

        // The toggle subclass receives the drawer and the classic toolbar even in V4 mode.
        val drawerToggle = MainActivityInitViewsActionBarDrawerToggleClosure(this, drawerLayout, myToolbar)

        // With the indicator disabled the toggle draws no hamburger; iv_main_toolbar_main_menu
        // opens and closes the drawer through onClick instead.
        drawerToggle.isDrawerIndicatorEnabled = false
        mainActivityBinding.dlMain.addDrawerListener(drawerToggle)

        // syncState matches the toggle to the drawer's current open or closed state.
        drawerToggle.syncState()

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            // The search field starts non-focusable with no input type; the setToolbar overloads
            // later set isFocusableInTouchMode, which makes it focusable again.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                    false;
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.inputType =
                    InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                    View.GONE

            // Locked closed, so in the V4 layout the drawer cannot be swiped open.
            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            // Registered before setupBottomSheet runs in onCreate; the listener reads
            // mBottomSheetBehaviour only when a tab is tapped, by which time it is set.
            setBottomSheetOnItemClick()

            // The switch is forced on at every creation, overwriting whatever value was stored
            // before.
            AppPreferences.save("inStoreSwitchStatus", true)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.isChecked =
                    true

            // Checked bottom-navigation items take primaryColor and unchecked ones black, while
            // the scan icon uses iconColor in both states.
            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList =
                    ColorStateList(
                            arrayOf(
                                    intArrayOf(-android.R.attr.state_checked),
                                    intArrayOf(android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                    Color.parseColor(resources.getString(R.color.iconColor)),
                                    Color.parseColor(resources.getString(R.color.iconColor))
                            )
                    )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.setBackgroundResource(
                    R.drawable.search_circular_rectangle
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                    View.VISIBLE

            // Replaced on every initViews run; applyListeners, dismissSearch and the setToolbar
            // overloads use this instance.
            suggestionsAdapter = SuggestionsAdapter(this, this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                    suggestionsAdapter
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                    true
            )

            //Set Icon for search
            val vectorDrawableCompat = VectorDrawableCompat.create(
                    applicationContext.resources,
                    R.drawable.ic_search,
                    null
            )!!

            //Set Icon for search
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                    vectorDrawableCompat, null, null, null
            )

        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                    false
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.inputType =
                    InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.swInStoreSwitch.visibility =
                    View.GONE

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.VISIBLE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                    View.GONE

            // Classic layout: the drawer may be swiped open.
            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent)
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setBackgroundResource(
                    R.drawable.search_rounded_rectangle
            )

            suggestionsAdapter = SuggestionsAdapter(this, this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                    suggestionsAdapter
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                    true
            )

            //Set Icon for search
            val vectorDrawableCompat = VectorDrawableCompat.create(
                    applicationContext.resources,
                    R.drawable.ic_search,
                    null
            )!!

            //Set Icon for search
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                    vectorDrawableCompat, null, null, null
            )

        }

        //Load Navigation Header Data
        loadNavigationHeader()

        //Load Navigation Menu
        loadNavigationMenu()

        //Load header and footer dynamically
        setHeaderAndFooterDynamicallyOnNavigationMenu()

        checkAdditionalProductDescription()

        // in app receiver and its filter
        inAppReceiver = InAppReceiver(this)
        // The launch intent's payload, if any, is later routed through onNewIntent instead of
        // showing the dashboard; coupon payloads then open the dashboard themselves.
        intentFilter = IntentFilter("pay_load")

        // handle a payload passed with the launch intent, else show the dashboard
        if (intent.hasExtra("pay_load")) onNewIntent(intent)

        else setFragment(FragmentId.DashboardFragment)

    }

    /**
     * Attaches the same listeners to whichever toolbar is active. This activity handles clicks,
     * editor actions and text changes; the search field's focus and dismiss listeners swap the
     * scan icon with menu1 and the titles and lock or unlock the drawer; a main-looper Handler
     * runs the delayed suggestion search. Only the V4 layout also gets the in-store switch
     * listener and a touch listener on the search field.
     */
    private fun applyListeners() {
        mainActivityBinding.llNavHeader.tvNewNavigationSearch.setOnClickListener(this)
        // Data-binding variable; layout elements bound to it call onClick with their own view.
        mainActivityBinding.onClick = this

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(
                    this
            )

            // On dismiss the suggestions are emptied and any pending search message removed, so a
            // late search does not refill the closed list.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                suggestionsAdapter.clearList()
                handler.removeMessages(ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC)
                enableDrawerPullGesture()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.setVisibilityVisible()
            }

            // Gaining focus shows the scan icon and hides menu1 and both titles; losing focus
            // reverses that. The drawer stays locked closed while the field has focus.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    disableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.setVisibilityGone()
                } else {
                    enableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.setVisibilityVisible()
                }
            }

            // The callback returns true for every message, so the handler's own handleMessage
            // never runs; only TRIGGER_AUTO_COMPLETE_ONE_SEC messages start a search.
            handler = Handler(Looper.getMainLooper()) {
                if (it.what == ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC) {
                    handleV4SearchMessage(it)
                }
                true
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.setOnCheckedChangeListener { button, isChecked ->
                onInStoreSwitchChanged(button, isChecked)
            }
            // Every touch is consumed, so the field gets none of its default touch handling such
            // as cursor placement; it gains focus only on ACTION_UP through onV4SearchTouch.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    onV4SearchTouch(view, motionEvent)
                }
                return@setOnTouchListener true
            }
        } else {

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                suggestionsAdapter.clearList()
                handler.removeMessages(ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC)
                enableDrawerPullGesture()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.setVisibilityVisible()
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    disableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.setVisibilityGone()
                } else {
                    enableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.setVisibilityVisible()
                }
            }

            // Classic counterpart of the V4 handler, routing to handleSearchMessage.
            handler = Handler(Looper.getMainLooper()) {
                if (it.what == ConstantsValues.TRIGGER_AUTO_COMPLETE_ONE_SEC) {
                    handleSearchMessage(it)
                }
                true
            }
        }
    }

    // Lets the navigation drawer be pulled open again, or keeps it closed while the search field is in use
    private fun enableDrawerPullGesture() = mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    /**
     * Locks the drawer closed while the search field has focus.
     */
    private fun disableDrawerPullGesture() = mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    /**
     * Local extension helpers that shorten the many visibility changes in the listeners above.
     */
    private fun View.setVisibilityGone() { visibility = View.GONE }

    private fun View.setVisibilityVisible() { visibility = View.VISIBLE }

    // Scan button on the V4 toolbar
    private fun onV4ScanButtonClick() {
        // Forwards the scan icon only while the shopping list screen is active; on other screens
        // the tap is ignored here.
        if (activeFragment == FragmentId.ShoppingListCoreFragment) {
            onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
        }
    }

    /**
     * Losing focus clears the text, hides the keyboard and empties the suggestions through
     * dismissSearch.
     */
    private fun onV4SearchFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            dismissSearch()
        }
    }

    // Starts the suggestion search for the V4 toolbar search text
    private fun handleV4SearchMessage(msg: Message): Boolean {
        // Runs on the main thread when the debounced message arrives. The suggestion list is
        // emptied first, and a search starts only for text longer than 2 characters: "mi" just
        // clears the list, while "mil" shows the progress bar and runs
        // MainActivityApplyListenersClosure3x1 on the IO scope with that text. The value 1000 is
        // the one onTextChanged posts.
        if (msg.what == 1000) {
            suggestionsAdapter?.updateList(ArrayList())
            val text = mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text
            if (!text.isNullOrEmpty() && text.length > 2) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                coroutineScope.launch(Dispatchers.IO, block = MainActivityApplyListenersClosure3x1(this, text))
            }
        }
        // The Handler callback ignores this value and returns true itself.
        return false
    }

    /**
     * Saves the switch under "inStoreSwitchStatus", retints the bottom navigation (primaryColor
     * when on, secondaryColor when off) and the scan icon (iconColor when on, secondaryColor when
     * off), asks every added DashboardFragment to redraw, and sends a local "switch_toggle"
     * broadcast. The button parameter is not read.
     */
    private fun onInStoreSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            AppPreferences.save("inStoreSwitchStatus", true)
            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
            val scanTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(resources.getString(R.color.iconColor)),
                    Color.parseColor(resources.getString(R.color.iconColor))
                )
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = scanTintList
        } else {
            AppPreferences.save("inStoreSwitchStatus", false)
            colorStateList(R.color.secondaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
            val scanTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(resources.getString(R.color.secondaryColor)),
                    Color.parseColor(resources.getString(R.color.secondaryColor))
                )
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = scanTintList
        }

        // supportFragmentManager.fragments lists only fragments currently added, so a dashboard
        // replaced and kept only on the back stack is not redrawn here.
        for (frag in supportFragmentManager.fragments) {
            if (frag is DashboardFragment) {
                frag.updateDashboardView()
            }
        }
        val intent = Intent("switch_toggle")
        // LocalBroadcastManager delivers only to receivers registered with it inside this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    // Collapses the bottom sheet and focuses the V4 toolbar search field
    private fun onV4SearchTouch(view: View, event: MotionEvent): Boolean {
        // An expanded sheet is collapsed before the field requests focus; the focus only lands
        // once setToolbar has made the field focusable.
        if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
        return false
    }

    // Scan button on the older toolbar
    private fun onScanButtonClick() {
        // Classic counterpart: the scan icon is forwarded only while the shopping list screen is
        // active.
        if (activeFragment == FragmentId.ShoppingListCoreFragment) {
            onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
        }
    }

    /**
     * Losing focus clears the classic search through dismissSearch.
     */
    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            dismissSearch()
        }
    }

    // Starts the suggestion search for the older toolbar search text
    private fun handleSearchMessage(msg: Message): Boolean {
        // Classic counterpart of handleV4SearchMessage with the same 3-character minimum, running
        // MainActivityApplyListenersClosure8x1 with the classic field's text.
        if (msg.what == 1000) {
            suggestionsAdapter?.updateList(ArrayList())
            val text = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text
            if (!text.isNullOrEmpty() && text.length > 2) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                coroutineScope.launch(Dispatchers.IO, block = MainActivityApplyListenersClosure8x1(this, text))
            }
        }
        return false
    }

    /**
     * Fetches the inbox count, saves data.messageCount.unreadCount under the localized inbox key,
     * then shows it on the bottom-navigation badge in V4 mode or on the drawer badge otherwise. A
     * null reply or a failed status only logs an error.
     */
    private fun getMessageCountAPICall() {
        val messageCountLiveData = InboxMessageTask.getMessageCountVM(this)
        messageCountLiveData.observable!!.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val inboxKey = resources.getString(R.string.inbox)
                    val jsonObject = response.data!!
                    val messageCountObject = jsonObject.getAsJsonObject("messageCount")
                    // A reply without messageCount or unreadCount throws here, inside the
                    // observer.
                    val unReadCount = messageCountObject.get("unreadCount").asInt
                    AppPreferences.saveCount(inboxKey, unReadCount.toString())

                    // Show badge on bottom navigation or update toolbar icon
                    if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                        showMessageBadgeForBottomNavigation()
                    } else {
                        navInboxMenuIcon()
                    }
                } else {
                    Logger.e(simpleName, response.message)
                }
            } else {
                Logger.e(simpleName, getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Reloads the generic product table from the bundled configuration when it holds 500 rows or
     * fewer: 320 stored rows are cleared and replaced by ConfigurationOperations.genericProducts,
     * while 501 rows are kept. The table is cleared before the insert, so the bundled set replaces
     * rather than merges. Runs on the IO scope because it queries the database.
     */
    private fun verifyLocalSearch() {
        coroutineScope.launch(Dispatchers.IO) {
            val context = applicationContext
            val mAppDatabase = AppDatabase.getDatabase(context)
            val mProductGenericDAO = mAppDatabase.genericProductDAO()
            val mProductGenericModel = mProductGenericDAO.fetchGenericProducts()

            if (mProductGenericModel.isEmpty() || mProductGenericModel.size <= 500) {
                val products = ConfigurationOperations.genericProducts(context)
                mProductGenericDAO.clearGenericProducts()
                mProductGenericDAO.insertGenericProducts(products)
            }
        }
    }

    /**
     * Hides the keyboard, empties the active toolbar's search text without filtering, drops focus
     * and empties the suggestion list. The text watcher still sees the change, but onTextChanged
     * ignores empty text; clearing focus fires the focus listener, which restores the titles and
     * menu1.
     */
    private fun dismissSearch() {
        val context = this
        val isEnableV4Menu = ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu

        if (isEnableV4Menu) {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText("", false)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
        } else {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText("", false)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
        }

        suggestionsAdapter?.updateList(ArrayList())
    }

    /**
     * Skipped without internet or without a stored customer. Sends the identifier, BLE capability,
     * user token and current list id; an empty token is sent as "1". Replies go to
     * appVersionCheckResult.
     */
    private fun appVersionCheck() {
        val context = this
        if (!CheckInternet.check()) {
            return
        }

        val factory = AppResourceViewModel.Factory(application)
        val versionViewModel = ViewModelProvider(this, factory).get(AppResourceViewModel::class.java)

        val customerModel = AppPreferences.getCustomer(context.applicationContext)
        if (customerModel != null) {
            var userToken = AppPreferences.getUserToken()
            if (userToken.isEmpty()) {
                userToken = "1"
            }
            val identifier = AppPreferences.getIdentifier()
            versionViewModel.fetchAppVersionVmProcess(
                identifier,
                SystemInformation.bleCapable(context.applicationContext),
                userToken,
                listId()
            )
            versionViewModel.appVersionObserver.observe(this) { response: BaseApiResponse ->
                appVersionCheckResult(response)
            }
        }
    }

    /**
     * On success saves the app version model and several feature values from data, with defaults
     * when absent: the deep link and savings message default to empty strings, inStoreMode and
     * showStoreHrsOnStoreDetail to false. It then shows the force-update dialog when the status id
     * calls for it and updates the in-store switch's visibility from the saved inStoreMode. A null
     * or failed reply changes nothing.
     */
    private fun appVersionCheckResult(response: BaseApiResponse?) {
        if (response != null) {
            if (response.isSuccessful) {
                val appVersionModel = response.getResponseObject("appVersion", AppVersionModel::class.java)
                val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
                val deeplink_data = response.data?.get("externalAppProductDeeplink")?.asString ?: ""
                val couponsSavingMsg = response.data?.get("couponsSavingMsg")?.asString ?: ""
                val inStoreMode = response.data?.get("inStoreMode")?.asBoolean ?: false
                val showStoreHrsOnStoreDetail = response.data?.get("showStoreHrsOnStoreDetail")?.asBoolean ?: false
                AppPreferences.save("externalAppProductDeeplink", deeplink_data)
                AppPreferences.saveObject(appVersionModel, "appVersion")

                // A missing appVersion object maps to status 0, which updateDialog ignores.
                val appVersionStatusId =
                    if (appVersionModel != null)
                        appVersionModel.appVersionStatusId
                    else
                        0
                updateDialog(appVersionStatusId)
                AppPreferences.save("couponsSavingMsg", couponsSavingMsg)
                AppPreferences.save("inStoreMode", inStoreMode)
                AppPreferences.save("showStoreHrsOnStoreDetail", showStoreHrsOnStoreDetail)
                switchToggleFeature()
            }
        }
    }

    /**
     * Only ids 1 and 2 show DialogFragmentForceUpdate; 0 and every other id show nothing. showNow
     * commits synchronously and throws if the activity state is already saved.
     */
    private fun updateDialog(appVersionStatusId: Int) {
        when (appVersionStatusId) {
            1, 2 -> {
                val updateDialog = DialogFragmentForceUpdate.getInstance()
                updateDialog.showNow(supportFragmentManager, null)
            }
        }
    }


    /**
     * Starts the data sync.
     */
    internal fun dataSyncTrigger() {
        // DataSyncOperations runs on this activity's IO scope and reports through
        // MainActivityDataSyncTriggerClosure; an exception while setting it up is printed and
        // recorded in Crashlytics instead of propagating.
        try { //start dataSync
            val dataSyncOperations = DataSyncOperations.newInstance(MainActivityDataSyncTriggerClosure(this), coroutineScope)
            dataSyncOperations.initDataSync(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The bottom navigation is shown only in V4 mode; onResume re-applies this every time.
     */
    private fun toggleBottomNavigation() {
        // v4 Menu
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (enableV4Menu) {
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * Handles taps on the four bottom-navigation items and returns true, so the tapped item
     * becomes selected. isBottomSheetMenuClicked marks a selection made by code:
     * checkBottomSheetMenuSelection and the sheet's expanded callback set it before calling
     * setSelectedItemId, and the home and profile branches then clear it rather than navigate.
     * Home, inbox and profile collapse the sheet while bottomShoppingListClicked is set.
     */
    private fun setBottomSheetOnItemClick() {
        // Read once when the listener is attached, so a later sign-in or sign-out does not change
        // the guest check in the inbox branch.
        val loggedInCustomer = AppPreferences.getCustomer(this)

        mainActivityBinding.appBarMainInclude.bottomNavigation.setOnItemSelectedListener{ menuitem:MenuItem->
            when (menuitem.itemId) {
                R.id.navigation_home -> {
                    // When another tab is current, the back stack is cut to one entry and the
                    // dashboard shown. When the dashboard is already the tab, a user tap does the
                    // same, while a selection made by code only clears the flag.
                    if (activeBottomSheetMenuFragment != FragmentId.DashboardFragment &&
                        (activeFragment != FragmentId.SettingsFragment ||
                                activeFragment != FragmentId.FavouritesFragment ||
                                activeFragment != FragmentId.MyWalletFragment ||
                                activeFragment != FragmentId.HelpFragment ||
                                activeFragment != FragmentId.FeedbackFragment ||
                                activeFragment != FragmentId.FragmentSurvey)) {
                        // popBackStack is asynchronous, so the queued pops and the new transaction
                        // from setFragment are applied in that order on a later main-loop pass.
                        getFragmentPopBackStack()
                        setFragment(FragmentId.DashboardFragment)
                    } else if (activeBottomSheetMenuFragment == FragmentId.DashboardFragment &&
                        (activeFragment != FragmentId.SettingsFragment ||
                                activeFragment != FragmentId.FavouritesFragment ||
                                activeFragment != FragmentId.MyWalletFragment ||
                                activeFragment != FragmentId.HelpFragment ||
                                activeFragment != FragmentId.FeedbackFragment ||
                                activeFragment != FragmentId.FragmentSurvey)) {
                        if (!isBottomSheetMenuClicked) {
                            getFragmentPopBackStack()
                            setFragment(FragmentId.DashboardFragment)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                }
                // Guests get the sign-in prompt; the inbox item is still selected because the
                // listener returns true.
                R.id.navigation_inbox -> {
                    //inbox
                    if (loggedInCustomer?.isGuestUser == true) {
                        HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
                    } else {
                        //open the inbox for signed-in users
                        if (activeBottomSheetMenuFragment != FragmentId.InboxCoreFragment) {
                            setFragment(FragmentId.InboxCoreFragment)
                        }
                        if (bottomShoppingListClicked) {
                            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                }
                // A different tab opens the user settings screen. When settings is already the tab
                // and one of the listed sub-screens shows, a user tap returns to settings while a
                // selection made by code only clears the flag; otherwise the flag is cleared.
                R.id.navigation_profile -> {
                    //settings
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentUserSetting) {
                        setFragment(FragmentId.FragmentUserSetting)
                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentUserSetting &&
                        (activeFragment == FragmentId.SettingsFragment ||
                                activeFragment == FragmentId.FavouritesFragment ||
                                activeFragment == FragmentId.MyWalletFragment ||
                                activeFragment == FragmentId.HelpFragment ||
                                activeFragment == FragmentId.FeedbackFragment ||
                                activeFragment == FragmentId.FragmentSurvey)) {
                        if (!isBottomSheetMenuClicked) {
                            setFragment(FragmentId.FragmentUserSetting)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                }
                // Toggles the sheet: when bottomShoppingListClicked is set, the sheet is hidden
                // and the flag cleared; otherwise the sheet expands, the flag is set and the list
                // fragment is added, but only if no fragment with its tag exists.
                R.id.navigation_shopping_list -> {
                    //shopping-list
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        bottomShoppingListClicked = false
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        val fragmentTag = supportFragmentManager.findFragmentByTag(
                            FragmentId.FragmentBottomSheetShoppingList.toString()
                        )
                        if (null == fragmentTag) {
                            addBottomSheetDialog()
                        }
                    }
                }
            }
            true
        }

    }

    /**
     * Creates the sheet behaviour on bottom_sheet_parent, makes it hideable and starts it
     * collapsed, with labels always shown on the bottom navigation. The callback keeps the static
     * flags and the selected tab in step with the sheet. Must run in onCreate before any tab tap,
     * shopping-list setFragment call or typed search text, all of which read
     * mBottomSheetBehaviour.
     */
    private fun setupBottomSheet() {
        // Kept in a field: addBottomSheetDialog replaces it with the transaction it commits, and
        // the hidden-state callback adds a remove to whichever transaction is current.
        transactionObject = supportFragmentManager.beginTransaction()
        mBottomSheetBehaviour = BottomSheetBehavior.from(mainActivityBinding.appBarMainInclude.bottomSheetParent)
        //resolve the peek height from the theme
        val typedValue = TypedValue();
        // The peek height is set here only when fab_size resolves through the theme; otherwise
        // onSlide sets it on the first drag.
        if (theme.resolveAttribute(R.dimen.fab_size, typedValue, true)) {
            val actionBarSize: Int = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics);
            mBottomSheetBehaviour.setPeekHeight(actionBarSize);
        }
        mBottomSheetBehaviour.isHideable = true
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        mainActivityBinding.appBarMainInclude.bottomNavigation.labelVisibilityMode= BottomNavigationView.LABEL_VISIBILITY_LABELED

        mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hidden: when the list tap is not flagged, the list fragment is dismissed, the
                // previous tab reselected, the sheet parent removed from layout and Intercom
                // restored on the dashboard. When the flag is still set, the hide is turned back
                // into a collapse.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (!bottomShoppingListClicked) {
                        isBottomSheetHidden = true
                        var fragmentDialog =
                            supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                        if (fragmentDialog != null) {
                            (fragmentDialog as BottomSheetShoppingList).dismiss()
                            transactionObject.remove(fragmentDialog);
                            checkBottomSheetMenuSelection()
                            isBottomSheetMenuClicked = false
                        }
                        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.GONE

                        if (activeFragment === FragmentId.DashboardFragment) {
                            isIntercomVisibility(true)
                        }
                    } else {
                        isBottomSheetHidden = false
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                // Expanded: the flags are set first, then the shopping-list item is selected,
                // which runs the item listener with those flag values. Intercom's launcher and
                // in-app messages are hidden while the sheet is open, and on the dashboard the V4
                // search text is cleared.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isBottomSheetHidden = false
                    bottomShoppingListClicked = false
                    isBottomSheetMenuClicked = true
                    isIntercomVisibility(false)
                    if (activeFragment === FragmentId.DashboardFragment) {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                            .text.clear()
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                            .clearFocus()
                    }
                    mainActivityBinding.appBarMainInclude.bottomNavigation
                        .setSelectedItemId(
                            mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                                .findItem(R.id.navigation_shopping_list).getItemId()
                        )
                }
                // Collapsed: the tab of the current screen is selected again, marked as a
                // selection made by code.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isBottomSheetHidden = false
                    checkBottomSheetMenuSelection()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Peek height is the bottom navigation's height plus 60 dp: at density 3.0 with a
                // 168 px bar, 60 × 3 + 0.5 = 180.5 truncates to 180, giving 348 px. It is
                // recomputed on every slide event.
                val height = 60
                val scale = resources.displayMetrics.density
                val pixelHeight = (height * scale + 0.5f)
                val totalMenuMargin = ((mainActivityBinding.appBarMainInclude.bottomNavigation.height)
                        + (pixelHeight.toInt()))

                mBottomSheetBehaviour.setPeekHeight(totalMenuMargin)
            }
        })
    }

    /**
     * Replaces the content of bottom_sheet_parent with a new BottomSheetShoppingList under the
     * FragmentBottomSheetShoppingList tag and makes the parent visible. Callers check that tag
     * first so only one list fragment is added; because commit is asynchronous, a
     * findFragmentByTag right after this still returns null.
     */
    private fun addBottomSheetDialog() {
        transactionObject = supportFragmentManager.beginTransaction()
        val bottomSheetShoppingList = BottomSheetShoppingList()
        transactionObject.replace(
            R.id.bottom_sheet_parent,
            bottomSheetShoppingList,
            FragmentId.FragmentBottomSheetShoppingList.toString()
        )
        transactionObject.commit()
        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.VISIBLE
    }

    /**
     * Reselects the bottom-navigation item of activeBottomSheetMenuFragment, setting
     * isBottomSheetMenuClicked first so the item listener treats it as a selection made by code.
     * Any other value leaves the selection unchanged.
     */
    private fun checkBottomSheetMenuSelection() {
        when (activeBottomSheetMenuFragment) {
            FragmentId.DashboardFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_home).getItemId()
                    )
            }
            FragmentId.InboxCoreFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_inbox).getItemId()
                    )
            }
            FragmentId.FragmentUserSetting -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_profile).getItemId()
                    )
            }
            else -> {}
        }
    }

    /**
     * Pops all but one back-stack entry. Example: 4 entries give backStackEntries 3, so three pops
     * are queued and the oldest entry stays; with 0 or 1 entries the loop does not run.
     */
    private fun getFragmentPopBackStack() {
        val fm = supportFragmentManager
        var i = 0
        val backStackEntries: Int = fm.getBackStackEntryCount() - 1
        while (i < backStackEntries) {
            i++
            fm.popBackStack()
        }
    }

    /**
     * Shows or hides Intercom's launcher and in-app messages together; nothing happens when
     * Intercom is disabled in the configuration or the user is a guest. Configuration and its
     * config are asserted non-null.
     */
    private fun isIntercomVisibility(isVisible: Boolean) {
        if (isVisible) {
            if (Configuration.instance!!.config!!.isIntercomAvailable && !isGuestUser) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
            }
        } else {
            if (Configuration.instance!!.config!!.isIntercomAvailable && !isGuestUser) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
            }
        }
    }


    /**
     * Puts the saved inbox count on the third-item badge, hiding the badge at 0. Returns early
     * without a stored customer; messageBadge must already be inflated, which onCreate does only
     * in V4 mode.
     */
    private fun showMessageBadgeForBottomNavigation() {
        if (AppPreferences.getCustomer() == null) {
            return
        }
        val countKey: String = this.resources.getString(R.string.inbox)
        val countValue: Int = AppPreferences.getCount(countKey)
        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!.run {
            if (countValue > 0) {
                this.text = countValue.toString()
                this.visibility = View.VISIBLE

            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the given count on the second-item badge, hiding it at 0 or below; callers compute the
     * count. Returns early without a stored customer.
     */
    internal fun showShoppingListBadgeForBottomNavigation(count: Int) {
        if (AppPreferences.getCustomer() == null) {
            return
        }
        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!.run {
            if (count > 0) {
                this.text = count.toString()
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the active-list query for the current list, sorted by categorySortKey, on the IO
     * scope, then hands the ViewModel's observer LiveData to
     * MainActivityGetShoppingCountClosure1x1 on the main thread, where LiveData observers must be
     * attached.
     */
    private fun getShoppingCount() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), "categorySortKey")
            val shoppingItemsObserver = shoppingViewModel.activeShoppingItemObserver
            withContext(
                Dispatchers.Main,
                MainActivityGetShoppingCountClosure1x1(this@MainActivity, shoppingItemsObserver)
            )
        }
    }


    /**
     * Same pattern for the completed list, handed to
     * MainActivityGetShoppingCompletedListTotalCountClosure1x1 on the main thread.
     */
    internal fun getShoppingCompletedListTotalCount() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), "categorySortKey")
            val shoppingItemsObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                MainActivityGetShoppingCompletedListTotalCountClosure1x1(this@MainActivity, shoppingItemsObserver)
            )

        }
    }


    /**
     * Shows the V4 in-store switch only when the saved inStoreMode value is true;
     * appVersionCheckResult saves that value just before calling this.
     */
    private fun switchToggleFeature() {
        if (AppPreferences.getBoolean("inStoreMode")) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE
        }
    }



    /*My Favorites sync*/
    internal fun syncMyFavData() {
        // The DAO and ViewModel are obtained on the calling thread, since ViewModelProvider must
        // be used on the main thread; the sync itself runs in MainActivitySyncMyFavDataClosure on
        // the IO scope.
        val favouriteDAO: FavouriteDAO = AppDatabase.getDatabase(this).favouriteDAO()
        val viewModel =
            ViewModelProvider(this, FavouriteViewModel.Factory(application)).get(
                FavouriteViewModel::class.java
            )
        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivitySyncMyFavDataClosure(favouriteDAO, viewModel, this)
        )
    }


    /*Shopping List sync*/
    internal fun syncShoppingList() {
        // Uses localContext, so it must not run before onCreate sets it; onResume calls it when
        // online. ViewModelProvider hands back the ShoppingViewModel onCreate already created for
        // this activity, so this factory is only used if none exists yet.
        val shoppingDAO: ShoppingDAO =
            AppDatabase.getDatabase(localContext).shoppingDAO()
        val factory = ShoppingViewModel.Factory(shoppingDAO, application)
        val viewModel = ViewModelProvider(this, factory).get(
            ShoppingViewModel::class.java
        )

        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivitySyncShoppingListClosure(viewModel, this)
        )

    }


    //returns the notification's loc-key if it is present and valid, otherwise null
    private fun validLockKey(message: JsonObject?): String? {
        // Returns the loc-key only when it is present and meaningful: a missing key, empty text or
        // the literal "null" in any case give null. Example: a value of "NULL" returns null, while
        // "coupondetail" is returned as is. A JSON null value makes asString throw, which
        // onNewIntent's try block catches.
        if (message != null && message.has("loc-key")) {
            val locKey: String? = message["loc-key"].asString
            if (locKey.isNullOrEmpty() || locKey.equals("null", ignoreCase = true)) {
                return null
            } else {
                return locKey
            }
        }
        return null
    }


    /**
     * A null id becomes -1, and a non-numeric id throws NumberFormatException, caught in
     * onNewIntent. The lookup runs in MainActivityCheckCouponsDeeplinkClosure on the IO scope,
     * which receives an empty AtomicReference for the offline-redeem coupon type that it can fill
     * from that thread.
     */
    private fun checkCouponsDeeplink(couponIdAsString: String?, objectData: JsonObject) {
        var couponIdValue: Long = -1
        couponIdAsString?.let {
            couponIdValue = couponIdAsString.toLong()
        }
        val couponTypeOfflineRedeem = AtomicReference<Int?>()
        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivityCheckCouponsDeeplinkClosure(couponTypeOfflineRedeem, this, objectData, couponIdValue)
        )
    }

    /**
     * Hides the loader and lets IntentDataHandler show the alert for the payload; the coupon
     * loaders in this class all finish here.
     */
    private fun getCouponAlertObject(objectData: JsonObject) {
        toggleLoader(false, "")
        IntentDataHandler(this).triggerAlert(objectData, supportFragmentManager, this)
    }


    /**
     * A BottomNavigationView's first child is its menu view, and child 1 of that is the second
     * item. The badge layout is inflated and attached to that item, then hidden until a count
     * arrives. Needs a menu with at least two items, or the cast fails.
     */
    private fun myListBadgeInitialization() {
        val view: BottomNavigationMenuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView =
            view.getChildAt(1) as BottomNavigationItemView

        myListBadge = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, itemView, true)

        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!.visibility =
            View.GONE
    }


    /**
     * Same for the third item, child 2; onCreate calls this only in V4 mode.
     */
    private fun messageBadgeInitialization() {
        val view: BottomNavigationMenuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView =
            view.getChildAt(2) as BottomNavigationItemView

        messageBadge = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, itemView, true)

        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)!!.visibility =
            View.GONE
    }


    /**
     * Shown on every onResume while the isShowLoyaltyInfoPopup preference is true; show throws if
     * the activity state is already saved, and that is caught here.
     */
    private fun loyaltyInfoPopup() {
        try {
            val loyaltyCareInfo = WelcomeLoyaltyInfoDialog()
            if (!loyaltyCareInfo.isVisible) {
                loyaltyCareInfo.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Observes the repository's coupon LiveData with this activity as owner and shows the
     * payload's alert on each emission, so a later change to the coupons shows the alert again
     * while the activity lives.
     */
    private fun getCoupons(objectData: JsonObject) {
        val couponList = CouponRepository.INSTANCE.getCoupon(localContext)
        // lifecycleOwner was set to this activity in onCreate, so the cast holds.
        couponList.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
            getCouponAlertObject(objectData)
        }
    }

    /**
     * Same, but on each emission first stamps couponsVersionSync with today's date in
     * VERSION_DATE_FORMAT and saves the given server model as the stored data version.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel, objectData: JsonObject) {
        val couponList = CouponRepository.INSTANCE.getCoupon(localContext)
        couponList.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
            storeDataVersionModel.couponsVersionSync =
                DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
            AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            getCouponAlertObject(objectData)
        }
    }

    /**
     * Shows the loader, fetches the store data versions and decides whether coupons must be
     * reloaded before the payload's alert. With status true and a body: if syncOptionValue is set,
     * a server version different from the stored one reloads coupons and saves it, while an equal
     * one only re-stamps the stored sync time. Without syncOptionValue, matching
     * couponsVersionSync values only re-stamp and anything else reloads. A false status, failure
     * or other reply reloads coupons. An exception only hides the loader.
     */
    internal fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean, objectData: JsonObject) {
        toggleLoader(true, localContext.resources.getString(R.string.please_wait))
        val getDataVersion = StoreDataVersionCheck.dataVersionApiCall(localContext)
        getDataVersion?.observe(mainActivityBinding.lifecycleOwner as MainActivity,
            { response: BaseApiResponse? ->
                try {
                    when (response) {
                        is ApiResponse.ResponseApi -> {
                            val storeDataVersionServer =
                                response.body as StoreDataVersionServer
                            storeDataVersionServer.run {
                                if (this.status == true) {
                                    this.body?.let { storeDataVersionServerModel ->
                                        val storeDataVersionLocal =
                                            AppPreferences.getObject(
                                                "storeDataVersion",
                                                StoreDataVersionModel::class.java
                                            )
                                        when {
                                            syncOptionValue -> {
                                                // equals on the server model decides the match; with
                                                // no stored version, equals is false and coupons
                                                // reload.
                                                if (!storeDataVersionServerModel.equals(
                                                        storeDataVersionLocal
                                                    )
                                                ) {
                                                    getCoupons(
                                                        storeDataVersionServerModel,
                                                        objectData
                                                    )
                                                } else {
                                                    // Equal versions mean no coupon reload: only the
                                                    // local sync time is refreshed before the alert
                                                    // shows.
                                                    storeDataVersionLocal.couponsVersionSync =
                                                        DateOperations.getTodayDateTime(
                                                            ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                                                        )
                                                    AppPreferences.saveObject(
                                                        storeDataVersionLocal, "storeDataVersion"
                                                    )
                                                    getCouponAlertObject(objectData)
                                                }
                                            }
                                            storeDataVersionLocal?.couponsVersionSync == storeDataversion!!.couponsVersionSync -> {
                                                storeDataVersionLocal.couponsVersionSync =
                                                    DateOperations.getTodayDateTime(
                                                        ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                                                    )
                                                AppPreferences.saveObject(
                                                    storeDataVersionLocal, "storeDataVersion"
                                                )
                                                getCouponAlertObject(objectData)
                                            }
                                            else -> {
                                                getCoupons(storeDataVersionServerModel, objectData)
                                            }
                                        }
                                    }
                                } else {
                                    // The server object's storeDataversion is stamped and saved as
                                    // the stored version before coupons reload.
                                    storeDataversion!!.couponsVersionSync =
                                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                                    AppPreferences.saveObject(storeDataversion!!, "storeDataVersion")
                                    getCoupons(objectData)
                                }
                            }
                        }
                        is ApiResponse.Failure -> {
                            getCoupons(objectData)
                        }
                        else -> {

                            getCoupons(objectData)
                        }
                    }
                }catch (e:Exception){
                    // Any exception inside the observer only hides the loader; no alert is shown
                    // for that reply.
                    toggleLoader(false, "")
                }
            })
    }

    // Loads coupons either fully or only the alert data, depending on the store data version check
    private fun handleStoreDataVersionResponse(objectData: JsonObject, loadCoupons: Boolean, response: BaseApiResponse?) {
        // On a successful reply with a storeDataVersion object, the stored versions are updated
        // from it and versionCheckForCoupon decides: a coupon version change reloads coupons and
        // saves the new model, otherwise loadCoupons chooses between reloading and only showing
        // the alert. When nothing is stored yet the comparison is made against an empty
        // StoreDataVersionModel. A failed reply or missing object falls back to the loadCoupons
        // choice.
        if (response != null && response.isSuccessful()) {
            val responseObject = response.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
            Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(responseObject)}" )
            val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
            Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersions)}")
            if (responseObject != null) {
                if (oldVersions != null) {
                    // The stored versions are updated only when an earlier set exists; with none,
                    // the comparison further down uses an empty model.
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
                // First run with nothing stored: every field of the empty model is at its default,
                // so the coupon check compares against that.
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

    /**
     * Order matters. The binding must exist before any view is touched, AppPreferences and the
     * database are initialised before the ViewModels and initViews read them, applyListeners
     * creates the Handler that typed text needs, and the list badge and sheet behaviour are set up
     * before any code shows a count or moves the sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        // ADJUST_PAN shifts the window content to keep the focused field visible instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AppPreferences.initialize(this)
        AppDatabase.getDatabase(applicationContext)
        localContext = this@MainActivity;
        // Lets data-binding expressions observe LiveData; the coupon loaders also cast this owner
        // back to MainActivity.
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
        // Schedules the DataVersionService job right away; triggerDatSync describes its settings.
        triggerDatSync()

        myListBadgeInitialization() // the list's count is shown from every screen, with or without the V4 menu
        setupBottomSheet() // the list opens in the sheet from the side menu too
        // Only the V4 layout has the message badge, and there the list count is loaded at once;
        // the progress bar and recipe icons are tinted per layout.
        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            messageBadgeInitialization()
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

    /**
     * Each return to the screen shows the loyalty popup if flagged, re-applies bottom-navigation
     * visibility, registers the payload receiver and, when online, refreshes the shopping list,
     * app version, inbox count, survey info and push token. With the new navigation menu it also
     * updates the drawer's inbox badge and footer and, outside V4, shows the showcase until
     * isShowCaseView is saved. toggleInboxMenu runs in finally even when an earlier step threw.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (AppPreferences.getBoolean("isShowLoyaltyInfoPopup", false)) {
                loyaltyInfoPopup()
            }

            toggleBottomNavigation()
            // Paired with unregisterReceiver in onPause.
            registerReceiver(inAppReceiver, intentFilter)
            if (networkOn()) {
                syncShoppingList()
                appVersionCheck()
                getMessageCountAPICall()
                checkSurvey()
                if (AppPreferences.getCustomer() != null) {
                    val token = AppPreferences.get("devicetoken")
                    // The device token is asserted non-null; without a saved token the outer catch
                    // absorbs the exception and the navigation updates after it are skipped.
                    CustomerTask.putTokenTask(token!!)
                }
            }

            if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
                navInboxMenuIcon()
                navLoginLogOutSetIcon()


                if (!ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                    // Shown on every resume until isShowCaseView is saved as true.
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

    /**
     * Undoes onResume's receiver and the service binding made in onStart, then removes the blur
     * from nv_main. unbindService throws IllegalArgumentException when nothing was bound, as
     * happens without a stored customer or with beacon mode off; the catch then skips
     * Blurry.delete, but finally still clears viewBlurred.
     */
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

    /**
     * Beacon scanning lives between onStart and onStop; an exception is printed so it does not
     * break the lifecycle call.
     */
    override fun onStart() {
        super.onStart()
        try {
            bluetoothPermissionCheck()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Stops location updates and the scan service started in onStart.
     */
    override fun onStop() {
        super.onStop()
        try {
            stopBeacon()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Routes every click registered with this activity by view id. Both scan icons request the
     * camera with request code 1, which onPermissionsGranted answers by opening the barcode
     * scanner. Menu1 on the dashboard runs the shopping-list module through MenuHandler; elsewhere
     * it goes to the fragment listener. Drawer entries close the drawer before acting, and the
     * recipe filter and favourite icons of both toolbars are forwarded unchanged.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_new_navigation_header_scan, R.id.iv_main_toolbar_scan -> requestAppPermission(arrayOf(Manifest.permission.CAMERA), 1)
            R.id.iv_main_toolbar_main_menu -> if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START)) {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
            } else {
                mainActivityBinding.dlMain.openDrawer(GravityCompat.START)
            }
            R.id.tv_new_navigation_search -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                // The search screen receives activeFragment before it is overwritten on the next
                // line.
                setFragment(SearchResultMainFragment.getInstance(0, activeFragment), FragmentId.SearchResultMainFragment.index.toString())
                activeFragment = FragmentId.SearchResultMainFragment
            }
            R.id.iv_main_toolbar_menu1 -> {
                if (activeFragment == FragmentId.DashboardFragment) {
                    val module = MenuHandler.getModule(applicationContext, R.string.shopping_list)
                    if (module != null) {
                        MenuHandler.triggerMenuClick(view, isGuestUser, module, this@MainActivity, this@MainActivity)
                    }
                } else {
                    onClickListener?.onClick(view)
                }
            }
            R.id.iv_main_toolbar_menu2 -> {
                val module = MenuHandler.getModule(applicationContext, R.string.inbox)
                if (module != null) {
                    MenuHandler.triggerMenuClick(view, isGuestUser, module, this@MainActivity, this@MainActivity)
                }
            }
            R.id.tv_contact_us -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showContactUsScreen()
            }
            R.id.tv_help -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.HelpFragment)
            }
            R.id.tv_feedback -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.FragmentSurvey)
            }
            R.id.rl_main_nav_inbox_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showInboxScreen()
            }
            R.id.iv_main_nav_shopping_list_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showShoppingList(view)
            }
            R.id.tv_new_navigation_loyalty_link -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showLoyaltyScreen()
            }
            R.id.iv_login_logout, R.id.ll_sign_in_btn, R.id.tv_logout -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                logOut()
            }


            // The toolbar's back control behaves exactly like the system back button.
            R.id.ll_back_screen -> onBackPressed()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }

            R.id.sv_main_search_view_toolbar -> {
                setFragment(SearchResultMainFragment.getInstance(0, activeFragment), FragmentId.SearchResultMainFragment.index.toString())
                activeFragment = FragmentId.SearchResultMainFragment
            }
        }
    }

    /**
     * Passes connectivity changes to the active fragment, looked up by the enum name as its tag,
     * when that fragment is a WeldevikFragment.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        val fragment = supportFragmentManager.findFragmentByTag(activeFragment.name)
        if (fragment is WeldevikFragment) {
            fragment.onNetworkConnectionChanged(isConnected)
        }
    }

    /**
     * Clears everything super saved, including the fragment manager's state, so after recreation
     * onCreate receives an empty bundle, no fragments are restored and the screen is rebuilt from
     * the dashboard.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * In order: an open drawer is closed; on the dashboard the default back handling runs; with
     * one back-stack entry any other screen returns to the dashboard and selects home; with more
     * entries, inbox and user settings return to the dashboard, the two recipe screens set
     * isBackToRecipe and pop, the search screen reopens the list sheet when SearchScreenFlag is 1,
     * and any other screen pops one entry; with no entries the default runs.
     */
    override fun onBackPressed() {
        if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START)) {
            mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
        } else if (activeFragment == FragmentId.DashboardFragment) {
            super.onBackPressed()
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            if (activeFragment != FragmentId.DashboardFragment) {  // If current fragment is not home
                setFragment(FragmentId.DashboardFragment)
                // Selecting home also runs the bottom-navigation item listener.
                mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
            }
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            when (activeFragment) {
                FragmentId.InboxCoreFragment -> {
                    setFragment(FragmentId.DashboardFragment)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
                FragmentId.FragmentUserSetting -> {
                    setFragment(FragmentId.DashboardFragment)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
                FragmentId.FragmentFavoriteRecipe -> {
                    AppPreferences.save("isBackToRecipe", true)
                    supportFragmentManager.popBackStack()
                }
                FragmentId.RecipeDetailActivity -> {
                    AppPreferences.save("isBackToRecipe", true)
                    supportFragmentManager.popBackStack()
                }
                FragmentId.SearchResultMainFragment -> {
                    if (AppPreferences.get("SearchScreenFlag", 0) == 1) {
                        // When SearchScreenFlag is 1 the list sheet expands and its own search
                        // text is emptied before the search screen is popped.
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        val fragment = supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                        if (fragment != null && fragment.isVisible) {
                            fragment.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)!!.setText("")
                        }
                        supportFragmentManager.popBackStack()
                    } else
                        supportFragmentManager.popBackStack()
                }
                else -> supportFragmentManager.popBackStack()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens a screen by id. Shop-online opens the stored ecommerceURL in a browser, doing nothing
     * when it is empty; FragmentHarpsRx launches another app by package name, or its store page
     * when that app is not installed; search opens an empty search screen; the shopping list is
     * shown in the bottom sheet, not in the main container; every other id becomes activeFragment
     * and its fragment comes from GetFragmentById. A null id throws at the assertion.
     */
    override fun setFragment(fragmentId: FragmentId?) {
        if (fragmentId == FragmentId.FragmentShopOnline) { //open external URL for FragmentShopOnline
            val url = AppPreferences.get("ecommerceURL")
            if (!TextUtils.isEmpty(url)) {
                // startActivity throws ActivityNotFoundException when nothing on the device can
                // open the URL.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else if (fragmentId == FragmentId.FragmentHarpsRx) { //open HARPS RX app for FragmentHarpsRx
            val packageName = "com.familyhealthnetwork.cfl.harps"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(launchIntent ?: Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$packageName"
                )
            ))
        } else if (fragmentId == FragmentId.SearchResultMainFragment) { //navigate to search page
            setFragment(SearchResultMainFragment.getInstance("", null, activeFragment, 0), FragmentId.SearchResultMainFragment.index.toString())
            activeFragment = FragmentId.SearchResultMainFragment
        } else if (fragmentId == FragmentId.ShoppingListCoreFragment) {
            try {
                InboxCoreFragment.dismissInboxDetail()
                // Both branches expand the sheet and set the list flag; the list fragment is added
                // only when the sheet was not hidden and no fragment with its tag exists yet.
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                } else {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                    if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                        addBottomSheetDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            // activeFragment is set before addFragment so that its tab mapping sees the new
            // screen.
            activeFragment = fragmentId!!
            addFragment(GetFragmentById.get(fragmentId, null), fragmentId.toString())

            if (fragmentId == FragmentId.InboxCoreFragment && fragmentId == activeFragment) {
                InboxCoreFragment.dismissInboxDetail()
            }
        }
    }

    /**
     * Null fragments are ignored. The LiveWell tag keeps only the "link" argument and adds the
     * fragment under its current tag; the shopping-list tag expands the sheet as the id overload
     * does; any other fragment sets activeFragment from its class and is added under the given
     * tag, which must not be null.
     */
    override fun setFragment(fragment: Fragment?, tag: String?) {
        if (fragment != null) {
            Logger.e(simpleName, "setFragment: " + tag + " > " + fragment.javaClass.simpleName)
            if (tag.equals(FragmentId.FragmentLiveWell.toString(), ignoreCase = true)) {
                val bundle = Bundle()
                if (fragment.arguments != null) {
                    // A fragment without arguments is added unchanged.
                    bundle.putString("link", fragment.requireArguments().getString("link"))
                    fragment.arguments = bundle
                }
                addFragment(fragment, fragment.tag.toString())
            } else if (tag.equals(FragmentId.ShoppingListCoreFragment.toString(), ignoreCase = true)) {
                try {
                    if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                            addBottomSheetDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                activeFragment = GetFragmentById.getIdByFragment(fragment)
                addFragment(fragment, tag!!)
            }
        }
    }

    /**
     * Null dialogs are ignored; show commits asynchronously under the given tag.
     */
    override fun showInAppNotification(dialogFragment: DialogFragment?, tag: String?) {
        if (dialogFragment != null) {
            dialogFragment.show(supportFragmentManager, tag)
        }
    }

    /** @brief changes toolbar contents for the given screen */
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    ) {
        // Runs whenever a screen sets its toolbar: a pending permission callback is dropped, the
        // drawer badge hidden and suggestions cleared. menuName is a string resource id, and 0 or
        // less hides the title text. A subMenuIcon above 0 shows menu1 with that icon; a
        // barcodeIcon above 0 only makes the scan icon visible, its value is not drawn. A
        // searchHintString above 0 replaces the default hint.
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        suggestionsAdapter?.clearList()
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
            //clear editView and remove keyboard
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            // Focus is taken and released after clearing so the focus listener restores the normal
            // toolbar state; isFocusableInTouchMode also makes the field focusable again after
            // initViews turned that off.
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            // Only the recipe detail screen shows the favourite icon, and its taps go to the
            // registered listener.
            if (menuName == R.string.recipe_detail) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setColorFilter(
                    ContextCompat.getColor(
                        localContext,
                        R.color.iconColor
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setOnClickListener {
                    forwardRecipeFavouriteClick(this, it)
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.GONE
            }

            // The shopping list title is tinted as a link and forwards taps to the listener; any
            // other title loses its click listener and takes the primary text colour.
            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this@MainActivity, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    forwardV4ToolbarTitleClick(this, it)
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this@MainActivity, R.color.textPrimary)
                )
            }

            // On home the start and end groups and the back control are hidden and the home toggle
            // shown; the title image gets a fixed 120 × 46 dp box at the left. At density 2.0 that
            // is 240 × 92 px, since 120 × 2 + 0.5 = 240.5 truncates to 240.
            if (menuName == R.string.home) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                // Show V4 toggle only on home screen
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                val layoutParams = RelativeLayout.LayoutParams(
                    (resources.displayMetrics.density * 120 + 0.5f).toInt(),
                    (resources.displayMetrics.density * 46 + 0.5f).toInt()
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    layoutParams

                // Center the title when toggle is shown
                val tvLayoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // These params stay on the title after leaving home, since the else branch changes
                // only visibility.
                tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                tvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    tvLayoutParams

            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                // Hide V4 toggle outside home screen
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }

            // Set the title
            if (menuName > 0) {
                // The title is title-cased twice; the home check compares it with the home string
                // ignoring case and, on home, shows the image title instead of text.
                val title = toTitleCase(getString(menuName))
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text =
                    toTitleCase(title)

                // Show image title for home, text title for other menus
                if (title.equals(getString(R.string.home), ignoreCase = true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.INVISIBLE
            }

            // Set the submenu icon
            if (subMenuIcon > 0) {
                // menu1's tag holds the menu name, here an Int resource id.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE

                // On the shopping list the menu2 slot stays invisible; on other screens
                // toggleInboxMenu decides it, and that only changes the classic toolbar.
                if (menuName == R.string.shopping_list) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            if (searchVisibility) {
                // Set the search hint
                var searchHint: String = resources.getString(R.string.search_products)
                // The V4 default hint is search_products, while the classic layout defaults to
                // add_to_your_list. Hints are lowercased with Locale.ROOT so the result does not
                // depend on the device language's casing rules.
                if (searchHintString > 0) {
                    searchHint = resources.getString(searchHintString)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setHint(
                    searchHint.lowercase(
                        Locale.ROOT
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set the scan icon
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            //clear editView and remove keyboard
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
            )
            // Classic layout: the same clearing, then the start and end groups are always shown
            // and the back control and home toggle always hidden, whatever the screen.
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE


            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.linkBlue)
            )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                forwardToolbarTitleClick(this, it)
            }

        } else {
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
            null
        )
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.textPrimary)
            )
        }

        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
            View.VISIBLE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
            View.VISIBLE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
            View.GONE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility = View.GONE

        // Same title rule as the V4 branch, with the image title only on home.
        if (menuName > 0) {
            val title = toTitleCase(getString(menuName))
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.text =
                toTitleCase(title)

            // Show image title for home, text title for other menus
            if (title.equals(getString(R.string.home), ignoreCase = true)) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.GONE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                    View.GONE
            }
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                View.INVISIBLE
        }
        if (subMenuIcon > 0) {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                menuName
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                View.VISIBLE
            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                    View.GONE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                    View.GONE
                toggleInboxMenu()
            }
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                subMenuIcon
            )
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                View.INVISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                View.INVISIBLE
        }
        if (searchVisibility) {
            // Set the search hint
            var searchHint: String = resources.getString(R.string.add_to_your_list)
            // The classic default hint stays add_to_your_list unless a hint id above 0 is given.
            if (searchHintString > 0) {
                searchHint = resources.getString(searchHintString)
            }
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setHint(
                searchHint.lowercase(
                    Locale.ROOT
                )
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                View.GONE
        }
        if (barcodeIcon > 0) {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                View.GONE
        }
        }
    }


    /**
     * Adds screen-specific icons on top of a toolbar already set by another overload: a tempMenu
     * above 0 puts its icon on the recipe filter slot and hides menu2; a subMenuIcon above 0 puts
     * its icon on the recipe favourite slot and hides menu1. Values of 0 or less leave those slots
     * as they were, while the end group is always shown. Taps on both icons reach onClick, which
     * forwards them to the listener.
     */
    override fun setToolbar(barcodeIcon: Int, tempMenu: Int, subMenuIcon: Int,
                            menuName: Int, searchVisibility: Boolean, searchHintString: Int){

        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE

            if(tempMenu > 0) {

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
            }

            if(subMenuIcon > 0) {

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
            }

        }else {

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE

            if (tempMenu > 0) {

                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
            }

            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
            }
        }
    }


    // Toolbar click handlers: forward the click to the registered listener, if any.
    private fun forwardRecipeFavouriteClick(activity: MainActivity, view: View) {
        // The activity argument is this same instance at every call site, so each of these
        // forwards the tapped view to the registered listener.
        activity.onClickListener?.onClick(view)
    }

    private fun forwardV4ToolbarTitleClick(activity: MainActivity, view: View) {
        activity.onClickListener?.onClick(view)
    }

    private fun forwardToolbarTitleClick(activity: MainActivity, view: View) {
        activity.onClickListener?.onClick(view)
    }

    // The shopping list title was tapped: the shown fragment offers the choice of list
    private fun selectMainTemplate() {
        // The listener receives the active toolbar's title view itself as the clicked view.
        val title = if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle
        else mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle
        onClickListener?.onClick(title)
    }


    // Arranges the toolbar for the V4 or the classic layout.
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int,
    ) {
        // Same steps as the Int overload, but menuName is display text compared with resource
        // strings, so only an exact match counts as home or shopping list. The shopping list title
        // forwards taps only while its text contains "*". A null or blank name hides the title
        // text.
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        suggestionsAdapter?.clearList()
        val activity: Context = this@MainActivity
        val config = ConfigurationOperations.whiteLabelConfig(activity)
        if (config.isEnableV4Menu) {

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false,
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.linkBlue,
                    ),
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    // Example: a title "My List *" goes to selectMainTemplate, while "My List"
                    // ignores the tap.
                    if (mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text.toString().contains("*")) {
                        selectMainTemplate()
                    }
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null,
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.textPrimary,
                    ),
                )
            }
            if (menuName == resources.getString(R.string.home)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                // Example at density 3.0: width 120 × 3 + 0.5 = 360.5 gives 360 px, height 46 × 3
                // + 0.5 = 138.5 gives 138 px.
                val scale = resources.displayMetrics.density
                val widthDp = (120 * scale + 0.5f).toInt()
                val heightDp = (46 * scale + 0.5f).toInt()
                val lp = RelativeLayout.LayoutParams(widthDp, heightDp)
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    lp
                val paramsTitle =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    )
                paramsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL)
                paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    paramsTitle
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }
            if (!menuName.isNullOrBlank()) {
                // firstLetter holds the whole title-cased name; it is title-cased again for
                // display and compared with the home string ignoring case.
                val firstLetter = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude
                    .vFourToolbarAppBarMain
                    .tvMainToolbarTitle
                    .text = ChangeCase.toTitleCase(firstLetter)
                if (firstLetter.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.INVISIBLE
            }
            if (subMenuIcon > 0) {
                // The tag holds the String menu name in this overload.
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon,
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }
            if (searchVisibility) {
                // The V4 default hint is search_products.
                val searchHint: String = if (searchHintString > 0) {
                    resources.getString(searchHintString)
                } else {
                    resources.getString(R.string.search_products)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHint.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false,
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.linkBlue,
                    ),
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    if (mainActivityBinding
                            .appBarMainInclude
                            .toolbarAppBarMain
                            .tvMainToolbarTitle
                            .text
                            .toString()
                            .contains("*")
                    ) {
                        selectMainTemplate()
                    }
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null,
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.textPrimary,
                    ),
                )
            }
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE
            if (!menuName.isNullOrBlank()) {
                val firstLetter = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude
                    .toolbarAppBarMain
                    .tvMainToolbarTitle
                    .text = ChangeCase.toTitleCase(firstLetter)
                if (firstLetter.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude
                    .toolbarAppBarMain
                    .tvMainToolbarTitle
                    .visibility = View.INVISIBLE
            }
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }

                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon,
                )
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }
            if (searchVisibility) {
                // The classic default hint is add_to_your_list.
                val searchHint: String = if (searchHintString > 0) {
                    resources.getString(searchHintString)
                } else {
                    resources.getString(R.string.add_to_your_list)
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHint.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }

    /**
     * toggle user action depending on the working of activity
     */
    override fun screenAccessToggle(accessOff: Boolean) {
        // Delegates to the base class's toggleScreenAccess, which toggleLoader also calls with the
        // loader's visibility.
        toggleScreenAccess(accessOff)
    }

    /***
     * @param action This method is manages the data sync calls  for the app
     */
    override fun dataSyncAction(action: ServiceAction) {
        // Only RESTART is handled here. It blanks six sync stamps in the stored data version and
        // the shoppingListVersion, then clears the app database on the IO scope before
        // MainActivityDataSyncActionClosure1x1 continues on the main thread. The preference writes
        // finish before the database clear starts.
        if (action == ServiceAction.RESTART) {
            val storeDataVersionModel = AppPreferences.getObject(
                "storeDataVersion",
                StoreDataVersionModel::class.java
            )

            // Without a stored model there are no stamps to blank; the list version and database
            // are still cleared.
            if (storeDataVersionModel != null) {
                storeDataVersionModel.storePromotionVersionSync = ""
                storeDataVersionModel.billboardVersionSync = ""
                storeDataVersionModel.adFlyerVersionSync = ""
                storeDataVersionModel.loyaltyRewardsProductsVersionSync = ""
                storeDataVersionModel.couponsVersionSync = ""
                storeDataVersionModel.aisleVersionSync = ""
                AppPreferences.saveObject(
                    storeDataVersionModel,
                    "storeDataVersion"
                )
            }
            AppPreferences.save(
                "shoppingListVersion",
                ""
            )
            coroutineScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main, MainActivityDataSyncActionClosure1x1(this@MainActivity))
            }
        }
    }

    /**
     * @param visible toggle the visibility of main top loader
     * @param loaderMessage the message that need to show with loader
     */
    override fun toggleLoader(visible: Boolean, loaderMessage: String?) {
        // Runs on the UI thread, so background callers may use it. A null message shows no text.
        // Showing makes the bar visible and schedules an automatic hide after LOADER_RUN that also
        // restores screen access; hiding removes it at once. toggleScreenAccess gets the same
        // visible flag.
        runOnUiThread {
            var loaderTitle = ""
            if (loaderMessage != null) {
                loaderTitle = loaderMessage
            }
            mainActivityBinding.appBarMainInclude.progressAppBarMain.setProgressText(loaderTitle)
            if (visible) {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToShow()
                // Each show posts its own timed hide, which clears the text as well as the bar.
                Handler(Looper.getMainLooper()).postDelayed({
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarText.text = ""
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                            View.GONE
                    toggleScreenAccess(false)
                }, ConstantsValues.LOADER_RUN) // 50 Seconds
            } else {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
            }
           toggleScreenAccess(visible)
        }
    }

    /**
     * @param onClickListener define how and what kind of click going to get in the screen for extra operations
     */
    override fun subscribeClick(onClickListener: View.OnClickListener?) {
        // Replaces the single listener. The setToolbar overloads do not clear it, so a screen
        // keeps receiving forwarded clicks until another screen subscribes.
        this.onClickListener = onClickListener
    }

    /**
     * @param requestedPermissions custom permission request entry point for fragments and adaptors
     * @param requestCode unique code has been generator for type of request
     * @param permissionCallback the callback of permission response
     */
    override fun requestWeldevikPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        // The callback is stored, then the base class makes the request; setToolbar clears the
        // stored callback.
        this.permissionCallback = permissionCallback
        super.requestAppPermission(requestedPermissions, requestCode)
    }

    /**
     * set the default and coming from specific user action value for sub menu
     * @param icon the icon which is placed in sub menu
     * @param count the number of items that need to show along with the icon
     */
    override fun setSubMenu(icon: Int, count: Int) {
        // Sets menu2's count badge on the active toolbar from any thread: above 0 shows the count
        // with a shake, otherwise any animation is cancelled and the badge removed from layout.
        // The icon parameter is not read.
        runOnUiThread(Runnable {
            val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this)
            if(whiteLabelConfig.isEnableV4Menu){
                if(count > 0) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text = count.toString()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation = BasicAnimation.shake(applicationContext)
                }else{
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.GONE
                }
            } else {
                if(count > 0) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text = count.toString()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation = BasicAnimation.shake(applicationContext)
                }else{
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.GONE
                }
            }
        })

    }

    /**
     * @param searchChar the text entered in the search field
     * Define how auto suggestion ui working for search
     */
    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        // Debounces typing: each non-empty change removes the pending message 1000 and posts a new
        // one 800 ms later, so the handler from applyListeners only receives it after an 800 ms
        // pause. Typing m, i, l 300 ms apart posts three messages, removes two, and the last
        // arrives 800 ms after the l. An open list sheet collapses while typing; empty text
        // returns early.
        if (searchChar == null || searchChar.isEmpty()) {
            return
        }
        handler.removeMessages(1000)
        handler.sendEmptyMessageDelayed(1000, 800)
        if (bottomShoppingListClicked) {
            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * @param obj Selected item
     * @param view : view that item has been placed
     * @param position:position of the item selected long with the index position
     * To handle the click of side menu and suggestion click
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        // Two kinds of taps arrive here. A side-menu row first replays the main-menu click, which
        // closes the open drawer, then MenuHandler acts on the chosen entry. A suggestion checkbox
        // adds the product to the current list through ShoppingOperations with SEARCH as source;
        // each reply forwards the view to the listener and, in V4 mode, refreshes the list badge
        // 600 ms later.
        if (view.id == R.id.rl_side_menu_item && obj is SideMenuModel) {
            if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu)
            }else {
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
            }
            MenuHandler.menuClicked(obj, view, this, this)
        }
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            // The same obj is used as a GenericProductsModel and as a ProductModel, so a
            // suggestion item must be both.
            val productTypeObj = obj as ProductModel
            val productType = GetProductType.get(productTypeObj)
            ShoppingOperations.addProductWithApi(
                productType,
                obj,
                ProductSource.SEARCH,
                listId(),
                this,
                this,
                shoppingViewModel
            ).observe(this){
                onClickListener?.onClick(view)
                Handler(this@MainActivity.mainLooper).postDelayed({
                    if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                        this@MainActivity.updateCountOnShoppingListBadge(true)
                    }
                }, 600)
            }
        }
    }

    /**
     * @param v : View that has been selected
     * @param actionId : what type of action need be performed,generally it's sear action in our case
     * @param event key event that has been performed
     * this call back is used for finding the action performed on edittext field
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search key opens the search result screen with the typed text: the keyboard
        // hides first, the text is read, then the field is cleared. Any other editor action just
        // clears the search and returns false, so the default handling for that action still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(v!!, applicationContext)
            setFragment(
                SearchResultMainFragment.getInstance(v.text.toString(), null, this.activeFragment, 0),
                FragmentId.SearchResultMainFragment.index.toString()
            )
            dismissSearch()
            return true
        }
        dismissSearch()
        return false
    }

    /***
     * This is trigger the job scheduling call for the data sync
     */
    @SuppressLint("MissingPermission")
    override fun triggerDatSync() {
        // Schedules DataVersionService once with no minimum delay, a 10-second deadline, any
        // network and a linear 500 ms retry backoff. The job id is the millisecond clock cut to an
        // Int; JobScheduler replaces a pending job only when ids match, so calls made in different
        // milliseconds schedule separate jobs.
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(
            JobInfo.Builder(
                System.currentTimeMillis().toInt(),
                ComponentName(this, DataVersionService::class.java)
            ).setRequiresCharging(false)
                .setMinimumLatency(0).setBackoffCriteria(500, JobInfo.BACKOFF_POLICY_LINEAR)
                .setOverrideDeadline(10000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        )
    }

    /**
     * Handles notification taps, from new intents and from the launch intent passed by initViews.
     * An id extra cancels that notification. A pay_load extra is parsed as JSON and, unless the
     * shopping list screen is visible, routed: the three listed coupon loc-keys open the dashboard
     * and then the coupon deep link, anything else goes straight to IntentDataHandler. Any
     * exception, such as a malformed payload, is printed.
     */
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
                // Looked up by the list id's index as tag; while that fragment is visible the
                // payload is not acted on.
                val mainFragment = supportFragmentManager.findFragmentByTag(FragmentId.ShoppingListCoreFragment.index.toString()) as FragmentShoppingList?
                if (mainFragment == null || (!mainFragment.isVisible)) {
                    Logger.e(simpleName, "onNewIntent: $objectData")
                    val lockKey = validLockKey(objectData)
                    if (lockKey != null && (lockKey == "BZIALERT12" || lockKey == "BZIALERT11" || lockKey == "coupondetail")) {
                        setFragment(FragmentId.DashboardFragment)
                        // "couponId".lowercase gives the key "couponid"; a missing key makes get
                        // return null and asString throw, which the outer catch takes.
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


    /**
     * Request code 1 is the camera request made by the scan icons in onClick; other codes are left
     * to the base class.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        if (requestCode == 1) {
            openBarcodeScanner()
        }

    }


    /**
     * Empty-state cards of the shopping list: the barcode card acts like the active toolbar's scan
     * icon and asks for the camera, and the search card focuses the toolbar field, puts the cursor
     * at position 0 and opens the keyboard.
     */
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


    /**
     * Only OK results that carry data are handled; others are ignored here. For BARCODE_SCANNING
     * an addToList result forwards the scan icon to the listener while the shopping list is active
     * and stops there; otherwise a returned product opens its details with checkedByCustomerId
     * cleared. Other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Process data if it's not null
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ConstantsValues.BARCODE_SCANNING -> {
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
                        product.checkedByCustomerId = null
                        ProductOperations.openProductDetails(
                            fragmentManager = supportFragmentManager,
                            product = product,
                            dialogDismissListener = object : DialogDismissListener {
                                override fun dismissedReturnToHome(model: StoreModel, storeType: StoreType, isComeFromCoupon: Boolean) {
                                    super.dismissedReturnToHome(model, storeType, isComeFromCoupon)
                                }

                                // Nested detail requests reuse this same listener, so their
                                // dismissals are handled the same way.
                                override fun openDetails(product: ProductModel, productType: ProductType) {
                                    ProductOperations.openProductDetails(fragmentManager = supportFragmentManager, product = product, dialogDismissListener = this)
                                }

                                override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                    super.openCouponsDetail(couponList)
                                    CouponOperations.openCouponDetailDialog(fragmentManager = supportFragmentManager, coupons = couponList, dialogDismissListener = null)
                                }

                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                    CouponOperations.openCouponDetailDialog(products = couponsList, fragmentManager = supportFragmentManager, dialogDismissListener = null)
                                }

                                // A dismissal that returns a ShoppingItem or ProductModel counts
                                // as a list change and, in V4 mode, refreshes the list badge 400
                                // ms later; null or any other value changes nothing.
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


    /**
     * Refreshes the beacon handler's customer and browse-store info after every beacon log reply,
     * successful or not.
     */
    override fun beaconLogCallback(weldevikResponse: BaseApiResponse, success: Boolean) {
        beaconHandler?.setCustomerInfo(AppPreferences.version.proximityUUID, getBrowseStoreId().toString())

    }


    /**
     * Runs on the UI thread. In the foreground a visible earlier welcome dialog is dismissed and a
     * new one shown; IllegalStateException from showing after the state is saved is caught. A
     * welcome notification is posted in every case. If the payload names a detected store id above
     * 0 that differs from the browse store, the browse store is changed through StoreTask.setStore
     * and the reply goes to handleWelcomeResponse.
     */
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
                    // Example: detected 42 with browse store 17 switches the store; detected 17 or
                    // 0 changes nothing.
                    val detectedId = beaconWelcomeMessage["detectedstoreId"].asLong
                    if (detectedId > 0 && detectedId != getBrowseStoreId()) {
                        //call set browse store API
                        if (!PushExtenderService.appInBackground(applicationContext)) {
                            toggleLoader(true, applicationContext.resources.getString(R.string.updating_browse_store))
                        }
                        val storeModel = StoreModel()
                        storeModel.storeId = detectedId
                        val storeType = StoreType.BROWSE
                        StoreTask.setStore(storeType = storeType, storeModel = storeModel, context = this)?.observable?.observe(this) { response: BaseApiResponse ->
                            beaconWelcomeCallbackObserver(storeType, this, response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty bodies satisfy callbacks of the implemented interfaces that this screen does not use.
     */
    override fun internetStatusChanged(internetOn: Boolean) {}

    override fun animateMenuIcon(recyclerView: RecyclerView, clickedView: View, menuName: String, fragmentId: FragmentId) {}

    override fun <T> searchItemListener(searchList: ArrayList<T>?) {}

    /**
     * Sets the V4 toolbar's favourite icon, then runs the base implementation.
     */
    override fun recipeFavUnFavIconSet(icon: Int) {
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setImageResource(icon)
        super.recipeFavUnFavIconSet(icon)
    }

    /**
     * onStatusChanged is no longer called from Android 10 (API 29); providers being switched on or
     * off are ignored here.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun beforeTextChanged(searchChar: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(searchChar: Editable?) {}

    override fun singleShowCase(targetView: View?, shapeId: Int, dismissText: String, contentText: String) {}

    override fun beaconMediaCallback(response: BaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String) { }

    /**
     * Saves the store's survey, ecommerce, aisle, location, phone and floor-map fields, which
     * checkSurvey and setFragment read later. Only STATUS_OK replies containing a store object are
     * saved. storeHours is asserted non-null, so a store without hours throws after the other
     * fields were already saved.
     */
    private fun storeResultUpdated(jsonResponse: BaseApiResponse) {
        if (jsonResponse.statusCode == ConstantsValues.STATUS_OK) {
            if (jsonResponse.data != null && jsonResponse.data.has("store")) {
                val storeModel =
                    BaseApiResponse.getResponseObject(StoreModel::class.java, jsonResponse.data.getAsJsonObject("store"))
                AppPreferences.save("surveyURL", storeModel?.surveyURL)
                AppPreferences.save("ecommerceURL", storeModel?.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", storeModel?.isStoreAisleAvailable ?: false)
                AppPreferences.save("surveyImageMediaPath", storeModel?.surveyImageMediaPath)
                // With a null store model these become the text "null", since calling toString on
                // a null value gives "null" in Kotlin.
                AppPreferences.save("latitude", storeModel?.latitude.toString())
                AppPreferences.save("longitude", storeModel?.longitude.toString())
                AppPreferences.save("phone", storeModel?.phone)
                AppPreferences.save("storeFloorMap", storeModel?.storeFloorMap)
                CommonUtility.makeDateFormat(storeModel?.storeHours!!)
            }
        }
    }

    /**
     * Forwards each location to the beacon handler when one exists and always stores it on the
     * Configuration instance, which is asserted non-null.
     */
    override fun onLocationChanged(location: Location) {
        beaconHandler?.run {
            setCustomerLocation(location)
        }
        //Setting Location to Configuration
        Configuration.getInstance()!!.location = location
    }

    /**
     * With isUpdate the given count goes to the list badge, then the base implementation runs.
     */
    override fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        if (isUpdate) {
            showShoppingListBadgeForBottomNavigation(totalCount)
        }
        super.updateCountOnShoppingListBadge(totalCount, isUpdate)
    }

    /**
     * With isUpdate the stored count is reset and reloaded asynchronously through
     * getShoppingCount, so the badge changes only when that load finishes.
     */
    override fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        if (isUpdate) {
            shoppingListCount = 0
            getShoppingCount()
        }
        super.updateCountOnShoppingListBadge(isUpdate)
    }

    /**
     * With isUpdate the inbox count is fetched again from the server before the base
     * implementation runs.
     */
    override fun updateCountOnMessageBadge(isUpdate: Boolean) {
        if (isUpdate) {
            getMessageCountAPICall()
        }
        super.updateCountOnMessageBadge(isUpdate)
    }

    /**
     * Expands the list sheet and, when the list fragment is visible, empties its own search field
     * sv_main_search_view_list, which is asserted present.
     */
    override fun resetBottomSheetShoppingList() {
        super.resetBottomSheetShoppingList()
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        val fragmentBottomSheetShoppingList: Fragment? = supportFragmentManager.findFragmentByTag(
                FragmentId.FragmentBottomSheetShoppingList.toString())
        if (fragmentBottomSheetShoppingList != null && fragmentBottomSheetShoppingList.isVisible) {
            fragmentBottomSheetShoppingList.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)!!.setText("")
        }
    }

}
