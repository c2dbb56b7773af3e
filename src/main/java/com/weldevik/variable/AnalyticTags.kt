/*
 * Holds fixed, human-readable string labels for screens, tabs, sub-tabs and user actions. They
 * live as const vals in the companion object of an otherwise empty interface, so callers read them
 * as AnalyticTags.HOME and so on without any instance. Being compile-time constants, each value is
 * inlined into the code that uses it. The strings are case- and space-sensitive, so editing one
 * changes the exact text every user of that constant sees or records.
 */
package com.weldevik.variable

interface AnalyticTags {
    companion object {

        const val HOME = "Home"
        const val SEARCH_RESULT = "Search Results"
        const val USER_PREFERENCE_HOUSEHOLD = "User Preferences HouseHold"
        const val USER_PREFERENCE_STORE = "User Preferences Store"
        const val MY_FAVORITE = "My Favorite"

        const val STORE_SPECIALS = "Store Specials"
        const val AD_FLYER = "Weekly Ad Flyer"
        const val DIGITAL_COUPON = "Digital Coupons"
        const val RECENT_PURCHASE = "Recent Purchase"
        const val PRODUCT_MAP = "Product Map"
        const val STORE_LOCATION_MAP = "Store Location Map"

        const val SIMILAR_PRODUCT = "Similar Product"

        /**
         * Names with the ACTION_ prefix label things a user does rather than places in the app.
         * Their values drop the prefix, so the text alone does not show which group a label
         * belongs to.
         */
        const val ACTION_FAVORITE = "Favorite"
        const val ACTION_FAVORITE_RECIPE = "Add Favorite Recipie"
        const val ACTION_ADD_PRODUCT = "Add Product"
        const val ACTION_CONFIRM_ITEM = "Confirm Sale Item"
        const val ACTION_CLIP = "Clip Coupon"
        const val ACTION_SCAN_BARCODE = "Barcode Scan"
        const val ACTION_SHARE_PRODUCT = "Share Product"

        // Tabs
        const val MY_OFFER_CLIPPED = "My Offer Clipped"
        const val MY_OFFER_REDEEMED = "My Offer Redeemed"

        // Sub Tabs
        const val COUPON_DETAILS = "Coupon Details"
        const val FUEL_REWARDS = "Fuel Rewards"

        // Shopping List
        const val SHOPPING_LIST = "Shopping List"
        const val SAVED_LIST = "Saved List"
        const val SHARED_LIST = "Shared List"
        const val LIST_HISTORY = "List History"
        const val ACTION_SAVE_LIST = "Save List"
        const val ACTION_SHARE_LIST = "Share List"

        // Rewards Program
        const val LOYALTY_PROGRAM = "Loyalty Program"
        const val REWARDS = "Rewards"

        // Recipe
        const val RECIPE_LIST = "Recipe List"
        const val RECIPE_DETAIL = "Recipe Detail"
        const val FAVORITE_RECIPIES = "Favorite Recipe List"

        // Inbox
        const val INBOX = "Inbox"
        const val INBOX_DETAILS = "Inbox Detail"

        // Profile
        const val MY_PROFILE = "My Profile"
        const val SURVEY = "Survey"
        const val ABOUT = "About"

        //flyer
        const val FLYER_DETAILS = "Flyer Details"
        const val FLYER_PRODUCTS_DIALOG = "Flyer Products Dialog"
        const val PRODUCT_DETAILS = "Product Details"
    }
}
