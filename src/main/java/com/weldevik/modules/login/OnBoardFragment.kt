/*
 * Shows the first login screen, with sign-in, register and guest links, and passes each choice to
 * the host activity through LoginClickListener. onAttach must run first, because it stores the
 * host as listener, context and activity, and every later method reads these. onCreateView
 * inflates the binding, sets visibility and texts from the Configuration singleton, wires the
 * clicks and may ask for location access. The answer to that request comes back in
 * onRequestPermissionsResult. The guest path calls CustomerTask, observes its result, wipes stored
 * data and saves the returned customer in AppPreferences before handing control back to the host.
 */
package com.weldevik.modules.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.models.CustomerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject

/**
 * Acts as the click listener for all three links, and onClick tells them apart by view id.
 */
class OnBoardFragment: CoreFragment(), View.OnClickListener {

    private val TAG: String = "OnBoardFragment"
    /**
     * Both context fields are set from the same object in onAttach, so reading them before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var onBoardBinding: FragmentOnBoardBinding
    private lateinit var loginClickListener: LoginClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement LoginClickListener and be an Activity, otherwise these casts
        // throw ClassCastException and the fragment cannot attach.
        this.loginClickListener = context as LoginClickListener
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        onBoardBinding = FragmentOnBoardBinding.inflate(inflater, container, false)

        // The info box appears only when this configuration flag is set. Its label joins two
        // string resources around a bold "sign in" and is parsed as HTML so the b tag renders.
        if (Configuration.getInstance()!!.config!!.showShoppingListAlertAsPopup) {
            onBoardBinding.llOnboardingInfoBox.visibility = TextView.VISIBLE
            val onboardInfoText =
                localActivityContext.applicationContext.resources.getString(R.string.onboarding_info_sign_in_label_one) + " <b>sign in</b> " + localActivityContext.applicationContext.resources.getString(
                    R.string.onboarding_info_sign_in_label_two
                ) + "</font>"
            onBoardBinding.tvOnboardingInfoLabel.text = HtmlCompat.fromHtml(onboardInfoText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            onBoardBinding.llOnboardingInfoBox.visibility = TextView.GONE
        }

        // The guest link is hidden for company 6
        if (Configuration.getInstance()!!.config!!.companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
            onBoardBinding.onBoardAppLinkText.visibility = AppCompatTextView.GONE
        } else {
            onBoardBinding.onBoardAppLinkText.visibility = AppCompatTextView.VISIBLE
        }

        onBoardBinding.onBoardAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        onBoardBinding.onBoardAppTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))

        // Runs before onResume and the guest flow, which both save to AppPreferences.
        AppPreferences.initialize(localContext)

        // Listeners and texts are set on the just-inflated binding first, and only then may the
        // permission check show the system dialog.
        initClickListener()
        initData()
        initPermissions()

        return onBoardBinding.root
    }

    private fun initClickListener() {
        onBoardBinding.onBoardAppSignIn.setOnClickListener(this)
        onBoardBinding.onBoardAppRegister.setOnClickListener(this)
        onBoardBinding.onBoardAppLinkText.setOnClickListener(this)
    }

    private fun initData() {
        onBoardBinding.onBoardAppName.text = Configuration.getInstance()?.config!!.app_title
        onBoardBinding.onBoardAppTag.text = Configuration.getInstance()?.config!!.app_sub_title
    }

    private fun initPermissions() {
        // Location is requested only when neither fine nor coarse access is granted, so if coarse
        // alone is granted nothing is asked. Request code 3 is the only code that
        // onRequestPermissionsResult handles.
        if (ActivityCompat.checkSelfPermission(
                    localActivityContext.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.checkSelfPermission(
                            localActivityContext.applicationContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
            }

        }
    }

    private fun registerGuest() {
        var message = ""
        // The result is observed with this fragment as lifecycle owner, so the callback runs only
        // while the fragment is at least started. The progress indicator, turned on in onClick, is
        // turned off first in both branches.
        CustomerTask.registerGuest(requireActivity()).observable!!.observe(this) { response: BaseApiResponse? ->
            loginClickListener.showProgress(false)
            if (response!!.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                message = response.message!!
                // Stored preferences and app data are wiped before parseResponse saves the new
                // guest customer, so the guest record is written after the wipe and is kept.
                AppPreferences.clear()
                ClearAppData.wipeAllData(localContext)
                parseResponse(response.data!!)
                loginClickListener.moveNext(localActivityContext.resources.getString(R.string.guest_login_successful), true)
            } else {
                message = response.message!!
                loginClickListener.moveNext(message, false)
            }
        }
    }

    private fun parseResponse(jsonResponse: JsonObject) {
        // The customer object sits under the "customer" key of data, and the non-null assertions
        // throw if it is missing or cannot be converted.
        val customerModel = BaseApiResponse.getResponseObject(CustomerModel::class.java, jsonResponse.getAsJsonObject("customer"))!! as CustomerModel
        // The home store fields take the browse store's id and titles, and the record is then
        // flagged as a guest.
        customerModel.homeStoreId = customerModel.browseStoreId
        customerModel.homeStoreAppTitle1 = customerModel.browseStoreAppTitle1
        customerModel.homeStoreAppTitle2 = customerModel.browseStoreAppTitle2
        customerModel.isGuestUser = true

        AppPreferences.initialize(localContext)
        AppPreferences.save(customerModel)
        // The id is also saved under its own key, next to the whole model.
        AppPreferences.save("customerId", customerModel.customerId)
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets this flag to false and hides any open keyboard.
        AppPreferences.save("isShowLoyaltyInfoPopup", false)
        SoftKeyboard.hide(localActivityContext)
    }

    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == onBoardBinding.onBoardAppSignIn.id) {
            // LoginData records whether the flow is sign-in or register before the next fragment
            // is requested.
            LoginData.getInstance().isRegister = false
            loginClickListener.onButtonClicked(FragmentId.EmailFragment)
        } else if (id == onBoardBinding.onBoardAppRegister.id) {
            LoginData.getInstance().isRegister = true
            // check the status of the loyaltyPresent variable
            if(Configuration.getInstance()!!.loyaltyPresent){
                loginClickListener.onButtonClicked(FragmentId.RegistrationOptionsFragment)
            }
            else{
                loginClickListener.onButtonClicked(FragmentId.CreateProfileFragment)
            }
        } else if (id == onBoardBinding.onBoardAppLinkText.id) {
            // Without a network connection the tap does nothing, and no progress is shown.
            if (networkOn()) {
                loginClickListener.showProgress(true)
                registerGuest()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // Results for any other request code are ignored.
        if (requestCode != 3) {
            return
        }

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted. For example, [0, -1] sums to -1 and shows the snackbar, and an empty
        // array also ends in the snackbar.
        var responseSum = 0
        for (i in grantResults) {
            responseSum += i
        }

        if (grantResults.isNotEmpty() && responseSum == PackageManager.PERMISSION_GRANTED) {
            NotifyUser.notifyAccessGranted(localActivityContext, null)
        } else {

            // The snackbar shows the text from RequestPermission.accessRequest for 1000
            // milliseconds. Its ENABLE action opens this app's system details settings page in a
            // new task that is kept out of history and recents.
            val snackBar = Snackbar.make(
                localActivityContext.findViewById(android.R.id.content)!!,
                RequestPermission.accessRequest(localActivityContext.applicationContext, false, requestCode),
                1000
            ).setAction("ENABLE") {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + localActivityContext.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            }.setActionTextColor(ContextCompat.getColor(localContext, R.color.successColor))

            val snackBarView = snackBar.view
            // The message text is recoloured through the snackbar's own text view id.
            val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)!!
            textView.setTextColor(ContextCompat.getColor(localContext, R.color.errorColor))
            snackBar.show()
        }
    }

}
