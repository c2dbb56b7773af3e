/*
 * Three fixed choices for a coupons tab: All, Tag and SortKey.
 */
package com.weldevik.variable

enum class CouponsTabType {
    All,
    Tag,
    SortKey
}
