/*
 * Holds a single shared StoreListHolder whose store_s list callers fill, and splits that list into
 * the customer's home store and all other stores. Each read reloads the customer from
 * AppPreferences, so results follow the home store id saved at call time. A saved customer must
 * exist whenever store_s is non-empty, or the !! dereference throws.
 */
package com.weldevik.modules.settings.store

import android.content.Context

import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.storage.preferences.AppPreferences

class StoreListHolder private constructor() {
    var store_s: ArrayList<StoreModel>? = null

    companion object {
        private var customer: CustomerModel? = null

        /**
         * Refreshes the cached customer through the context-taking overload, then returns the one
         * eagerly created instance.
         */
        fun instance(context: Context): StoreListHolder {
            customer = AppPreferences.getCustomer(context)
            return ourInstance
        }

        private val ourInstance = StoreListHolder()
    }

    fun clear() {
        store_s = null
    }

    fun homeStore(): StoreModel? {
        customer = AppPreferences.getCustomer()
        store_s?.let {
            if (it.size > 0) {
                for (storeModel in it) {
                    if (storeModel.storeId == customer!!.homeStoreId) {
                        return storeModel
                    }
                }
            }
        }
        // Reached when store_s is null, empty, or has no store whose id equals the home store id.
        return null
    }

    val storeList: ArrayList<StoreModel>
        get() {
            customer = AppPreferences.getCustomer()
            store_s?.let {
                if (it.size > 0) {
                    val storeList = ArrayList<StoreModel>()
                    // Read once before the loop, so every store is compared with the same id.
                    val homeStoreId = customer!!.homeStoreId
                    for (storeModel in it) {
                        if (storeModel.storeId == homeStoreId) {
                            continue
                        }
                        storeList.add(storeModel)
                    }
                    return storeList
                }
            }
            // A new empty list, so callers can add to it without touching shared state.
            return ArrayList()
        }
}
