/*
 * Describes one recipe tag type with an id, a code, text, two media paths and a selection flag,
 * and moves it through an Android Parcel. CREATOR calls the parcel constructor, which reads the
 * fields in exactly the order writeToParcel writes them, so a new field must take the same slot in
 * both.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagTypeModel : Parcelable {
    var recipeTagTypeId: Long = 0
    var recipeTagTypeCode: String? = null
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var detailImageMediaPath: String? = null
    var isSelected: Boolean = false

    /**
     * Reads one long, five strings and one byte, the same sequence writeToParcel produces, since
     * parcel values carry no names.
     */
    protected constructor(`in`: Parcel) {
        recipeTagTypeId = `in`.readLong()
        recipeTagTypeCode = `in`.readString()
        name = `in`.readString()
        description = `in`.readString()
        mediaPath = `in`.readString()
        detailImageMediaPath = `in`.readString()
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isSelected = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(recipeTagTypeId)
        dest.writeString(recipeTagTypeCode)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(mediaPath)
        dest.writeString(detailImageMediaPath)
        dest.writeByte((if (isSelected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field for debugging, with string values in single quotes and a null string
     * printed as null.
     */
    override fun toString(): String {
        return "RecipeTagTypeBean{" +
                "recipeTagTypeId=" + recipeTagTypeId +
                ", recipeTagTypeCode='" + recipeTagTypeCode + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", mediaPath='" + mediaPath + '\''.toString() +
                ", detailImageMediaPath='" + detailImageMediaPath + '\''.toString() +
                ", isSelected=" + isSelected +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagTypeModel> = object : Parcelable.Creator<RecipeTagTypeModel> {
            override fun createFromParcel(`in`: Parcel): RecipeTagTypeModel {
                return RecipeTagTypeModel(`in`)
            }

            override fun newArray(size: Int): Array<RecipeTagTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
