package com.weldevik.modules.settings.profile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentProfilePreferenceBinding
import com.weldevik.models.CategoryModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.models.StateModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.UserPrefAdapter
import com.weldevik.modules.login.UserPrefDataSingleton
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SpacesItemDecoration
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Lets the customer pick merchandise categories and household age group counts, then saves them to
 * the profile. The update buttons appear only while the selection differs from what was last
 * saved.
 */
class ProfilePreferenceFragment :
        CoreFragment(),
        View.OnClickListener,
        UserPrefAdapter.UserPrefAdapterOnClickListener,
        ProfileHouseHoldGroupAdapter.HouseHoldGroupOnClickListener {

    // Initialise binding
    private lateinit var binding: FragmentProfilePreferenceBinding

    // Calling activity context
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    // Cast a object that allows fragment to communicate via main activity.
    private var mainActivityInterface: MainActivityInterface? = null

    // User Pref model and adapter as per standard
    private var category_arrayList: ArrayList<CategoryModel>? = null
    private var userPrefAdapter: UserPrefAdapter? = null

    // HouseholdAgeGroupModel arrayList model and adapter as per standard
    private var householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>? = null
    private var houseHoldGroupAdapter: ProfileHouseHoldGroupAdapter? = null

    // Customer Model object
    private var customerObject: CustomerModel? = null

    // State list and the customer's state name
    private var state_s: ArrayList<StateModel>? = null
    private var stateName: String? = null

    // Log Tag
    private val TAG = "ProfilePreferenceFragment"

    // Merchandise Category List
    private var merchandiseCategoryIdsList: ArrayList<Long?>? = null
    /**
     * Baseline of the customer's saved category ids. merchandiseCategoryIdsList holds the current
     * selection, and the two are compared after each click.
     */
    private var initialMerchandiseIdList: ArrayList<Long?>? = null

    // Household group click listener of this fragment.
    private var houseHoldGroupOnClickListener: ProfileHouseHoldGroupAdapter.HouseHoldGroupOnClickListener? = null

    // Current instance of the class.
    private var currentInstance: ProfilePreferenceFragment? = null

    private fun initView() {
        AppPreferences.initialize(localContext)

        initialMerchandiseIdList = ArrayList()
        merchandiseCategoryIdsList = ArrayList()

        houseHoldGroupOnClickListener = this
        currentInstance = this

        // Cleared so selections left by an earlier instance are not sent, since onClick serialises
        // whatever the singleton holds.
        UserPrefDataSingleton.setMerchandiseCategoryIds(null)
        UserPrefDataSingleton.setHouseholdAgeGroupCounts(null)

        // User object
        val customer = AppPreferences.getCustomer()
        // Get state name to pass in fetch state method
        stateName = customer!!.stateName

        // Globally hide and show the button whenever user on view operates and changes something.
        setLlBtnLayoutVisibilty(false)

        // Check if config V4 is enable the the bottom sheet paddings so that button can be set above the bottom sheet.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                // Values are in dp: more bottom space while the bottom sheet shows, less when it
                // is hidden.
                bottomViewAdjustOnV4(116, 130)
            } else {
                bottomViewAdjustOnV4(56, 70)
            }

            // Initial progress to primary color
            val coreProgressBar = binding.globalProgressDialogInclude.coreProgressBar
            coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))

            // Initial button background color.
            val btnFragmentUserPrefUpdate = binding.btnFragmentUserPrefUpdate
            btnFragmentUserPrefUpdate.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        }
    }

    private fun initData() {
        // User object
        AppPreferences.initialize(localActivityContext)
        // getCategoryList reads the browse store id from this object, so a null customer throws
        // there. Offline, no fetch starts and the lists stay empty.
        customerObject = AppPreferences.getCustomer()

        // Check if network on, call state fetch and category fetch api.
        if (networkOn()) {
            // Fetch state list Api Call
            fetchStateApiCall()

            // Fetch Category
            // Fetch HouseHold Group
            fetchCategoryList()
        }
    }

    private fun setOnClickListener() {
        // Adding onclick listeners to view.
        binding.btnFragmentUserPrefUpdate.setOnClickListener(this)
        binding.btnFragmentUserPrefCancel.setOnClickListener(this)

        // Bottom sheet callback
        // Check if config V4 is enable the the bottom sheet paddings so that button can be set above the bottom sheet.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {


                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // Expanded and collapsed both leave the sheet on screen. Hidden,
                                // dragging and settling fall back to the smaller spacing.
                                BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(116, 130)
                                BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(116, 130)
                                else -> bottomViewAdjustOnV4(56, 70)
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
        }
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Fetch Category
    // ...............................................................................................................
    private fun fetchCategoryList() {
        showLoader(true)
        getCategoryList()
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Load user preference tag
    // ...............................................................................................................
    private fun loadUserPreferenceChips() {
        val customer = AppPreferences.getCustomer()

        // Check if the category list retrieve has id's from main api response call with preference id's.
        // Check for the common ids with the response data data of main and category api call and check if any data matches.
        // If the data matches then set the validUserPreference valid/True
        if (customer!!.merchandiseCategoryIds != null) {
            for (l in customer!!.merchandiseCategoryIds!!) {
                for (i in category_arrayList!!.indices) {
                    if (l != null && category_arrayList!![i].merchandiseCategoryId == l) {
                        category_arrayList!![i].validUserPreference = true
                        merchandiseCategoryIdsList!!.add(l)
                        // Both lists receive the same ids here, so right after loading the
                        // selection equals the baseline and isUserPrefDefault holds. Null ids are
                        // skipped.
                        initialMerchandiseIdList!!.add(l)
                    }
                }
            }
            // Only set when the customer has saved ids. Otherwise the singleton stays null from
            // initView, and onClick sends an empty string.
            UserPrefDataSingleton.setMerchandiseCategoryIds(merchandiseCategoryIdsList)
        }

        // Initial adapter
        userPrefAdapter = UserPrefAdapter(binding.rvProfileUserPref.context, category_arrayList, this)

        val chipsLayoutManager = ChipsLayoutManager.newBuilder(binding.rvProfileUserPref.context)
                // set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                // whether RecyclerView can scroll
                .setScrollingEnabled(true)
                // set gravity resolver where you can determine gravity for item in position.
                // This method have priority over previous method
                .setGravityResolver { _: Int -> Gravity.CENTER }
                // orientation
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()

        binding.rvProfileUserPref.layoutManager = chipsLayoutManager
        // Spacing between chips comes from a dimension resource, so it scales with the device.
        val space = binding.rvProfileUserPref.context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half_half)
        binding.rvProfileUserPref.addItemDecoration(SpacesItemDecoration(space))
        binding.rvProfileUserPref.adapter = userPrefAdapter
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Parse Json Object to Hashmap
    // ...............................................................................................................
    private fun parseJsonObject(householdagegroupcounts: JsonElement): HashMap<String, String> {
        val map = HashMap<String, String>()
        // A JSON null gives an empty map and leaves the singleton untouched.
        if (!householdagegroupcounts.isJsonNull) {
            val json = householdagegroupcounts.asJsonObject
            val set: Set<Map.Entry<String, JsonElement>> = json.entrySet()
            val houseHOldModelArrayList: ArrayList<String> = ArrayList<String>()
            for ((key, value) in set) {
                map[key] = value.asString
                // Each entry becomes one "key,value" string with surrounding whitespace trimmed.
                // For example, key " k " and value "2" give "k,2". onClick joins these with commas
                // again, so two entries yield "k,2,m,1".
                val houseHoldModel = "${key.trim { it <= ' ' }},${value.asString.trim { it <= ' ' }}"
                houseHOldModelArrayList.add(houseHoldModel)
            }
            // Written before householdAgeGroupReceived calls houseHoldGroupAdapter.initialise,
            // which reads this list back.
            UserPrefDataSingleton.setHouseholdAgeGroupCounts(houseHOldModelArrayList)
        }
        return map
    }


    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Gets state code if response contains the same state name as the one with the code.
    // ...............................................................................................................
    private fun getStateCode(): Int {
        if (stateName != null) {
            // state_s is filled asynchronously by the state fetch. Until it arrives, or when no
            // name matches ignoring case, the code is 0.
            if (state_s == null) return 0
            for (st in state_s!!) {
                if (stateName.equals(st.name, ignoreCase = true)) {
                    return st.stateProvinceId
                }
            }
        }
        return 0
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Show or hide progress bar on user interactions
    // ...............................................................................................................
    private fun showLoader(visible: Boolean) {
        binding.loaderOn = visible
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Set Category grid layout
    // ...............................................................................................................
    private fun categoryReceived(success: Boolean, category_s: ArrayList<CategoryModel>?) {
        // Adding items to the specific adapter & data binding
        if (success && category_s != null) {
            this.category_arrayList = category_s

            // Retrieve the data from singleton
            val singleton = UserPrefDataSingleton
            // All flags are reset first so that only ids held in the singleton are marked. On the
            // first load the singleton is null, and marking is left to loadUserPreferenceChips.
            for (i in category_arrayList!!.indices) {
                category_arrayList!![i].validUserPreference = false
            }

            if (singleton.getMerchandiseCategoryIds() != null) {
                for (i in category_arrayList!!.indices) {
                    for (l in singleton.getMerchandiseCategoryIds()!!) {
                        if (l != null && category_arrayList!![i].merchandiseCategoryId == l) {
                            category_arrayList!![i].validUserPreference = true
                            break
                        }
                    }
                }
            }

            // Marks the customer's saved categories and builds the chip list. It appends to the id
            // lists without clearing them.
            loadUserPreferenceChips()
        }
        showLoader(false)
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Set HouseHold Group layout
    // ...............................................................................................................
    private fun householdAgeGroupReceived(success: Boolean, householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>?) {
        // Adding items to the specific adapter & data binding
        if (success && householdAgeGroupModelArrayList != null) {
            this.householdAgeGroupModelArrayList = householdAgeGroupModelArrayList

            // Requires a saved customer with non-null householdAgeGroupCounts, since either being
            // null throws. Parsing must come before the adapter's initialise call because it fills
            // the singleton that call reads.
            val customer = AppPreferences.getCustomer()
            // Initialise view based on the user assigned preferences on main api call.
            val map = parseJsonObject(customer!!.householdAgeGroupCounts!!)

            houseHoldGroupAdapter = ProfileHouseHoldGroupAdapter(
                    binding.rvProfileHouseHoldGroup.context,
                    householdAgeGroupModelArrayList,
                    map,
                    this)

            houseHoldGroupAdapter!!.initialise(UserPrefDataSingleton.getHouseholdAgeGroupCounts())

            val layoutManager = LinearLayoutManager(binding.rvProfileHouseHoldGroup.context)
            binding.rvProfileHouseHoldGroup.layoutManager = layoutManager
            binding.rvProfileHouseHoldGroup.adapter = houseHoldGroupAdapter
        }
        showLoader(false)
    }


    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Fetch State List
    // ...............................................................................................................
    private fun fetchStateApiCall() {
        // OnCreate to fetch view model support
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        val fetchStateModel = ViewModelProvider(this@ProfilePreferenceFragment, factory)
                .get(CustomerViewModel::class.java)
        fetchStateModel.fetchStateVMProcess("1")
        // State Response observable
        observeViewModelFetchState(fetchStateModel)
    }

    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        // Bound to the view lifecycle. state_s is replaced only on a successful response, so a
        // failure keeps the previous list or null.
        fetchStateModel.observable!!.observe(viewLifecycleOwner, { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    // Get Response | We are expecting a Json Object
                    val responseObject: JsonObject? = response.data
                    val states = responseObject!!.getAsJsonArray("states")
                    // Extract all the states in a state model list
                    state_s = BaseApiResponse.getResponseArray(states.toString(), StateModel::class.java)
                }
            }
        })
    }


    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Get Category List
    // ...............................................................................................................
    private fun getCategoryList() {
        showLoader(true)
        // OnCreate to fetch view model support
        val factory = StoresViewModel.Factory(localActivityContext.application)
        val catListVM = ViewModelProvider(this, factory).get(StoresViewModel::class.java)
        // Get Store Id
        val browse_store_id = customerObject!!.browseStoreId
        // Pass default = false ; ID as STORE ID
        catListVM.getCategoryListVMProcess(browse_store_id, localContext, false)
        // Initialise Footer Category List & get observer
        observeViewModelGetCatList(catListVM)
    }

    private fun observeViewModelGetCatList(catListVM: StoresViewModel) {
        catListVM.categoryObserver.observe(viewLifecycleOwner, { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    // Get Response | We are expecting a Json Object
                    val responseObject: JsonObject? = response.data
                    // Both lists arrive in one response, and each branch hides the loader through
                    // its handler. An empty list is passed on as a failure, which only hides the
                    // loader and builds no view.
                    if (responseObject!!.has("storeCategoryList")) {
                        val category_s = response.getResponseArray("storeCategoryList", CategoryModel::class.java)!!
                        // Extract all the Categories in a Category Model Arraylist
                        if (category_s.size > 0) {
                            categoryReceived(true, category_s)
                        } else {
                            categoryReceived(false, null)
                        }
                    }
                    if (responseObject.has("householdAgeGroupList")) {
                        val householdAgeGroupModelArrayList =
                                response.getResponseArray("householdAgeGroupList", HouseholdAgeGroupModel::class.java)!!
                        // Extract all the household age groups in a HouseholdAgeGroupModel Arraylist
                        if (householdAgeGroupModelArrayList.size > 0) {
                            householdAgeGroupReceived(true, householdAgeGroupModelArrayList)
                        } else {
                            householdAgeGroupReceived(false, null)
                        }
                    }
                } else {
                    showLoader(false)
                }
            } else {
                showLoader(false)
            }
        })
    }


    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Update preferences on detail change
    // ...............................................................................................................
    private fun updateCustomerPrefernces(
            customerModel: CustomerModel,
            merchandisecategoryids: String?,
            householdagegroupcounts: String?) {
        // Customer ViewModel support
        val factory = CustomerViewModel.Factory(localActivityContext.application)
        // Same owner and factory as fetchStateApiCall, so ViewModelProvider returns the same
        // CustomerViewModel instance used for the state list. The state code is sent as a string,
        // e.g. "0" when getStateCode found no match.
        val updateUserVM = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)
        // Updating user data with Observe data changes [Show message according to change]
        updateUserVM.updateUserProfileExcludePwdAndLoyaltyVMProcess(
                WeldevikClients.EMPTY_BODY,
                customerModel.email!!,
                customerModel.firstName,
                customerModel.lastName,
                customerModel.gender ?: "",
                customerModel.zip ?: "",
                customerModel.phone,
                customerModel.address1,
                customerModel.city,
                "" + getStateCode(),
                "",
                "",
                customerModel.yob,
                customerModel.birthDate,
                merchandisecategoryids,
                householdagegroupcounts
        )

        observableUpdateUserProfile(updateUserVM)
    }

    //Update user profile observable
    private fun observableUpdateUserProfile(updateUserVM: CustomerViewModel) {
        // Update View Model Observable
        updateUserVM.observable!!.observe(this, { response: BaseApiResponse? ->
            showLoader(false)
            if (response != null) {
                // Success needs both a successful response and STATUS_OK.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    setLlBtnLayoutVisibilty(false)
                    // Notify user
                    NotifyUser.notifySuccess(localActivityContext, resources.getString(R.string.user_pref_updated_successfully), null)

                    AppPreferences.save("is_pref_dialog", true)

                    // Update api call
                    if (networkOn()) {
                        showLoader(true)
                        // Refetches the customer so the stored copy and the baseline lists match
                        // what the server saved.
                        updateCustomerObject()
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        })
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Update Customer Info using task
    // ...............................................................................................................
    private fun updateCustomerObject() {
        // Update AppPreferences
        val customerImpl = CustomerTask.fetchCustomerInfoTask(requireActivity())
        // Observe to get Customer Object and update the model.
        customerImpl.customerObserver.observe(this) { response: BaseApiResponse? ->
            // Get Response
            showLoader(false)
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    val customerModel = response.getResponseObject("customer", CustomerModel::class.java)!!

                    // Get the saved customer object
                    val customer = AppPreferences.getCustomer()
                    // Update the certain fields that has been changed and needs to be updated locally
                    customer!!.email = customerModel.email
                    // Fields are copied onto the saved customer instead of replacing it, so any
                    // field not listed keeps its stored value.
                    customer.firstName = customerModel.firstName
                    customer.lastName = customerModel.lastName
                    customer.gender = customerModel.gender
                    customer.loyaltyNo = customerModel.loyaltyNo
                    customer.loyaltyBarcodeNumber = customerModel.loyaltyBarcodeNumber
                    customer.loyaltyCardCode = customerModel.loyaltyCardCode
                    customer.phone = customerModel.phone
                    customer.homeStoreId = customerModel.homeStoreId
                    customer.homeStoreAppTitle1 = customerModel.homeStoreAppTitle1
                    customer.homeStoreAppTitle2 = customerModel.homeStoreAppTitle2
                    customer.browseStoreId = customerModel.browseStoreId
                    customer.browseStoreAppTitle1 = customerModel.browseStoreAppTitle1
                    customer.browseStoreAppTitle2 = customerModel.browseStoreAppTitle2
                    customer.yob = customerModel.yob
                    customer.birthDate = customerModel.birthDate
                    customer.homeStoreIntercomName = customerModel.homeStoreIntercomName
                    customer.browseStoreIntercomName = customerModel.browseStoreIntercomName
                    customer.address1 = customerModel.address1
                    customer.stateName = customerModel.stateName
                    customer.stateId = customerModel.stateId
                    customer.zip = customerModel.zip
                    customer.city = customerModel.city
                    customer.merchandiseCategoryIds = customerModel.merchandiseCategoryIds
                    customer.householdAgeGroupCounts = customerModel.householdAgeGroupCounts

                    AppPreferences.save(customer)

                    // The chip lists and adapter are touched on the UI thread.
                    localActivityContext.runOnUiThread {
                        // Check if the category list retrieve has id's from main api response call with preference id's.
                        // Check for the common ids with the response data data of main and category api call and check if any data matches.
                        // If the data matches then set the validUserPreference valid/True
                        if (customerModel.merchandiseCategoryIds != null) {
                            // Both lists are reset to the server's ids, making the just-saved
                            // selection the new baseline. A null list from the server empties
                            // both.
                            initialMerchandiseIdList!!.clear()
                            merchandiseCategoryIdsList!!.clear()
                            for (l in customerModel.merchandiseCategoryIds!!) {
                                for (i in category_arrayList!!.indices) {
                                    if (l != null && category_arrayList!![i].merchandiseCategoryId == l) {
                                        category_arrayList!![i].validUserPreference = true
                                        merchandiseCategoryIdsList!!.add(l)
                                        initialMerchandiseIdList!!.add(l)
                                    }
                                }
                            }
                        }else{
                            initialMerchandiseIdList!!.clear()
                            merchandiseCategoryIdsList!!.clear()
                        }
                        UserPrefDataSingleton.setMerchandiseCategoryIds(merchandiseCategoryIdsList)
                        if (customerModel.householdAgeGroupCounts != null) {
                            // Initialise view based on the user assigned preferences on main api call.
                            val map = parseJsonObject(customerModel.householdAgeGroupCounts!!)
                            // The adapter is refreshed only when the server returns counts;
                            // otherwise it keeps its current state.
                            houseHoldGroupAdapter!!.initialiseHashMapMemberCount(map)
                            houseHoldGroupAdapter!!.initialise(UserPrefDataSingleton.getHouseholdAgeGroupCounts())
                            houseHoldGroupAdapter!!.notifyDataSetChanged()
                        }

                        // After a save both sections match the baseline, so the next click decides
                        // button visibility afresh.
                        isUserPrefDefault = true
                        ProfileHouseHoldGroupAdapter.isHouseHoldDefault = true
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    // ...............................................................................................................
    // Method|Kotlin:: Begin:: Use to set button above bottom sheet when v4 is enabled
    // ...............................................................................................................
    private fun bottomViewAdjustOnV4(paddingBottom: Int, paddingBottomForChipContainer: Int) {
        val scale = localContext.resources.displayMetrics.density
        // Converts dp to px, adding 0.5 for rounding. For example, 130 dp at density 2.0 gives
        // 260.5, truncated to 260 px. The fixed 40 dp button row height below becomes 80 px at
        // that density.
        val paddingBottomForChipContainerInPx = (paddingBottomForChipContainer * scale + 0.5f)
        //create a LayoutParams for our ll btn layout
        val rllpBottom = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (40 * scale + 0.5f).toInt()
        )
        //align our bottom layout to the bottom of the parent
        rllpBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        //add margin to the bottom to accommodate our spaces
        rllpBottom.setMargins(0, 0, 0, ((paddingBottom * scale + 0.5f).toInt()))

        // Set LP params
        binding.llProfilePrefBtnLayout.layoutParams = rllpBottom
        binding.llChipContainer.setPadding(0, 0, 0, paddingBottomForChipContainerInPx.toInt())
    }

    // Calling activity context on attaching it to view
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity; otherwise these casts
        // throw ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfilePreferenceBinding.inflate(inflater, container, false)
        // The binding must be published here before initView, because initView calls
        // setLlBtnLayoutVisibilty, which dereferences bindCompanionObj and would throw on null.
        bindCompanionObj = binding
        // initView must run before initData: it creates the id lists and clears
        // UserPrefDataSingleton, which the category and household responses then read and fill.
        initView()
        initData()
        setOnClickListener()
        return binding.root
    }

    companion object {
        /**
         * Shared across instances. True while the chip selection equals the saved one.
         */
        var isUserPrefDefault = true

        /**
         * Holds the most recently created view's binding so the static setter below can reach it.
         */
        var bindCompanionObj: FragmentProfilePreferenceBinding? = null

        /**
         * Throws if called before onCreateView has set bindCompanionObj.
         */
        fun setLlBtnLayoutVisibilty(isVisible: Boolean) {
            if (isVisible) {
                bindCompanionObj!!.llProfilePrefBtnLayout.visibility = View.VISIBLE
            } else {
                bindCompanionObj!!.llProfilePrefBtnLayout.visibility = View.GONE
            }
        }

    }

    override fun onClick(v: View?) {
        val customer: CustomerModel?
        var merchandisecategoryids = ""
        var householdagegroupcounts = ""

        when (v!!.id) {
            // Cancel returns to user settings under the V4 menu, and otherwise to the dashboard.
            R.id.btn_fragment_user_pref_cancel -> if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                mainActivityInterface!!.setFragment(FragmentId.FragmentUserSetting)
            } else {
                mainActivityInterface!!.setFragment(FragmentId.DashboardFragment)
            }
            R.id.btn_fragment_user_pref_update -> {

                // Update existing user
                customer = AppPreferences.getCustomer()

                // Any exception here is only printed, and the request still goes out with whatever
                // strings were built.
                try {
                    if (UserPrefDataSingleton.getMerchandiseCategoryIds() != null) {
                        // Joined with commas, e.g. ids [12, 7] give "12,7". A null list leaves the
                        // empty string.
                        merchandisecategoryids = TextUtils.join(",", UserPrefDataSingleton.getMerchandiseCategoryIds()!!)
                    }
                    if (UserPrefDataSingleton.getHouseholdAgeGroupCounts() != null) {
                        householdagegroupcounts = TextUtils.join(",", UserPrefDataSingleton.getHouseholdAgeGroupCounts()!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // When offline, nothing is sent and the loader stays hidden.
                if (networkOn()) {
                    showLoader(true)
                    updateCustomerPrefernces(customer!!, merchandisecategoryids, householdagegroupcounts)
                }
            }
        }
    }

    override fun onItemClicked(listdata: ArrayList<CategoryModel>?, position: Int, v: View?) {
        // Only taps on the chip body toggle the selection.
        if (v!!.id == R.id.ll_main_pref_chip) {
            setLlBtnLayoutVisibilty(true)

            if (listdata!![position].validUserPreference) {
                userPrefAdapter!!.chipUnselected(listdata[position])
                // Break right after remove, because iterating further over the changed list would
                // throw ConcurrentModificationException. Only the first matching id is removed.
                for (l in merchandiseCategoryIdsList!!) {
                    if (l != null && l == listdata[position].merchandiseCategoryId) {
                        merchandiseCategoryIdsList!!.remove(l)
                        break
                    }
                }
                UserPrefDataSingleton.setMerchandiseCategoryIds(merchandiseCategoryIdsList)
            } else {
                userPrefAdapter!!.chipSelected(listdata[position])
                merchandiseCategoryIdsList!!.add(listdata[position].merchandiseCategoryId)
                UserPrefDataSingleton.setMerchandiseCategoryIds(merchandiseCategoryIdsList)
            }
        }

        // These sorts and the comparison run on every click, not only on chip clicks.
        if (initialMerchandiseIdList != null) {
            // Both lists are sorted with the same descending comparator so the contentEquals check
            // below ignores the order in which chips were clicked. Duplicates still count, so [5,
            // 5] differs from [5].
            initialMerchandiseIdList!!.sortWith { id1: Long?, id2: Long? -> id2!!.toInt() - id1!!.toInt() }
        }
        if (merchandiseCategoryIdsList != null) {
            merchandiseCategoryIdsList!!.sortWith { id1: Long?, id2: Long? -> id2!!.toInt() - id1!!.toInt() }
        }

        // True when the current selection equals the saved baseline. For example, baseline [9, 3],
        // then a chip for 4 selected and unselected again, gives [9, 3] and true. Combined with
        // the household flag, this decides whether the update buttons show.
        isUserPrefDefault = initialMerchandiseIdList!!.toTypedArray().contentEquals(merchandiseCategoryIdsList!!.toTypedArray())

        if (isUserPrefDefault && ProfileHouseHoldGroupAdapter.isHouseHoldDefault) {
            setLlBtnLayoutVisibilty(false)
        } else {
            setLlBtnLayoutVisibilty(true)
        }

    }

    override fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int, view: View?) {
    }
}
