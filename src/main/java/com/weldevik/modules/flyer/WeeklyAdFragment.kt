/*
 * Shows a two-column grid of flyer cards: an optional "just for me" card built from a network
 * result, followed by one card per flyer stored in the local database, with optional header tiles
 * for specials and fuel rewards. Startup begins in onViewCreated, which turns the loader on and
 * launches a block on the IO dispatcher. checkDataVersionAndLoadView compares the server's store
 * data version with the saved one, then either refreshes weekly flyers from the network before
 * building the view or builds it straight away. initView sets up the grid and calls
 * fetchMyAdFlyers, which always ends in getDatabaseFlyer; that method appends to the shared
 * flyerCards list on the main thread. Card taps open a flyer page with the card as a parcelable
 * argument, and bottom-sheet state changes shift the list's bottom margin.
 */
package com.weldevik.modules.flyer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.FragmentWeeklyAdflyerBinding
import com.weldevik.logger.Logger
import com.weldevik.models.FlyerCardModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SideMenuModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.ui.NonScrollingGridLayoutManager
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context fields are set in onAttach, and the binding, view models and DAO in onCreateView;
 * every other method reads these lateinit fields, so it must not run before both callbacks.
 */
class WeeklyAdFragment : WeldevikFragment(), View.OnClickListener, ListItemClickListener {
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var storesViewModel: StoresViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var flyerSpecialBinding: FragmentWeeklyAdflyerBinding
    /**
     * Created anew on every initView call; internal, so other code in the same module can reach
     * it.
     */
    internal lateinit var flyerCardsAdapter: WeeklyAdCardAdapter
    /**
     * The list the adapter displays: the "just for me" card sits at position 0 and database cards
     * take positions from 1 upward.
     */
    private val flyerCards = ArrayList<FlyerCardModel>()
    internal lateinit var flyerDAO: FlyerDAO
    /**
     * Holds the last my-ad-flyer result, which may be null when the observer delivers null.
     */
    private var products: ArrayList<ProductModel>? = null
    private lateinit var productViewModel: ProductViewModel
    /**
     * Null when ConfigurationOperations reports the module as not configured; together with
     * fuelMenu it decides which header tiles show.
     */
    private var specialMenu: SideMenuModel? = null
    private var fuelMenu: SideMenuModel? = null
    /**
     * Set true only when a weekly flyer call returned a non-empty list; reset to false in
     * onCreateView.
     */
    internal var isGetWeeklyAdFlyersByTypeCall = false
    internal var syncCallOption: Boolean = false

    /**
     * Example: both menus null hides the whole header; specials only shows the header and the
     * specials tile, while the fuel tile keeps its layout default.
     */
    private fun initView() {
        specialMenu = ConfigurationOperations.moduleCheck(localActivityContext, R.string.specials)
        fuelMenu = ConfigurationOperations.moduleCheck(localActivityContext, R.string.fuel_rewards)

        if (specialMenu == null && fuelMenu == null) {
            flyerSpecialBinding.llFlyerSpecialHeader.visibility = View.GONE
        } else {
            flyerSpecialBinding.llFlyerSpecialHeader.visibility = View.VISIBLE
            if (specialMenu != null) {
                flyerSpecialBinding.mcvFlyerSpecialSpecials.visibility = View.VISIBLE
            }
            if (fuelMenu != null) {
                flyerSpecialBinding.mcvFlyerSpecialFuelRewards.visibility = View.VISIBLE
            }
        }
        val mLayoutManager = NonScrollingGridLayoutManager(localContext, 2, false)
        val itemDecoration = ItemOffsetDecoration(localContext, R.dimen.activity_horizontal_margin_half)
        // Receives the first value from SystemInformation.dimensions, together with the shared
        // card list, so later changes to flyerCards show once the adapter is notified.
        flyerCardsAdapter =
            WeeklyAdCardAdapter(localContext, this@WeeklyAdFragment, SystemInformation.dimensions(localActivityContext)[0], flyerCards)
        flyerSpecialBinding.rvFlyerSpecial.layoutManager = mLayoutManager
        flyerSpecialBinding.rvFlyerSpecial.addItemDecoration(itemDecoration)
        flyerSpecialBinding.rvFlyerSpecial.adapter = flyerCardsAdapter
        // Loading starts only after the grid and adapter exist, because the results are written
        // into flyerCardsAdapter.
        fetchMyAdFlyers()
    }

