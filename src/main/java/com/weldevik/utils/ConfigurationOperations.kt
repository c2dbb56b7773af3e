/*
 * Reads the JSON bundled as the raw resources "harps_config" and "generic_products" and maps it to
 * models through BaseApiResponse. It also works out which side menu modules the stored customer
 * may see. Every public call reads and parses the raw file again. moduleCheck and couponAccessible
 * both build on getModuleList, which filters by menuId, isAvailable and userType and then sorts by
 * position.
 */
package com.weldevik.utils

import android.content.Context
import android.os.Build
import com.weldevik.R
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.SideMenuModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

object ConfigurationOperations {
    /**
     * Reads the whole stream as UTF-8 in chunks of 1024 characters. If an IOException occurs, the
     * text read so far is returned. The stream is closed in every case.
     */
    private fun getJsonString(inputStream: InputStream) : String{
        val writer : Writer = StringWriter()

        try {
            val reader: Reader = BufferedReader(
                InputStreamReader(inputStream, StandardCharsets.UTF_8)
            )
            val buffer = CharArray(1024)
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
            } catch (e : IOException){
                e.printStackTrace()
            }
        }
        return writer.toString()
    }

    private fun getConfiguration(context: Context): JsonObject {
        // The resource is looked up by name at runtime. If the name is missing, getIdentifier
        // returns 0 and openRawResource throws Resources.NotFoundException. The cast below throws
        // if the top-level JSON is not an object.
        val inputStream: InputStream = context.resources.openRawResource(
            context.resources.getIdentifier(
                "harps_config",
                "raw", context.packageName
            )
        )
        return JsonParser.parseString(getJsonString(inputStream)) as JsonObject
    }

    fun genericProducts(context: Context): ArrayList<GenericProductsModel> {
        val inputStream: InputStream = context.resources.openRawResource(
            context.resources.getIdentifier(
                "generic_products",
                "raw", context.packageName
            )
        )
        // The top-level JSON must be an array. It is serialized back to a string before it is
        // passed to getResponseArray.
        val jsonElement = JsonParser.parseString(getJsonString(inputStream)) as JsonArray
        return BaseApiResponse.getResponseArray(jsonElement.toString(),
            GenericProductsModel::class.java)
    }

    fun whiteLabelConfig(context: Context): ConfigModel {
        // `!!` throws if getResponseObject returns null.
        return BaseApiResponse.getResponseObject(
            ConfigModel::class.java,
            getConfiguration(context)
        )!!
    }

    fun getModuleList(context: Context): ArrayList<SideMenuModel> {
        val customer : CustomerModel? = AppPreferences.getCustomer(context)
        // When no customer is stored, the user type is 0, which is treated like every type other
        // than 2.
        val userType = customer?.userType ?: 0

        val menuList = ArrayList<SideMenuModel>()
        val configModel = BaseApiResponse.getResponseObject(
            ConfigModel::class.java,
            getConfiguration(context)
        ) ?: return ArrayList()

        menuList.addAll(configModel.getModuleList())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            menuList.removeIf {
                // Menus with a negative id or with isAvailable 3 are dropped for everyone. Next,
                // userType 2 loses the isAvailable 1 menus and every other type loses the
                // isAvailable 2 menus.
                it.menuId < 0 || it.isAvailable == 3}  //To remove if menuId is negative or isAvailable is 3
            if (userType == 2)
                menuList.removeIf { it.isAvailable == 1 } //To remove if isAvailable == 1
            else
                menuList.removeIf { it.isAvailable == 2 }
        } else {
            // The same filtering without removeIf. It keeps menus whose isAvailable is not 3 and
            // whose menuId is above 0, then applies the userType rule.
            val list = ArrayList<SideMenuModel>();
            for (menu in menuList) {
                if (menu.isAvailable != 3 && menu.menuId > 0) {
                    if (userType == 2) {
                        if (menu.isAvailable != 1) list.add(menu);
                    } else {
                        if (menu.isAvailable != 2) list.add(menu);
                    }
                }
            }
            menuList.clear();
            menuList.addAll(list)
        }

        // Sorts ascending by position. For example, positions 3, 1, 2 come out as 1, 2, 3.
        menuList.sortWith { menuModel, moduleModel ->
            menuModel.position - moduleModel.position }
        return menuList
    }

    fun moduleCheck(context: Context, menuName: Int): SideMenuModel? {
        // Returns the first visible module whose screenName matches the menuName string resource,
        // ignoring case. If none matches, it returns null.
        val list: ArrayList<SideMenuModel> = getModuleList(context)
        list.forEach {
            if (it.screenName.equals(context.resources.getString(menuName), ignoreCase = true)) return it}
        return null
    }

    fun couponAccessible(context: Context): Boolean {
        val sideMenuModel: SideMenuModel? = moduleCheck(context, R.string.coupons)
        // True only when the coupons module is visible and availableToGuest() returns false. A
        // hidden or missing module gives false.
        return sideMenuModel?.let { !it.availableToGuest() } ?: false
    }

    //To check whether the user can access particular Menu
    fun menuAvailableToUser(menuName: String, context: Context): Boolean {
        val status = true
        // Checks the unfiltered module list. It returns false only when a module with this
        // screenName, ignoring case, has isAvailable 3. An unknown name, or a config that maps to
        // null, gives true.
        val list = BaseApiResponse.getResponseObject(
            ConfigModel::class.java,
            getConfiguration(context)
        )?.getModuleList() ?: emptyList<SideMenuModel>()
        list.forEach {
            if ((it.screenName.equals(menuName, ignoreCase = true) && it.isAvailable == 3)) return false }
        return status
    }

}
