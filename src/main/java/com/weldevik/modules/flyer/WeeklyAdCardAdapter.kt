/*
 * RecyclerView adapter showing one card per FlyerCardModel, each with a title, an optional
 * subtitle and a Glide-loaded image whose height is derived from the screen width. Binding stores
 * the card's model as the tag of its root layout, and the click handler reads that tag back before
 * reporting to the listener. A card whose name equals the just_for_me string, ignoring case, loads
 * a default image from a path built from the zero-padded company id; every other card loads its
 * own imageUrl. Both loads share the same cache, cross-fade, placeholder, error drawable,
 * thumbnail and listener settings.
 */
package com.weldevik.modules.flyer

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.WeeklyAdflyerCardItemLayoutBinding
import com.weldevik.models.FlyerCardModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.util.ArrayList
import kotlin.math.roundToInt

class WeeklyAdCardAdapter constructor(
    private val context: Context,
    itemClickListener: ListItemClickListener,
    private val screenWidth: Int,
    private val flyerCards: ArrayList<FlyerCardModel>
) :
    RecyclerView.Adapter<WeeklyAdCardAdapter.FlyerCardView>() {

    /**
     * Nullable copy of the constructor argument; the click handler checks it for null before
     * calling it.
     */
    private var itemClickListener: ListItemClickListener? = itemClickListener

    class FlyerCardView(
        val cardItemLayoutBinding: WeeklyAdflyerCardItemLayoutBinding
    ) : RecyclerView.ViewHolder(cardItemLayoutBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlyerCardView {
        val viewBinding = WeeklyAdflyerCardItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        /**
         * Set once per created holder: the image height is 55 percent of screenWidth, rounded, so
         * a width of 1080 gives 594.
         */
        viewBinding.ivFlyerCardItem.layoutParams.height = (screenWidth * .55).roundToInt()
        return FlyerCardView(viewBinding)
    }

    override fun onBindViewHolder(holder: FlyerCardView, position: Int) {
        val flyerCardData = flyerCards[position]
        // The click handler below reads this tag back instead of indexing flyerCards.
        holder.cardItemLayoutBinding.llFlyerCardItem.tag = flyerCardData
        holder.cardItemLayoutBinding.tvFlyerCardItemTitle.text = flyerCardData.cardName
        // A null subtext becomes an empty string, so a recycled holder never keeps the previous
        // card's subtitle.
        holder.cardItemLayoutBinding.tvFlyerCardItemSubText.text =
            flyerCardData.cardSubText ?: ""
        val defaultImgUrl: String

        if (context.resources.getString(R.string.just_for_me).equals(flyerCardData.cardName, true)) {
            val companyId =
                ConfigurationOperations.whiteLabelConfig(context).companyId().toString()
            // The company id is left-padded with zeros to six digits for the image path
            val companyIdText = StringBuilder()
            // Pads the id to six digits, so 42 becomes 000042; ids of six or more digits give a
            // count of zero or less and are used unchanged.
            val companyZeros = 6 - companyId.length
            if (companyZeros > 0) {
                for (dx in 0 until companyZeros) {
                    companyIdText.append("0")
                }
            }
            companyIdText.append(companyId)
            defaultImgUrl = "https://cdn.shopapp.example/$companyIdText/Images/defaultAdflyerImg.png"

            // A quarter-size thumbnail is requested first, and the placeholder drawable serves
            // both while loading and on error.
            Glide.with(context).load(defaultImgUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions
                        .centerInsideTransform()
                        .placeholder(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ad_flyer_placeholder
                            )
                        ).error(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ad_flyer_placeholder
                            )
                        )
                )

                .thumbnail(.25f)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        // On failure only the scale type changes; returning true marks the failure
                        // as handled by this listener.
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        // Returning true means Glide does not put the resource into the target
                        // itself, which is why the drawable is set by hand on the line after the
                        // scale type.
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.FIT_XY
                        holder.cardItemLayoutBinding.ivFlyerCardItem.setImageDrawable(resource)
                        return true
                    }
                })
                .into(holder.cardItemLayoutBinding.ivFlyerCardItem)
        } else {
            // Same request and listener as the branch above, but loading the card's own imageUrl,
            // or an empty string when it is null.
            Glide.with(context).load(flyerCardData.imageUrl ?: "")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions
                        .centerInsideTransform()
                        .placeholder(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ad_flyer_placeholder
                            )
                        ).error(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ad_flyer_placeholder
                            )
                        )
                )

                .thumbnail(.25f)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.CENTER_INSIDE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        holder.cardItemLayoutBinding.ivFlyerCardItem.scaleType =
                            ImageView.ScaleType.FIT_XY
                        holder.cardItemLayoutBinding.ivFlyerCardItem.setImageDrawable(resource)
                        return true
                    }
                })
                .into(holder.cardItemLayoutBinding.ivFlyerCardItem)
        }
        // The position is captured at bind time, and the listener is checked only when a click
        // happens.
        holder.cardItemLayoutBinding.llFlyerCardItem.setOnClickListener { view ->
            if (itemClickListener != null) {
                val data = view.tag
                // Only a FlyerCardModel tag is reported; a click on a view with any other tag is
                // ignored.
                if (data is FlyerCardModel)
                    itemClickListener?.onItemClicked(data, view, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return flyerCards.size
    }
}
