/*
 * Loads app settings from a JSON raw resource into one shared ConfigModel and answers questions
 * about it, above all which side-menu entries a given user type may see. Reading the companion
 * `instance` creates the singleton, reads the resource, parses it with Gson and stores the result
 * in `configModel`. The accessor methods all read that shared model, and many use `!!`, so they
 * need `instance` to have been read first. Constructing Configuration directly does not load
 * anything. Menu filtering uses availability codes: 3 hides an entry from everyone, 1 hides it
 * from user type 2, and 2 hides it from every other user type.
 */
package com.weldevik

import android.location.Location
import android.os.Build
import com.weldevik.base.WeldevikApplication
import com.weldevik.models.ConfigModel
import com.weldevik.models.SideMenuModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

class Configuration {
    var location: Location? = null

    /**
     * The JVM names keep Java getters for these properties from clashing with the explicit
     * getConfig() and getCurrency() functions.
     */
    @get:JvmName("configValue")
    val config: ConfigModel?
        get() = Companion.configModel
    fun getConfig() = config

    fun companyId(): Int {
        return Companion.configModel!!.companyId()
    }

    fun enableVendorFooter(): Boolean {
        return Companion.configModel!!.vendorFooter
    }

    fun splashIconVisible(): Boolean {
        return Companion.configModel!!.isIconVisible
    }

    fun splashProgressVisible(): Boolean {
        return Companion.configModel!!.isProgressVisible
    }

    fun splashTextVisible(): Boolean {
        return Companion.configModel!!.isSplashTextVisible
    }

    val loyaltyPresent: Boolean
        get() = Companion.configModel!!.loyaltyPresent

    fun companyName(): String? {
        return Companion.configModel?.companyName
    }

    fun appKey(): String {
        return Companion.configModel?.appKey() ?: ""
    }

    /**
     * Only the first entry whose screen name matches, ignoring case, decides the result. If no
     * entry matches, or the filtered menu is null, the screen counts as open to guests.
     */
    fun menuAccessibleToGuest(menuName: String?): Boolean {
        val menu = instance!!.getMenuSet(AppPreferences.customer!!.userType)

        if (menu != null) {
            for (model in menu) {
                if (model.screenName != null && model.screenName
                        .equals(menuName, ignoreCase = true)
                ) {
                    return model.availableToGuest()
                }
            }
        }
        return true
    }

    val locale: String?
        get() = Companion.configModel?.getLocale()

    /**
     * Works on a copy of the shared side-menu list, so removing entries never changes the loaded
     * model. For example, with userType 2, entries whose isAvailable is 1, 2 and 3 reduce to only
     * the one with 2. Entries with a negative menuId are also removed.
     */
    private fun getMenuSet(userType: Int): List<SideMenuModel>? {
        val menu: MutableList<SideMenuModel>? = (Companion.configModel?.sideMenuList as MutableList<SideMenuModel>?)?.toMutableList()
        // removeIf needs API 24, so older devices rebuild the list with an explicit loop instead.
        if (Build.VERSION.SDK_INT >= 24) {
            menu?.removeIf { menuModel ->
                menuModel.menuId < 0 || menuModel.isAvailable === 3
            }

            if (userType == 2) menu?.removeIf { menuModel -> menuModel.isAvailable === 1 }
            else menu?.removeIf { menuModel -> menuModel.isAvailable === 2 }
        } else {
            // The copy is emptied and refilled from the original list, which must be non-null
            // here.
            menu?.clear()
            for (menuModel in Companion.configModel!!.sideMenuList!!) {
                if (menuModel.isAvailable === 3) continue
                if (menuModel.menuId > 0) {
                    if (userType == 2) {
                        if (menuModel.isAvailable !== 1) menu?.add(menuModel)
                    } else {
                        if (menuModel.isAvailable !== 2) menu?.add(menuModel)
                    }
                }
            }
        }
        menu?.sortBy { it.position }
        return menu
    }

