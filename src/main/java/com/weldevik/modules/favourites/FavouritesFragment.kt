/*
 * Runs the My Faves screen: three tabs show favourites, recent purchases and list history as
 * expandable category groups. Selecting a tab starts a loader, whose data is grouped on a
 * background dispatcher and handed back to the main thread. The init*View methods then paint the
 * groups after checking that the fragment is still attached. The setup order is onAttach
 * (context), then onCreateView (DAO, ViewModel), then onViewCreated, where loadTabs selects the
 * first tab and loads favourites. History results are cached in historyProducts and productGroups
 * until a product dialog returns a change, which clears the cache and reloads the current tab.
 */
package com.weldevik.modules.favourites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.MyFavFragmentLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My Faves screen: the customer's favourites, recent purchases and list history, each grouped by category
 */
class FavouritesFragment : WeldevikFragment(), WeldevikSearchView.OnSearchQueryListener,
        ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener, TabLayout.OnTabSelectedListener {

    /**
     * Passed as the screen class name on every trackScreenView call.
     */
    private val simpleName: String = FavouritesFragment::class.java.simpleName
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var myFavFragmentLayoutBinding: MyFavFragmentLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set in onAttach and used for the database, the adapter and grouping.
     */
    internal lateinit var localContext: Context
    /**
     * Stays null until showGroups builds it, so search and removal calls before then do nothing.
     */
    private var productListAdapter: ProductListExpandableAdapter? = null
    private lateinit var favoriteViewModel: FavouriteViewModel
    /**
     * Raw list history from the API, kept so a later visit to the tab can regroup it without
     * another call.
     */
    private var historyProducts: ArrayList<ProductModel> = arrayListOf()
    /**
     * Recorded with each product added from this screen, so the add reflects the tab it came from.
     */
    private var productSource: ProductSource = ProductSource.MYFAVORITES
    /**
     * Compared with the tab string resources ignoring case, so title-cased tab labels still match.
     */
    private var selectedTabName: String = ""
    /**
     * Lets dismissed reselect the same tab to reload it.
     */
    private var selectedTabPosition: Int = 0
    /**
     * -1 means no group has been expanded yet.
     */
    private var lastExpandedPosition: Int = -1

    /**
     * Grouped list history, reused directly when the history tab is shown again.
     */
    internal var productGroups: ArrayList<ProductGroupModel>? = null

    // The favourites are loaded once for each fetch, not each time the observed data is sent again
    internal var observerOn: Boolean = false

    private fun loadTabs() {
        val tabTitles = arrayOf(
                ChangeCase.toTitleCase(resources.getString(R.string.my_faves)),
                ChangeCase.toTitleCase(resources.getString(R.string.recent_purchases)),
                ChangeCase.toTitleCase(resources.getString(R.string.list_history))
        )
        val tabs = myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs
        // Clearing first keeps a repeated call from stacking duplicate tabs.
        tabs.removeAllTabs()
        tabs.tabGravity = TabLayout.GRAVITY_FILL
        for (tabTitle in tabTitles) {
            val tabItem = tabs.newTab()
            tabItem.text = tabTitle
            // Tabs are added unselected so that no tab event fires before the listener is
            // attached.
            tabs.addTab(tabItem, false)
        }
        tabs.addOnTabSelectedListener(this)
        // Selecting the first tab after attaching the listener triggers onTabSelected, which loads
        // the favourites.
        tabs.getTabAt(0)?.select()
    }

    private fun showLoader(loader: Boolean) {
        myFavFragmentLayoutBinding.coreProgressBar.visibility = if (loader) View.VISIBLE else View.GONE
    }

    private fun initView() {
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.root.visibility = View.GONE
        myFavFragmentLayoutBinding.myFavFragmentTitle.visibility = View.GONE
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorIcon.visibility = View.GONE
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        // Keeps one group open at a time: with group 2 open, expanding group 5 collapses 2 and
        // records 5.
        myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }
        loadTabs()
    }

    /**
     * Shows the message in place of the list; the list is hidden so the two never show together.
     */
    private fun showError(message: Int) {
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text = resources.getString(message)
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
        myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
    }

    /**
     * Rebuilds the adapter on every call, then restores the last expanded group and reapplies any
     * current search text so a reload keeps the user's view.
     */
    private fun showGroups(groups: ArrayList<ProductGroupModel>, datePrefix: String, favoriteList: Boolean) {
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        productListAdapter = ProductListExpandableAdapter(localContext.applicationContext, groups, this, datePrefix, favoriteList)
        myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
        // An index that no longer exists is skipped; for example, with the last expansion at 4 and
        // only 3 groups, nothing is expanded.
        if (lastExpandedPosition in 0 until groups.size) {
            myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
        }
        val searchText = myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText
        if (searchText.isNotEmpty()) onQueryTextChange(searchText)
    }

    /**
     * Online, the API fetch runs first and the observer then reloads from the database. Offline,
     * the database is read at once.
     */
    private fun fetchFavourites() {
        showLoader(true)
        if (networkOn()) {
            observerOn = true
            favoriteViewModel.fetchFavorites(localContext, listId(), getBrowseStoreId())
            favoriteViewModel.fetchFavoriteObserver.observe(viewLifecycleOwner) {
                // The observer ignores the value it receives and always rebuilds from the local
                // table, while observerOn is true.
                if (observerOn) fetchAndLoadDbFavorite()
            }
        } else {
            fetchAndLoadDbFavorite()
        }
    }

    /**
     * The database read and grouping run on the IO dispatcher. The groups go back to the main
     * thread through the closure class.
     */
    private fun fetchAndLoadDbFavorite() {
        coroutineScope.launch(Dispatchers.IO) {
            val favouritesItems = favoriteDAO.getAllFavouriteItems()
            val groups = FavouriteOperations.makeFavList(ArrayList(favouritesItems), localContext, listId())
            withContext(Dispatchers.Main, FavouritesFragmentFetchAndLoadDbFavoriteClosure1x1(this@FavouritesFragment, groups))
        }
    }

    internal fun initFavoriteView(groups: ArrayList<ProductGroupModel>) {
        // Results arrive asynchronously; once the fragment is detached, reading resources would
        // throw, so late results are dropped.
        if (!isAdded) return
        // The groups are drawn only if My Faves is still the selected tab, so a slow load cannot
        // overwrite another tab, but the loader is hidden either way.
        if (selectedTabName.equals(resources.getString(R.string.my_faves), ignoreCase = true)) {
            if (groups.size > 0) {
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                showGroups(groups, "", true)
            } else {
                showError(R.string.no_data_found)
                // For an empty favourites list the generic error set by showError is hidden again
                // and the favourites-specific empty layout is shown, with the list still hidden.
                myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
            }
        }
        showLoader(false)
    }

    private fun fetchRecentPurchaseAPICall() {
        showLoader(true)
        favoriteViewModel.getRecentPurchasesVMProcess(listId().toString(), getBrowseStoreId().toString())
        favoriteViewModel.observable?.observe(viewLifecycleOwner) { response ->
            if (response != null && response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                val purchased = response.getResponseArray("recentPurchaseList", ProductModel::class.java)
                // Products are filtered by id and then sorted into groups on the Default
                // dispatcher by the closure class.
                coroutineScope.launch(
                    Dispatchers.Default,
                    block = FavouritesFragmentSortPurchaseViewClosure(SearchResultHandler.filterProductWithId(purchased), this@FavouritesFragment)
                )
            } else {
                initPurchaseView(null)
            }
        }
    }

    internal fun initPurchaseView(groups: ArrayList<ProductGroupModel>?) {
        if (!isAdded) return
        if (selectedTabName.equals(resources.getString(R.string.recent_purchases), ignoreCase = true)) {
            if (groups != null && groups.size > 0) {
                // Rows are labelled with the last-purchased prefix and are not marked as a
                // favourites list.
                showGroups(groups, resources.getString(R.string.last_purchased), false)
            } else {
                showError(R.string.no_data_found)
            }
        }
        showLoader(false)
    }

    private fun fetchListHistoryAPICall() {
        showLoader(true)
        favoriteViewModel.getListHistoryVMProcess(listId(), getBrowseStoreId())
        favoriteViewModel.fetchHistoryObserver.observe(viewLifecycleOwner) { products ->
            historyProducts = products ?: arrayListOf()
            if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                initHistoryView(null)
            }
        }
    }

    private fun updateAndLoadHistoryProducts() {
        showLoader(true)
        coroutineScope.launch(Dispatchers.Default) {
            // Filtering and category grouping run on the Default dispatcher, and the grouped
            // result is cached in productGroups before returning to the main thread.
            historyProducts = SearchResultHandler.filterProductWithId(historyProducts)
            productGroups = SearchResultHandler.categoryBasedSort(historyProducts, listId(), localContext)
            withContext(Dispatchers.Main, FavouritesFragmentUpdateAndLoadHistoryProductsClosure1x1(this@FavouritesFragment))
        }
    }

    internal fun initHistoryView(groups: ArrayList<ProductGroupModel>?) {
        if (!isAdded) return
        if (groups != null && groups.size > 0) {
            // History rows use the last-added date prefix.
            showGroups(groups, resources.getString(R.string.last_added), false)
        } else {
            showError(R.string.no_data_found)
        }
        showLoader(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface, or the cast throws
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myFavFragmentLayoutBinding = MyFavFragmentLayoutBinding.inflate(inflater, container, false)
        favoriteDAO = AppDatabase.getDatabase(localContext.applicationContext).favouriteDAO()
        // Scoped to this fragment, so tab switches reuse one ViewModel and its observers.
        favoriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application))[FavouriteViewModel::class.java]
        return myFavFragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set on each resume, so the screen title comes back after returning from
        // another screen.
        mainActivityInterface.setToolbar(0, 0, R.string.my_faves, false, 0)
    }

    /**
     * Returning false leaves submit unhandled; filtering happens on each text change instead.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?) {
        // A null query filters with an empty string.
        productListAdapter?.searchProduct(newText ?: "")
    }

    override fun afterTextChanged(newText: String?) {}

    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?) {
        if (product == null) return
        // Three targets: the row body opens details, the check adds to the list, and the heart
        // toggles the watch list.
        when (view?.id) {
            R.id.search_result_item_data_layout -> {
                // Details open only for plain products, not for coupons or other types.
                if (GetProductType.get(product) == ProductType.PRODUCT) {
                    ProductOperations.openProductDetails(childFragmentManager, product, this)
                }
            }
            R.id.search_result_item_check_layout, R.id.search_result_item_check -> {
                val factory = ShoppingViewModel.FactoryBase(requireActivity().application)
                ShoppingOperations.addProductWithApi(
                        GetProductType.get(product), product, productSource, listId(), requireActivity(),
                        viewLifecycleOwner, ViewModelProvider(this, factory)[ShoppingViewModel::class.java]
                )
                NotifyUser.notifyShopping(requireActivity(), null)
                trackAction("Add Product")
            }
            R.id.search_result_item_fav_icon -> {
                if (networkOn()) {
                    // A positive watchListItemId means the item is already watched, so the tap
                    // removes it. The row also goes from the adapter right away, and if no group
                    // is left the empty favourites state is shown.
                    if (product.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, requireActivity())
                        productListAdapter?.removeChild(groupPosition, childPosition)
                        if ((productListAdapter?.groupCount ?: 0) <= 0) {
                            initFavoriteView(arrayListOf())
                        }
                    } else {
                        FavouriteOperations.addToWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, requireActivity())
                    }
                }
                // The action is tracked even when the network is off and nothing changed.
                trackAction("Favorite")
            }
        }
    }

    /**
     * Called after the adapter filters; an empty result replaces the list with the no-record
     * message.
     */
    override fun filterResponse(isEmpty: Boolean) {
        if (isEmpty) {
            showError(R.string.no_record_found)
        } else {
            myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
            myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        // Empty coupon lists open no dialog.
        if (couponsList.size > 0) {
            CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
        }
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        if (couponList.size > 0) {
            CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
        }
    }

    override fun dismissed(returnData: Any?) {
        // A returned product or shopping item means list data may have changed. The history cache
        // is dropped, and reselecting the current tab fires onTabReselected, which reloads it.
        if (returnData is ProductModel || returnData is ShoppingItem) {
            productGroups = null
            historyProducts = arrayListOf()
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(selectedTabPosition)?.select()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting a tab reloads its data the same way as a fresh selection.
        onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab without text cannot be matched to a loader and is ignored.
        if (tab?.text == null) return
        selectedTabPosition = tab.position
        selectedTabName = tab.text.toString()
        SoftKeyboard.hide(requireActivity())
        myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        myFavFragmentLayoutBinding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        // All content is hidden until the chosen loader paints its result.
        myFavFragmentLayoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        var searchIn = resources.getString(R.string.my_faves)
        if (selectedTabName.equals(resources.getString(R.string.my_faves), ignoreCase = true)) {
            productSource = ProductSource.MYFAVORITES
            fetchFavourites()
            trackScreenView("My Favorite", simpleName)
        } else if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, resources.getString(R.string.feature))
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        } else if (selectedTabName.equals(resources.getString(R.string.recent_purchases), ignoreCase = true)) {
            productSource = ProductSource.RECENTPURCHASES
            searchIn = resources.getString(R.string.recent_purchases)
            fetchRecentPurchaseAPICall()
            trackScreenView("Recent Purchase", simpleName)
        } else {
            productSource = ProductSource.LISTHISTORY
            searchIn = resources.getString(R.string.list_history)
            trackScreenView("List History", simpleName)
            // History is served from the cheapest source: cached groups, then the cached raw list
            // regrouped, then a fresh API call.
            if (productGroups != null && productGroups!!.size > 0) {
                initHistoryView(productGroups)
            } else if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                fetchListHistoryAPICall()
            }
        }
        // The hint reads as the search-in text followed by the tab name, lowercased with
        // Locale.ROOT. A guest sent back to the first tab keeps the My Faves hint.
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint =
                String.format("%s %s", resources.getString(R.string.search_in), searchIn).lowercase(Locale.ROOT)
    }
}
