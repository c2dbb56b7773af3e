/*
 * Shared helpers. One builds the theme's list divider with horizontal insets for list rows. The
 * other parses a store-hours string and stores it in AppPreferences, either as a key/value map
 * when the string contains "|" or as the raw string under "storehours".
 */
package com.weldevik.utils

import android.content.Context
import android.graphics.drawable.InsetDrawable
import com.weldevik.R
import com.weldevik.storage.preferences.AppPreferences

object CommonUtility {
    val tagBasedFilters = arrayOf("Featured")

    /**
     * Reads android.R.attr.listDivider from the context's theme. It insets the divider by
     * activity_horizontal_margin on the left and activity_horizontal_margin_half on the right,
     * then recycles the typed array.
     */
    fun getInsetWtihStart16End8(context: Context): InsetDrawable {
        val attrs = intArrayOf(android.R.attr.listDivider)
        val ta = context.obtainStyledAttributes(attrs)
        val divider = ta.getDrawable(0)
        // inset - 16 from left & 8 from right
        val insetLeft = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val insetRight = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half)
        val inset = InsetDrawable(divider, insetLeft, 0, insetRight, 0)
        ta.recycle()
        return inset
    }

    /**
     * Clears "storeObject" first. Every slot must contain "|", or slot[1] throws. For example,
     * "Mon|9-5,Tue|9-6" is stored as Mon→9-5 and Tue→9-6, and a repeated key keeps its last value.
     */
    fun makeDateFormat(storeHourDates: String) {
        AppPreferences.clear("storeObject")
        if (storeHourDates.contains(",")){
            val timeSlots = storeHourDates.split(",").toTypedArray()
            if (storeHourDates.contains("|")){
                val storeObjectResponse: MutableMap<String?, String?> = LinkedHashMap()
                for (time in timeSlots){
                    val slot = time.split("|").toTypedArray()
                    storeObjectResponse[slot[0]] = slot[1]
                    // The map is saved again after each slot is added, so the last save holds
                    // every slot.
                    AppPreferences.save(storeObjectResponse)
                }
            }else{
                AppPreferences.save("storehours", storeHourDates)
            }
        }else{
            if (storeHourDates.contains("|")) {
                val timeSlot = storeHourDates.split("|").toTypedArray()
                val storeObjectResponse: MutableMap<String?, String?> = LinkedHashMap()
                storeObjectResponse[timeSlot[0]] = timeSlot[1] //add key and value to map

                AppPreferences.save(storeObjectResponse)
            }else{
                AppPreferences.save("storehours", storeHourDates)
            }
        }
    }

}
