/*
 * Base fragment with the same customer, network and analytics helpers as the dialog base, but
 * using safe calls. A missing customer gives -1, false, null or an empty string instead of an
 * exception. Firebase is fetched in onCreate into a lateinit field, so tracking before onCreate
 * fails inside the try blocks and is only printed. Bottom-sheet callbacks added through
 * addBottomSheetCallback are removed again in onDestroyView. The connectivity listener shows a
 * notice when the connection drops.
 */
package com.weldevik.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weldevik.Configuration
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

abstract class CoreFragment : Fragment(), Info, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    protected open fun trackScreenView(screenName: String, context: Activity) {
        try {
            // Before onCreate this throws inside the try, so nothing is logged and the error is
            // only printed.
            firebaseAnalytics.setCurrentScreen(context, screenName, null /* class override */)
            Logger.d("tag", "Firebase Analytics trackScreenView: $screenName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun trackAction(actionName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("action_name", actionName)
            firebaseAnalytics.logEvent("user_action", bundle)
            Logger.d("tag", " Firebase trackAction: $bundle")

            // A null instance or config throws here, so the Intercom event is skipped even after
            // Firebase has logged.
            val config = Configuration.instance!!.config!!
            if (config.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun networkOn(): Boolean {
        if (ConnectivityReceiver.isConnected) {
            return true
        } else {
            // Needs an attached activity, because requireActivity() throws otherwise.
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
            return false
        }
    }

    protected fun whiteLabelConfig(): ConfigModel = ConfigurationOperations.whiteLabelConfig(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = WeldevikApplication.getInstance().firebaseAnalytics
    }

    // Callbacks this screen added to the main screen's bottom sheet: they go with the screen's view
    private val bottomSheetCallbacks = ArrayList<BottomSheetBehavior.BottomSheetCallback>()

    /**
     * Registers the callback on the activity-wide behaviour and also records it here, so
     * onDestroyView can unregister it. Callbacks added directly on
     * MainActivity.mBottomSheetBehaviour are not tracked.
     */
    protected fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        bottomSheetCallbacks.add(callback)
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    override fun onDestroyView() {
        // Removal runs before super.onDestroyView, so callbacks stop reacting once the view is
        // gone. Clearing the list makes a recreated view start empty.
        bottomSheetCallbacks.forEach { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallbacks.clear()
        super.onDestroyView()
    }

    override fun distance(): String = "1000"

    override fun getCustomer(): CustomerModel? = AppPreferences.customer

    /**
     * -1 is returned when no customer is stored, as in listId and the store id getters.
     */
    override fun getCustomerId(): Long = getCustomer()?.customerId ?: -1

    override fun listId(): Long = getCustomer()?.activeShoppingListId ?: -1

    override fun getBrowseStoreName(): String {
        val customer = getCustomer()
        // With no customer stored, both titles print as "null", giving "null null".
        return "${customer?.browseStoreAppTitle1} ${customer?.browseStoreAppTitle2}"
    }

    override fun isGuestUser(): Boolean = getCustomer()?.isGuestUser ?: false

    override fun getName(): String = String.format("%s %s", getCustomer()?.firstName, getCustomer()?.lastName)

    override fun getEmail(): String? =
        if (getCustomer()?.email != null && !isGuestUser()) getCustomer()?.email else ""

    override fun getGender(): String? = getCustomer()?.gender1

    // Blank, "0" and "null" loyalty numbers count as none
    override fun loyaltyNumber(): String? {
        val customer = getCustomer()
        // Trace: " 0 " and "NULL" give "", while "12345 " is returned untrimmed. A null customer
        // or number passes all three checks, so the result is null, not "".
        return if (!customer?.loyaltyNumber()?.trim { it <= ' ' }.equals("0", true)
            && !customer?.loyaltyNumber()?.trim { it <= ' ' }.equals("null", true)
            && customer?.loyaltyNumber()?.trim { it <= ' ' }?.isEmpty() != true
        ) customer?.loyaltyNumber() else ""
    }

    override fun getBrowseStoreId(): Long = getCustomer()?.browseStoreId ?: -1

    override fun getHomeStoreId(): Long = getCustomer()?.homeStoreId ?: -1

    override fun getHomeStoreAppTitle1(): String? = getCustomer()?.homeStoreAppTitle1

    override fun getHomeStoreAppTitle2(): String? = getCustomer()?.homeStoreAppTitle2

    /**
     * Reads AppPreferences directly, so a subclass override of getCustomer() does not change this
     * result.
     */
    override fun homeStorePresent(): Boolean = AppPreferences.customer?.homeStoreDefaulted ?: false

    override fun loyalty(): Long? = getCustomer()?.loyalty

    override fun getLocale(): String? = getCustomer()?.locale

    override fun getLocale(locale: String?): String {
        // The locale must not be null; the language is named in its own language, so "fr" gives
        // "français".
        val localeCurrent = Locale(locale!!)
        val localeObj = Locale(locale)
        return localeCurrent.getDisplayLanguage(localeObj)
    }

    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        return if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            false
        } else true
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The notice appears only when the connection is lost; the new state is then passed on to
        // internetStatusChanged either way.
        if (!isConnected) NotifyUser.notifyInternetUnavailable(requireActivity(), null)
        internetStatusChanged(isConnected)
    }

    fun internetStatusChanged(internetOn: Boolean) {

    }
}