    /**
     * Checks the unfiltered list, so it returns false only when a matching entry has availability
     * 3. A null screen name is compared as the text "null".
     */
    fun menuAvailableToUser(menuName: String?): Boolean {
        val menu = Companion.configModel?.sideMenuList
        if (menu != null && menu.isNotEmpty()) {
            for (model in menu) {
                // A matching menu marked with availability 3 is not available
                if (model?.screenName.toString().equals(menuName, ignoreCase = true)
                    && model != null && model.isAvailable == 3
                ) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Matches the entry against the localized rewards string and returns the inverse of its guest
     * flag. It returns true when no entry matches, and it needs a customer in AppPreferences.
     */
    fun rewardsAccessible(): Boolean {
        val menuList = instance?.getMenuSet(AppPreferences.customer!!.userType)

        for (menu in menuList!!) {
            if (menu.screenName != null && menu.screenName.equals(
                    WeldevikApplication.getInstance()!!.applicationContext.resources
                        .getString(R.string.rewards), ignoreCase = true)) {
                return !menu.availableToGuest()
            }
        }
        return true
    }

    /**
     * Works like rewardsAccessible but matches the localized coupons string.
     */
    fun couponAccessible(): Boolean {
        val menuList = instance?.getMenuSet(AppPreferences.customer!!.userType)

        for (menu in menuList!!) {
            if (menu.screenName.equals(
                    WeldevikApplication.getInstance()!!.applicationContext.resources
                        .getString(R.string.coupons), ignoreCase = true)) {
                return !menu.availableToGuest()
            }
        }

        return true
    }

    fun getRewardsBanner(): Int {
        return Companion.configModel!!.rewards_banner
    }

    fun getRewardsGuestBanner(): String? {
        return Companion.configModel?.rewards_guest_banner
    }

    fun getRewardsGuestMessage(): String? {
        return Companion.configModel?.rewards_guest_message
    }

    fun getCurrency(): String? {
        return Companion.configModel?.currency
    }
    @get:JvmName("currencyValue")
    val currency: String? get() = getCurrency()


    companion object {
        var ourInstance: Configuration? = null
        var configModel: ConfigModel? = null


        // The resource is read and parsed only on the first access. AppPreferences.initialize runs
        // on every access. If parsing leaves configModel null, the instance still exists and the
        // `!!` accessors will throw.
        @get:JvmName("instanceValue")
        val instance: Configuration?
            get() {

                val context = WeldevikApplication.getInstance()!!.applicationContext
                if (ourInstance == null) {
                    ourInstance = Configuration()

                    val inputStream = context.resources.openRawResource(context.resources.getIdentifier(
                        "harps_config", "raw", context.packageName))
                    configurationParser(getJsonString(inputStream))
                }
                AppPreferences.initialize(context)
                return ourInstance
            }

        fun getInstance() = instance

        // Copies the stream in 1024-character chunks. After an IOException it returns whatever
        // text was read up to that point. The stream is closed in every case.
        private fun getJsonString(inputStream: InputStream): String? {
            val writer: Writer = StringWriter()

            val buffer = CharArray(1024)
            try {
                val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
                var n: Int
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return writer.toString()
        }

        private fun configurationParser(jsonString: String?) {
            // Null or blank text leaves configModel unchanged.
            if (jsonString != null && jsonString.trim { it <= ' ' }.isNotEmpty()) {
                val gson = Gson()
                configModel = gson.fromJson(jsonString, ConfigModel::class.java)
            }
        }

        // The cast makes this throw when the configuration or its side-menu list is null. The
        // filtering matches getMenuSet, but here the result is sorted by profileMenuPosition when
        // the white-label V4 menu is enabled, and by position otherwise.
        fun getSideMenuSet(userType: Int): List<SideMenuModel> {
            val menu: MutableList<SideMenuModel> = (configModel?.sideMenuList as MutableList<SideMenuModel>).toMutableList()
            if (Build.VERSION.SDK_INT >= 24) {
                menu.removeIf { menuModel -> menuModel.menuId < 0 || menuModel.isAvailable === 3 }

                if (userType == 2)
                    menu.removeIf { menuModel -> menuModel.isAvailable === 1 }
                else
                    menu.removeIf { menuModel -> menuModel.isAvailable === 2 }


            } else {
                // Filtered entries are collected in a separate list first, then copied into `menu`
                // after it has been cleared.
                val tempMenu = ArrayList<SideMenuModel>()
                for (menuModel in configModel?.sideMenuList!!) {
                    if (menuModel.isAvailable === 3) continue
                    if (menuModel.menuId > 0) {
                        if (userType == 2) {
                            if (menuModel.isAvailable !== 1) tempMenu.add(menuModel)
                        } else {
                            if (menuModel.isAvailable !== 2) tempMenu.add(menuModel)
                        }
                    }
                }
                menu.clear()
                menu.addAll(tempMenu)
            }

            if (ConfigurationOperations.whiteLabelConfig(WeldevikApplication.getInstance()!!.applicationContext).isEnableV4Menu) {
                menu.sortBy { it.profileMenuPosition }
            } else {
                menu.sortBy { it.position }
            }
            return menu
        }
    }
}
