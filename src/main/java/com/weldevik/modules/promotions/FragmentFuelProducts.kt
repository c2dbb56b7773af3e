/*
 * Shows fuel reward products from the local database, grouped by category or by aisle, with
 * search, a dropdown of groups and a pager of product cards. Creating the view counts the stored
 * category groups off the main thread. It then calls checkDataVersionAndLoadView, which compares
 * server and stored data versions and downloads products through ProductViewModel when needed.
 * Each path ends in initView, which rebuilds the sort tabs. Selecting a sort tab sets sortKey and
 * runs getDatabaseFuelProducts, which fills the dropdown; picking a dropdown entry builds a
 * ProductViewPagerAdapter for that one group. Search text changes rerun the same database query,
 * so sortKey and the search text together decide what is listed.
 */
package com.weldevik.modules.promotions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FuelProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the tab listener for both tab rows, the search listener and the pager
 * listener, so onTabSelected must tell sort tabs from list tabs by their text.
 */
class FragmentFuelProducts : CoreFragment(),
    TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    WeldevikSearchView.OnSearchQueryListener,
    ViewPager.OnPageChangeListener {

    /**
     * Set in onAttach from the attaching context, so it must not be read before the fragment is
     * attached.
     */
    lateinit var localActivityContext: Activity
    lateinit var localContext: Context
    /**
     * Position of the last tab passed to onTabSelected; getDatabaseFuelProducts uses it to reset
     * that list tab's background before clearing the tabs.
     */
    private var tabPosition: Int = 0
    private lateinit var mainActivityInterface: MainActivityInterface
    lateinit var productCardsBinding: ActivityTabBasedProductCardsBinding

    /**
     * Filled in onCreateView; it is only used for the first count of stored groups, and later
     * queries fetch the DAO again from AppDatabase.
     */
    private lateinit var fuelProductDAO: FuelProductsDAO
    private val sortTabs = arrayListOf(R.string.by_category, R.string.by_aisle)
    private val parentJob = Job()
    /**
     * Database work launched here runs on the IO dispatcher, and every UI update switches back
     * with withContext(Dispatchers.Main).
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Prepares the screen before any data arrives: the loader is on, the error icon and content
     * start hidden, the barcode button is hidden, and the search hint reads like "Search in Fuel
     * Rewards".
     */
    private fun loadInitialView() {
        mainActivityInterface.screenAccessToggle(true)
        productCardsBinding.loaderOn = true

        productCardsBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        productCardsBinding.errorContainer.globalBasicErrorText.text =
            this.resources.getString(R.string.fuel_reward_error)

        // The listeners must be attached before loadTopTabs adds tabs; otherwise the automatic
        // selection of the first added tab would not reach onTabSelected and no query would run.
        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(this)

        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.setOnQueryTextListener(
            this
        )
        val searchMsg =
            this.resources.getString(R.string.search_in) + " " + this.resources.getString(R.string.fuel_rewards)
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.hint =
            searchMsg
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchBarcode.visibility =
            View.GONE

    }

    /**
     * Builds one sort tab for category, plus one for aisle only when AppPreferences says the store
     * has aisle data.
     */
    private fun loadTopTabs() {
        val context = this.localActivityContext.applicationContext
        // With aisle data the row holds two tabs, [category, aisle]; without it only [category].
        val storeListTab = if (AppPreferences.isStoreAisleAvailable()) {
            arrayOf(
                context.resources.getString(R.string.by_category),
                context.resources.getString(R.string.by_aisle)
            )
        } else {
            arrayOf(
                context.resources.getString(R.string.by_category)
            )
        }
        for (tab in storeListTab) {
            productCardsBinding.viewTabCardList.tlTabCardSort.run {
                newTab().also {
                    it.text = tab
                }.also { newTab ->
                    addTab(newTab)
                }
            }
        }
        // A single tab offers no choice, so the sort row is shown only when there are at least two
        // tabs.
        if (productCardsBinding.viewTabCardList.tlTabCardSort.tabCount > 1) {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.VISIBLE
        } else {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.GONE
        }
    }

    /**
     * Clears and rebuilds the sort tabs. In the Material TabLayout, adding the first tab to an
     * empty layout selects it, which triggers onTabSelected and the first database query.
     */
    private fun initView() {
        productCardsBinding.viewTabCardList.run {
            tlTabCardSort.removeAllTabs()
            // Rebuilding the tabs resets the sort to the first tab, which is always by category.
            loadTopTabs()
            vpTabCardList.addOnPageChangeListener(this@FragmentFuelProducts)
        }
    }

    /**
     * Downloads fuel products for the browsed store and list, keeping the loader on until the view
     * model's LiveData emits, then builds the tabs. When offline it only shows a notice and never
     * builds the tabs.
     */
    private fun getFuelProducts() {
        if (CheckInternet.check()) {
            mainActivityInterface.screenAccessToggle(true)
            productCardsBinding.loaderOn = true
            productViewModel.getFuelProducts(
                getBrowseStoreId(),
                listId(),
                localActivityContext.applicationContext
            )
            productViewModel.fuelProducts.observe(
                viewLifecycleOwner
            ) {
                productCardsBinding.loaderOn = false
                mainActivityInterface.screenAccessToggle(false)
                initView()
            }
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * Same download as the other getFuelProducts, but on completion it also stamps the version
     * model with the current sync time and saves it, so the next version check sees loyalty
     * products as up to date.
     */
    private fun getFuelProducts(storeDataVersionModel: StoreDataVersionModel) {
        if (CheckInternet.check()) {
            mainActivityInterface.screenAccessToggle(true)
            productCardsBinding.loaderOn = true
            productViewModel.getFuelProducts(
                getBrowseStoreId(),
                listId(),
                localActivityContext.applicationContext
            )
            productViewModel.fuelProducts.observe(
                viewLifecycleOwner
            ) {
                productCardsBinding.loaderOn = false
                // The sync time is formatted with the same pattern as the other stored version
                // dates.
                val dataVersionSyncDate = ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                storeDataVersionModel.loyaltyRewardsProductsVersionSync =
                    DateOperations.getTodayDateTime(dataVersionSyncDate)
                // Uses the same "storeDataVersion" key that checkDataVersionAndLoadView reads as
                // the old model, so this save replaces the baseline for the next comparison.
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                mainActivityInterface.screenAccessToggle(false)
                initView()
            }
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    private lateinit var productViewModel: ProductViewModel
    private var syncCallOption = false
    /**
     * Decides whether products must be downloaded. syncOptionValue is true when the local table
     * had no category groups. A failed or missing response falls back to a download if
     * syncOptionValue is set, and otherwise to the stored data. A successful response is compared
     * with the stored versions, and a loyalty products change forces a versioned download even
     * when local data exists.
     */
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        val liveData = StoreDataVersionCheck.dataVersionApiCall(localContext)
        // The binding's lifecycleOwner was set to this fragment in onCreateView, so the cast
        // holds. If the version call returns null, no observer is added and neither loading path
        // runs.
        liveData?.observe(productCardsBinding.lifecycleOwner as FragmentFuelProducts) { response ->
            if (!(response != null && response.isSuccessful)) {
                if (syncOptionValue) getFuelProducts() else initView()
                return@observe
            }
            val storeDataVersionModel =
                response.getResponseObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
            Logger.d(
                "FragmentFuelProducts",
                "storeDataVersion: " + Gson().toJson(storeDataVersionModel)
            )
            // preserve old model to compare with new model
            val oldVersionModel =
                AppPreferences.getObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
            Logger.d(
                "FragmentFuelProducts",
                "oldVersions: " + Gson().toJson(oldVersionModel)
            )
            // A successful response without a parsable version model is handled like a failed one.
            if (storeDataVersionModel != null) {
                // update the stored data versions in preferences
                if (oldVersionModel != null) {
                    // Stored versions are updated only when an earlier model exists; on first use
                    // the old side of the comparison below is an empty default model.
                    StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                        storeDataVersionModel, oldVersionModel, localContext
                    )
                }
                // When this reports a loyalty products change, the versioned download runs instead
                // of the plain one, so that the sync time gets saved.
                if (StoreDataVersionCheck.versionCheckForLoyaltyProducts(
                        storeDataVersionModel,
                        oldVersionModel ?: StoreDataVersionModel()
                    )
                ) {
                    getFuelProducts(storeDataVersionModel)
                    return@observe
                }
                // Versions are unchanged, so the choice again depends only on whether the local
                // table was empty.
                if (syncOptionValue) {
                    getFuelProducts()
                } else {
                    initView()
                }
            } else {
                if (syncOptionValue) {
                    getFuelProducts()
                } else {
                    initView()
                }
            }
        }
    }

    /**
     * Queries the stored groups for the current sortKey and search text, then fills the group
     * dropdown. The list tabs are cleared first. The loader stays on until the query returns on
     * the main thread.
     */
    private fun getDatabaseFuelProducts() {
        productCardsBinding.loaderOn = true
        productCardsBinding.viewTabCardList.tlTabCardList.run {
            // The selected list tab gets its plain background back before removal.
            getTabAt(tabPosition)?.view?.background =
                ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
            removeAllTabs()
        }

        val searchInputString = productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText
        coroutineScope.launch(Dispatchers.IO) {
            // Any sortKey other than "categorySortKey" runs the aisle query. The search text is
            // wrapped in % signs to form the pattern passed to the DAO.
            val response = if (sortKey != "categorySortKey")
                AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsAisleList(
                        "%$searchInputString%"
                    )!!
            else
                AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsCategoryList(
                        "%$searchInputString%"
                    )!!
            withContext(Dispatchers.Main) {
                // Show the stored groups in the dropdown, or the error when nothing matches
                productCardsBinding.loaderOn = false
                // For an empty result the error icon and text show and the dropdown hides; a
                // non-empty result does the opposite.
                val errorVisibility = if (response.isEmpty()) View.VISIBLE else View.GONE
                productCardsBinding.errorContainer.globalBasicErrorIcon.visibility = errorVisibility
                productCardsBinding.errorContainer.globalBasicErrorContent.visibility = errorVisibility
                productCardsBinding.viewTabCardList.spSpecialsCategory.run {
                    adapter = ArrayAdapter(
                        localContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        response
                    )
                    visibility = if (response.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Either "categorySortKey" or "aisleSortKey", set by onTabSelected and passed to each pager
     * adapter.
     */
    var sortKey = "categorySortKey"
    private fun onClickListener() {
        productCardsBinding.viewTabCardList.run {
            // Each dropdown pick creates a new pager adapter holding just the chosen group, using
            // the current sortKey and search text.
            spSpecialsCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // The picked position is recorded in MainActivity's shared state.
                    MainActivity.setSelectedDropDownPosition(position)
                    // The spinner's first child is the view showing the current pick, and it gets
                    // the highlighted background.
                    parent?.getChildAt(0)?.run {
                        ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        )?.apply {
                            this@run.background = this
                        }
                    }
                    val searchInputString = searchTlTabCardList.localSearchViewInput.searchText
                    val productCardAdapter = ProductViewPagerAdapter(
                        arrayListOf(parent?.selectedItem.toString()),
                        sortKey,
                        searchInputString,
                        ProductSource.FUELPRODUCT,
                        null,
                        childFragmentManager
                    )
                    vpTabCardList.adapter = productCardAdapter
                    vpTabCardList.visibility = View.VISIBLE
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }

        // With the V4 menu, the pager's bottom padding follows the bottom sheet: 116 dp when
        // expanded or collapsed, and 56 dp in any other state, such as hidden or dragging.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            //Adjust the list padding as the bottom sheet expands or collapses
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED
                        || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    } else {
                        bottomViewAdjustOnV4(56)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        //Color change when click on category and aisle, fuel rewards page
        productCardsBinding.viewTabCardList.tlTabCardList.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)

                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.white_rounded_rectangle)
                }
                override fun onTabReselected(p0: TabLayout.Tab?) {}
            })
        }
    }

    //function for adjust the bottom view when bottom navigation view appear
    private fun bottomViewAdjustOnV4(listPaddingValue: Int){
        // Converts the dp value to pixels and rounds it to the nearest pixel. For example, 116 dp
        // at density 2.0 gives 116 × 2.0 + 0.5 = 232.5, which truncates to 232 px.
        val scale = localActivityContext.resources.displayMetrics.density
        val bottom = (listPaddingValue * scale + 0.5f).toInt()
        productCardsBinding.viewTabCardList.vpTabCardList.setPadding(
            0, 0, 0, bottom
        )
    }

    /**
     * Throws a ClassCastException unless the host activity implements MainActivityInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        productCardsBinding = ActivityTabBasedProductCardsBinding.inflate(inflater, container, false)
        // Later code depends on this owner: checkDataVersionAndLoadView casts it back to this
        // fragment.
        productCardsBinding.lifecycleOwner = this

        // The starting padding matches the bottom sheet's state when the view is created: 116 dp
        // while the sheet is shown and 56 dp while it is hidden.
        if(ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu){
            when {
                !MainActivity.isBottomSheetHidden -> {
                    bottomViewAdjustOnV4(116)
                }
                else -> {
                    bottomViewAdjustOnV4(56)

                }
            }
            val drawable = AppCompatResources.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(localContext, R.color.primaryColor))
            // Each tab row gets an unselected text color and a selected text color.
            productCardsBinding.viewTabCardList.tlTabCardList.setTabTextColors(ContextCompat.getColor(
                localContext, R.color.action_link_color), ContextCompat.getColor(localContext,
                R.color.white))
            productCardsBinding.viewTabCardList.tlTabCardSort.setTabTextColors(ContextCompat.getColor(
                localContext, R.color.action_link_color), ContextCompat.getColor(localContext,
                R.color.textPrimary))
            productCardsBinding.progressBarContainer.coreProgressBar.setIndicatorColor( ContextCompat.getColor(
                localContext, R.color.primaryColor))
        }

        // The list tabs, pager and dropdown start hidden and appear only once data has been
        // queried.
        productCardsBinding.onClick = this
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchBarcode.visibility = View.GONE
        productCardsBinding.viewTabCardList.frameBtnFloating.visibility = View.GONE
        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE

        // The view model is scoped to this fragment, so the fuelProducts LiveData lives as long as
        // the fragment does.
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        ).get(ProductViewModel::class.java)
        fuelProductDAO = AppDatabase.getDatabase(localActivityContext).fuelProductDAO()

        loadInitialView()

        // A Ref.IntRef lets the count taken on the IO thread be read inside the main-thread block.
        val fragmentFlag = Ref.IntRef()
        coroutineScope.launch(Dispatchers.IO) {
            // An empty local table forces a download of the fuel products
            fragmentFlag.element = fuelProductDAO.getFuelProductsCategoryList("%%")!!.size
            withContext(Dispatchers.Main) {
                // A count of zero passes true, so the version check downloads products even when
                // the server reports no change.
                checkDataVersionAndLoadView(fragmentFlag.element == 0)
            }
        }

        // The dropdown, bottom sheet and list tab listeners are attached in the same onCreateView
        // call that starts the coroutine, so they are in place before its main-thread block can
        // run.
        onClickListener()
        return productCardsBinding.root
    }

    /**
     * Sets the toolbar title to fuel rewards each time the fragment resumes and clears any
     * subscribe click handler.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.run {
            setToolbar(0, 0, R.string.fuel_rewards, false, 0)
            subscribeClick(null)
        }
    }

    override fun onClick(view: View?) {
    }

    /**
     * Handles both tab rows. Text equal to the category or aisle label, ignoring case, sets
     * sortKey and requeries the database. Any other text is a list tab, which moves the pager to
     * the same position.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position ?: 0
        val selectedTab = tab?.text ?: ""
        when {
            selectedTab.toString().equals(this.resources.getString(R.string.by_category),true) -> {
                sortKey = "categorySortKey"
                getDatabaseFuelProducts()
            }

            selectedTab.toString().equals(this.resources.getString(R.string.by_aisle),true) -> {
                sortKey = "aisleSortKey"
                getDatabaseFuelProducts()

            }
            else -> {
                // Covers the list tab row, whose tabs keep their positions in step with the pager
                // pages.
                productCardsBinding.viewTabCardList.vpTabCardList.currentItem = tab?.position ?: 0
            }
        }

    }

    /**
     * Reselecting a sort tab reruns the query, which picks up changed search text.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    /**
     * True after the last submitted query was empty.
     */
    var isSearchEmpty = true
    /**
     * Clearing the search rebuilds the sort tabs, which returns the sort to category, and then
     * requeries with the current search text.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        isSearchEmpty = query!!.isEmpty()
        if (isSearchEmpty) {
            productCardsBinding.viewTabCardList.tlTabCardSort.run {
                removeAllTabs()
                loadTopTabs()
            }
        }
        getDatabaseFuelProducts()
        return true
    }

    /**
     * Each text change schedules its own submit 250 ms later on the main thread, and every
     * scheduled call runs the database query.
     */
    override fun onQueryTextChange(newText: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, 250L)
    }

    override fun afterTextChanged(newText: String?) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Keeps the list tab row in step with swipes; selecting the tab calls onTabSelected, which
     * sets the pager to the page it is already on.
     */
    override fun onPageSelected(position: Int) {
        productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(position)?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
