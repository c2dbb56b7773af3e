/*
 * Shows the user's coupons as an expandable list grouped by category or by aisle, and lets the
 * user clip a coupon or open its details. Each refresh goes the same way: fetchCoupons shows the
 * loader and starts an IO coroutine with the current search result, makeSorting builds the groups,
 * and initView(list) swaps in a new adapter on the UI thread. The sort label on screen is the
 * shared state that getSortType reads. onResume writes that label from SearchQuery.sort before the
 * first fetch. A local broadcast receiver is registered only between onResume and onPause, and it
 * removes deleted items from the adapter that is showing.
 */
package com.weldevik.modules.search.coupon

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductGroupModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListExpandableAdapter
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponsOnlyFragment : WeldevikFragment(), View.OnClickListener, DialogDismissCallback,
    ProductListExpandableAdapter.SearchResultCheckClicked {

    /**
     * Set in onAttach from the host activity. Every loader toggle in this fragment goes through
     * it.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private lateinit var productListExpandableAdapter: ProductListExpandableAdapter
    /**
     * Index of the group to keep open between refreshes. Its start value of 0 means the first
     * group opens on the first non-empty render.
     */
    private var lastExpandedPosition = 0

    /**
     * Inflated in onCreateView. Every method that touches views assumes that has already happened.
     */
    internal lateinit var binding: SearchResultExpandableLayoutBinding
    internal lateinit var couponDAO: CouponDAO
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * Handles "v4ShoppingListUpdate" broadcasts. It acts only when v4StatusBool is true and the
     * action is "delete" in any case. The isInitialized check skips broadcasts that arrive before
     * the first non-empty render has created an adapter.
     */
    private val mShoppingListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val status = intent?.getBooleanExtra("v4StatusBool", false) ?: false
            val action = intent?.getStringExtra("action")
            val product = intent?.getParcelableExtra<ProductModel>("product")
            if (status && action.equals("delete", true) && ::productListExpandableAdapter.isInitialized) {
                productListExpandableAdapter.deleteItemFromList(product)
            }
        }
    }

    /**
     * Keeps only one group open at a time. Opening group 2 while group 0 is open collapses group 0
     * and then records 2, so the next refresh reopens group 2.
     */
    private val onGroupExpandListener = ExpandableListView.OnGroupExpandListener { groupPosition ->
        if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            binding.expandableListViewLayoutInclude.expandableListView
                .collapseGroup(lastExpandedPosition)
        }
        lastExpandedPosition = groupPosition
    }

    /**
     * Only hands the call to the base class. The fragment adds nothing here.
     */
    override fun dismissedReturnToHome(storeInformation: StoreModel?, type: StoreType?, returnToHome: Boolean) {
        super.dismissedReturnToHome(storeInformation, type, returnToHome)
    }

    /**
     * Offers "by category" always and "by aisle" only when the store has aisle data. When the
     * store has none, the popup is never shown and the sort text is disabled, so the user cannot
     * switch away from category sorting. Picking an item saves its title in SearchQuery.sort and
     * fetches again with the matching sort type.
     */
    private fun openSortPopUp(view: View) {
        val popup = PopupMenu(localActivityContext, view)
        popup.menu.add(localContext.resources.getString(R.string.by_category))

        if (AppPreferences.isStoreAisleAvailable()) {
            binding.searchResultMainSortText.isEnabled = true
            popup.menu.add(localContext.resources.getString(R.string.by_aisle))
        }
        popup.setOnMenuItemClickListener { item ->
            binding.searchResultMainSortText.text = item.title
            SearchQuery.sort = item.title.toString().trim()
            fetchCoupons(getSortType())
            true
        }

        if (AppPreferences.isStoreAisleAvailable()) {
            popup.show()
        } else {
            binding.searchResultMainSortText.isEnabled = false
        }
    }

    /**
     * Reads the sort mode from the label text, not from SearchQuery.sort. It returns 2 for aisle
     * and 1 for anything else. If reading the text or the resources throws, for example while the
     * fragment is detached, the method falls back to category sorting.
     */
    private fun getSortType(): Int {
        try {
            if (binding.searchResultMainSortText.text == resources.getString(R.string.by_aisle)) {
                return 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * Copies the saved SearchQuery.sort onto the label, ignoring case, so getSortType sees the
     * right mode after the fragment resumes. Any value other than the aisle string shows the
     * category label.
     */
    private fun setSortType() {
        val sort = SearchQuery.sort
        if (sort.equals(binding.searchResultMainSortText.context.resources.getString(R.string.by_aisle), true)) {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_aisle)
        } else {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_category)
        }
    }

    /**
     * Posts to the UI thread because fetchCoupons does its work on an IO dispatcher. A non-empty
     * list builds a new adapter on every call. An empty list shows the "no record" warning with
     * the empty-list icon and hides the loader.
     */
    internal fun initView(productGroupList: ArrayList<ProductGroupModel>) {
        try {
            localActivityContext.runOnUiThread {
                if (productGroupList.size > 0) {
                    binding.searchResultCoreWarning.visibility = View.GONE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE

                    productListExpandableAdapter =
                        ProductListExpandableAdapter(
                            localActivityContext.applicationContext,
                            productGroupList,
                            this, "", false
                        )
                    binding.expandableListViewLayoutInclude
                        .expandableListView.setAdapter(productListExpandableAdapter)

                    // Reopens the group the user last had open if that index still exists. For
                    // example, index 3 with only 2 groups is out of range, and 2 groups is not 1,
                    // so every group stays closed.
                    if (lastExpandedPosition in 0 until productGroupList.size) {
                        binding.expandableListViewLayoutInclude
                            .expandableListView.expandGroup(lastExpandedPosition)
                    } else if (productGroupList.size == 1) {
                        binding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                    }

                    binding.expandableListViewLayoutInclude.expandableListView
                        .addOnLayoutChangeListener(CouponsOnlyFragmentInitViewClosure1x1(this))

                    // Shows the active filter summary next to the list each time it is rebuilt.
                    binding.searchResultMainFilterText.text = SearchQuery.getFilters()
                } else {
                    binding.expandableListViewLayoutInclude.expandableListView.visibility =
                        View.GONE
                    binding.searchResultCoreWarning.visibility = View.VISIBLE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_empty_list, 0, 0
                    )
                    binding.searchResultCoreWarning.text = this@CouponsOnlyFragment.resources.getString(
                        R.string.no_record_found
                    )
                    showLoader(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun showLoader(isLoaderVisible: Boolean) {
        mainActivityInterface.toggleLoader(isLoaderVisible, "")
    }

    /**
     * Creates the shopping view model, scoped to this fragment, and configures the views that stay
     * the same across fetches. It must run after binding is inflated. The link colour of the sort
     * and filter texts depends on whether the white-label config enables the V4 menu.
     */
    private fun initView() {
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        val factory: ViewModelProvider.Factory = ShoppingViewModel.FactoryBase(localActivityContext.application)
        shoppingViewModel = ViewModelProvider(this, factory)[ShoppingViewModel::class.java]

        // This screen uses only the expandable list, so the vertical recycler from the shared
        // layout is hidden.
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE

        binding.searchResultMainSortText.text = resources.getString(R.string.by_category)
        binding.searchResultMainFilterText.visibility = View.VISIBLE

        binding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(
            onGroupExpandListener
        )
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            binding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        } else {
            binding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
            binding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
        }
    }

    /**
     * Both texts route to onClick, which tells them apart by view id.
     */
    private fun onClickListener() {
        binding.searchResultMainSortText.setOnClickListener(this)
        binding.searchResultMainFilterText.setOnClickListener(this)
    }

    /**
     * Each call gets fresh accumulators and a snapshot of the current search result, so work from
     * an earlier fetch does not share collections with this one. The loader is shown here and
     * hidden again later in the flow.
     */
    private fun fetchCoupons(sortType: Int) {
        val couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        val couponIds =  HashSet<Long>()
        val couponsResult = ArrayList<ProductModel>()
        val searchResult = SearchQuery.getProductSearched()
        showLoader(true)
        coroutineScope.launch(
            Dispatchers.IO,
            block = CouponsOnlyFragmentFetchCouponsClosure(
                searchResult, couponDAO, couponIds, couponsResult, this, sortType
            )
        )
    }

    /**
     * Builds aisle groups when sortType is 2 and category groups otherwise, then hands them to
     * initView for display.
     */
    internal fun makeSorting(
        sortType: Int,
        sortResult: ArrayList<ProductModel>
    ) {
        val productGroupList = ArrayList<ProductGroupModel>()
        if (sortType == 2) {
            productGroupList.addAll(aisleBasedList(sortResult))
        } else {
            productGroupList.addAll(categorySort(sortResult))
        }
        initView(productGroupList)
    }

    /**
     * Collects the distinct aisle ids and sorts them ascending, then gathers the products for each
     * id. For example, ids [5, 2, 5] give groups for 2 and then 5. A group is titled with the
     * aisle text of its last matching product. Groups whose aisle text is null or blank are
     * dropped, and so are their products.
     */
    private fun aisleBasedList(result: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val productResultLists =
            ArrayList<ProductGroupModel>()
        val aisleSet = ArrayList<Int>()
        for (model in result) {
            aisleSet.add(model.aisleId)
        }
        val uniqueAisleSet = HashSet(aisleSet)
        val uniqueSortedAisleSet = ArrayList(uniqueAisleSet)
        uniqueSortedAisleSet.sort()

        for (aisleId in uniqueSortedAisleSet) {
            var aisleValue = ""
            val productList = ArrayList<ProductModel>()
            for (i in result.indices) {
                if (result[i].aisleId == aisleId) {
                    productList.add(result[i])
                    aisleValue = result[i].aisle ?: ""
                }
            }
            if (aisleValue.isNotBlank()) {
                val productGroupModel =
                    ProductGroupModel(
                        aisleValue,
                        productList
                    )
                if (productList.size > 0) {
                    productResultLists.add(productGroupModel)
                }
            }
        }
        // Moves the groups whose names mention an aisle ahead of the rest.
        return aisleSort(productResultLists)
    }

    /**
     * Partitions the groups without changing order within each side. Groups whose name contains
     * "aisle" in any case come first. For example, ["Aisle 5", "Bakery", "AISLE 7"] becomes
     * ["Aisle 5", "AISLE 7", "Bakery"]. A null name becomes "null" and lands in the second part.
     */
    private fun aisleSort(
        searchResultHeaders: ArrayList<ProductGroupModel>
    ): ArrayList<ProductGroupModel> {
        val aisleResult =
            ArrayList<ProductGroupModel>()
        val otherResult =
            ArrayList<ProductGroupModel>()
        for (i in searchResultHeaders.indices) {
            if (searchResultHeaders[i].merchandiseCategoryName.toString().lowercase().contains("aisle")) {
                aisleResult.add(searchResultHeaders[i])
            } else {
                otherResult.add(searchResultHeaders[i])
            }
        }
        aisleResult.addAll(otherResult)
        return aisleResult
    }

    /**
     * Walks the distinct sort keys in ascending order and takes each key's items as one run,
     * starting at index i. This assumes result is already ordered by categorySortKey, as
     * sortResult does. Each group is titled with the merchandise category name of the first item
     * in its run. An empty result gives no groups.
     */
    private fun categorySort(result: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val productResultLists =
            ArrayList<ProductGroupModel>()
        val tempArrayList = ArrayList<String>()
        for (model in result) {
            tempArrayList.add(model.categorySortKey)
        }
        val uniqueCategorySet = HashSet(tempArrayList)
        val uniqueSortedCategorySet: MutableList<String> = ArrayList(uniqueCategorySet)
        uniqueSortedCategorySet.sort()
        var i = 0
        for (sortKey in uniqueSortedCategorySet) {
            val productList: MutableList<ProductModel> = ArrayList()
            // Trace for keys [A, A, B]. Key A adds indexes 0 and 1, meets B at index 2, closes
            // group A, sets i to 2 and breaks. Key B then starts at 2, reaches the last index and
            // closes group B there.
            for (j in i until result.size) {
                if (sortKey.equals(result[j].categorySortKey, true)) {
                    productList.add(result[j])
                    if (j == result.size - 1) {
                        productResultLists.add(
                            ProductGroupModel(
                                result[i].merchandiseCategoryName,
                                productList as ArrayList<ProductModel>
                            )
                        )
                    }
                } else {
                    productResultLists.add(
                        ProductGroupModel(
                            result[i].merchandiseCategoryName,
                            productList as ArrayList<ProductModel>
                        )
                    )
                    // The next key resumes where this run stopped, so each item is scanned only
                    // once across all keys.
                    i = j
                    break
                }
            }
        }
        return productResultLists
    }

    /**
     * Sorts the list in place by categorySortKey. It then flags the first item of each run of the
     * coupon's categorySortKey as a title, comparing without case. For example, coupon keys [a, a,
     * b] become title flags true, false, true. Every item must carry a coupon with a non-null key,
     * or the !! operators throw.
     */
    internal fun sortResult(searchResultList: ArrayList<ProductModel>): ArrayList<ProductModel> {
        searchResultList.sortWith { o1: ProductModel, o2: ProductModel ->
            o1.categorySortKey.compareTo(
                o2.categorySortKey
            )
        }
        val modifiedModel =
            ArrayList<ProductModel>()
        var lastCategoryName = ""
        for (model in searchResultList) {
            if (!lastCategoryName.equals(model.coupon!!.categorySortKey, true)) {
                lastCategoryName = model.coupon!!.categorySortKey!!
                model.setTitle(true)
            } else {
                model.setTitle(false)
            }
            modifiedModel.add(model)
        }
        return modifiedModel
    }

    /**
     * Wraps the coupon in a ProductModel and adds it through the API to the current list
     * (listId()) as a COUPON item that came from the COUPONS source.
     */
    private fun addCouponToShoppingList(model: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(model),
            ProductSource.COUPONS,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel
        )
    }

    /**
     * A guest is stopped with a heads-up only when coupons are configured as accessible. Otherwise
     * the guest goes on to the same flow as a signed-in user. The loader is shown only when a
     * loyalty number exists. Nothing happens when there is no network. The observer is tied to the
     * view lifecycle, so a response that arrives after the view is gone is not handled.
     */
    private fun clipCoupon(couponModel: CouponModel) {
        if (isGuestUser()) {
            if (ConfigurationOperations.couponAccessible(localContext)) {
                HeadsUpHandler.guestHeadsUp(
                    childFragmentManager,
                    localActivityContext.resources.getString(R.string.clip_coupons)
                )
                return
            }
        }
        if (loyaltyNumber()?.isNotEmpty() == true) {
            mainActivityInterface.toggleLoader(true, "")
        }
        if (networkOn()) {
            val clipCouponViewModel =
                ViewModelProvider(
                    this, CouponViewModel.Factory(localActivityContext.application)
                ).get(CouponViewModel::class.java)

            clipCouponViewModel.putClipCouponVMProcess(
                couponModel.campaignImpressionId.toString(), couponModel.couponId.toString()
            )

            clipCouponViewModel.clipCouponObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
                mainActivityInterface.toggleLoader(false, "")
                if (response != null) {
                    // On success, the local clip runs only when the server returns a coupon with a
                    // positive id. Even when it does not, the user still sees the "coupon clipped"
                    // message.
                    if (response.statusCode == ConstantsValues.STATUS_OK) {
                        val couponModelReponse = response.getResponseObject(
                            "coupon", CouponModel::class.java
                        )
                        if (couponModelReponse != null && couponModelReponse.couponId > 0) {
                            val productModel = ProductModel()
                            productModel.shoppingListItemId = System.currentTimeMillis()
                            productModel.coupon = couponModel
                            productModel.coupon!!.shoppingListItemId = System.currentTimeMillis()
                            productModel.coupon!!.activatedTimestamp = couponModelReponse.activatedTimeParsed()
                            // The server's coupon is passed to the IO coroutine, and the server's
                            // activation time is copied onto the local coupon first.
                            coroutineScope.launch(
                                Dispatchers.IO,
                                block = CouponsOnlyFragmentClipCouponClosure1x1(this, couponModelReponse)
                            )
                            addCouponToShoppingList(couponModel)
                            fetchCoupons(getSortType())
                        }
                        NotifyUser.notifySuccess(
                            localActivityContext,
                            localContext.resources.getString(R.string.coupon_clipped),
                            null
                        )
                    } else {
                        // A non-OK status still follows the local clip path. It uses the current
                        // date as the activation time and passes the local coupon to the IO
                        // coroutine instead of a server copy. A null response only hides the
                        // loader.
                        couponModel.activatedTimestamp = DateOperations.currentDate
                        couponModel.shoppingListItemId = System.currentTimeMillis()
                        val productModel = ProductModel()
                        productModel.shoppingListItemId = System.currentTimeMillis()
                        productModel.coupon = couponModel
                        productModel.coupon!!.shoppingListItemId = System.currentTimeMillis()
                        productModel.coupon!!.activatedTimestamp = couponModel.activatedTimeParsed()
                        coroutineScope.launch(
                            Dispatchers.IO,
                            block = CouponsOnlyFragmentClipCouponClosure1x2(this, couponModel)
                        )
                        addCouponToShoppingList(couponModel)
                        fetchCoupons(getSortType())
                        NotifyUser.notifySuccess(
                            localActivityContext,
                            localContext.resources.getString(R.string.coupon_clipped),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * The host must be an Activity that implements MainActivityInterface. Otherwise the casts
     * throw, because both fields are filled from the same context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * The binding is inflated before initView and the listeners, because both of them dereference
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * The label is restored before getSortType reads it, so the first fetch after resuming uses
     * the saved sort mode. The receiver registered here is unregistered in onPause, so delete
     * broadcasts are handled only while the fragment is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        setSortType()
        showLoader(true)
        fetchCoupons(getSortType())
        val filter = IntentFilter("v4ShoppingListUpdate")
        LocalBroadcastManager.getInstance(localContext).registerReceiver(mShoppingListReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(localContext).unregisterReceiver(mShoppingListReceiver)
    }

    /**
     * The filter text opens FilterDialogFragment only when SearchQuery has filters to offer, and
     * otherwise shows a warning. The list is fetched again only when the dialog reports that a
     * filter was applied.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.search_result_main_filter_text -> if (SearchQuery.getFilterList().isNullOrEmpty()) {
                NotifyUser.notifyError(
                    localActivityContext,
                    this@CouponsOnlyFragment.resources.getString(R.string.no_filter_warning),
                    null
                )
            } else {
                FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
                    override fun filterApplied(result: Boolean) {
                        if (result) {
                            fetchCoupons(getSortType())
                        }
                    }
                }).show(childFragmentManager, TAG)
            }

            R.id.search_result_main_sort_text -> openSortPopUp(view)
            else -> {}
        }
    }

    /**
     * Called when a child dialog closes. A non-null payload means something changed, so the
     * coupons are fetched again.
     */
    override fun dismissed(objectContent: Any?) {
        if (objectContent != null) {
            showLoader(true)
            fetchCoupons(getSortType())
        }
    }

    /**
     * Records the group before anything else, so the refresh that follows a clip reopens the same
     * group. A tap on the check area clips the coupon. Any other tap opens the detail dialog for
     * that single product. The product must carry a coupon, or the !! throws.
     */
    override fun searchResultItemChecked(
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        productModel: ProductModel?
    ) {
        lastExpandedPosition = groupPosition
        if (productModel == null) return
        if (view?.id == R.id.search_result_item_check_layout || view?.id == R.id.search_result_item_check) {
            val couponModel = productModel.coupon!!
            clipCoupon(couponModel)
            trackAction("Clip Coupon")
        } else {
            val productModels =
                ArrayList<ProductModel>()
            productModels.add(productModel)
            CouponOperations.openCouponDetailDialog(productModels, childFragmentManager, this)
        }
    }

    /**
     * Does nothing. This screen ignores the empty-filter callback from the adapter.
     */
    override fun filterResponse(isEmpty: Boolean) {
    }

    companion object {
        /**
         * Tag under which the filter dialog is shown in the child fragment manager.
         */
        private const val TAG = "CouponsOnlyFragment"

        fun newInstance(): CouponsOnlyFragment {
            return CouponsOnlyFragment()
        }
    }
}
