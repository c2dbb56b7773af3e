/*
 * Groups coupons under a merchandise category name and makes the group parcelable. It writes the
 * name and then the coupon list, so the private Parcel constructor can read them back in that
 * order, rebuilding the list through CouponModel.CREATOR.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class CouponGroupModel(
        var merchandiseCategoryName: String?,
        var searchResultList: ArrayList<CouponModel>) : Comparator<Any>, Parcelable {

    /**
     * The `!!` requires createTypedArrayList to return a list; otherwise construction throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(CouponModel.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchandiseCategoryName)
        parcel.writeTypedList(searchResultList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun compare(o1: Any, o2: Any): Int {
        return 0
    }

    /**
     * Builds a count label: 3 coupons give "3 items", while 1 or 0 give the singular form, such as
     * "0 item", since only sizes above 1 are pluralized.
     */
    fun getItemsCount(): String? {
        val size = searchResultList.size
        return if (size > 1) {
            size.toString() + " " + "items"
        } else {
            size.toString() + " " + "item"
        }
    }

    override fun toString(): String {
        return "CouponGroupModel(merchandiseCategoryName=$merchandiseCategoryName, searchResultList=$searchResultList)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponGroupModel> = object : Parcelable.Creator<CouponGroupModel> {
            override fun createFromParcel(parcel: Parcel): CouponGroupModel {
                return CouponGroupModel(parcel)
            }

            override fun newArray(size: Int): Array<CouponGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
