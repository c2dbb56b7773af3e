/*
 * Shows store promotions as tabs over a ViewPager. The groups come from the local database, and
 * the server may be asked to refresh them first. On view creation an IO coroutine counts the
 * stored promotion categories. An empty table forces a server sync, and then
 * checkDataVersionAndLoadView compares the server data version with the saved one to choose
 * between a remote fetch and initView. initView rebuilds the sort tabs, and selecting one sets
 * sortKey and calls getDatabasePromotions. That call queries category or aisle names filtered by
 * the search text and rebuilds the group tabs and pager adapter on the main thread. Search input,
 * tab selection and page swipes all lead back to that query-and-rebuild path, sharing sortKey,
 * tabPosition and promotionsJob.
 */
package com.weldevik.modules.promotions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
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
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.StorePromotionDAO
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentSpecials : CoreFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener,
    WeldevikSearchView.OnSearchQueryListener, ViewPager.OnPageChangeListener {
    /**
     * Built in onCreateView through its Factory; it performs the remote specials fetch and exposes
     * storePromotions, which the fetch methods observe.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * Used here only for the category count taken in onCreateView; getDatabasePromotions asks
     * AppDatabase for its own DAO inside the coroutine.
     */
    private lateinit var storePromotionDAO: StorePromotionDAO
    /**
     * Inflated in onCreateView, and every other method reaches its views through it, so none of
     * them may run before onCreateView.
     */
    internal lateinit var productCardsBinding: ActivityTabBasedProductCardsBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * True when no promotion categories were stored at view creation, which makes
     * checkDataVersionAndLoadView fetch from the server even when versions do not call for it.
     */
    internal var syncCallOption: Boolean = false
    /**
     * Position of the last tab selected in either strip, because onTabSelected is registered on
     * both; getDatabasePromotions repaints the group tab at this index white.
     */
    private var tabPosition: Int = 0
    internal lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    private val sortTabs = arrayListOf(
        R.string.by_category,
        R.string.by_aisle
    )
    /**
     * Either "categorySortKey" or "aisleSortKey"; any value other than "categorySortKey" makes
     * getDatabasePromotions query aisle names instead of category names, and the value is passed
     * on to the pager adapter.
     */
    internal var sortKey = "categorySortKey"
    /**
     * Recomputed on every submitted query; true only for a zero-length query.
     */
    internal var isSearchEmpty: Boolean = true
    private val parentJob: Job = Job()
    /**
     * All background database work runs in this IO scope; its coroutines are children of
     * parentJob, so cancelling parentJob cancels them together.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Latest database query launched by getDatabasePromotions; it is cancelled before each new one
     * so an older query that has not reached its main-thread step cannot overwrite newer tabs.
     */
    private var promotionsJob: Job? = null
    /**
     * Reset to empty on every onCreateView and filled from the "category" argument when one is
     * supplied.
     */
    internal var inAppLinkCategoryName = ""

    /**
     * Top tab panel control action
     */
    private fun loadTopTabs() {
        val resources = localActivityContext?.applicationContext?.resources
        // The category tab is always present and the aisle tab is added only when the store
        // reports aisle data.
        var topTabs: Array<String> = arrayOf(resources!!.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable) {
            topTabs = arrayOf(
                resources.getString(R.string.by_category),
                resources.getString(R.string.by_aisle)
            )
        }

        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and so
        // starts the first database load with the category sort.
        topTabs.forEach { name ->
            val topItem: TabLayout.Tab = productCardsBinding.viewTabCardList.tlTabCardSort.newTab()
            topItem.text = name
            productCardsBinding.viewTabCardList.tlTabCardSort.addTab(topItem)
        }
        // With a single tab there is nothing to choose between, so the strip is hidden; e.g. a
        // store without aisles shows no sort strip at all.
        productCardsBinding.viewTabCardList.tlTabCardSort.visibility =
            if (productCardsBinding.viewTabCardList.tlTabCardSort.tabCount > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * All initialize view operated in this function
     */
    @SuppressLint("NewApi")
    private fun initView() {
        // Reverses the busy state that loadInitialView set, letting the user interact again once
        // data is ready to load.
        this.mainActivityInterface.screenAccessToggle(false)
        productCardsBinding.setLoaderOn(false)

        // Clearing first keeps repeated initView calls, from each data-version outcome or remote
        // refresh, from stacking duplicate sort tabs, and it makes loadTopTabs reselect the first
        // tab.
        productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
        loadTopTabs()
        // Swiping the pager then reaches onPageSelected, which keeps the group strip in step with
        // the visible page.
        productCardsBinding.viewTabCardList.vpTabCardList.addOnPageChangeListener(this)

    }

    /**
     * This function load all initial view related changes
     * or function call including click events
     */
    private fun loadInitialView() {
        // Marks the screen busy and shows the loader until initView turns both off.
        this.mainActivityInterface.screenAccessToggle(true)
        productCardsBinding.setLoaderOn(true)

        // Only the "no record" text is prepared here; the icon and extra content stay hidden.
        productCardsBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE

        productCardsBinding.errorContainer.globalBasicErrorText.text =
            resources.getString(R.string.no_record_found)

        // The fragment listens to both the sort strip and the group strip, and onTabSelected tells
        // them apart by the tab title.
        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(this)
        // Typing and submitting in the local search box reach onQueryTextChange and
        // onQueryTextSubmit, which rerun the database query.
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.setOnQueryTextListener(
            this
        )

        /**
         * Hint will assign here
         */
        val hint = String.format(
            "%s %s",
            resources.getString(R.string.search_in),
            resources.getString(R.string.specials)
        )
        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.hint = hint
    }

    /**
     * All store promotions (categories and its item) is stored in database.
     * So the offline of last stored data will loaded
     */
    private fun getDatabasePromotions() {
        // Resets the previously highlighted group tab to the plain background before the strip is
        // rebuilt.
        if (productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(tabPosition) != null) {
            productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(tabPosition)?.view?.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.white_rounded_rectangle
                )
        }

        // The search text is read once so the query and the new adapter use the same filter.
        val searchKey =
            productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText
        // Cancels any query still running so only the latest search or sort choice rebuilds the
        // tabs.
        promotionsJob?.cancel()
        promotionsJob = coroutineScope.launch(Dispatchers.IO) {
            // The search text is wrapped in percent signs, e.g. "milk" becomes "%milk%", and an
            // empty search gives "%%", the same pattern onCreateView uses to count every category.
            val promotionResultsCategories: List<String> = if (sortKey != "categorySortKey") {
                AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionAisleList("${"%"}${searchKey}${"%"}")
            } else {
                AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionCategoryList("${"%"}${searchKey}${"%"}")
            }
            val dispatcher = Dispatchers.Main
            // Tab and pager changes must happen on the main thread, so the query result is handed
            // over here.
            withContext(dispatcher) {
                // Adding the first group tab selects it, and onTabSelected then sets the pager to
                // page 0 because the group name matches neither sort title.
                productCardsBinding.viewTabCardList.tlTabCardList.removeAllTabs()
                // One tab and one pager page per promotion group
                promotionResultsCategories.forEach { name ->
                    val listItem: TabLayout.Tab =
                        productCardsBinding.viewTabCardList.tlTabCardList.newTab()
                    listItem.text = name
                    productCardsBinding.viewTabCardList.tlTabCardList.addTab(listItem)
                }
                // The adapter receives the same list as the tabs, so tab index i and page i refer
                // to the same group, which onTabSelected and onPageSelected rely on.
                productCardsBinding.viewTabCardList.vpTabCardList.adapter =
                    ProductViewPagerAdapter(
                        promotionResultsCategories,
                        sortKey,
                        searchKey,
                        ProductSource.SPECIALS, null,
                        childFragmentManager
                    )
                productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.VISIBLE
                productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Promotions are requested from the remote server
     * and the view is refreshed once they arrive
     */
    private fun getStorePromotions() {
        // Without connectivity the user is notified and the view is not rebuilt, so the loader set
        // by loadInitialView stays on.
        val checkInternetAvailability: Boolean = CheckInternet.check()
        if (checkInternetAvailability) {
            productViewModel.getSpecialsProducts(
                getBrowseStoreId(),
                listId(),
                localActivityContext.applicationContext
            )

            // Each emission of storePromotions calls initView, which reselects the first sort tab
            // and rereads the database.
            productViewModel.storePromotions.observe(viewLifecycleOwner, Observer {
                initView()
            })
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * Promotions are requested from the remote server, the promotion
     * sync time is saved and the view is refreshed once they arrive
     */
    private fun getStorePromotions(storeDataVersionModel: StoreDataVersionModel) {
        // Same flow as the parameterless overload, but it also records when promotions were last
        // synced.
        val checkInternetAvailability: Boolean = CheckInternet.check()
        if (checkInternetAvailability) {
            productViewModel.getSpecialsProducts(
                getBrowseStoreId(),
                listId(),
                localActivityContext.applicationContext
            )

            productViewModel.storePromotions.observe(viewLifecycleOwner, Observer {
                // Stamps the promotion sync time with the current date-time in the version date
                // format and saves the whole model under "storeDataVersion", the key
                // checkDataVersionAndLoadView later reads as the old version.
                storeDataVersionModel.storePromotionVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                initView()
            })
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
    }

    /**
     * data version data will fetch here to manage
     * categories local data update or
     * use existing offline data
     */
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        // When the version call returns null nothing is observed, and the screen stays in the busy
        // state loadInitialView left it in.
        val dataVersion = StoreDataVersionCheck.dataVersionApiCall(localContext)
        if (dataVersion != null) {
            dataVersion.observe(
                productCardsBinding.lifecycleOwner as FragmentSpecials,
                Observer { result: BaseApiResponse? ->
                    if (result != null && result.isSuccessful) {
                        // Server-side versions taken from the successful response.
                        val storeDataVersion: StoreDataVersionModel? = result
                            .getResponseObject(
                                "storeDataVersion",
                                StoreDataVersionModel::class.java
                            )
                        Logger.d(
                            "FragmentSpecials",
                            "storeDataVersion: " + Gson().toJson(storeDataVersion)
                        )

                        // Versions saved by an earlier run, or null on the first run.
                        val storeDataVersionAsString: StoreDataVersionModel? = AppPreferences.getObject(
                            "storeDataVersion",
                            StoreDataVersionModel::class.java
                        )

                        Logger.d(
                            "FragmentSpecials",
                            "oldVersions: " + Gson()
                                .toJson(storeDataVersionAsString)
                        )

                        if (storeDataVersion != null) {
                            if (storeDataVersionAsString != null) {
                                // The saved preference is only updated when an earlier copy
                                // exists.
                                StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                    storeDataVersion,
                                    storeDataVersionAsString,
                                    localContext
                                )
                            }

                            // An empty model stands in when nothing was saved. A true result means
                            // promotions changed, so they are fetched and the sync time is
                            // recorded.
                            if (StoreDataVersionCheck.versionCheckForStorePromotion(
                                    storeDataVersion,
                                    storeDataVersionAsString ?: StoreDataVersionModel()
                                )
                            ) {
                                getStorePromotions(storeDataVersion)
                            } else {
                                // When versions match, and also for a missing version or a failed
                                // response, syncOptionValue decides: true (empty local table)
                                // fetches without stamping a sync time, and false rebuilds
                                // straight from local data.
                                if (syncOptionValue) {
                                    getStorePromotions()
                                } else {
                                    initView()
                                }
                            }
                        } else {
                            if (syncOptionValue) {
                                getStorePromotions()
                            } else {
                                initView()
                            }
                        }
                    } else {
                        if (syncOptionValue) {
                            getStorePromotions()
                        } else {
                            initView()
                        }
                    }
                })
        }
    }

    /**
     * All click events are registered here
     */
    private fun onClickListener() {
        // Choosing a dropdown entry records its position in MainActivity, restyles the shown item
        // and replaces the pager with a single page for that entry, keeping the current sort and
        // search text.
        productCardsBinding.viewTabCardList.spSpecialsCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    MainActivity.setSelectedDropDownPosition(position)

                    if (ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        ) != null
                    ) {
                        // The spinner's first child is cast to AppCompatTextView, so the spinner's
                        // item layout must produce one.
                        if (parent?.getChildAt(0) != null) {
                            (parent.getChildAt(0) as AppCompatTextView).run {
                                background = ContextCompat.getDrawable(
                                    localActivityContext,
                                    R.drawable.circular_layout_in_store_mode_on
                                )
                            }
                        }
                    }

                    productCardsBinding.viewTabCardList.vpTabCardList.adapter =
                        ProductViewPagerAdapter(
                            arrayListOf(
                                parent?.selectedItem.toString()
                            ),
                            sortKey,
                            productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchViewInput.searchText,
                            ProductSource.SPECIALS, null,
                            childFragmentManager
                        )

                    productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // With the V4 menu, pager bottom padding follows the bottom sheet: 116 dp when it is
        // expanded or collapsed and 56 dp in any other state, such as hidden.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            bottomViewAdjustOnV4(116)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomViewAdjustOnV4(116)
                        }
                        else -> {
                            bottomViewAdjustOnV4(56)
                        }
                    }
                }
            })
        }

        // A second listener on the group strip, alongside the fragment's own, that only styles
        // tabs: a circular background for the selected one and white for the one left.
        productCardsBinding.viewTabCardList.tlTabCardList?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.view != null) {
                    tab.view.background = ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.circular_layout_in_store_mode_on
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.view != null) {
                    tab.view.background = ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.white_rounded_rectangle
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    /**
     * [NOTE] This method is check for v4 menu enabled or not.
     * And if enabled, the view is need to adjust
     * on the basis of v4 menu
     *
     * @param listPaddingValue the bottom space value is need to get adjust
     */
    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        // Converts dp to pixels with rounding; e.g. 116 dp at density 2.625 gives 304.5 + 0.5 =
        // 305 px.
        val allBottomMargin: Int =
            (listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        productCardsBinding.viewTabCardList.vpTabCardList.setPadding(0, 0, 0, allBottomMargin)
    }

    /**
     * When this fragment view attached in container view
     * then related context is initialized here
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, otherwise these casts
        // throw; both contexts are set here before onCreateView uses them.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * On create view of fragment is handled here
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productCardsBinding =
            ActivityTabBasedProductCardsBinding.inflate(inflater, container, false)
        // Lets checkDataVersionAndLoadView observe with the binding's lifecycle owner, cast back
        // to this fragment.
        productCardsBinding.setLifecycleOwner(this)

        inAppLinkCategoryName = ""
        if (arguments != null && arguments!!.get("category") != null) {
            inAppLinkCategoryName = arguments?.getString("category").orEmpty()
        }

        // The initial padding follows whether MainActivity reports the bottom sheet as hidden,
        // matching the sizes the bottom sheet callback uses later.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }

            var drawable: Drawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.circular_layout_in_store_mode_on
            )!!
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(
                wrapped,
                ContextCompat.getColor(localContext, R.color.primaryColor)
            )

            // Sets normal and selected text colours for both strips under the V4 menu.
            productCardsBinding.viewTabCardList.tlTabCardList.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )
            productCardsBinding.viewTabCardList.tlTabCardSort.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )

            productCardsBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }

        productCardsBinding.setOnClick(this)

        productCardsBinding.viewTabCardList.searchTlTabCardList.localSearchBarcode.visibility =
            View.GONE
        productCardsBinding.viewTabCardList.frameBtnFloating.visibility = View.GONE

        // The group strip and the pager stay hidden until getDatabasePromotions fills and shows
        // them; the dropdown stays hidden.
        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE

        var viewModelFactory = ProductViewModel.Factory(
            localActivityContext.application
        )
        // Scoped to this fragment, so the same ViewModel and its storePromotions survive view
        // recreation within the fragment.
        productViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                ProductViewModel::class.java
            )
        storePromotionDAO =
            AppDatabase.getDatabase(localActivityContext).storePromotionDAO()

        // Must run before any initView call because it registers the tab listeners that initView's
        // tab additions fire.
        loadInitialView()

        var loop = 0
        // Counts stored categories off the main thread; "%%" matches every name.
        coroutineScope.launch(Dispatchers.IO) {
            // Sync from the server when no promotions are stored locally
            loop = storePromotionDAO.getStorePromotionCategoryList("%%").size
            withContext(Dispatchers.Main) {
                // E.g. zero stored categories gives syncCallOption true, so promotions are fetched
                // from the server even if the data versions match.
                syncCallOption = loop == 0
                checkDataVersionAndLoadView(syncCallOption)
            }
        }
        onClickListener()

        return productCardsBinding.root
    }

    /**
     * On resume toolbar, drawer layout value need to set here
     */
    override fun onResume() {
        super.onResume()
        // Sets the toolbar title to the specials label each time the fragment becomes visible.
        mainActivityInterface.setToolbar(
            0, 0,
            R.string.specials, false,
            0
        )
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false, "")
    }

    override fun onClick(v: View?) {
        //nothing to do
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Serves both strips, so the tab title decides whether this is a sort change or a group
        // choice.
        tabPosition = tab?.position ?: 0

        val tabTitle: CharSequence = tab?.text ?: ""
        // E.g. choosing "By aisle" sets aisleSortKey and requeries. Any group tab moves the pager
        // to its own position.
        if (tabTitle.toString()
                .equals(resources.getString(R.string.by_category), ignoreCase = true)
        ) {
            sortKey = "categorySortKey"
            getDatabasePromotions()
        } else if (tabTitle.toString()
                .equals(resources.getString(R.string.by_aisle), ignoreCase = true)
        ) {
            sortKey = "aisleSortKey"
            getDatabasePromotions()
        } else {
            productCardsBinding.viewTabCardList.vpTabCardList.currentItem = tab?.position ?: 0
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //nothing to do
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting reruns the selection, so tapping the current sort tab reloads the groups.
        onTabSelected(tab)
    }

    override fun afterTextChanged(newText: String?) {
        //Nothing to do
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // An empty submitted query rebuilds the sort tabs, which reselects the category tab
        // through onTabSelected, before the query runs again.
        isSearchEmpty = query?.length!! <= 0
        if (isSearchEmpty) {
            productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
            loadTopTabs()
        }
        getDatabasePromotions()
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Each text change posts its own submit 250 ms later on the main thread; cancelling
        // promotionsJob in getDatabasePromotions leaves the latest query to rebuild the tabs.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            onQueryTextSubmit(newText)
        }, 250.toLong())
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        //nothing to do
    }

    override fun onPageSelected(position: Int) {
        // Selecting the tab fires onTabSelected, which sets the pager to the same position, so the
        // two stay in step.
        productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(position)?.select()
    }

    override fun onPageScrollStateChanged(state: Int) {
        //nothing to do
    }
}
