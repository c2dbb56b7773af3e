/*
 * Maps one menu entry from JSON through Gson and turns its raw fields into display and access
 * answers: isAccess decides who may see it, count becomes badge text, and the id and screen name
 * are trimmed on read.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class MenuDorothyModel {
    @SerializedName("group_id")
    private var group_id: String? = null

    @get:JvmName("getImg_scr")
    @SerializedName("img_scr")
    var img_scr: String? = null
        private set

    @SerializedName("isAccess")
    private var isAccess: Int = 0

    var name: String? = null
    var icon: Int = 0
    var count: Int = 0

    @get:JvmName("getIsAvailable")
    @SerializedName("isAvailable")
    var isAvailable: Int = 0
        private set

    @SerializedName("menu_id")
    private var menu_id: String? = null

    @get:JvmName("getPosition")
    @SerializedName("position")
    var position: Int = 0
        private set

    @SerializedName("screen_name")
    private var screen_name: String? = null

    fun getDisplayCount(): String {
        // Counts above 99 are capped as HTML text, e.g. 150 gives "99<sup>+</sup>" while 99 gives
        // "99".
        return if (count > 99)
            String.format("%s%s", "99", "<sup>+</sup>")
        else
            count.toString()
    }

    /**
     * isAccess 0 passes both this check and availableToGuest, 1 passes only this one, 2 passes
     * only availableToGuest, and any other value fails both.
     */
    fun availableToUser(): Boolean {
        return isAccess == 0 || isAccess == 1
    }

    fun availableToGuest(): Boolean {
        return isAccess == 0 || isAccess == 2
    }

    // A blank id is reported as -1.
    fun getMenu_id(): Int {
        // The trim drops spaces and control characters, so "  " gives -1, while a non-numeric id
        // makes Integer.parseInt throw NumberFormatException.
        return if (menu_id!!.trim { it <= ' ' }.length > 0) Integer.parseInt(menu_id) else -1
    }

    fun getScreen_name(): String {
        return screen_name.toString().trim { it <= ' ' }
    }
}
