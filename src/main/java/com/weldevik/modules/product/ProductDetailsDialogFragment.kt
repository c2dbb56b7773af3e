/*
 * Shows one product in a full-screen dialog. It first fills the header from the ProductModel
 * passed in the arguments, then asks ProductViewModel for the detailed record and, when that
 * arrives, replaces the product and rebuilds the price, aisle, score, promotion and tab sections
 * from it. Each tab maps back to a string resource id in tabSelected, and the matching child
 * fragment is swapped into the container. Shopping-list and favourite state are read from the
 * database DAOs on an IO coroutine scope and then applied on the main thread. Quantity steps are
 * written to the shopping DAO as they happen, and onDismiss pushes the final quantity and reports
 * the outcome to the listener stored by getInstance.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.ProductDetailsFragmentLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ProductDetailsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.shopping.BadgesFragment
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.modules.shopping.SimilarItemsFragment
import com.weldevik.modules.shopping.WebDetailsFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductColorByScore
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for every button, as the callback for the similar-items tab, and
 * as the swipe listener for the main layout; of the swipe callbacks, only a swipe down does
 * anything.
 */
class ProductDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, SimilarItemsFragment.DismissSimilarItems,
    OnSwipeTouchListener.SwipeListener {
    /**
     * The product on screen. onCreateView sets it from the arguments, a successful detail response
     * replaces it with the detailed product, and changeProduct swaps it. Quantity, list-id and
     * favourite fields are changed on it in place.
     */
    internal lateinit var product: ProductModel

    /**
     * Inflated in onCreateView; every helper below writes to it, so none of them may run before
     * inflation.
     */
    internal lateinit var productDetailBinding: ProductDetailsFragmentLayoutBinding

    /**
     * onAttach sets this and localContext to the same object; this typed copy is used for
     * resources, Glide, runOnUiThread and the notification helpers.
     */
    private lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context

    /**
     * Null until a detail response is accepted, and reset to null by changeProduct. loadData
     * treats null as "no details yet" and fetches again. loadTabs and the tab fragments
     * dereference it with !!, so they must only run after it is set.
     */
    private var productDetail: ProductDetailsModel? = null

    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel

    private lateinit var shoppingDAO: ShoppingDAO
    private lateinit var favouriteDAO: FavouriteDAO
    private lateinit var couponDAO: CouponDAO

    /**
     * Set to true by quantity steps, the favourite button, the add button and dismissSimilarItems;
     * onDismiss reads it to choose what to report to dialogDismissListener.
     */
    private var productUpdated: Boolean = false

    /**
     * Holds a string resource id, not a tab index, naming the selected tab's content. 0 means
     * nothing has been chosen, and setCurrentTabFragment builds no fragment for 0.
     */
    private var tabSelected: Int = 0
    /**
     * True once the latest loadTabs pass has added a similar-items tab; loadTabs uses it to decide
     * whether that tab can be reselected.
     */
    private var selectedSimilarItems: Boolean = false

    /**
     * onCreateView resets this to 0 and changeProduct sets it to 1. While it is positive, each
     * loadTabs pass reopens the similar-items tab after rebuilding, so swapping products from that
     * tab keeps the user there.
     */
    private var reloadScreen: Int = 0


    /**
     * Assigned only from a successful detail response. loadTabs, mapPresent and mapLocation read
     * it, so it must not be read before the first response arrives.
     */
    private lateinit var productDetailsList: ArrayList<ProductDetailsModel>
    private val simpleName = ProductDetailsDialogFragment::class.java.simpleName

    /**
     * Every database lookup and quantity write in this class is launched in this IO scope, under
     * this single parent job.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Rebuilds the tab strip from productDetailsList and refreshes the share button, price labels,
     * and find-it and aisle views for productDetail. Each tab's tag holds its ProductDetailsModel
     * entry. The whole body is wrapped in a catch that only prints, so any exception stops the
     * remaining view updates without a visible error.
     */
    private fun loadTabs() {
        try {
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            // Cleared first so a rebuild that adds no similar-items tab cannot reselect one from
            // an earlier pass.
            selectedSimilarItems = false
            var similarItemsPosition = 0
            // Only the first entry's tags are consulted; null tags count as an empty list.
            var tags = productDetailsList[0].product!!.tags
            var tabs = tags?: arrayListOf()
            // The dietary-labels tab is added at position 0, ahead of the loop, and only when tags
            // exist. The loop then skips entries titled dietary_labels, so that tab never appears
            // twice.
            if (tabs.isNotEmpty()) {
                val item = productDetailsList[0]
                val tab = productDetailBinding.productDetailsDialogTabLayout.newTab()
                tab.tag = item
                tab.text = resources.getString(R.string.dietary_labels)
                productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
            }
            for (item in productDetailsList) {
                val tab = productDetailBinding.productDetailsDialogTabLayout.newTab()
                tab.tag = item
                if (item.tabTitle == R.string.dietary_labels) {
                    //handled by tags
                } else if (item.tabTitle == R.string.find_it) {
                    // A find-it tab needs all three: store aisles enabled, a positive aisleId, and
                    // a non-empty mapPath. For example, aisleId 0, or a null mapPath turned into
                    // "", adds no tab.
                    if (AppPreferences.isStoreAisleAvailable()) {
                        val mapPath = if (product.mapPath.isNullOrEmpty()) {
                            ""
                        } else {
                            product.mapPath!!
                        }
                        if ((product.aisleId > 0) && mapPath.isNotEmpty()) {
                            tab.setText(item.tabTitle)
                            productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                        }
                    }
                } else if (item.tabTitle == R.string.similar_items) {
                    tab.setText(item.tabTitle)
                    productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                    selectedSimilarItems = true
                    // Read after addTab, so this is the tab's real index. With a dietary tab and
                    // one URL tab ahead of it, the value is 2.
                    similarItemsPosition = tab.position
                } else {
                    // Any other title becomes a tab only when the entry's url is non-null and
                    // non-empty.
                    val isUrl = item.url != null
                    if (isUrl) {
                        if (item.url!!.isNotEmpty()) {
                            tab.setText(item.tabTitle)
                            productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                        }
                    }
                }
            }
            // The share button is shown only for a non-null, non-empty shareable link; null and ""
            // both hide it.
            if (productDetail!!.product!!.productDetailShareableLink != null) {
                val sharableLink = (productDetail!!.product!!.productDetailShareableLink)?.isNotEmpty()
                if (true == sharableLink) {
                    productDetailBinding.productDetailsDialogShareButton.visibility = View.VISIBLE
                } else {
                    productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
                }
            } else {
                productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
            }
            productDetailBinding.productDetailsDialogPriceLabel.text = productDetail!!.product!!.priceLabel
            // change the price label background
            val isPriceLabelAvailable = productDetail!!.product!!.priceLabel != null && productDetail!!.product!!.priceLabel!!.trim().isNotEmpty();
           if (isPriceLabelAvailable) {
               if (ConfigurationOperations.whiteLabelConfig(localContext).isShowGreenCostBg) {
                   productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.drawable.ic_bg_price);
               } else {
                   productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.color.transparent);
                   productDetailBinding.productDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext, R.color.black))
               }
           } else {
               productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.color.transparent)
           }
            // Runs after the plain price styling, so a non-blank old price overrides it with white
            // text on the old-price background and a struck-through old price.
            if (productDetail!!.product!!.oldPriceLabel != null && productDetail!!.product!!.oldPriceLabel!!.trim().isNotEmpty()) {
                productDetailBinding.productDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext, R.color.white))
                productDetailBinding.productDetailsDialogPriceLabel.text = productDetail!!.product!!.priceLabel
                productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(
                    localActivityContext,
                    R.drawable.ic_bg_old_price
                )
                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogOldPriceLabel.text =
                    productDetail!!.product!!.oldPriceLabel
                // OR-ing the flag keeps the label's existing paint flags.
                productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags =
                    productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.GONE
            }
            productDetailBinding.llPriceLabel.visibility = View.VISIBLE
            // The find-it button needs store aisles enabled, a find-it entry in
            // productDetailsList, a positive aisleId and a map path. The aisle label needs only
            // the first two and a positive aisleId. INVISIBLE keeps their layout space reserved.
            if (AppPreferences.isStoreAisleAvailable()) {
                if (mapPresent()) {
                    val mapPath = if (product.mapPath.isNullOrEmpty()) {
                        ""
                    } else {
                        product.mapPath!!
                    }
                    if ((product.aisleId > 0) && mapPath.isNotEmpty()) {
                        productDetailBinding.productDetailsDialogFindIt.visibility = View.VISIBLE
                        productDetailBinding.productDetailsDialogFindIt.isEnabled = true
                    } else {
                        productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                    }
                    if (product.aisleId > 0) {
                        productDetailBinding.productDetailsDialogAisle.visibility = View.VISIBLE
                    } else {
                        productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                    }
                } else {
                    productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                    productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                    productDetailBinding.productDetailsDialogFindIt.isEnabled = false
                }
            } else {
                productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
            }
            // Selecting the tab fires the tab listener, so handleTabClick opens the similar-items
            // fragment just as a user tap would.
            if (reloadScreen > 0 && selectedSimilarItems) {
                tabSelected = R.string.similar_items
                val tab = productDetailBinding.productDetailsDialogTabLayout.getTabAt(similarItemsPosition)
                tab?.select()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the localized final-price note to the config's additional description, separated by
     * one space. A null or empty config description leaves the description text unchanged.
     */
    private fun loadAddProdDescText() {
        if (!ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription.isNullOrEmpty()) {
            productDetailBinding.productDetailsDialogDescription.text =
                ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription + String.format(" %s", localActivityContext.resources.getString(R.string.check_store_for_final_prices))
        }
    }

    /**
     * Fills the header from product, starts the image load, and launches the shopping-list and
     * favourite lookups. When productDetail is null, it clears the tabs, hides the container and
     * fetches details if online. The detail handler sets productDetail before calling this, so
     * that call does not fetch again.
     */
    private fun loadData() {
        // The find-it and aisle views start hidden; loadTabs shows them once the details justify
        // it.
        productDetailBinding.productDetailsDialogFindIt.isEnabled = false
        productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
        productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
        productDetailBinding.productDetailsDialogTitleThree.visibility = View.GONE
        productDetailBinding.productDetailsDialogPriceLabel.text = product.priceLabel
        productDetailBinding.productDetailsDialogTitleOne.text = product.name2Label
        productDetailBinding.productDetailsDialogTitle.text = product.name
        productDetailBinding.productDetailsDialogAisle.text = product.aisleName
        productDetailBinding.productDetailsDialogDescription.text = localActivityContext.resources.getString(R.string.check_store_for_final_prices)
        // Glide is bound to the application context and caches every disk variant. The product
        // placeholder is shown both while loading and when the load fails.
        val requestBuilder = Glide.with(localActivityContext.applicationContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions().placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
        requestBuilder.into(productDetailBinding.productDetailsDialogImage)
        // Both lookups finish asynchronously, so the list and favourite controls keep their
        // previous state until the results are posted back.
        this.shoppingItemCheck()
        this.syncFavorite()
        // Shown only for a non-null, non-empty reward; the detail handler also controls this row's
        // container.
        if (product.loyaltyReward != null && (product.loyaltyReward!!).isNotEmpty()) {
            productDetailBinding.productDetailsDialogFuelReward.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogFuelReward.text = product.loyaltyReward
        } else {
            productDetailBinding.productDetailsDialogFuelReward.visibility = View.GONE
        }
        // True on first open and after changeProduct; the tab area stays empty until details
        // arrive.
        if ((productDetail == null)) {
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            productDetailBinding.productDetailsDialogContainer.visibility = View.GONE
            if (networkOn()) {
                this.fetchProductDetailApiCall()
            }
        }
    }

    /**
     * Loads coupons for the product code on IO and then runs the given block on Main with the
     * result, this fragment, an empty StringBuilder and an empty AtomicReference. What the coupon
     * views show is decided in that block. A null productCode is passed here as the text "null".
     */
    internal fun setUpCouponLink() {
        val description = StringBuilder()
        val couponLink = AtomicReference<String?>()
        coroutineScope.launch(Dispatchers.IO) {
            val couponCodeResult = couponDAO.fetchCouponsForProductCode(product.productCode.toString())
            withContext(
                Dispatchers.Main,
                ProductDetailsDialogFragmentSetUpCouponLinkClosure1x1(couponCodeResult, this@ProductDetailsDialogFragment, description, couponLink)
            )
        }
    }

    /**
     * Must run after onAttach has set the contexts and after the binding is inflated. It obtains
     * the three DAOs from the shared database, builds the view models scoped to this fragment
     * through their factories, and hides every data-dependent section until data arrives.
     */
    private fun initViews() {
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        favouriteDAO = AppDatabase.getDatabase(localContext).favouriteDAO()
        shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(
            FavouriteViewModel::class.java
        )
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(
            this.shoppingDAO,
            localActivityContext.application
        )
        ).get(ShoppingViewModel::class.java)

        productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))
            .get(ProductViewModel::class.java)
        // These sections start hidden. loadTabs, the detail handler, setScore and the
        // shopping-item block each decide later whether to show them.
        productDetailBinding.llPriceLabel.visibility = View.GONE
        productDetailBinding.productDetailsDialogAisle.visibility = View.GONE
        productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE
        productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
        productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
        productDetailBinding.productDetailsRuleText.visibility = View.GONE
        productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
        productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
        productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility = View.GONE
        productUpdated = false
        checkAdditionalProductDescription()
    }

    /**
     * Shows the data already carried in the arguments before any network response.
     */
    private fun loadOfflineData() {
        this.loadData()
    }

    /**
     * Shows the additional-description block only when the config string is non-null and
     * non-empty, and copies that text into the block's title.
     */
    private fun checkAdditionalProductDescription() {
        if (ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription != null &&
            ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription?.length != 0) {
            productDetailBinding.llPlusTenCheckout.visibility = View.VISIBLE
            productDetailBinding.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text =
                ConfigurationOperations.whiteLabelConfig(localContext).additionalProductDescription
        } else {
            productDetailBinding.llPlusTenCheckout.visibility = View.GONE
        }
    }

    /**
     * Maps the tab's text back to a resource id by comparing it, case-insensitively, with the
     * localized strings. A tab whose text matches none of the four leaves tabSelected unchanged,
     * so the previously chosen fragment type is rebuilt. The catch prints and drops any failure.
     */
    private fun handleTabClick(tab: TabLayout.Tab) {
        try {
            val resources = localContext.resources
            val text = tab.text.toString()
            if (text.equals(resources.getString(R.string.similar_items), ignoreCase = true)) {
                tabSelected = R.string.similar_items
            }
            if (text.equals(resources.getString(R.string.find_it), ignoreCase = true)) {
                tabSelected = R.string.find_it
            }
            if (text.equals(resources.getString(R.string.nutrition_fact), ignoreCase = true)) {
                tabSelected = R.string.nutrition_fact
            }
            if (text.equals(resources.getString(R.string.dietary_labels), ignoreCase = true)) {
                tabSelected = R.string.dietary_labels
            }
            this.setCurrentTabFragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the fragment for tabSelected and hands it to replaceFragment. When tabSelected
     * matches no branch, no fragment is built, but the container is still cleared and shown.
     * commit() is asynchronous, so the removeAllViews below runs before the new fragment's view is
     * attached.
     */
    private fun setCurrentTabFragment() {
        val bundle = Bundle()
        val frag: Fragment?
        when (tabSelected) {
            R.string.dietary_labels -> {
                frag = BadgesFragment.getInstance(
                    productDetail!!.product!!.tags
                )
                replaceFragment(frag)
            }
            R.string.find_it -> {
                // A missing map path is passed as an empty string.
                frag = FindItMapFragment.newInstance(if (productDetail?.product?.mapPath == null)  "" else productDetail?.product?.mapPath!!)
                replaceFragment(frag)
            }
            R.string.nutrition_fact -> {
                frag = WebDetailsFragment.newInstance(
                    productDetail!!.product!!.detailTextMediaPath.toString(),
                    null
                )
                replaceFragment(frag)
            }
            R.string.similar_items -> {
                // The similar-items fragment gets the detailed product under the key "product" and
                // this dialog as its DismissSimilarItems callback.
                bundle.putParcelable("product", productDetail!!.product)
                frag = SimilarItemsFragment.getInstance(this, bundle)
                replaceFragment(frag)
            }
        }
        if ((view != null)) {
            productDetailBinding.productDetailsDialogContainer.removeAllViews()
            productDetailBinding.productDetailsDialogContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the child fragment manager so tab content lives inside this dialog. Nothing happens
     * while the dialog is not visible, and exceptions are only printed.
     */
    private fun replaceFragment(frag: Fragment) {
        try {
            if (this.isVisible) {
                val manager = this.childFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.product_details_dialog_container, frag)
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when any entry's tabTitle resolves to the same text as find_it, compared
     * case-insensitively. An empty list gives false. This does not check aisleId or mapPath, so it
     * can be true when loadTabs added no find-it tab.
     */
    private fun mapPresent(): Boolean {
        if (productDetailsList.size > 0) {
            for (item in productDetailsList) {
                val title = localActivityContext.resources.getString(item.tabTitle)
                if (title.equals(
                        localActivityContext.resources.getString(R.string.find_it),
                        ignoreCase = true
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Converts the find-it entry's list index into a tab index. The loop counts every entry,
     * including a dietary-labels entry that the tab loop skips. When tags exist, the dietary tab
     * sits at the front and the index is kept; otherwise it is reduced by one. For entries
     * [dietary, find_it]: with tags the tabs are [Dietary, Find it] and the result is 1; without
     * tags the result is 0. This holds only when every entry before find_it produced a tab. The
     * result is 0 when no entry matches.
     */
    private fun mapLocation(): Int {
        val  tags = productDetailsList[0].product!!.tags
        val tabs = tags?: arrayListOf()
        val dietryLableFound = tabs.isNotEmpty()
        var index = 0
        for (item in productDetailsList) {
            val title = localActivityContext.resources.getString(item.tabTitle)
            if (title.equals(
                    localActivityContext.resources.getString(R.string.find_it),
                    ignoreCase = true
                )
            ) {
                return  if (!dietryLableFound) {
                    index - 1
                } else {
                    index
                }
            }
            index++
        }
        return 0
    }

    /**
     * Called from syncFavorite's completion handler, which may run off the main thread, so the
     * icon change is posted to the UI thread. A positive watchListItemId shows the checked icon.
     * With the V4 menu enabled, the two company ids named here tint it with iconColor and all
     * others with favColor. Otherwise the icon is unchecked and any tint is cleared. Failures are
     * also sent to Crashlytics.
     */
    internal fun toggleFavoriteIcon() {
        try {
            val companyId = ConfigurationOperations.whiteLabelConfig(localContext).companyId()
            localActivityContext.runOnUiThread {
                if (product.watchListItemId > 0) {
                    if (companyId != ConstantsValues.C_ID_HORNBACHER && companyId != ConstantsValues.C_ID_TEN_BOX) {
                        productDetailBinding.productDetailsDialogFavButton.setImageDrawable(
                            ContextCompat.getDrawable(localContext, R.drawable.ic_shoppinglist_fav_action_button_checked)
                        )
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                            productDetailBinding.productDetailsDialogFavButton.setColorFilter(
                                ContextCompat.getColor(localContext, R.color.favColor))
                        }
                    } else {
                        productDetailBinding.productDetailsDialogFavButton.setImageDrawable(
                            ContextCompat.getDrawable(localContext, R.drawable.ic_shoppinglist_fav_action_button_checked)
                        )
                        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                            productDetailBinding.productDetailsDialogFavButton.setColorFilter(
                                ContextCompat.getColor(localContext, R.color.iconColor))
                        }
                    }
                }
                else {
                    productDetailBinding.productDetailsDialogFavButton.setImageDrawable(
                        ContextCompat.getDrawable(localContext, R.drawable.ic_product_detail_unfav)
                    )
                    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                        productDetailBinding.productDetailsDialogFavButton.clearColorFilter()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Counts watch-list rows for the product code on IO and, when there are any, copies the stored
     * item id onto product. A zero count leaves watchListItemId unchanged; the remove path in
     * onClick zeroes it first. The completion handler runs whether the job succeeds or fails, so
     * the icon is always refreshed.
     */
    private fun syncFavorite() {
        coroutineScope.launch(Dispatchers.IO) {
            val isUpdateNeeded = (favouriteDAO.searchWatchListProduct(product.productCode ?: "") ?: 0) > 0
            if (isUpdateNeeded) {
                product.watchListItemId = favouriteDAO.searchWatchListItem(product.productCode ?: "") ?: 0L
            }
        }.invokeOnCompletion {
            this@ProductDetailsDialogFragment.toggleFavoriteIcon()
        }
    }

    /**
     * Looks up the product in the current list on IO, then launches the given block on Main as a
     * separate coroutine in the same scope, passing the lookup result and this fragment.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            val shoppingItemResult = ShoppingOperations.shoppingListProductLookUp(product, localContext,listId())
            coroutineScope.launch(
                Dispatchers.Main,
                block = ProductDetailsDialogFragmentShoppingItemCheckClosure1x1(shoppingItemResult, this@ProductDetailsDialogFragment)
            )
        }
    }

    /**
     * A positive shoppingListItemId means the product is already in the list: the stepper shows
     * quantityValue, and the "in list" text replaces the add button. Zero or less restores the add
     * button.
     */
    internal fun toggleAddButton() {
        if (product.shoppingListItemId > 0) {
            productDetailBinding.productDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            productDetailBinding.productDetailsDialogQuantityButton.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogAddButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility = View.VISIBLE
        } else {
            productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE
        }
    }

    /**
     * value is the number currently shown, and each step moves it by minQuantity. With minQuantity
     * 2 and value 4, increment gives 6 and decrement gives 2. At value 3, 3-2=1 is below 2, so the
     * decrement is ignored, and the quantity never drops under minQuantity. Each accepted step is
     * written straight to the database.
     */
    private val onValueChangeListener = object : QuantityButton.OnValueChangeListener {
        override fun incrementClicked(view: QuantityButton?, value: Int) {
            productUpdated = true
            product.quantity = value + product.minQuantity
            productDetailBinding.productDetailsDialogQuantityButton.setNumber((value + product.minQuantity).toString(), true)
            quantityUpdate()
        }

        override fun decrementClicked(view: QuantityButton?, value: Int) {
            if ((value - product.minQuantity) < product.minQuantity) {
                return
            }
            productUpdated = true
            productDetailBinding.productDetailsDialogQuantityButton.setNumber((value - product.minQuantity).toString(), true)
            product.quantity = value - product.minQuantity
            quantityUpdate()
        }

        // Not used; all changes go through the increment and decrement callbacks.
        override fun onValueChange(view: QuantityButton?, oldValue: Int, newValue: Int) {
        }
    }

    /**
     * Writes the product's current quantity to the local shopping table on IO.
     * targetShoppingListItemId wins when it is positive; otherwise the existing id is kept. For
     * example, target 0 and current 57 keep 57. The list id and customer id are refreshed first so
     * the stored row matches the active list.
     */
    private fun quantityUpdate() {
        coroutineScope.launch(Dispatchers.IO) {
            product.listId = listId()
            product.customerId = getCustomerId()
            var shoppingListItemId = product.targetShoppingListItemId
            if (shoppingListItemId <= 0) {
                shoppingListItemId = product.shoppingListItemId
            }
            Logger.d(simpleName,"quantityUpdate: $shoppingListItemId")
            product.shoppingListItemId = shoppingListItemId
            val updateProduct = ShoppingItem(product)
            shoppingDAO.updateShoppingItem(updateProduct)
        }
    }

    /**
     * The score badge appears only when the config's company id equals the one constant named
     * here; in every other case it is hidden. The score is truncated, so 72.9 shows "72". The
     * background colour comes from GetProductColorByScore, and the padding values are raw pixels.
     */
    private fun setScore(score: Double) {
        if (ConfigurationOperations.whiteLabelConfig(localActivityContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
            val tf = Typeface.createFromAsset(localContext.assets, "fonts/lato_semibold.ttf")
            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility = View.VISIBLE
            productDetailBinding.liveWellScore.tvProductScore.text = score.toInt().toString()
            productDetailBinding.liveWellScore.tvProductScore.typeface = tf
            val gradientDrawableIcon = GradientDrawable()
            val cornerRadius: Float = localContext.resources
                .getDimension(R.dimen.activity_horizontal_margin_half_half)
            gradientDrawableIcon.cornerRadius = cornerRadius
            gradientDrawableIcon.setColor(ContextCompat.getColor(localContext, GetProductColorByScore.getColor(score)))
            productDetailBinding.liveWellScore.llProductScore.setPadding(8, 4, 8, 4)
            productDetailBinding.liveWellScore.llProductScore.background = gradientDrawableIcon
        } else {
            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility = View.GONE
        }
    }

    /**
     * Shows the loader, starts the detail request and observes the result with the view's
     * lifecycle. Every emission hides the loader, but only a successful STATUS_OK response with a
     * non-empty "product" array changes the screen; anything else leaves the offline data in
     * place.
     */
    private fun fetchProductDetailApiCall() {
        productDetailBinding.setLoaderOn(true)
        productViewModel.getProductDetailVMProcess(getBrowseStoreId(), listId(), true, product.productCode.toString())
        productViewModel.productDetailsObserver.observe(viewLifecycleOwner, { response ->
            productDetailBinding.setLoaderOn(false)
            if ((response != null)) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // The array is parsed twice: once to check its size, and again to keep it.
                    if (response.getResponseArray("product", ProductDetailsModel::class.java).size > 0) {
                        productDetailsList = ArrayList()
                        productDetailsList = response.getResponseArray(
                            "product",
                            ProductDetailsModel::class.java
                        )
                        productDetail = productDetailsList[0]
                        //Carry the shopping list item id and the checked-by customer id over to the detailed product
                        productDetail!!.product!!.shoppingListItemId = product.shoppingListItemId
                        productDetail?.product?.checkedByCustomerId = product.checkedByCustomerId
                        product = productDetail!!.product!!
                        // productDetail is already set, so this refresh does not start another
                        // fetch.
                        this.loadData()
                        if (networkOn()) {
                            // The score badge needs a network connection and a positive score; a
                            // zero score hides it.
                            if (productDetail?.product?.score!! > 0.0) {
                                setScore(productDetail?.product?.score as Double)
                            } else {
                                productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility = View.GONE
                            }
                        } else {
                            productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.visibility =
                                View.GONE
                        }
                        productDetailBinding.productDetailsDialogTabLayout.visibility = View.VISIBLE
                        this.loadTabs()
                        // Any non-null rules value is shown as its String.format text, so an empty
                        // value still shows the row.
                        if (productDetail!!.product!!.storePromotionRules != null) {
                            productDetailBinding.productDetailsRuleText.visibility = View.VISIBLE
                            productDetailBinding.productDetailsRuleText.text = String.format("%s", productDetail!!.product!!.storePromotionRules)
                        } else {
                            productDetailBinding.productDetailsRuleText.visibility = View.GONE
                        }
                        // A non-null timestamp is shown after the localized "expires" text, using
                        // expiryDate().
                        if (productDetail!!.product!!.expirationTimestamp != null) {
                            productDetailBinding.productDetailsDialogDate.visibility = View.VISIBLE
                            productDetailBinding.productDetailsDialogDate.text = String.format("%s %s", localActivityContext.resources.getString(R.string.expires), productDetail!!.product!!.expiryDate())
                        } else {
                            productDetailBinding.productDetailsDialogDate.visibility = View.GONE
                        }
                        // INVISIBLE keeps the fuel row's space when there is no reward.
                        if (productDetail!!.product!!.loyaltyReward != null && !TextUtils.isEmpty(productDetail!!.product!!.loyaltyReward)) {
                            productDetailBinding.llProductDetailsDialogFuel.visibility = View.VISIBLE
                            productDetailBinding.productDetailsDialogFuelReward.text = productDetail!!.product!!.loyaltyReward
                        } else {
                            productDetailBinding.llProductDetailsDialogFuel.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * Routes the buttons to onClick, a swipe on the main layout to the swipe callbacks, and the
     * stepper to onValueChangeListener. Both tab selection and reselection go to handleTabClick,
     * so tapping the current tab rebuilds its fragment.
     */
    private fun applyListener() {
        productDetailBinding.productDetailsDialogAddButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFindIt.setOnClickListener(this)
        productDetailBinding.productDetailsDialogShareButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogCouponIndicator.setOnClickListener(this)
        productDetailBinding.liveWellScore.llLiveWellProductScoreConatiner.setOnClickListener {
            // The deep-link template from preferences has its "##UPC##" marker replaced by the
            // product code. A missing template gives an empty URI, and a null code removes the
            // marker.
            val externalAppDeeplink = AppPreferences["externalAppProductDeeplink"] ?: ""
            val url = externalAppDeeplink.replace("##UPC##", product.productCode ?: "")
            Logger.e("ProductDetailsDialogFragment","url:$url")
            val openIntent = Intent(Intent.ACTION_VIEW)
            openIntent.data = Uri.parse(url)
            startActivity(openIntent)
        }
        productDetailBinding.productDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        productDetailBinding.productDetailsDialogClose.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFavButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)
        productDetailBinding.productDetailsDialogTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handleTabClick(tab!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                handleTabClick(tab!!)
            }
        })
    }

    /**
     * The cast throws when the host context is not an Activity; both context fields are set before
     * any view work.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Reads the product from the arguments and dismisses without state checks when it is missing
     * or null; the root view is still returned. The order matters: initViews creates the DAOs and
     * view models that loadOfflineData's lookups use, listeners come next, and the network fetch
     * comes last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productDetailBinding = ProductDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        reloadScreen = 0
        val bundle = arguments
        if ((bundle != null) && bundle.containsKey("product")) {
            val product = bundle.getParcelable<ProductModel>("product")
            if (product == null) {
                dismissAllowingStateLoss()
            } else {
                this.product = product
                this.initViews()
                this.loadOfflineData()
                this.applyListener()
                if (networkOn()) {
                    this.fetchProductDetailApiCall()
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
        // Kept hidden here; the shopping-item lookup decides between the stepper and the add
        // button.
        productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
        // With the V4 menu enabled, the add button, share icon, tab text, progress bar and list
        // text are recoloured from the button and link palette.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val drawable =
                AppCompatResources.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)
            val buttonBackgroundColor = DrawableCompat.wrap(drawable!!)
            //changes colors
            DrawableCompat.setTint(
                buttonBackgroundColor,
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )

            productDetailBinding.productDetailsDialogAddButton.background =
                ContextCompat.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)
            productDetailBinding.productDetailsDialogAddButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
            productDetailBinding.productDetailsDialogShareButton.setColorFilter(
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
            productDetailBinding.productDetailsDialogTabLayout.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            productDetailBinding.progressBarContainer.coreProgressBar
                .setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            productDetailBinding.tvProductDetailsFragmentListText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        }
        return productDetailBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, not only on first open.
        trackScreenView("Product Details",simpleName)
    }

    /**
     * Builds a dialog in the MyDialog style with a transparent window that fills the screen and
     * uses the slide animation. It relies on onAttach having already set localActivityContext.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val wrapper = LinearLayout(localActivityContext)
        wrapper.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(wrapper)
        Objects.requireNonNull(
            dialog.window
        )!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Objects.requireNonNull(dialog.window)!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Overrides the default show with a commit that allows state loss, so showing after the host
     * has saved its state does not throw; any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the similar-items fragment. Setting itemDeleted makes onDismiss skip the quantity
     * update and report dismissed(true) when isUpdated is true. The list lookup is started just
     * before closing.
     */
    override fun dismissSimilarItems(isUpdated: Boolean) {
        shoppingItemCheck()
        product.itemDeleted = true
        productUpdated = isUpdated
        dismiss()
    }

    /**
     * Shows a different product inside the same dialog. Clearing productDetail makes loadData
     * fetch details again when online, and reloadScreen makes the next loadTabs reopen the
     * similar-items tab. A null product is ignored.
     */
    override fun changeProduct(product: ProductModel?) {
        if ((product != null)) {
            this.product = product
            productDetail = null
            this.loadData()
            reloadScreen = 1
        }
    }

    /**
     * For a product in the list that was not deleted, pushes the final quantity. The listener then
     * gets one of three results: the product (updated, not deleted), true (updated and deleted) or
     * null (no change). The listener is a companion field, so the instance created most recently
     * by getInstance decides who is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (product.shoppingListItemId > 0) {
            if (!product.itemDeleted) {
                ShoppingOperations.updateProductQuantity(product, ProductSource.PRODUCTDETAIL, listId(), localContext, viewLifecycleOwner, shoppingViewModel)
            }
        }
        if ((dialogDismissListener != null)) {
            if (productUpdated) {
                if (!product.itemDeleted) {
                    dialogDismissListener?.dismissed(product)
                } else {
                    dialogDismissListener?.dismissed(true)
                }
            } else {
                dialogDismissListener?.dismissed(null)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onSwipeLeft() {
       //Not applicable.
    }

    override fun onSwipeRight() {
        //Not applicable.
    }

    override fun onSwipeTop() {
      //Not applicable.
    }

    /**
     * A swipe down closes the dialog, which runs onDismiss.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.product_details_dialog_close -> {
                dismiss()
            }
            // A positive watchListItemId means the product is already a favourite, so the click
            // removes it. On success the id is zeroed and the icon resynced. Otherwise the product
            // is added, but only when online. productUpdated is set even when nothing is sent.
            R.id.product_details_dialog_fav_button -> {
                val customerWatchListId = product.watchListItemId
                productUpdated = true
                if (customerWatchListId > 0) {
                    FavouriteOperations.removeFromWatchList(product, favouriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                        .observe(viewLifecycleOwner, { response ->
                            if ((response != null)) {
                                if (response.isSuccessful) {
                                    product.watchListItemId = 0
                                    this.syncFavorite()
                                }
                            }
                        })
                }
                else {
                    this.trackAction("Favorite")
                    if (networkOn()) {
                        FavouriteOperations.addToWatchList(product, favouriteDAO, favouriteViewModel, viewLifecycleOwner, localActivityContext)
                            .observe(viewLifecycleOwner, { response ->
                                if ((response != null)) {
                                    if (response.isSuccessful) {
                                        NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                                    }
                            }
                            // Runs on every emission of the add call, whether it succeeded or not.
                            this.syncFavorite()
                        })
                    }
                }
            }
            // Every emission of the add call waits 250 ms on the main looper, then re-checks the
            // list state, notifies the user, reloads the header and hides the loader that was
            // shown before the call.
            R.id.product_details_dialog_add_button -> {
                productDetailBinding.setLoaderOn(true)
                productUpdated = true
                val productType = GetProductType.get(product)
                ShoppingOperations.addProductWithApi(productType, product, ProductSource.PRODUCTDETAIL, listId(), localActivityContext,
                    viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner,
                    {
                        Handler(Looper.getMainLooper()).postDelayed({
                            shoppingItemCheck()
                            NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                            this.trackAction("Add Product")
                            this.loadData()
                            productDetailBinding.setLoaderOn(false)
                        }, 250)
                    }
                )
            }
            // Shares the detail's link as plain text. Guests get a generic subject line, while
            // signed-in users get one that includes their name.
            R.id.product_details_dialog_share_button -> {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, productDetail?.product?.productDetailShareableLink)
                if (isGuestUser()) {
                    share.putExtra(Intent.EXTRA_SUBJECT, "Checkout this product! ${productDetail?.product?.name}")
                } else {
                    share.putExtra(Intent.EXTRA_SUBJECT, "${getName()} shared this product ${productDetail?.product?.name} with you.")
                }
                share.type = "text/plain"
                startActivity(share)
                this.trackAction("Share Product")
            }
            // Runs the same coupon lookup as setUpCouponLink, but through a fresh DAO and with an
            // empty code in place of null, and hands the result to the given block on Main.
            R.id.product_details_dialog_coupon_indicator -> {
                coroutineScope.launch(Dispatchers.IO) {
                    val couponCodeResult = AppDatabase.getDatabase(localActivityContext).couponDAO().fetchCouponsForProductCode(product.productCode ?: "")
                    withContext(
                        Dispatchers.Main,
                        ProductDetailsDialogFragmentOnClickClosure4x1(couponCodeResult, this@ProductDetailsDialogFragment)
                    )
                }
            }
            // Selects the find-it tab through the tab listener, which opens the map fragment. An
            // out-of-range index makes getTabAt return null, so nothing happens.
            R.id.product_details_dialog_find_it -> {
                if (mapPresent()) {
                    val tab: TabLayout.Tab? = productDetailBinding.productDetailsDialogTabLayout.getTabAt(mapLocation())
                    tab?.select()
                }
            }
        }
    }

    /**
     * getInstance stores the product under "product", the key onCreateView reads. It also replaces
     * the shared dismiss listener for every instance.
     */
    companion object {
        internal var dialogDismissListener: DialogDismissListener? = null
        fun getInstance(product: ProductModel, listener: DialogDismissListener): ProductDetailsDialogFragment {
            val fragment = ProductDetailsDialogFragment()
            val args = Bundle()
            args.putParcelable("product", product)
            fragment.arguments = args
            dialogDismissListener = listener
            return fragment
        }
    }
}
