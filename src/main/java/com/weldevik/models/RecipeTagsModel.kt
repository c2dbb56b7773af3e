/*
 * Holds one tag attached to a recipe, with its type, tag text, score and reasons all kept as
 * nullable strings. The no-argument constructor gives an empty instance to fill by hand, while
 * CREATOR rebuilds one from a parcel written by writeToParcel.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagsModel : Parcelable {
    var type: String? = null
    var tag: String? = null
    var score: String? = null
    var reasons: String? = null

    constructor()

    /**
     * Reads the four strings in the same order writeToParcel writes them, and a string written as
     * null comes back as null.
     */
    protected constructor(`in`: Parcel) {
        type = `in`.readString()
        tag = `in`.readString()
        score = `in`.readString()
        reasons = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(tag)
        dest.writeString(score)
        dest.writeString(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds debug text in which each value is quoted and a null shows as null.
     */
    override fun toString(): String {
        return "TagsBean{" +
                "type='" + type + '\''.toString() +
                ", tag='" + tag + '\''.toString() +
                ", score='" + score + '\''.toString() +
                ", reasons='" + reasons + '\''.toString() +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagsModel> = object : Parcelable.Creator<RecipeTagsModel> {
            override fun createFromParcel(`in`: Parcel): RecipeTagsModel {
                return RecipeTagsModel(`in`)
            }

            override fun newArray(size: Int): Array<RecipeTagsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
