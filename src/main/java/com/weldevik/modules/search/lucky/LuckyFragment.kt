/*
 * Shows the products stored in SearchQuery as a vertical list, and lets the user add them to a
 * shopping list, toggle favourites, clip coupons, apply filters and open detail dialogs. On each
 * resume the loader is shown and loadView runs. loadView takes a snapshot of
 * SearchQuery.getProductSearched() and launches LuckyFragmentLoadViewClosure on
 * Dispatchers.Default, or calls loadData(null) when the snapshot is empty. loadData then either
 * binds a new ProductListAdapter or shows a no-records warning, and always hides the loader. Row
 * clicks arrive through onProductItemClicked, and dialogs report back through dismissed, which
 * either redraws the adapter or reruns onResume. onAttach must have stored the
 * MainActivityInterface, and onCreateView must have run initView, before any of these paths touch
 * their lateinit fields.
 */
package com.weldevik.modules.search.lucky

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.search.FilterDialogFragment
import com.weldevik.modules.search.ProductListAdapter
import com.weldevik.modules.search.SearchQuery
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is itself the filter-text click listener, the dismissal listener for its dialogs
 * and the ProductListAdapter callback, so all user actions come back into this one instance.
 */
class LuckyFragment : WeldevikFragment(), View.OnClickListener, DialogDismissListener, ProductListClickListener {
    /**
     * Set in onAttach from the host context; any use before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var binding:SearchResultExpandableLayoutBinding
    /**
     * Stays null until loadData receives a non-empty list, so every ?. call on it does nothing
     * before then.
     */
    private var productListAdapter:ProductListAdapter? = null
    /**
     * Assigned in initView; fetchCoupons fetches its own local DAO instead of reading this field.
     */
    lateinit var couponDAO: CouponDAO
    private lateinit var favouriteDAO:FavouriteDAO
    /**
     * Used as the tag when the filter dialog is shown.
     */
    private val simpleName = "LuckyFragment"
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var shoppingViewModel:ShoppingViewModel
    companion object {
        fun newInstance(): LuckyFragment {
            return LuckyFragment()
        }
    }

