package com.weldevik.modules

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.beacon.ScanService
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.FragmentId

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface,
    BeaconCallbacks {


    private lateinit var scanIntent: Intent
    private lateinit var DEVICE_TYPE: String
    private lateinit var VERSION: String

    lateinit var mainActivityBinding: ActivityMainBinding
    private var activeFragment: FragmentId? = null
    private var activeBottomSheetMenuFragment: FragmentId? = null
    private var beaconHandler: BeaconHandler? = null
    private lateinit var connection: ServiceConnection
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResults(it)
        }


    private fun checkForRating() {

        val appResModel: AppResourceViewModel =
            ViewModelProvider(
                this@MainActivity, AppResourceViewModel.Factory(
                    application
                )
            )[AppResourceViewModel::class.java]
        if (networkOn()) {
            appResModel.getPromptForReview()
            appResModel.checkReviewObserver.observe(this) {
                if (it != null && it.isSuccessful) {
                    showInAppNotification(
                        DialogFragmentAppRating.getInstance(),
                        "appresource/getpromptforreview"
                    )
                }
            }
        }
    }

    private fun checkSurvey() {
        val url = AppPreferences["surveyURL"]
        val image = AppPreferences["surveyImageMediaPath"]
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(image)) {
            StoreTask.setStoreInfo(this@MainActivity)
        }
    }
    private fun bluetoothPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        } else {
            startBeacon()
        }
    }

    // Starts beacon scanning once both requested Bluetooth permissions are granted
    private fun handlePermissionResults(result: Map<String, @JvmSuppressWildcards Boolean>) {
        var allGranted = 0
        for ((_, value) in result.entries) {
            if (value) {
                allGranted += 1
            }
        }
        if (allGranted == 2) {
            startBeacon()
        }
    }
    private fun startBeacon() {
        if (!ConfigurationOperations.whiteLabelConfig(this@MainActivity)
                .isBeaconBackgroundModeEnable
        ) {
            return
        }
        if (beaconHandler == null) {
            beaconHandler = BeaconHandler(this@MainActivity)
        }
        if (AppPreferences.getCustomer() != null) {
            beaconHandler?.setLogLevel(false, false)
            beaconHandler?.setCustomerInfo(
                AppPreferences.version.proximityUUID,
                browseStoreId.toString()
            )
            beaconHandler?.setUrls(
                "https://api.example/app/beacon/putbeacondata",
                "https://api.example/app/beacon/getbeaconwelcomedata",
                "https://api.example/app/ads/getadmediaforbeacon"
            )
            beaconHandler?.setAppData(
                ConfigurationOperations.whiteLabelConfig(this@MainActivity).appKey(),
                ConfigurationOperations.whiteLabelConfig(this@MainActivity).companyId().toString(),
                SystemInformation.getMacAddress(),
                customerId.toString(), customer.customerKey, VERSION,
                SystemInformation.osVersion(), DEVICE_TYPE
            )
            scanIntent = Intent(this@MainActivity, ScanService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(scanIntent)
            } else {
                startService(scanIntent)
            }
            bindService(scanIntent, connection, BIND_AUTO_CREATE)
        }
        val locationManager =
            this@MainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (locationManager != null) {
            try {
                if (ActivityCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 2000, 10f,
                    this@MainActivity
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun stopBeacon() {

        try {
            //stop beacon process
            if (beaconHandler != null) {
                stopService(scanIntent)
                beaconHandler = null
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun addFragment(fragmentParam: Fragment?, addTagParam: String?) {
        try {
            if (fragmentParam is DashboardFragment) {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white_overlay
                    )
                )
            } else {
                mainActivityBinding.appBarMainInclude.flAppBarMain.setBackgroundColor(
                    ContextCompat.getColor(applicationContext, R.color.white)
                )
            }

            var fragment = fragmentParam
            val ft = supportFragmentManager.beginTransaction()
            if (supportFragmentManager.findFragmentByTag(addTagParam) != null) {
                val bundle = fragment!!.arguments
                fragment = supportFragmentManager.findFragmentByTag(addTagParam)
                if (fragment!!.arguments != null) {
                    fragment.requireArguments().clear()
                    fragment.arguments = null
                }
                fragment.arguments = bundle
            }
            if (fragment == null) {
                return
            }
            ft.replace(R.id.fl_app_bar_main, fragment, addTagParam)
            ft.addToBackStack(addTagParam)
            ft.commit()
            when (activeFragment) {
                FragmentId.DashboardFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.DashboardFragment
                }
                FragmentId.InboxCoreFragment -> {
                    activeBottomSheetMenuFragment = FragmentId.InboxCoreFragment
                }
                FragmentId.FragmentUserSetting -> {
                    activeBottomSheetMenuFragment = FragmentId.FragmentUserSetting
                }
                else -> {}
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
