package com.weldevik.modules.login

import java.util.ArrayList

object UserPrefDataSingleton {
    var merchandiseCategoryIds: ArrayList<Long>? = null
    var householdAgeGroupCounts: ArrayList<String>? = null
}
