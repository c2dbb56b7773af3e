/*
 * Handles taps on dashboard coupon cards. A tap on the card body opens the coupon detail dialog
 * and refreshes the card's clip state from what the dialog returns. A tap on the add icon or
 * footer passes network, guest and loyalty checks, then either adds an already clipped coupon to
 * the shopping list or clips it through CouponViewModel. A successful clip is written to the local
 * coupon table, shown on the card at the tapped position, and followed by adding the coupon to the
 * list.
 */
package com.weldevik.modules.dashboard

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks on the dashboard coupons: the card opens the coupon details, the footer clips the coupon
 * (or adds a clipped one to the list)
 */
class DashboardRowGeneratorPopulateCouponsCouponsAdapterClosure1x1(private val generator: DashboardRowGenerator) : DashboardCardItemListener {
    override fun onDashboardItemClicked(adapter: Any, view: View, viewType: ViewType, obj: Any, position: Int) {
        // Taps from any other adapter, or on an item that is not a CouponModel, are ignored.
        if (adapter !is DashboardCouponsAdapter || obj !is CouponModel) return
        val fragment = generator.fragment as WeldevikFragment
        when (view.id) {
            R.id.product_card_big_layout -> {
                CouponOperations.openCouponDetailDialog(generator.fragManager, arrayListOf(obj), object : DialogDismissCallback {
                    override fun dismissed(returnData: Any?) {
                        if (returnData is CouponModel) {
                            // The dialog only reports back a CouponModel when something changed,
                            // so any other dismissal leaves the card as it is.
                            adapter.updateClip(position, returnData.activatedTimestamp ?: "")
                        }
                    }
                })
            }
            R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                // Without network nothing happens, since both clipping and adding to the list go
                // through the API.
                if (!fragment.networkOn()) return
                // A guest gets the heads-up only when coupons are accessible in the configuration;
                // otherwise the guest goes on to the loyalty check.
                if (fragment.isGuestUser() && ConfigurationOperations.couponAccessible(generator.context)) {
                    HeadsUpHandler.guestHeadsUp(generator.fragManager, generator.context.resources.getString(R.string.clip_coupons))
                    return
                }
                // A null loyalty value counts as 0, so a customer without a positive loyalty value
                // gets the coupon dialog instead of a clip.
                if ((fragment.loyalty() ?: 0L) <= 0L) {
                    CouponOperations.openDialog(generator.fragManager, null)
                    return
                }
                // A clipped coupon needs no second clip call and goes straight to the shopping
                // list.
                if (obj.isCouponClipped()) {
                    addCouponToShoppingList(obj, fragment)
                    NotifyUser.notifyShopping(generator.activity, null)
                    return
                }
                // The ViewModel is scoped to the fragment, so repeated taps reuse one instance and
                // its clipCouponObserver.
                val couponViewModel = ViewModelProvider(fragment, CouponViewModel.Factory(generator.activity.application))[CouponViewModel::class.java]
                couponViewModel.putClipCouponVMProcess(obj.campaignImpressionId.toString(), obj.couponId.toString())
                couponViewModel.clipCouponObserver.observe(fragment.viewLifecycleOwner) { response: BaseApiResponse? ->
                    if (response != null && response.statusCode == ConstantsValues.STATUS_OK) {
                        val clippedCoupon = response.getResponseObject("coupon", CouponModel::class.java)
                        // Only a response that carries a coupon with a positive id is applied;
                        // other responses change nothing.
                        if (clippedCoupon != null && clippedCoupon.couponId > 0L) {
                            val clipDate = clippedCoupon.activatedTimeParsed()
                            // The database write runs on the IO dispatcher, while the card update
                            // below runs at once without waiting for it.
                            fragment.coroutineScope.launch(Dispatchers.IO) {
                                AppDatabase.getDatabase(generator.context).couponDAO().clipCoupon(clippedCoupon.couponId, clipDate)
                            }
                            adapter.updateClip(position, clipDate)
                            addCouponToShoppingList(obj, fragment)
                            NotifyUser.notifySuccess(generator.activity, generator.context.resources.getString(R.string.coupon_clipped), null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the coupon to the fragment's current list as a COUPON item, recording the dashboard
     * coupons row as its source.
     */
    private fun addCouponToShoppingList(coupon: CouponModel, fragment: WeldevikFragment) {
        val shoppingViewModel = ViewModelProvider(fragment, ShoppingViewModel.FactoryBase(generator.activity.application))[ShoppingViewModel::class.java]
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon), ProductSource.DASHBOARDCOUPON,
            fragment.listId(), generator.activity, fragment.viewLifecycleOwner, shoppingViewModel
        )
    }
}
