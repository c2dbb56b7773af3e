/*
 * Shows a full-screen dialog with three tabs (favourites, recent purchases and list history), each
 * of which loads products into one expandable, searchable list. Selecting a tab is the single
 * entry point: onTabSelected picks the source, sets productSource and the search hint, and starts
 * a load. Favourites are refreshed through the view model and then always read from the local
 * database. Recent purchases and list history come from view-model calls and are grouped on
 * coroutineScope before the init*View methods rebuild the adapter. Taps on list rows come back
 * through searchResultItemChecked, and the dismiss listener is told on close whether anything was
 * added.
 */
package com.weldevik.modules.favourites

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogMyFavFragmentLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchResultHandler
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for clicks, swipes, search text, list row taps, child dialog dismissals
 * and tab changes, so every callback below shares one binding and one adapter.
 */
class MyFaveDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener,
        WeldevikSearchView.OnSearchQueryListener,
        ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener, TabLayout.OnTabSelectedListener {


    /**
     * Passed as the screen class to trackScreenView on each tab load.
     */
    private val simpleName: String = MyFaveDialogFragment::class.java.simpleName
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var shoppingDAO: ShoppingDAO

    private lateinit var myFavFragmentLayoutBinding: DialogMyFavFragmentLayoutBinding
    /**
     * Set once any product is sent to the shopping list, and handed to the dismiss listener in
     * onDismiss.
     */
    private var productUpdated: Boolean = false
    /**
     * Remembered so that dismissed() can reselect the same tab and reload it after a child dialog
     * closes.
     */
    private var selectedTabPosition: Int = 0

    private lateinit var productListAdapter: ProductListExpandableAdapter
    private lateinit var favoriteViewModel: FavouriteViewModel
    /**
     * Parent of every coroutine launched here; cancelling coroutineScope in onDismiss cancels this
     * job, and with it any grouping or database read still running.
     */
    private val parentJob: CompletableJob = Job()
    /**
     * Defaults to the IO dispatcher, but individual launches override it with Default for
     * in-memory sorting.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Cached raw list-history products; a later visit to the history tab regroups this list
     * instead of calling the API again.
     */
    private var historyProducts: ArrayList<ProductModel> = arrayListOf()
    private var productSource: ProductSource = ProductSource.MYFAVORITES

    /**
     * Holds the visible text of the current tab, and is compared ignoring case with resource
     * strings to decide which tab's results may still be shown.
     */
    private var selectedTabName: String = ""


    /**
     * Grouped list-history results; when non-empty they are reused on the next history tab
     * selection, and dismissed() clears them to force a regroup.
     */
    internal var productGroups: ArrayList<ProductGroupModel>? = null

    /**
     * Raw recent-purchase products taken from the response, kept as a field so that the background
     * closure can read them.
     */
    internal var productPurchasedList: ArrayList<ProductModel>? = null
    /**
     * Index of the single expanded group, or -1 when none is open; it is kept across adapter
     * rebuilds so the same group can be reopened.
     */
    private var lastExpandedPosition: Int = -1


    /**
     * Rebuilds the three tabs in a fixed order, so tab index 0 is always favourites, the index
     * that the guest fallback reselects.
     */
    private fun loadTabs() {
        val resources = requireActivity().applicationContext.resources
        val tabTitles = arrayOf(
                ChangeCase.toTitleCase(resources.getString(R.string.my_faves)),
                ChangeCase.toTitleCase(resources.getString(R.string.recent_purchases)),
                ChangeCase.toTitleCase(resources.getString(R.string.list_history))
        )

        // Clears earlier tabs so that rerunning initView does not duplicate them.
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()
        for (tabTitle in tabTitles) {
            val tabItem = myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.newTab()
            tabItem.text = tabTitle
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.addTab(tabItem)
        }
        // The listener is attached only after the tabs are added; TabLayout selects the first
        // added tab silently, so no load has run yet at this point.
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this)

        // Tab 0 is already selected, so this call dispatches onTabReselected, which forwards to
        // onTabSelected and starts the first favourites load.
        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        // Sets the same title-cased text that onTabSelected has just stored from the tab.
        selectedTabName = ChangeCase.toTitleCase(resources.getString(R.string.my_faves))
    }

    /**
     * Toggles the shared progress bar; GONE rather than INVISIBLE, so it takes no space when
     * hidden.
     */
    private fun showLoader(loader: Boolean) {
        if (loader)
            myFavFragmentLayoutBinding.coreProgressBar.visibility = View.VISIBLE
        else
            myFavFragmentLayoutBinding.coreProgressBar.visibility = View.GONE
    }

    /**
     * Resets the view to the favourites state before any data arrives: error layouts hidden,
     * header shown, hint set, then tabs built, which triggers the first load.
     */
    private fun initView() {
        // No group is open in a freshly built view, so later adapter rebuilds won't reopen a stale
        // index.
        lastExpandedPosition = -1
        shoppingDAO = AppDatabase.getDatabase(requireActivity()).shoppingDAO()

        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorIcon.visibility = View.GONE
        myFavFragmentLayoutBinding.myFavFragmentTitle.visibility = View.GONE
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentHeader.visibility = View.VISIBLE
        myFavFragmentLayoutBinding.myFavSpace.visibility = View.VISIBLE
        myFavFragmentLayoutBinding.myFavView.setBackgroundColor(
                ContextCompat.getColor(
                        myFavFragmentLayoutBinding.myFavView.context,
                        R.color.white
                )
        )
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text = ChangeCase.toTitleCase(requireActivity().resources.getString(R.string.my_faves))
        myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE

        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.tabGravity = TabLayout.GRAVITY_FILL
        // The default hint names favourites because tab 0 is the one selected first; onTabSelected
        // replaces it for the other tabs.
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.requestFocus()

        val searchIn = String.format(
            "%s %s",
            requireActivity().resources.getString(R.string.search_in),
            requireActivity().resources.getString(R.string.my_faves)
        )
        // For example, "Search in" and "My Faves" give the hint "search in my faves".
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint = searchIn.lowercase(Locale.ROOT)


        loadTabs()

    }

    /**
     * Wired after initView, so the first load started by loadTabs runs before the search listener
     * is attached.
     */
    private fun onClickListener() {
        myFavFragmentLayoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)

        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        myFavFragmentLayoutBinding.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)

        // Keeps at most one group open: when group 3 expands while group 1 is open, group 1
        // collapses and lastExpandedPosition becomes 3.
        myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1
                    && groupPosition != lastExpandedPosition
            ) {
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView
                        .collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
            myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setSelectedGroup(groupPosition)
        }

        // The swipe listener calls back into onSwipe*, where only a downward swipe does anything:
        // it dismisses the dialog.
        myFavFragmentLayoutBinding.myFavView.setOnTouchListener(
                OnSwipeTouchListener(
                        requireActivity().applicationContext,
                        this
                )
        )
    }

    /**
     * Groups the cached history products on the Default dispatcher, then hands off to the main
     * thread to display them.
     */
    private fun updateAndLoadHistoryProducts() {
        showLoader(true)
       coroutineScope.launch(Dispatchers.Default) {
            if (historyProducts.size <= 0) {
                historyProducts =
                    SearchResultHandler.filterProductWithId(historyProducts)
            }
            // The result is stored in productGroups, so the next history tab selection can show it
            // without grouping again.
            productGroups = SearchResultHandler.categoryBasedSort(historyProducts, listId(), requireActivity())

            // The closure object is the block run on the Main dispatcher, with this fragment
            // passed in.
            withContext(Dispatchers.Main, MyFaveDialogFragmentUpdateAndLoadHistoryProductsClosure1x1(this@MyFaveDialogFragment))
        }
    }

    /**
     * Loads list history for the current list and browse store, then groups it if it is non-empty
     * and otherwise shows the empty state.
     */
    private fun fetchListHistoryAPICall() {
        showLoader(true)
        val historyFactoryBase = FavouriteViewModel.Factory(requireActivity().application)
        // Same owner and class as favoriteViewModel, so ViewModelProvider returns that same
        // instance and the factory only matters the first time.
        val lastViewModel = ViewModelProvider(this, historyFactoryBase).get(FavouriteViewModel::class.java)

        lastViewModel.getListHistoryVMProcess(
                listId(),
                getBrowseStoreId()
        )
        // A null result is treated like an empty one and ends in initHistoryView(null), the
        // no-data message.
        lastViewModel.fetchHistoryObserver.observe(this) { products ->
            historyProducts = products ?: arrayListOf()
            if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                initHistoryView(null)
            }
        }
    }

    /**
     * Builds a fresh adapter over the history groups, or shows no_data_found when the list is null
     * or empty; nothing is touched once the dialog is hidden or detached.
     */
    internal fun initHistoryView(productGroup_s: ArrayList<ProductGroupModel>?) {
        if (isVisible && isAdded) {
            showLoader(true)
            myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE

            if (productGroup_s != null && productGroup_s.size > 0) {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.VISIBLE
                productListAdapter = ProductListExpandableAdapter(
                        requireActivity().applicationContext, productGroup_s, this,
                        requireActivity().resources.getString(R.string.last_added), false
                )
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(productListAdapter)
                // A new adapter starts unfiltered, so any text already typed is applied again to
                // keep the list in line with the search box.
                if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty())
                    onQueryTextChange(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText)

                // Reopens the group the user had expanded before the rebuild.
                if(lastExpandedPosition >= 0){
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(lastExpandedPosition)
                }
            } else {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.VISIBLE
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text = requireActivity().resources.getString(R.string.no_data_found)
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.GONE
            }

            showLoader(false)
        }
    }

    /**
     * Requests recent purchases; only a successful response with STATUS_OK and a
     * "recentPurchaseList" key leads to grouping, while other outcomes show the empty state.
     */
    private fun fetchRecentPurchaseAPICall() {
        showLoader(true)
        val historyFactoryBase = FavouriteViewModel.Factory(requireActivity().application)
        val lastViewModel = ViewModelProvider(this, historyFactoryBase).get(FavouriteViewModel::class.java)

        lastViewModel.getRecentPurchasesVMProcess(
                listId().toString(),
                getBrowseStoreId().toString()
        )

        // The observable is nullable, so when it is absent no observer is registered and the
        // loader stays visible.
        lastViewModel.observable?.observe(this) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // When the key is missing from a successful response, neither branch runs.
                    if (response.data!!.has("recentPurchaseList")) {
                        productPurchasedList = response.getResponseArray(
                            "recentPurchaseList",
                            ProductModel::class.java
                        )

                        // The closure runs on Default and has access to this fragment and its
                        // productPurchasedList.
                        coroutineScope.launch(
                            Dispatchers.Default,
                            block = MyFaveDialogFragmentFetchRecentPurchaseAPICallClosure1x1(this@MyFaveDialogFragment)
                        )
                    }
                } else {
                    initPurchaseView(null)
                }
            } else {
                initPurchaseView(null)
            }
        }
    }

    /**
     * Groups a purchase list in the background; a null list goes straight to the empty state.
     */
    internal fun sortPurchaseView(product_arrayList: ArrayList<ProductModel>?) {
        if (product_arrayList != null) {
                coroutineScope.launch(
                    Dispatchers.Default,
                    block = MyFaveDialogFragmentSortPurchaseViewClosure(
                        product_arrayList,
                        this@MyFaveDialogFragment
                    )
                )
        } else {
            initPurchaseView(null)
        }
    }

    /**
     * Results are applied only while the recent purchases tab is still selected, so a late
     * response cannot replace another tab's list; the loader is hidden either way.
     */
    internal fun initPurchaseView(productGroup_s: ArrayList<ProductGroupModel>?) {
        if (isVisible && isAdded) {
            myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE

            // The comparison ignores case against the raw resource string, while selectedTabName
            // holds the title-cased tab text.
            if (selectedTabName.equals(resources.getString(R.string.recent_purchases), ignoreCase = true)) {
                if (productGroup_s != null && productGroup_s.size > 0) {
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.VISIBLE
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE
                    productListAdapter = ProductListExpandableAdapter(
                            requireActivity().applicationContext, productGroup_s, this,
                            requireActivity().resources.getString(R.string.last_purchased), false
                    )
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(
                        productListAdapter
                    )
                    if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty())
                        onQueryTextChange(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText)
                } else {
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text = resources.getString(R.string.no_data_found)
                    myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.VISIBLE
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.GONE
                }
            }
            showLoader(false)
        }

    }

    /**
     * Always displays favourites from the local database, read on IO and then passed to the
     * main-thread closure.
     */
    private fun fetchAndLoadDbFavorite() {
        showLoader(true)
       coroutineScope.launch(Dispatchers.IO) {
            val dbList = favoriteDAO.getAllFavouriteItems()
            // dbList is handed to the closure together with this fragment.
            withContext(Dispatchers.Main, MyFaveDialogFragmentFetchAndLoadDbFavoriteClosure1x1(this@MyFaveDialogFragment, dbList))
        }
    }

    /**
     * When online, the view model refreshes favourites first and the database is re-read on each
     * emission; when offline, the cached database rows are shown directly.
     */
    private fun fetchFavourites() {
        if (networkOn()) {
            showLoader(true)
            favoriteViewModel.fetchFavorites(
                requireActivity(),
                listId(),
                getBrowseStoreId()
            )

            // Uses the view's lifecycle owner, so the observer stops when the dialog's view is
            // destroyed.
            favoriteViewModel.fetchFavoriteObserver.observe(viewLifecycleOwner) {
                fetchAndLoadDbFavorite()
            }
        } else {
            fetchAndLoadDbFavorite()
        }

    }

    /**
     * Rebuilds the favourites list with the favourite flag set; an empty list shows the favourites
     * error layout instead of the list.
     */
    internal fun initFavoriteView(productGroups: ArrayList<ProductGroupModel>) {
        myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE

        if (selectedTabName.equals(resources.getString(R.string.my_faves), ignoreCase = true)) {
            if (productGroups.size > 0) {
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.VISIBLE
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                productListAdapter = ProductListExpandableAdapter(
                        requireActivity().applicationContext, productGroups, this, "",
                        true
                )
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.setAdapter(productListAdapter)
                // Zero and -1 both take this branch, so a previously expanded group 0 is reopened
                // only when it is the sale group.
                if (lastExpandedPosition <= 0) {
                    // Expands group 0 only when its category name matches sale_item ignoring case;
                    // productGroups is non-empty here, so index 0 exists.
                    if (productGroups[0]!!.merchandiseCategoryName.toString().equals(
                            resources.getString(R.string.sale_item),
                            ignoreCase = true
                        )
                    ) {
                        myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(0)
                        lastExpandedPosition = 0
                    }
                    if (myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText.isNotEmpty()) {
                        onQueryTextChange(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText)
                    }
                } else {
                    myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(
                        lastExpandedPosition
                    )
                }
            } else {
                // This text goes to the basic error layout, which was hidden at the top of the
                // method, so only the favourites error layout becomes visible.
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                    resources.getString(R.string.no_data_found)
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.GONE
            }

        }
        showLoader(false)
    }

    /**
     * Creates the binding, the favourites DAO and the shared FavouriteViewModel before any view
     * setup, because initView's first tab load uses all three.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myFavFragmentLayoutBinding = DialogMyFavFragmentLayoutBinding.inflate(inflater, container, false)

        favoriteDAO = AppDatabase.getDatabase(requireActivity().applicationContext).favouriteDAO()

        //region INITIALIZE VIEWMODEL
        val historyFactoryBase = FavouriteViewModel.Factory(requireActivity().application)
        favoriteViewModel = ViewModelProvider(this, historyFactoryBase).get(FavouriteViewModel::class.java)
        //end region
        return myFavFragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Builds a full-screen dialog with a transparent window background and a slide animation on a
     * MyDialog-styled Dialog; the fragment's own view is supplied through onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootLayout = LinearLayout(activity)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootLayout.layoutParams = lp

        val noteDialog = Dialog(requireActivity(), R.style.MyDialog)
        noteDialog.setContentView(rootLayout)

        // A transparent window background lets the layout's own background show to the screen
        // edges.
        noteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        noteDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // These are the window's live attributes, so setting windowAnimations here takes effect
        // for the dialog's enter and exit.
        val windowManager = noteDialog.window!!.attributes
        //region ANIMATE
        windowManager.windowAnimations = R.style.DialogSlideAnimation
        //end region
        return noteDialog
    }

    /**
     * Only the header close button leads to dismissal; the barcode button is hidden in initView.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.dialog_fragment_close) {
            dismiss()
        }
    }

    /**
     * Cancels all background work before reporting, then passes productUpdated to the listener if
     * one was registered.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super<CoreDialogFragment>.onDismiss(dialog)
        // After this the scope cannot start new coroutines, so this fragment instance is not meant
        // to load data again.
        coroutineScope.cancel()
        if (hasDismissCallback()) dialogDismissListener.dismissed(productUpdated)
    }

    /**
     * A downward swipe on the root view closes the dialog the same way the close button does.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() { }
    override fun onSwipeTop() { }
    override fun onQueryTextSubmit(query: String): Boolean { return false }
    /**
     * Filtering is left to the adapter; text typed before any adapter exists is ignored here and
     * applied again when the init*View methods build one.
     */
    override fun onQueryTextChange(newText: String?) { if (::productListAdapter.isInitialized) productListAdapter.searchProduct(newText!!) }
    /**
     * The three view-id checks are separate ifs, so each tap is tested against every branch; a
     * null product is ignored.
     */
    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, product: ProductModel?) {
        if (product == null) return
        // Only items of type PRODUCT open the details dialog, with this fragment as the dismiss
        // callback.
        if (view?.id == R.id.search_result_item_data_layout &&
                GetProductType.get(
                    product
                ) == ProductType.PRODUCT
        ) {
            ProductOperations.openProductDetails(childFragmentManager, product, this)

        }
        // Adds the product to the current list through the API, tagged with the tab's
        // productSource, notifies the user and marks productUpdated.
        if (view?.id == R.id.search_result_item_check_layout
                || view?.id == R.id.search_result_item_check) {
            productUpdated = true
            val type = GetProductType.get(product)
            val factory = ShoppingViewModel.FactoryBase(requireActivity().application)
            ShoppingOperations.addProductWithApi(
                    type, product, productSource, listId(), requireActivity(),
                    viewLifecycleOwner, ViewModelProvider(this, factory).get(ShoppingViewModel::class.java)
            )
            NotifyUser.notifyShopping(requireActivity(),
                    notifyHeader
            )
            trackAction("Add Product")
        }
        // Toggles the watch list only when online, but the "Favorite" action is tracked either
        // way.
        if (view?.id == R.id.search_result_item_fav_icon) {
            if (networkOn()) {
                val watchListItemId = product.watchListItemId
                // A positive watchListItemId means the product is already a favourite, so it is
                // removed both in storage and from the visible adapter.
                if (watchListItemId > 0) {
                    FavouriteOperations.removeFromWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, requireActivity())
                    productListAdapter.removeChild(groupPosition, childPosition)
                    // Once the last group is gone, an empty list switches the view to the
                    // favourites empty state.
                    if (productListAdapter.groupCount <= 0) {
                        initFavoriteView(arrayListOf())
                    }
                } else {
                    FavouriteOperations.addToWatchList(product, favoriteDAO, favoriteViewModel, viewLifecycleOwner, requireActivity())
                }
            }
            trackAction("Favorite")
        }

    }

    /**
     * Shows no_record_found when filtering leaves nothing, and shows the list again otherwise.
     */
    override fun filterResponse(isEmpty: Boolean) {
        if (isEmpty) {
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text =
                    requireActivity().resources.getString(R.string.no_record_found)
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.VISIBLE
            myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.GONE
        } else {
            myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE
            myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.VISIBLE
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        if (couponsList.size > 0) {
            CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
        }
    }

    /**
     * Runs the interface's default handling first, then opens the coupon detail dialog only for a
     * non-empty list.
     */
    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super<DialogDismissListener>.openCouponsDetail(couponList)
        if (couponList.size > 0) {
            CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
        }
    }

    /**
     * After a child dialog returns a product or shopping item, clears the grouped history and
     * reselects the current tab; selecting the already selected tab goes through onTabReselected,
     * so the tab reloads.
     */
    override fun dismissed(returnData: Any?) {
        if(returnData != null && (returnData is ProductModel || returnData is ShoppingItem)) {
            // An empty list, not null, still fails the size check in onTabSelected, so history is
            // regrouped from historyProducts.
            productGroups = arrayListOf()
            myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(selectedTabPosition)?.select()

            if(lastExpandedPosition >= 0){
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.expandGroup(lastExpandedPosition)
            }
        }
    }


    override fun afterTextChanged(newText: String?) {  }
    /**
     * Reselecting a tab reloads it, which is what loadTabs and dismissed() rely on.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) { onTabSelected(tab)}
    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    /**
     * Resets the list and error views, records the tab, then routes by tab text to a loader and
     * finally updates the search hint.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if(tab != null){
            selectedTabPosition = tab.position
            SoftKeyboard.hide(myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput, requireActivity())
            if (tab.text != null) {
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorText.text = resources.getString(R.string.loading)
                myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                myFavFragmentLayoutBinding.globalBasicErrorLayoutInc.globalBasicErrorContent.visibility = View.GONE
                myFavFragmentLayoutBinding.expandableListViewLayoutInc.expandableListView.visibility = View.GONE
                // Stored before the loaders run, because initPurchaseView and initFavoriteView
                // check it to discard results meant for another tab.
                selectedTabName = tab.text.toString()

                var searchIn = String.format(
                    "%s %s",
                    requireActivity().resources.getString(R.string.search_in),
                    requireActivity().resources.getString(R.string.my_faves)
                )

                // Favourites show their error layout up front; initFavoriteView hides it when
                // results arrive.
                if (selectedTabName.equals(resources.getString(R.string.my_faves), ignoreCase = true)) {
                    productSource = ProductSource.MYFAVORITES
                    myFavFragmentLayoutBinding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
                    fetchFavourites()
                    trackScreenView("My Favorite", simpleName)
                } else if (selectedTabName.equals(resources.getString(R.string.recent_purchases), ignoreCase = true)) {
                    productSource = ProductSource.RECENTPURCHASES
                    // Guests get a heads-up and are sent back to tab 0, which fires onTabSelected
                    // again and loads favourites.
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(
                            childFragmentManager,
                            requireActivity().resources.getString(R.string.feature)
                        )
                        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                    } else {
                        searchIn = String.format(
                            "%s %s",
                            requireActivity().resources.getString(R.string.search_in),
                            requireActivity().resources.getString(R.string.recent_purchases)
                        )
                        trackScreenView("Recent Purchase", simpleName)
                        fetchRecentPurchaseAPICall()
                    }
                } else {
                    productSource = ProductSource.LISTHISTORY
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(
                            childFragmentManager,
                            requireActivity().resources.getString(R.string.feature)
                        )

                        myFavFragmentLayoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                    } else {
                        searchIn = String.format("%s %s", requireActivity().resources.getString(R.string.search_in), requireActivity().resources.getString(R.string.list_history))
                        // Cached groups are shown directly; otherwise the cached raw products are
                        // regrouped, and only when both are empty is the API called.
                        if (productGroups != null && productGroups!!.size > 0) {
                            trackScreenView("List History", simpleName)
                            initHistoryView(productGroups)
                        } else {
                            if (historyProducts.size > 0) { updateAndLoadHistoryProducts() } else { fetchListHistoryAPICall()}
                        }
                    }
                }
                // On the guest path the favourites hint is set here after the reselect of tab 0,
                // which leaves the same text.
                myFavFragmentLayoutBinding.localSearchViewInclude.localSearchViewInput.hint = searchIn.lowercase(Locale.ROOT)
            }
        }
    }

    /**
     * The listener lives in the companion object, so it is shared by every instance and the last
     * getInstance call decides which listener each one reports to.
     */
    companion object {

        private lateinit var dialogDismissListener: DialogDismissListener
        private fun hasDismissCallback() = ::dialogDismissListener.isInitialized
        /**
         * Stores the listener before building the fragment; a fragment created any other way
         * reports to whatever listener was set last, or to none.
         */
        fun getInstance(dialogDismissListener: DialogDismissListener): MyFaveDialogFragment {
            MyFaveDialogFragment.dialogDismissListener = dialogDismissListener
            return MyFaveDialogFragment()
        }
    }
}
