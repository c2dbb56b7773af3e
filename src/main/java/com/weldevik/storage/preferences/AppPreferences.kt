/*
 * Keeps app settings in one private SharedPreferences file behind static helpers that store
 * primitives and Gson JSON under fixed or caller-given keys. initialize must run first: readers
 * dereference preferences with !!, so reading earlier throws, and writes go through editor?, so
 * earlier writes are not stored. Objects are written with nulls kept and read back with a plain
 * Gson into the matching model, so a key must be read with the getter paired to the save that
 * wrote it.
 */
package com.weldevik.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.weldevik.models.AppVersionModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.LinkedHashMap

class AppPreferences {

    companion object {

        /**
         * Shared by every helper; stays null until initialize runs.
         */
        private var preferences: SharedPreferences? = null

        /**
         * A single editor is reused for all writes; each write calls apply, which updates memory
         * at once and persists to disk asynchronously.
         */
        private var editor: SharedPreferences.Editor? = null

        /**
         * Only fills null fields, so repeated calls are cheap and a later context never replaces
         * the first file handle or editor.
         */
        fun initialize(context: Context) {

            if (preferences == null) {

                preferences = context.getSharedPreferences("com.weldevik", Context.MODE_PRIVATE)
            }

            if (editor == null) {

                editor = preferences?.edit()
                editor?.apply()
            }
        }

        fun clear() {

            editor?.clear()
            editor?.apply()
        }

        fun clear(key: String) {

            editor?.remove(key)
            editor?.apply()
        }

        fun save(key: String, value: Boolean) {

            editor?.putBoolean(key, value)
            editor?.apply()
        }

        fun save(key: String, value: String?) {

            editor?.putString(key, value)
            editor?.apply()
        }

        fun save(key: String, value: Long) {

            editor?.putLong(key, value)
            editor?.apply()
        }

        fun saveLong(key: String, value: Long) {

            editor?.putLong(key, value)
            editor?.apply()
        }

        fun save(key: String, value: Int) {

            editor?.putInt(key, value)
            editor?.apply()
        }

        /**
         * Counts are stored as strings by saveCount, so they are parsed here: "7" gives 7, while a
         * missing entry or text such as "abc" gives 0.
         */
        fun getCount(key: String): Int {

            if (preferences!!.contains(key + "_count")) {

                val count = preferences!!.getString(key + "_count", "")
                try {
                    return Integer.parseInt(count!!)
                } catch (e: NumberFormatException) {

                    e.printStackTrace()
                }

            }

            return 0
        }

        /**
         * serializeNulls keeps null fields as JSON null; a null model is stored as the text
         * "null", which the customer getter reads back as null.
         */
        fun save(customerModel: CustomerModel?) {

            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()

            save("customer", gson.toJson(customerModel))
        }

        fun save(linkedHashMap: MutableMap<String?, String?>?) {

            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()

            save("storeObject", gson.toJson(linkedHashMap))
        }

        fun save(innerCards: ArrayList<DashboardModel.InnerCard>?) {

            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()

            save("dashboardMenus", gson.toJson(innerCards))
        }

        fun save(appVersionModel: AppVersionModel?) {

            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()

            save("appVersion", gson.toJson(appVersionModel))
        }

        /**
         * Generic counterpart of the typed overloads; read it back with getObject using the same
         * key and class.
         */
        fun saveObject(objectToSave: Any?, key: String) {

            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()

            save(key, gson.toJson(objectToSave))
        }

        /**
         * Passing null removes the count entry, so getCount then returns 0.
         */
        fun saveCount(key: String, value: String?) {

            editor?.putString(key + "_count", value)
            editor?.apply()
        }

        // Only tokens longer than 45 characters are treated as valid
        @get:JvmName("userTokenValue")
        val userToken: String
            get() {

                var devicetoken = ""

                if (preferences!!
                        .contains("devicetoken")) {

                    val token = preferences!!.getString("devicetoken", "")

                    // Boundary example: a 46-character token is returned, a 45-character one is
                    // not.
                    if (token!!.isNotEmpty() && preferences!!
                            .getString("devicetoken", "")!!.length > 45
                    ) {

                        devicetoken = preferences!!.getString("devicetoken", "")!!

                    }
                }
                return devicetoken
            }

        /* Save for identifier started */

        fun saveIdentifier(value: String) {

            // The trim drops leading and trailing characters up to and including space, so a
            // padded " abc " is stored as "abc"; the getter trims again on read.
            editor?.putString("advertisingidentifier", value.trim { it <= ' ' })

            editor?.apply()
        }

        /* Save for identifier ended */

        @get:JvmName("identifierValue")
        val identifier: String
            get() {

                var identifier = ""

                if (preferences!!.contains("advertisingidentifier")) {

                    identifier = preferences!!.getString("advertisingidentifier", "")!!.trim { it <= ' ' }
                }
                return identifier
            }

        fun getUserToken() = userToken

        fun getIdentifier() = identifier

        fun getCustomer() = customer

        fun getStoreObject() = storeObject

        fun getSyncVersion() = syncVersion

        fun isStoreAisleAvailable() = isStoreAisleAvailable

        @get:JvmName("storeAisleAvailableValue")
        val isStoreAisleAvailable: Boolean
            get() {

                // A missing key yields false; the true default below is never used since the key
                // was just checked.
                var available = false

                if (preferences!!.contains("storeAisleAvailable")) {

                    available = preferences!!.getBoolean("storeAisleAvailable", true)
                }
                return available
            }

        @get:JvmName("customerValue")
        val customer: CustomerModel?
            get() {

                // A missing key returns an empty string, which Gson parses to null, so no saved
                // customer means a null result.
                val gson = Gson()

                val json = preferences!!
                    .getString("customer", "")
                Log.e("AppPreferences", "json:: $json")

                return gson.fromJson(json, CustomerModel::class.java)
            }

        @get:JvmName("storeObjectValue")
        val storeObject: LinkedHashMap<*, *>?
            get() {

                val gson = Gson()

                val json = preferences!!
                    .getString("storeObject", "")

                // Parsed without a type token, so only the raw map type is known and callers must
                // cast the values they read.
                return gson.fromJson(json, LinkedHashMap::class.java)
            }

        val dashboardMenuObject: ArrayList<DashboardModel.InnerCard>?
            get() {

                val gson = Gson()

                val json = preferences!!
                    .getString("dashboardMenus", "")

                // The TypeToken keeps the element type so the list holds InnerCard objects instead
                // of generic maps.
                val itemType = object : TypeToken<ArrayList<DashboardModel.InnerCard>>() {

                }.type

                return gson.fromJson(json, itemType)
            }

        /**
         * A missing key is read as an empty string, for which Gson returns null whatever T is.
         */
        fun <T> getObject(key: String, outputModel: Class<T>): T {

            val gson = Gson()

            val json = preferences!!
                .getString(key, "")
            return gson.fromJson(json, outputModel)
        }

        val version: AppVersionModel
            get() {

                // A version that was never saved falls back to a default-constructed model instead
                // of being parsed.
                val appVersion: AppVersionModel? = if (contains("appVersion")) {

                    val gson = Gson()

                    gson.fromJson(
                        preferences!!
                            .getString("appVersion", ""),
                        AppVersionModel::class.java
                    )

                } else {

                    AppVersionModel()
                }
                return appVersion!!
            }

        @get:JvmName("syncVersionValue")
        val syncVersion: AppVersionModel?
            get() {

                // Mirrors version but for appVersion_SYNC with a nullable result; no typed
                // overload here writes that key, so it is set through save(key, String) or
                // saveObject.
                val appVersion: AppVersionModel? = if (contains("appVersion_SYNC")) {

                    val gson = Gson()

                    gson.fromJson(
                        preferences!!
                            .getString("appVersion_SYNC", ""),
                        AppVersionModel::class.java
                    )

                } else {

                    AppVersionModel()
                }
                return appVersion
            }

        /**
         * Calls initialize first, so unlike the customer property it works even when no earlier
         * initialize has run.
         */
        fun getCustomer(context: Context): CustomerModel? {

            initialize(context)

            val gson = Gson()

            val json = preferences!!
                .getString("customer", "")

            return gson.fromJson(json, CustomerModel::class.java)
        }

        operator fun get(key: String): String? {

            return preferences!!.getString(key, "")
        }

        operator fun get(key: String, defValue: Int): Int {

            return preferences!!.getInt(key, defValue)
        }

        fun getLong(key: String): Long {

            // -1 marks a missing key, so a stored -1 cannot be told apart from absence.
            return preferences!!.getLong(key, -1)
        }

        fun getBoolean(key: String): Boolean {

            return if (contains(key)) {

                preferences!!.getBoolean(key, false)

            } else false
        }

        fun getBoolean(key: String, defValue: Boolean): Boolean {

            return if (!contains(key)) {
                defValue

            } else preferences!!.getBoolean(key, defValue)
        }

        fun contains(key: String?): Boolean {

            return preferences!!.contains(key)
        }
    }
}
