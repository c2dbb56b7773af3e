/*
 * Binds dashboard feed entries that carry a coupon into big product-card rows, turning each card
 * into a coupon tile with an image, a description, a remaining time or expiry date, a clip or
 * clipped footer and an optional penny pincher logo. The adapter holds the caller's feed list
 * directly, so updateClip and removeItem change that shared list and then notify the RecyclerView
 * to rebind. Each bind stores the row position in view tags, and one shared click listener reads
 * that tag back to find the coupon and pass it to the DashboardCardItemListener. Several
 * visibility and line-count settings are written more than once per bind, so the later writes win.
 */
package com.weldevik.modules.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.callbacks.DashboardCardItemListener
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.DashboardModel.Feed
import com.weldevik.models.TagsModel
import com.weldevik.utils.ConfigurationOperations.whiteLabelConfig
import com.weldevik.utils.DateOperations.getTodayDateTime
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DashboardCouponsAdapter internal constructor(
    private val activity: Activity,
    private val feeds: ArrayList<Feed<*>>,
    private val dashboardCardItemListener: DashboardCardItemListener
) : RecyclerView.Adapter<DashboardCouponsAdapter.DashboardViewHolder>() {
    /**
     * Application context, used for inflation, resources and Glide, so image loads follow the
     * application's lifecycle rather than the activity's; the activity itself is only used for
     * whiteLabelConfig and one string lookup.
     */
    private val mContext: Context = activity.applicationContext

    /**
     * Marks the coupon at this position as activated at the current time from getTodayDateTime and
     * asks for that row to rebind. A feed entry without a coupon only triggers the rebind, and a
     * position outside feeds makes the list lookup throw.
     */
    internal fun updateClip(position: Int) {
        val couponModel: CouponModel? = feeds[position].coupon
        couponModel?.activatedTimestamp = getTodayDateTime()
        notifyItemChanged(position)
    }

    /**
     * Works like the other overload, but stores the caller's timestamp string unchanged instead of
     * the current time.
     */
    internal fun updateClip(position: Int, activatedTimeStamp: String) {
        val couponModel: CouponModel? = feeds[position].coupon
        couponModel?.activatedTimestamp = activatedTimeStamp
        notifyItemChanged(position)
    }

    /**
     * Removes the entry from the shared feed list and reports both the single removal and a full
     * data change, so every remaining row rebinds and refreshes the position stored in its tags.
     */
    internal fun removeItem(position: Int) {
        feeds.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        val productCardBigLayoutBinding: ProductCardBigLayoutBinding =
            ProductCardBigLayoutBinding.inflate(layoutInflater, parent, false)
        return DashboardViewHolder(productCardBigLayoutBinding)
    }

    override fun onBindViewHolder(viewHolder: DashboardViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val feed: Feed<*> = feeds[position]
        val couponModel: CouponModel? = feed.coupon
        if (couponModel != null) {
            // The feed title is shown through the discount text view; it is set GONE here but made
            // VISIBLE again later in this bind, so it ends up shown.
            viewHolder.couponCardBinding.productCardBigPriceDiscount.text = feed.title
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.GONE
            // The position is stored on all three clickable views so that onClickListener can
            // recover which feed entry was tapped.
            viewHolder.couponCardBinding.productCardBigAddIcon.setTag(position)
            viewHolder.couponCardBinding.productCardBigLayout.setTag(position)
            viewHolder.couponCardBinding.productCardBigFooterLayout.setTag(position)
            // DiskCacheStrategy.ALL caches both the downloaded source and the resized result, and
            // the placeholder shows until the coupon image arrives.
            Glide.with(mContext).load(couponModel.detailMediaPath).apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_product_placeholder)
            ).transition(
                DrawableTransitionOptions.withCrossFade()
            ).into(viewHolder.couponCardBinding.productCardBigImage)
            viewHolder.couponCardBinding.productCardBigName.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigPrice.visibility = View.GONE
            viewHolder.couponCardBinding.productCardBigPriceDiscount.visibility = View.VISIBLE
            viewHolder.couponCardBinding.productCardBigDescription.text = couponModel.description
            viewHolder.couponCardBinding.productCardBigDescription
                .setTextColor(ContextCompat.getColor(mContext, R.color.textPrimary))
            // A non-null daysRemaining switches the card to the timer layout with three title
            // lines. Otherwise the card shows the expires string and expiryDate joined by one
            // space, with two title lines.
            if (couponModel.daysRemaining() != null) {
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigTime
                    .setText(couponModel.daysRemaining())
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 3
            } else {
                viewHolder.couponCardBinding.productCardBigTimerLayout.visibility = View.GONE
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigExpiry.text = String.format(
                    "%s %s",
                    activity.resources.getString(R.string.expires),
                    couponModel.expiryDate()
                )
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 2
            }
            viewHolder.couponCardBinding.productCardBigPriceDiscount
                .setTextColor(ContextCompat.getColor(mContext, R.color.screenTextColor))
            viewHolder.couponCardBinding.productCardBigFavIcon.visibility = View.GONE
            // A coupon counts as clipped when isCouponClipped is true or isActivated is exactly
            // true; a null isActivated counts as not activated.
            if (couponModel.isCouponClipped || couponModel.isActivated == true) {
                viewHolder.couponCardBinding.productCardBigClipText
                    .text = mContext.resources.getString(R.string.clipped)
                // Only the V4 menu styling recolours the footer, swaps the checkbox drawable,
                // centres the label and stretches it. Without it, only the label text changes
                // between clip and clipped.
                if (whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.couponTileButtonSelectedBackgroundColor
                            )
                        )
                    viewHolder.couponCardBinding.productCardBigAddIcon
                        .setButtonDrawable(R.drawable.ic_check_mark_in_store_mode_off)
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText
                        .setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.couponTileButtonSelectedTextColor
                            )
                        )
                    // Fresh MATCH_PARENT params with zero margins make the label fill its parent
                    // and replace any size or margins set in the layout file.
                    val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = params
                }
            } else {
                viewHolder.couponCardBinding.productCardBigClipText
                    .text = mContext.resources.getString(R.string.clip)
                if (whiteLabelConfig(activity).isEnableV4Menu) {
                    viewHolder.couponCardBinding.productCardBigClipText.isAllCaps = true
                    viewHolder.couponCardBinding.productCardBigFooterLayout
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.couponTilesButtonBackgroundColor
                            )
                        )
                    viewHolder.couponCardBinding.productCardBigAddIcon
                        .setButtonDrawable(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                    viewHolder.couponCardBinding.productCardBigClipText.gravity = Gravity.CENTER
                    viewHolder.couponCardBinding.productCardBigClipText
                        .setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.couponTilesButtonTextColor
                            )
                        )
                    val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    viewHolder.couponCardBinding.productCardBigClipText.layoutParams = params
                }
            }
            // Passes the position and a click handler into the binding's variables; the handler
            // forwards to the shared onClickListener, which depends on the tags set above.
            viewHolder.couponCardBinding.setTag(position)
            viewHolder.couponCardBinding.setOnClick { v -> onClickListener.onClick(v) }

            // This runs after the timer and clip branches, so with the V4 menu enabled it
            // overrides the line count with 3, shows the description and hides the expiry text
            // even when the no-timer branch made it visible.
            val config = whiteLabelConfig(mContext)
            if (config.isEnableV4Menu) {
                viewHolder.couponCardBinding.productCardBigPriceDiscount.maxLines = 3
                viewHolder.couponCardBinding.productCardBigDescription.visibility = View.VISIBLE
                viewHolder.couponCardBinding.productCardBigExpiry.visibility = View.GONE
            }
            // Show the penny pincher logo when the coupon carries that tag
            val tagsModels: ArrayList<TagsModel>? = couponModel.tags
            // Tags are compared to the penny_pincher string ignoring case. Each tag that does not
            // match hides the logo, and the first match shows it and stops the loop, so a match
            // anywhere wins: tags [A, PennyPincher, B] hide, then show, and never reach B. A null
            // or empty tag list hides the logo, which a recycled holder needs.
            if (tagsModels != null && tagsModels.size > 0) {
                for (tagsModel in tagsModels) {
                    if (tagsModel.tagName != null &&
                        tagsModel.tagName.equals(mContext.resources.getString(R.string.penny_pincher), ignoreCase = true)
                    ) {
                        // The company id is zero-padded to six characters to form the image
                        // folder, so 42 becomes 000042; longer ids stay unchanged.
                        val companyID: String =
                            whiteLabelConfig(mContext).companyId().toString().padStart(6, '0')
                        val url: String =
                            "https://cdn.retailapp.example/$companyID/Images/PennyPincherLogo.png"
                        Glide.with(mContext).load(url).apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(viewHolder.couponCardBinding.ivPennyPincher)

                        viewHolder.couponCardBinding.ivPennyPincher.visibility = View.VISIBLE
                        break
                    } else {
                        viewHolder.couponCardBinding.ivPennyPincher.visibility = View.GONE
                    }
                }
            } else {
                viewHolder.couponCardBinding.ivPennyPincher.visibility = View.GONE
            }
        }
    }

    /**
     * Counts every feed entry, including entries without a coupon, whose bind leaves the row
     * untouched.
     */
    override fun getItemCount(): Int {
        return if (feeds.size > 0) feeds.size else 0
    }

    /**
     * Holds only the inflated card binding; all per-row state is written in onBindViewHolder.
     */
    class DashboardViewHolder(
        val couponCardBinding: ProductCardBigLayoutBinding
    ) : RecyclerView.ViewHolder(couponCardBinding.root)

    /**
     * One listener for every row. It reads the position from the clicked view's tag and ignores
     * positions no longer inside feeds, for example tag 5 after the list has shrunk to 5 entries.
     * It reports only entries that have a coupon, passing this adapter, the view, the COUPON type,
     * the coupon and the position.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->
        try {
            val position = (view!!.tag as Int)
            if (feeds.size > position) {
                val couponModel: CouponModel? = feeds[position].coupon
                if (couponModel != null)
                    dashboardCardItemListener.onDashboardItemClicked(
                        this,
                        view,
                        ViewType.COUPON,
                        couponModel,
                        position
                    )
            }
        } catch (e: Exception) {
            // A null view or a tag that is not an Int throws inside the try, and the exception is
            // recorded to Crashlytics instead of ending the app.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
