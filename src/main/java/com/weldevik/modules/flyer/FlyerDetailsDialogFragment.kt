/*
 * Shows one flyer product in a full-screen dialog and lets the user add it to a shopping list,
 * change its quantity, share it, open its score link or open related child products. getInstance
 * puts the product into the arguments. onAttach keeps the context, onCreateView inflates the
 * binding and wires the views, and onViewCreated reads the product back and fills the screen
 * through loadData. Database and list lookups run on an IO coroutine scope and return their
 * results on the main thread; onDestroy cancels that scope. Any add or quantity change sets
 * productUpdated, which onDismiss reports to the listener given to getInstance.
 */
package com.weldevik.modules.flyer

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.ui.QuantityButton
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductColorByScore
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlyerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    ListItemClickListener, OnSwipeTouchListener.SwipeListener,
    DialogDismissListener {

    companion object {
        /**
         * Held in the companion, so every instance shares it: each getInstance call replaces it,
         * and onDismiss forwards the result and then clears it.
         */
        private var dialogDismissListener: DialogDismissListener? = null

        /**
         * The product travels under the "product" key, which onViewCreated reads back. The
         * listener is kept in the companion rather than in the arguments.
         */
        fun getInstance(product: ProductModel, listener: DialogDismissListener?): FlyerDetailsDialogFragment {
            dialogDismissListener = listener
            val fragment = FlyerDetailsDialogFragment()
            val args = Bundle().apply {
                putParcelable("product", product)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    lateinit var layoutBinding: FlyerDetailsFragmentLayoutBinding
    lateinit var product: ProductModel
    var itemClickListener: ListItemClickListener? = null
    /**
     * Set to true by any add or quantity change, and by a child dialog returning Boolean true.
     * Nothing resets it. onDismiss uses it to decide whether to push the quantity and what to
     * report.
     */
    private var productUpdated: Boolean = false
    private lateinit var shoppingViewModel: ShoppingViewModel
    var flyerProductListAdapter: FlyerProductListAdapter? = null
    private val simpleName = FlyerDetailsDialogFragment::class.java.simpleName
    /**
     * Every coroutine launched here runs under this job, so the single cancel in onDestroy stops
     * any lookup or quantity write still pending.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Fills every view from product. It runs first from onViewCreated and again after each
     * successful add, so each branch must set visibility both ways. The child query starts first
     * so it runs while the views are bound.
     */
    private fun loadData() {
        loadChild()

        // The subtitle reads "expires" followed by product.expiryDate().
        layoutBinding.flyerDetailsDialogSubTitle.text = String.format("%s %s", localActivityContext.resources.getString(R.string.expires), product.expiryDate())
        layoutBinding.flyerDetailsDialogTitle.text = product.title
        layoutBinding.flyerDetailsDialogTitle.visibility= View.GONE
        layoutBinding.flyerDetailsDialogTitle2.text = product.name
        val weeklyAdFlyer: WeeklyAdFlyerModel? = product.weeklyAdFlyer
        // The flyer's own description wins over the product description. If both are empty, the
        // view is hidden.
        if (weeklyAdFlyer != null && !TextUtils.isEmpty(weeklyAdFlyer.description)) {
            layoutBinding.flyerDetailsDialogDescription.text = weeklyAdFlyer.description
        } else if (!TextUtils.isEmpty(product.descriptions)) {
            layoutBinding.flyerDetailsDialogDescription.text = product.descriptions
        } else {
            layoutBinding.flyerDetailsDialogDescription.visibility = View.GONE
        }
        // The score badge is shown only when online and the score is non-zero. setScore can still
        // hide it, depending on configuration.
        if (networkOn()) {
            if (product.score != 0.0) {
                setScore(product.score)
            } else {
                layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setVisibility(View.GONE)
            }
        } else {
            layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setVisibility(View.GONE)
        }
        // The add/quantity toggle is drawn at once from the product as given. shoppingItemCheck
        // then checks the stored list in the background.
        toggleAddButton()
        shoppingItemCheck()
        val requestManager = Glide.with(localActivityContext.applicationContext)
        requestManager
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(layoutBinding.flyerDetailsDialogImage)

        // With a unit, priceLabel "2.99" and measureUnit "lb" give "2.99/lb". The old-price branch
        // below overwrites this with the bare priceLabel.
        if (product.measureUnit != null) {
            layoutBinding.flyerDetailsDialogPriceLabel.text = String.format("%s/%s", product.priceLabel, product.measureUnit)
        } else {
            layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
        }
        layoutBinding.flyerDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext,R.color.coupon_title_green))
        // A non-blank old price is struck through and the current price turns the specials colour.
        // Without one, name2Label takes that slot in green. If neither is set, the slot is hidden.
        if (!product.oldPriceLabel.isNullOrBlank()) {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility=View.VISIBLE
            layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags = layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.oldPriceLabel
            layoutBinding.flyerDetailsDialogOldPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext,R.color.textSecondary))
            layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
            layoutBinding.flyerDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext,R.color.specials_price))
        } else if (!product.name2Label.isNullOrEmpty()) {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility=View.VISIBLE
            layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.name2Label
            layoutBinding.flyerDetailsDialogOldPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext,R.color.coupon_title_green))
        } else {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.GONE
        }
        if (product.loyaltyReward.isNullOrEmpty()) {
            layoutBinding.llFlyerDetailsDialogFuel.visibility = View.GONE
        } else {
            layoutBinding.llFlyerDetailsDialogFuel.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsDialogFuelReward.text = product.loyaltyReward.toString()
        }
        if (product.storePromotionRules != null) {
            layoutBinding.productDetailsRuleText.visibility = View.VISIBLE
            layoutBinding.productDetailsRuleText.text = String.format("%s", product.storePromotionRules)
        } else {
            layoutBinding.productDetailsRuleText.visibility = View.GONE
        }
        // Share is offered only when the product has a shareable link, which the share click puts
        // in the intent text.
        if (product.productDetailShareableLink.isNullOrEmpty()) {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.GONE
        } else {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.VISIBLE
        }
    }

    /**
     * Queries the child products of the flyer's promotion group on IO. The results and this
     * fragment go to FlyerDetailsDialogFragmentLoadChildClosure1x1 on the main thread. With no
     * weeklyAdFlyer or group id, the coroutine returns before touching the database.
     */
    private fun loadChild() {
        coroutineScope.launch(Dispatchers.IO) {

            val dao  = AppDatabase.getDatabase(localContext).storePromotionDAO()
            val products = dao.getChildProduct(product.weeklyAdFlyer?.storePromotionGroupId ?: return@launch)
            withContext(Dispatchers.Main, FlyerDetailsDialogFragmentLoadChildClosure1x1(products, this@FlyerDetailsDialogFragment))
        }

    }

    /**
     * A positive shoppingListItemId means the product is already on a list. In that case the
     * quantity stepper and list text replace the add button.
     */
    fun toggleAddButton() {
        if (product.shoppingListItemId > 0) {
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.VISIBLE
        } else {
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        }
    }

    /**
     * Looks up the product in the current list on IO, then launches a second coroutine in the same
     * scope on Main. That coroutine hands the found item to
     * FlyerDetailsDialogFragmentShoppingItemCheckClosure1x1. Because loadData also calls this, an
     * add triggers it twice.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO){
            val shoppingItem = ShoppingOperations.shoppingListProductLookUp(product, localContext, listId())
            coroutineScope.launch(Dispatchers.Main, block = FlyerDetailsDialogFragmentShoppingItemCheckClosure1x1(shoppingItem, this@FlyerDetailsDialogFragment))
        }
    }

    /**
     * Both the outer row and the included block are shown or hidden together, driven only by the
     * white-label additionalProductDescription.
     */
    private fun checkAdditionalProductDescription() {
        val configModel = ConfigurationOperations.whiteLabelConfig(localContext)
        if (configModel.additionalProductDescription.isNullOrEmpty()) {
            layoutBinding.llPlusTenCheckout.visibility = View.GONE
            layoutBinding.layoutPlusTenPerCheckoutInclude.llMainTenCheckout.visibility = View.GONE
        } else {
            layoutBinding.llPlusTenCheckout.visibility = View.VISIBLE
            layoutBinding.layoutPlusTenPerCheckoutInclude.llMainTenCheckout.visibility = View.VISIBLE
            layoutBinding.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text = configModel.additionalProductDescription
        }
    }

    /**
     * The badge is shown only for the company id compared below; for all others it is hidden. Its
     * text is the score truncated by toInt, so 72.8 shows "72". The background colour comes from
     * GetProductColorByScore.
     */
    private fun setScore(score: Double) {
        if (ConfigurationOperations.whiteLabelConfig(localActivityContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
            val typeface = Typeface.createFromAsset(localContext.assets, "fonts/lato_semibold.ttf")
            layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility = View.VISIBLE
            layoutBinding.layoutProductScoreLiveWellInclude.tvProductScore.text = score.toInt().toString()
            layoutBinding.layoutProductScoreLiveWellInclude.tvProductScore.typeface = typeface
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = localContext.resources.getDimension(R.dimen.activity_horizontal_margin_half_half)
            gradientDrawable.setColor(ContextCompat.getColor(localContext, GetProductColorByScore.getColor(score)))
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            layoutBinding.layoutProductScoreLiveWellInclude.llProductScore.setPadding(8, 4, 8, 4)
            layoutBinding.layoutProductScoreLiveWellInclude.llProductScore.background = gradientDrawable
        } else {
            layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility = View.GONE
        }
    }

    /**
     * Sets default visibilities before the product is known, because onCreateView calls this
     * before onViewCreated assigns product. Nothing here may read product.
     */
    private fun initView() {
        itemClickListener = this
        layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        layoutBinding.productDetailsRuleText.visibility = View.GONE
        layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
        layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
        layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.visibility = View.GONE
        layoutBinding.flyerDetailsDialogFavButton.visibility = View.GONE
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
        // No item animator, so list refreshes are not animated.
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
        checkAdditionalProductDescription()
        // With the V4 menu enabled, the add button, progress indicators, list text and share icon
        // take the configured button and link colours.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            val shapeDrawable = AppCompatResources.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)

            val wrapDrawable = DrawableCompat.wrap(shapeDrawable!!)
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            layoutBinding.flyerDetailsDialogAddButton.background = (ContextCompat.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle))
            layoutBinding.flyerDetailsDialogAddButton.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
            layoutBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            layoutBinding.addtolistProgress.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            layoutBinding.tvFlyerDetailsFragmentListText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
            layoutBinding.flyerDetailsDialogShareButton.setColorFilter(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))

        }
    }

    /**
     * Called after initView from onCreateView. The swipe listener sits on the main layout, and
     * only a downward swipe acts: it dismisses the dialog.
     */
    private fun onClickListener() {
        layoutBinding.flyerDetailsDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)
        layoutBinding.flyerDetailsDialogAddButton.setOnClickListener(this)
        layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setOnClickListener(this)
        layoutBinding.flyerDetailsMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this))
        layoutBinding.flyerDetailsDialogClose.setOnClickListener(this)
        layoutBinding.flyerDetailsDialogShareButton.setOnClickListener(this)
    }

    /**
     * Stamps the current list and customer ids on the product and writes it to the shopping DAO on
     * IO. It does not wait for or report the write.
     */
    private fun quantityUpdate() {
        coroutineScope.launch(Dispatchers.IO){
            product.listId = listId()
            product.customerId = getCustomerId()
            shoppingViewModel.shoppingDAO.updateShoppingItem(ShoppingItem(product))
        }
    }

    /**
     * Starts the add through ShoppingOperations and observes the result on the view lifecycle. For
     * each emission, after 250 ms on the main thread, it re-checks the list, notifies the user,
     * tracks the action, reloads the whole screen and hides the progress shown by the caller.
     */
    private fun addToShoppingList(product: ProductModel, source: ProductSource) {
        ShoppingOperations.addProductWithApi(GetProductType.get(product), product, source, listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel)
            .observe(
                viewLifecycleOwner
            ) {
                Handler(Looper.getMainLooper()).postDelayed({
                    shoppingItemCheck()
                    NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                    trackAction("Add Product")
                    loadData()
                    layoutBinding.addtolistProgress.visibility = View.GONE
                }, 250)
            }
    }

    /**
     * Both fields hold the same object; the cast means the host context must be an Activity, or
     * attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * The dialog is given an empty LinearLayout as content. Its window is transparent, fills the
     * screen and slides in with DialogSlideAnimation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(linearLayout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    /**
     * The binding must exist before initView and onClickListener touch it. The ViewModel is scoped
     * to this fragment, so it lives only as long as the dialog.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBinding = FlyerDetailsFragmentLayoutBinding.inflate(layoutInflater, viewGroup, false)
        shoppingViewModel = ViewModelProvider(
            this as ViewModelStoreOwner,
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        initView()
        onClickListener()
        return layoutBinding.root
    }

    /**
     * product is a lateinit assigned only here. If the arguments lack a parcelable product, the
     * dialog closes without loading and product stays unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundleData = arguments
        if (bundleData != null && bundleData.containsKey("product")) {
            val productModel: ProductModel? = bundleData.getParcelable("product")
            if (productModel != null) {
                product = productModel
                loadData()
                return
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Flyer Details", simpleName)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Cancelling the scope also drops a quantity write from quantityUpdate that has not finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flyer_details_dialog_close -> dismiss()
            // The progress indicator shown here is hidden by the delayed block in
            // addToShoppingList after the add reports back.
            R.id.flyer_details_dialog_add_button -> {
                layoutBinding.addtolistProgress.visibility = View.VISIBLE
                productUpdated = true
                addToShoppingList(product, ProductSource.FLYERDETAILS)
            }
            // Opens an external link built from the stored externalAppProductDeeplink template,
            // with "##UPC##" replaced by productCode. A missing preference or code becomes an
            // empty string before the replace.
            R.id.ll_live_well_product_score_conatiner -> {
                val extraAppProductDeeplink = AppPreferences.get("externalAppProductDeeplink") ?: ""
                val url = extraAppProductDeeplink.replace("##UPC##", product.productCode ?: "")
                Logger.e("ProductDetailsDialogFragment", "url:$url")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            // Sends the shareable link as plain text. The subject names the sharer from getName()
            // unless the user is a guest.
            R.id.flyer_details_dialog_share_button -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, product.productDetailShareableLink)
                if (isGuestUser()) {
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this product! ${product.name}")
                } else {
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "${getName()} shared this product ${product.name} with you.")
                }
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
                trackAction("Share Product")
            }
        }
    }

    /**
     * If anything changed, pushes the product's quantity once more. It then reports
     * productUpdated, which is a Boolean, to the shared listener and clears it so a later instance
     * cannot receive this result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (productUpdated) {
            ShoppingOperations.updateProductQuantity(product, ProductSource.FLYERDETAILS, listId(), localContext, viewLifecycleOwner, shoppingViewModel)
        }
        dialogDismissListener?.dismissed(productUpdated)
        dialogDismissListener = null
        super<CoreDialogFragment>.onDismiss(dialog)
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>?) {}
    /**
     * The two id checks are independent. A tap on the item body opens nested details, and a tap on
     * the check mark adds that item to the list.
     */
    override fun onItemClicked(item: Any?, view: View, position: Int) {
        if (view.id == R.id.search_result_item_data_layout) {
            val product: ProductModel = item as ProductModel
            // The nested listener forwards details, coupons and dismissal to the shared companion
            // listener. On dismissal it also refreshes this screen.
            ProductOperations.openProductDetails(childFragmentManager, product, object : DialogDismissListener {

                override fun openDetails(product: ProductModel, productType: ProductType) {
                    dialogDismissListener?.openDetails(product, productType)
                }

                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                    dialogDismissListener?.openCoupons(couponsList)
                }

                override fun dismissed(returnData: Any?) {
                    dialogDismissListener?.dismissed(returnData)
                    // When the nested dialog returns a product, its quantity is pushed. After each
                    // result, the child list is reloaded 1000 ms later and the progress is hidden.
                    if (returnData is ProductModel || returnData is ShoppingItem) {
                        val returnedProduct = returnData as ProductModel
                        layoutBinding.addtolistProgress.visibility = View.VISIBLE
                        ShoppingOperations.updateProductQuantity(returnedProduct, ProductSource.FLYERDETAILS, listId(), localContext, viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                loadChild()
                                layoutBinding.addtolistProgress.visibility = View.GONE
                            }, 1000)

                        }
                    }
                }
            })
        }
        // Items added from the child list use the FLYERJUSTFORME source rather than FLYERDETAILS.
        // The adapter is refreshed right away, before the add has reported back.
        if (view.id == R.id.search_result_item_check || view.id == R.id.search_result_item_check_layout) {
            productUpdated = true
            // A ClassCastException from an item that is not a ProductModel is caught and only
            // printed.
            try {
                addToShoppingList(item as ProductModel, ProductSource.FLYERJUSTFORME)
                flyerProductListAdapter?.notifyDataSetChanged()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Opens nested details with this fragment as listener, so their result comes back through
     * dismissed below.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    /**
     * Only a Boolean true marks the product as updated; any other value leaves productUpdated as
     * it was.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is Boolean && returnData) {
            productUpdated = true
        }
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this as DialogDismissCallback)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this as DialogDismissCallback)
    }

    override fun onSwipeTop() {}
    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}

    /**
     * Repeats loadData's score rule on reconnect only. A disconnect leaves the badge as it was.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        if (isConnected) {
            if (networkOn()) {
                if (product.score != 0.0) {
                    setScore(product.score)
                } else {
                    layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setVisibility(View.GONE)
                }
            } else {
                layoutBinding.layoutProductScoreLiveWellInclude.llLiveWellProductScoreConatiner.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, so it exists before onClickListener registers
     * it. Each step moves the quantity by product.minQuantity.
     */
    private val onValueChangeListener: QuantityButton.OnValueChangeListener = object : QuantityButton.OnValueChangeListener {
        override fun incrementClicked(view: QuantityButton, oldValue: Int) {
            productUpdated = true
            // With oldValue 2 and minQuantity 1, the new quantity is 3. The stepper then shows
            // quantityValue and the list row is rewritten.
            product.quantity = oldValue + product.minQuantity
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(), true)
            quantityUpdate()
        }

        override fun decrementClicked(view: QuantityButton, oldValue: Int) {
            // With minQuantity 1, oldValue 2 gives 1, which is accepted. oldValue 1 gives 0, which
            // is below the minimum, so the tap is ignored and productUpdated is left unchanged.
            val quantity = oldValue - product.minQuantity
            if (quantity < product.minQuantity) {
                return
            }
            productUpdated = true
            product.quantity = quantity
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(), true)
            quantityUpdate()
        }

        // Unused: incrementClicked and decrementClicked apply all quantity changes.
        override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {}
    }
}
