/*
 * Shows coupons as cards in a RecyclerView, filters them in place, and forwards card clicks to
 * whichever listener was supplied. coupon_s is the displayed list and is the caller's own list
 * object, so it is changed in place. coupon_s_bk is a copy of the full set and is the source for
 * searches; updateCouponAdapterList replaces both. onBindViewHolder tags each clickable view with
 * its position, fills the card through loadCoupon and attaches the shared onClick. onClick finds
 * the coupon by that tag, calls a listener and then refreshes every row.
 */
package com.weldevik.modules

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.CouponListClickListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.models.CouponModel
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * An adapter that holds a list of coupons and shows them in a RecyclerView.
 */
class CouponCardAdapter: RecyclerView.Adapter<ProductViewHolder> {

    /**
     * The application context, used for resources, colours and Glide loads.
     */
    private var mContext: Context
    private var activity: Activity
    private var coupon_s: ArrayList<CouponModel>
    private var coupon_s_bk: ArrayList<CouponModel>
    private var productType: ProductType
    private var listClickListener: CouponListClickListener? = null
    private var itemClickListener: ListItemClickListener? = null

    constructor(activity: Activity, coupon_s: ArrayList<CouponModel>, productType: ProductType,
                listClickListener: CouponListClickListener?) {
        this.mContext = activity.applicationContext
        this.activity = activity
        this.coupon_s = coupon_s
        // A separate copy, so clearing coupon_s during a search does not also empty the full set.
        this.coupon_s_bk = ArrayList(coupon_s)
        this.productType = productType
        this.listClickListener = listClickListener
    }

    constructor(activity: Activity, coupon_s: ArrayList<CouponModel>, productType: ProductType,
                itemClickListener: ListItemClickListener?) {
        this.mContext = activity.applicationContext
        this.activity = activity
        this.coupon_s = coupon_s
        this.coupon_s_bk = ArrayList(coupon_s)
        this.productType = productType
        this.itemClickListener = itemClickListener
    }

    constructor(activity: Activity, coupon_s: ArrayList<CouponModel>, productType: ProductType,
                itemClickListener: ListItemClickListener?, listClickListener: CouponListClickListener?) {
        this.mContext = activity.applicationContext
        this.activity = activity
        this.coupon_s = coupon_s
        coupon_s_bk = ArrayList(coupon_s)
        this.productType = productType
        this.itemClickListener = itemClickListener
        this.listClickListener = listClickListener

    }

    fun searchProduct(keyword: String) {
        // Trims characters up to and including space, then lowercases with the default locale. For
        // example, "  Milk " becomes "milk".
        val keywordsToSearch: String = keyword.trim { it <= ' ' }.lowercase(Locale.getDefault())
        coupon_s.clear()
        // A blank keyword restores the full list.
        if (keywordsToSearch.isEmpty()) {
            coupon_s.addAll(coupon_s_bk)
        } else {
            // A coupon matches when its name, description or title contains the keyword. A null
            // field never matches. The else-if chain adds each coupon at most once, in the
            // backup's order.
            for (couponModel in coupon_s_bk) {
                if (couponModel.name?.lowercase(Locale.getDefault())?.contains(keywordsToSearch) == true) {
                    coupon_s.add(couponModel)
                } else if (couponModel.description?.lowercase(Locale.getDefault())
                        ?.contains(keywordsToSearch) == true
                ) {
                    coupon_s.add(couponModel)
                } else if (couponModel.title?.lowercase(Locale.getDefault())
                        ?.contains(keywordsToSearch) == true || couponModel.title?.lowercase(Locale.getDefault())
                        ?.contains(keywordsToSearch) == true
                ) {
                    coupon_s.add(couponModel)
                }
            }
        }
        // Only itemClickListener is given the filtered list; listClickListener is not told about
        // searches.
        if(itemClickListener != null){
            itemClickListener!!.searchItemListener(coupon_s)
        }
        notifyDataSetChanged()
    }

