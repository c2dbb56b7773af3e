/*
 * Shows the home dashboard and links it to the host activity, the stored customer and Intercom.
 * onAttach keeps the host as context, as Activity and as MainActivityInterface. onCreateView
 * builds the layout through initView, which creates the DashboardRowGenerator that fills the
 * scroll container; an optional "link" argument is then opened in an external viewer. Each
 * onResume sets the toolbar, rebuilds the rows, sends the stored customer's details to Intercom
 * when enabled, and fetches the customer from the server, and that response may open the
 * preference, address or rebuild steps. Row link callbacks open reward, coupon or promotion
 * dialogs in the child fragment manager.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.FragmentDashboardBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.login.UserPreferencesConfirmationDialog
import com.weldevik.modules.promotions.StorePromotionsDialogFragment
import com.weldevik.modules.rewards.RewardsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductType

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import java.util.ArrayList
import java.util.HashMap

/**
 * Of the listener and view callbacks, only onLinkClicked, showLoader, dismissed and
 * onNetworkConnectionChanged act; the others have empty bodies.
 */
class DashboardFragment : WeldevikFragment(), View.OnClickListener, DialogDismissListener, DashboardView {
    /**
     * Set in onCreateView before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardBinding: FragmentDashboardBinding
    /**
     * Built once per initView call, so a loyalty update that reruns initView swaps in a new
     * generator.
     */
    private lateinit var dashboardRowGenerator: DashboardRowGenerator
    /**
     * This and the two context fields below are set only in onAttach, so every later lifecycle
     * method depends on attach having run first.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName = DashboardFragment::class.java.simpleName
    /**
     * Stays null until onViewCreated, which is why updateCustomerObject reaches it through safe
     * calls.
     */
    private var userDialogFragment: UserPreferencesConfirmationDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dashboardBinding = FragmentDashboardBinding.inflate(inflater, container, false)
        // Needs localContext from onAttach and the binding inflated just above, because it reads
        // resources and pads the scroll view.
        initView()
        try {
            val args: Bundle? = this.arguments
            // get checks only that some value is stored under "link". Any failure while starting
            // the viewer, such as no activity able to handle the intent, is caught and printed, so
            // the dashboard view is still returned.
            if (args?.get("link") != null) {
                val url: String? = args.getString("link")
                val i: Intent = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return dashboardBinding.root
    }

    companion object {
        var jwt: String? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created once per view. When the dialog reports that preferences were updated, the
        // "preference_tab" flag is saved and the host switches to the settings fragment; a
        // dismissal without updates does nothing.
        userDialogFragment = UserPreferencesConfirmationDialog.getInstance(object : DialogDismiss {
            override fun onDialogDismissed(updated: Boolean) {
                if (updated) {
                    AppPreferences.save("preference_tab", true)
                    mainActivityInterface.setFragment(FragmentId.SettingsFragment)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        try {
            // The toolbar hint depends on the white-label V4 menu flag: search products when it is
            // enabled, otherwise add to your list.
            mainActivityInterface.setToolbar(R.drawable.ic_barcode_button, R.drawable.ic_dorothy_my_list_logo, R.string.home, true,
                if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) R.string.search_products else R.string.add_to_your_list
            )
            mainActivityInterface.subscribeClick(this)
            SoftKeyboard.hide(localActivityContext)
            // Clears and regenerates the rows on every resume, so data changed on other screens
            // shows up on return.
            loadDashboard()
            //this line will apply for intercom api
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
            }
            if (Configuration.getInstance()!!.config!!.isIntercomAvailable) {
                if (!isGuestUser()) {
                    // Registers the user by email on a separate thread, so the call does not block
                    // the main thread.
                    Thread {
                        Intercom.client().registerIdentifiedUser(Registration().withEmail(getEmail()!!))
                    }.start()
                    // Custom attributes are read from the stored customer rather than the server
                    // copy; updateCustomerObject refreshes that copy later in this same method.
                    val attributes: MutableMap<String, Any?> = HashMap()
                    val ctx = localActivityContext.applicationContext
                    val customer = AppPreferences.getCustomer(ctx)!!
                    attributes["firstname"] = customer.firstName
                    attributes["lastname"] = customer.lastName
                    attributes["name"] = customer.getName()
                    attributes["email"] = getEmail()
                    attributes["postal_code"] = customer.zip
                    attributes["loyaltynumber"] = customer.loyaltyNumber()
                    attributes["gender"] = customer.gender1
                    // Concatenating with an empty string turns the numeric id into text, e.g. 42
                    // becomes "42".
                    attributes["id"] = "" + customer.customerId
                    attributes["homestore"] = customer.homeStoreIntercomName
                    attributes["browsestore"] = customer.browseStoreIntercomName
                    attributes["phone"] = customer.phone
                    attributes["address1"] = customer.address1
                    attributes["city"] = customer.city
                    attributes["state"] = customer.stateName
                    attributes["yob"] = customer.yob
                    attributes["DOB"] = customer.birthDate
                    // Sends the standard fields together with the custom attribute map in one
                    // update, also off the main thread.
                    Thread { Intercom.client().updateUser(UserAttributes.Builder().withEmail(getEmail()).withName(getName()).withUserId(getCustomerId().toString()).withPhone(this@DashboardFragment.getCustomer()!!.phone).withCustomAttributes(attributes).build()) }.start()
                    Logger.i(simpleName, "custom_attributes: $attributes")
                }
                // A case-insensitive "With_chat" option shows the launcher; any other value hides
                // it, overriding the visibility set above.
                if (Configuration.getInstance()!!.config!!.intercomOption.equals("With_chat", ignoreCase = true)) {
                    Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                    Intercom.client().setBottomPadding(25)
                } else {
                    Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
                }
            }
            // Starts the server fetch; its observer merges and saves the result asynchronously,
            // after onResume has returned.
            updateCustomerObject()

            // The 45 dp padding is converted to pixels by screen density and rounded to nearest:
            // density 2.0 gives 45*2+0.5 = 90.5, which becomes 90. This replaces the 25 set in the
            // chat branch.
            val bottomPaddingDp: Int = 45
            val pixelsPerInchX = resources.displayMetrics.density
            Intercom.client().setBottomPadding((bottomPaddingDp * pixelsPerInchX + 0.5f).toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStop() {
        super.onStop()
        // Mirrors the visibility set in onResume, so the Intercom launcher and messages do not
        // stay on screen after the dashboard stops.
        if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared database instance every time this view is torn down.
        AppDatabase.destroyInstance()
    }

    override fun addRowItemView(view: View?, position: Int) {}
    override fun openDetails(product: ProductModel, productType: ProductType) {}
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
    override fun submitAction(actionName: String?) {}


    private fun initView() {
        // Initializes preferences with the context before any stored flag or customer is read
        // below.
        AppPreferences.initialize(localContext)
        val offsetFromTop: Int = localContext.resources.getDimensionPixelOffset(R.dimen.actionBar_size)
        // Bottom padding equals the action bar size plus three vertical margins, e.g. 56 + 3*16 =
        // 104 px, so the last row can scroll above bottom overlays.
        val offsetFromBottom: Int = offsetFromTop + 3 * localContext.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
        dashboardBinding.homeFragmentScroll.setPadding(0, 0, 0, offsetFromBottom)
        // getCustomer() must return a stored customer here, or the non-null assertion throws while
        // the view is being created.
        dashboardRowGenerator = DashboardRowGenerator(
            dashboardBinding, localContext, requireActivity(), this,
            mainActivityInterface, getCustomer()!!, childFragmentManager, this
        )
        // Rows are built here and built again by onResume on the first display.
        loadDashboard()
        // The LiveWell dialog is offered unless the "isShowLiveWellDialog" flag is stored as true.
        if (!AppPreferences.getBoolean("isShowLiveWellDialog")) {
            showLiveWellDialog()
        }
    }

    private fun loadDashboard() {
        // Removing the old views first keeps regenerated rows from being appended to the ones
        // already shown.
        dashboardBinding.homeFragmentScroll.removeAllViews()
        dashboardRowGenerator.loadDashboardView()
    }

    /**
     * Shows the loader and blocks screen access, then observes the message count. On success,
     * unreadCount is read from data.messageCount and saved under the localized inbox string as
     * key, e.g. 3 is saved as "3". For non-guests the inbox submenu badge is updated from that
     * saved value.
     */
    private fun getMessageCountAPICall() {
        val messageCountVM: MessageViewModel = InboxMessageTask.getMessageCountVM(requireActivity())
        mainActivityInterface.toggleLoader(true, "")
        mainActivityInterface.screenAccessToggle(true)
        messageCountVM.observable!!.observe(this) { messageCountResponse: BaseApiResponse? ->
            if (messageCountResponse != null) {
                if (messageCountResponse.isSuccessful && messageCountResponse.statusCode == ConstantsValues.STATUS_OK) {
                    val inbox = localActivityContext.resources.getString(R.string.inbox)
                    val data = messageCountResponse.data
                    val unreadCount: Int =
                        data!!.getAsJsonObject("messageCount").get("unreadCount").asInt
                    AppPreferences.saveCount(inbox, unreadCount.toString())
                    if (!getCustomer()!!.isGuestUser) {
                        AppPreferences.initialize(localContext)
                        val inbox = localContext.resources.getString(R.string.inbox)
                        mainActivityInterface.setSubMenu(
                            R.drawable.ic_dorothy_inbox_logo,
                            AppPreferences.getCount(inbox)
                        )
                    }
                } else {
                    Logger.e(simpleName, messageCountResponse.message)
                }
            } else {
                Logger.e(simpleName, localActivityContext.getString(R.string.something_went_wrong))
            }
            // The loader is hidden and screen access restored 5000 ms after any response, whether
            // it succeeded, failed or was null.
            Handler(Looper.getMainLooper()).postDelayed({
                mainActivityInterface.toggleLoader(false, "")
                mainActivityInterface.screenAccessToggle(false)
            }, 5000)
        }
    }

    override fun clearView(position: Int) {}
    override fun onClick(view: View?) {}
    override fun updateShoppingCount() {}

    private fun updateCustomerObject() {
        // The observer is tied to this fragment's lifecycle. Only a successful STATUS_OK response
        // with a "customer" object and an existing stored customer leads to any change.
        CustomerTask.fetchCustomerInfoTask(requireActivity()).customerObserver.observe(this) { customerResponse: BaseApiResponse? ->
            if (customerResponse != null && customerResponse.isSuccessful && customerResponse.statusCode == ConstantsValues.STATUS_OK) {
                val responseCustomer = customerResponse.getResponseObject(
                    "customer",
                    CustomerModel::class.java
                )
                val newCustomerModel: CustomerModel? = AppPreferences.customer
                if (newCustomerModel != null && responseCustomer != null) {
                    // Fetched fields are copied onto the stored model rather than replacing it, so
                    // fields not listed here keep their stored values. loyaltyNo takes the text
                    // form of the response's loyalty value.
                    newCustomerModel.email = responseCustomer.email
                    newCustomerModel.firstName = responseCustomer.firstName
                    newCustomerModel.lastName = responseCustomer.lastName
                    newCustomerModel.gender = responseCustomer.gender
                    newCustomerModel.loyaltyNo = responseCustomer.loyalty.toString()
                    newCustomerModel.loyaltyBarcodeNumber = responseCustomer.loyaltyBarcodeNumber
                    newCustomerModel.loyaltyCardCode = responseCustomer.loyaltyCardCode
                    newCustomerModel.phone = responseCustomer.phone
                    newCustomerModel.homeStoreId = responseCustomer.homeStoreId
                    newCustomerModel.homeStoreAppTitle1 = responseCustomer.homeStoreAppTitle1
                    newCustomerModel.homeStoreAppTitle2 = responseCustomer.homeStoreAppTitle2
                    newCustomerModel.browseStoreId = responseCustomer.browseStoreId
                    newCustomerModel.browseStoreAppTitle1 = responseCustomer.browseStoreAppTitle1
                    newCustomerModel.browseStoreAppTitle2 = responseCustomer.browseStoreAppTitle2
                    newCustomerModel.yob = responseCustomer.yob
                    newCustomerModel.birthDate = responseCustomer.birthDate
                    newCustomerModel.homeStoreIntercomName =
                        responseCustomer.homeStoreIntercomName
                    newCustomerModel.browseStoreIntercomName =
                        responseCustomer.browseStoreIntercomName
                    newCustomerModel.address1 = responseCustomer.address1
                    newCustomerModel.stateName = responseCustomer.stateName
                    newCustomerModel.stateId = responseCustomer.stateId
                    newCustomerModel.zip = responseCustomer.zip
                    newCustomerModel.city = responseCustomer.city
                    newCustomerModel.merchandiseCategoryIds =
                        responseCustomer.merchandiseCategoryIds
                    newCustomerModel.householdAgeGroupCounts =
                        responseCustomer.householdAgeGroupCounts
                    AppPreferences.save(newCustomerModel)
                    // The preference dialog is shown only if the feature is enabled, the user is
                    // not a guest, both preference lists are null, and the "is_pref_dialog" flag
                    // is not set.
                    if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableUserPreference && !newCustomerModel.isGuestUser && newCustomerModel.merchandiseCategoryIds == null && newCustomerModel.householdAgeGroupCounts == null && !AppPreferences.getBoolean(
                            "is_pref_dialog"
                        )
                    ) {
                        if (!userDialogFragment?.isVisible!!) {
                            userDialogFragment?.show(childFragmentManager, "")
                        }
                    }
                    // Only the C_ID_MORE_REWARDS company runs the address check. It runs for
                    // non-guest customers, or when no customer is stored.
                    when (ConfigurationOperations.whiteLabelConfig(localContext).companyId()) {
                        ConstantsValues.C_ID_MORE_REWARDS -> {
                            if (AppPreferences.customer == null || !AppPreferences.customer!!.isGuestUser) {
                                loadAddressUpdateDialog(newCustomerModel)
                            }
                        }
                    }
                    // A pending loyalty update rebuilds the whole view once, then clears the flag
                    // so later fetches do not rebuild it again.
                    if (AppPreferences.getBoolean("isLoyaltyUpdateFlag", false)) {
                        initView()
                        AppPreferences.save("isLoyaltyUpdateFlag", false)
                    }
                }
            }
        }
    }

    override fun onLinkClicked(view: View?, cardType: ViewType) {
        // Dispatches on the clicked view's id; ids not matched here are ignored.
        when (view?.id) {
            R.id.loyalty_card_club_settings -> {
                try {
                    //show RewardsDialogFragment
                    val rewardsDialog: DialogFragment = RewardsDialogFragment.getInstance(
                        null
                    ) as DialogFragment
                    if (!rewardsDialog.isVisible) {
                        rewardsDialog.show(childFragmentManager, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The same "next" control opens the coupon list for coupon cards and store promotions
            // for every other card type.
            R.id.dashboard_products_grid_core_next ->
                if (cardType == ViewType.COUPON) {

                    //loading coupons popup
                    try {
                        val couponListDialog: DialogFragment = CouponListDialogFragment.getInstance(
                            null
                        ) as DialogFragment
                        if (!couponListDialog.isVisible) {
                            couponListDialog.show(childFragmentManager, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {

                    //launching the promotions details dialog fragment
                    try {
                        val storePromotionsDialog: DialogFragment =
                            StorePromotionsDialogFragment.getInstance(
                                this
                            ) as DialogFragment
                        if (!storePromotionsDialog.isVisible) {
                            storePromotionsDialog.show(childFragmentManager, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

        }
    }

    override fun showLoader(visible: Boolean) {
        // Forwards to the host loader with no message text.
        mainActivityInterface.toggleLoader(visible, null)
    }

    private fun showLiveWellDialog() {
        // Runs only when the white-label company id equals 6; any other id shows nothing.
        if (6 == ConfigurationOperations.whiteLabelConfig(localActivityContext).companyId()) {
            try {
                val liveWellDialog: DialogFragment = LiveWellDialog()
                if (!liveWellDialog.isVisible) {
                    liveWellDialog.show(childFragmentManager, "")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Looks up the zip, city, address and state settings by their localized names, and the last
     * matching entry for a name wins. A null settings list does nothing. The popup needs all four
     * fields required, at least one of the customer's four values empty or null, and the
     * "isShowAddressUpdateInfoPopup" flag true. For example, zip "12345" with an empty city passes
     * the check.
     */
    private fun loadAddressUpdateDialog(customer: CustomerModel) {
        var isZipRequired = false
        var isAddressRequired = false
        var isCityRequired = false
        var isStateRequired = false
        val settingList =
            ConfigurationOperations.whiteLabelConfig(localContext).setting
        if (settingList != null) {
            for (setting: ConfigModel.Setting in settingList) {
                if (setting.name == localContext.resources.getString(R.string.zip)) {
                    isZipRequired = setting.isRequired
                }
                if (setting.name == localContext.resources.getString(R.string.city)) {
                    isCityRequired = setting.isRequired
                }
                if (setting.name == localContext.resources.getString(R.string.address)) {
                    isAddressRequired = setting.isRequired
                }
                if (setting.name == localContext.resources.getString(R.string.state)) {
                    isStateRequired = setting.isRequired
                }

            }
            if (isZipRequired && isAddressRequired && isCityRequired && isStateRequired) {
                if (!customer.zip.isNullOrEmpty() && !customer.address1.isNullOrEmpty() && !customer.city.isNullOrEmpty() && !customer.stateName.isNullOrEmpty()) {
                    return
                }
                if (AppPreferences.getBoolean("isShowAddressUpdateInfoPopup")) {
                    showMailingListDialog()
                    // Clearing the flag after showing means the popup appears at most once until
                    // the flag is set again.
                    AppPreferences.save("isShowAddressUpdateInfoPopup", false)
                }
            }
        }
    }

    private fun showMailingListDialog() {
        val dialog = MailingAddressUpdateDialog()
        if (!dialog.isVisible) {
            dialog.show(childFragmentManager, "")
        }
    }

    override fun dismissed(returnData: Any?) {
        // Only a Boolean true with the V4 menu enabled refreshes the shopping list badge; other
        // values, including null, are ignored.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu &&
            returnData is Boolean && returnData
        ) {
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Rows are rebuilt when the connection returns; losing the connection leaves the current
        // rows in place.
        if (isConnected) {
            loadDashboard()
        }
    }

    /**
     * Lets other code rebuild the rows on demand through the same clear-and-generate path.
     */
    fun updateDashboardView() {
        loadDashboard()
    }

}
