/*
 * Builds the home dashboard as a vertical stack of card views inside the fragment's
 * homeFragmentScroll layout. loadDashboardView first draws an offline default (cached menu, store
 * card, default billboard), then, when online, requests the dashboard JSON through
 * DashboardViewModel; parseDashboard sorts the cards and loadDashboard maps each objectType to a
 * builder that inflates a binding and returns its root view. Several builders start feed requests
 * on the fragment-scoped DashboardViewModel and fill themselves in when feedDataObserver emits.
 * Choosing a new home store runs a chain of StoresViewModel calls that saves customer and store
 * into AppPreferences and then reloads the dashboard.
 */
package com.weldevik.modules.dashboard

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.DashboardViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.logger.Logger
import com.weldevik.databinding.ChartViewCardLayoutBinding
import com.weldevik.databinding.DashboardMenuGridLayoutBinding
import com.weldevik.databinding.DashboardProductsGridLayoutBinding
import com.weldevik.databinding.FragmentDashboardBinding
import com.weldevik.databinding.HomeStoreCardLayoutBinding
import com.weldevik.databinding.LoyaltyCardLayoutBinding
import com.weldevik.databinding.OfferCardLayoutBinding
import com.weldevik.databinding.StoreMapViewBinding
import com.weldevik.databinding.VFourHomeStoreCardLayoutBinding
import com.weldevik.databinding.WebViewCardLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.StoreHoursStatsModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.settings.store.HomeStoreDetailsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.local.SaveImage
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.DeepLinkHandler
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NoPaddingArrayAdapter
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.StoreType
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject

import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the bindings, host activity, fragment and customer that every card builder needs. The
 * fragment is both the lifecycle owner for the observers and the ViewModelProvider owner, so every
 * ViewModelProvider(fragment, ...) call for the same class returns one shared instance. customer
 * is a var because resultSetStore replaces it with the copy freshly read from AppPreferences after
 * a store change, and the cards built on the following reload read the new store ids from it.
 */
