/*
 * Shared base for activities: it tracks analytics, blocks touches for a while, launches the
 * barcode scanner, checks the network and answers the Info queries from the stored customer. Every
 * customer-based getter goes through the customer property. That property initializes
 * AppPreferences with the application context and force-unwraps the stored customer, so each call
 * re-reads preferences and throws if no customer is saved. The Firebase instance is fetched from
 * WeldevikApplication on the first tracking call and kept for later calls. The guest check feeds
 * accessAvailable, which shows a heads-up and refuses access for guests.
 */
package com.weldevik.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.weldevik.Configuration
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import java.util.Locale

abstract class CoreActivity : BaseActivity(), Info, WeldevikKeys {

    private var firebaseAnalytics: FirebaseAnalytics? = null // Firebase Analytics

    /**
     * When accessOff is true, the window stops taking touches and a main-thread handler clears the
     * flag after ConstantsValues.LOADER_RUN milliseconds, so the block lifts by itself even if no
     * later call passes false. Passing false clears the flag at once.
     */
    protected fun toggleScreenAccess(accessOff: Boolean) {
        if (accessOff) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            Handler(Looper.getMainLooper()).postDelayed(
                { window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) },
                ConstantsValues.LOADER_RUN
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The result comes back under request code ConstantsValues.BARCODE_SCANNING, so a subclass
     * handling onActivityResult must match that code.
     */
    protected fun openBarcodeScanner(){
        // Start scanner
        startActivityForResult(Intent(this, ContinuousBarcodeScanActivity::class.java), ConstantsValues.BARCODE_SCANNING)
    }

    protected open fun trackScreenView(screenName: String) {
        // Track ScreenView with Firebase
        try {
            // Once found, the instance is cached; if the application still returns null, the
            // lookup is retried on the next call.
            if (firebaseAnalytics == null) {
                firebaseAnalytics =
                    WeldevikApplication.instance.firebaseAnalytics
            }

            if (firebaseAnalytics != null) {
                firebaseAnalytics!!.setCurrentScreen(this, screenName, null)
                Logger.d("tag", "Firebase Analytics trackScreenView: $screenName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    protected open fun trackAction(actionName: String?) {
        // Track 'Actions' with Firebase and Intercom
        try {
            if (firebaseAnalytics == null) {
                firebaseAnalytics =
                    WeldevikApplication.instance.firebaseAnalytics
            }

            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString("action_name", actionName)
                firebaseAnalytics!!.logEvent("user_action", bundle)
                Logger.d("tag", " Firebase trackAction: $bundle")
            }

            // Configuration.instance and its config are force-unwrapped; if either is null, the
            // NullPointerException is caught below and only the Intercom event is skipped, since
            // Firebase has already logged.
            if (Configuration.instance!!.config!!.isIntercomAvailable) {
                Intercom.client().logEvent(actionName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Reads the last state held by ConnectivityReceiver and, when offline, shows the
     * internet-unavailable notice before returning false.
     */
    open fun networkOn(): Boolean {
        val isOn = ConnectivityReceiver.isConnected
        if (!isOn) {
            NotifyUser.notifyInternetUnavailable(this, null)
        }
        return isOn
    }

    /**
     * The JvmName gives the generated getter a different JVM name so it does not clash with the
     * getCustomer override below.
     */
    @get:JvmName("customerValue")
    val customer: CustomerModel
        get() {
            AppPreferences.initialize(applicationContext)
            return AppPreferences.customer!!
        }

    override fun getCustomer() = customer

    override fun getCustomerId(): Long {
        return customer.customerId
    }

    override fun listId(): Long {
        return customer.activeShoppingListId
    }

    override fun getBrowseStoreName(): String {
        val customer = customer
        return customer.browseStoreAppTitle1 + " " + customer.browseStoreAppTitle2
    }

    @get:JvmName("isGuestUserValue")
    val isGuestUser: Boolean
        get() {
            val customer = customer
            return customer.isGuestUser

        }

    override fun isGuestUser() = isGuestUser

    override fun getName(): String = String.format("%s %s", customer.firstName, customer.lastName)

    override fun getGender(): String? {
            val customer = customer
            return customer.gender

        }

    /**
     * A loyalty number that is "0", "null" in any case, or blank after trimming is reported as the
     * empty string; for example " 0 " gives "", while "12345" is returned unchanged and untrimmed.
     */
    override fun loyaltyNumber(): String {
        val customer = customer
        return if (customer.loyaltyNumber().trim()
                .equals("0", ignoreCase = true) || customer.loyaltyNumber().trim()
                .equals("null", ignoreCase = true) || customer.loyaltyNumber().trim()
                .isEmpty()
        )
            ""
        else
            customer.loyaltyNumber()
    }

    override fun getBrowseStoreId(): Long {
        val customer = customer
        return customer.browseStoreId

    }

    override fun getHomeStoreId(): Long {
        val customer = customer
        return customer.homeStoreId

    }

    override fun getHomeStoreAppTitle1(): String? {
        val customer = customer
        return customer.homeStoreAppTitle1

    }

    override fun getHomeStoreAppTitle2(): String? {
        val customer = customer
        return customer.homeStoreAppTitle2

    }

    override fun homeStorePresent(): Boolean {
        val customer = customer
        return customer.homeStoreDefaulted

    }

    override fun getLocale() : String?{
        return customer.locale
    }

    /**
     * Builds a Locale from the code and names its language in that same language, for example "fr"
     * gives "français"; a null code throws.
     */
    override fun getLocale(locale: String?): String {
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    override fun loyalty(): Long? {
        return customer.loyalty
    }


    override fun getEmail(): String? {
        return null;
    }

    /**
     * For a guest, the guest heads-up is shown through fm and false is returned; otherwise true.
     */
    override fun accessAvailable(fm: FragmentManager?, message: String?): Boolean {
        /**
         *    Code that checks if guest user
         *    if (guest) headsUp(...)
         *    else return
         */
        return if (isGuestUser) {
            HeadsUpHandler.guestHeadsUp(fm, message)
            false
        } else {
            true
        }
    }

    /**
     * Reports the companion constant 1000 as the text "1000".
     */
    override fun distance(): String {
        return DISTANCE.toString()
    }

    override fun onPermissionsGranted(requestCode: Int) {}

    companion object {

        private const val DISTANCE = 1000
    }
}
