/*
 * Shows a two-column grid of product cards loaded from the local database and reacts to taps on
 * each card. newInstance packs the sort key, search text, tab name, ProductSource and an optional
 * flyer id into the arguments Bundle. onCreateView reads them back, builds the view models and
 * adapter, then starts loading: flyer sources go through a dedicated closure, and every other
 * source goes through triggerLaunch. triggerLaunch picks the promotion, fuel or flyer query. Each
 * query runs on Dispatchers.IO and hands its list to a closure on Dispatchers.Main. When a dialog
 * is dismissed with data, the same stored arguments are used to run the load again.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentProductCardListBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentProductCardList : WeldevikFragment(),
    ListItemClicked, DialogDismissListener {
    /**
     * Set in onAttach by a plain cast, so attaching to a context that is not an Activity throws
     * ClassCastException.
     */
    internal lateinit var localActivityContext: Activity
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var localContext: Context
    /**
     * Stays null when the host does not implement MainActivityInterface; every use goes through
     * ?., so badge and screen-access calls are then skipped.
     */
    internal var mainActivityInterface: MainActivityInterface? = null
    internal lateinit var productCardListBinding: FragmentProductCardListBinding
    internal lateinit var productCardListAdapter: ProductCardListAdapter
    /**
     * This same list instance is handed to the adapter in onCreateView.
     */
    internal var products: ArrayList<ProductModel> = arrayListOf()
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * These four values are copied from the arguments in onCreateView and kept so that dismissed
     * can rerun exactly the same query.
     */
    internal var tabName: String = ""
    internal var sortKey: String = ""
    internal var searchText: String = ""
    internal var weeklyFlyerId: Long = 0
    /**
     * Holds the adapter position of the last ProductModel card tapped; it is recorded before the
     * view id is checked.
     */
    internal var lastItemSelected: Int = 0
    /**
     * Read in onCreateView; it selects the query in triggerLaunch and decides which details screen
     * a card tap opens.
     */
    private lateinit var productSource: ProductSource

    companion object {
        /**
         * Lives in the companion, so a single value is shared by every instance and each
         * newInstance call overwrites it. It is not stored in the Bundle, so it is not restored
         * along with the arguments.
         */
        private var notifyHeader: ViewGroup? = null
        /**
         * The Bundle keys must match the ones read in onCreateView. This overload stores no
         * "weeklyAdFlyerId", so onCreateView reads the default 0.
         */
        fun newInstance(
            sortKey: String,
            searchQuery: String,
            tabName: String,
            productSource: ProductSource,
            notifyHeader: ViewGroup?
        ): FragmentProductCardList {
            this.notifyHeader = notifyHeader
            val fragment = FragmentProductCardList()
            val bundle = Bundle()
            bundle.putSerializable("productSource", productSource)
            bundle.putString("name", tabName)
            bundle.putString("SortKey", sortKey)
            bundle.putString("searchText", searchQuery)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the overload above, but it also stores the weekly flyer id under
         * "weeklyAdFlyerId".
         */
        fun newInstance(
            sortKey: String,
            searchQuery: String,
            tabName: String,
            productSource: ProductSource,
            weeklyFlyerId: Long,
            notifyHeader: ViewGroup?
        ): FragmentProductCardList {
            this.notifyHeader = notifyHeader
            val fragment = FragmentProductCardList()
            val bundle = Bundle()
            bundle.putSerializable("productSource", productSource)
            bundle.putString("name", tabName)
            bundle.putString("SortKey", sortKey)
            bundle.putString("searchText", searchQuery)
            bundle.putLong("weeklyAdFlyerId", weeklyFlyerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs before onCreateView, which relies on both context fields being initialised here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivityInterface) {
            mainActivityInterface = context
        }
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productCardListBinding =
            FragmentProductCardListBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was not built with arguments. A missing
        // "productSource" entry makes the cast below fail, so instances must come from
        // newInstance.
        val bundle = requireArguments()
        tabName = bundle.getString("name", "") ?: ""
        sortKey = bundle.getString("SortKey", "") ?: ""
        searchText = bundle.getString("searchText", "") ?: ""
        weeklyFlyerId = bundle.getLong("weeklyAdFlyerId", 0)
        productSource = bundle.getSerializable("productSource") as ProductSource

        // The progress indicator is recoloured only when the white-label config enables the V4
        // menu; otherwise it keeps its default colour.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val progressIndicatorCustom = productCardListBinding.progressBarContainer.coreProgressBar
            progressIndicatorCustom.setIndicatorColor(
                ContextCompat.getColor(
                    localContext, R.color.primaryColor
                )
            )
        }
        // The span count of 2 gives two cards per row.
        productCardListBinding.rvProductCardList.layoutManager =
            GridLayoutManager(productCardListBinding.rvProductCardList.context, 2)

        // Both view models are requested with this fragment as the owner, so they are scoped to
        // this fragment rather than to the activity.
        val factoryBase =
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        shoppingViewModel =
            ViewModelProvider(this, factoryBase).get(ShoppingViewModel::class.java)

        val favouriteFactory = FavouriteViewModel.Factory(localActivityContext.application)
        favouriteViewModel =
            ViewModelProvider(this, favouriteFactory).get(FavouriteViewModel::class.java)
        favoriteDAO = AppDatabase.getDatabase(localActivityContext).favouriteDAO()

        // The adapter gets the shared products list, and this fragment as its click listener, so
        // card taps arrive in onItemClicked.
        productCardListAdapter = ProductCardListAdapter(products, localActivityContext, this, productSource)
        productCardListBinding.rvProductCardList.adapter = productCardListAdapter

        // Both flyer sources skip triggerLaunch and start the closure on IO with an
        // AtomicReference that starts at 0. The catch only covers starting the coroutine;
        // exceptions thrown later inside it are not caught here.
        try {
            if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING){
                val ref = AtomicReference<Int?>(0)
                mainActivityInterface?.screenAccessToggle(true)
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = FragmentProductCardListOnCreateViewClosure(ref, this)
                )
            }
            else
                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return productCardListBinding.root
    }


    /**
     * A sortKey of "aisleSortKey" queries by aisle name; any other key queries by category name.
     * searchText arrives already wrapped in % by triggerLaunch. The result is handed to a closure
     * that runs on the main thread.
     */
    private fun getPromotions(category: String, sortKey: String, searchText: String) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey")
            coroutineScope.launch(Dispatchers.IO) {
                val list = AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionsByAisleName(category, searchText)

                withContext(
                    Dispatchers.Main,
                    FragmentProductCardListGetPromotionsClosure1x1(this@FragmentProductCardList, list)
                )
            }
        else {
            coroutineScope.launch(Dispatchers.IO) {
                val list = AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionsByCategoryName(category, searchText)
                withContext(
                    Dispatchers.Main,
                    FragmentProductCardListGetPromotionsClosure2x1(this@FragmentProductCardList, list)
                )
            }
        }
    }

    /**
     * Uses the same aisle-or-category split as getPromotions, but reads fuel products; the list is
     * passed to its own pair of main-thread closures.
     */
    private fun getFuelProducts(category: String, sortKey: String, searchText: String) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey")
            coroutineScope.launch(Dispatchers.IO) {
                val list = AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsByAisleName(category, searchText)
                withContext(
                    Dispatchers.Main,
                    FragmentProductCardListGetFuelProductsClosure1x1(this@FragmentProductCardList, list)
                )
            }
        else {
            coroutineScope.launch(Dispatchers.IO) {
                val list = AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsByCategoryName(category, searchText)
                withContext(
                    Dispatchers.Main,
                    FragmentProductCardListGetFuelProductsClosure2x1(this@FragmentProductCardList, list)
                )
            }
        }
    }

    /**
     * Only a sortKey of "categorySortKey" launches a query. With any other key, screen access is
     * toggled and nothing is loaded.
     */
    private fun getFlyerProductsByWeeklyId(
        categoryName: String,
        sortKey: String,
        searchText: String,
        weeklyFlyerId: Long
    ) {

        mainActivityInterface?.screenAccessToggle(true)
        // The DAO is obtained on the calling thread, while the query itself runs inside the
        // closure on Dispatchers.IO.
        val flyerDAO = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
        if (sortKey == "categorySortKey") {
            coroutineScope.launch(
                Dispatchers.IO,
                block = FragmentProductCardListGetFlyerProductsByWeeklyIdClosure(
                    flyerDAO, categoryName,
                    weeklyFlyerId, searchText, this
                )
            )
        }
    }

    /**
     * The search text is wrapped in % on both sides, so "milk" is passed on as "%milk%". For
     * SPECIALS, the category "Location coming soon" is replaced by an empty string. ADFLYER and
     * the else branch call the same method, so every source except FUELPRODUCT and SPECIALS loads
     * flyer products.
     */
    internal fun triggerLaunch(
        category: String,
        sortKey: String,
        searchText: String,
        weeklyFlyerId: Long
    ) {
        try {
            when (productSource) {
                ProductSource.FUELPRODUCT -> getFuelProducts(category, sortKey, "%$searchText%")
                ProductSource.SPECIALS -> getPromotions(
                    if (category == "Location coming soon") "" else category,
                    sortKey,
                    "%$searchText%"
                )
                ProductSource.ADFLYER-> getFlyerProductsByWeeklyId(category,
                    sortKey, "%$searchText%", weeklyFlyerId)
                else -> getFlyerProductsByWeeklyId(category,
                    sortKey, "%$searchText%", weeklyFlyerId)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    //cart and product overrides
    override fun onItemClicked(Obj: Any?, view: View, position: Int) {
        // Clicks whose object is not a ProductModel are ignored. Otherwise the clicked view's id
        // chooses between opening details, adding to the shopping list or toggling the watchlist.
        if (Obj != null && Obj is ProductModel) {
            lastItemSelected = position
            when (view.id) {
                R.id.product_card_big_layout -> {
                    // For flyer sources, a blank UPC opens flyer details. A null UPC makes
                    // isBlank() == true evaluate to false, so a null UPC opens product details
                    // just like a non-blank one.
                    if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING) {
                        if (Obj.productUpc?.isBlank() == true)
                            ProductOperations.openFlyerDetails(parentFragmentManager, Obj, this)
                        else
                            ProductOperations.openProductDetails(parentFragmentManager, Obj, this)
                    }
                    else
                        ProductDetailsDialogFragment.getInstance(
                            Obj, this
                        ).showNow(childFragmentManager, null)
                }
                R.id.product_card_big_footer_layout -> {
                    // The shopping-list badge updates only when the returned LiveData emits. The
                    // shopping notification is shown right away, without waiting for the API
                    // result.
                    val productType = GetProductType.get(Obj)
                    ShoppingOperations.addProductWithApi(
                        productType,
                        Obj,
                        productSource,
                        listId(),
                        localActivityContext,
                        viewLifecycleOwner,
                        shoppingViewModel
                    ).observe(viewLifecycleOwner) {
                        mainActivityInterface?.updateCountOnShoppingListBadge(true)
                    }
                    NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                }
                R.id.product_card_big_fav_icon -> {
                    // Nothing happens when networkOn() is false. A watchListItemId above 0 means
                    // the product is already on the watchlist, so it is removed; otherwise it is
                    // added. The watchlist notification appears only when adding.
                    if (networkOn()) {
                        if (Obj.watchListItemId > 0) {
                            FavouriteOperations.removeFromWatchList(
                                Obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                localActivityContext
                            )
                        } else {
                            FavouriteOperations.addToWatchList(
                                Obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                localActivityContext
                            )
                            NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                            println()
                        }
                    }
                }
            }
        }
    }

    /**
     * Always opens the generic product details dialog as a child fragment, whatever productType is
     * passed.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductDetailsDialogFragment.getInstance(product, this).showNow(childFragmentManager, null)
    }

    /**
     * Both coupon overloads pass this fragment as the callback and use the child fragment manager
     * to host the dialog.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    /**
     * Only non-null return data triggers a reload with the stored tab, sort key, search text and
     * flyer id, followed by a badge refresh; a null dismissal changes nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
            mainActivityInterface?.updateCountOnShoppingListBadge(true)
        }
    }

}
