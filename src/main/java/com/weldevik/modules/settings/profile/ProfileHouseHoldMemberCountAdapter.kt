/*
 * Shows the member-count choices of one household age group as a row of boxes and lets one be
 * chosen at a time. The selection lives both in each MemberCountModel's isSelected and in
 * hashMapMemberCount, a map from age-group id to chosen count that is shared with the parent
 * adapter. Binds derive isSelected from that map, while clicks update both and then pass the whole
 * list and parentPos to the listener. checkedPosition and isNumberBoxClicked decide the style on
 * rebind.
 */
package com.weldevik.modules.settings.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.MemberCountModel
import com.weldevik.utils.ConfigurationOperations

class ProfileHouseHoldMemberCountAdapter(private val context: Context,
                                         private val listData: ArrayList<MemberCountModel>,
                                         private val ageGroupId: Int,
                                         private val parentPos: Int,
                                         private var hashMapMemberCount: HashMap<String, String>,
                                         private val houseHoldMemberCountClickListener: HouseHoldMemberCountClickListener?) : RecyclerView.Adapter<ProfileHouseHoldMemberCountAdapter.ViewHolder>() {
    /**
     * This is the position drawn as selected once a box has been clicked; after a deselect it is
     * -1, which makes every box rebind unselected.
     */
    private var checkedPosition = 0
    /**
     * Set on the first click and never cleared here; until then, styling follows the shared map
     * instead of checkedPosition.
     */
    private var isNumberBoxClicked = false
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMemberCount: TextView = itemView.findViewById(R.id.tv_member_count)!!
    }

    /**
     * Applies the selected background only when the white-label config enables the V4 menu;
     * otherwise the background is left as it was, and only the white text set by callers marks the
     * selection.
     */
    private fun toggleV4ColorScheme(viewHolder: ViewHolder) {
        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            var drawable = AppCompatResources.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg);
            DrawableCompat.setTint(
                    DrawableCompat.wrap(drawable!!),
                    ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
            viewHolder.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.corner_radius_onboarding_btn_bg)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.house_hold_member_count_adapter_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Stamps this row's age-group id onto the model so the parent's onItemClicked can build
        // its "ageGroupId,memberCount" entry.
        listData[viewHolder.adapterPosition].ageGroupId = ageGroupId
        val memberCount = listData[position].memberCount
        viewHolder.tvMemberCount.text = memberCount

        // The temporary map has one entry, so the loop checks that the shared map's value for this
        // age group equals this box's count. Example: with {"2":"3"} and ageGroupId 2, box "3" is
        // a member and box "4" is not.
        val tempAgeGroupCount: HashMap<String, String?> = hashMapOf()
        tempAgeGroupCount[ageGroupId.toString()] = listData[viewHolder.adapterPosition].memberCount
        var isMember = false
        if (hashMapMemberCount != null)
            for ((key, value) in hashMapMemberCount) {
                val isKeyFound = tempAgeGroupCount.containsKey(key)
                val isValueFound = tempAgeGroupCount.containsValue(value)
                if (isKeyFound && isValueFound) {
                    isMember = true
                }
            }


        // isSelected is always recomputed from the shared map on bind, so a box that
        // notifyItemChanged rebinds reflects the map.
        listData[viewHolder.adapterPosition].isSelected = isMember
        listData[viewHolder.adapterPosition].parentPosition = parentPos
        // There are three style modes: all boxes unselected after a deselect, only checkedPosition
        // selected after any click, and the shared map deciding before the first click.
        if (checkedPosition == -1) {
            viewHolder.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
            viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            if (isNumberBoxClicked) {
                if (checkedPosition == viewHolder.adapterPosition) {
                    toggleV4ColorScheme(viewHolder)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    viewHolder.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            } else {
                if (isMember) {
                    toggleV4ColorScheme(viewHolder)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    viewHolder.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                    viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
        }

        // Toggles the clicked box. A selected box is cleared and its age group is removed from the
        // map; otherwise the box becomes the group's choice. The parent is told afterwards in both
        // cases.
        viewHolder.tvMemberCount.setOnClickListener { v ->
            isNumberBoxClicked = true
            if (listData[viewHolder.adapterPosition].isSelected) {
                viewHolder.tvMemberCount.background = ContextCompat.getDrawable(context, R.drawable.border_text_view_onboarding)
                viewHolder.tvMemberCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                listData[viewHolder.adapterPosition].isSelected = false
                listData[viewHolder.adapterPosition].parentPosition = parentPos
                if (hashMapMemberCount != null)
                    if (hashMapMemberCount.containsKey(ageGroupId.toString()))
                        hashMapMemberCount.remove(ageGroupId.toString())

                // Rebinds the previously checked box, then sets -1 so later binds draw every box
                // unselected.
                if (checkedPosition == viewHolder.adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = -1
                } else {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = -1
                }
            } else {
                toggleV4ColorScheme(viewHolder)
                viewHolder.tvMemberCount.setTextColor(context.resources.getColor(R.color.white))
                listData[viewHolder.adapterPosition].isSelected = true
                listData[viewHolder.adapterPosition].parentPosition = parentPos
                if (hashMapMemberCount != null)
                    // Writes this count into the map shared with the parent, replacing any count
                    // chosen earlier for this age group.
                    hashMapMemberCount[ageGroupId.toString()] = listData[viewHolder.adapterPosition].memberCount!!

                // Keeps one choice per age group: every other box is cleared and rebound so its
                // style updates.
                for (i in 0 until listData.size) {
                    if (i != viewHolder.adapterPosition) {
                        listData[i].isSelected = false
                        notifyItemChanged(i)
                    }
                }

                if (checkedPosition != viewHolder.adapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = viewHolder.adapterPosition
                }
            }
            // Passes the whole list and the clicked position so the parent can read that item's
            // isSelected, ageGroupId and memberCount.
            houseHoldMemberCountClickListener?.onItemClicked(listData, viewHolder.adapterPosition, v, parentPos)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    interface HouseHoldMemberCountClickListener {
        fun onItemClicked(itemData: ArrayList<MemberCountModel>?, position: Int, view: View?, parentPos: Int)
    }

    /**
     * Merges entries into the shared map, overwriting equal keys, and rebinds every box so
     * isSelected and styles follow the map.
     */
    fun initialiseHashMapMemberCount(hashMapMemberCount: HashMap<String, String>) {
        if (this.hashMapMemberCount == null) this.hashMapMemberCount = HashMap()
        this.hashMapMemberCount.putAll(hashMapMemberCount)
        notifyDataSetChanged()
    }
}
