/*
 * Shows a row of tappable member-count boxes for one age group, where parentPos identifies this
 * row within an outer list, and keeps at most one box selected. A tap either selects a box,
 * clearing isSelected on all the others and refreshing the previously checked box, or deselects a
 * box that is already selected. The fields checkedPosition and isNumberBoxClicked record that
 * state, and onBindViewHolder reads them to choose each box's style. After every tap, the whole
 * list, the position, the view and parentPos go to the listener.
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
import com.weldevik.databinding.HouseHoldMemberCountAdapterLayoutBinding
import com.weldevik.models.MemberCountModel
import com.weldevik.utils.ConfigurationOperations

class HouseHoldMemberCountAdapter(private val context: Context,
                                  private var listData: ArrayList<MemberCountModel>,
                                  private var ageGroupId: Int,
                                  private var parentPos: Int,
                                  private var houseHoldMemberCountClickListener: HouseHoldMemberCountClickListener) : RecyclerView.Adapter<HouseHoldMemberCountAdapter.ViewHolder>() {

    /**
     * Stays false until the first tap; before then, binding with checkedPosition 0 takes neither
     * styling branch, so the boxes keep their layout background.
     */
    private var isNumberBoxClicked = false
    /**
     * Holds the selected adapter position; -1 means nothing is selected.
     */
    private var checkedPosition = 0

    /**
     * Only when the white-label config enables the V4 menu does the box get the rounded onboarding
     * background; otherwise its background is left as it is.
     */
    private fun toggleV4ColorScheme(viewHolder: ViewHolder) {
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu
        ) {
            val unwrappedDrawable =
                AppCompatResources.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)
            // The drawable resource must load; the !! throws if it returns null.
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor)
            )
            viewHolder.binding.tvMemberCount.background = ContextCompat.getDrawable(
                context,
                R.drawable.corner_radius_onboarding_btn_bg
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HouseHoldMemberCountAdapterLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Stamps the adapter's age group onto every bound model, so the models the listener
        // receives carry their group.
        listData[position].ageGroupId = ageGroupId
        val memberCount = listData[position].memberCount
        holder.binding.tvMemberCount.text = memberCount
        // With -1, every box gets the border style; after a tap, only the box at checkedPosition
        // gets the V4 background with white text. For example, after box 2 is tapped, boxes 0 and
        // 1 rebind with the border and primary text colour.
        if (checkedPosition == -1) {
            holder.binding.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
            holder.binding.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else if (isNumberBoxClicked) {
            if (checkedPosition == holder.adapterPosition) {
                toggleV4ColorScheme(holder)
                holder.binding.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                holder.binding.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                holder.binding.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }

        holder.binding.tvMemberCount.setOnClickListener {
            isNumberBoxClicked = true
            // The row is refreshed before checkedPosition is reset, and the rebind happens later,
            // so it reads -1 and draws the unselected style.
            if (listData[holder.adapterPosition].isSelected) {
                listData[holder.adapterPosition].isSelected = false
                if (checkedPosition == holder.adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = -1
                }
            } else {
                // Styles the tapped box at once instead of waiting for a rebind.
                toggleV4ColorScheme(holder)
                holder.binding.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                listData[holder.adapterPosition].isSelected = true
                // Keeps the data to a single selection, to match the visual state.
                for (i in 0 until listData.size) {
                    if (i != holder.adapterPosition) {
                        listData[i].isSelected = false
                    }
                }
                // Refreshes the box that was checked before, so it rebinds with the border. For
                // example, if checkedPosition is 0 and box 3 is tapped, row 0 is notified and
                // checkedPosition becomes 3.
                if (checkedPosition != holder.adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = holder.adapterPosition
                }
            }
            // The full list is passed so that the listener can read each model's isSelected and
            // ageGroupId.
            houseHoldMemberCountClickListener?.onItemClicked(listData, holder.adapterPosition, it, parentPos)
        }
    }

    interface HouseHoldMemberCountClickListener {
        fun onItemClicked(itemData: ArrayList<MemberCountModel>?, position: Int, view: View?, parentPos: Int)
    }

    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }

    /**
     * Keeps the view binding, so binding code can reach tvMemberCount directly.
     */
    class ViewHolder(val binding: HouseHoldMemberCountAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
