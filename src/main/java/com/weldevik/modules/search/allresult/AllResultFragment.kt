/*
 * Shows the current search results as an expandable list of product groups, sorted either by
 * category or by store aisle. The result data and the chosen sort label live in the shared
 * SearchQuery object, so they survive this fragment being recreated. loadView picks the path: a
 * coroutine builds the groups off the main thread, and populateProducts then binds them on the UI
 * thread. While resumed, the fragment listens for local broadcasts that patch single rows in the
 * adapter. Row taps, dialog dismissals and filter changes lead back to a reload or to targeted
 * adapter updates.
 */
package com.weldevik.modules.search.allresult

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the sort and filter labels, as the adapter's row callback,
 * and as the dismiss listener for the detail and coupon dialogs it opens.
 */
class AllResultFragment : WeldevikFragment(), View.OnClickListener,
    ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener {

    /**
     * Nullable because it is only created once a non-empty result is bound; calls on it are
     * skipped until then, and each rebind replaces it with a new instance.
     */
    private var productListExpandableAdapter: ProductListExpandableAdapter? = null
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var favouriteDAO: FavouriteDAO
    internal lateinit var layoutBinding: SearchResultExpandableLayoutBinding
    internal lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Used as the fragment-manager tag when the filter dialog is shown.
     */
    private val simpleName = "AllResultFragment"
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Index of the group the expand listener last opened, or -1 when none; it lets the listener
     * collapse the old group so that only one stays open.
     */
    private var lastExpandedPosition = -1
    /**
     * Group of the last row tapped, or -1. populateProducts re-expands it after a reload so the
     * user stays in the same group.
     */
    private var lastGroupClicked = -1
    private var lastChildPosition = -1

    /**
     * Patches visible rows without a full reload; it is registered only between onResume and
     * onPause, so changes sent while paused are covered by the reload in onResume.
     */
    private val mShoppingListReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isV4Enabled = intent?.getBooleanExtra("v4StatusBool", false) ?: false
            val intentAction = intent?.getStringExtra("action")
            val shoppingItem: ProductModel? = intent?.getParcelableExtra("product")
            // Everything is ignored unless the sender sets v4StatusBool to true; a missing extra
            // counts as false.
            if (isV4Enabled) {
                // The action is matched without regard to case. The product extra may be null and
                // is handed to the adapter as is.
                if (intentAction != null && !intentAction.isBlank() && intentAction.equals(
                        "qtyUpdate",
                        true
                    )
                ) {
                    productListExpandableAdapter?.updateProductQtyFromList(shoppingItem)
                }
                // The nullable equals overload returns false for a null action here, so a missing
                // action simply matches nothing.
                if (intentAction.equals("delete", true)) {
                    productListExpandableAdapter?.deleteItemFromList(shoppingItem)
                }
                if (intentAction.equals("fav", true)) {
                    productListExpandableAdapter?.favItemFromList(shoppingItem)
                }
                if (intentAction.equals("unFav", true)) {
                    productListExpandableAdapter?.unFavItemFromList(shoppingItem)
                }
            }
        }
    }

    companion object {
        fun newInstance(): AllResultFragment {
            return AllResultFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // MainActivityInterface. Later code relies on these three fields being set here before any
        // view work starts.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initializeView and onClickListener run, because both read
        // views from it.
        layoutBinding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        val searchResultDAO: AppDatabase =
            AppDatabase.getDatabase(localActivityContext.applicationContext)
        // The DAO and the fragment-scoped view model are only used by favouriteOperation to add or
        // remove watch-list entries.
        favouriteDAO = searchResultDAO.favouriteDAO()
        favouriteViewModel =
            ViewModelProvider(
                this,
                FavouriteViewModel.Factory(
                    localActivityContext.application
                )
            )[FavouriteViewModel::class.java]
        // initializeView turns the loader on; it stays on until populateProducts turns it off at
        // the end of the first load.
        initializeView()
        onClickListener()
        return layoutBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Order matters: setSortType first restores the label from SearchQuery.sort, and
        // getSortType then reads that label to choose 1 or 2.
        setSortType()
        loadView(getSortType())
        LocalBroadcastManager.getInstance(localContext)
            .registerReceiver(mShoppingListReceiver, IntentFilter("v4ShoppingListUpdate"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(localContext).unregisterReceiver(mShoppingListReceiver)
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.search_result_main_sort_text) {
            shoppingEllipsisMenu(view)
        } else if (view?.id == R.id.search_result_main_filter_text) {
            // With no filters available the dialog is not opened, and the user gets an error
            // notice instead.
            if (SearchQuery.getFilterList().isNotEmpty()) {
                FilterDialogFragment.getInstance(object :
                    FilterDialogFragment.FilterAppliedListener {
                    override fun filterApplied(updated: Boolean) {
                        // A changed filter makes the old group indices meaningless, so all three
                        // are reset to -1. The cached product list is then cleared so that
                        // loadView rebuilds from the newly filtered data.
                        if (updated) {
                            lastExpandedPosition = -1
                            lastGroupClicked = -1
                            lastChildPosition = -1
                            SearchQuery.clearProductSearched()
                            loadView(getSortType())
                        }
                    }
                }).show(childFragmentManager, simpleName)
            } else {
                NotifyUser.notifyError(
                    localActivityContext,
                    resources.getString(R.string.no_filter_warning),
                    null
                )
            }
        }
    }

    /**
     * This method is used to initialize all the views
     */
    private fun initializeView() {
        AppPreferences.initialize(localActivityContext)

        // The vertical recycler from the included layout is never used here; only the expandable
        // list shows results.
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE

        layoutBinding.searchResultMainSortText.text =
            layoutBinding.searchResultMainSortText.context.resources.getString(R.string.by_category)

        shoppingViewModel =
            ViewModelProvider(
                this, ShoppingViewModel.FactoryBase(
                    localActivityContext.application
                )
            )[ShoppingViewModel::class.java]

        // The white-label flag only picks the link colour of the two labels: action_link_color
        // when the V4 menu is on, otherwise linkBlue.
        val configModel = ConfigurationOperations.whiteLabelConfig(localContext)
        if (configModel.isEnableV4Menu) {
            layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        } else {
            layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
            layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
        }

        // Turned off in the finally block of populateProducts.
        showLoader(true)
    }

    /**
     * This method is used to register onclick listener for views
     */
    private fun onClickListener() {
        layoutBinding.searchResultMainSortText.setOnClickListener(this)
        layoutBinding.searchResultMainFilterText.setOnClickListener(this)
        // The group-expand listener keeps a single group open at a time; the filter and sort
        // labels route to onClick.
        layoutBinding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(
            onGroupExpandListener
        )
    }

    /**
     * By category is always offered. By aisle is added only when the store has aisle data;
     * otherwise the popup is never shown and the sort label is disabled, so later taps do nothing.
     */
    private fun shoppingEllipsisMenu(view: View) {

        val popup = PopupMenu(localActivityContext, view)
        popup.menu.add(localContext.resources.getString(R.string.by_category))

        if (AppPreferences.isStoreAisleAvailable()) {
            layoutBinding.searchResultMainSortText.isEnabled = true
            popup.menu.add(localContext.resources.getString(R.string.by_aisle))
        }
        // The chosen title becomes the label and is stored trimmed in SearchQuery.sort, so
        // setSortType can restore it on the next resume. The list is then reloaded using the new
        // label.
        popup.setOnMenuItemClickListener {
            showLoader(true)
            layoutBinding.searchResultMainSortText.text = it.title
            SearchQuery.sort = it.title.toString().trim()
            loadView(getSortType())
            true
        }

        if (AppPreferences.isStoreAisleAvailable()) {
            popup.show()
        } else {
            layoutBinding.searchResultMainSortText.isEnabled = false
        }

    }

    // 2 = sorted by aisle, 1 = sorted by category
    private fun getSortType(): Int {
        val sortType: Int
        // Only the exact by_aisle string gives 2; any other label, including by_category, gives 1.
        // For example, after the user picks By aisle from the popup, the label holds that string
        // and the method returns 2.
        val sort = layoutBinding.searchResultMainSortText.text
        sortType = if (sort == layoutBinding.searchResultMainSortText.context.resources.getString(R.string.by_aisle)) {
            2
        } else {
            1
        }
        return sortType
    }

    private fun setSortType() {
        when {
            // Matched without regard to case; any stored value other than by_aisle, including an
            // empty one, falls back to the by_category label.
            SearchQuery.sort.equals(
                layoutBinding.searchResultMainSortText.context.resources.getString(R.string.by_aisle),
                true
            ) -> {
                layoutBinding.searchResultMainSortText.text =
                    localContext.resources.getString(R.string.by_aisle)
            }
            else -> {
                layoutBinding.searchResultMainSortText.text =
                    localContext.resources.getString(R.string.by_category)
            }
        }
    }

    /**
     * With no search response at all, the empty state is shown at once. Otherwise a non-empty
     * product list is handed, with this fragment and the sort type, to a coroutine on the IO
     * dispatcher, and an empty one goes to sortResponse. Exceptions are only printed.
     */
    private fun loadView(sortType: Int) {
        try {
            if (SearchQuery.weldevikResponse != null) {
                showLoader(true)
                val prodList = SearchQuery.getProductSearched()
                if (prodList.size > 0) {
                    // coroutineScope comes from the base fragment; the background work receives
                    // this fragment so that it can reach populateProducts, which moves to the UI
                    // thread by itself.
                    coroutineScope.launch(Dispatchers.IO) {
                        loadProductsInBackground(
                            sortType,
                            this@AllResultFragment,
                            prodList
                        )
                    }
                } else {
                    sortResponse(sortType)
                }
            }else
                populateProducts(arrayListOf())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reached from loadView only after the first fetch came back empty. It fetches the list again;
     * if it is still empty, the no-record view is shown, otherwise groups are built on the Default
     * dispatcher into a new list.
     */
    private fun sortResponse(sortType: Int) {
        val productGroups: ArrayList<ProductGroupModel> = arrayListOf()
        val prodList = SearchQuery.getProductSearched()
        if (prodList.size > 0) {
            showLoader(true)
            coroutineScope.launch(Dispatchers.Default) {
                sortProductsInBackground(
                    sortType,
                    prodList,
                    this@AllResultFragment,
                    productGroups
                )
            }
        }else
            populateProducts(arrayListOf())
    }

    /**
     * Internal and wrapped in runOnUiThread so that background coroutines can call it directly.
     * When called off the main thread the block is only posted, so the keyboard hiding and the
     * loader shutdown after it run without waiting for the list to be bound.
     */
    internal fun populateProducts(productGroups: ArrayList<ProductGroupModel>) {
        try {
            localActivityContext.runOnUiThread {
                if (productGroups.size > 0) {
                    layoutBinding.searchResultCoreWarning.visibility = View.GONE

                    layoutBinding.searchResultCore.visibility = View.VISIBLE
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility =
                        View.VISIBLE
                    productListExpandableAdapter =
                        ProductListExpandableAdapter(
                            localActivityContext.applicationContext,
                            productGroups,
                            this@AllResultFragment,
                            "", false
                        )
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.setAdapter(
                        productListExpandableAdapter
                    )
                    // A remembered group takes priority. Otherwise a result with exactly one group
                    // opens it automatically; with two or more groups, all stay collapsed.
                    if (lastGroupClicked >= 0) {
                        layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                            lastGroupClicked
                        )
                    } else if (productGroups.size == 1) {
                        layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                            0
                        )
                    }
                    // Another LayoutChangeListener is attached on every non-empty bind, and each
                    // receives this fragment.
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.addOnLayoutChangeListener(
                        LayoutChangeListener(
                            this
                        )
                    )
                    // The filter label shows the filters currently applied instead of its default
                    // text.
                    layoutBinding.searchResultMainFilterText.text = SearchQuery.getFilters()
                } else {
                    // Empty results hide the list and show the warning text with the empty-list
                    // icon above it; the surrounding container stays visible so the warning can be
                    // seen.
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility =
                        View.GONE

                    layoutBinding.searchResultCoreWarning.visibility = View.VISIBLE
                    layoutBinding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_empty_list,
                        0,
                        0
                    )
                    layoutBinding.searchResultCoreWarning.text =
                        layoutBinding.searchResultCoreWarning.context.resources.getString(
                            R.string.no_record_found
                        )
                    layoutBinding.searchResultCore.visibility = View.VISIBLE
                }
            }

            SoftKeyboard.hide(localActivityContext)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            showLoader(false)
        }

    }

    /*--------------------------------------------------------------------------------
                    Expandable list view related codes
    ---------------------------------------------------------------------------------*/

    // Keeps only one group expanded: collapses the previously expanded group and selects the new one
    private val onGroupExpandListener = ExpandableListView.OnGroupExpandListener {
        // No collapse happens on the first expansion, after a filter reset, or when the same group
        // is expanded again.
        if (lastExpandedPosition != -1 && it != lastExpandedPosition) {
            layoutBinding.expandableListViewLayoutInclude.expandableListView.collapseGroup(
                lastExpandedPosition
            )
        }
        lastExpandedPosition = it
        // Scrolls the newly opened group into view and hides the keyboard left open by the search
        // field.
        layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(it)
        SoftKeyboard.hideKeyboard(localActivityContext)
    }

    override fun searchResultItemChecked(
        v: View?, groupPosition: Int, childPosition: Int,
        searchResultModel: ProductModel?
    ) {
        // Rows with no model are ignored, whichever view was tapped.
        if (searchResultModel == null) {
            return
        }
        if (v?.id == R.id.search_result_item_check_layout
            || v?.id == R.id.search_result_item_check
        ) {
            // Tapping the check only adds products not yet on the list, where shoppingListItemId
            // is zero or negative; tapping an item that is already on the list does nothing.
            if (searchResultModel.shoppingListItemId <= 0) {
                // The add goes through the API with SEARCH as the source and the list from the
                // base fragment's listId.
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(searchResultModel),
                    searchResultModel,
                    ProductSource.SEARCH,
                    listId(),
                    localActivityContext,
                    this.viewLifecycleOwner,
                    shoppingViewModel
                ).observe(
                    this.viewLifecycleOwner
                ) {
                    // Each emitted result schedules a badge refresh 600 ms later on the main
                    // looper, and only when the V4 menu is on.
                    localActivityContext.mainLooper.let { it1 ->
                        Handler(it1)
                    }.postDelayed({
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu)
                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                    }, 600)

                }
                // The shopping notice is shown at once, without waiting for the API result.
                NotifyUser.notifyShopping(localActivityContext, null)
            }
        } else if (v?.id == R.id.search_result_item_fav_icon) {
            // Both positions are stored before the call so that a later reload can reopen the same
            // group.
            lastGroupClicked = groupPosition
            lastChildPosition = childPosition

            if (networkOn()) {
                // The flag passed as addFavourite is whether watchListItemId is positive: a
                // positive id goes to addToWatchList, and zero or less goes to
                // removeFromWatchList. Without a network connection, nothing runs and nothing is
                // tracked.
                favouriteOperation(searchResultModel.watchListItemId>0,searchResultModel)
                trackAction("Favorite")
            }
        } else {
            lastGroupClicked = groupPosition
            // Any tap outside the check and heart areas opens details. Products use the product
            // dialog; every other type is wrapped in a one-item list for the coupon dialog.
            if (GetProductType.get(searchResultModel) == ProductType.PRODUCT) {
                ProductOperations.openProductDetails(
                childFragmentManager,
                searchResultModel,
                this
            )
            } else {
                val couponsList = arrayListOf<ProductModel>()
                couponsList.add(searchResultModel)
                CouponOperations.openCouponDetailDialog(
                    couponsList,
                    childFragmentManager,
                    this
                )
            }

        }
    }

    override fun filterResponse(filter: Boolean) {
        //No filter to be used here
    }

    /**
     * Any failure, such as mainActivityInterface still being unset before onAttach, is printed and
     * sent to Crashlytics and never rethrown, so toggling the loader cannot crash a load.
     */
    internal fun showLoader(load: Boolean) {
        try {
            mainActivityInterface.toggleLoader(load, "")
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList, childFragmentManager, this
        )
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        // Runs the base behaviour first, then opens the coupon dialog built from coupon models.
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(
            childFragmentManager, couponList, this
        )
    }


    /**
     * Null results and types other than Boolean and ProductModel are ignored. A true Boolean
     * clears the cached products and reloads.
     */
    override fun dismissed(returnObject: Any?) {
        if (returnObject != null) {

            if (returnObject is Boolean) {
                val reload: Boolean = returnObject
                if (reload) {
                    SearchQuery.clearProductSearched()
                    loadView(getSortType())
                }
            }

            if (returnObject is ProductModel) {
                val productModel: ProductModel = returnObject
                // Checks run in order. A product now on the shopping list triggers a full reload.
                // Failing that, the row is marked as a favourite if watchListItemId is positive,
                // or unmarked otherwise. A product that is both on the list and watched only gets
                // the reload.
                if (productModel.shoppingListItemId>0)
                {
                    SearchQuery.clearProductSearched()
                    loadView(getSortType())
                }
                else if (productModel.watchListItemId>0)
                {
                    productListExpandableAdapter?.favItemFromList(productModel)
                }else{
                    productListExpandableAdapter?.unFavItemFromList(productModel)
                }
            }
        }
    }

    private fun favouriteOperation(addFavourite: Boolean, product: ProductModel) {
        // Products without a product code are skipped, for both adding and removing.
        if (!product.productCode.isNullOrEmpty()) {

            if (addFavourite) {

                FavouriteOperations.addToWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel, this.viewLifecycleOwner, localActivityContext
                ).observe(
                    viewLifecycleOwner
                ) {
                    // The watch-list notice appears only for a non-null, successful response;
                    // failures show nothing.
                    if (it != null && it.isSuccessful) {
                        NotifyUser.notifyWatchlist(localActivityContext, null)
                    }
                }
            } else {
                // The removal result is observed on the view lifecycle, but the observer body is
                // empty, so the outcome does not change the UI here.
                FavouriteOperations.removeFromWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel, this.viewLifecycleOwner, localActivityContext
                ).observe(
                    this.viewLifecycleOwner
                ) {

                }
            }
        }
    }
}
