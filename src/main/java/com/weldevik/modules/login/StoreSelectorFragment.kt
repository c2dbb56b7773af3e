/*
 * Lets the user pick a store during login. On resume it loads stores either by a typed address or
 * saved zip, or by the device location, and shows them in a filterable, animated list. Every
 * network step uses a StoresViewModel from ViewModelProvider with this fragment as owner, so all
 * calls share one instance. Each request is followed by registering an observer that turns the
 * response into list updates or an error message. Tapping an item's set button saves it as home
 * store; that chains into a store-by-id lookup that caches store details in AppPreferences before
 * handing control back through LoginClickListener.moveNext.
 */
package com.weldevik.modules.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.FragmentStoreSelectorBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.StoreTask
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.Conversions
import com.weldevik.utils.LocationTrack
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import kotlin.math.roundToInt

/**
 * The fragment is its own click, store-item, dialog-dismiss and search listener, so the callbacks
 * below are wired by passing this rather than separate objects.
 */
class StoreSelectorFragment : Fragment(), View.OnClickListener, StoresSelectorAdapter.OnStoreItemClicked, DialogDismiss, WeldevikSearchView.OnSearchQueryListener
{
    private val TAG: String = "StoreSelectorFragment"
    // Null until onCreateView inflates it; the many !! uses below assume the view exists, so they
    // must not run before onCreateView.
    private var storeSelectorBinding: FragmentStoreSelectorBinding? = null
    // Set in onAttach from the host context; used to toggle the progress indicator and to leave
    // this screen.
    private var loginClickListener: LoginClickListener? = null
    private var storeListAdapter: StoresSelectorAdapter? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    // Last list shown or parsed; kept across onResume calls so a non-empty list is redisplayed
    // instead of fetched again.
    private var storeArrayList: ArrayList<StoreModel>? = null
    // Filled by setStore from AppPreferences and edited by resultSetStore, so setStore must run
    // before any set-store response is handled.
    private var customer: CustomerModel? = null
    // Reused by openDetails: once created it is dismissed and shown again rather than rebuilt.
    var dialogFragment: DialogFragment? = null

    /**
     * set flag that store has been set by user and proceed to
     * the next screen
     * @param msg to send as parameter
     */
    private fun moveNext(msg: String?) {
        // The "store" flag is saved before the host is asked to advance with the given message and
        // true.
        AppPreferences.save("store", true)
        loginClickListener!!.moveNext(msg, true)
    }

