/*
 * Serializable mutable record of an age group id, nullable member-count text, selection flag and
 * parent position.
 */
package com.weldevik.models

data class MemberCountModel(
    var ageGroupId: Int = -1,
    var memberCount:String?=null,
    var isSelected: Boolean = false,
    var parentPosition: Int = -1
) : java.io.Serializable
