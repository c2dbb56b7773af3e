/*
 * Carries one content entry (name, amount, unit and dvp) that can pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (string, int, string, string), because a Parcel is read back sequentially. CREATOR is what
 * the platform calls to rebuild instances.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class ContentsModel : Parcelable {
    var name: String? = null
    var amount: Int = 0
    var unit: String? = null
    var dvp: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every later value.
     */
    protected constructor(`in`: Parcel) {
        name = `in`.readString()
        amount = `in`.readInt()
        unit = `in`.readString()
        dvp = `in`.readString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeInt(amount)
        parcel.writeString(unit)
        parcel.writeString(dvp)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ContentsBean{" +
                "name='" + name + '\''.toString() +
                ", amount=" + amount +
                ", unit='" + unit + '\''.toString() +
                ", dvp='" + dvp + '\''.toString() +
                '}'.toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentsModel> = object : Parcelable.Creator<ContentsModel> {
            override fun createFromParcel(`in`: Parcel): ContentsModel {
                return ContentsModel(`in`)
            }

            override fun newArray(size: Int): Array<ContentsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
