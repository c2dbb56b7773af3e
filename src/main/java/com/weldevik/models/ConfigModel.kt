/*
 * Holds app-wide configuration that Gson fills from JSON, each field bound to a key by
 * @SerializedName, so keys missing from the JSON leave the initial values shown here. Many
 * properties have private setters, which makes them read-only to other code once parsed, while a
 * few flags and texts stay writable. Accessor methods turn null strings and lists into empty
 * values. Lookup methods scan the "setting" and "registerForm" lists by case-insensitive field
 * name for length limits and required flags. A JSON object under "addedFromAppFeatureID" maps
 * product sources to numeric ids and back.
 */
package com.weldevik.models

import com.weldevik.R
import com.weldevik.variable.ProductSource
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ConfigModel {
    @SerializedName("app_title")
    var app_title: String? = null
    @SerializedName("app_sub_title")
    var app_sub_title: String? = null

    /**
     * Computed from a bundled drawable resource rather than from JSON; having no backing field, it
     * is never touched by parsing and always yields the same resource id.
     */
    val rewards_banner: Int
        get() = R.drawable.rewards_banner

    @SerializedName("rewards_guest_banner")
    var rewards_guest_banner: String? = null

    @SerializedName("rewards_guest_message")
    var rewards_guest_message: String? = null

    @SerializedName("school_rewards_link")
    var school_rewards_link: String? = null

    @SerializedName("school_rewards_text")
    var school_rewards_text: String? = null

    @SerializedName("shoppinglist_popup_color")
    var shoppingListPopupColor: String? = null

    @SerializedName("isShoppinglist_popup_display")
    var isShoppingListPopupDisplay: Boolean = false

    @SerializedName("shoppinglist_popup_text")
    var shoppingListPopupText: String? = null

    @SerializedName("support_url")
    var support_url: String? = null
        private set

    @SerializedName("splashTextVisible")
    var isSplashTextVisible: Boolean = false
        private set

    @SerializedName("splash_text")
    var splashText: String? = null
        private set

    @SerializedName("appKey")
    private val appKey: String? = null

    @SerializedName("moduleList")
    private val moduleList: List<SideMenuModel>? = null

    @SerializedName("progressVisible")
    var isProgressVisible: Boolean = false
        private set

    @SerializedName("iconVisible")
    var isIconVisible: Boolean = false
        private set

    @SerializedName("isCountryCodeAllowed")
    var isCountryCodeAllowed: Boolean = false
        private set

    @SerializedName("companyName")
    var companyName: String? = null

    @SerializedName("cID")
    private val companyId: Int = 0
    /**
     * Exposes the private "cID" value; returns 0 when the key was absent.
     */
    fun companyId(): Int {
        return companyId
    }

    @SerializedName("registerForm")
    private var registrationFields: List<Registration>? = null

    @SerializedName("locale")
    private val locale: String? = null

    @SerializedName("loyaltyDialogValidationLabelText")
    var loyaltyDialogValidationLabelText: String? = null

    @SerializedName("updateLoyalityTitle")
    var updateLoyalityTitle: String? = null

    @SerializedName("updateLoyalityDesc")
    var updateLoyalityDesc: String? = null

    @SerializedName("additional_product_description")
    var additionalProductDescription: String? = null

    @SerializedName("haveExtendedRegistration")
    var isHaveExtendedRegistration: Boolean = false
        private set

    /**
     * Starts as an empty string rather than null, so a response without "currency" yields "".
     */
    @SerializedName("currency")
    var currency: String? = ""
        private set

    @SerializedName("vendorFooter")
    var vendorFooter: Boolean = false
        private set

    @SerializedName("aboutUrl")
    var aboutUrl: String? = null
        private set

    @SerializedName("beaconBackgroundModeEnable")
    var isBeaconBackgroundModeEnable: Boolean = false
        private set

    @SerializedName("storeSelectorEnabled")
    var isStoreSelectorEnabled: Boolean = false
        private set

    @SerializedName("enableStoreCardImage")
    var enableStoreCardImage: Boolean = false

    @SerializedName("isBranchEnabled")
    var isBranchEnabled: Boolean = false

    @SerializedName("barcodeType")
    private val barcodeType: String? = null

    @SerializedName("intercomOption")
    var intercomOption: String? = null
        private set

    @SerializedName("isIntercomAvailable")
    var isIntercomAvailable: Boolean = false
        private set

    @SerializedName("isLoyaltyNumberEnable")
    var isLoyaltyNumberEnable: Boolean = false
        private set

    @SerializedName("modules")
    private val sideMenuModelList: List<SideMenuModel>? = null

    @SerializedName("showGreenCostBg")
    var isShowGreenCostBg: Boolean = false

    @SerializedName("showRedCostBg")
    var isShowRedCostBg: Boolean = false

    @SerializedName("loyaltyTitle")
    var loyaltyTitle: String? = null

    @SerializedName("isLoyalty")
    var loyaltyPresent: Boolean = false
        private set

    @SerializedName("isBarcodeEnable")
    var isBarcodeEnable: Boolean = false
        private set

    @SerializedName("clubSettingsButtonTitle")
    var clubSettingsButtonTitle: String? = null
        private set

    @SerializedName("enterLoyaltyButtonMessage")
    var enterLoyaltyButtonMessage: String? = null
        private set

    @SerializedName("enterLoyaltyNumberMessage")
    var enterLoyaltyNumberMessage: String? = null
        private set

    @SerializedName("dontHaveRewardNumberButtonTitle")
    var dontHaveRewardNumberButtonTitle: String? = null
        private set

    @SerializedName("haveRewardNumberButtonTitle")
    var haveRewardNumberButtonTitle: String? = null
        private set

    @SerializedName("loyaltyRegTextPlaceholder")
    var loyaltyRegTextPlaceholder: String? = null
        private set

    @SerializedName("loyaltyScreenMessage")
    var loyaltyScreenMessage: String? = null
        private set

    @SerializedName("isLocationAvailable")
    var isLocationAvailable: Boolean = false
        private set

    @SerializedName("enableUserPreference")
    var isEnableUserPreference: Boolean = false

    @SerializedName("isNewNavMenuEnabled")
    var isNewNavMenuEnabled: Boolean = false

    @SerializedName("isWalletBalanceShow")
    var isWalletBalanceShow: Boolean = false

    @SerializedName("isShopOnline")
    var isShopOnline: Boolean = false


    @SerializedName("enableV4Menu")
    private var enableV4Menu: Boolean = false

    /**
     * Apart from parsing, this is the only way to change the private flag.
     */
    fun setEnableV4Menu(enableV4Menu: Boolean) {
        this.enableV4Menu = enableV4Menu
    }

    /**
     * The JvmName renames the property getter because its default JVM name, isEnableV4Menu(),
     * would clash with the function of the same name on the next line; both return the same
     * backing value.
     */
    @get:JvmName("isEnableV4MenuValue")
    val isEnableV4Menu: Boolean
        get() = enableV4Menu
    fun isEnableV4Menu() = isEnableV4Menu

    /**
     * Used in both directions: getSourceId reads it with enum names as keys, and getSource reads
     * it with numeric ids written as text.
     */
    @SerializedName("addedFromAppFeatureID")
    private var sourceObject: JsonObject? = null

    @SerializedName("setting")
    var setting: List<Setting>? = null
        private set

    @SerializedName("showShoppingListAlertAsPopup")
    var showShoppingListAlertAsPopup: Boolean = false

    // Sorted by position on every access
    @SerializedName("settingsForm")
    var settingsForm: ArrayList<FieldRowModel>? = null
        get() {
            // The sort runs in place on the stored list, so the parsed list itself is reordered;
            // rows with positions 3, 1, 2 come back as 1, 2, 3. When nothing was parsed, a new
            // empty list is returned on each call and is not stored, so adding to it has no
            // lasting effect.
            field?.let {
                it.sortWith { c1, c2 ->
                    c1.position - c2.position
                }
                return it
            } ?: return ArrayList()
        }
        private set

    private var newUser: Boolean = false
    fun newUser(newUser: Boolean) {
        this.newUser = newUser
    }

    fun isNewUser(): Boolean {
        return newUser
    }

    @SerializedName("exRegisterWelcomeMsg")
    var exRegisterWelcomeMsg: String? = null
        private set

    @SerializedName("couponsSavingMsg")
    var couponsSavingMsg: String? = null
        private set

    /**
     * Falls back to "" when "exRegisterDetailsMsg", declared further down, is null or absent.
     */
    fun getExRegisterDetailsMsg(): String {
        return exRegisterDetailsMsg ?: ""
    }

    @SerializedName("showLoyaltyCardMessage")
    var showLoyaltyCardMessage: String? = null
        private set

    @SerializedName("showLoyaltyButtonMessage")
    var showLoyaltyButtonMessage: String? = null
        private set

    private fun setRegistrationFields(registrationFields: List<Registration>) {
        this.registrationFields = registrationFields
    }

    /**
     * Same null-to-empty pattern as the next two getters, so callers never see null for the key,
     * barcode type or locale.
     */
    fun appKey(): String {
        return if (appKey != null) appKey else ""
    }

    fun getBarcodeType(): String {
        return if (barcodeType != null) barcodeType else ""
    }

    fun getLocale(): String {
        return if (locale != null) locale else ""
    }

    /**
     * Reads "moduleList" and substitutes a new empty list when it is absent, unlike sideMenuList
     * below, which passes the "modules" value through and may be null.
     */
    fun getModuleList(): List<SideMenuModel> {
        return if (moduleList != null) moduleList else java.util.ArrayList()
    }

    val sideMenuList: List<SideMenuModel>?
        get() = sideMenuModelList

    /**
     * Linear scan that returns the first setting whose name equals fieldName ignoring case, so
     * "EMAIL" matches "email"; returns 0 when no name matches. The `!!` makes the "setting" list a
     * precondition: if it was not parsed, the call throws NullPointerException.
     */
    fun getMinLength(fieldName: String): Int {
        for (setting in setting!!) {
            if (setting.name.equals(fieldName, true)) {
                return setting.minLength
            }
        }
        return 0
    }

    /**
     * Same scan as getMinLength but returns maxLength, so a result of 0 means either no match or a
     * configured limit of 0.
     */
    fun getMaxLength(fieldName: String): Int {
        for (setting in setting!!) {
            if (setting.name.equals(fieldName, true)) {
                return setting.maxLength
            }
        }
        return 0
    }

    /**
     * Builds a fresh list of every setting name in list order, keeping null names; like the
     * lookups, it requires "setting" to be present.
     */
    val settingFields: java.util.ArrayList<String?>
        get() {
            val strings = java.util.ArrayList<String?>()
            for (setting1 in setting!!) {
                strings.add(setting1.name)
            }
            return strings
        }

    /**
     * Unlike fieldRequired, this scans the "registerForm" entries, and registerForm must have been
     * parsed or `!!` throws. name.toString() turns a null name into the text "null".
     */
    fun isRequired(fieldName: String): Boolean {
        for (setting in registrationFields!!) {
            if (setting.name.toString().equals(fieldName, true)) {
                return setting.isRequired
            }
        }
        return false
    }

    /**
     * Filled only by parsing, since every setter is private; Registration below has the same four
     * fields but is read from "registerForm".
     */
    class Setting {
        @SerializedName("name")
        var name: String? = null
            private set
        @SerializedName("isRequired")
        var isRequired: Boolean = false
            private set
        @SerializedName("minLength")
        var minLength: Int = 0
            private set
        @SerializedName("maxLength")
        var maxLength: Int = 0
            private set
    }

    class Registration {
        @SerializedName("name")
        var name: String? = null
            private set
        @SerializedName("isRequired")
        var isRequired: Boolean = false
            private set
        @SerializedName("minLength")
        var minLength: Int = 0
            private set
        @SerializedName("maxLength")
        var maxLength: Int = 0
            private set
    }

    @SerializedName("exRegisterDetailsMsg")
    private val exRegisterDetailsMsg: String? = null

    /**
     * Reads the required flag from the "setting" list, matched the same case-insensitive way;
     * returns false when no name matches.
     */
    fun fieldRequired(fieldName: String): Boolean {
        for (setting in setting!!) {
            if (setting.name.toString().equals(fieldName, true)) {
                return setting.isRequired
            }
        }
        return false
    }

    /**
     * Looks up the enum constant's name, so a source whose name maps to 5 in the JSON returns 5;
     * if the object or the key is missing, the result is 2.
     */
    fun getSourceId(source: ProductSource): Int {
        val jsonObject = sourceObject
        if (jsonObject != null && jsonObject.has(source.name)) {
            return jsonObject.get(source.name).asInt
        }
        return 2
    }

    /**
     * Reverse lookup: id 5 is searched under the key "5" and its value is returned as text;
     * otherwise falls back to the name of ProductSource.SEARCH.
     */
    fun getSource(sourceId: Int): String {
        val jsonObject = sourceObject
        if (jsonObject != null && jsonObject.has(sourceId.toString())) {
            return jsonObject.get(sourceId.toString()).asString
        }
        return ProductSource.SEARCH.name
    }
}
