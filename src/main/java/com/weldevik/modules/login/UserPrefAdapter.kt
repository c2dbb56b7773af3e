/*
 * Shows category chips in a RecyclerView and styles each one as selected or unselected from its
 * validUserPreference flag. Taps are not applied here: each click passes the whole list and the
 * clicked position to UserPrefAdapterOnClickListener. The caller then calls chipSelected or
 * chipUnselected, which flips the flag on the matching item and rebinds every row. When the
 * white-label config enables the V4 menu, both states also get a tint in
 * buttonsAndLinksBackgroundColor.
 */
package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.databinding.UserPrefAdapterLayoutBinding
import com.weldevik.models.CategoryModel
import com.weldevik.utils.ConfigurationOperations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

/**
 * listdata may be null for item counting, but chipSelected, chipUnselected and onBindViewHolder
 * dereference it with !!, so it must be non-null before any of those run.
 */
class UserPrefAdapter(private val context: Context, private var listdata: ArrayList<CategoryModel>?, private val userPrefAdapterOnClickListener: UserPrefAdapterOnClickListener) : RecyclerView.Adapter<UserPrefAdapter.ViewHolder>() {

    class ViewHolder(val userPrefAdapterLayoutBinding: UserPrefAdapterLayoutBinding) : RecyclerView.ViewHolder(userPrefAdapterLayoutBinding.root)

    /**
     * Only runs after the selected background has been set, and replaces that background with a
     * copy tinted in the V4 button color.
     */
    private fun toggleV4ColorScheme(viewHolder: ViewHolder) {

        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            val corner20BlueId = AppCompatResources.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)!!
            val drawable = DrawableCompat.wrap(corner20BlueId)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context,
                R.color.buttonsAndLinksBackgroundColor))
            viewHolder.userPrefAdapterLayoutBinding.llMainPrefChip.background = drawable
        }
    }

    /**
     * Matches on merchandiseCategoryId, not object identity, and stops at the first match. If no
     * item matches, nothing changes, but every row is still rebound.
     */
    fun chipSelected(item: CategoryModel) {
        for (i in listdata!!.indices) {
            if (item.merchandiseCategoryId == listdata!![i].merchandiseCategoryId) {
                listdata!![i].validUserPreference = true
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Mirrors chipSelected and clears the flag on the first item with the same
     * merchandiseCategoryId.
     */
    fun chipUnselected(item: CategoryModel) {
        for (i in listdata!!.indices) {
            if (item.merchandiseCategoryId == listdata!![i].merchandiseCategoryId) {
                listdata!![i].validUserPreference = false
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Receives the full list plus the clicked index, so the receiver reads the item at that
     * position itself.
     */
    interface UserPrefAdapterOnClickListener {
        fun onItemClicked(listdata: ArrayList<CategoryModel>?, position: Int, view: View?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val userPrefAdapterLayoutBinding = UserPrefAdapterLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(userPrefAdapterLayoutBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val myListData = listdata!![position]
        holder.userPrefAdapterLayoutBinding.tvPrefTitle.text = myListData.merchandiseCategoryName
        // Both icon URLs are loaded on every bind into the two extra image views, so both images
        // are fetched and, with DiskCacheStrategy.ALL, kept in Glide's disk cache whichever state
        // the chip is in.
        Glide.with(context).load(myListData.iconSelectedURL)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.user_pref_placeholder).error(R.drawable.user_pref_placeholder)).into(holder.userPrefAdapterLayoutBinding.ivPrefChipCache)
        Glide.with(context).load(myListData.iconUnSelectedURL)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions().placeholder(R.drawable.user_pref_placeholder).error(R.drawable.user_pref_placeholder)).into(holder.userPrefAdapterLayoutBinding.ivPrefChipUnselectCache)
        if (myListData.validUserPreference) {
            holder.userPrefAdapterLayoutBinding.llMainPrefChip.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)
            // Recycled holders may still carry the V4 color filter from an unselected bind, so it
            // is cleared before showing the selected icon.
            holder.userPrefAdapterLayoutBinding.ivPrefChip.clearColorFilter()
            toggleV4ColorScheme(holder)
            holder.userPrefAdapterLayoutBinding.tvPrefTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            Glide.with(context).load(myListData.iconSelectedURL)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions().placeholder(R.drawable.user_pref_placeholder).error(R.drawable.user_pref_placeholder)).into(holder.userPrefAdapterLayoutBinding.ivPrefChip)
        } else {
            holder.userPrefAdapterLayoutBinding.llMainPrefChip.background = ContextCompat.getDrawable(context, R.drawable.corner_chip_bg)
            holder.userPrefAdapterLayoutBinding.tvPrefTitle.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
            Glide.with(context).load(myListData.iconUnSelectedURL)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions().placeholder(R.drawable.user_pref_placeholder).error(R.drawable.user_pref_placeholder)).into(holder.userPrefAdapterLayoutBinding.ivPrefChip)
            // In V4 mode the unselected icon is tinted, and the selected branch clears that tint
            // again.
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                holder.userPrefAdapterLayoutBinding.ivPrefChip.setColorFilter(ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
            }
        }
        // holder.adapterPosition is read when the click happens rather than captured at bind time,
        // so it reflects the item's current position after list changes.
        holder.userPrefAdapterLayoutBinding.llMainPrefChip.setOnClickListener { v ->
            if (userPrefAdapterOnClickListener != null)
                userPrefAdapterOnClickListener.onItemClicked(listdata, holder.adapterPosition, v)
        }
    }

    override fun getItemCount(): Int {
        // A null list is shown as empty instead of throwing.
        return if (listdata == null) 0 else listdata!!.size
    }

}
