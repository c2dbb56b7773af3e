/*
 * A base dialog fragment that gives subclasses customer data, analytics, connectivity checks and
 * barcode scanning. Customer getters read the customer stored in AppPreferences, and most of them
 * force-unwrap it, so they expect a saved customer. onResume fetches the Firebase Analytics
 * instance used by trackScreenView and trackAction; before the first resume neither sends anything
 * to Firebase. Permission requests go through an interface captured in onAttach, and a grant for
 * request code 1 calls openScanner again.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.AnalyticTags
import com.weldevik.variable.ConstantsValues
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

open class CoreDialogFragment : DialogFragment(), Info, AnalyticTags, PermissionCallback {

    /**
     * Set in onViewCreated, and stays null if the layout has no fl_notify_header view.
     */
    internal var notifyHeader: ViewGroup? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    protected fun whiteLabelConfig(): ConfigModel = ConfigurationOperations.whiteLabelConfig(requireContext())

    /**
     * On false it has already shown the internet-unavailable notice, so callers only need to stop.
     */
    protected fun networkOn(): Boolean {
        return if (ConnectivityReceiver.isConnected) {
            true
        } else {
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
            false
        }
    }

    protected fun requestPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        // If no MainActivity has attached yet, mainInterface is null, the request is dropped and
        // the callback never runs.
        mainInterface?.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
    }

    override fun distance(): String = 1000.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics = WeldevikApplication.getInstance().firebaseAnalytics
    }

    fun openScanner() {
        // Throws if the fragment has no context or its context is not an Activity.
        val activity = context as Activity
        // With camera permission it logs a "Barcode Scan" action and opens the scanner for a
        // BARCODE_SCANNING result; without it, it asks with code 1, and onPermissionsGranted comes
        // back here once permission is granted.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, activity)) {
            trackAction("Barcode Scan")
            startActivityForResult(
                Intent(
                    activity, ContinuousBarcodeScanActivity::class.java
                ), ConstantsValues.BARCODE_SCANNING
            )
        } else {
            requestPermission(arrayOf(Manifest.permission.CAMERA), 1, this)
        }
    }

    override fun getCustomer(): CustomerModel? {
        // Preferences are initialized on every call from the application instance's context, not
        // the fragment's.
        AppPreferences.initialize(WeldevikApplication.getInstance().applicationContext)
        return AppPreferences.customer
    }

    /**
     * Every getter that uses !! throws NullPointerException when no customer is stored; loyalty()
     * instead returns null.
     */
    override fun getCustomerId(): Long = getCustomer()!!.customerId

    override fun listId(): Long = getCustomer()!!.activeShoppingListId

    override fun getBrowseStoreName(): String {
        val customer = getCustomer()!!
        // A null title part prints as "null", for example "Main null".
        return "${customer.browseStoreAppTitle1} ${customer.browseStoreAppTitle2}"
    }

    override fun isGuestUser(): Boolean = getCustomer()!!.isGuestUser

    /**
     * Reads the customer twice; "Ann" and "Lee" give "Ann Lee", and a null name prints as "null".
     */
    override fun getName(): String = String.format("%s %s", getCustomer()!!.firstName, getCustomer()!!.lastName)

    override fun getEmail(): String? = null

    override fun getGender(): String? = getCustomer()!!.gender

    override fun loyaltyNumber(): String? = getCustomer()!!.loyaltyNumber()

    override fun getBrowseStoreId(): Long = getCustomer()!!.browseStoreId

    override fun getHomeStoreId(): Long = getCustomer()!!.homeStoreId

    override fun getHomeStoreAppTitle1(): String? = getCustomer()!!.homeStoreAppTitle1

    override fun getHomeStoreAppTitle2(): String? = getCustomer()!!.homeStoreAppTitle2

    override fun homeStorePresent(): Boolean = getCustomer()!!.homeStoreDefaulted

    override fun getLocale(): String? = getCustomer()!!.locale

    /**
     * Shows the language in that same language: "fr" gives "français". It throws if locale is
     * null.
     */
    override fun getLocale(locale: String?): String {
        val localeCurrent = Locale(locale!!)
        val localeObj = Locale(locale)
        return localeCurrent.getDisplayLanguage(localeObj)
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        try {
            //For tracking screen view
            if (this.firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
                if (this.firebaseAnalytics != null) {
                    this.firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                }
                Logger.d(
                    CoreDialogFragment::class.java.simpleName,
                    "Firebase Analytics trackScreenView: $screenName"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected fun trackAction(actionName: String) {
        try {
            if (this.firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(
                    "action_name", actionName
                )
                if (this.firebaseAnalytics != null) {
                    this.firebaseAnalytics?.logEvent("user_action", bundle)
                }

                Logger.d(
                    CoreDialogFragment::class.java.simpleName,
                    " Firebase trackAction: $bundle"
                )
            }
            // Intercom logging runs even when Firebase is unset. If Configuration or its config is
            // missing, the !! throws, the catch swallows it and the Intercom event is skipped.
            val config = Configuration.instance!!.config!!
            if (config.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun loyalty(): Long? = getCustomer()?.loyalty

    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        // Guests see a heads-up with the message and get false; all other users get true.
        return if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            false
        } else true
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Code 1 matches the camera request made in openScanner.
        if (requestCode == 1) openScanner()
    }

    /**
     * Empty hook that subclasses override to react to connectivity changes.
     */
    open fun onNetworkConnectionChanged(isConnected: Boolean) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host replaces mainInterface; any other host keeps the previous
        // value.
        if (context is MainActivity) {
            mainInterface = context
        }
    }

    companion object {
        /**
         * A companion field, so every instance shares it and it outlives each fragment; the last
         * MainActivity to attach is the one used.
         */
        private var mainInterface: MainActivityInterface? = null
    }
}
