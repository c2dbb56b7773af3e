/*
 * Plain Gson holder for app version data, each property filled from its SerializedName key;
 * missing keys keep the defaults of null, 0 or false.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class AppVersionModel {
    @SerializedName("appStoreMediaPath")
    var appStoreMediaPath: String? = null

    @SerializedName("appVersionStatusId")
    var appVersionStatusId: Int = 0

    @SerializedName("customerProfileVersion")
    var customerProfileVersion: String? = null

    @SerializedName("pricePlus")
    var pricePlus: Boolean = false

    @SerializedName("proximityUUID")
    var proximityUUID: String? = null
}