class DashboardRowGenerator(
    private val dashboardBinding: FragmentDashboardBinding,
    internal val context: Context,
    internal val activity: FragmentActivity,
    internal val fragment: Fragment,
    internal val mainActivityInterface: MainActivityInterface,
    internal var customer: CustomerModel,
    internal val fragManager: FragmentManager,
    private val dashboardView: DashboardView
) {

    /**
     * Page index handed to the billboard ViewPager; reset to 0 on each online reload and
     * post-incremented by setRecentActivity.
     */
    private var currentPage: Int = 0
    /**
     * Page of the popular-times chart pager; setChartData moves it to today's position and
     * onPageSelected keeps it in step with user swipes.
     */
    private var currentChartPage: Int = 0
    /**
     * Position of today's weekday within weekDaySort once setChartData has matched it; the spinner
     * labels that position with currentDayValue.
     */
    private var currentDayOfWeekIndex: Int = 0
    /**
     * Log tag used by the WebView error log and the loyalty barcode exception log.
     */
    private val simpleName: String = DashboardRowGenerator::class.java.simpleName

    /**
     * Entry point for switching stores: starts the set-home-store request chain that ends with
     * loadDashboardView being called again.
     */
    fun loadStoreInfo(store: StoreModel, storeType: StoreType) {
        setHomeStore(store, storeType, fragment, mainActivityInterface)
    }
    /**
     * Sunday-first three-letter names; getStoreHours relies on this order and on the size of 7 to
     * walk day ranges that wrap past Saturday using k modulo 7.
     */
    private val weekDays = arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
    /**
     * Labels shown in the popular-times spinner for positions 0 and 1, and for
     * currentDayOfWeekIndex; both are reset on each online load.
     */
    private var currentDayValue = "Today"
    private var currentNextDayValue = "Tomorrow"
    /**
     * Cards from the latest dashboard response, cleared and refilled by parseDashboard before
     * sorting.
     */
    private var cardArrayList = ArrayList<DashboardModel.CardModel>()
    /**
     * Default short day keys; setChartData overwrites this with the dayOfWeek keys of the feed in
     * the order they first appear, and pager and spinner positions are indices into that array.
     */
    private var weekDaySort = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")
    /**
     * Full day names offered in the spinner; setChartData replaces it with only the names matching
     * weekDaySort, so a later response is matched against this narrowed list rather than all seven
     * days.
     */
    private var weekDayFull = mutableListOf("Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday",
        "Sunday")
    /**
     * Controller names allowed in the offline menu, rebuilt from menuStrings at the start of every
     * loadDashboardView call.
     */
    private var dashboardOfflineMenuList: MutableList<String> = ArrayList()
    /**
     * Candidate controller names for the offline menu, compared with InnerCard.controllerName in
     * loadDefaultDashboardMenu; their order here decides the order of the offline menu items.
     */
    private val menuStrings = arrayOf("MyFavVC", "OffersVC", "FlyersVC","RecipeListViewController")

    /**
     * Rebuilds the dashboard: always draws the offline default first and, when
     * CheckInternet.check() reports a connection, also resets the paging state and fires the
     * dashboard request whose response later replaces these default views. It also refreshes the
     * wallet token for customers with a loyalty number.
     */
    fun loadDashboardView() {
        val clientId = Configuration.getInstance()!!.config!!.companyId()
        dashboardOfflineMenuList.clear()
        // Company id 6 gets every controller except RecipeListViewController, so its offline menu
        // can hold three entries; every other company gets all four.
        if (clientId == 6) {
            for (menu in menuStrings) {
                if (menu != "RecipeListViewController") {
                    dashboardOfflineMenuList.add(menu)
                }
            }
        } else {
            for (menu in menuStrings) {
                dashboardOfflineMenuList.add(menu)
            }
        }
        // The paging and label state is reset only together with a fresh request, so an offline
        // reload keeps the positions from the previous load.
        if (CheckInternet.check()) {
            currentPage = 0
            currentChartPage = 0
            currentDayOfWeekIndex = 0
            currentDayValue = "Today"
            currentNextDayValue = "Tomorrow"
            fetchDashboardApiCall()
        }
        // Runs even right after a request was started; the response arrives asynchronously, so
        // these default views stay on screen until parseDashboard swaps them out.
        loadDashboardDefaultView()

        // A successful OK response stores androidLoyaltyObject in DashboardFragment.jwt, which the
        // wallet link in setLoyalty reads. A failed or null response leaves the previous token
        // untouched.
        if (!TextUtils.isEmpty(customer.loyaltyNumber())) {
            LoyaltyTask.postGenerateLoyaltyObjAPICall(fragment.requireActivity())
                .observable.observe(
                    fragment,
                    { response: BaseApiResponse? ->
                        if (response != null) {
                            // Both the success flag and STATUS_OK are required; a successful
                            // response with another status code does not update the token.
                            if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                                DashboardFragment.jwt =
                                    response.data?.get("androidLoyaltyObject")?.asString
                            }
                        }
                    })
        }
    }

    /**
     * Shows the loader, asks DashboardViewModel for the dashboard of the browse store, and
     * attaches the observer that parses the result and later hides the loader.
     */
    private fun fetchDashboardApiCall() {
        mainActivityInterface.toggleLoader(true, null)

        // "version2" is sent only when the white-label config enables the V4 menu; otherwise the
        // parameter is null.
        val v4MenuName = if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) "version2" else null

        val dashboardViewModel = ViewModelProvider(
            fragment, DashboardViewModel.Factory(activity.application)
        ).get(DashboardViewModel::class.java)
        // The browse store id is passed for both store arguments; with no saved customer the safe
        // call followed by toString yields the text "null" rather than throwing.
        dashboardViewModel.getDashboardDataVMProcess(
            Configuration.getInstance()!!.companyName().toString(),
            AppPreferences.getCustomer()?.browseStoreId.toString(),
            AppPreferences.getCustomer()?.browseStoreId.toString(),
            v4MenuName
        )
        observeViewModelGetDashboardData(dashboardViewModel)
    }

    /***
     * DashboardViewModel observer
     */
    private fun observeViewModelGetDashboardData(dashboardViewModel: DashboardViewModel) {
        // Successful responses go to parseDashboard with their data object, and a null data object
        // throws there; failures show the server message. A null response only starts the loader
        // timer.
        dashboardViewModel.observable!!.observe(
            fragment,
            { response: BaseApiResponse? ->
                response?.let {
                    if (it.isSuccessful) {
                        parseDashboard(it.data!!)
                    } else {
                        NotifyUser.notifyError(activity, it.message, null)
                    }
                }
                // The loader is hidden 5000 ms after every emission, whether it succeeded, failed
                // or was null, not as soon as the cards are built.
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityInterface.toggleLoader(false, null)
                },5000)

            })
    }

    /**
     * Converts the dashboard object of the response into a DashboardModel, copies its cards into
     * cardArrayList and renders them.
     */
    private fun parseDashboard(jsonResponse: JsonObject) {
        cardArrayList.clear()
        val model = BaseApiResponse.getResponseObject(
            DashboardModel::class.java, jsonResponse.getAsJsonObject("dashboard")
        )
        for (card in model!!.getCards()) {
            cardArrayList.add(card)
        }
        try {
            // Sorting is skipped for zero or one card; the comparator
            // DashboardRowGeneratorParseDashboardInlinedSortByClosure decides the on-screen order.
            if (cardArrayList.size > 1) {
                cardArrayList.sortWith(DashboardRowGeneratorParseDashboardInlinedSortByClosure())
            }
            // Any exception thrown while sorting or building card views is printed and swallowed,
            // so the scroll view keeps whatever children were added up to that point.
            loadDashboard(cardArrayList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces the container's children with one view per card, in list order. For each card it
     * first appends a blank View and then, when the card should be shown, removes the child at the
     * card's index and inserts the built card there; a card that is not shown keeps its blank
     * placeholder.
     */
    private fun loadDashboard(cardDataList: ArrayList<DashboardModel.CardModel>) {
        val viewGroup = dashboardBinding.homeFragmentScroll
        // An empty card list keeps the offline default views on screen instead of clearing them.
        when {
            cardDataList.size > 0 -> {
                viewGroup.removeAllViews()
            }
        }
        // The insert-at-index scheme expects each earlier card to have left exactly one child, so
        // that position index holds the placeholder just appended.
        for (index in cardDataList.indices) {
            val value = cardDataList[index]
            // Unknown objectType values map to ViewType.EMPTY and reach the else branch, leaving
            // only the blank placeholder; a null objectType throws.
            val viewType: ViewType = getCardType(value.objectType!!)
            viewGroup.addView(View(context))
            // In-store filtering: when the inStoreMode preference is on, a card is built only when
            // the inStoreSwitchStatus preference equals the card's own inStoreMode flag. Example:
            // switch status true and a card whose flag is null, read as false, keeps its
            // placeholder; with the preference off, every recognised card is built.
            val inStoreMode = AppPreferences.getBoolean("inStoreMode")
            val handler = value.inStoreMode ?: false
            // Every branch below repeats this same filter; only the builder called differs.
            when (viewType) {
                // Store cards use only the first inner card; with no inner cards the placeholder
                // is removed and nothing is inserted in its place.
                ViewType.STORE -> {
                    // The V4 store card is used only with the V4 menu enabled, and only that
                    // layout goes through the in-store filter; the classic store card is always
                    // built.
                    if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                        if(inStoreMode){
                            if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                                viewGroup.removeViewAt(index)
                                val storeJsonArray: ArrayList<DashboardModel.InnerCard> = if (value.innerCards == null) ArrayList<DashboardModel.InnerCard>() else value.innerCards!!
                                if (storeJsonArray.size > 0) viewGroup.addView(v4StoreCardView(storeJsonArray[0]), index)
                            }
                        }
                        else{
                            viewGroup.removeViewAt(index)
                            val storeJsonArray: ArrayList<DashboardModel.InnerCard> = if (value.innerCards == null) ArrayList<DashboardModel.InnerCard>() else value.innerCards!!
                            if (storeJsonArray.size > 0) viewGroup.addView(v4StoreCardView(storeJsonArray[0]), index)
                        }
                    } else {
                        viewGroup.removeViewAt(index)
                        val storeJsonArray: ArrayList<DashboardModel.InnerCard> = if (value.innerCards == null) ArrayList<DashboardModel.InnerCard>() else value.innerCards!!
                        if (storeJsonArray.size > 0) viewGroup.addView(setStoreCardView(storeJsonArray[0]), index)
                    }
                }
                ViewType.BILLBOARD -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setBillboard(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setBillboard(value), index)
                    }
                }
                ViewType.BANNER -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setBanner(value, index), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setBanner(value, index), index)
                    }
                }
                ViewType.LOYALTY -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus")==handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setLoyalty(value, index), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setLoyalty(value, index), index)
                    }
                }
                ViewType.COUPON -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setCoupon(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setCoupon(value), index)
                    }
                }
                ViewType.SPECIALS -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setSpecials(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setSpecials(value), index)
                    }
                }
                // Menu cards pass only their inner cards; setMenu caches them in AppPreferences
                // and shows the visible ones.
                ViewType.MENU -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setMenu(value.innerCards), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setMenu(value.innerCards), index)
                    }
                }
                ViewType.POPULARTIME -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setPopularTimes(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setPopularTimes(value), index)
                    }
                }
                // Recent-activity cards reuse the specials builder, which checks the type again
                // and switches to the topProductList feed with the refresh and next controls
                // hidden.
                ViewType.RECENTACTIVITY -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setSpecials(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setSpecials(value), index)
                    }
                }
                // Store map cards take their URL from the storeFloorMap preference saved by the
                // last store lookup, not from the card data.
                ViewType.STOREMAP -> {
                    if(inStoreMode){
                        if(AppPreferences.getBoolean("inStoreSwitchStatus") == handler){
                            viewGroup.removeViewAt(index)
                            viewGroup.addView(setStoreMap(value), index)
                        }
                    }
                    else{
                        viewGroup.removeViewAt(index)
                        viewGroup.addView(setStoreMap(value), index)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Draws the offline dashboard: cached menu at index 0, store card at 1, default billboard at
     * 2. The menu must be inserted first, because ViewGroup.addView with an index larger than the
     * current child count throws.
     */
    private fun loadDashboardDefaultView() {
        val viewGroup = dashboardBinding.homeFragmentScroll
        viewGroup.removeAllViews()
        loadDefaultDashboardMenu(viewGroup)
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            // A null inner card makes the store card fall back to the cached logo file and hide
            // the parts that need live data.
            viewGroup.addView(v4StoreCardView(null), 1)
        } else {
            viewGroup.addView(setStoreCardView(null), 1)
        }
        // A null card gives the billboard its 300 dp default height and the bundled
        // default_billboard image.
        viewGroup.addView(setBillboard(null), 2)
    }

    /**
     * Builds the offline menu from the inner cards cached in AppPreferences, keeping those whose
     * controllerName appears in dashboardOfflineMenuList. Output follows dashboardOfflineMenuList
     * order, and a cached entry repeated under the same name is added each time. Example: cached
     * [OffersVC, RecipeListViewController, MyFavVC] for company 6 gives [MyFavVC, OffersVC]. With
     * no cache the list is empty and setMenu hides the menu frame.
     */
    private fun loadDefaultDashboardMenu(parentView: LinearLayout) {
        val list: ArrayList<DashboardModel.InnerCard>? = AppPreferences.dashboardMenuObject
        val menuList = ArrayList<DashboardModel.InnerCard>()
        for (str in dashboardOfflineMenuList) {
            if (list != null) {
                for (innerCard in list) {
                    if (str == innerCard.controllerName) {
                        menuList.add(innerCard)
                    }
                }
            }
        }
        // setMenu clears the dashboardMenus key and saves the list it receives, which here is this
        // filtered offline subset.
        parentView.addView(setMenu(menuList), 0)
    }

    /**
     * Maps the server's objectType to a ViewType ignoring case; "LoyalytRewards" and "Loyalty"
     * both give LOYALTY, and any other value gives EMPTY.
     */
    private fun getCardType(type: String): ViewType {
        when {
            type.equals("storeInfo", ignoreCase = true) -> {
                return ViewType.STORE
            }
            type.equals(
                "billBoard", ignoreCase = true) -> return ViewType.BILLBOARD
            type.equals(
                "couponList", ignoreCase = true) -> return ViewType.COUPON
            type.equals(
                "productList", ignoreCase = true) -> return ViewType.SPECIALS
            type.equals(
                "banner", ignoreCase = true) -> return ViewType.BANNER
            type.equals(
                "Menu", ignoreCase = true) -> return ViewType.MENU
            type.equals(
                "StoreMap", ignoreCase = true) -> return ViewType.STOREMAP
            type.equals(
                "PopularTime", ignoreCase = true) -> return ViewType.POPULARTIME
            type.equals(
                "shoppedTopProductList",
                ignoreCase = true) -> return ViewType.RECENTACTIVITY
            type.equals("LoyalytRewards", ignoreCase = true) || type.equals(
                "Loyalty", ignoreCase = true) -> return ViewType.LOYALTY
            else -> return ViewType.EMPTY
        }
    }

    /** Set Home Store */
    private fun setHomeStore(
        store: StoreModel,
        storeType: StoreType,
        fragment: Fragment,
        mainActivityInterface: MainActivityInterface
    ) {
        // Starts the home-store update through the fragment-scoped StoresViewModel, sending the
        // store id for both arguments; the observer carries storeType through to resultSetStore.
        val storesViewModel = ViewModelProvider(
            fragment,
            StoresViewModel.Factory(fragment.requireActivity().application)
        ).get(
            StoresViewModel::class.java)
        storesViewModel.setHomeStore(store.storeId, store.storeId)
        observeViewModelSetHomeStore(
            storesViewModel, storeType, fragment, mainActivityInterface
        )
    }

    /***
     * StoresViewModel observer
     */
    private fun observeViewModelSetHomeStore(
        homeStoreVM: StoresViewModel,
        storeType: StoreType,
        fragment: Fragment,
        mainActivityInterface: MainActivityInterface
    ) {
        // On success the returned store object goes to resultSetStore together with the server
        // message, which is shown later as the success notice; on failure the loader is hidden
        // here because the chain stops.
        homeStoreVM.homeStoreSetObserver.observe(
            fragment
        ) { response: BaseApiResponse? ->
            response?.let { that ->
                if (that.isSuccessful) {
                    // A successful response without a store object or without a message throws
                    // here.
                    val store = BaseApiResponse.getResponseObject(
                        StoreModel::class.java, that.data!!.getAsJsonObject("store")
                    )!!
                    resultSetStore(
                        store, storeType, that.message!!, fragment, mainActivityInterface
                    )
                } else {
                    mainActivityInterface.toggleLoader(false, null)
                    NotifyUser.notifyError(activity, response.message, null)
                }
            }
        }
    }

    /***
     * Process response
     */
    private fun resultSetStore(
        store: StoreModel,
        storeType: StoreType,
        message: String,
        fragment: Fragment,
        mainActivityInterface: MainActivityInterface
    ) {
        // Writes the new store into the saved customer: HOME updates the home-store fields and
        // marks the store as both home and browse, while every type updates the browse-store
        // fields and store name. A customer must already be saved, otherwise the !! throws.
        val customer = AppPreferences.getCustomer()
        if (storeType === StoreType.HOME) {
            customer!!.homeStoreAppTitle1 = store.appTitle1
            customer.homeStoreAppTitle2 = store.appTitle2
            customer.homeStoreId = store.storeId
            customer.homeStoreDefaulted = false
            store.isHomeStore = true
            store.isBrowseStore = true
        }
        customer!!.browseStoreAppTitle1 = store.appTitle1
        customer.browseStoreAppTitle2 = store.appTitle2
        customer.browseStoreId = store.storeId
        customer.storeName = store.storeName
        store.distance = store.distance
        store.storeName = store.storeName
        // The saved customer is read back into the customer property so the store cards built on
        // the next reload see the new browse and home ids.
        AppPreferences.save(customer)
        this.customer = AppPreferences.getCustomer()!!
        // Continues the chain by fetching the full details of the new browse store.
        setStoreInfo(message, fragment, mainActivityInterface)
    }

    /**Set Store Info Start*/
    private fun setStoreInfo(
        message: String, fragment: Fragment, mainActivityInterface: MainActivityInterface
    ) {
        // Gets the same fragment-scoped StoresViewModel instance as setHomeStore and reads the
        // browse id from the customer just saved.
        val storesViewModel = ViewModelProvider(
            fragment, StoresViewModel.Factory(fragment.requireActivity().application)
        ).get(
            StoresViewModel::class.java)
        storesViewModel.getStoreByIdVMProcess(
            AppPreferences.getCustomer(fragment.requireActivity())!!.browseStoreId.toString()
        )
        observeViewModelGetStoreBYId(
            storesViewModel, message, fragment, mainActivityInterface
        )
    }

    /***
     * StoresViewModel observer
     */
    private fun observeViewModelGetStoreBYId(
        storeByIdVM: StoresViewModel,
        message: String,
        fragment: Fragment,
        mainActivityInterface: MainActivityInterface
    ) {
        // The loader is hidden on every emission. A success with a store object caches its survey,
        // shop, aisle, location, phone and floor-map values, formats its hours, shows the message
        // from the set-home step and reloads the dashboard; a success without a store key does
        // nothing further.
        storeByIdVM.observable!!.observe(
            fragment
        ) { response: BaseApiResponse? ->
            mainActivityInterface.toggleLoader(false, null)
            response?.let { ouput ->
                if (ouput.isSuccessful) {
                    if (ouput.data!!.has("store")) {
                        val responseModel= BaseApiResponse.getResponseObject(
                            StoreModel::class.java, response.data!!.getAsJsonObject("store")
                        )

                        // Several of these keys are read in this class: phone for the dial action,
                        // storeFloorMap for the map buttons and map card, and ecommerceURL for
                        // dropping the shop online menu item.
                        AppPreferences.save("surveyURL", responseModel!!.surveyURL)
                        AppPreferences.save("ecommerceURL", responseModel.ecommerceUrl)
                        AppPreferences.save("storeAisleAvailable", responseModel.isStoreAisleAvailable)
                        AppPreferences.save("surveyImageMediaPath", responseModel.surveyImageMediaPath)
                        AppPreferences.save("latitude", responseModel.latitude.toString())
                        AppPreferences.save("longitude", responseModel.longitude.toString())
                        AppPreferences.save("phone", responseModel.phone)
                        AppPreferences.save("storeFloorMap", responseModel.storeFloorMap)

                        // A store without hours throws here, before the success notice and the
                        // reload.
                        CommonUtility.makeDateFormat(responseModel.storeHours!!)
                        NotifyUser.notifySuccess(activity, ouput.message, null)
                        /** Loading dashboard with all elements*/
                        loadDashboardView()
                    }
                } else {
                    NotifyUser.notifyError(activity, ouput.message, null)
                }
            }
        }
    }

    /*
     *
     * Get Store Hours by current day.
     * */
    private fun getStoreHours(context: Context): String? {
        // Builds today's opening-hours text from the cached store hours map, whose keys are day
        // names or day ranges. Keys are scanned in map order and the first matching key stops the
        // scan; values already containing the localized open_small word are used as they are,
        // others get the open string and a space in front. Without a map it falls back to the
        // storehours preference, and with neither it returns an empty string.
        val currentDay: String? = DateOperations.getDayOfWeekAsString()
        var openStatus: String? = ""
        if (AppPreferences.getStoreObject() != null) {
            if (AppPreferences.getStoreObject() != null) {
                // Three kinds of key are tried in this order: a range containing a hyphen, a key
                // containing today's name, and a key containing the localized day string.
                keys@ for (key in AppPreferences.getStoreObject()!!.keys.map { it.toString() }) {
                    when {
                        key.contains("-") -> {
                            var firstIndex = 0
                            var lastIndex = 0
                            var isFirstIndexAssigned = false
                            var isLastIndexAssigned = false
                            // Each side of the range is matched against weekDays; the first hit
                            // sets firstIndex and any later hit sets lastIndex. Example: "Mon -
                            // Fri" gives firstIndex 1 and lastIndex 5, so k runs 1..5.
                            val separatedWeekDays: Array<String> = key.split("-").toTypedArray()
                            for (s in separatedWeekDays) {
                                for (value in weekDays.indices) {
                                    if (s.trim { it <= ' ' }.lowercase(Locale.ROOT)
                                            .contains(weekDays[value])
                                    ) {
                                        if (!isFirstIndexAssigned) {
                                            firstIndex = value
                                            isFirstIndexAssigned = true
                                        } else {
                                            lastIndex = value
                                            isLastIndexAssigned = true
                                        }
                                    }
                                }
                            }
                            // Wrapping ranges are unrolled by adding 7 to the end. Example: "Fri -
                            // Mon" gives firstIndex 5 and lastIndex 1, so k runs 5..8 and k % 7
                            // visits fri, sat, sun, mon. If no second day is found, lastIndex
                            // stays 0 and the range ends at 0.
                            for (k in firstIndex..(if (isLastIndexAssigned && lastIndex < firstIndex) lastIndex + weekDays.size else lastIndex)) {
                                // A day matches when its three-letter name contains today's
                                // lowercased day string; a range key that does not cover today
                                // produces nothing, and the scan moves on to the next key.
                                if (weekDays[k % weekDays.size].trim { it <= ' ' }.lowercase(Locale.ROOT)
                                        .contains(currentDay!!.lowercase(Locale.ROOT))
                                ) {
                                    if (AppPreferences.getStoreObject()!![key].toString()
                                            .lowercase(Locale.ROOT)
                                            .contains(context.resources.getString(R.string.open_small))
                                    ) {
                                        openStatus = AppPreferences.getStoreObject()!![key].toString()
                                    } else {
                                        openStatus = context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![key]

                                    }
                                    // Leaves the outer key loop, not just the range loop, once
                                    // today's range has supplied a value.
                                    break@keys
                                }
                            }
                        }
                        // Unlike the other branches, a value that already contains the open word
                        // is returned here in lowercase.
                        key.lowercase(Locale.ROOT)
                            .contains(currentDay!!.lowercase(Locale.ROOT)) -> {
                            openStatus = if (AppPreferences.getStoreObject()!![key].toString()
                                    .lowercase(Locale.ROOT)
                                    .contains(context.resources.getString(R.string.open_small))
                            ) {
                                AppPreferences.getStoreObject()!![key].toString()
                                    .lowercase(Locale.ROOT)
                            } else {
                                context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![key]

                            }
                            break
                        }
                        // Because keys are checked in map order, a key of this kind stops the scan
                        // even when a later key names today.
                        key.lowercase(Locale.ROOT)
                            .contains(context.resources.getString(R.string.day)) -> {
                            openStatus = if (AppPreferences.getStoreObject()!![key].toString()
                                    .lowercase(Locale.ROOT)
                                    .contains(context.resources.getString(R.string.open_small))
                            ) {
                                AppPreferences.getStoreObject()!![key].toString()
                            } else {
                                context.resources.getString(R.string.open) + " " + AppPreferences.getStoreObject()!![key]

                            }
                            break
                        }
                    }
                }
            }
        } else if (AppPreferences.get("storehours") != null) {
            // The saved storehours string is used only when no hours map is cached; an empty
            // string stays empty instead of getting the open prefix.
            openStatus = if (AppPreferences.get("storehours")!!.isNotEmpty()) {
                if (AppPreferences.get("storehours")!!.lowercase(Locale.ROOT)
                        .contains(context.resources.getString(R.string.open_small))
                ) {
                    AppPreferences.get("storehours")
                } else {
                    context.resources.getString(R.string.open) + " " + AppPreferences.get(
                        "storehours")
                }
            } else {
                ""
            }
        }
        return openStatus
    }

    /**
     *
     * Store Detail Card Section
     * */
    private fun setStoreCardView(storeJsonObject: DashboardModel.InnerCard?): View? {

        // Builds the classic store card from the saved customer and cached preferences; with a
        // live inner card it also loads the store logo from the card URL and saves the card title
        // as the customer's store name.
        val storeCardBinding = HomeStoreCardLayoutBinding.inflate(LayoutInflater.from(context))
        AppPreferences.initialize(fragment.requireContext())
        // The ad flyer row always opens the weekly ad flyer fragment through
        // mainActivityInterface.
        storeCardBinding.llViewAdflyer.setOnClickListener {
            mainActivityInterface.setFragment(FragmentId.FragmentWeeklyAdFlyer)
        }
        // The companion flag isStoreDialogTapped blocks opening the store detail dialog while it
        // is true; this code only ever sets it to true.
        storeCardBinding.llStoreInfo.setOnClickListener {
            val dialog: DialogFragment = StoreDetailDialog()
            if (!isStoreDialogTapped) {
                val bundle = Bundle()
                bundle.putString("StoreName", customer.browseStoreName)
                dialog.arguments = bundle
                isStoreDialogTapped = true
                if (!dialog.isVisible) {
                    dialog.show(fragManager, "")
                }
            }
        }
        // The store image dials the store with ACTION_DIAL using the cached phone preference, so
        // nothing happens until a store lookup has saved a non-empty phone.
        storeCardBinding.storeDetailsCardImage.setOnClickListener {
            if (AppPreferences.get("phone") != null) {
                if (AppPreferences.get("phone")!!.isNotEmpty()) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    val phone = AppPreferences.get("phone")
                    callIntent.data = Uri.parse("tel:$phone")
                    activity.startActivity(callIntent)
                }
            }
        }
        // The return-to-home row appears only while the customer browses a store other than the
        // home store. Tapping it with the network on sends a StoreModel carrying only the home
        // store id through setHomeStore as HOME, which ends by reloading the dashboard.
        if (customer.browseStoreId != customer.homeStoreId) {
            storeCardBinding.llReturnToHome.visibility = View.VISIBLE
            storeCardBinding.llReturnToHome.setOnClickListener {
                // The cast requires the host fragment to be a WeldevikFragment; any other fragment
                // throws when the row is tapped.
                val inFragment = fragment as WeldevikFragment
                if (inFragment.networkOn()) {
                    mainActivityInterface.toggleLoader(true, "")
                    val store = StoreModel()
                    store.storeId = customer.homeStoreId
                    setHomeStore(store, StoreType.HOME, fragment, mainActivityInterface)
                }
            }
        } else {
            storeCardBinding.llReturnToHome.visibility = View.GONE
        }

        // Set store name to card view
        if (customer.storeName != null) {
            // The text shown is browseStoreName even though the check is on storeName; a live card
            // title overwrites it further down.
            storeCardBinding.storeDetailsCardName.text = customer.browseStoreName
        }
        // Cached logo file named after the browse store id in the activity cache directory;
        // SaveImage.saveBitmap below is given the same id. It serves as placeholder while online
        // and as the only logo offline.
        val storeLogoImg =
            File(activity.cacheDir.absolutePath + "/" + customer.browseStoreId + ".png")
        storeCardBinding.storeDetailsCardInformation.text = getStoreHours(context)

        /** Check if json object is ready */
        if (storeJsonObject != null) {
            storeCardBinding.storeDetailsCardName.visibility = View.VISIBLE
            storeCardBinding.storeDetailsCardInformation.visibility = View.VISIBLE

            // With a cached logo, Glide caches everything and shows the cached drawable as
            // placeholder; otherwise the automatic disk cache strategy is used.
            var glideRequestOptions1 = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            if (storeLogoImg.exists()) {
                glideRequestOptions1 = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.placeholderOf(Drawable.createFromPath(storeLogoImg.absolutePath)))
            }
            // submit() loads without a view target, so the listener does the display work:
            // onResourceReady sets the bitmap on the image on the UI thread, saves it under the
            // browse store id and returns true to mark the resource handled. onLoadFailed returns
            // false and leaves failure handling to Glide.
            Glide.with(context).load(storeJsonObject.url).apply(glideRequestOptions1)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The cast assumes the logo URL decodes to a BitmapDrawable; a drawable of
                        // any other type throws ClassCastException.
                        val bitmap = (resource as BitmapDrawable).bitmap
                        activity.runOnUiThread {
                            storeCardBinding.storeDetailsCardImage.invalidate()
                            storeCardBinding.storeDetailsCardImage.setImageBitmap(bitmap)
                        }
                        SaveImage.saveBitmap(bitmap, customer.browseStoreId, activity)
                        return true
                    }
                }).submit()

            if (storeJsonObject.title != null) {
                storeCardBinding.storeDetailsCardName.text = storeJsonObject.title
            }
            // The title is written into the saved customer even when it is null, replacing any
            // earlier store name.
            customer.storeName = storeJsonObject.title
            AppPreferences.save(customer)
        } else {

            // Offline card: the name is hidden and only the cached logo is shown over a white
            // placeholder; with no cached file the image is left unset.
            storeCardBinding.storeDetailsCardName.visibility = View.GONE
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.color.white)
            if (storeLogoImg.exists()) Glide.with(context).load(storeLogoImg).apply(requestOptions)
                .into(storeCardBinding.storeDetailsCardImage)
        }

        // A non-empty cached floor-map URL enables and shows the map row; null and empty are
        // treated alike and hide it.
        if (AppPreferences.get("storeFloorMap") != null) {
            if (AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {
                storeCardBinding.homeStoreCardStoreMap.isEnabled = true
                storeCardBinding.homeStoreCardStoreMap.visibility = View.VISIBLE
                storeCardBinding.llStoreMap.visibility = View.VISIBLE
                storeCardBinding.ivStoreImage.visibility = View.VISIBLE
                storeCardBinding.homeStoreCardStoreMap.text =
                    context.getString(R.string.store_map_new)
                try {
                    // The map dialog opens only when the fragment's network check passes and a
                    // live inner card exists, so the offline card's map row does nothing when
                    // tapped.
                    storeCardBinding.llStoreMap.setOnClickListener {
                        if (fragment is WeldevikFragment && fragment.networkOn()) {
                            if (storeJsonObject != null) {
                                val homeStoreDialogFragment = HomeStoreDetailsDialogFragment.getInstance(
                                    storeJsonObject,
                                    DashboardRowGeneratorSetStoreCardViewDialogFragmentClosure6x1(this)
                                )
                                homeStoreDialogFragment.show(fragManager, null)
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            } else {
                storeCardBinding.homeStoreCardStoreMap.isEnabled = false
                storeCardBinding.homeStoreCardStoreMap.text = ""
                storeCardBinding.homeStoreCardStoreMap.visibility = View.INVISIBLE
                storeCardBinding.ivStoreImage.visibility = View.INVISIBLE
                storeCardBinding.llStoreMap.visibility = View.GONE
            }
        } else {
            storeCardBinding.homeStoreCardStoreMap.isEnabled = false
            storeCardBinding.homeStoreCardStoreMap.text = ""
            storeCardBinding.homeStoreCardStoreMap.visibility = View.INVISIBLE
            storeCardBinding.ivStoreImage.visibility = View.INVISIBLE
            storeCardBinding.llStoreMap.visibility = View.GONE
        }
        return storeCardBinding.root
    }
    /**
     *
     * Store Detail Card Section
     * */
    private fun v4StoreCardView(storeJsonObject: DashboardModel.InnerCard?): View? {
        // Builds the V4 store card with the same customer, hours, phone and logo rules as
        // setStoreCardView, but tints its views from color resources and places the map button
        // either beside the store image or on its own, depending on enableStoreCardImage.
        val v4StoreCardBinding = VFourHomeStoreCardLayoutBinding.inflate(LayoutInflater.from(context))
        AppPreferences.initialize(fragment.requireContext())

        // With enableStoreCardImage the store image is shown and the main map view is placed
        // top-start with 4 px margins; without it the secondary map view is used and the main one
        // is centered at the top.
        val enableStoreCardImage = ConfigurationOperations.whiteLabelConfig(activity).enableStoreCardImage
        if (enableStoreCardImage) {
            v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            v4StoreCardBinding.ivStoreCardImage.visibility = View.VISIBLE
            v4StoreCardBinding.llStoreMapView.visibility = View.VISIBLE

            val storeMapSecondaryParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            storeMapSecondaryParam.gravity = Gravity.START or Gravity.TOP
            storeMapSecondaryParam.setMargins(4, 4, 4, 4)
            v4StoreCardBinding.llStoreMapView.layoutParams = storeMapSecondaryParam

        } else {
            v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.VISIBLE
            v4StoreCardBinding.ivStoreCardImage.visibility = View.GONE
            v4StoreCardBinding.llStoreMapView.visibility = View.GONE

            val storeMapSecondaryParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            storeMapSecondaryParam.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

            v4StoreCardBinding.llStoreMapView.layoutParams = storeMapSecondaryParam
        }

        v4StoreCardBinding.tvStoreName.setTextColor(ContextCompat.getColor(context, R.color.storeCardTitleTextColor))
        TextViewCompat.setCompoundDrawableTintList(v4StoreCardBinding.tvStoreName, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primaryColor)))
        v4StoreCardBinding.ivRightSideArrow.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor))
        v4StoreCardBinding.ivStoreMapLocation.setColorFilter(ContextCompat.getColor(context, R.color.primaryColor))
        // Opens StoreDetailDialog through getInstance with a callback object bound to this
        // generator, guarded by the same isStoreDialogTapped flag as the classic card.
        v4StoreCardBinding.rlStoreNameContainer.setOnClickListener { view: View? ->
            if (!isStoreDialogTapped) {
                val dialog: DialogFragment = StoreDetailDialog.getInstance(DashboardRowGeneratorV4StoreCardViewDialogFragmentClosure1x1(this))
                val bundle = Bundle()
                bundle.putString("StoreName", customer.browseStoreName)
                dialog.arguments = bundle
                isStoreDialogTapped = true
                if (!dialog.isVisible) {
                    dialog.show(fragManager, "")
                }
            }
        }
        v4StoreCardBinding.ivStoreCardImage.setOnClickListener { view: View? ->
            if (AppPreferences.get("phone") != null) {
                if (AppPreferences.get("phone")!!.isNotEmpty()) {
                    val callIntent =Intent(Intent.ACTION_DIAL)
                    val phone = AppPreferences.get("phone")
                    callIntent.data = Uri.parse("tel:$phone")
                    activity.startActivity(callIntent)
                }
            }
        }

        /** Set store name to card view */
        if (customer.storeName != null) v4StoreCardBinding.tvStoreName.text = customer.browseStoreName
        // The reference is filled by the background thread started next and read right afterwards;
        // every read uses a null-safe exists() check, so a reference still empty at that moment
        // counts as no cached logo.
        val v4StoreLogoImg = AtomicReference<File?>()
        Thread(DashboardRowGeneratorV4StoreCardViewInlinedRunnableClosure(v4StoreLogoImg, this)).start()
        v4StoreCardBinding.tvStoreHours.text = getStoreHours(context)
        v4StoreCardBinding.llStoreHoursContainer.visibility = View.VISIBLE

        // With a non-empty floor-map URL only one of the two map views is enabled and given the
        // dialog listener, chosen by the same enableStoreCardImage setting.
        if (AppPreferences.get("storeFloorMap") != null) {
            if (AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {
                if(ConfigurationOperations.whiteLabelConfig(activity).enableStoreCardImage){
                    v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.GONE
                    v4StoreCardBinding.llStoreMapView.isEnabled = true
                    v4StoreCardBinding.llStoreMapView.visibility = View.VISIBLE
                    v4StoreCardBinding.tvStoreMapTextView.text = context.getString(R.string.store_map)
                    v4StoreCardStoreMapListener(storeJsonObject, v4StoreCardBinding.llStoreMapView)
                } else {
                    v4StoreCardBinding.llStoreMapView.visibility = View.GONE
                    v4StoreCardBinding.llStoreMapSecondaryView.isEnabled = true
                    v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.VISIBLE
                    v4StoreCardBinding.tvStoreMapTextSecondaryView.text = context.getString(R.string.store_map)
                    v4StoreCardStoreMapListener(storeJsonObject, v4StoreCardBinding.llStoreMapSecondaryView)
                }
            } else {
                v4StoreCardBinding.llStoreMapSecondaryView.isEnabled = false
                v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.GONE
                v4StoreCardBinding.llStoreMapView.isEnabled = false
                v4StoreCardBinding.llStoreMapView.visibility = View.GONE
            }
        } else {
            v4StoreCardBinding.llStoreMapSecondaryView.isEnabled = false
            v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            v4StoreCardBinding.llStoreMapView.isEnabled = false
            v4StoreCardBinding.llStoreMapView.visibility = View.GONE
        }

        /** Check if json object is ready */
        if (storeJsonObject != null) {
            v4StoreCardBinding.rlStoreNameContainer.visibility = View.VISIBLE
            v4StoreCardBinding.tvStoreName.visibility = View.VISIBLE
            v4StoreCardBinding.tvStoreHours.visibility = View.VISIBLE

            var glideRequestOption = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            if (v4StoreLogoImg.get()?.exists() == true) {
                glideRequestOption = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.placeholderOf(Drawable.createFromPath(v4StoreLogoImg.get()?.absolutePath)))
            }
            Glide.with(context)
                .load(storeJsonObject.url)
                .apply(glideRequestOption)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val v4StoreLogoBitmap = (resource as BitmapDrawable).bitmap
                        activity.runOnUiThread {
                            v4StoreCardBinding.ivStoreCardImage.invalidate()
                            v4StoreCardBinding.ivStoreCardImage.setImageBitmap(v4StoreLogoBitmap)
                        }
                        SaveImage.saveBitmap(v4StoreLogoBitmap, customer.browseStoreId, activity)
                        return true
                    }
                }).submit()

            if (storeJsonObject.title != null) {
                v4StoreCardBinding.tvStoreName.text = storeJsonObject.title
            }
            customer.storeName = storeJsonObject.title
            AppPreferences.save(customer)
        } else {
            // Offline V4 card: both map views are hidden again, overriding what the floor-map
            // block above set, while the name row stays visible.
            v4StoreCardBinding.llStoreMapSecondaryView.visibility = View.GONE
            v4StoreCardBinding.llStoreMapView.visibility = View.GONE
            v4StoreCardBinding.rlStoreNameContainer.visibility = View.VISIBLE
            v4StoreCardBinding.tvStoreName.visibility = View.VISIBLE

            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.color.white)
            if (v4StoreLogoImg.get()?.exists() == true) Glide.with(context).load(v4StoreLogoImg.get())
                .apply(requestOptions)
                .into(v4StoreCardBinding.ivStoreCardImage)
        }

        return v4StoreCardBinding.root
    }
    /**
     *Store Detail dialog Fragment
     */
    private fun v4StoreCardStoreMapListener(storeJsonObject: DashboardModel.InnerCard?, storeMapView: View) {
        try {
            storeMapView.setOnClickListener {
                if (fragment is WeldevikFragment && fragment.networkOn()) {
                    if (storeJsonObject != null) {
                        val homeStoreDialogFragment = HomeStoreDetailsDialogFragment.getInstance(
                            storeJsonObject,
                            DashboardRowGeneratorV4StoreCardStoreMapListenerDialogFragmentClosure1x1(this)
                        )
                        homeStoreDialogFragment.show(fragManager, null)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /*
     * /*
     * Offer Section
     * */ */
    private fun setBanner(cardData: DashboardModel.CardModel?, position: Int): View? {
        // Builds a banner from the first inner card: image, click target and optional points tile.
        // Height is the card height in dp, 180 by default, converted with the screen density and
        // rounded. Example: density 2.0 and no height gives 180 × 2 + 0.5 = 360.5, so 360 px.
        val offerCardBinding = OfferCardLayoutBinding.inflate(LayoutInflater.from(context))

        // Any failure inside, such as a null card or an empty inner card list, is printed and the
        // partly set-up card is still returned.
        try {
            val scale = activity.resources.displayMetrics.density
            val pixels = ((cardData?.height ?: 180f) * scale + 0.5f).toInt()
            val mainContainer = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pixels)
            // These margins are raw pixels, not dp.
            mainContainer.setMargins(16, 8, 16, 16)
            offerCardBinding.offerCardSubMain.minimumHeight = pixels
            offerCardBinding.offerCardSubMain.layoutParams = mainContainer

            Glide.with(context)
                .load(cardData!!.innerCards!![0].url)
                .fitCenter()
                .into(offerCardBinding.offerCardImage)

            // Action URLs containing birdziapp are handed to DeepLinkHandler as an ADFLYER source;
            // other non-blank URLs open in WebViewLoaderActivity through the url extra; null or
            // blank URLs do nothing.
            offerCardBinding.offerCardImage.setOnClickListener {
                val bannerActionURL = cardData.innerCards!![0].action_url
                if (bannerActionURL != null) {
                    if (bannerActionURL.isNotBlank()) {
                        if (bannerActionURL.contains("birdziapp")) {
                            DeepLinkHandler.performAction(
                                ProductSource.ADFLYER,
                                bannerActionURL,
                                activity as AppCompatActivity,
                                mainActivityInterface,
                                null
                            )
                        } else {
                            val intent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
                            intent.putExtra("url", bannerActionURL)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            // The points tile shows balancePoints converted to an integer and shifted 10 px down;
            // without points it is hidden.
            if (cardData.innerCards?.get(0)?.balancePoints != null) {
                offerCardBinding.tvMasterchefPoints.text = (cardData.innerCards?.get(0)?.balancePoints)?.toInt().toString()
                offerCardBinding.tvMasterchefPoints.y = offerCardBinding.tvMasterchefPoints.y + 10
                offerCardBinding.llMasterChefTile.visibility = View.VISIBLE
            } else {
                offerCardBinding.llMasterChefTile.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return offerCardBinding.root
    }

    /*
     * /*
     * Billboard Section
     * */
     */

    private fun setBillboard(cardData: DashboardModel.CardModel?): View? {
        // Builds the billboard pager. Height is the card height plus 40 dp, 300 by default: at
        // density 2.0, (300 + 40) × 2 + 0.5 = 680.5 gives 680 px. With inner cards a
        // BillboardAdapter pager opens at currentPage with a tab indicator; with none, the bundled
        // default billboard image is shown instead.
        val billboardBinding = WebViewCardLayoutBinding.inflate(LayoutInflater.from(context))

        val scale = activity.resources.displayMetrics.density
        val pixels = (((cardData?.height ?: 300f) + 40) * scale + 0.5f).toInt()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, pixels)
        params.setMargins(16, 8, 16, 16)
        billboardBinding.billboardMainContainer.minimumHeight = pixels
        billboardBinding.billboardMainContainer.layoutParams = params
        val billboardList: ArrayList<DashboardModel.InnerCard> = cardData?.innerCards ?: ArrayList()
        if (billboardList.isNotEmpty()) {
            billboardBinding.webViewCardContentLayout.visibility = View.VISIBLE
            billboardBinding.defaultBillboard.visibility = View.GONE
            billboardBinding.webViewCardViewPager.visibility = View.VISIBLE
            billboardBinding.webViewCardViewPager.adapter = BillboardAdapter(activity as AppCompatActivity, mainActivityInterface, billboardList)
            billboardBinding.webViewCardViewPager.setCurrentItem(currentPage, true)
            billboardBinding.webViewCardTabLayout.setupWithViewPager(billboardBinding.webViewCardViewPager, true)
        } else {
            billboardBinding.webViewCardContentLayout.visibility = View.GONE
            billboardBinding.defaultBillboard.visibility = View.VISIBLE
            billboardBinding.defaultBillboard.setImageResource(R.drawable.default_billboard)
        }
        return billboardBinding.root
    }
    /*
     * /*
     * Popular Times Section
     * */
     */
    private fun setPopularTimes(cardData: DashboardModel.CardModel?): View? {
        // Builds the popular-times card: height is the card height plus 35 dp with 300 by default,
        // so density 3.0 gives (300 + 35) × 3 + 0.5 = 1005.5, or 1005 px.
        val chartViewCardLayoutBinding = ChartViewCardLayoutBinding.inflate(LayoutInflater.from(context))

        val scale = activity.resources.displayMetrics.density
        val pixels = (((cardData?.height ?: 300f) + 35) * scale + 0.5f).toInt()
        val mainContainer = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, pixels)
        chartViewCardLayoutBinding.mcvPopularCard.layoutParams = mainContainer
        chartViewCardLayoutBinding.mcvPopularCard.minimumHeight = pixels
        // The day selector stays hidden until setChartData has day groups to show.
        chartViewCardLayoutBinding.llPopularTimes.visibility = View.GONE

        val dashboardViewModel = ViewModelProvider(
            fragment,
            DashboardViewModel.Factory(
                activity.application)).get(
            DashboardViewModel::class.java)
        // A null card or null apiURL throws here. The answer arrives through the shared view
        // model's feedDataObserver, which setChartData observes.
        dashboardViewModel.getDashboardFeedsDataVMProcess(cardData?.apiURL!!, customer.browseStoreId)
        setChartData(chartViewCardLayoutBinding, dashboardViewModel, fragment, activity)
        chartViewCardLayoutBinding.chartViewCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            // A swipe selects the same position in the spinner, and a spinner choice sets the
            // pager page, keeping both on the same day.
            override fun onPageSelected(i: Int) {
                currentChartPage = i
                chartViewCardLayoutBinding.spPopularTime.setSelection(currentChartPage)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        chartViewCardLayoutBinding.spPopularTime.onItemSelectedListener =
            object: AdapterView.OnItemSelectedListener {
                // Relabels the closed spinner's visible text at 14 sp: position 0 reads
                // currentDayValue, position 1 currentNextDayValue, and today's position,
                // currentDayOfWeekIndex, also reads currentDayValue; other positions keep their
                // day names.
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    (p0!!.getChildAt(0) as TextView).textSize = 14f
                    when {
                        pos == 0 -> {
                            (p0.getChildAt(0) as TextView).text = currentDayValue
                        }
                        pos == 1 -> {
                            (p0.getChildAt(0) as TextView).text = currentNextDayValue
                        }
                        pos == currentDayOfWeekIndex -> {
                            (p0.getChildAt(0) as TextView).text = currentDayValue
                        }
                    }
                    chartViewCardLayoutBinding.chartViewCardViewPager.currentItem = pos
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        return chartViewCardLayoutBinding.root
    }

    private fun setChartData(
        chartViewCardLayoutBinding: ChartViewCardLayoutBinding,
        dashboardViewModel: DashboardViewModel,
        fragment: Fragment,
        activity: Activity
    ) {
        // Fills the chart whenever the feed answers. The storeHoursStats array is grouped by
        // dayOfWeek, keeping the order in which days first appear; each group becomes one
        // BarChartAdapter page and one spinner entry. A null response or an empty grouping hides
        // the chart container.
        dashboardViewModel.feedDataObserver.observe(fragment) { response: BaseApiResponse? ->
            if (response != null) {
                val responseList = response.getResponseArray( "storeHoursStats", StoreHoursStatsModel::class.java)
                val list = ArrayList<StoreHoursStatsModel>()
                // Today's short day name in the default locale, compared ignoring case with the
                // feed's day keys, for example "Tue" against "TUE".
                val currentDayName = Calendar.getInstance().getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.getDefault())
                if (responseList != null) {
                    list.addAll(responseList)
                }

                val groupedMap = list.groupBy(StoreHoursStatsModel::dayOfWeek)
                if (groupedMap.isNotEmpty()) {
                    // Each feed key picks the first full name containing it, ignoring case, so
                    // "TUE" gives "Tuesday"; a key with no matching full name adds no spinner
                    // entry.
                    weekDaySort = groupedMap.keys.map { it.toString() }.toTypedArray()
                    val tempList = ArrayList<String>()
                    for (value in weekDaySort) {
                        loop@ for (tempDay in weekDayFull) {
                            if (tempDay.contains(value, ignoreCase = true)) {
                                tempList.add(tempDay)
                                break@loop
                            }
                        }
                    }
                    weekDayFull = tempList
                    // NoPaddingArrayAdapter uses popular_times_spinner for both the closed view
                    // and the drop-down rows.
                    val arrayAdapter = NoPaddingArrayAdapter(
                        activity,
                        R.layout.popular_times_spinner,
                        weekDayFull)
                    arrayAdapter.setDropDownViewResource(R.layout.popular_times_spinner)
                    chartViewCardLayoutBinding.spPopularTime.adapter = arrayAdapter
                    chartViewCardLayoutBinding.llPopularTimes.visibility = View.VISIBLE
                }

                // When several keys match today the last one wins; when none does,
                // currentChartPage and currentDayOfWeekIndex keep their previous values.
                for (value in weekDaySort.indices) {
                    if (weekDaySort[value].equals(currentDayName, ignoreCase = true)) {
                        currentChartPage = value
                        currentDayOfWeekIndex = value
                    }
                }
                if (groupedMap.isNotEmpty()) {
                    chartViewCardLayoutBinding.llMainChartContainer.visibility = View.VISIBLE
                    chartViewCardLayoutBinding.chartViewCardViewPager.visibility = View.VISIBLE
                    chartViewCardLayoutBinding.chartViewCardViewPager.adapter =
                        BarChartAdapter(
                            activity as AppCompatActivity,
                            groupedMap
                        )
                    // The pager opens on today's page when today appears in the feed, otherwise on
                    // the page kept from before.
                    chartViewCardLayoutBinding.chartViewCardViewPager.setCurrentItem(
                        currentChartPage,
                        true)
                    chartViewCardLayoutBinding.chartViewCardTabLayout.setupWithViewPager(
                        chartViewCardLayoutBinding.chartViewCardViewPager,
                        true)
                } else {
                    chartViewCardLayoutBinding.llMainChartContainer.visibility = View.GONE
                }
            } else {
                chartViewCardLayoutBinding.llMainChartContainer.visibility = View.GONE
            }
        }
    }

    /*
     * /*
     * Store Map Section
     * */
     */

    private fun setStoreMap(cardData: DashboardModel.CardModel?): View? {
        // Shows the store map card only when a non-empty floor-map URL is cached from the last
        // store lookup; otherwise its header is hidden and the WebView is never loaded.
        val storeMapViewBinding = StoreMapViewBinding.inflate(LayoutInflater.from(context))

        if (AppPreferences.get("storeFloorMap") != null) {
            if (AppPreferences.get("storeFloorMap")!!.isNotEmpty()) {
                storeMapViewBinding.llStoreMapHeadContainer.visibility = View.VISIBLE
                val mapUrl: String? = AppPreferences.get("storeFloorMap")

                if (mapUrl != null) {
                    loadStoreMap(storeMapViewBinding, mapUrl)
                }

            } else {
                storeMapViewBinding.llStoreMapHeadContainer.visibility = View.GONE
            }
        } else {
            storeMapViewBinding.llStoreMapHeadContainer.visibility = View.GONE
        }
        return storeMapViewBinding.root
    }

    private fun loadStoreMap(storeMapViewBinding: StoreMapViewBinding, url: String) {
        // Collapses doubled slashes that are not part of a scheme: the lookbehind skips the pair
        // after http: or https:, so a path part such as a//b becomes a/b while the scheme
        // separator stays.
        val mapUrl = url.replace("(?<!https?:)//".toRegex(), "/")
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.blockNetworkImage = false
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.loadsImagesAutomatically = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setGeolocationEnabled(false)
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setNeedInitialFocus(false)
        // JavaScript and DOM storage are enabled for the map page, together with a wide viewport,
        // overview mode and pinch zoom without on-screen zoom buttons.
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.javaScriptEnabled = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.domStorageEnabled = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.loadWithOverviewMode = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.useWideViewPort = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.builtInZoomControls = true
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.displayZoomControls = false
        storeMapViewBinding.webViewContainer.webViewLayoutView.settings.setSupportZoom(true)
        // Initial scale is 300 percent multiplied by the view's scaleY, which is 1 unless the view
        // has been scaled, giving 300.
        storeMapViewBinding.webViewContainer.webViewLayoutView.setInitialScale((300 * storeMapViewBinding.webViewContainer.webViewLayoutView.scaleY).toInt())
        storeMapViewBinding.webViewContainer.webViewLayoutView.webViewClient = object : WebViewClient() {
            // On any resource error the code and description are logged on API 23 and up, and the
            // WebView is replaced by a small inline page reading Store Map Unavailable, with a
            // minimum font size of 33.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.e(simpleName, rerr.errorCode.toString() +" => " + rerr.description)
                }
                super.onReceivedError(view, req, rerr)
                storeMapViewBinding.webViewContainer.webViewLayoutView.loadData("<html><body><b></br></br></br<p style=\"font-size:20px\">&nbsp;&nbsp;&nbsp;" + "Store Map Unavailable" + "</p></b></body></html>",
                    "text/html",
                    "UTF-8"
                )
                storeMapViewBinding.webViewContainer.webViewLayoutView.settings.minimumFontSize = 33
            }
        }
        storeMapViewBinding.webViewContainer.webViewLayoutView.loadUrl(mapUrl)
    }

    /**
     * Builds a pie-chart pager from the given inner cards; currentPage is passed to the pager and
     * then incremented, so the next pager built this way opens one page further.
     */
    private fun setRecentActivity(innerCards: ArrayList<DashboardModel.InnerCard>): View? {
        val chartViewCardLayoutBinding = ChartViewCardLayoutBinding.inflate(LayoutInflater.from(context))

        chartViewCardLayoutBinding.chartViewCardContentLayout.visibility = View.VISIBLE
        chartViewCardLayoutBinding.chartViewCardViewPager.visibility = View.VISIBLE
        chartViewCardLayoutBinding.chartViewCardViewPager.adapter = PieChartAdapter(activity as AppCompatActivity, mainActivityInterface, innerCards)
        chartViewCardLayoutBinding.chartViewCardViewPager.setCurrentItem(currentPage++, true)
        chartViewCardLayoutBinding.chartViewCardTabLayout.setupWithViewPager(chartViewCardLayoutBinding.chartViewCardViewPager, true)
        return chartViewCardLayoutBinding.root
    }

    /**
     *
     * Coupon Section
     * */
    private fun setCoupon(cardData: DashboardModel.CardModel?): View? {
        // Builds the coupon row: title from the card, V4 link colors when enabled, a next link
        // that hands the card's ViewType to dashboardView, and a refresh icon that spins while a
        // fresh request runs. A null card throws at the title.
        val couponViewBinding =
            DashboardProductsGridLayoutBinding.inflate(LayoutInflater.from(context))

        couponViewBinding.frameMainFeeds.visibility = View.GONE
        couponViewBinding.dashboardProductsGridCoreTitle.text = cardData!!.title
        couponViewBinding.dashboardProductsGridCoreTitle.isAllCaps = true
        couponViewBinding.dashboardProductsGridCoreIcon.setImageResource(R.drawable.ic_dorothy_offers_logo)
        couponViewBinding.dashboardProductsGridCoreIcon.visibility = View.GONE

        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            couponViewBinding.dashboardProductsGridCoreNext.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
            TextViewCompat.setCompoundDrawableTintList(couponViewBinding.dashboardProductsGridCoreNext, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.action_link_color)))
            couponViewBinding.dashboardProductsRefreshIcon.setColorFilter(ContextCompat.getColor(context, R.color.action_link_color))
        }
        couponViewBinding.dashboardProductsGridCoreNext.setOnClickListener { view: View? -> dashboardView.onLinkClicked(view, getCardType(cardData.objectType!!)) }
        couponViewBinding.dashboardProductsGridProgressBar.smoothToHide()
        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again while the card is set up.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val animation = AnimationSet(true)
        animation.interpolator = DecelerateInterpolator()
        animation.fillAfter = true
        animation.isFillEnabled = true
        // One full counter-clockwise turn about the icon's center every 1500 ms, repeating until
        // populateCoupons clears the animation.
        val animRotate = RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animRotate.duration = 1500
        animRotate.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.INFINITE
        animRotate.fillAfter = true
        animation.addAnimation(animRotate)
        // Refresh repeats the initial request and registers another observer on the same view
        // model; a missing apiURL is sent as an empty string.
        couponViewBinding.dashboardProductsRefreshIcon.setOnClickListener {
            couponViewBinding.dashboardProductsRefreshIcon.startAnimation(animation)
            couponViewBinding.dashboardProductsGridProgressBar.smoothToShow()
            couponViewBinding.dashboardProductsGridProgressBar.visibility = View.VISIBLE
            val couponsViewModel = ViewModelProvider(
                fragment,
                DashboardViewModel.Factory(activity.application)).get(
                DashboardViewModel::class.java)
            couponsViewModel.getDashboardFeedsDataVMProcess(
                cardData.apiURL ?: "", customer.browseStoreId)
            populateCoupons(couponViewBinding, couponsViewModel)
        }
        // ViewModelProvider returns the same fragment-scoped DashboardViewModel that the other
        // feed cards use, so this card's observer also receives their responses and reads only the
        // couponList array from each.
        val couponsViewModel = ViewModelProvider(
            fragment,
            DashboardViewModel.Factory(
                activity.application)).get(
            DashboardViewModel::class.java)

        couponsViewModel.getDashboardFeedsDataVMProcess(
            cardData.apiURL ?: "",
            customer.browseStoreId
        )
        populateCoupons(couponViewBinding, couponsViewModel)
        return couponViewBinding.root
    }

    /**
     * Shows coupons from the couponList array in a horizontal list when there are any; with none,
     * or a null response, the feed frame is hidden. Every outcome hides the progress bar and stops
     * the refresh spin.
     */
    private fun populateCoupons(
        couponViewBinding: DashboardProductsGridLayoutBinding,
        dashboardViewModel: DashboardViewModel
    ) {
        dashboardViewModel.feedDataObserver.observe(fragment) { response: BaseApiResponse? ->
            if (response != null) {
                val responseList = response.getResponseArray( "couponList", DashboardModel.Feed::class.java)
                when {
                    responseList.size > 0 -> {
                        val couponAdapter = DashboardCouponsAdapter(
                            activity,
                            responseList,
                            DashboardRowGeneratorPopulateCouponsCouponsAdapterClosure1x1(this))
                        couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(
                            activity.applicationContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // Item offsets come from the zero_dp dimension.
                        val decoration = ItemOffsetDecoration(
                            activity.applicationContext,
                            R.dimen.zero_dp)
                        couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(decoration)
                        couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = couponAdapter
                        couponViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0
                        couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
                        couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                        couponViewBinding.frameMainFeeds.visibility = View.VISIBLE
                    }
                    else -> {
                        couponViewBinding.frameMainFeeds.visibility = View.GONE
                        couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                        couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
                    }
                }

            } else {
                couponViewBinding.frameMainFeeds.visibility = View.GONE
                couponViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                couponViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            }
        }
    }

    /**
     *
     * Specials Section
     * */
    private fun setSpecials(cardData: DashboardModel.CardModel?): View? {
        // Builds the specials row with the same header, link colors and refresh animation as the
        // coupon row; a null card or apiURL throws. Recent-activity cards also come here: the type
        // check below hides next, progress and refresh and reads topProductList instead of
        // productList.
        val specialsViewBinding =
            DashboardProductsGridLayoutBinding.inflate(LayoutInflater.from(context))

        specialsViewBinding.frameMainFeeds.visibility = View.GONE
        specialsViewBinding.dashboardProductsGridCoreTitle.text = cardData!!.title
        specialsViewBinding.dashboardProductsGridCoreTitle.isAllCaps = true
        specialsViewBinding.dashboardProductsGridCoreIcon.setImageResource(R.drawable.ic_dorothy_offers_logo)
        specialsViewBinding.dashboardProductsGridCoreIcon.visibility = View.GONE

        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            specialsViewBinding.dashboardProductsGridCoreNext.setTextColor(ContextCompat.getColor(context, R.color.action_link_color))
            TextViewCompat.setCompoundDrawableTintList(specialsViewBinding.dashboardProductsGridCoreNext, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.action_link_color)))
            specialsViewBinding.dashboardProductsRefreshIcon.setColorFilter(ContextCompat.getColor(context, R.color.action_link_color))
        }
        specialsViewBinding.dashboardProductsGridCoreNext.setOnClickListener { view: View? -> dashboardView.onLinkClicked(view, getCardType(cardData.objectType!!)) }
        specialsViewBinding.dashboardProductsGridProgressBar.smoothToHide()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val animation = AnimationSet(true)
        animation.interpolator = DecelerateInterpolator()
        animation.fillAfter = true
        animation.isFillEnabled = true
        val animRotate = RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animRotate.duration = 1500
        animRotate.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.INFINITE
        animRotate.fillAfter = true
        animation.addAnimation(animRotate)
        specialsViewBinding.dashboardProductsRefreshIcon.setOnClickListener {
            specialsViewBinding.dashboardProductsRefreshIcon.startAnimation(animation)
            specialsViewBinding.dashboardProductsGridProgressBar.smoothToShow()
            specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.VISIBLE
            val couponsViewModel = ViewModelProvider(
                fragment,
                DashboardViewModel.Factory(activity.application)).get(
                DashboardViewModel::class.java)
            couponsViewModel.getDashboardFeedsDataVMProcess(
                cardData.apiURL!!,
                customer.browseStoreId
            )
            setSpecialsDataOnRecyclerView(specialsViewBinding, couponsViewModel, fragment, activity)
        }
        val couponsViewModel = ViewModelProvider(
            fragment,
            DashboardViewModel.Factory(
                activity.application)).get(
            DashboardViewModel::class.java)
        couponsViewModel.getDashboardFeedsDataVMProcess(
            cardData.apiURL!!,
            customer.browseStoreId
        )
        // RECENTACTIVITY comes from the shoppedTopProductList objectType through getCardType.
        if (ViewType.RECENTACTIVITY == getCardType(cardData.objectType!!)) {
            specialsViewBinding.dashboardProductsGridCoreNext.visibility = View.GONE
            specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
            specialsViewBinding.dashboardProductsRefreshIcon.visibility = View.GONE
            specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            setTopProductsOnRecyclerView(
                specialsViewBinding, couponsViewModel, fragment, activity)
        } else {
            setSpecialsDataOnRecyclerView(
                specialsViewBinding, couponsViewModel, fragment, activity)
        }
        return specialsViewBinding.root
    }

    /**
     * Shows products from the productList array in a horizontal DashboardProductAdapter list; an
     * empty list or null response hides the frame, and every outcome stops the spin and hides the
     * progress bar.
     */
    private fun setSpecialsDataOnRecyclerView(
        specialsViewBinding: DashboardProductsGridLayoutBinding,
        dashboardViewModel: DashboardViewModel,
        fragment: Fragment,
        activity: Activity
    ) {
        dashboardViewModel.feedDataObserver.observe(fragment) { response: BaseApiResponse? ->
            if (response != null) {
                val responseList = response.getResponseArray( "productList", DashboardModel.Feed::class.java)
                when {
                    responseList.size > 0 -> {
                        val specialsAdapter = DashboardProductAdapter(
                            activity, responseList, DashboardRowGeneratorSetSpecialsDataOnRecyclerViewSpecialAdapterClosure1x1(fragment, this, activity))
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(
                            activity.applicationContext,
                            LinearLayoutManager.HORIZONTAL,
                            false)
                        val decoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(decoration)
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = specialsAdapter
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0
                        specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
                        specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                        specialsViewBinding.frameMainFeeds.visibility = View.VISIBLE
                    }
                    else -> {
                        specialsViewBinding.frameMainFeeds.visibility = View.GONE
                        specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                        specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
                    }
                }
            } else {
                specialsViewBinding.frameMainFeeds.visibility = View.GONE
                specialsViewBinding.dashboardProductsGridProgressBar.visibility = View.GONE
                specialsViewBinding.dashboardProductsRefreshIcon.clearAnimation()
            }
        }
    }

    /**
     * Same as the specials list but reads topProductList and leaves the progress bar and refresh
     * icon alone, since setSpecials has already hidden them for this card type.
     */
    private fun setTopProductsOnRecyclerView(
        specialsViewBinding: DashboardProductsGridLayoutBinding,
        dashboardViewModel: DashboardViewModel,
        fragment: Fragment,
        activity: Activity
    ) {
        dashboardViewModel.feedDataObserver.observe(fragment) { response: BaseApiResponse? ->
            if (response != null) {
                val responseList = response.getResponseArray( "topProductList", DashboardModel.Feed::class.java)
                when {
                    responseList.size > 0 -> {
                        val specialsAdapter = DashboardProductAdapter(
                            activity, responseList, DashboardRowGeneratorSetTopProductsOnRecyclerViewSpecialAdapterClosure1x1(fragment, this, activity))
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(
                            activity.applicationContext,
                            LinearLayoutManager.HORIZONTAL,
                            false)
                        val decoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(decoration)
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = specialsAdapter
                        specialsViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0
                        specialsViewBinding.frameMainFeeds.visibility = View.VISIBLE
                    }
                    else -> {
                        specialsViewBinding.frameMainFeeds.visibility = View.GONE
                    }
                }
            } else {
                specialsViewBinding.frameMainFeeds.visibility = View.GONE
            }
        }
    }

    /**
     *
     * Loyalty rewards section
     * */
    private fun setLoyalty(cardData: DashboardModel.CardModel?, position: Int): View? {
        // Builds the loyalty card. Card height is the card height plus 60 dp and the barcode
        // height is half the card height in pixels plus 20. Example at density 2.0 with no height:
        // card (60 + 300) × 2 + 0.5 = 720.5 gives 720 px, barcode (300 × 2 + 0.5) / 2 + 20 =
        // 320.25 gives 320 px.
        val customerLoyaltySectionModel = LoyaltyCardLayoutBinding.inflate(LayoutInflater.from(context))

        val scale = activity.resources.displayMetrics.density
        var pixels = ((60 + (cardData?.height ?: 300f)) * scale + 0.5f).toInt()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels)
        customerLoyaltySectionModel.loyaltyCardMain.minimumHeight = pixels
        customerLoyaltySectionModel.loyaltyCardMain.layoutParams = params
        pixels = (((cardData?.height ?: 300f) * scale + 0.5f) / 2 + 20).toInt()
        val barcodeParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, pixels)
        customerLoyaltySectionModel.loyaltyCardBarcodeImage.minimumHeight = pixels
        customerLoyaltySectionModel.loyaltyCardBarcodeImage.layoutParams = barcodeParams
        var bitmapResult: Bitmap? = null
        val companyId = Configuration.getInstance()!!.config!!.companyId()
        // The rewards banner always loads with a 250 ms crossfade, even when the rules below end
        // up hiding it.
        Glide.with(activity.applicationContext).load(ConfigurationOperations.whiteLabelConfig(context).rewards_banner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(customerLoyaltySectionModel.loyaltyCardBanner)
        // With the V4 menu, guests see the banner and signed-in customers see the card title
        // instead, hidden when the title is null or empty; without the V4 menu the banner is shown
        // and the title hidden.
        if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
            if (customer.isGuestUser) {
                customerLoyaltySectionModel.tvLoyaltyTitle.visibility = View.GONE
                customerLoyaltySectionModel.loyaltyCardBanner.visibility = View.VISIBLE
            } else {
                customerLoyaltySectionModel.loyaltyCardBanner.visibility = View.GONE
                val title = cardData?.title ?: ""
                if (title.isNotEmpty()) {
                    customerLoyaltySectionModel.tvLoyaltyTitle.text = title
                    customerLoyaltySectionModel.tvLoyaltyTitle.visibility = View.VISIBLE
                } else {
                    customerLoyaltySectionModel.tvLoyaltyTitle.visibility = View.GONE
                }
            }
        } else {
            customerLoyaltySectionModel.tvLoyaltyTitle.visibility = View.GONE
            customerLoyaltySectionModel.loyaltyCardBanner.visibility = View.VISIBLE
        }
        val display =
            activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Barcode width is the screen width minus the horizontal activity margin on both sides;
        // the barcode is generated 250 px high.
        val width = size.x - (activity.resources.getDimension(R.dimen.activity_horizontal_margin) * 2)
            .toInt()

        // Long press on the barcode area or on the V4 number copies the barcode number; returning
        // false leaves the long press unconsumed.
        customerLoyaltySectionModel.loyaltyCardBarcodeLayout.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }
        customerLoyaltySectionModel.tvV4LoyaltyCardNo.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }

        try {
            // A barcode is drawn only when the customer has a barcode number and barcodes are
            // enabled; no number hides the barcode area and title, and a number with barcodes
            // disabled hides only the area. A null result from GenerateBarcode hides the image.
            if (!TextUtils.isEmpty(customer.loyaltyBarcodeNumber) && Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                bitmapResult = GenerateBarcode.generate(
                    customer.loyaltyBarcodeNumber!!,
                    Configuration.getInstance()!!.config!!.getBarcodeType(),
                    width,
                    250
                )
                if (bitmapResult != null) {
                    customerLoyaltySectionModel.loyaltyCardBarcodeImage.setImageBitmap(bitmapResult)
                    customerLoyaltySectionModel.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                } else {
                    customerLoyaltySectionModel.loyaltyCardBarcodeImage.visibility = View.GONE
                }
            } else if (TextUtils.isEmpty(customer.loyaltyBarcodeNumber)) {
                customerLoyaltySectionModel.loyaltyCardBarcodeLayout.visibility = View.GONE
                customerLoyaltySectionModel.tvLoyaltyTitle.visibility = View.GONE
                customerLoyaltySectionModel.loyaltyCardBanner.visibility = View.VISIBLE
            } else if (!Configuration.getInstance()!!
                    .config!!.isBarcodeEnable
            ) {
                customerLoyaltySectionModel.loyaltyCardBarcodeLayout.visibility = View.GONE
            }
        } catch (ex: Exception) {
            com.weldevik.logger.Logger.e(simpleName, "Exception: " + ex.message)
            ex.printStackTrace()
        } finally {
            // The finally block runs after success and after a caught exception alike, so the
            // remaining visibility is always settled. Club settings is shown, in the V4 link color
            // or linkBlue, for every company id except the three listed, and its click passes the
            // card's ViewType to dashboardView.
            if (companyId != ConstantsValues.C_ID_COUNTY_MARKET && companyId != ConstantsValues.C_ID_HARPS && companyId != ConstantsValues.C_ID_TEN_BOX) {
                customerLoyaltySectionModel.loyaltyCardClubSettings.visibility = View.VISIBLE
                if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                    customerLoyaltySectionModel.loyaltyCardClubSettings.text = ConfigurationOperations.whiteLabelConfig(activity.applicationContext).clubSettingsButtonTitle
                    customerLoyaltySectionModel.loyaltyCardClubSettings.setTextColor(ContextCompat.getColor(activity, R.color.action_link_color))
                } else {
                    customerLoyaltySectionModel.loyaltyCardClubSettings.text = ConfigurationOperations.whiteLabelConfig(activity.applicationContext).clubSettingsButtonTitle
                    customerLoyaltySectionModel.loyaltyCardClubSettings.setTextColor(ContextCompat.getColor(activity, R.color.linkBlue))
                }
                customerLoyaltySectionModel.loyaltyCardClubSettings.setOnClickListener { view: View? -> dashboardView.onLinkClicked(view, getCardType(cardData?.objectType!!)) }
            } else {
                customerLoyaltySectionModel.loyaltyCardClubSettings.visibility = View.GONE
            }
            // Guests never see the barcode, number or wallet link. A customer with a barcode
            // number gets the number when isLoyaltyNumberEnable is on, and the wallet link when
            // the configured barcode type is found in the list string. Without a barcode number
            // the number is hidden and club settings becomes invisible.
            if (customer.isGuestUser) {
                customerLoyaltySectionModel.loyaltyCardBarcodeImage.visibility = View.GONE
                if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                    customerLoyaltySectionModel.tvV4LoyaltyCardNo.visibility = View.GONE
                    customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility = View.GONE
                } else {
                    customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility = View.GONE
                }
                if (companyId != ConstantsValues.C_ID_COUNTY_MARKET && companyId != ConstantsValues.C_ID_HARPS && companyId != ConstantsValues.C_ID_TEN_BOX) customerLoyaltySectionModel.loyaltyCardClubSettings.visibility =
                    View.VISIBLE
                customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.GONE
            } else if (!TextUtils.isEmpty(customer.loyaltyBarcodeNumber)) {
                customerLoyaltySectionModel.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {
                    if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                        customerLoyaltySectionModel.tvV4LoyaltyCardNo.visibility =
                            View.GONE
                        customerLoyaltySectionModel.tvV4LoyaltyCardNo.text = customer.loyaltyNumber()
                        customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility =
                            View.VISIBLE
                        customerLoyaltySectionModel.loyaltyCardBarcodeNumber.text = customer.loyaltyNumber()
                    } else {
                        customerLoyaltySectionModel.tvV4LoyaltyCardNo.visibility =
                            View.GONE
                        customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility =
                            View.VISIBLE
                        customerLoyaltySectionModel.loyaltyCardBarcodeNumber.text = customer.loyaltyNumber()
                    }
                } else {
                    customerLoyaltySectionModel.tvV4LoyaltyCardNo.visibility = View.GONE
                    customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility = View.GONE
                }
                // The match is a lowercase substring search in the supported list, so a type such
                // as "UPC_A" matches. Otherwise the link is gone with the V4 menu and invisible
                // without it, which keeps its space in the layout.
                if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.ROOT)
                        .contains(ConfigurationOperations.whiteLabelConfig(context).getBarcodeType().lowercase(Locale.ROOT))
                ) {
                    if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                        customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.VISIBLE
                    } else {
                        customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.VISIBLE
                    }
                } else {
                    if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                        customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.GONE
                    } else {
                        customerLoyaltySectionModel.loyaltyCardWalletLink.visibility =
                            View.INVISIBLE
                    }
                }
            } else {
                customerLoyaltySectionModel.loyaltyCardBarcodeNumber.visibility = View.GONE
                customerLoyaltySectionModel.loyaltyCardClubSettings.visibility = View.INVISIBLE
                if (ConfigurationOperations.whiteLabelConfig(activity.applicationContext).isEnableV4Menu) {
                    customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.GONE
                } else {
                    customerLoyaltySectionModel.loyaltyCardWalletLink.visibility = View.VISIBLE
                }
            }
        }
        // Guests get the guest heads-up. A non-blank token in DashboardFragment.jwt opens the
        // wallet save page built from it. Without a token, a customer with a loyalty number
        // triggers a new token request whose result is only stored, so the link must be tapped
        // again; a customer without one gets the CouponOperations dialog.
        customerLoyaltySectionModel.loyaltyCardWalletLink.setOnClickListener { view: View? ->
            if (customer.isGuestUser) {
                HeadsUpHandler.guestHeadsUp(fragManager, "")
            } else {
                if (DashboardFragment.jwt != null) {
                    if (DashboardFragment.jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                        val uri = Uri.parse("https://www.android.com/payapp/savetoandroidpay/" + DashboardFragment.jwt)
                        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        return@setOnClickListener
                    }
                }
                if (!TextUtils.isEmpty(customer.loyaltyNumber())) {
                    LoyaltyTask.postGenerateLoyaltyObjAPICall(fragment.requireActivity())
                        .observable?.observe(
                            fragment
                        ) { response: BaseApiResponse? ->
                            if (response != null) {
                                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                                    DashboardFragment.jwt = response.data?.get("androidLoyaltyObject")?.asString
                                }
                            }
                        }
                } else {
                    CouponOperations.openDialog(fragManager, DashboardRowGeneratorSetLoyaltyClosure4x3(this))
                }
            }
        }
        return customerLoyaltySectionModel.root
    }

    /**
     * Copies the barcode number to the clipboard as plain text labelled loyaltyno and shows a
     * notice made of the loyalty_number and copied_to_clipboard strings around the number; without
     * a clipboard service nothing is copied or shown.
     */
    private fun copyLoyaltyNumber() {
        val res = activity.resources
        val copiedText = String.format(
            "%s " + customer.loyaltyBarcodeNumber + " %s",
            res.getString(R.string.loyalty_number),
            res.getString(R.string.copied_to_clipboard)
        )
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("loyaltyno", customer.loyaltyBarcodeNumber)
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
                NotifyUser.notifySuccess(activity, copiedText, null)
            }
        }

    /*
     *
     * Menu Section
     * */
    private fun setMenu(innerCards: ArrayList<DashboardModel.InnerCard>?): View? {
        // Builds the menu row: hides the progress bar and clears FLAG_NOT_TOUCHABLE before filling
        // the list.
        val binding = DashboardMenuGridLayoutBinding.inflate(LayoutInflater.from(context))
        binding.dashboardMenuGridProgressBar.smoothToHide()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        setMenuDataOnRecyclerView(binding, innerCards, fragment, activity)
        return binding.root
    }

    private fun setMenuDataOnRecyclerView(
        menuViewBinding: DashboardMenuGridLayoutBinding,
        innerCards: ArrayList<DashboardModel.InnerCard>?,
        fragment: Fragment,
        activity: Activity
    ) {
        // A null or empty list hides the menu frame and leaves the cache untouched. Otherwise the
        // list is cached, then sorted by
        // DashboardRowGeneratorSetMenuDataOnRecyclerViewInlinedCompareByClosure and filtered:
        // items whose isVisible is false are dropped, null counts as visible, and "shop online"
        // items, compared in lowercase, are dropped while no ecommerceURL is cached.
        if (innerCards != null && innerCards.size > 0) {
            // The cache receives the list before filtering, so items hidden here still reach the
            // offline menu on a later load.
            AppPreferences.clear("dashboardMenus")
            AppPreferences.save(innerCards)
            var menuList = innerCards.sortedWith(DashboardRowGeneratorSetMenuDataOnRecyclerViewInlinedCompareByClosure()).filter { it.isVisible != false }
            if(TextUtils.isEmpty(AppPreferences.get("ecommerceURL")))
                menuList = menuList.filter{
                    it.screenName.toString().lowercase(Locale.ROOT) != "shop online"
                }
            val menuAdapter = DashboardMenuAdapter(
                activity, menuList.toCollection(ArrayList()), activity as AppCompatActivity, mainActivityInterface, fragment, object : ListItemClickListener {
                    // Menu taps arrive with the tapped InnerCard as tag and are routed by
                    // controller name through MenuHandler.
                    override fun onItemClicked(tag: Any?, view: View, position: Int) {
                        val menuClicked = tag as DashboardModel.InnerCard
                        menuItemClickListener(menuClicked)
                    }

                    override fun <T> searchItemListener(searchList: ArrayList<T>) {}
                })
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.layoutManager = LinearLayoutManager(
                activity.applicationContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val decoration = ItemOffsetDecoration(activity.applicationContext, R.dimen.zero_dp)
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.addItemDecoration(decoration)
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.adapter = menuAdapter
            menuViewBinding.recycleViewVerticalInclude.recycleViewHorizontal.scrollBarSize = 0
            menuViewBinding.frameMainFeeds.visibility = View.VISIBLE
        } else {
            menuViewBinding.frameMainFeeds.visibility = View.GONE
        }
    }

    private fun menuItemClickListener(menuCard: DashboardModel.InnerCard) {
        MenuHandler.menuClickedByControllerName(menuCard, mainActivityInterface, activity)
    }

    /**
     * Shared by all generator instances; set to true when a store card opens the store detail
     * dialog, and while true both store cards ignore taps on their store name rows.
     */
    companion object {
        var isStoreDialogTapped = false
    }
}
