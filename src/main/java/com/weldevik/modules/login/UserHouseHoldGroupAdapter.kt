/*
 * Lists household age groups, each row holding a horizontal list of member-count choices. Every
 * bind creates a HouseHoldMemberCountAdapter for that row, passing the row position and this
 * adapter as the click listener. When a count is clicked, the resulting choice is stored in
 * countAgeList, one slot per group. All non-null slots are then published to
 * UserPrefDataSingleton.householdAgeGroupCounts.
 */
package com.weldevik.modules.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.databinding.HouseHoldGroupAdapterLayoutBinding
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.MemberCountModel

class UserHouseHoldGroupAdapter(
    context: Context,
    listData: ArrayList<HouseholdAgeGroupModel>,
    houseHoldGroupOnClickListener: HouseHoldGroupOnClickListener
) :
    RecyclerView.Adapter<UserHouseHoldGroupAdapter.ViewHolder>(),
    HouseHoldMemberCountAdapter.HouseHoldMemberCountClickListener {
    private var listData: ArrayList<HouseholdAgeGroupModel>? = listData
    private var houseHoldGroupOnClickListener: HouseHoldGroupOnClickListener? = houseHoldGroupOnClickListener
    private var context: Context? = context
    /**
     * There is one slot per age group, indexed by parent position, each holding "count,age" or
     * null. It is sized once in init from the starting list.
     */
    private lateinit var countAgeList: Array<String?>


    interface HouseHoldGroupOnClickListener {
        fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int, view: View?)
    }

    class ViewHolder(val binding: HouseHoldGroupAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    init {
        countAgeList = arrayOfNulls<String>(listData.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HouseHoldGroupAdapterLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: HouseholdAgeGroupModel = listData!!.get(position)
        holder.binding.tvHouseHoldGroupTitle.setText(data.ageGroupName)
        // The child adapter receives the row position as parentPos, so its callbacks can tell
        // which group slot to update.
        val memberCountAdapter = HouseHoldMemberCountAdapter(
            context!!, listData!!.get(position).memberCountList!!, listData!!.get(
                position
            ).ageGroupId, position, this
        )
        val layoutManager: RecyclerView.LayoutManager? =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.binding.rvHouseHoldMember.layoutManager = layoutManager
        holder.binding.rvHouseHoldMember.adapter = memberCountAdapter
    }

    override fun getItemCount(): Int {
        return if (listData == null) 0 else listData!!.size
    }

    /**
     * Here position is the clicked index inside itemData, and parentPos is the age group's row.
     */
    override fun onItemClicked(
        itemData: java.util.ArrayList<MemberCountModel>?,
        position: Int,
        view: View?,
        parentPos: Int
    ) {
        for (item in itemData!!) {
            // Destructuring takes MemberCountModel's first three components in declaration order
            // as count, age and selected.
            val (count, age, selected) = item
            if (selected) {
                countAgeList[parentPos] = count.toString() + "," + age
            } else {
                if (age.equals(countAgeList[parentPos], ignoreCase = true)) {
                    countAgeList[parentPos] = null
                }
            }
        }
        // If the clicked entry ended up unselected, the group's slot is cleared, whatever the loop
        // wrote.
        if (!itemData[position].isSelected) countAgeList[parentPos] = null

        // The shared value is reset before rebuilding, so it stays null when no group has a
        // selection.
        UserPrefDataSingleton.householdAgeGroupCounts = null

        val etAgeCounts = ArrayList<String>()
        // Collects the non-null slots in group order. For example, slots ["2,Adults", null,
        // "1,Kids"] give ["2,Adults", "1,Kids"].
        for (count in countAgeList) {
            if (count != null) {
                etAgeCounts.add(count)
                UserPrefDataSingleton.householdAgeGroupCounts = etAgeCounts
            }
        }
    }
}
