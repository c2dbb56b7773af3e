/*
 * Holds a tag with its type, name, media path and selection flag. Gson fills it from keys such as
 * "Tag" and "MediaPath". It is also passed through a Parcel, with the boolean packed as one byte.
 * Its string form is the tag name with leading and trailing spaces and control characters removed.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TagsModel() : Parcelable {
    @Expose
    @SerializedName("Type")
    var type: String? = null

    @Expose
    @SerializedName("Tag")
    var tagName: String? = null

    @Expose
    @SerializedName("MediaPath")
    var mediaPath: String? = null

    @Expose
    @SerializedName("selected")
    @get:JvmName("isSelected")
    var selected: Boolean = false

    constructor(input: Parcel) : this() {
        this.type = input.readString()
        this.tagName = input.readString()
        this.mediaPath = input.readString()
        // Any nonzero byte reads as true, matching the 1/0 written by writeToParcel.
        this.selected = input.readByte() != 0.toByte()
    }

    /**
     * trim { it <= ' ' } strips spaces and every control character below it from both ends. The !!
     * means this throws when tagName is null, so callers need a loaded name.
     */
    fun getTrimmedTagName(): String {
        return tagName!!.trim { it <= ' ' }
    }

    /**
     * Returns the same text as getTrimmedTagName, so the tag displays as its cleaned name and has
     * the same non-null requirement.
     */
    override fun toString(): String {
        return tagName!!.trim { it <= ' ' }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tagName)
        parcel.writeString(mediaPath)
        parcel.writeByte((if (selected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsModel> = object : Parcelable.Creator<TagsModel> {
            override fun createFromParcel(parcel: Parcel): TagsModel {
                return TagsModel(parcel)
            }

            override fun newArray(size: Int): Array<TagsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
