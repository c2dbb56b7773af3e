/*
 * Represents a saved shopping list, possibly shared by another customer, which Gson fills from
 * JSON through the SerializedName keys and which Android can pass as a Parcelable. Every field is
 * nullable. The parcel methods keep nulls by sending boxed numbers and the boolean through
 * writeValue and readValue, and strings through writeString and readString, in one shared order.
 */
package com.weldevik.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SaveList : Parcelable {
    @SerializedName("shoppingListId")
    
    var shoppingListId: Long? = null
    @SerializedName("name")
    
    var name: String? = null
    @SerializedName("description")
    
    var description: String? = null
    /**
     * Being protected, the count and the timestamp can be reached only from subclasses of this
     * open class.
     */
    @SerializedName("itemCount")
    
    protected var itemCount: Int? = null
    @SerializedName("modifiedTimeStamp")
    
    protected var modifiedTimeStamp: String? = null
    @SerializedName("default")
    
    var defaultList: Boolean? = null
    @SerializedName("shoppingListSharedId")
    
    var shoppingListSharedId: Long? = null
    @SerializedName("sharerCustomerId")
    
    var sharerCustomerId: Int? = null
    @SerializedName("sharerName")
    
    var sharerName: String? = null
    @SerializedName("sharerEmail")
    
    var sharerEmail: String? = null

    constructor()

    /**
     * Each readValue result is cast with as?, so a value of an unexpected type becomes null rather
     * than throwing.
     */
    constructor(`in`: Parcel) : this() {
        shoppingListId = `in`.readValue(Long::class.java.classLoader) as? Long
        name = `in`.readString()
        description = `in`.readString()
        itemCount = `in`.readValue(Int::class.java.classLoader) as? Int
        modifiedTimeStamp = `in`.readString()
        defaultList = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        shoppingListSharedId = `in`.readValue(Long::class.java.classLoader) as? Long
        sharerCustomerId = `in`.readValue(Int::class.java.classLoader) as? Int
        sharerName = `in`.readString()
        sharerEmail = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(shoppingListId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeValue(itemCount)
        dest.writeString(modifiedTimeStamp)
        dest.writeValue(defaultList)
        dest.writeValue(shoppingListSharedId)
        dest.writeValue(sharerCustomerId)
        dest.writeString(sharerName)
        dest.writeString(sharerEmail)
    }

    /**
     * The companion is itself named CREATOR and implements Parcelable.Creator, which gives the
     * class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<SaveList> {
        override fun createFromParcel(parcel: Parcel): SaveList {
            return SaveList(parcel)
        }

        override fun newArray(size: Int): Array<SaveList?> {
            return arrayOfNulls(size)
        }
    }


}
