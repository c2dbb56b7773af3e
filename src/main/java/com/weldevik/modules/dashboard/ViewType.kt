package com.weldevik.modules.dashboard

/**
 * Kinds of dashboard cards
 */
enum class ViewType {
    STORE, BILLBOARD, BANNER, LOYALTY, COUPON, SPECIALS, MENU, POPULARTIME, RECENTACTIVITY, STOREMAP, EMPTY
}