    /**
     * Touches views, so it must run on the main thread while the fragment is attached. Example:
     * null or an empty list shows the warning with no_record_found and hides the result core. A
     * list of three products builds a fresh LinearLayoutManager and adapter, replacing any earlier
     * adapter. Exceptions are printed and swallowed.
     */
    fun loadData(luckyProducts: ArrayList<ProductModel>?) {
        try {
            if (luckyProducts != null && luckyProducts.size>0) {
                binding.searchResultMainFilterText.visibility = View.VISIBLE
                binding.searchResultCore.visibility = View.VISIBLE
                binding.searchResultCoreWarning.visibility = View.GONE
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = LinearLayoutManager(requireActivity())
                productListAdapter = ProductListAdapter(requireActivity(), luckyProducts, this)
                binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = productListAdapter
                binding.searchResultMainFilterText.text = SearchQuery.getFilters()
            } else {
                binding.searchResultCoreWarning.visibility = View.VISIBLE
                binding.searchResultCore.visibility = View.GONE
                binding.searchResultCoreWarning.text = requireContext().resources.getString(R.string.no_record_found)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // In a finally block, so the loader is hidden on both branches and also after an
            // exception.
            mainActivityInterface.toggleLoader(false,"")
        }
    }

    /**
     * Shows the loader before checking the data; the empty case still hides it through loadData's
     * finally block.
     */
    private fun loadView() {
        mainActivityInterface.toggleLoader(true, "")
        // filled in by the background work
        val resultHolder = AtomicReference<MutableList<ProductModel>?>(null)
        // The ArrayList constructor copies the list, so later changes to SearchQuery's list don't
        // reach the snapshot handed to the background closure.
        val luckyProducts = ArrayList(SearchQuery.getProductSearched())
        if (luckyProducts.size > 0) {
            val couponProducts = SearchQuery.couponsOnly
            // The closure receives the empty holder, the snapshot, the couponsOnly value and this
            // fragment, and runs off the main thread on Dispatchers.Default.
            coroutineScope.launch(Dispatchers.Default, block = LuckyFragmentLoadViewClosure(resultHolder, luckyProducts, couponProducts, this))
        } else {
            loadData(null)
        }

    }




    /**
     * Returns nothing itself. It obtains a CouponDAO directly from AppDatabase and creates an
     * empty HashSet of Long ids and an empty result list. All of these go, together with the
     * searched products and the given list, to LuckyFragmentFetchCouponsClosure on
     * Dispatchers.Default.
     */
    fun fetchCoupons(luckyProducts: MutableList<ProductModel>) {
        val couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()
        val fixedCouponHashMap = HashSet<Long>()
        val finalCoupons = ArrayList<ProductModel>()
        val productSearched = SearchQuery.getProductSearched()
        coroutineScope.launch(Dispatchers.Default, block = LuckyFragmentFetchCouponsClosure(productSearched, couponDAO, fixedCouponHashMap, finalCoupons, luckyProducts, this))
    }

    /**
     * Copies the input into a new ArrayList before launching, so the closure works on its own list
     * rather than the caller's.
     */
    fun loadSortedItems(luckyProducts: List<ProductModel>) {
        mainActivityInterface.toggleLoader(true, "")
        val luckyProductModel = ArrayList<ProductModel>()
        luckyProductModel.addAll(luckyProducts)
        // No dispatcher is passed, so the closure runs on coroutineScope's own context.
        // invokeOnCompletion fires on normal completion, failure or cancellation, and may run on
        // any thread, so the loader is hidden through runOnUiThread.
        coroutineScope.launch(block = LuckyFragmentLoadSortedItemsClosure(luckyProductModel, this)).invokeOnCompletion {
            requireActivity().runOnUiThread { mainActivityInterface.toggleLoader(false,"") }
        }

    }
    /**
     * Called from onCreateView after the binding exists. The view models are requested with this
     * fragment as owner, so they are scoped to it. The warning text reads loading until loadData
     * replaces it or hides the warning.
     */
    private fun initView() {
        couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()
        favouriteDAO = AppDatabase.getDatabase(requireActivity().applicationContext).favouriteDAO()
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application)).get(
            FavouriteViewModel::class.java
        )
        shoppingViewModel = ViewModelProvider(this,ShoppingViewModel.FactoryBase(requireActivity().application)).get(ShoppingViewModel::class.java)
        binding.searchResultsListActionLayout.visibility = View.VISIBLE
        binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        binding.searchResultsListViewSortLayout.visibility = View.GONE
        binding.searchResultCoreWarning.text = requireContext().resources.getString(R.string.loading)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
    }

    /**
     * Returns false only when the user is a guest and couponAccessible is true, after showing the
     * guest heads-up. A null or non-positive loyalty value opens the CouponOperations dialog but
     * leaves the result unchanged. Example: a non-guest with loyalty null sees the dialog and gets
     * true.
     */
    private fun isCouponValidationForUser(): Boolean {
        val canClipCoupons = ConfigurationOperations.couponAccessible(requireContext())
        var returnFlag = true
        /**
        check if user is guest
         */
        if (isGuestUser()) {
            if (canClipCoupons) {
                HeadsUpHandler.guestHeadsUp(parentFragmentManager, requireContext().resources.getString(R.string.clip_coupons))
                returnFlag = false
            }
        }
        /**
        check if loyalty number available for user
         */
        if((loyalty()?:0L) <=0L){
            CouponOperations.openDialog(parentFragmentManager, null)
        }else if(isGuestUser() && canClipCoupons){
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, requireContext().resources.getString(R.string.clip_coupons))
            returnFlag = false
        }
        return returnFlag
    }
    private fun addCouponToShoppingList(coupon: CouponModel){
        // Wraps the coupon in a ProductModel and adds it to the current listId with source
        // COUPONS.
        ShoppingOperations.addProductWithApi(ProductType.COUPON, ProductModel(coupon), ProductSource.COUPONS, listId(), requireActivity(),viewLifecycleOwner,shoppingViewModel)
    }
    /**
     * A guest with coupon access gets the heads-up on childFragmentManager and returns before any
     * loader is shown. Otherwise the loader appears only when loyaltyNumber is non-empty. The API
     * call is made only when validation passes and networkOn is true; the else branch hides the
     * loader.
     */
    private fun clipCoupon(coupon: CouponModel, position: Int) {
        /**
        check if user is guest
         */
        if (isGuestUser()) {
            val canClipCoupons = ConfigurationOperations.couponAccessible(requireContext())
            if (canClipCoupons) {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, requireActivity().resources.getString(R.string.clip_coupons))
                return
            }
        }
        /**
        check if loyalty number available for user
         */
        if (loyaltyNumber() != null && loyaltyNumber()!!.isNotEmpty()) {
            mainActivityInterface.toggleLoader(true,"")
        }
        if (isCouponValidationForUser() && networkOn()) {
            // ViewModelProvider returns the same CouponViewModel for this fragment on repeated
            // calls.
            val couponViewModel = ViewModelProvider(this,CouponViewModel.Factory(requireActivity().application)).get(CouponViewModel::class.java)
            couponViewModel.putClipCouponVMProcess(coupon.campaignImpressionId.toString(),coupon.couponId.toString())
            couponViewModel.clipCouponObserver.observe(viewLifecycleOwner, Observer { baseApiResponse: BaseApiResponse? ->
                mainActivityInterface.toggleLoader(false,"")
                if (baseApiResponse != null) {
                    if (baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                        val clippedCoupon = baseApiResponse.getResponseObject(
                            "coupon",
                            CouponModel::class.java
                        )
                        // Only a parsed coupon with a positive couponId counts as clipped; any
                        // other response leaves the row unchanged.
                        if (clippedCoupon != null && clippedCoupon.couponId > 0L) {
                            // The row is replaced with a new ProductModel that carries the tapped
                            // coupon stamped with the current time and the activation time parsed
                            // from the server's copy. After that, the server copy goes to the IO
                            // closure and the coupon is added to the shopping list.
                            val updatedProduct = ProductModel()
                            updatedProduct.shoppingListItemId = System.currentTimeMillis()
                            updatedProduct.coupon = coupon
                            updatedProduct.coupon!!.shoppingListItemId = System.currentTimeMillis()
                            updatedProduct.coupon!!.activatedTimestamp =
                                clippedCoupon.activatedTimeParsed()
                            productListAdapter?.updateProduct(updatedProduct, position)
                            coroutineScope.launch(Dispatchers.IO, block = LuckyFragmentClipCouponClosure1x1(this@LuckyFragment, clippedCoupon))

                            addCouponToShoppingList(coupon)
                        }
                    }
                }
            })
        } else {
            mainActivityInterface.toggleLoader(false,"")
        }
    }
    private fun onClickListener() {
        binding.searchResultMainFilterText.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated before initView and the click setup because both dereference it.
        binding = SearchResultExpandableLayoutBinding.inflate(inflater,container,false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the one dismissed triggers for ProductModel or ShoppingItem
        // results, reloads the whole list.
        mainActivityInterface.toggleLoader(true,"")
        loadView()
    }

    override fun onProductItemClicked(product: ProductModel?, position: Int, view: View?) {
        if (product == null) return
        // Both the check layout and the check icon count as add-to-list taps. Every action branch
        // clears SearchQuery's aisle and category lists first.
        if (view?.id == R.id.search_result_item_check_layout || view?.id == R.id.search_result_item_check) {
            if (GetProductType.get(product) != ProductType.COUPON) {
                SearchQuery.aisleBasedProducts = ArrayList()
                SearchQuery.categoryBasedProducts = ArrayList()
                ShoppingOperations.addProductWithApi(GetProductType.get(product), product, ProductSource.SEARCH, listId(), requireActivity(),viewLifecycleOwner,shoppingViewModel)
                trackAction("Add Product")
            }

            if (GetProductType.get(product) == ProductType.COUPON) {
                SearchQuery.aisleBasedProducts = ArrayList()
                SearchQuery.categoryBasedProducts = ArrayList()

                /**
                clip coupon if not clipped
                 */
                if (!product.coupon!!.isCouponClipped) {
                    clipCoupon(product.coupon!!, position)
                } else {
                    addCouponToShoppingList(product.coupon!!)
                    product.coupon!!.shoppingListItemId = System.currentTimeMillis()
                    product.shoppingListItemId = System.currentTimeMillis()
                    productListAdapter?.updateProduct(product, position)
                }
            }
        } else if(view?.id == R.id.search_result_item_fav_icon){
            // A watchListItemId above 0 marks a favourite. Example: 0 becomes the current time and
            // calls addToWatchList; any positive value becomes 0 and calls removeFromWatchList.
            // The adapter row is updated before the call, so it changes immediately.
            var newFav = true
            SearchQuery.aisleBasedProducts = ArrayList()
            SearchQuery.categoryBasedProducts = ArrayList()
            if (product.watchListItemId > 0L) {
                product.watchListItemId = 0L
                newFav = false
            } else {
                product.watchListItemId = System.currentTimeMillis()
            }
            productListAdapter?.updateProduct(product, position)
            trackAction("Favorite")
            if(newFav){
                FavouriteOperations.addToWatchList(product,favouriteDAO,favouriteViewModel,viewLifecycleOwner,requireActivity())
            }else{
                FavouriteOperations.removeFromWatchList(product,favouriteDAO,favouriteViewModel,viewLifecycleOwner,requireActivity())
            }
        }else {
            // Taps anywhere else open product details for PRODUCT types. Every other type is
            // wrapped in a one-item list for the coupon dialog.
            if (GetProductType.get(product) == ProductType.PRODUCT) {
                ProductOperations.openProductDetails(childFragmentManager, product, this)
            } else {
                val coupons = ArrayList<ProductModel>()
                coupons.add(product)
                CouponOperations.openCouponDetailDialog(coupons, childFragmentManager, this)
            }
        }
    }

    override fun onClick(v: View?) {
        // Registered only on the filter text. With no filters an error is shown; otherwise the
        // list reloads only when the dialog reports updated as true.
        if (SearchQuery.getFilterList().isNotEmpty()) {
            FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
                override fun filterApplied(updated: Boolean) {
                    if (updated) loadView()
                }

            }).show(childFragmentManager, simpleName)
        } else {
            NotifyUser.notifyError(requireActivity(), resources.getString(R.string.no_filter_warning), null)
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    /**
     * A Boolean true only redraws the current adapter, while a ProductModel or ShoppingItem reruns
     * onResume and reloads from SearchQuery. Null and other types are ignored.
     */
    override fun dismissed(returnData: Any?) {
        if(returnData != null){
            if(returnData is Boolean){
                if(returnData) {
                    if (returnData) productListAdapter?.notifyDataSetChanged()
                }
            }
            if(returnData is ProductModel || returnData is ShoppingItem){
                onResume()
            }
        }
    }

}
