/*
 * Turns side-menu and home-card taps into screen changes, and builds the side-menu list shown to a
 * customer. createSideMenuList takes the menu set for the customer's user type from Configuration.
 * It keeps the entries flagged for the active menu mode, attaches icons and badge counts, and
 * drops the feedback and shop-online entries when their stored URLs are blank. The menuClicked
 * overloads and menuClickedByControllerName first run an access check based on guest status and
 * loyalty number, which may show a guest heads-up, and only then resolve a FragmentId by
 * case-insensitive name matching and pass it to MainActivityInterface.setFragment. Logout and
 * login-or-register taps skip navigation: they clear stored state and restart at LoginActivity.
 */
package com.weldevik.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.DashboardModel
import com.weldevik.models.SideMenuModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction
import com.google.gson.Gson
import io.intercom.android.sdk.Intercom
import java.util.Locale

/**
 * Holds no state besides TAG, so every call reads resources, AppPreferences and Configuration
 * again and reflects their current values.
 */
object MenuHandler {

    private const val TAG = "MenuHandler"

    /**
     * Fetch the module from the Menu Name on the basis of side menu
     */
    fun getModule(context: Context, menuName: Int): SideMenuModel? {

        // Module entries are matched by their display label, so the resource id is resolved to the
        // localized string first.
        val menuNameToSearch = context.resources.getString(menuName)
        val modules = ConfigurationOperations.getModuleList(context)

        // Linear scan that returns the first module whose screenName equals the label ignoring
        // case; later duplicates are never reached, and null comes back when nothing matches or
        // the module list is empty.
        for (housemate in modules) {
            // Serializes each candidate with a new Gson instance on every iteration, purely for
            // logging.
            Logger.i(TAG, "$menuNameToSearch :: " + Gson().toJson(housemate))
            if (menuNameToSearch.equals(housemate.screenName, ignoreCase = true)) {
                return housemate
            }
        }

        return null
    }


    /**
     * Guard for side-menu taps: a signed-in user always reaches menuClicked, a guest only when the
     * entry reports availableToGuest, and otherwise the guest gets a heads-up dialog with an empty
     * menu name.
     */
    fun triggerMenuClick(
        view: View,
        guestUser: Boolean,
        sideMenuModel: SideMenuModel,
        mainActivityInterface: MainActivityInterface,
        activity: AppCompatActivity
    ) {
        if (guestUser) {
            if (sideMenuModel.availableToGuest()) {
                menuClicked(sideMenuModel, view, mainActivityInterface, activity)
            } else {
                HeadsUpHandler.guestHeadsUp(activity.supportFragmentManager, "")
            }
        } else {
            menuClicked(sideMenuModel, view, mainActivityInterface, activity)
        }
    }

