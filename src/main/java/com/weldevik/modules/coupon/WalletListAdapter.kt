/*
 * Binds coupons from a shared list into wallet tiles of a RecyclerView and passes taps back to a
 * listener supplied by the caller. Each bind first fills the store title, activation time and
 * redeemed or clip layout from the in-memory coupon. It then starts an IO coroutine that looks the
 * coupon up in the local database, prefers that stored copy, and switches to the main thread with
 * the result. loadCoupon fills the image, texts, clip button state and tag badge on top of the
 * base colours set by toggleCheckbox. Clipping stamps the in-memory coupon and reports it, and the
 * updateCouponView overloads copy a shopping list id back in and redraw rows.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.CouponModel
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * couponList is held by reference, and clipCoupon and both updateCouponView overloads change its
 * coupons in place; the listener receives both detail taps and clip taps.
 */
class WalletListAdapter(
    private val context: Context,
    private val couponList: ArrayList<CouponModel>,
    private val walletItemClicked: WalletItemClickedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = "WalletListAdapter"
    /**
     * Caches the views of search_result_product_item_layout; each lookup is asserted non-null with
     * !!, so a layout missing any of these ids throws when the holder is built.
     */
    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_fav_icon)!!
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_data_layout)!!
        val priceLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_price_layout)!!
        val timerLayout: LinearLayout = itemView.findViewById(R.id.search_result_item_timer_layout)!!
        val checkBox: CheckBox = itemView.findViewById(R.id.search_result_item_check)!!
        val checkBoxStore: CheckBox = itemView.findViewById(R.id.search_result_item_store_check)!!
        val checkLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_check_layout)!!
        val storeLayout: RelativeLayout = itemView.findViewById(R.id.search_result_item_store_layout)!!
        val productName: MaterialTextView = itemView.findViewById(R.id.search_result_item_title_text)!!
        val categoryName: MaterialTextView = itemView.findViewById(R.id.search_result_item_ternary_text)!!
        val shoppingCount: MaterialTextView = itemView.findViewById(R.id.search_result_item_sub_text)!!
        val offerText: MaterialTextView = itemView.findViewById(R.id.search_result_item_green_text)!!
        val checkText: MaterialTextView = itemView.findViewById(R.id.search_result_item_check_text)!!
        val timeText: MaterialTextView = itemView.findViewById(R.id.search_result_item_time)!!
        val timerIcon: AppCompatImageView = itemView.findViewById(R.id.search_result_item_timer_icon)!!
        val productImage: AppCompatImageView = itemView.findViewById(R.id.search_result_item_image)!!
        val itemStoreTitleText: MaterialTextView = itemView.findViewById(R.id.search_result_item_store_text)!!
        val itemStoreTime: MaterialTextView = itemView.findViewById(R.id.search_result_store_item_time)!!
        val ivPennyPincher: AppCompatImageView = itemView.findViewById(R.id.iv_penny_pincher)!!
    }

    /**
     * Every coroutine launched from onBindViewHolder is a child of parentJob and runs its database
     * lookup on the IO dispatcher.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * DAO obtained once per adapter and used only to fetch the stored copy of a coupon by id.
     */
    private val couponDAO = AppDatabase.getDatabase(context).couponDAO()

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the XML are kept.
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.search_result_product_item_layout,
            viewGroup, false
        )
        return WalletViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The AtomicReference lets the IO coroutine swap in the database copy while the
        // main-thread code below and the click listeners read through the same reference.
        val coupon = AtomicReference<CouponModel?>(couponList[position])
        val walletHolder = holder as WalletViewHolder
        // Wallet tiles never show a price, so that layout is hidden on every bind.
        walletHolder.priceLayout.visibility = View.GONE
        // Prefer the locally stored copy of the coupon, then bind it on the main thread
        coroutineScope.launch(Dispatchers.IO) {
            val localCoupon = couponDAO.fetchCoupon(coupon.get()!!.couponId)
            if (localCoupon != null) {
                // When the stored copy has no shopping list id, the id from the list coupon is
                // kept, e.g. one stamped by clipCoupon survives even though the database row still
                // has null.
                if (localCoupon.shoppingListItemId == null) {
                    localCoupon.shoppingListItemId = coupon.get()!!.shoppingListItemId
                }
                coupon.set(localCoupon)
            }
            // Views may only be touched on the main thread, so the coupon and holder go to
            // WalletListAdapterOnBindViewHolderClosure1x1 on Dispatchers.Main.
            withContext(
                Dispatchers.Main,
                WalletListAdapterOnBindViewHolderClosure1x1(this@WalletListAdapter, coupon, walletHolder)
            )
        }
        // These reads run right after launch returns, so they may see either the list coupon or
        // the stored copy, depending on whether the lookup has finished.
        val toCombine = coupon.get()!!.apptitle1 ?: ""
        val toCombine1 = coupon.get()!!.apptitle2 ?: ""
        // trimIndent drops the shared indent and the blank first and last lines, leaving apptitle1
        // and apptitle2 on two lines; a null title gives an empty line.
        walletHolder.itemStoreTitleText.text = """
            $toCombine
            $toCombine1
            """.trimIndent()
        // The timestamp is reformatted by calculateDateFormat and lowercased, so "3/5/24 2:07 PM"
        // shows as "3/5/24 2:07 pm"; an unparsable value shows as empty text.
        if (coupon.get()!!.activatedTimestamp != null) {
            walletHolder.itemStoreTime.text =
                calculateDateFormat(coupon.get()!!.activatedTimestamp!!)?.lowercase(Locale.getDefault())
        }
        // The store checkbox is always shown as checked; only the visibility of its layout
        // changes.
        walletHolder.checkBoxStore.isChecked = true
        // Redeemed coupons swap the clip button for the store layout; all other coupons show the
        // clip button.
        if (coupon.get()!!.isRedeemed) {
            walletHolder.checkLayout.visibility = View.GONE
            walletHolder.storeLayout.visibility = View.VISIBLE
        } else {
            walletHolder.checkLayout.visibility = View.VISIBLE
            walletHolder.storeLayout.visibility = View.GONE
        }
        // The coupon is read when the tap happens, so the listener gets the stored copy once the
        // lookup has swapped it in.
        walletHolder.detailsLayout.setOnClickListener {
            walletItemClicked?.walletItemClicked(coupon.get()!!, it, position)
        }
        // Both the clip layout and the checkbox itself go to clipCoupon with the position bound
        // here.
        walletHolder.checkLayout.setOnClickListener {
            clipCoupon(position, holder, it!!)
        }
        walletHolder.checkBox.setOnClickListener {
            clipCoupon(position, holder, it!!)
        }
    }

    override fun getItemCount(): Int {
        return couponList?.size ?: 0
    }

    /**
     * Fills the product part of a tile from one coupon and puts the clip button into one of three
     * states: clipped and on a list, clipped only, or not clipped.
     */
    internal fun loadCoupon(coupon: CouponModel, walletHolder: WalletViewHolder) {
        walletHolder.favIcon.visibility = View.GONE
        walletHolder.productName.run {
            // Falls back to the description when name is null or empty.
            text = if (coupon.name?.isNotEmpty() == true) coupon.name else coupon.description
        }
        walletHolder.productName.maxLines = 2
        walletHolder.categoryName.text = coupon.merchandiseCategoryName
        // Glide caches both the source and the transformed image on disk and shows the placeholder
        // while loading and when the load fails.
        Glide.with(context)
            .load(coupon.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(walletHolder.productImage)

        // toggleCheckbox unchecks the box and sets the base background first; in V4 menu mode the
        // branches below overwrite that background.
        toggleCheckbox(walletHolder, coupon.isCouponClipped)
        when {
            // Elvis binds tighter than >, so a null shoppingListItemId counts as 0; a clipped
            // coupon with a positive id, such as the millis stamp from clipCoupon, gets a disabled
            // button.
            coupon.isCouponClipped && coupon.shoppingListItemId ?: 0 > 0 -> {
                walletHolder.checkLayout.isEnabled = false
                walletHolder.checkBox.isEnabled = false
                walletHolder.checkText.text = context.resources.getString(R.string.clipped)
                walletHolder.checkBox.setButtonDrawable(R.drawable.ic_completed_green)
                // V4 menu mode restyles the button with the coupon selected colours, all caps text
                // and its own check icon.
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu()) {
                    walletHolder.checkText.isAllCaps = true
                    walletHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedBackgroundColor)
                    )
                    walletHolder.checkBox.setButtonDrawable(
                        R.drawable.ic_check_mark_in_store_mode_off
                    )
                    walletHolder.checkText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                    walletHolder.timeText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                    walletHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                }
            }
            // Clipped but with no positive list id: labelled clipped, yet the button stays enabled
            // so a tap still reaches clipCoupon.
            coupon.isCouponClipped -> {
                walletHolder.checkBox.setButtonDrawable(R.drawable.search_result_list_check_box)
                walletHolder.checkText.text = context.resources.getString(R.string.clipped)
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu()) {
                    walletHolder.checkText.isAllCaps = true
                    walletHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedBackgroundColor)
                    )
                    walletHolder.checkBox.setButtonDrawable(
                        R.drawable.ic_plus_add_clipped
                    )
                    walletHolder.checkText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                    walletHolder.timeText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                    walletHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(context, R.color.couponTileButtonSelectedTextColor)
                    )
                }
                walletHolder.checkBox.isEnabled = true
                walletHolder.checkLayout.isEnabled = true
            }
            else -> {
                // Unclipped coupons offer the clip action in the unselected colours and stay
                // tappable.
                walletHolder.checkText.text = context.resources.getString(R.string.clip)
                walletHolder.checkBox.setButtonDrawable(R.drawable.clip_coupon_check_box)
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu()) {
                    walletHolder.checkText.isAllCaps = true
                    walletHolder.checkLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.couponTilesButtonBackgroundColor)
                    )
                    walletHolder.checkBox.setButtonDrawable(
                        R.drawable.ic_coupon_clip_in_store_mode_color_on
                    )
                    walletHolder.checkText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTilesButtonTextColor)
                    )
                    walletHolder.timeText.setTextColor(
                        ContextCompat.getColor(context, R.color.couponTilesButtonTextColor)
                    )
                    walletHolder.timerIcon.setColorFilter(
                        ContextCompat.getColor(context, R.color.couponTilesButtonTextColor)
                    )
                }
                walletHolder.checkBox.isEnabled = true
                walletHolder.checkLayout.isEnabled = true
            }
        }

        // Hides the count that toggleCheckbox shows for clipped coupons, so the count never
        // appears in the wallet.
        walletHolder.shoppingCount.visibility = View.GONE
        walletHolder.run {
            offerText.maxLines = 2
            offerText.visibility = View.VISIBLE
            offerText.text = coupon.title
            // When daysRemaining returns null, the timer is made INVISIBLE rather than GONE, so it
            // keeps its space in the tile.
            coupon.daysRemaining()?.let {
                timerLayout.visibility = View.VISIBLE
                timeText.text  = it
            } ?: let {
                timerLayout.visibility = View.INVISIBLE
            }
        }

        // The badge is hidden first so a recycled row doesn't keep it; it is shown only when a tag
        // name equals the penny_pincher string, ignoring case.
        walletHolder.ivPennyPincher.visibility = View.GONE
        if (coupon.tags != null && coupon.tags!!.isNotEmpty()) {
            for (tag in coupon.tags!!) {
                if (tag.tagName != null && tag.tagName.equals(context?.resources?.getString(R.string.penny_pincher),true)) {
                    // The company id is left-padded with zeros to six digits, e.g. 42 becomes
                    // 000042.
                    var ppLogoURL = "https://cdn.vendor.example/" +
                            ConfigurationOperations.whiteLabelConfig(context)
                                .companyId().toString().padStart(6, '0') +
                            "/Images/PennyPincherLogo.png"
                    Glide.with(context)
                        .load(ppLogoURL)
                        .apply(
                            RequestOptions.diskCacheStrategyOf(
                                DiskCacheStrategy.ALL
                            )
                        )
                        .into(walletHolder.ivPennyPincher)
                    walletHolder.ivPennyPincher.visibility = View.VISIBLE
                    // The first matching tag wins, and later tags are not checked.
                    break
                } else {
                    walletHolder.ivPennyPincher.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Always leaves the checkbox unchecked; clipped state is shown by the background colour and by
     * the drawables that loadCoupon sets.
     */
    private fun toggleCheckbox(holder: WalletViewHolder, isClipped: Boolean) {
        holder.checkBox.isChecked = false
        if (isClipped) {
            holder.checkLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTileButtonSelectedBackgroundColor))
            holder.shoppingCount.visibility = View.VISIBLE
        } else {
            holder.checkLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.productTilesButtonBackgroundColor))
            holder.shoppingCount.visibility = View.GONE
        }
    }

    private fun clipCoupon(
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        v: View
    ) {
        // The current time in millis is always positive, which together with isCouponClipped is
        // what loadCoupon needs to show the disabled clipped state on the next bind.
        couponList?.get(position)?.shoppingListItemId = System.currentTimeMillis()
        couponList?.get(position)?.activatedTimestamp = DateOperations.currentDate
        walletItemClicked?.walletItemClicked(couponList!![position], v, position)
    }

    /**
     * Turns a MM/dd/yyyy HH:mm:ss timestamp into M/d/yy h:mm aa, e.g. "03/05/2024 14:07:09.120"
     * becomes "3/5/24 2:07 PM"; any failure returns an empty string.
     */
    private fun calculateDateFormat(dateFmt: String): String? {
        return try {
            val currentFormat = "M/d/yy h:mm aa"
            val desiredFormat = "MM/dd/yyyy HH:mm:ss"
            var tempFmt = SimpleDateFormat(desiredFormat)
            // A dot in the text selects the pattern with milliseconds appended.
            if (dateFmt.contains(".")) {
                tempFmt = SimpleDateFormat("$desiredFormat.SSS")
            }
            val date = tempFmt.parse(dateFmt)
            // Output uses Locale.ENGLISH so the AM/PM marker is English, while the input patterns
            // use the default locale.
            val formatter = SimpleDateFormat(currentFormat, Locale.ENGLISH)
            formatter.format(date)
        } catch (ignore: Exception) {
            ""
        }
    }

    /**
     * Copies the shopping list id onto the first coupon with the same couponId, then redraws only
     * the given row, even when no coupon matched.
     */
    fun updateCouponView(couponModel: CouponModel, position: Int) {
        for (coupon in couponList) {
            if (couponModel.couponId == coupon.couponId) {
                coupon.shoppingListItemId = couponModel.shoppingListItemId
                break
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Same copy as the overload above, but redraws every row because no position is given.
     */
    fun updateCouponView(couponModel: CouponModel) {
        for (coupon in couponList) {
            if (couponModel.couponId == coupon.couponId) {
                coupon.shoppingListItemId = couponModel.shoppingListItemId
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * v is whichever view was tapped: the details layout, or the clip layout or checkbox.
     */
    interface WalletItemClickedListener {
        fun walletItemClicked(couponModel: CouponModel, v: View?, position: Int)
    }

}