    /**
     * Despite its name, this registers a bottom-sheet callback, and only when the V4 menu is
     * enabled; click handling comes from onClick.
     */
    private fun onClickListener() {
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Callback for bottom sheet state changes
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded or collapsed leaves 116dp below the list; any other state, such as
                    // hidden, dragging or settling, leaves 56dp.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED ->
                            // Bottom sheet is visible, leave room for it below the list
                            bottomViewAdjustOnV4(116)
                        else ->
                            bottomViewAdjustOnV4(56)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
    /**
     * Online, the list is rebuilt from scratch and the loader is cleared when the result arrives;
     * offline, the network step is skipped. Either way the database cards are appended afterwards.
     */
    private fun fetchMyAdFlyers() {
        if (networkOn()) {
            flyerCards.clear()
            productViewModel.getMyAdFlyers(getBrowseStoreId(), listId())
            productViewModel.myAdFlyerObserver.observe(this) { myAdFlyers ->
                flyerSpecialBinding.setLoaderOn(false)
                mainActivityInterface.screenAccessToggle(false)
                // Null and empty results are treated alike: no "just for me" card is added, but
                // database loading still follows.
                if (myAdFlyers != null && myAdFlyers.isNotEmpty()) {
                    val myAdFlyerCard = FlyerCardModel()
                    myAdFlyerCard.cardName = resources.getString(R.string.just_for_me)
                    myAdFlyerCard.position = 0
                    flyerCards.add(myAdFlyerCard)
                    flyerCardsAdapter.notifyDataSetChanged()
                }
                products = myAdFlyers
                // Called inside the observer, so the database cards are appended after the
                // optional position-0 card.
                getDatabaseFlyer()
            }
        } else {
            flyerSpecialBinding.setLoaderOn(false)
            mainActivityInterface.screenAccessToggle(false)
            getDatabaseFlyer()
        }
    }
    /**
     * The DAO is read on the IO dispatcher, and the cards are built in a local list so the shared
     * flyerCards list is touched only on the main thread. Positions start at 1; for example, three
     * stored flyers get positions 1, 2 and 3.
     */
    private fun getDatabaseFlyer() {
        coroutineScope.launch(Dispatchers.IO) {
            val flyers = flyerDAO.getFlyers()
            if (flyers.size > 0) {
                var counter = 1
                val newCards = ArrayList<FlyerCardModel>()
                for (weeklyAdFlyer in flyers) {
                    val flyerCard = FlyerCardModel()
                    // A null type name becomes an empty card name, and null dates are passed on as
                    // empty strings.
                    flyerCard.cardName = weeklyAdFlyer.adFlyerTypeName ?: ""
                    // The subtext reads as "start - end", with each date formatted by
                    // DateOperations.getFlyerDate.
                    flyerCard.cardSubText = String.format("%s - %s", DateOperations.getFlyerDate(weeklyAdFlyer.startDate ?: ""),
                            DateOperations.getFlyerDate(weeklyAdFlyer.endDate ?: ""))
                    flyerCard.imageUrl = weeklyAdFlyer.mediaPath
                    flyerCard.weeklyAdFlayer = weeklyAdFlyer
                    flyerCard.position = counter
                    newCards.add(flyerCard)
                    counter++
                }
                // The cards are added on the main thread before the follow-up block runs, so that
                // block sees the full list.
                withContext(Dispatchers.Main) { flyerCards.addAll(newCards) }
                withContext(Dispatchers.Main, WeeklyAdFragmentGetDatabaseFlyerClosure1x1(this@WeeklyAdFragment))
            } else {
                // When the database has no rows, a different main-thread block runs and no cards
                // are added.
                withContext(Dispatchers.Main, WeeklyAdFragmentGetDatabaseFlyerClosure1x2(this@WeeklyAdFragment))
            }
        }
    }

    /**
     * Offline, nothing is requested and initView is not called from here.
     */
    internal fun fetchWeeklyFlyers() {
        if (networkOn()) {
            storesViewModel.getWeeklyAdFlyersByType(getBrowseStoreId(), listId(), localContext)
            storesViewModel.weeklyFlyerObserver.observe(this) { flyers ->
                if (flyers != null && flyers.isNotEmpty()) {
                    isGetWeeklyAdFlyersByTypeCall = true
                }
                initView()
            }
        }
    }
    // For Store Data Version Check
    private fun fetchWeeklyFlyers(storeDataVersionModel: StoreDataVersionModel) {
        // Once the result arrives, this overload stamps today's date-time as adFlyerVersionSync
        // and saves the whole model under "storeDataVersion". The save happens even when the list
        // is null or empty, so the next version check sees the new sync time.
        if (networkOn()) {
            storesViewModel.getWeeklyAdFlyersByType(getBrowseStoreId(), listId(), localContext)
            storesViewModel.weeklyFlyerObserver.observe(this) { flyers ->
                storeDataVersionModel.adFlyerVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                if (flyers != null && flyers.isNotEmpty()) {
                    isGetWeeklyAdFlyersByTypeCall = true
                }
                initView()
            }
        }
    }
    // For Store Data Version Check
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        // A null LiveData means nothing is observed, so the view is not built from this call.
        val baseApiResponse: LiveData<BaseApiResponse?>? = StoreDataVersionCheck.dataVersionApiCall(localContext)
        // The cast relies on onCreateView having set the binding's lifecycle owner to this
        // fragment, so call this only after the view is created.
        baseApiResponse?.observe(flyerSpecialBinding.lifecycleOwner as WeeklyAdFragment) { response ->
            if (response != null) {
                // Only a successful response whose model is non-null and passes
                // versionCheckForAdFlyers takes the versioned refresh. Every other outcome falls
                // back to syncOptionValue: true means a plain network refresh, and false means
                // initView with cached data.
                if (response.isSuccessful) {
                    // store data version
                    val storeDataVersionModel: StoreDataVersionModel? =
                        response.getResponseObject(
                            "storeDataVersion", StoreDataVersionModel::class.java
                        )

                    Logger.d("WeeklyAdFragment", "storeDataVersion: " + Gson().toJson(storeDataVersionModel))
                    val oldVersions: StoreDataVersionModel? =
                        AppPreferences.getObject(
                            "storeDataVersion",
                            StoreDataVersionModel::class.java
                        )
                    Logger.d("WeeklyAdFragment", "oldVersions: " + Gson().toJson(oldVersions))

                    // Once Success storeDataVersionModel and old version response comes, need to move data version on old preference data

                    if (storeDataVersionModel != null) {
                        // The saved versions are updated only when an earlier copy exists.
                        if (oldVersions != null) {
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersionModel,
                                oldVersions,
                                localContext
                            )
                        }
                        // store data version check
                        if (StoreDataVersionCheck.versionCheckForAdFlyers(storeDataVersionModel, oldVersions?: StoreDataVersionModel())
                        ) {
                            fetchWeeklyFlyers(storeDataVersionModel)
                        } else {
                            if(syncOptionValue){
                                fetchWeeklyFlyers()
                            } else {
                                initView()
                            }
                        }
                    } else {
                        if(syncOptionValue){
                            fetchWeeklyFlyers()
                        } else {
                            initView()
                        }
                    }
                } else {
                    if(syncOptionValue){
                        fetchWeeklyFlyers()
                    } else {
                        initView()
                    }
                }
            } else {
                if(syncOptionValue){
                    fetchWeeklyFlyers()
                } else {
                    initView()
                }
            }
        }
    }
    /**
     * Any exception while building or showing the page is printed and swallowed, so the tap then
     * does nothing.
     */
    private fun openFlyer(flyerCard: FlyerCardModel) {
        try {
            val flayerArgs = Bundle()
            // The page reads the card back under the key "weeklyAdFlyers".
            flayerArgs.putParcelable("weeklyAdFlyers", flyerCard)
            val fragmentFlyerPage = FragmentFlyerPage()
            fragmentFlyerPage.arguments = flayerArgs
            mainActivityInterface.setFragment(
                fragmentFlyerPage,
                FragmentId.FragmentFlyerPageActivity.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty; this screen does nothing on search callbacks.
     */
    override fun <T : Any?> searchItemListener(searchList: ArrayList<T>?) {

    }

    override fun onItemClicked(model: Any?, view: View, position: Int) {
        // Taps on anything other than a flyer card are ignored.
        if (model is FlyerCardModel) {
            openFlyer(model)
        }
    }
    //Override "onAttach" to assign activity to the object
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw if the host is not an Activity implementing MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    //  Override "onCreateView" to inflate the layout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        flyerSpecialBinding = FragmentWeeklyAdflyerBinding.inflate(inflater, container, false)
        flyerSpecialBinding.lifecycleOwner = this
        isGetWeeklyAdFlyersByTypeCall = false
        // Both view models are scoped to this fragment and built through factories that take the
        // application.
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        )[ProductViewModel::class.java]
        storesViewModel = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        )[StoresViewModel::class.java]
        flyerSpecialBinding.onClick = this
        // The DAO is obtained here, before any path can reach getDatabaseFlyer.
        flyerDAO = AppDatabase.getDatabase(localContext).flyerDAO()
        onClickListener()
        // The callback fires only on later state changes, so the initial margin is taken from
        // MainActivity.isBottomSheetHidden.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                // Bottom sheet is shown, leave room for it below the list
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
            val indicatorColor = flyerSpecialBinding.progressBarContainer.coreProgressBar
            indicatorColor.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        }
        return flyerSpecialBinding.root
    }

    //  Override "onViewCreated" to start loading the flyers
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flyerSpecialBinding.setLoaderOn(true)
        mainActivityInterface.screenAccessToggle(true)
        // A mutable holder starting at 0, shared with the block launched next so that the block
        // can read and update it from the IO thread.
        val checkTypeCompleted = AtomicReference<Int?>(0)
        // Loads the flyer page data off the main thread
        coroutineScope.launch(Dispatchers.IO, block = WeeklyAdFragmentOnViewCreatedClosure(checkTypeCompleted, this))
    }

    //  Override "onResume" to set up the toolbar
    override fun onResume() {
        super.onResume()
        // Set on every resume so the toolbar shows the flyer title again after returning from
        // another screen.
        mainActivityInterface.setToolbar(0, 0, R.string.flyer, false, 0)
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false, "")
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // The shopping list badge is refreshed only when the V4 menu is enabled.
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        }
    }
    /**
     * Converts dp to pixels with rounding: 56dp at density 2.75 gives 154.5, which truncates to
     * 154px. The list's layout params are replaced with MATCH_PARENT in both directions and a
     * bottom margin only.
     */
    private fun bottomViewAdjustOnV4( paddingBottom: Int) {
        val scale = localContext.resources.displayMetrics.density
        val dpAsPixels = (paddingBottom * scale + 0.5f)

        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, 0, 0, dpAsPixels.toInt())
        flyerSpecialBinding.rvFlyerSpecial.layoutParams = layoutParams
    }
    override fun onClick(v: View) {
        // Only the two header tiles are handled; clicks from any other view are ignored.
        when (v.id) {
            R.id.mcv_flyer_special_specials -> mainActivityInterface.setFragment(
                FragmentId.FragmentSpecial
            )
            R.id.mcv_flyer_special_fuel_rewards -> mainActivityInterface.setFragment(
                FragmentId.FragmentFuelProducts
            )
        }
    }

}