    /**
     * Builds a new label-to-drawable map on every call. Keys for my_wallet, my_receipts, recipes
     * and flyer are lowercased with Locale.ROOT; the other keys are stored exactly as the string
     * resources return them. If two labels resolve to the same key, the later put overwrites the
     * earlier one.
     */
    private fun menuIconMap(resources: Resources): HashMap<String, Int> {
        val menuIconMap = HashMap<String, Int>()
        menuIconMap[resources.getString(R.string.home)] = R.drawable.ic_dorothy_home_logo
        menuIconMap[resources.getString(R.string.inbox)] = R.drawable.ic_dorothy_inbox_logo
        menuIconMap[resources.getString(R.string.shopping_list)] = R.drawable.ic_dorothy_my_list_logo
        menuIconMap[resources.getString(R.string.my_wallet).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_my_wallet_logo
        menuIconMap[resources.getString(R.string.my_receipts).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_my_receipts_logo
        menuIconMap[resources.getString(R.string.recipes).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_recipe_logo
        menuIconMap[resources.getString(R.string.my_faves)] = R.drawable.icon_v_four_myfavs
        menuIconMap[resources.getString(R.string.my_profile)] = R.drawable.ic_dorothy_settings_logo
        menuIconMap[resources.getString(R.string.coupons)] = R.drawable.ic_dorothy_offers_logo
        menuIconMap[resources.getString(R.string.flyer).lowercase(Locale.ROOT)] = R.drawable.ic_dorothy_flyer_logo
        menuIconMap[resources.getString(R.string.specials)] = R.drawable.ic_dorothy_specials_logo
        menuIconMap[resources.getString(R.string.fuel_rewards)] = R.drawable.ic_dorothy_fuelrewards_logo
        menuIconMap[resources.getString(R.string.v_four_rewards_title)] = R.drawable.icon_v_four_rewards
        menuIconMap[resources.getString(R.string.harps_rx)] = R.drawable.ic_dorothy_harps_rx_logo
        menuIconMap[resources.getString(R.string.help)] = R.drawable.ic_dorothy_help_logo
        menuIconMap[resources.getString(R.string.contact_us)] = R.drawable.ic_dorothy_contact_us_logo
        menuIconMap[resources.getString(R.string.feedback)] = R.drawable.ic_dorothy_feedback_logo
        menuIconMap[resources.getString(R.string.logout)] = R.drawable.ic_dorothy_logout_logo
        menuIconMap[resources.getString(R.string.shop_online)] = R.drawable.shop_online
        menuIconMap[resources.getString(R.string.login_or_register)] = R.drawable.ic_dorothy_register_logo
        return menuIconMap
    }

    /**
     * Lowercases the name with Locale.ROOT and looks that key up in a freshly built map.
     */
    private fun getMenuIcon(menuName: String, context: Context): Int? {
        val menuIconMap = menuIconMap(context.resources)
        val menuCard = menuName.lowercase(Locale.ROOT)
        // A missing key or a null value logs the name together with the whole map and falls back
        // to the application logo, so this method returns a drawable id in every branch despite
        // its nullable type.
        if(!menuIconMap.containsKey(menuCard) || menuIconMap[menuName.lowercase(Locale.ROOT)] == null) {
            Log.e(TAG, "$menuName :::\n$menuIconMap")
            return R.drawable.ic_application_logo
        } else {
            return menuIconMap[menuName.lowercase(Locale.ROOT)]
        }
    }

    /**
     * The two branches below differ only in the flag that selects an entry: profileMenu when the
     * white-label config enables the V4 menu, isVisible otherwise. The icon, badge and URL rules
     * are the same in both.
     */
    fun createSideMenuList(context: Context, customer: CustomerModel): List<SideMenuModel> {

        // The set depends on the customer's userType, so guests and other user types can get
        // different menus before any filtering.
        val modules = Configuration.getSideMenuSet(customer.userType)

        val sideMenuList = ArrayList<SideMenuModel>()

        if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
            for (model in modules) {
                // The !! throws on a null entry in the set before any filtering happens.
                if (model!!.profileMenu) {
                    // screenName must be non-null here. The icon and count are assigned onto the
                    // model object itself, so whoever holds the same objects sees the updated
                    // values.
                    val icon = getMenuIcon(model.screenName!!, context)
                    model.icon = icon!!
                    if (model.screenName.equals(context.resources.getString(R.string.shopping_list), ignoreCase = true)) {
                        // getShoppingCount below returns 0 for any context, so the shopping-list
                        // badge is set to 0.
                        model.count = getShoppingCount(context)
                    }
                    if (model.screenName.equals(context.resources.getString(R.string.inbox), ignoreCase = true)) {
                        // Guests always get a zero inbox badge; other customers get the count
                        // stored in AppPreferences under the inbox label.
                        if (customer.isGuestUser) {
                            model.count = 0
                        } else {
                            model.count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
                        }
                    }

                    // The feedback entry is listed only when both the survey URL and the survey
                    // image path are non-empty. The !! turns a null preference value into an
                    // exception instead of hiding the entry.
                    if (model.screenName.equals(context.resources.getString(R.string.feedback), ignoreCase = true)) {

                        val surveyURL: String = AppPreferences["surveyURL"]!!
                        val surveyImageMediaPath: String = AppPreferences["surveyImageMediaPath"]!!

                        if (!TextUtils.isEmpty(surveyURL) && !TextUtils.isEmpty(surveyImageMediaPath)) {
                            sideMenuList.add(model)
                        }
                    } else if(model.screenName.equals(context.resources.getString(R.string.shop_online), ignoreCase = true)) {
                        // The shop-online entry is listed only when a non-empty ecommerceURL is
                        // stored; !! again throws on a null value.
                        val ecommerceURL: String = AppPreferences["ecommerceURL"]!!
                        if (!TextUtils.isEmpty(ecommerceURL)) {
                            sideMenuList.add(model)
                        }
                    } else {
                        // Every other selected entry is kept, in the iteration order of the
                        // configuration set.
                        sideMenuList.add(model)
                    }
                }
            }
        } else {
            // Legacy menu mode: the same icon, badge and URL rules, but entries are selected by
            // isVisible instead of profileMenu.
            for (model in modules) {
                if (model!!.isVisible) {
                    val icon = getMenuIcon(model.screenName!!, context)
                    model.icon = icon!!
                    if (model.screenName.equals(context.resources.getString(R.string.shopping_list), ignoreCase = true)) {
                        model.count = getShoppingCount(context)
                    }
                    if (model.screenName.equals(context.resources.getString(R.string.inbox), ignoreCase = true)) {
                        if (customer.isGuestUser) {
                            model.count = 0
                        } else {
                            model.count = AppPreferences.getCount(context.resources.getString(R.string.inbox))
                        }
                    }

                    if (model.screenName.equals(context.resources.getString(R.string.feedback), ignoreCase = true)) {

                        val surveyURL: String = AppPreferences["surveyURL"]!!
                        val surveyImageMediaPath: String = AppPreferences["surveyImageMediaPath"]!!

                        if (!TextUtils.isEmpty(surveyURL) && !TextUtils.isEmpty(surveyImageMediaPath)) {
                            sideMenuList.add(model)
                        }
                    } else if(model.screenName.equals(context.resources.getString(R.string.shop_online), ignoreCase = true)) {
                        val ecommerceURL: String = AppPreferences["ecommerceURL"]!!
                        if (!TextUtils.isEmpty(ecommerceURL)) {
                            sideMenuList.add(model)
                        }
                    } else {
                        sideMenuList.add(model)
                    }
                }
            }
        }
        // Returns a new list, but the SideMenuModel objects inside it are the same ones that were
        // mutated above.
        return ArrayList(sideMenuList)
    }

    /**
     * Like getModule, but it searches the filtered, annotated list from createSideMenuList.
     * Entries dropped there (unflagged entries, or feedback and shop-online with blank URLs)
     * therefore yield null even if Configuration defines them.
     */
    fun getSideMenu(context: Context, customer: CustomerModel, menuName: Int): SideMenuModel? {

        val menuNameToSearch = context.resources.getString(menuName)
        val modules = createSideMenuList(context, customer)

        for (housemate in modules) {
            // Logs every candidate at error level, with a new Gson serialization each time.
            Logger.e(TAG, "$menuNameToSearch :: " + Gson().toJson(housemate))
            if (menuNameToSearch.equals(housemate.screenName, ignoreCase = true)) {
                return housemate
            }
        }

        return null
    }

    /**
     * Returns whether a tap may navigate; a false result means the caller does nothing further,
     * and only the guest refusals below show a heads-up.
     */
    private fun accessTest(menuName: String, fragmentManager: FragmentManager, customer: CustomerModel, context: Context): Boolean {
        // Guest rules are checked by display label: rewards first, then coupons, then the generic
        // per-menu guest flag.
        if (customer.isGuestUser) {
            return if (menuName.equals(context.resources.getString(R.string.rewards), ignoreCase = true)) {
                // When rewardsAccessible() is true, the guest is shown the heads-up and refused;
                // when it is false, the tap proceeds.
                if (Configuration.getInstance()!!.rewardsAccessible()) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    false
                } else {
                    true
                }
            } else if (menuName.equals(context.resources.getString(R.string.coupons), ignoreCase = true)) {
                // Coupons are open to guests unconditionally, whatever menuAccessibleToGuest would
                // say.
                true
            } else{
                // Any other label is left to Configuration; a refusal shows the guest heads-up
                // with that label.
                if (Configuration.getInstance()!!.menuAccessibleToGuest(menuName)) {
                    true
                } else {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    false
                }
            }
        }

        // Signed-in customers pass for every label except rewards with an empty loyalty number.
        // Example: tapping rewards with an empty loyaltyNumber() returns false silently, while any
        // non-empty number, or any other label, returns true.
        return !(menuName.equals(context.resources.getString(R.string.rewards), ignoreCase = true) && TextUtils.isEmpty(customer.loyaltyNumber()))
    }

    /**
     * Compares the side-menu label against each string resource ignoring case and returns the
     * first match. Anything unmatched, including a null screenName (Kotlin's nullable equals
     * returns false), falls back to DashboardFragment. Whether a resource string is lowercased
     * first makes no difference, since every comparison ignores case.
     */
    private fun getFragmentIdFromName(menu: SideMenuModel, context: Context): FragmentId {
        val menuName = menu.screenName

        if (menuName.equals(context.resources.getString(R.string.home).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.DashboardFragment
        }

        if (menuName.equals(context.resources.getString(R.string.coupons).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.CouponListFragment
        }
        if (menuName.equals(context.resources.getString(R.string.specials).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentSpecial
        }
        if (menuName.equals(context.resources.getString(R.string.fuel_rewards).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentFuelProducts
        }
        if (menuName.equals(context.resources.getString(R.string.shopping_list).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.ShoppingListCoreFragment
        }
        // Some branches read strings through applicationContext; with the context passed by
        // menuClicked, which is already the application context, both give the same resources.
        if (menuName.equals(context.applicationContext.resources.getString(R.string.inbox), ignoreCase = true)) {
            return FragmentId.InboxCoreFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
            return FragmentId.FavouritesFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.flyer), ignoreCase = true)) {
            return FragmentId.FragmentWeeklyAdFlyer
        }
        if (menuName.equals(context.resources.getString(R.string.help).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.HelpFragment
        }
        if (menuName.equals(context.resources.getString(R.string.contact_us).lowercase(Locale.ROOT), ignoreCase = true)) {
            // The contact-us label opens FeedbackFragment, while the feedback label further down
            // opens FragmentSurvey.
            return FragmentId.FeedbackFragment
        }
        // The side menu reaches rewards only through the v_four_rewards_title label; the home-card
        // overload matches rewards and rewards_tab instead.
        if (menuName.equals(context.applicationContext.resources.getString(R.string.v_four_rewards_title), ignoreCase = true)) {
            return FragmentId.RewardsFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.settings), ignoreCase = true)) {
            return FragmentId.SettingsFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.feedback), ignoreCase = true)) {
            return FragmentId.FragmentSurvey
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.shop_online), ignoreCase = true)) {
            return FragmentId.FragmentShopOnline
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.my_wallet), ignoreCase = true)) {
            return FragmentId.MyWalletFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.my_receipts), ignoreCase = true)) {
            return FragmentId.MyReceiptFragment
        }
        // Recipes are matched on recipes_menu here, while menuIconMap keys the recipe icon on the
        // recipes string.
        if (menuName.equals(context.applicationContext.resources.getString(R.string.recipes_menu), ignoreCase = true)) {
            return FragmentId.RecipesFragment
        }
        if (menuName.equals(context.applicationContext.resources.getString(R.string.harps_rx), ignoreCase = true)) {
            return FragmentId.FragmentHarpsRx
        }
        // Unknown labels land on the dashboard rather than failing.
        return FragmentId.DashboardFragment
    }

    /**
     * Home-card counterpart of the mapping above. A null screenName becomes an empty string, which
     * matches no label and yields DashboardFragment. Apart from the rewards branch, the order and
     * targets are the same as the side-menu version.
     */
    private fun getFragmentIdFromName(menuCard: DashboardModel.InnerCard, context: Context): FragmentId {
        val menuNameToSet = menuCard.screenName ?: ""

        if (menuNameToSet.equals(context.resources.getString(R.string.home).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.DashboardFragment
        }

        if (menuNameToSet.equals(context.resources.getString(R.string.coupons).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.CouponListFragment
        }
        if (menuNameToSet.equals(context.resources.getString(R.string.specials).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentSpecial
        }
        if (menuNameToSet.equals(context.resources.getString(R.string.fuel_rewards).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentFuelProducts
        }
        if (menuNameToSet.equals(context.resources.getString(R.string.shopping_list).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.ShoppingListCoreFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.inbox), ignoreCase = true)) {
            return FragmentId.InboxCoreFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.my_faves), ignoreCase = true)) {
            return FragmentId.FavouritesFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.flyer), ignoreCase = true)) {
            return FragmentId.FragmentWeeklyAdFlyer
        }
        if (menuNameToSet.equals(context.resources.getString(R.string.help).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.HelpFragment
        }
        if (menuNameToSet.equals(context.resources.getString(R.string.contact_us).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FeedbackFragment
        }
        // Either of two rewards labels opens RewardsFragment, so a card titled with the tab label
        // still routes correctly.
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.rewards), ignoreCase = true)
            || menuNameToSet.equals(context.applicationContext.resources.getString(R.string.rewards_tab), ignoreCase = true)) {
            return FragmentId.RewardsFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.settings), ignoreCase = true)) {
            return FragmentId.SettingsFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.feedback), ignoreCase = true)) {
            return FragmentId.FragmentSurvey
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.shop_online), ignoreCase = true)) {
            return FragmentId.FragmentShopOnline
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.my_wallet), ignoreCase = true)) {
            return FragmentId.MyWalletFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.my_receipts), ignoreCase = true)) {
            return FragmentId.MyReceiptFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.recipes_menu), ignoreCase = true)) {
            return FragmentId.RecipesFragment
        }
        if (menuNameToSet.equals(context.applicationContext.resources.getString(R.string.harps_rx), ignoreCase = true)) {
            return FragmentId.FragmentHarpsRx
        }
        // Cards whose label matches none of the resources open the dashboard.
        return FragmentId.DashboardFragment
    }

    // For side menu
    fun menuClicked(sideMenu: SideMenuModel, viewClicked: View, mainActivityInterface: MainActivityInterface, activity: AppCompatActivity) {

        // Any exception is caught below and only printed, so a failed tap leaves the screen
        // unchanged. This covers a non-MainActivity activity failing the cast, a missing stored
        // customer, or a null screenName.
        try {
            // The side menu requires MainActivity, for isGuestUser, networkOn, toggleLoader and
            // dataSyncAction.
            val mainActivity = activity as MainActivity
            val fragmentManager = mainActivity.supportFragmentManager
            val context = (activity as MainActivity).applicationContext
            // A stored customer is required even for logout; the !! throws into the catch when
            // none is saved.
            val customer = AppPreferences.getCustomer(context)!!
            // The !! on menuName in the access branch throws for a null screenName, which the
            // catch swallows.
            val menuName = sideMenu.screenName

            // Logout and login-or-register share this path: both end at LoginActivity instead of
            // opening a fragment.
            if (menuName.equals(context.resources.getString(R.string.logout), ignoreCase = true) || menuName.equals(context.resources.getString(R.string.login_or_register), ignoreCase = true)) {
                // Preferences are initialized with the application context before any of the saves
                // and clears below.
                AppPreferences.initialize(context)
                // A guest has no server session, so only selected store, onboarding and customer
                // keys are reset, and no API call is made.
                if (mainActivity.isGuestUser) {
                    AppPreferences.save("shoppingListAlertDisplay", false)

                    AppPreferences.save("store", false)

                    AppPreferences.clear("storeObject")

                    AppPreferences.clear("storehours")

                    AppPreferences.clear("storeFloorMap")

                    AppPreferences.clear("customerId")

                    AppPreferences.clear("isShowCaseView")
                    AppPreferences.clear("isShowRecipeNewIcon")

                    // Data sync is stopped and the shared Configuration instance is nulled before
                    // LoginActivity starts. finish() then removes MainActivity, so Back does not
                    // return to it.
                    mainActivity.dataSyncAction(ServiceAction.STOP)
                    Configuration.ourInstance = null
                    activity.startActivity(Intent(context, LoginActivity::class.java))
                    activity.finish()
                } else {
                    // Signed-in logout happens only when the network is up; offline, this code
                    // shows nothing and the user stays signed in.
                    if (mainActivity.networkOn()) {
                        // The loader is shown here and hidden in the observer for every response,
                        // whether it succeeds or fails.
                        mainActivity.toggleLoader(true, null)

                        //HIT Api to sign out the user..
                        Intercom.client().logout()
                        // Re-reads the customer through the no-argument getCustomer for the logout
                        // request.
                        val customerModel = AppPreferences.getCustomer()!!
                        val liveData = CustomerTask.logOut(activity, customerModel).observable

                        // The observer is bound to the activity's lifecycle, so it stops receiving
                        // updates once the activity is destroyed.
                        liveData?.observe(activity, Observer { baseApiResponse ->
                            mainActivity.toggleLoader(false, null)
                            // Success requires both isSuccessful and the STATUS_OK status code;
                            // otherwise the server message is shown and no local data is cleared.
                            if (baseApiResponse.isSuccessful && baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                                NotifyUser.notifySuccess(activity, ((activity)as MainActivity).resources.getString(R.string.logout_successful), null)

                                // Teardown is posted 300 ms later on the main looper, after the
                                // success notice has been requested. The order matters: stop sync,
                                // wipe data, clear preferences, reset the static JWT and
                                // Configuration, then leave for LoginActivity.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    mainActivity.dataSyncAction(ServiceAction.STOP)

                                    // Stored app data is wiped first, then every preference key,
                                    // so nothing from the signed-out customer is kept.
                                    ClearAppData.wipeAllData(context)

                                    AppPreferences.clear()
                                    // DashboardFragment keeps the token in a static field, which
                                    // outlives this activity unless it is reset here.
                                    DashboardFragment.jwt = null

                                    Configuration.ourInstance = null
                                    activity.startActivity(Intent(context, LoginActivity::class.java))
                                    activity.finish()
                                }, 300L)
                            } else {
                                // On failure the user stays on the current screen, signed in, and
                                // sees the response message.
                                NotifyUser.notifyError(activity, baseApiResponse.message, null)
                            }
                        })
                    }

                }

            } else if (accessTest(menuName!!, fragmentManager, customer, context)) {
                // User has access
                val fragmentId = getFragmentIdFromName(sideMenu, context)
                // Navigation is delegated to the activity's interface; this object never performs
                // fragment transactions itself.
                mainActivityInterface.setFragment(fragmentId)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    //For Home card
    fun menuClicked(menuCard: DashboardModel.InnerCard, mainActivityInterface: MainActivityInterface, activity: FragmentActivity) {
        // Home-card variant: there is no logout handling, any FragmentActivity is accepted, and
        // errors are swallowed by the catch just as in the side-menu version.
        try {
            val fragmentManager = activity.supportFragmentManager
            val context = activity.applicationContext
            // Preferences are initialized before the customer is read, because this path may run
            // without the side-menu path having done it.
            AppPreferences.initialize(context)
            val customer = AppPreferences.getCustomer(context)!!
            // A null card label becomes an empty string; it still goes through accessTest and, if
            // allowed, maps to DashboardFragment.
            val menuName = menuCard.screenName ?: ""
            if (accessTest(menuName, fragmentManager, customer, context)) {
                // User has access
                val fragmentId = getFragmentIdFromName(menuCard, context)
                mainActivityInterface.setFragment(fragmentId)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }


    /**
     * Routes a home card by its controllerName instead of its display label. The label is still
     * used for the generic guest check and the heads-up text.
     */
    fun menuClickedByControllerName(menuCard: DashboardModel.InnerCard, mainActivityInterface: MainActivityInterface, activity: FragmentActivity) {
        try {
            val fragmentManager = activity.supportFragmentManager
            val context = activity.applicationContext
            AppPreferences.initialize(context)

            val customer = AppPreferences.getCustomer(context)!!
            val controllerName = menuCard.controllerName ?: ""
            val menuName = menuCard.screenName ?: ""

            // Access is decided on the controller identifier first, so renaming a card's label
            // does not change its rewards or offers rules.
            if (accessTestByControllerName(menuName, controllerName, fragmentManager, customer, context)) {

                val fragmentId = getFragmentIdFromControllerName(menuCard, context)
                mainActivityInterface.setFragment(fragmentId)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Mirrors accessTest, but rewards and offers are recognised by controller identifiers
     * (rewards_vc, offers_vc). Other menus still go to menuAccessibleToGuest with the display
     * label.
     */
    private fun accessTestByControllerName(menuName: String, controllerName: String, fragmentManager: FragmentManager, customer: CustomerModel, context: Context): Boolean {
        if (customer.isGuestUser) {
            return if (controllerName.equals(context.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
                // As in accessTest, a true rewardsAccessible() refuses the guest with a heads-up,
                // and a false one lets the tap through.
                if (Configuration.getInstance()!!.rewardsAccessible()) {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    false
                } else {
                    true
                }
            } else if (controllerName.equals(context.resources.getString(R.string.offers_vc), ignoreCase = true)) {
                // Guests may always open offers, identified by controller name.
                true
            } else{
                if (Configuration.getInstance()!!.menuAccessibleToGuest(menuName)) {
                    true
                } else {
                    HeadsUpHandler.guestHeadsUp(fragmentManager, menuName)
                    false
                }
            }
        }

        // Signed-in customers are blocked only from rewards_vc when their loyalty number is empty,
        // with no heads-up shown; every other controller returns true.
        return if (controllerName.equals(context.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
            !TextUtils.isEmpty(customer.loyaltyNumber())
        } else true
    }

    /**
     * Maps controller identifiers to screens in the same first-match, case-insensitive way. An
     * empty or unknown controllerName falls back to DashboardFragment.
     */
    private fun getFragmentIdFromControllerName(menuCard: DashboardModel.InnerCard, context: Context): FragmentId {
        val controllerName = menuCard.controllerName ?: ""

        if (controllerName.equals(context.resources.getString(R.string.home_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.DashboardFragment
        }

        if (controllerName.equals(context.resources.getString(R.string.offers_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.CouponListFragment
        }
        if (controllerName.equals(context.resources.getString(R.string.store_specials_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentSpecial
        }
        if (controllerName.equals(context.resources.getString(R.string.fule_rewards_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FragmentFuelProducts
        }
        if (controllerName.equals(context.resources.getString(R.string.shopping_list_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.ShoppingListCoreFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.inbox_vc), ignoreCase = true)) {
            return FragmentId.InboxCoreFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.my_fav_vc), ignoreCase = true)) {
            return FragmentId.FavouritesFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.flyers_vc), ignoreCase = true)) {
            return FragmentId.FragmentWeeklyAdFlyer
        }
        if (controllerName.equals(context.resources.getString(R.string.help_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.HelpFragment
        }
        // feedback_vc opens FeedbackFragment, while survey_vc further down opens FragmentSurvey,
        // so the two feedback-like targets stay distinct.
        if (controllerName.equals(context.resources.getString(R.string.feedback_vc).lowercase(Locale.ROOT), ignoreCase = true)) {
            return FragmentId.FeedbackFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.rewards_vc), ignoreCase = true)) {
            return FragmentId.RewardsFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.settings_vc), ignoreCase = true)) {
            return FragmentId.SettingsFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.survey_vc), ignoreCase = true)) {
            return FragmentId.FragmentSurvey
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.ecom_vc), ignoreCase = true)) {
            return FragmentId.FragmentShopOnline
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.wallet_vc), ignoreCase = true)) {
            return FragmentId.MyWalletFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.receipt_vc), ignoreCase = true)) {
            return FragmentId.MyReceiptFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.recipe_list_controller), ignoreCase = true)) {
            return FragmentId.RecipesFragment
        }
        if (controllerName.equals(context.applicationContext.resources.getString(R.string.harps_rx_controller), ignoreCase = true)) {
            return FragmentId.FragmentHarpsRx
        }
        // Unmatched controller names, including an empty string, open the dashboard.
        return FragmentId.DashboardFragment
    }


    //region Shopping count
    fun getShoppingCount(context: Context) = 0
    //endregion

}
