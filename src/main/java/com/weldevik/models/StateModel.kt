/*
 * A Gson-mapped state or province id and name, read-only outside the class.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class StateModel {
    @SerializedName("stateProvinceId")
    var stateProvinceId = 0
        private set

    @SerializedName("name")
    var name: String? = null
        private set
}
