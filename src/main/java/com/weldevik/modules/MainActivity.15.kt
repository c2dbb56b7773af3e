package com.weldevik.modules

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.connectbeacon.BeaconHandler
import com.weldevik.connectbeacon.model.BeaconMediaLog
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.StoreModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.service.PushExtenderService
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ServiceAction
import com.weldevik.variable.StoreType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private lateinit var mainActivityBinding: ActivityMainBinding

    override fun internetStatusChanged(internetOn: Boolean) {}

    override fun animateMenuIcon(recyclerView: RecyclerView?, clickedView: View?, menuName: String?, fragmentId: FragmentId?) {}

    override fun <T> searchItemListener(searchList: ArrayList<T>?) {}

    override fun recipeFavUnFavIconSet(icon: Int) {
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setImageResource(icon)
        super.recipeFavUnFavIconSet(icon)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun beforeTextChanged(searchChar: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(searchChar: Editable?) {}

    override fun singleShowCase(targetView: View?, shapeId: Int, dismissText: String?, contentText: String?) {}

    override fun beaconMediaCallback(response: com.weldevik.connectbeacon.BaseApiResponse, beaconMedia: BeaconMediaLog, entry_id: String) { }

    private var onClickListener: View.OnClickListener? = null
    private var beaconHandler: BeaconHandler? = null
    var shoppingListCount = 0

    private fun storeResultUpdated(jsonResponse: BaseApiResponse) {
        if (jsonResponse.statusCode == 11111) {
            if (jsonResponse.data != null && jsonResponse.data.has("store")) {
                val storeModel =
                    BaseApiResponse.getResponseObject(StoreModel::class.java, jsonResponse.data.getAsJsonObject("store"))
                AppPreferences.save("surveyURL", storeModel?.surveyURL)
                AppPreferences.save("ecommerceURL", storeModel?.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", storeModel?.isStoreAisleAvailable ?: false)
                AppPreferences.save("surveyImageMediaPath", storeModel?.surveyImageMediaPath)
                AppPreferences.save("latitude", storeModel?.latitude.toString())
                AppPreferences.save("longitude", storeModel?.longitude.toString())
                AppPreferences.save("phone", storeModel?.phone)
                AppPreferences.save("storeFloorMap", storeModel?.storeFloorMap)
                CommonUtility.makeDateFormat(storeModel?.storeHours!!)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        beaconHandler?.run {
            setCustomerLocation(location)
        }
        //Setting Location to Configuration
        Configuration.getInstance()!!.location = location
    }

    override fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        if (isUpdate) {
            showShoppingListBadgeForBottomNavigation(totalCount)
        }
        super.updateCountOnShoppingListBadge(totalCount, isUpdate)
    }

    override fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        if (isUpdate) {
            shoppingListCount = 0
            getShoppingCount()
        }
        super.updateCountOnShoppingListBadge(isUpdate)
    }

    override fun updateCountOnMessageBadge(isUpdate: Boolean) {
        if (isUpdate) {
            getMessageCountAPICall()
        }
        super.updateCountOnMessageBadge(isUpdate)
    }

    override fun resetBottomSheetShoppingList() {
        super.resetBottomSheetShoppingList()
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        val fragmentBottomSheetShoppingList: Fragment? = supportFragmentManager.findFragmentByTag(
                FragmentId.FragmentBottomSheetShoppingList.toString())
        if (fragmentBottomSheetShoppingList != null && fragmentBottomSheetShoppingList.isVisible) {
            fragmentBottomSheetShoppingList.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list).setText("")
        }
    }

    companion object {
        fun collapseBottomSheet() {
            if (MainActivity.isCollapse) {
                MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                isCollapse = false
            }
        }

         var bottomShoppingListClicked: Boolean = false

         var isCollapse = false
         lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
        var selectedDropDownPosition = 0
         var isBottomSheetHidden = true


        private fun handleWelcomeResponse(storeType: StoreType, activity: MainActivity, response: BaseApiResponse?) {
            response ?: run {
                if (!PushExtenderService.appInBackground(activity.applicationContext)) activity.toggleLoader(false, "")
                return
            }
            if (response.isSuccessful) {
                val storeModel = BaseApiResponse.getResponseObject(StoreModel::class.java, response.data!!.getAsJsonObject("store"))!!
                StoreTask.resultSetStore(storeModel, storeType, response.message!!, AppPreferences.getCustomer(activity),
                        activity).observable?.observe(activity, Observer {
                    it?.run {
                        activity.storeResultUpdated(this)
                    }
                })
                activity.dataSyncAction(ServiceAction.RESTART)
                if (!PushExtenderService.appInBackground(activity.applicationContext)) {
                    NotifyUser.notifySuccess(activity, response.message, null)
                    activity.toggleLoader(false, "")
                    activity.onClickListener?.onClick(activity.findViewById(R.id.iv_main_toolbar_menu1))
                }
                activity.beaconHandler?.setCustomerInfo(AppPreferences.getVersion().proximityUUID, activity.browseStoreId.toString())

            } else {
                if (!PushExtenderService.appInBackground(activity.applicationContext)) activity.toggleLoader(false, "")
            }
        }
    }

}
