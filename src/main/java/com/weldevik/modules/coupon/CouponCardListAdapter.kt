/*
 * Shows coupons as fixed-width cards in a RecyclerView list and tracks clip and shopping-list
 * state on the coupon objects themselves. The list is typed as Any, and only CouponModel entries
 * are bound and wired for clicks. Each update method changes a CouponModel in place, setting
 * shoppingListItemId to the current time in milliseconds and sometimes activatedTimestamp, and
 * then calls notifyItemChanged so the card redraws. Card clicks go first to ListItemClicked. An
 * add-icon or footer tap on a clipped coupon then calls addToShoppingList.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.utils.SystemInformation

class CouponCardListAdapter(
    private val coupons: List<Any>,
    private val activity: Activity,
    private val listItemClicked: ListItemClicked
) : RecyclerView.Adapter<CouponCardListAdapter.CouponItemView>() {

    fun addToShoppingList(position: Int, coupon: CouponModel) {
        // A null shoppingListItemId counts as 0, so only clipped coupons without a positive ID get
        // one. Repeated taps keep the first value.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) <= 0L) {
            (coupons.get(position) as CouponModel).shoppingListItemId = System.currentTimeMillis()
            notifyItemChanged(position)
        }
    }

    /**
     * A linear scan that updates only the first coupon with a matching ID. If nothing matches,
     * nothing changes and nothing is notified.
     */
    fun updateClippedCouponById(couponId: Long, activatedTimestamp: String) {
        var position = 0
        for (coupon in coupons as List<CouponModel>) {
            if (coupon.couponId == couponId) {
                coupon.activatedTimestamp = activatedTimestamp
                coupon.shoppingListItemId = System.currentTimeMillis()
                notifyItemChanged(position)
                break
            }
            position++
        }
    }

    fun updateClippedCouponByPosition(position: Int, couponId: Long, activatedTimestamp: String) {
        // If the coupon at this position has a different ID, the method falls back to searching by
        // ID. Otherwise it updates that position directly.
        if ((coupons.get(position) as CouponModel).couponId != couponId && position <= coupons.size - 1) updateClippedCouponById(
            couponId,
            activatedTimestamp
        ) else {
            (coupons.get(position) as CouponModel).activatedTimestamp = activatedTimestamp
            (coupons.get(position) as CouponModel).shoppingListItemId = System.currentTimeMillis()
            notifyItemChanged(position)
        }
    }

    class CouponItemView(val productCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(productCardBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemView {
        val layoutProductBigCard = ProductCardBigLayoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        /**
         * The card width is the first value from SystemInformation.dimensions, minus three
         * horizontal margins, halved. For example, 1080 minus 3×48 gives 936, so each card is 468
         * pixels wide.
         */
        val margin = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 3
        val width = SystemInformation.dimensions(activity)[0] - margin
        layoutProductBigCard.rlProductCardBigView.layoutParams.width = width / 2

        return CouponItemView(layoutProductBigCard)
    }

    override fun onBindViewHolder(holder: CouponItemView, position: Int) {
        val product = holder.productCardBinding
        val coupon = coupons.get(position)

        if (coupon is CouponModel) {
            // CouponHelper fills the card's content from the coupon.
            CouponHelper.loadCoupon(coupon, product, activity.applicationContext)

            // The position is captured at bind time. Both the add icon and the footer add a
            // clipped coupon to the shopping list, after the external listener has run.
            holder.productCardBinding.setOnClick {

                listItemClicked.onItemClicked(coupon, it, position)

                when (it.id) {
                    R.id.product_card_big_add_icon -> {
                        (coupon as CouponModel).apply {
                            if (isCouponClipped) {
                                addToShoppingList(position, this)
                            }
                        }
                    }
                    R.id.product_card_big_footer_layout -> {
                        (coupon as CouponModel).apply {
                            if (isCouponClipped) {
                                addToShoppingList(position, this)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int = coupons.size
}
