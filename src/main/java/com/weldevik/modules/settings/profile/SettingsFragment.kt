/*
 * Shows a settings screen whose tab strip swaps child fragments into one container, and refreshes
 * the locally saved customer profile from the network. onAttach keeps the host as
 * MainActivityInterface and Activity. onCreateView inflates the binding and colors the tabs.
 * onResume rebuilds the tabs, picks the tab to show and starts the customer fetch when networkOn()
 * is true. Both selecting and reselecting a tab store its position in tabPosition and replace the
 * child fragment, while permission results for request codes 2 and 3 either confirm access or
 * offer a link to the app's system settings.
 */
package com.weldevik.modules.settings.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.SettingTabFragmentLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.UserPrefDataSingleton
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

class SettingsFragment : WeldevikFragment(), TabLayout.OnTabSelectedListener {
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val TAG = "SettingsFragment"
    private var binding: SettingTabFragmentLayoutBinding? = null
    /**
     * Index of the tab last chosen, written by the tab listener. onResume sets it to 2 when the
     * one-shot "preference_tab" flag is set.
     */
    private var tabPosition = 0
    /**
     * Uses childFragmentManager, so the child fragments live inside this fragment. Each one is
     * tagged with its simple class name, and commit() is queued rather than run at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.setting_tab_fragment_container, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    private fun setCurrentTabFragment(tabPosition: Int) {
        try {
            // Position 0 shows the profile fragment and 1 shows AboutFragment. Any other position,
            // such as 2, shows ProfilePreferenceFragment.
            when (tabPosition) {
                0 -> replaceFragment(GetFragmentById[FragmentId.ProfileFragment, null])
                1 -> replaceFragment(AboutFragment.newInstance())
                else -> replaceFragment(ProfilePreferenceFragment())
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException is only printed, so the container keeps whatever child
            // it already held.
            e.printStackTrace()
        }
    }

    private fun initViewTabs() {
        // Configuration.instance must be non-null here or the !! throws. A null config falls back
        // to the two-tab layout.
        val configuration = Configuration.instance!!.config
        if (configuration != null) {
            // Three tabs appear only when user preferences are enabled. Otherwise only Profile and
            // About are built, so index 2 does not exist.
            if (configuration.isEnableUserPreference) setTabNames(intArrayOf(R.string.profile, R.string.about, R.string.preferences)) else setTabNames(intArrayOf(R.string.profile, R.string.about))
        } else setTabNames(intArrayOf(R.string.profile, R.string.about))
    }

    private fun setTabNames(names: IntArray) {
        initView(names)
    }

    private fun initView(tabNames: IntArray) {
        // Clears the old tabs first because this runs on every onResume, and without it each
        // resume would append another set.
        binding!!.settingTabFragmentTabs.removeAllTabs()
        for (string in tabNames) {
            val tab = binding!!.settingTabFragmentTabs.newTab()
            tab.text = resources.getString(string)
            binding!!.settingTabFragmentTabs.addTab(tab)
        }
        binding!!.settingTabFragmentTabs.tabGravity = TabLayout.GRAVITY_CENTER
        binding!!.settingTabFragmentTabs.addOnTabSelectedListener(this)
        // This selection goes through this fragment's listener, which sets tabPosition to 0 and
        // shows the profile fragment.
        binding?.settingTabFragmentTabs?.getTabAt(0)?.select()
    }

    private fun updateCustomerObject() {
        val customerTask = CustomerTask.fetchCustomerInfoTask(requireActivity())
        // The fragment itself, not its view, is the lifecycle owner of this observer. A null
        // response is ignored.
        customerTask.customerObserver.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                // Both transport success and a STATUS_OK status code are required. Anything else
                // shows the response message as an error.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    // The response must carry a "customer" object, and AppPreferences.customer
                    // must already exist, or the !! throws.
                    val customerModel = response.getResponseObject("customer", CustomerModel::class.java)!!
                    // Copies the fields one by one onto the stored customer, so any field not
                    // listed keeps its saved value, and then persists the result.
                    AppPreferences.customer!!.also {
                        it.email = customerModel.email
                        it.firstName = customerModel.firstName
                        it.lastName = customerModel.lastName
                        it.gender = customerModel.gender
                        it.loyaltyNo = customerModel.loyaltyNo
                        it.loyaltyBarcodeNumber = customerModel.loyaltyBarcodeNumber
                        it.loyaltyCardCode = customerModel.loyaltyCardCode
                        it.phone = customerModel.phone
                        it.homeStoreId = customerModel.homeStoreId
                        it.homeStoreAppTitle1 = customerModel.homeStoreAppTitle1
                        it.homeStoreAppTitle2 = customerModel.homeStoreAppTitle2
                        it.browseStoreId = customerModel.browseStoreId
                        it.browseStoreAppTitle1 = customerModel.browseStoreAppTitle1
                        it.browseStoreAppTitle2 = customerModel.browseStoreAppTitle2
                        it.yob = customerModel.yob
                        it.birthDate = customerModel.birthDate
                        it.homeStoreIntercomName = customerModel.homeStoreIntercomName
                        it.browseStoreIntercomName = customerModel.browseStoreIntercomName
                        it.address1 = customerModel.address1
                        it.stateName = customerModel.stateName
                        it.stateId = customerModel.stateId
                        it.zip = customerModel.zip
                        it.city = customerModel.city
                        it.merchandiseCategoryIds = customerModel.merchandiseCategoryIds
                        it.householdAgeGroupCounts = customerModel.householdAgeGroupCounts
                        AppPreferences.save(it)
                    }
                } else NotifyUser.notifyError(localActivityContext, response.message, null)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingTabFragmentLayoutBinding.inflate(inflater, container, false)
        // Initializes AppPreferences before onResume reads "preference_tab" and before
        // updateCustomerObject uses the stored customer.
        AppPreferences.initialize(localActivityContext)
        // Clears the shared category ids each time the view is created.
        UserPrefDataSingleton.merchandiseCategoryIds = null
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // The arguments are (normal, selected). The V4 menu uses textPrimary for unselected
            // tabs and action_link_color for the selected one, and the other layout uses linkBlue
            // and textPrimary.
            binding?.settingTabFragmentTabs?.setTabTextColors(ContextCompat.getColor(localContext, R.color.textPrimary), ContextCompat.getColor(localContext, R.color.action_link_color))
        } else binding?.settingTabFragmentTabs?.setTabTextColors(ContextCompat.getColor(localContext, R.color.linkBlue), ContextCompat.getColor(localContext, R.color.textPrimary))
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface!!.setToolbar(0, 0, R.string.settings, false, 0)
        initViewTabs()
        // The flag is read once and cleared right away, so only the next resume jumps to the
        // preferences tab.
        if (AppPreferences.getBoolean("preference_tab")) {
            tabPosition = 2
            AppPreferences.save("preference_tab", false)
        }
        // Selecting the tab fires the listener, which loads the matching child fragment.
        binding!!.settingTabFragmentTabs.getTabAt(tabPosition)!!.select()
        if (networkOn()) updateCustomerObject()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults holds PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for each permission.
        // A sum of 0 therefore means every entry was granted: [0, 0] sums to 0, while [0, -1] sums
        // to -1 and goes to the denied branch.
        if (requestCode == 2 || requestCode == 3) {
            var sum = 0
            for (i in grantResults) sum += i
            // The isNotEmpty check is needed because a cancelled request returns an empty array,
            // which also sums to 0.
            if (grantResults.isNotEmpty() && sum == 0) {
                NotifyUser.notifyAccessGranted(localActivityContext, null)
                val configuration = Configuration.instance!!.location
                if (configuration != null) {
                    // Passing the values through LatLng clamps latitude to [-90, 90] and wraps
                    // longitude into [-180, 180). For example, longitude 190 becomes -170 before
                    // the values are written back.
                    val location = LatLng(configuration.latitude, configuration.longitude)
                    configuration.longitude = location.longitude
                    configuration.latitude = location.latitude
                    Configuration.instance!!.location = configuration
                }
            } else {
                // The snackbar is anchored on the activity's content view, and its text comes from
                // RequestPermission for this requestCode. The "ENABLE" action opens this app's
                // system details page.
                val snackbar = Snackbar.make(localActivityContext.findViewById(android.R.id.content)!!, RequestPermission.accessRequest(localActivityContext.applicationContext, false, requestCode), Snackbar.LENGTH_LONG).setAction("ENABLE") {
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + localActivityContext.packageName)
                    // The settings page opens in its own task, leaves no history entry and is kept
                    // out of recents.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                }
                snackbar.setActionTextColor(ContextCompat.getColor(localActivityContext, R.color.successColor))
                val snackbarView: View = snackbar.view
                // snackbar_text is the Material view holding the message, colored here with
                // errorColor.
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
                textView.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
                snackbar.show()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab!!.position
        setCurrentTabFragment(tabPosition)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    /**
     * Reselection repeats selection, so tapping the current tab reloads its fragment.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabPosition = tab!!.position
        setCurrentTabFragment(tabPosition)
    }
}
