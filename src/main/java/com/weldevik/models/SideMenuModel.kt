/*
 * A Gson-mapped side menu entry whose isAccess code decides who sees it. A value of 0 shows it to
 * both users and guests, 1 only to users and 2 only to guests. Any other value makes both
 * availability checks false.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class SideMenuModel {
    @SerializedName("icon")
    var icon: Int = 0

    @SerializedName("menu_id")
    private var menu_id: Int = 0

    val menuId: Int
        get() = menu_id

    @SerializedName("screen_name")
    val screenName: String? = ""

    /**
     * JvmName gives Java callers getIsAccess in place of Kotlin's default getter name for a
     * property starting with is, which would be isAccess.
     */
    @SerializedName("isAccess")
    @get:JvmName("getIsAccess")
    var isAccess: Int = 0
        private set

    @SerializedName("isAvailable")
    @get:JvmName("getIsAvailable")
    var isAvailable: Int = 0
        private set

    @SerializedName("img_scr")
    var img_scr: String? = null
        private set

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("profileMenuPosition")
    var profileMenuPosition: Int = 0

    @SerializedName("position")
    var position: Int = 0
        private set

    @SerializedName("profileMenu")
    var profileMenu: Boolean = false

    @SerializedName("isVisible")
    var isVisible: Boolean = false

    fun availableToUser(): Boolean {
        return isAccess == 0 || isAccess == 1
    }

    fun availableToGuest(): Boolean {
        return isAccess == 0 || isAccess == 2
    }
}
