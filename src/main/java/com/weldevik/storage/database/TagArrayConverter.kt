/*
 * Room converters that keep a list of TagsModel as Gson JSON text. A null list is stored as null,
 * and null text reads back as an empty list rather than null.
 */
package com.weldevik.storage.database

import androidx.room.TypeConverter
import com.weldevik.models.TagsModel
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`

open class TagArrayConverter {

    @TypeConverter
    open fun toJson(stringArrayList: ArrayList<TagsModel>?): String? {
        return if (stringArrayList == null) null else Gson().toJson(stringArrayList)
    }

    @TypeConverter
    open fun toArrayList(jsonElement: String?): ArrayList<TagsModel> {
        if (jsonElement == null) return arrayListOf()
        // Builds the full type ArrayList<TagsModel> at runtime. Passing only ArrayList::class
        // would lose the element type to erasure, and Gson would then produce generic maps instead
        // of TagsModel objects.
        val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, TagsModel::class.java)
        return Gson().fromJson(jsonElement, type)
    }
}