    fun updateCouponAdapterList(couponList: ArrayList<CouponModel>){
        // Takes a new copy as the backup and refills coupon_s in place, so the caller's original
        // list object also ends up holding couponList's items.
        coupon_s_bk = ArrayList(couponList)
        if(coupon_s!=null) coupon_s.clear()
        coupon_s.addAll(couponList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
      val cardView = LayoutInflater.from(parent.context).inflate(R.layout.product_card_big_layout, parent, false)
        return ProductViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ProductViewHolder, position: Int) {
        val coupon = coupon_s[position]
        // The tags store the position at bind time, and onClick reads them back to find the
        // coupon.
        viewHolder.clipText.tag = position
        viewHolder.addCheck.tag = position
        viewHolder.footerLayout.tag = position
        viewHolder.contentLayout.tag = position
        loadCoupon(coupon, viewHolder, mContext)

        // loadCoupon sets isChecked before this listener is replaced, so the previous binding's
        // listener can still fire. The isPressed check limits the action to user touches, and only
        // a change to checked triggers a click.
        viewHolder.addCheck.setOnCheckedChangeListener { _, isChecked ->
            if (viewHolder.addCheck.isPressed) {
                if (isChecked) {
                    onClick.onClick(viewHolder.addCheck)
                }
            }
        }

        viewHolder.clipText.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.footerLayout.setOnClickListener(onClick)
        viewHolder.contentLayout.setOnClickListener(onClick)
    }

    override fun getItemCount(): Int {
        // Returns the list size, or 0 when the list is empty.
        return if (coupon_s != null && coupon_s.size > 0) {
            coupon_s.size
        } else {
            0
        }
    }

    /**
     * The cast to Int relies on onBindViewHolder having set the tag on every view that uses this
     * listener.
     */
    private val onClick: View.OnClickListener = View.OnClickListener { view ->
        val position = view.tag as Int

        when (view.id) {
            R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
            }
        }

        // listClickListener takes precedence. When neither listener is set, the click only
        // refreshes the rows.
        if(listClickListener != null){
            listClickListener!!.onCouponItemClicked(coupon_s[position],position,view)
        } else if(itemClickListener != null ){
            itemClickListener!!.onItemClicked(coupon_s[position], view, position)
        }
        // A full refresh rebinds every card, so a coupon marked clipped by the listener picks up
        // its clipped styling.
        notifyDataSetChanged()
    }

    private fun loadCoupon(coupon: CouponModel, viewHolder: ProductViewHolder, context: Context) {

        // Holders are recycled, so these views are hidden again on each bind and nothing shows
        // through from a previous coupon.
        viewHolder.favIcon.visibility = View.GONE
        viewHolder.nameText.visibility = View.GONE
        viewHolder.priceLayout.visibility = View.GONE
        viewHolder.fuelIcon.visibility = View.GONE
        viewHolder.llPlusTenCheckout.visibility = View.GONE

        // product_card_big_name
        if (coupon.name != null && coupon.name!!.isNotEmpty()) {
            viewHolder.nameText.text = coupon.name
        } else {
            viewHolder.nameText.text = coupon.description
        }

        viewHolder.offerText.text = coupon.title
        if(coupon.daysRemaining() != null){
            viewHolder.offerText.maxLines = 3
            viewHolder.descriptionText.visibility = View.GONE
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timeText.text = coupon.daysRemaining()
        }else {
            viewHolder.offerText.maxLines = 2
            viewHolder.timerLayout.visibility = View.GONE
            viewHolder.descriptionText.visibility = View.VISIBLE
            viewHolder.descriptionText.text = String.format("%s %s", context.resources.getString(R.string.expires),coupon.expiryDate())
        }

        viewHolder.descriptionText.visibility = View.VISIBLE
        viewHolder.descriptionText.text = coupon.description
        viewHolder.descriptionText.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))

        // A non-null daysRemaining shows the countdown, hides the expiry line and allows three
        // lines of offer text. Otherwise the card shows the "expires" label with expiryDate and
        // two lines.
        if(coupon.daysRemaining()!=null){
            viewHolder.expiryText.visibility = View.GONE
            viewHolder.timerLayout.visibility = View.VISIBLE
            viewHolder.timeText.text = coupon.daysRemaining()
            viewHolder.offerText.maxLines = 3
        }else {
            viewHolder.timerLayout.visibility = View.GONE
            viewHolder.expiryText.visibility = View.VISIBLE
            viewHolder.expiryText.text = String.format("%s %s", context.resources.getString(R.string.expires),coupon.expiryDate())
            viewHolder.offerText.maxLines = 2
        }

        /**
         * Load the coupon image
         */
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
            .into(viewHolder.productImage)

        // A clipped coupon turns its footer green and disables both the footer and the checkbox,
        // so it cannot be clipped again.
        if (coupon.isCouponClipped) {
            viewHolder.addCheck.isChecked = true
            viewHolder.footerLayout.isEnabled = false
            viewHolder.addCheck.isEnabled = false
            viewHolder.clipText.text = context.resources.getString(R.string.clipped)
            viewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.successColor))
            viewHolder.addCheck.setButtonDrawable(R.drawable.ic_completed_green)
        } else {
            if (coupon.isCouponClipped) {
                viewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.successColor))
                viewHolder.clipText.text = context.resources.getString(R.string.clipped)
            } else {
                // Sets the unclipped look: blue footer, "clip" label and the clip check-box
                // drawable.
                viewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.linkBlue))
                viewHolder.clipText.text = context.resources.getString(R.string.clip)
                viewHolder.addCheck.setButtonDrawable(R.drawable.clip_coupon_check_box)
            }
            // The unchecked, enabled state is set every time because a recycled holder may still
            // be disabled from a clipped coupon.
            viewHolder.addCheck.isChecked = false
            viewHolder.addCheck.isEnabled = true
            viewHolder.footerLayout.isEnabled = true
        }
    }
}
