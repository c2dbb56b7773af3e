/*
 * Immutable row describing one preference category: its icon, name and selection.
 */
package com.weldevik.models

data class UserPrefModel(val icon: String, val categoryName: String, val isSelected: Boolean)
