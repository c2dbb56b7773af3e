package com.weldevik.modules

import com.weldevik.models.StoreDataVersionModel

/**
 * Store data version answer of the server: its status, the server's versions in [body]
 * and the versions stored on the device in [storeDataversion]
 */
class StoreDataVersionServer {
    var status: Boolean? = null

    var body: StoreDataVersionModel? = null

    var storeDataversion: StoreDataVersionModel? = null
}
