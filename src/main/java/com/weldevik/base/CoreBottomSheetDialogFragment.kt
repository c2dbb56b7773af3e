/*
 * A base bottom sheet dialog for subclasses that supplies customer data read from stored
 * preferences, connectivity checks, runtime permission requests passed through the host activity,
 * barcode scanner launch and analytics tracking. The host interface is set in onAttach, cleared in
 * onDetach and held in the companion object, so every instance shares it. The analytics reference
 * is fetched only in onResume, so tracking calls made before the first resume send nothing to
 * Firebase. Most customer accessors re-read preferences on each call and force non-null, so they
 * throw when no customer is stored.
 */
package com.weldevik.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale
import androidx.fragment.app.FragmentManager

open class CoreBottomSheetDialogFragment : BottomSheetDialogFragment(), Info,
    AnalyticTags, PermissionCallback {

    //Analytics
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Filled in onViewCreated from the inflated layout; it stays null if the layout has no view
     * with that id.
     */
    internal var notifyHeader: ViewGroup? = null

    protected fun whiteLabelConfig(): ConfigModel {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }

    /**
     * Method called when network connection changes
     *
     * @param isConnected - status of connected network
     */
    open fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    /**
     * Reads the static connectivity flag and shows the no-internet notice when offline, so callers
     * can guard a request with one check; requireActivity throws if the fragment is not attached.
     */
    fun networkOn(): Boolean {
        val isOn = ConnectivityReceiver.isConnected
        if (!isOn) {
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
        }
        return isOn
    }


    /**
     * Method that helps to request runtime permissions
     *
     * @param requestedPermissions - the permissions being requested
     * @param requestCode          - the request code used to identify the permission request
     * @param permissionCallback   - the call-back action to do on access grant or revoke
     */
    protected fun requestPermission(
        requestedPermissions: Array<String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        // When no main activity is attached, the request is dropped and the callback never runs.
        if (mainInterface != null) {
            mainInterface!!.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
        }
    }

    fun openScanner() {
        // If camera access is granted, the scanner opens with the BARCODE_SCANNING request code.
        // Otherwise a request is made with code 1 and this fragment as callback, and
        // onPermissionsGranted maps code 1 back here, so a grant restarts the scan. The casts need
        // an attached context.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, context as Activity)) {
            trackAction("Barcode Scan")
            startActivityForResult(Intent(context as Activity?, ContinuousBarcodeScanActivity::class.java), ConstantsValues.BARCODE_SCANNING)
        } else {
            requestPermission(arrayOf(Manifest.permission.CAMERA), 1, this)
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        // Track ScreenView & Event with Firebase
        try {
            // Nothing is logged until onResume has set the analytics reference, and the catch
            // keeps any analytics failure from reaching the UI.
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                Logger.d(CoreDialogFragment::class.java.simpleName, "Firebase Analytics trackScreenView: " + screenName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected fun trackAction(actionName: String) {
        // Track 'Actions' with Firebase and Intercom
        try {
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString("action_name", actionName)
                firebaseAnalytics?.logEvent("user_action", bundle)
                Logger.d(CoreDialogFragment::class.java.simpleName, " Firebase trackAction: $bundle")
            }

            // Intercom logging runs whether or not Firebase logged. A null configuration throws
            // here but is caught below.
            if (Configuration.instance!!.config!!.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host sets the shared interface; other hosts leave the field
        // unchanged.
        if (context is MainActivity) {
            mainInterface = context as MainActivityInterface
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The field is shared, so detaching any instance clears it for all of them.
        mainInterface = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get reference to notify header
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume from the application instance.
        firebaseAnalytics = WeldevikApplication.instance.firebaseAnalytics
    }

    /**
     * Renames the JVM getter so it does not clash with the getCustomer override below.
     */
    @get:JvmName("customerValue")
    val customer: CustomerModel?
        get() {
            // Initialises preferences with the application context before each read, so the getter
            // works whatever the call order; every access re-reads the stored customer.
            AppPreferences.initialize(WeldevikApplication.instance.applicationContext)
            return AppPreferences.customer
        }

    override fun getCustomer() = customer

    override fun getCustomerId(): Long {
        return customer!!.customerId
    }

    override fun listId(): Long {
        return customer!!.activeShoppingListId
    }

    /**
     * Always returns the fixed string "1000".
     */
    override fun distance() : String {
        return 1000.toString()
    }

    override fun getBrowseStoreName(): String {
        val customer = customer!!
        // Titles "Main" and "Street" give "Main Street"; a null title appears as "null".
        return customer.browseStoreAppTitle1 + " " + customer.browseStoreAppTitle2
    }

    override fun isGuestUser(): Boolean = customer!!.isGuestUser

    /**
     * Joins first and last name with a space, for example "Ann Lee"; a null part prints as "null".
     */
    override fun getName(): String = String.format("%s %s", customer!!.firstName, customer!!.lastName)

    override fun getGender(): String? = customer!!.gender

    override fun loyaltyNumber(): String {
        return customer!!.loyaltyNumber()
    }

    override fun getBrowseStoreId(): Long {
        return customer!!.browseStoreId
    }

    override fun getHomeStoreId(): Long {
        return customer!!.homeStoreId
    }

    override fun getHomeStoreAppTitle1(): String? {
        return customer!!.homeStoreAppTitle1
    }

    override fun getHomeStoreAppTitle2(): String? {
        return customer!!.homeStoreAppTitle2
    }

    override fun homeStorePresent(): Boolean {
        return customer!!.homeStoreDefaulted

    }

    override fun getLocale() : String?{
        return customer!!.locale
    }

    /**
     * Gives the language name in that language itself, for example "fr" gives "français"; a null
     * code throws.
     */
    override fun getLocale(locale: String?): String {
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    /**
     * Uses a safe call, so it returns null rather than throwing when no customer is stored.
     */
    override fun loyalty(): Long? {
        return customer?.loyalty
    }

    override fun getEmail(): String? {
        return null;
    }

    override fun accessAvailable(fm: FragmentManager?, message: String?): Boolean {
        /*
        Code that checks if guest user
        if (guest) headsUp(...)
        else return
         */
        return if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(fm, message)
            false
        } else {
            true

        }
    }

    /**
     * Only code 1, the camera request from openScanner, is handled; other codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            1 -> openScanner()

        }
    }

    companion object {

        /**
         * Static, so one host reference serves every instance of this class and its subclasses.
         */
        private var mainInterface : MainActivityInterface? = null
    }

}
