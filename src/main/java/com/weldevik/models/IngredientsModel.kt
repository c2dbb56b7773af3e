/*
 * Carries one ingredient line (name, amount, unit and an added flag) between Android components as
 * a Parcelable. The protected constructor reads back exactly what writeToParcel writes, in the
 * same order, and CREATOR is the only way shown here to build an instance.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

open class IngredientsModel protected constructor(`in`: Parcel) : Parcelable {
    var name: String?
    var amount: String?
    var unit: String?

    var isAdded: Boolean

    /**
     * Reads must follow the write order in writeToParcel, since swapping two readString calls
     * would silently swap name, amount or unit.
     */
    init {
        name = `in`.readString()
        amount = `in`.readString()
        unit = `in`.readString()
        // isAdded travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        isAdded = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(amount)
        dest.writeString(unit)
        dest.writeByte((if (isAdded) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return ("IngredientsBean{"
                + "name='" + name + '\''
                + ", amount='" + amount + '\''
                + ", unit='" + unit + '\''
                + ", isAdded=" + isAdded
                + '}')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientsModel> = object : Parcelable.Creator<IngredientsModel> {
            override fun createFromParcel(parcel: Parcel): IngredientsModel {
                return IngredientsModel(parcel)
            }

            override fun newArray(size: Int): Array<IngredientsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