    /**
     * initialize necessary views
     */
    private fun initViews() {
        // Prepares AppPreferences with this context before the rest of the fragment reads or
        // writes it.
        AppPreferences.initialize(localContext)
        storeSelectorBinding!!.localSearchViewInclude.localSearchViewInput.hint = localContext.resources.getString(R.string.store_search_hint)
        // The barcode button is repurposed as a compass button; clicking it requests location
        // permission in onClick.
        storeSelectorBinding!!.localSearchViewInclude.localSearchBarcode.visibility = View.VISIBLE
        storeSelectorBinding!!.localSearchViewInclude.localSearchBarcode.setImageResource(R.drawable.ic_compass_button)
        // The icon is tinted with the primary color only when the white-label config enables the
        // V4 menu.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            storeSelectorBinding!!.localSearchViewInclude.localSearchBarcode.setColorFilter(ContextCompat.getColor(localContext, R.color.primaryColor))
        }
    }

    /**
     * implement the click listeners for different views
     */
    private fun initClickListener() {
        // Both listeners point back to this fragment: query events go to onQueryTextSubmit and
        // onQueryTextChange, and the compass click goes to onClick.
        storeSelectorBinding!!.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        storeSelectorBinding!!.localSearchViewInclude.localSearchBarcode.setOnClickListener(this)
    }

    /**
     * if valid stores are returned from the API then set
     * the list of the stores to adapter and bind it with recycleView
     * else message to the user that there is no record
     * @param storesList to contain list of stores from API
     */
        private fun storesDetected(storesList: ArrayList<StoreModel>?){
          try {
            // The list is cached even when null or empty, so onResume will fetch again in that
            // case.
            storeArrayList = storesList
            // A non-empty list builds a new adapter each time, which replaces the previously
            // attached adapter.
            if (storesList != null && storesList.size > 0 ){
              storeListAdapter = StoresSelectorAdapter(storesList, this, localContext)
              val mLayoutManager: RecyclerView.LayoutManager = StoreSelectorFragmentStoresDetectedMLayoutManagerClosure(localContext)
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.visibility = View.VISIBLE
              // Top padding is activity_vertical_margin passed through
              // Conversions.convertPixelsToDp and rounded to the nearest int, for example 16.4
              // becomes 16.
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.setPadding(0, Conversions.convertPixelsToDp(storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.context.resources.getDimension(R.dimen.activity_vertical_margin)).roundToInt(), 0, 0)
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.layoutManager = mLayoutManager
              // The fall-down layout animation plays as items are laid out after the adapter is
              // attached below.
              val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(localContext, R.anim.layout_fall_down)
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.layoutAnimation = animation
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.itemAnimator = DefaultItemAnimator()
              storeSelectorBinding!!.recycleViewVerticalInclude.recycleViewVertical.adapter = storeListAdapter
            } else {
              // Shown for both a null and an empty list.
              NotifyUser.notifyError(localActivityContext, resources.getString(R.string.no_record_found), null)
            }
          }catch (ex:Exception){ ex.printStackTrace() }

        // Runs after the try block whether the list was shown, was empty or threw, so the spinner
        // started by onResume or a search is hidden here.
        loginClickListener!!.showProgress(false)
    }

    /**
     * set the selected store as home store or browse store
     * @param storeModel to contain store details that need to set
     * @param type tells which kind of store is being set
     */
    private fun setStore(type: StoreType, storeModel: StoreModel?) {
        // Loads the saved customer that resultSetStore later updates; HOME goes to the home-store
        // request and any other type goes to the browse-store request.
        customer = AppPreferences.getCustomer()
        if (type == StoreType.HOME) {
             setHomeStore(storeModel,type)
        } else {
            setBrowseStore(storeModel,type)
        }
    }

    private fun setHomeStore(storeModel: StoreModel?,type: StoreType) {
        // ViewModelProvider returns the same StoresViewModel for this fragment on every call, so
        // the home, browse, search and lookup requests all share one instance.
        val homeStoreVM =
            ViewModelProvider(this,
                StoresViewModel.Factory(localActivityContext.application)
            ).get(
                StoresViewModel::class.java
            )
        // The selected storeId is passed as both arguments.
        homeStoreVM.setHomeStore(storeModel!!.storeId, storeModel.storeId)
        // The observer is attached right after the request starts; a LiveData observer still
        // receives the latest value once the fragment is at least started.
        observeViewModelSetHomeStore(homeStoreVM,type)
    }


    private fun setBrowseStore(storeModel: StoreModel?,type: StoreType) {
        val browseStoreVM =
            ViewModelProvider(this,
                StoresViewModel.Factory(localActivityContext.application)
            ).get(
                StoresViewModel::class.java
            )
        browseStoreVM.setBrowseStore(storeModel!!.storeId)
        observeViewModelSetBrowseStore(browseStoreVM,type)
    }

    // observer method for set Home store ViewModel
    private fun observeViewModelSetHomeStore(homeStoreVM: StoresViewModel,type: StoreType) {
        // A success response must carry data with a "store" object and a non-null message; the
        // object is parsed into StoreModel and passed to resultSetStore. Failures hide the spinner
        // and show the server message.
        homeStoreVM.getHomeStoreSetObserver().observe(
            this
        ) { apiResponse: BaseApiResponse? ->
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    val store = BaseApiResponse.getResponseObject(StoreModel::class.java,apiResponse.data!!.getAsJsonObject("store"))
                    resultSetStore(store,type,apiResponse.message!!)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    // observer method for set Browse store ViewModel
    private fun observeViewModelSetBrowseStore(browseStoreVM: StoresViewModel,type: StoreType) {
        // Mirrors the home-store observer but listens to browserStoreSetObserver.
        browseStoreVM.browserStoreSetObserver.observe(
            this
        ) { apiResponse: BaseApiResponse? ->
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    val store = BaseApiResponse.getResponseObject(StoreModel::class.java,apiResponse.data!!.getAsJsonObject("store"))
                    resultSetStore(store,type,apiResponse.message!!)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    private fun resultSetStore(store:StoreModel?,type: StoreType,message:String){
        // Only HOME updates the customer's home-store titles and id, clears homeStoreDefaulted and
        // marks the store as both home and browse store.
        if (type == StoreType.HOME) {
            customer!!.homeStoreAppTitle1 = store!!.appTitle1
            customer!!.homeStoreAppTitle2 = store.appTitle2
            customer!!.homeStoreId = store.storeId
            customer!!.homeStoreDefaulted = false
            store.isHomeStore = true
            store.isBrowseStore = true
        }
        // Both types reach here, so choosing a home store also makes it the browse store.
        customer!!.browseStoreAppTitle1 = store!!.appTitle1
        customer!!.browseStoreAppTitle2 = store.appTitle2
        customer!!.browseStoreId = store.storeId
        customer!!.storeName = store.storeName
        store.distance = store.distance
        store.storeName = store.storeName
        // The customer is saved before setStoreInfo, which reads it back from AppPreferences to
        // get the browseStoreId just written.
        AppPreferences.save(customer)
        setStoreInfo(message)
    }

    /**
     * check and get the current location of the user and
     * fetch the stores list from the API with different conditions
     */
    private fun fetchStoreListConditions(address: String?) {
        // Only a null address falls back to the saved zip; an empty string, as passed by onResume,
        // stays empty and lets the location decide.
        var addressString = address
        val customerData = AppPreferences.getCustomer(localActivityContext.applicationContext)
        if (address == null) {
            addressString = if (customerData != null) customerData.zip ?: "" else ""
        }
        val locationTrack = LocationTrack(localActivityContext)
        // Without a location fix the coordinates become 0.0, 0.0, which the branch below treats as
        // no location.
        val currentLocation = locationTrack.location?.let { location ->
            Configuration.getInstance()?.location = location
            LatLng(location.latitude, location.longitude)
        } ?: LatLng(0.0, 0.0)
        // A non-empty address is used first. Otherwise a location whose two coordinates are both
        // non-zero is used. Otherwise the saved zip, or an empty string, is sent. For example,
        // address "" with a fix at 40.7, -74.0 calls getStoreByLatLongApiCall("40.7", "-74.0",
        // id). A fix exactly on the equator or prime meridian counts as missing. With no saved
        // customer, toString on the null chain yields the text "null" as the id.
        if (!TextUtils.isEmpty(addressString)) getStoreByAddressApiCall(addressString,customerData?.browseStoreId.toString()) else if (currentLocation.longitude != 0.0 && currentLocation.latitude != 0.0) {
            getStoreByLatLongApiCall(currentLocation.latitude.toString(), currentLocation.longitude.toString(), customerData?.browseStoreId.toString())
        } else if (TextUtils.isEmpty(addressString)) {
            getStoreByAddressApiCall(if (customerData != null) customerData.zip ?: "" else "",customerData?.browseStoreId.toString())
        } else {
            getStoreByAddressApiCall(addressString,customerData?.browseStoreId.toString())
        }
    }

    private fun getStoreByAddressApiCall(address: String?, browseStoreId: String){
        val storeByAddressVM =
            ViewModelProvider(this,
                StoresViewModel.Factory(localActivityContext.application)
            ).get(
                StoresViewModel::class.java
            )
        // The address is asserted non-null before the request; fetchStoreListConditions first
        // replaces a null address with the zip or an empty string.
        storeByAddressVM.getStoreByAddressVMProcess(address!!,browseStoreId)
        observeViewModelGetStoreBYAddress(storeByAddressVM)
    }

    private fun getStoreByLatLongApiCall(latitude:String, longitude:String, browseStoreId: String){
        val storeByLatLongVM =
            ViewModelProvider(this,
                StoresViewModel.Factory(localActivityContext.application)
            ).get(
                StoresViewModel::class.java
            )
        storeByLatLongVM.getStoreByLatLongVMProcess(latitude,longitude,browseStoreId)
        observeViewModelGetStoreBYLatLong(storeByLatLongVM)
    }

    // observer method for stores fetched by address
    private fun observeViewModelGetStoreBYAddress(storeByAddressVM: StoresViewModel) {
        // Success data is expected to hold a "storeList" array, which parseResponse turns into the
        // displayed list; failures hide the spinner and show the server message.
        storeByAddressVM.getObservable()!!.observe(this) { apiResponse ->
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    parseResponse(apiResponse.data!!)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    // observer method for stores fetched by latitude and longitude
    private fun observeViewModelGetStoreBYLatLong(storeByLatLongVM: StoresViewModel) {
        // Same handling as the address observer; both searches end in parseResponse.
        storeByLatLongVM.getObservable()!!.observe(this) { apiResponse ->
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    parseResponse(apiResponse.data!!)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    private fun parseResponse(jsonResponse:JsonObject){
        // The array is serialized back to JSON text and parsed as a list of StoreModel, replacing
        // the cached list before display.
        storeArrayList = BaseApiResponse.getResponseArray(jsonResponse.getAsJsonArray("storeList").toString(),StoreModel::class.java)
        storesDetected(storeArrayList)
    }

    /*
     * set store info coming from the get store
     * info in appPreferences
     */
    private fun setStoreInfo(msg: String) {
        val storeInfoVM = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        val customer = AppPreferences.getCustomer(localActivityContext)
        // The lookup uses the browse store id just saved by resultSetStore, which for a home
        // choice is the same store.
        storeInfoVM.getStoreByIdVMProcess(customer!!.browseStoreId.toString())
        observeViewModelGetStoreBYId(storeInfoVM,msg)
    }

    // observer method for get store by id ViewModel
    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel,message:String) {
        // The spinner is hidden as soon as the observer is registered, before the store lookup
        // response arrives.
        loginClickListener!!.showProgress(false)
        storeByIdVM.getObservable()!!.observe(this) { apiResponse: BaseApiResponse? ->
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    // A successful response without a "store" object does nothing, leaving the
                    // user on this screen.
                    if (apiResponse.data!!.has("store")) {
                        val store = BaseApiResponse.getResponseObject(StoreModel::class.java,apiResponse.data!!.getAsJsonObject("store"))!!
                        // Caches the store's survey and ecommerce links, aisle flag, survey media
                        // path, coordinates as text, phone and floor map under fixed preference
                        // keys.
                        AppPreferences.save("surveyURL", store.surveyURL)
                        AppPreferences.save("ecommerceURL", store.ecommerceUrl)
                        AppPreferences.save("storeAisleAvailable", store.isStoreAisleAvailable)
                        AppPreferences.save("surveyImageMediaPath", store.surveyImageMediaPath)
                        AppPreferences.save("latitude", store.latitude.toString())
                        AppPreferences.save("longitude", store.longitude.toString())
                        AppPreferences.save("phone",store.phone )
                        AppPreferences.save("storeFloorMap", store.storeFloorMap)
                        // storeHours must be non-null; it is passed to
                        // CommonUtility.makeDateFormat before leaving the screen.
                        CommonUtility.makeDateFormat(store.storeHours!!)
                        // The screen is left only after every value above is saved.
                        moveNext(message)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    /**
     * open the dialogeFragment for Store details and
     * selecting the store
     * @param fragmentManager to manage the fragment manager
     * @param dialogDismissListener to set the listener in dialogeFragment
     */
    private fun openDetails(
        fragmentManager: FragmentManager,
        dialogDismissListener: DialogDismiss,
        type: StoreType, store: StoreModel){
        // An existing dialog is dismissed and then shown again, so the type and store passed on
        // later calls are not applied to it. A new dialog is built only the first time, with a
        // closure wrapping the listener and this fragment.
        if (dialogFragment != null) dialogFragment!!.dismiss()
        if (dialogFragment == null) dialogFragment =
                StoreDetailsDialogFragment.getInstance(StoreSelectorFragmentOpenDetailsClosure(dialogDismissListener, this), type,store
                ) as DialogFragment
        dialogFragment!!.show(fragmentManager, null)
    }

    /**
     * initiate the activitycallback for fragment communication in
     * main activity
     * @param context to implement the callback listener
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host context is not an Activity implementing
        // LoginClickListener.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as  Activity
    }

    /**
     * set the layout in which the fragment needs
     * to be initialized
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        storeSelectorBinding = FragmentStoreSelectorBinding.inflate(inflater, container, false)
        // Views and listeners are set up only after the binding exists, since both dereference it.
        initViews()
        initClickListener()
        return storeSelectorBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the keyboard and clears the search text without submitting it.
        SoftKeyboard.hide(localActivityContext)
        storeSelectorBinding!!.localSearchViewInclude.localSearchViewInput.setQuery("", false)
        loginClickListener!!.showProgress(true)
        // Only an empty or missing cached list triggers a network fetch; passing an empty string
        // lets the location, then the saved zip, choose the search.
        if (storeArrayList == null || storeArrayList!!.size == 0) {
            if (ConnectivityReceiver.isConnected()) fetchStoreListConditions("") else {
                NotifyUser.notifyInternetUnavailable(localActivityContext,null)
                // When offline, the spinner is hidden right after the notice, since no request
                // will hide it.
                loginClickListener!!.showProgress(false)
            }
        } else storesDetected(storeArrayList)
    }

    /**
     * listens for the click of any store item
     * and opens
     * the dialogeFragment for store details or setting
     */
    override fun onStoreClicked(storeModel: StoreModel?, view: View?) {
        // A null store is ignored. The set button makes the store the home store; any other tap
        // opens the details dialog through StoreTask with DEFAULT type and this fragment as
        // dismiss listener.
        storeModel?.let {
            if (view != null && view.id == R.id.store_list_item_set_button) {
                loginClickListener!!.showProgress(true)
                setStore(StoreType.HOME, storeModel)
            } else StoreTask.openDetails(childFragmentManager, this, StoreType.DEFAULT,storeModel)
        }
    }

    override fun onClick(view: View?) {
        // The compass button is the only view given this click listener; request code 3 is matched
        // in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
    }

    /**
     * listens of the dismiss of the store details dialogeFragment
     * @param updated to check that the store is updated or not
     */
    override fun onDialogDismissed(updated: Boolean) {
        // Only an updated store from the details dialog leaves this screen; a plain close keeps
        // the list.
        if (updated) {
            moveNext("Store updated successfully")
        }
    }

    /**
     * get the user text from the search input and fetch the store
     * from the API
     * @param query typed of pasted by the user
     * @return always false
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        loginClickListener!!.showProgress(true)
        // query.toString() turns a null query into the text "null", which is non-empty and is
        // therefore searched as an address.
        if (ConnectivityReceiver.isConnected()) fetchStoreListConditions(query.toString()) else {
            NotifyUser.notifyInternetUnavailable(localActivityContext,null)
            loginClickListener!!.showProgress(false)
        }
        return false
    }

    /**
     * filter the store according to the user input
     * @param newText contains input of the user for
     * search store
     */
    override fun onQueryTextChange(newText: String?) {
        // Delegates to the adapter's filterStores; nothing happens until storesDetected has
        // created an adapter.
        if (storeListAdapter != null) {
            storeListAdapter!!.filterStores(newText)
        }
    }

    override fun afterTextChanged(query: String?) {}

    /**
     * displays dialogs according to the permission requested is
     * accepted by the user or not
     * @param requestCode to check that which permission is denied
     * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // result is granted; a single denial gives -1.
        var sum = 0
        for (x in grantResults) {
            sum += x
        }
        if (requestCode == 3) {
            // An empty result array, which also sums to 0, is treated as a denial by the size
            // check.
            if (grantResults.size <= 0 || sum != PackageManager.PERMISSION_GRANTED) {
                val currentView: View = localActivityContext.findViewById(android.R.id.content)!!
                // The snackbar text comes from RequestPermission.accessRequest for this request
                // code, and its ENABLE action opens this app's system details settings page.
                val snackbar: Snackbar = Snackbar.make(currentView, RequestPermission.accessRequest(localContext, false, requestCode), Snackbar.LENGTH_LONG)
                    .setAction("ENABLE") {
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.addCategory(Intent.CATEGORY_DEFAULT)
                        i.data = Uri.parse("package:" + localActivityContext.packageName)
                        // The settings screen is launched in a new task that is kept out of
                        // history and the recents list.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(i)
                    }
                snackbar.setActionTextColor(ContextCompat.getColor(localActivityContext, R.color.successColor))
                val snackBarView: View = snackbar.view
                // The snackbar's own text view is looked up to color the message with errorColor,
                // while the action uses successColor.
                val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)!!
                textView.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
                snackbar.show()
            } else {
                // On grant, the search text is cleared with submit set to true.
                storeSelectorBinding!!.localSearchViewInclude.localSearchViewInput.setQuery("", true)
            }
        }
    }
}
