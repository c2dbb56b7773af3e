/*
 * Shows a list of products, store promotions and coupons as a grid of cards, and reacts to taps on
 * those cards. The list and its product type arrive through the fragment arguments built by the
 * companion `instance` factory. When the view is created, the fragment shows a touch-blocking
 * loader, builds the grid adapter and then hides the loader. Card taps either record an action,
 * clip a coupon through `CouponViewModel`, or open a detail dialog in the child fragment manager.
 * Dismissals from those dialogs are passed on to the listener stored in the companion object.
 */
package com.weldevik.modules

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ProductListClickListener
import com.weldevik.databinding.ProductsFragmentLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType

class ProductsFragment : WeldevikFragment(),
    ProductListClickListener, ListItemClickListener, DialogDismissListener {
    /**
     * Set in `onCreateView` and read with `!!` everywhere else, so any method that touches it
     * before the view is inflated throws.
     */
    private var binding: ProductsFragmentLayoutBinding? = null

    /**
     * Filled from the "productList" argument and passed straight to the adapter, so the adapter
     * and this fragment share one list.
     */
    private var product_s: ArrayList<ProductModel>? = null
    private val TAG = "ProductsFragment"

    private var productCardsAdapter: ProductsCardAdapter? = null

    private var lastItemClicked = 0
    private var productUpdated = false
    /**
     * Only loads products when arguments exist. After `onStop` has cleared them, a recreated view
     * finds no "productList" and `loadProducts` skips building the grid.
     */
    private fun initView() {
        val bundle = arguments
        if (bundle != null) {
            product_s = ArrayList()
            product_s = bundle.getParcelableArrayList("productList")
            showLoader(true)
            loadProducts()
        }
        binding!!.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    /**
     * Always posts to the UI thread, so it can be called from observers or other threads. When
     * visible, `FLAG_NOT_TOUCHABLE` makes the whole activity window ignore touches until the flag
     * is cleared here or by the timeout below.
     */
    private fun showLoader(visible: Boolean) {
        requireActivity().runOnUiThread {
            if (visible) {
                binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                    View.VISIBLE
                requireActivity().window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                binding!!.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
                binding!!.globalProgressDialogInclude.coreProgressBar.smoothToShow()
                // Hide the loader after a timeout if it is still showing
                val handler = Handler(Looper.getMainLooper())
                // Fallback after 50000 ms (50 seconds): if the loader layout is still shown,
                // touches are restored and the loader is hidden, so a missing `showLoader(false)`
                // cannot lock the screen for good.
                handler.postDelayed({
                    if (binding!!.globalProgressDialogInclude.coreProgressBarLayout.isShown) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        binding!!.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                        binding!!.globalProgressDialogInclude.coreProgressBar.visibility =
                            View.GONE
                        binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                            View.GONE
                    }
                }, 50000)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding!!.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                binding!!.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
                binding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                    View.GONE
            }
        }
    }

    /**
     * An empty or null list leaves the recycler view in its current state and only hides the
     * loader. The loader is hidden in both cases because `initView` showed it just before.
     */
    private fun loadProducts() {
        if (product_s != null && product_s!!.size > 0) {
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
            val mContext = requireActivity().applicationContext
            // The number of grid columns comes from `SystemInformation` based on the application
            // context, not from a fixed value.
            val spanCount = SystemInformation.calculateNoOfColumns(mContext)
            val gridLayout = GridLayoutManager(mContext, spanCount)
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = gridLayout
            val decoration = ItemOffsetDecoration(mContext, R.dimen.zero_dp)
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.removeItemDecoration(
                decoration
            )
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                decoration
            )
            // Only left padding is set, using the activity horizontal margin dimension converted
            // to whole pixels.
            val padding = requireActivity().resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical
                .setPadding(padding, 0, 0, 0)
            // The "productType" argument is cast without a null check. It is always present when
            // the bundle comes from `instance`, but an arguments bundle without it would throw
            // here.
            productCardsAdapter = ProductsCardAdapter(
                requireActivity(),
                product_s,
                requireArguments().getSerializable("productType") as ProductType,
                this,
                this
            )
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = productCardsAdapter
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
        }
        showLoader(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductsFragmentLayoutBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    /**
     * Each resume scrolls back to the top and redraws every card, so changes made to shared
     * `ProductModel` objects (for example by detail dialogs) become visible.
     */
    override fun onResume() {
        super.onResume()
        binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(0)
        if (productCardsAdapter != null) {
            productCardsAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Clears the arguments bundle while keeping the same `Bundle` object, so `arguments` stays
     * non-null but no longer holds the list or the type.
     */
    override fun onStop() {
        if (arguments != null) {
            requireArguments().clear()
        }
        super.onStop()
    }

    /**
     * Sorts taps by the id of the tapped view: the add icon, the footer or the clip text count as
     * an action on the card, and any other view opens details. A null view or product throws
     * inside the try and is only printed.
     */
    override fun onProductItemClicked(product: ProductModel?, position: Int, v: View?) {
        try {
            lastItemClicked = position
            if (v!!.id == R.id.product_card_big_fav_icon) {
                trackAction("Favorite")
            }
            if (v.id == R.id.product_card_big_add_icon || v.id == R.id.product_card_big_footer_layout || v.id == R.id.product_card_big_clip_text) {
                if (GetProductType.get(
                        product!!
                    ) === ProductType.PRODUCT || GetProductType.get(
                        product
                    ) === ProductType.STORE_PROMOTION
                ) {
                    productUpdated = true
                    trackAction("Add Product")
                } else if (GetProductType.get(product) === ProductType.COUPON) {
                    // Already clipped coupons are ignored. A clip request is sent only for a user
                    // who has a non-empty loyalty number and is not a guest, but "Clip Coupon" is
                    // tracked in either case.
                    if (!product.coupon!!.isCouponClipped) {
                        if (loyaltyNumber() != null && loyaltyNumber()!!.isNotEmpty() && !isGuestUser()) {
                            showLoader(true)
                            // The provider is keyed on this fragment, so repeated clicks reuse the
                            // same `CouponViewModel` instead of creating a new one.
                            val couponVm = ViewModelProvider(this, CouponViewModel.Factory(requireActivity().application))[CouponViewModel::class.java]
                            couponVm.clipCoupon(product.coupon!!.campaignImpressionId, product.coupon!!.couponId, requireContext())
                            // On `STATUS_OK`, the activation time from the response's "coupon"
                            // object is written into this product's coupon, and only that card is
                            // redrawn. The loader is hidden for any response, including null or
                            // failed ones.
                            couponVm.clipObserver.observe(viewLifecycleOwner) { response ->
                                if (response != null && response.statusCode == ConstantsValues.STATUS_OK) {
                                    product.coupon!!.activatedTimestamp = response.getResponseObject("coupon", CouponModel::class.java)?.activatedTimestamp
                                    productCardsAdapter?.notifyItemChanged(position)
                                }
                                showLoader(false)
                            }
                        }
                        trackAction("Clip Coupon")
                    }
                }
            } else {
                if (GetProductType.get(
                        product!!
                    ) === ProductType.PRODUCT
                ) {
                    ProductOperations.openProductDetails(
                        childFragmentManager, product, this
                    )
                } else if (GetProductType.get(
                        product
                    ) === ProductType.STORE_PROMOTION
                ) {
                    ProductOperations.openFlyerDetails(
                        childFragmentManager, product, this
                    )
                } else if (GetProductType.get(
                        product
                    ) === ProductType.COUPON
                ) {
                    // The coupon dialog takes a list, so a single coupon is wrapped in a list of
                    // one.
                    val couponsList = ArrayList<ProductModel>()
                    couponsList.add(product)
                    CouponOperations.openCouponDetailDialog(
                        couponsList,
                        childFragmentManager,
                        this as DialogDismissCallback
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects `obj` to be a `ProductModel`; any other type throws `ClassCastException`. A positive
     * `watchListItemId` counts as being on the watchlist and triggers the notice.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        val selected_product = obj as ProductModel
        if (selected_product.watchListItemId > 0) {
            NotifyUser.notifyWatchlist(requireActivity(), null)
            trackAction("Favorite")
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(
            childFragmentManager,
            product, this
        )
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList,
            childFragmentManager,
            this as DialogDismissCallback
        )
    }

    /**
     * Forwards to the companion's listener. That listener comes from the most recent `instance`
     * call, not necessarily the one that created this fragment.
     */
    override fun dismissed(returnData: Any?) {
        if (dismissListener != null) {
            dismissListener!!.dismissed(returnData)
        }
    }

    companion object {
        /**
         * Companion fields are shared by every `ProductsFragment`, so each `instance` call
         * replaces the values stored for earlier instances.
         */
        private var product_source: ProductSource? = null
        private var dismissListener: DialogDismissListener? = null
        /**
         * The list and type go into the arguments bundle. The source and the dismiss listener are
         * kept in companion fields, so they are not part of the arguments.
         */
        fun instance(
            product_s: ArrayList<ProductModel>?,
            product_type: ProductType,
            productSource: ProductSource,
            dialogDismissListener: DialogDismissListener
        ): ProductsFragment {
            product_source = productSource
            dismissListener = dialogDismissListener
            val fragment = ProductsFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("productList", product_s)
            bundle.putSerializable("productType", product_type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
