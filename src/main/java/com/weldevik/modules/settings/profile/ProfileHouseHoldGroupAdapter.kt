/*
 * Lists household age groups, each row carrying a horizontal nested list of member-count boxes,
 * and turns box clicks into the profile's household selection. Each nested
 * ProfileHouseHoldMemberCountAdapter gets this adapter's hashMapMemberCount by reference and
 * reports clicks to onItemClicked. That method keeps countAgeList as "ageGroupId,memberCount"
 * strings, stores it in UserPrefDataSingleton and compares it with the snapshot taken by
 * initialise. initialise must run before the first click, and initialiseHashMapMemberCount needs
 * at least one bound row.
 */
package com.weldevik.modules.settings.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.MemberCountModel
import com.weldevik.modules.login.UserPrefDataSingleton

class ProfileHouseHoldGroupAdapter(
        private val context: Context,
        private val listData: ArrayList<HouseholdAgeGroupModel>,
        private var hashMapMemberCount: HashMap<String, String>,
        private val houseHoldGroupOnClickListener: HouseHoldGroupOnClickListener) : RecyclerView.Adapter<ProfileHouseHoldGroupAdapter.ViewHolder>(), ProfileHouseHoldMemberCountAdapter.HouseHoldMemberCountClickListener {
    companion object {
        /**
         * Kept in the companion, so every instance shares one value; it is true while the current
         * selection matches the initial snapshot and is recomputed on each click.
         */
        var isHouseHoldDefault: Boolean = true
    }
    /**
     * Current selection, with one "ageGroupId,memberCount" entry per age group; for example, "2,3"
     * means three members in group 2.
     */
    private val countAgeList = arrayListOf<String>()
    /**
     * Snapshot of the list given to initialise; it is dereferenced with !!, so initialise must be
     * called before any click.
     */
    private var initialCountAgeList: ArrayList<String>? = null
    private var memberCountList: ArrayList<String>? = null
    /**
     * Holds only the nested adapter of the most recently bound row, because each bind replaces it.
     */
    private var adapter: ProfileHouseHoldMemberCountAdapter? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHouseHoldGroupTitle: TextView = itemView.findViewById(R.id.tv_house_hold_group_title)!!
        val rvMemberCount: RecyclerView = itemView.findViewById(R.id.rv_house_hold_member)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.house_hold_group_adapter_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        val model = listData.get(viewHolder.adapterPosition)
        viewHolder.tvHouseHoldGroupTitle.text = model.ageGroupName
        // A new nested adapter is built on every bind and handed the same map, so a selection made
        // in any row lands in hashMapMemberCount; memberCountList must be non-null.
        adapter = ProfileHouseHoldMemberCountAdapter(
                context,
                listData.get(viewHolder.adapterPosition).memberCountList!!,
                listData.get(viewHolder.adapterPosition).ageGroupId,
                viewHolder.adapterPosition,
                hashMapMemberCount,
                this)
        val linearLayoutManager = LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        viewHolder.rvMemberCount.layoutManager = linearLayoutManager
        viewHolder.rvMemberCount.adapter = adapter
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * A nested adapter calls this after it has set isSelected on the clicked item, so that flag
     * tells a select apart from a deselect.
     */
    override fun onItemClicked(
            itemData: ArrayList<MemberCountModel>?,
            position: Int,
            view: View?,
            parentPos: Int) {
        itemData!!
        var newAgeGroup = ""
        if (itemData.get(position).isSelected) {
            if (countAgeList.size > 0) {
                var counter = 0
                var isFound = false
                for (listEle in countAgeList) {
                    newAgeGroup = itemData.get(position).ageGroupId.toString() + "," + itemData.get(position).memberCount
                    val ageCountArray = listEle.split(",").toTypedArray()
                    // Matches only the id before the comma. Example: with ["1,2","3,1"], choosing
                    // 4 in group 1 stops at counter 0 and replaces "1,2" with "1,4"; a group not
                    // yet present is appended.
                    if (ageCountArray[0].equals(itemData.get(position).ageGroupId.toString(), ignoreCase = true)) {
                        isFound = true
                        break
                    }
                    counter++
                }
                if (isFound) {
                    countAgeList.removeAt(counter)
                    countAgeList.add(counter, newAgeGroup)
                } else {
                    countAgeList.add(newAgeGroup)
                }
            } else {
                countAgeList.add(itemData.get(position).ageGroupId.toString() + "," + itemData.get(position).memberCount)
            }
        }
        val tempAgeGroup: ArrayList<String> = arrayListOf()
        tempAgeGroup.addAll(countAgeList)
        // On deselect, only an entry equal to the whole "ageGroupId,memberCount" string is
        // removed, via a copy so the list isn't changed while it is iterated.
        if (!itemData.get(position).isSelected && countAgeList.size > 0) {
            val replaceAgeGroup = itemData.get(position).ageGroupId.toString() + "," + itemData.get(position).memberCount
            for (listEle in countAgeList) {
                if (replaceAgeGroup.equals(listEle, true)) {
                    tempAgeGroup.remove(listEle)
                }
            }
            countAgeList.clear()
            countAgeList.addAll(tempAgeGroup)
        }

        var arrayOfAgeGroup: ArrayList<String>? = arrayListOf()
        // The value is cleared, then reset with the growing list on each pass, so it ends as the
        // full list or stays null when countAgeList is empty.
        UserPrefDataSingleton.setHouseholdAgeGroupCounts(null)
        for (ele in countAgeList) {
            if (ele != null) {
                arrayOfAgeGroup!!.add(ele)
                UserPrefDataSingleton.setHouseholdAgeGroupCounts(arrayOfAgeGroup!!)
            }
        }
        val tempCountList = arrayListOf<String>()
        tempCountList.addAll(countAgeList)
        val tempInitialCountList = arrayListOf<String>()
        tempInitialCountList.addAll(initialCountAgeList!!)
        // Both copies are sorted descending so order doesn't matter: a current ["1,2","3,1"] and
        // an initial ["3,1","1,2"] both become ["3,1","1,2"] and count as default.
        tempCountList.sortWith(Comparator { p1, p2 -> p2.compareTo(p1) })
        tempInitialCountList.sortWith(Comparator { p1, p2 -> p2.compareTo(p1) })
        val arrayOne = tempCountList.toTypedArray()
        val arrayTwo = tempInitialCountList.toTypedArray()
        isHouseHoldDefault = arrayTwo.contentEquals(arrayOne)
        // The button layout is hidden only when both the household selection and the fragment's
        // other preferences are unchanged.
        if (isHouseHoldDefault && ProfilePreferenceFragment.isUserPrefDefault)
            ProfilePreferenceFragment.setLlBtnLayoutVisibilty(false)
        else
            ProfilePreferenceFragment.setLlBtnLayoutVisibilty(true)

    }

    interface HouseHoldGroupOnClickListener {
        fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int, view: View?)
    }

    fun initialise(memberHouseHoldList: ArrayList<String>?) {
        initialCountAgeList = arrayListOf()
        countAgeList.clear()
        if (memberHouseHoldList != null) {
            for (i in 0 until memberHouseHoldList.size) {
                countAgeList.add(memberHouseHoldList[i])
                initialCountAgeList!!.add(memberHouseHoldList[i])
            }
        }
    }

    /**
     * Merges the entries into the shared map, overwriting equal keys, then has the last bound
     * nested adapter merge them and rebind; this throws if no row has been bound.
     */
    fun initialiseHashMapMemberCount(hashMapMemberCount: HashMap<String, String>) {
        if (this.hashMapMemberCount == null) {
            this.hashMapMemberCount = HashMap()
        }
        this.hashMapMemberCount.putAll(hashMapMemberCount)
        adapter!!.initialiseHashMapMemberCount(this.hashMapMemberCount)
    }
}
