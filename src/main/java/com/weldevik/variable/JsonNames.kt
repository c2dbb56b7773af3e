/*
 * Collects the exact string keys used for JSON fields, item actions and stored values, followed by
 * table and column names for the local database. All are const vals, inlined at each use. Keys
 * match exactly, so case matters: SEARCH_SCREEN_FLAG starts with a capital letter while its
 * neighbours are camelCase.
 */
package com.weldevik.variable

interface JsonNames {
    companion object {
        /**
         * Each value is a single camelCase token naming an operation, so compare with exact
         * equality. A case-insensitive contains check for "fav" would also match "unFav".
         */
        const val ACTION_DELETE = "delete"
        const val ACTION_QTY_UPDATE = "qtyUpdate"
        const val ACTION_FAV = "fav"
        const val ACTION_UN_FAV = "unFav"

        const val SHOPPING_LISTS = "shoppingLists"
        const val RECEIPT_TRANSACTION_LIST = "transactions"
        const val NEXT_WEEK_PAGE_LIST = "nextWeekPageList"
        const val THIS_WEEK_PAGE_LIST = "thisWeekPageList"
        const val SHARED_SHOPPING_LIST = "sharedShoppingList"
        const val SHARED_LIST_COUNT = "shareeListCount"
        const val RECENT_PURCHASE_LIST = "recentPurchaseList"

        //SHOPPING LIST
        const val SHOPPING_COUPON = "shoppingCoupon_"
        const val SHOPPING_FLYER = "shoppingFlyer_"
        const val SHOPPING_FREE_TEXT = "shoppingFreeText_"
        const val SHOPPING_LIST_ITEMS = "shoppingListItems"
        const val SHOPPING_LIST_HISTORY_ITEMS = "shoppingListHistoryItems"
        const val SHOPPING_LIST_POPUP_DISPLAY = "shoppingListAlertDisplay"
        const val SHOPPING_LIST_VERSION = "shoppingListVersion"
        const val WEEKLY_AD_FLYERS = "weeklyAdFlyers"
        const val STORE = "store"
        const val PRODUCT = "product"
        const val COUPON = "coupon"
        const val DASHBOARD = "dashboard"
        const val COUPON_LIST = "couponList"
        const val PRODUCT_LIST = "productList"

        const val CUSTOMER = "customer"
        const val APP_AGREEMENT = "appAgreement"
        const val APP_VERSION = "appVersion"

        const val STORE_AISLE_LIST = "storeAisleList"
        const val STORE_CATEGORY_LIST = "storeCategoryList"
        const val STORE_DATA_VERSION = "storeDataVersion"

        //STORE HOURS
        const val STORE_HOURS_OBJECT = "storeObject"
        const val STORE_HOURS_STATS = "storeHoursStats"
        const val SHOW_STORE_HRS_ON_STORE_DETAIL = "showStoreHrsOnStoreDetail"


        // LOYALTY
        const val LOYALTY = "loyalty"
        const val DASHBOARD_MENUS = "dashboardMenus"
        const val STORE_LIST = "storeList"
        const val LOYALTY_CLUB_LIST = "loyaltyClubList"
        const val CLUB_VALUE_LIST = "clubValueList"
        const val HOUSE_HOLD_AGE_GROUP_LIST = "householdAgeGroupList"
        const val IS_SHOW_ADDRESS_UPDATE_INFO_POPUP = "isShowAddressUpdateInfoPopup"
        const val IS_LOYALTY_UPDATE_FLAG = "isLoyaltyUpdateFlag"
        const val IS_SHOW_LOYALTY_INFO_POPUP = "isShowLoyaltyInfoPopup"
        const val SEARCH_SCREEN_FLAG = "SearchScreenFlag"
        const val PRODUCT_SEARCH_SCREEN_FLAG = "productSearchScreenFlag"
        const val TOP_PRODUCT_LIST = "topProductList"
        const val MESSAGE_LIST = "messageList"


        const val WALLET_DETAILS = "walletDetails"
        /**
         * Same string as BALANCE below, so both names match the same key.
         */
        const val Wallet_BALANCE = "balance"
        const val WALLET_TRANSACTION = "walletTransaction"

        /**
         * These two, along with RECIPE_LIST_SORT_ORDER and PAY_LOAD, use snake_case unlike the
         * camelCase keys around them, so keep each spelling exactly.
         */
        const val MAX_CARD_NO = "max_card_no"
        const val FAV_RECIPE_SORT_ORDER = "fav_sort_order"

        const val BALANCE = "balance"
        const val COUPONS_SAVING_MSG = "couponsSavingMsg"
        const val EXPIRY_DETAILS = "expirydetails"
        const val BARCODE_EXPIRY = "barcodeExpiry"
        const val BARCODE_NUMBER = "barcodenumber"
        const val IN_STORE_SWITCH_STATUS = "inStoreSwitchStatus"
        const val IN_STORE_MODE = "inStoreMode"

        const val TAGS = "tags"
        const val RECIPE = "recipe"
        const val RECIPES_LIST = "recipeList"
        const val RECIPE_LIST_SORT_ORDER = "recipe_sort_order"
        const val RECIPES_TAG_TYPE_LIST = "recipeTagTypeList"
        const val EXTERNAL_APP_PRODUCT_DEEP_LINK = "externalAppProductDeeplink"
        const val PAY_LOAD = "pay_load"

        const val WEEKLY_AD_FLYERS_LIST = "weeklyAdFlyersList"
        const val PRODUCT_AD_FLYER = "productAdFlyer"

        const val FREE_TEXT_ITEM = "freeTextItem"

        const val SHOW_CASE_VIEW = "showCaseView"

        //LOCAL DATABASE: tables and the columns the DAO queries name
        const val tblAisle = "aisle_list"
        const val tblCategory = "category_list"
        const val tblCoupons = "coupon_list"
        const val tblFavourite = "favorite_list"
        const val tblWeeklyAdFlyer = "flyer"
        const val tblFlyerProducts = "flyer_products"
        const val tblFuelProduct = "fuel_product"
        /**
         * The constant is called id, but its value is the column arrayOfProductCodes, so a query
         * built from id targets that column.
         */
        const val id = "arrayOfProductCodes"
        const val categoryId = "merchandiseCategoryId"
        const val categoryName = "merchandiseCategoryName"
        /**
         * Same value as categoryName, so either constant refers to the same column.
         */
        const val merchandiseCategoryName = "merchandiseCategoryName"
        const val aisleName = "aisle"
        const val name = "name"
        const val productCode = "productCode"
        const val couponId = "couponId"
        const val clippedCoupon = "activatedTimestamp"
        const val watchListItemId = "watchListItemId"
        const val weeklyAdFlyerId = "weeklyAdFlyerId"
        /**
         * Same value as weeklyAdFlyerId, and offerQualifiers below shares its value with name, so
         * each pair names one column.
         */
        const val flyerProductsModelId = "weeklyAdFlyerId"
        const val offerQualifiers = "name"
        const val regularWeight = "priceInfoQuantity"
        const val regularUnitOfMeasure = "measureUnit"
        /**
         * Reuses TAGS, so the JSON key and the column name stay the same string, and changing TAGS
         * changes both.
         */
        const val tags = TAGS
    }
}
