/*
 * Gson-mapped feedback subject record holding a numeric id, a code and a display name.
 */
package com.weldevik.models

import com.google.gson.annotations.SerializedName

class SubjectModel {

    @SerializedName("feedbackSubjectId")
    var feedbackSubjectId: Long = 0

    @SerializedName("feedbackSubjectCode")
    var feedbackSubjectCode: String? = null

    @SerializedName("name")
    var name: String? = null
}
