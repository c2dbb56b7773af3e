/*
 * Groups a category name with a list of ProductModel entries, gives a count label for that list,
 * and lets the group travel between Android components as a Parcelable. The parcel constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR is how a group is rebuilt
 * from a parcel.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Comparator

class ProductGroupModel(var merchandiseCategoryName: String?, var searchResultList: ArrayList<ProductModel>) : Comparator<Any>,
    Parcelable {

    val itemsCount: String
        get() {
            val size = searchResultList.size
            // Sizes 0 and 1 both take the singular word, so 0 gives "0 item", 1 gives "1 item" and
            // 3 gives "3 items".
            return if (size <= 1) {
                size.toString() + " item"
            } else {
                size.toString() + " items"
            }
        }

    override fun compare(o1: Any?, o2: Any?): Int {
        return 0
    }

    /**
     * Reads the name first, then the typed list, because that is the order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ProductModel.CREATOR) as ArrayList<ProductModel>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchandiseCategoryName)
        parcel.writeTypedList(searchResultList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroupModel> = object : Parcelable.Creator<ProductGroupModel> {
            override fun createFromParcel(`in`: Parcel): ProductGroupModel {
                return ProductGroupModel(`in`)
            }

            override fun newArray(size: Int): Array<ProductGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
