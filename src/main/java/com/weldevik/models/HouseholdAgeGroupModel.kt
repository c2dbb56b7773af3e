/*
 * Models a household age group read from JSON (id, code, name) together with the member-count
 * choices offered for it. On construction, init builds four unselected choices labelled 1, 2, 3
 * and 4+, each tagged with the ageGroupId held at that moment. The Parcel constructor replaces
 * those defaults with the parceled list.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class HouseholdAgeGroupModel() : Parcelable {

    /**
     * count runs from 1 to 4. The post-increment labels each choice with the value before it
     * increments, and count 4 gets a + suffix, so the list is "1", "2", "3", "4+".
     */
    private fun setMemberCountListData() {
        memberCountList = ArrayList()
        var count = 1;
        while (count < 5) {
            var model = MemberCountModel()
            if (count == 4) {
                // Takes ageGroupId as it is when the list is built. Setting ageGroupId later does
                // not update choices already made.
                model.ageGroupId = ageGroupId
                model.memberCount = count++.toString() + "+"
                model.isSelected = false
            } else {
                model.ageGroupId = ageGroupId
                model.memberCount = count++.toString()
                model.isSelected = false
            }
            memberCountList!!.add(model)
        }
    }


    @SerializedName("ageGroupId")
    var ageGroupId: Int = 0

    @SerializedName("ageGroupCode")
    var ageGroupCode: String? = null

    @SerializedName("ageGroupName")
    var ageGroupName: String? = null

    var memberCountList: ArrayList<MemberCountModel>? = null

    // Runs after the property initializers so the default list is not reset to null
    init {
        setMemberCountListData()
    }

    constructor(parcel: Parcel) : this() {
        ageGroupId = parcel.readInt()
        ageGroupCode = parcel.readString()
        ageGroupName = parcel.readString()
        // Clears the four default choices so the parceled list replaces them rather than being
        // appended after them.
        memberCountList!!.clear()
        parcel.readList(memberCountList!!, MemberCountModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ageGroupId)
        parcel.writeString(ageGroupCode)
        parcel.writeString(ageGroupName)
        // The reader rebuilds these elements with the MemberCountModel class loader.
        parcel.writeList(memberCountList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseholdAgeGroupModel> {
        override fun createFromParcel(parcel: Parcel): HouseholdAgeGroupModel {
            return HouseholdAgeGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<HouseholdAgeGroupModel?> {
            return arrayOfNulls(size)
        }
    }


}
