/*
 * Shows a full-screen dialog with one store's name, address, opening hours, phone number and a map
 * marker, and lets the user make that store the home or browse store. The store comes in as a
 * Parcelable argument. The dismiss listener, store type and inner-screen flag sit in companion
 * fields set by getInstance, so every instance shares them and the latest call wins. A button tap
 * calls setStore, which asks a StoresViewModel to change the store and copies the answer into the
 * saved customer; it then fetches that browse store by id and saves its details to preferences
 * before moveNext either closes the dialog or hands control to the login listener. The embedded
 * MapView receives each fragment lifecycle event, and the map is set up once onMapReady fires.
 */
package com.weldevik.modules.settings.store

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.StoreDetailsFragmentLayoutBinding
import com.weldevik.dialogs.ToastResponse
import com.weldevik.logger.Logger
import com.weldevik.models.StoreModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.BitmapOperations
import com.weldevik.utils.CommonUtility
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson

/**
 * Implements the click, long-click, swipe and map callbacks itself, so every listener registered
 * in onCreateView and setMarker passes `this` and lands in the overrides at the bottom of the
 * class.
 */
class StoreDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnMapReadyCallback, OnSwipeTouchListener.SwipeListener, GoogleMap.OnMapLongClickListener,
    View.OnLongClickListener, OnMapsSdkInitializedCallback {

    private lateinit var binding: StoreDetailsFragmentLayoutBinding
    /**
     * Read from the "store" argument in onCreateView; when it stays null the dialog is dismissed
     * and the rest of the view setup is skipped.
     */
    private var store: StoreModel? = null
    /**
     * Both context fields are set in onAttach from the same object. Any code that reads them
     * before onAttach throws, because they are lateinit.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Passed to the dismiss listener; it becomes true only when moveNext closes an inner-screen
     * dialog after a successful store change.
     */
    private var updated = false
    private val TAG = StoreDetailsDialogFragment::class.java.simpleName
    private var googleMap: GoogleMap? = null
    /**
     * The MapView's own state bundle is nested under this key inside the fragment's saved state
     * and read back in onCreateView.
     */
    private val MAP_VIEW_BUNDLE_KEY = "STORE_MAP_VIEW_BUNDLE_KEY"
    /**
     * Filled by makeDateFormat with day-to-hours pairs in input order (LinkedHashMap keeps
     * insertion order); createStoreRow uses this map in preference to storeHours.
     */
    private var linkedHashMapStoreHours: LinkedHashMap<String, String>? = null
    /**
     * Holds the raw hours text when makeDateFormat finds no usable "Day|Hours" pairs.
     */
    private var storeHours: String? = null
    /**
     * Set only when the hosting activity implements LoginClickListener; moveNext uses it outside
     * the inner-screen flow.
     */
    private var loginClickListener: LoginClickListener? = null

    companion object {
        /**
         * Companion fields are static: they outlive any one dialog and are overwritten by each
         * getInstance call.
         */
        private var isInnerScreen = false
        private var storeType: StoreType? = null
        private var storeDetailsDismiss: DialogDismiss? = null
        /**
         * Creates the dialog for the normal flow and resets isInnerScreen to false. The store goes
         * into the arguments bundle, while the listener and type go into the shared companion
         * fields.
         */
        fun getInstance(
            dialogDismissListener: DialogDismiss,
            sType: StoreType,
            storeSelected: StoreModel?
        ): StoreDetailsDialogFragment {
            val f = StoreDetailsDialogFragment()
            storeDetailsDismiss = dialogDismissListener
            storeType = sType
            isInnerScreen = false
            val args = Bundle()
            args.putParcelable("store", storeSelected)
            f.arguments = args
            return f
        }

        /**
         * Same as the other factory, but the caller chooses the inner-screen flow, which makes
         * moveNext close the dialog instead of calling the login listener.
         */
        fun getInstance(
            dialogDismissListener: DialogDismiss,
            sType: StoreType,
            storeSelected: StoreModel?,
            isInnerScreen: Boolean
        ): StoreDetailsDialogFragment {
            val f = StoreDetailsDialogFragment()
            storeDetailsDismiss = dialogDismissListener
            storeType = sType
            // Inside the companion object, `this` is the companion, so the parameter is copied
            // into the shared flag.
            this.isInnerScreen = isInnerScreen
            val args = Bundle()
            args.putParcelable("store", storeSelected)
            f.arguments = args
            return f
        }
    }

    /**
     * Last step after the store details are saved. Inside another screen it marks the change and
     * closes, so dismiss reports updated=true. Otherwise it saves a "store" flag in preferences
     * and passes the server message to the login listener, without dismissing here.
     */
    private fun moveNext(message: String) {
        if (isInnerScreen) {
            updated = true
            dismiss()
        } else {
            AppPreferences.save("store", true)
            if (loginClickListener != null) loginClickListener?.moveNext(message, true)
        }
    }

    // Store hours come as "Day|Hours" pairs separated by commas, or as plain text
    private fun makeDateFormat(storeHourDates: String) {
        // Example: "Mon|9-5,Tue|9-6" splits on commas into two entries, and each entry splits on
        // "|", giving Mon→9-5 and Tue→9-6. "Mon|9-5" alone gives a single entry. "Open daily" has
        // neither separator and is kept whole in storeHours. A repeated day overwrites the earlier
        // hours for that key.
        try {
            if (storeHourDates.contains(",")) {
                val storeHourLists = storeHourDates.split(",").toTypedArray()
                if (storeHourDates.contains("|")) {
                    linkedHashMapStoreHours = LinkedHashMap()
                    for (storeHour in storeHourLists) {
                        val string = storeHour.split("|").toTypedArray()
                        linkedHashMapStoreHours!![string[0]] = string[1]
                    }
                } else {
                    this.storeHours = storeHourDates
                }
            } else {
                if (storeHourDates.contains("|")) {
                    val string = storeHourDates.split("|").toTypedArray()
                    linkedHashMapStoreHours = LinkedHashMap()
                    this.linkedHashMapStoreHours!![string[0]] = string[1]
                } else {
                    this.storeHours = storeHourDates
                }
            }
        } catch (e: Exception) {
            // An entry without a "|" makes string[1] throw. Falling back to the raw text means
            // createStoreRow still shows something rather than a half-filled map.
            linkedHashMapStoreHours = null
            this.storeHours = storeHourDates
            e.printStackTrace()
        }
    }

    /**
     * Appends one store_hours_layout row per day to the hours container, or a single "Every Day"
     * row for plain text; if neither field holds anything, no row is added. It must run after
     * makeDateFormat, and each call appends rows again.
     */
    private fun createStoreRow(rootView: View) {
        val main = rootView.findViewById<LinearLayout>(R.id.ll_store_hours_main_layout)!!
        if (linkedHashMapStoreHours != null) {
            for (key in linkedHashMapStoreHours!!.keys) {
                val inflater: LayoutInflater =
                    localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent, so layout_ attributes on the row's root are ignored
                // and addView gives the row the container's default params.
                val newShopView = inflater.inflate(R.layout.store_hours_layout, null)

                val day: TextView = newShopView.findViewById(R.id.tv_store_day)!!
                val hours: TextView = newShopView.findViewById(R.id.tv_store_hours)!!
                day.text = key
                hours.text = linkedHashMapStoreHours!![key].toString()
                main.addView(newShopView)
            }
        } else {
            if (storeHours != null && storeHours!!.isNotEmpty()) {
                val inflater: LayoutInflater =
                    localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val newShopView = inflater.inflate(R.layout.store_hours_layout, null)

                val day: TextView = newShopView.findViewById(R.id.tv_store_day)!!
                val hours: TextView = newShopView.findViewById(R.id.tv_store_hours)!!
                day.text = "Every Day"
                hours.text = storeHours
                main.addView(newShopView)
            }
        }
    }

    /**
     * Shows or hides the shared progress overlay. onClick turns it on when a store change starts;
     * it goes off on a failed change or when any store-by-id result arrives.
     */
    private fun progressVisible(visible: Boolean) {
        if (!visible) {
            binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
            binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        } else {
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
            binding.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
            binding.globalProgressDialogInclude.coreProgressBar.smoothToShow()
        }
    }


    /**
     * Puts the name and address on two header lines, shows or hides the hours and phone sections,
     * and starts loading the map; store must already be set. Empty hours use INVISIBLE, which
     * keeps the space, while an empty phone uses GONE.
     */
    private fun setFieldData() {
        val tempStore = store!!
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            tempStore.storeName.toString() + "\n" + tempStore.address

        //Timing
        if (tempStore.storeHours != null && !TextUtils.isEmpty(tempStore.storeHours)) {
            binding.llStoreDetailsHours.visibility = View.VISIBLE
        } else {
            binding.llStoreDetailsHours.visibility = View.INVISIBLE
        }

        //Store Phone
        if (tempStore.phone != null && !TextUtils.isEmpty(tempStore.phone)) {
            binding.llStoreDetailsPhone.visibility = View.VISIBLE
            binding.storeDetailsDialogStoreTelephone.setOnClickListener(this)
            binding.storeDetailsDialogStoreTelephone.setOnLongClickListener(this)
        } else {
            binding.llStoreDetailsPhone.visibility = View.GONE
        }
        // Runs even when the phone row is hidden; a null phone becomes the text "null" through
        // toString.
        binding.storeDetailsDialogStoreTelephone.text = tempStore.phone.toString()
        // Map loading is asynchronous: onMapReady runs later, keeps the map and places the marker.
        binding.storeDetailsDialogStoreMap.getMapAsync(this)
    }


    /**
     * With moveCamera false (the first call, from onMapReady) it enables zoom and location-button
     * settings, adds the store marker, centres the camera on it and registers the long-click
     * map-type chooser. With true (the location button) it only recentres on the store. Both paths
     * set a minimum zoom, so the user cannot zoom out past that level.
     */
    private fun setMarker(moveCamera: Boolean) {
        if (!moveCamera) {
            googleMap!!.uiSettings.isZoomGesturesEnabled = true
            googleMap!!.uiSettings.isZoomControlsEnabled = true
            googleMap!!.uiSettings.isMyLocationButtonEnabled = true
            if (store != null) {
                val currentLatLong = LatLng(
                    (store!!.latitude).toDouble(),
                    (store!!.longitude).toDouble()
                )
                val options = MarkerOptions().position(currentLatLong)
                // If the vector drawable cannot be turned into a bitmap, the marker keeps the
                // map's default icon.
                BitmapOperations.getBitmapOfVectorDrawable(
                    localActivityContext.applicationContext,
                    R.drawable.ic_store_marker
                )?.also {
                    options.icon(BitmapDescriptorFactory.fromBitmap(it))
                }


                googleMap!!.addMarker(options)
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(currentLatLong))
                googleMap!!.setMinZoomPreference(16.0f)
                googleMap!!.setOnMapLongClickListener(this)
            }

        } else {
            if (store != null) {
                val currentLatLong = LatLng(
                    (store!!.latitude).toDouble(),
                    (store!!.longitude).toDouble()
                )
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(currentLatLong))
                googleMap!!.setMinZoomPreference(16.0f)
            }
        }

        // The my-location layer setting is changed only when at least one location permission is
        // granted; if neither is granted, the method returns first.
        if (ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        googleMap!!.isMyLocationEnabled = false
    }


    /*
    *
    * Set the stores
    * */

    private fun setStore(storeType: StoreType, store: StoreModel) {
        // Only HOME goes through the home-store request; any other type, including BROWSE, uses
        // the browse request. A DEFAULT type has already been rewritten to HOME in onCreateView.
        if (storeType == StoreType.HOME) {
            setHomeStore(store, storeType)
        } else {
            setBrowseStore(store, storeType)
        }
    }

    private fun setHomeStore(store: StoreModel, storeType: StoreType) {
        //Home Store
        val application = localActivityContext.application
        val factory = StoresViewModel.Factory(application)
        // Scoped to this fragment, so setHomeStore, setBrowseStore and setStoreInfo all get the
        // same StoresViewModel instance.
        val homeStoreVM = ViewModelProvider(this, factory)[StoresViewModel::class.java]
        homeStoreVM.setHomeStore(store.storeId, store.storeId)
        observeViewModelSetHomeStore(homeStoreVM, storeType)
    }

    private fun setBrowseStore(store: StoreModel, storeType: StoreType) {
        val application = localActivityContext.application
        val factory = StoresViewModel.Factory(application)
        val homeStoreVM = ViewModelProvider(this, factory)[StoresViewModel::class.java]
        homeStoreVM.setBrowseStore(store.storeId)
        observeViewModelSetBrowseStore(homeStoreVM, storeType)
    }


    /*
    *
    * Setting the home store
    * */
    private fun observeViewModelSetHomeStore(homeStoreVM: StoresViewModel, storeType: StoreType) {
        // A null result is ignored. On success the response's "store" object becomes a StoreModel
        // and is passed to resultSetStore as a HOME change. On failure the spinner stops and the
        // server message is shown.
        homeStoreVM.getHomeStoreSetObserver().observe(this) { result ->
            if (result != null) {
                if (result.isSuccessful) {
                    val data = result.data!!
                    val newStore = BaseApiResponse.getResponseObject(
                        StoreModel::class.java,
                        data.getAsJsonObject("store")
                    )!! as StoreModel
                    resultSetStore(newStore, storeType)
                } else {
                    progressVisible(false)
                    NotifyUser.notifyError(localActivityContext, result.message, notifyHeader)
                }
            }
        }
    }


    /*
    *
    * Setting the Browse store
    * */
    private fun observeViewModelSetBrowseStore(
        browseStoreVM: StoresViewModel,
        storeType: StoreType
    ) {
        // Works like the home-store observer, but reads the browse-store result and passes on
        // whichever type the caller gave.
        browseStoreVM.browserStoreSetObserver.observe(this) { result ->
            if (result != null) {
                if (result.isSuccessful) {
                    val data = result.data!!
                    val newStore = BaseApiResponse.getResponseObject(
                        StoreModel::class.java,
                        data.getAsJsonObject("store")
                    )!! as StoreModel
                    resultSetStore(newStore, storeType)
                } else {
                    progressVisible(false)
                    NotifyUser.notifyError(localActivityContext, result.message, notifyHeader)
                }
            }
        }
    }

    /**
     * Copies the new store into the saved customer. A HOME change sets the home-store titles and
     * id, clears homeStoreDefaulted and marks the model as both home and browse store. Every
     * change sets the browse-store titles, id and name. If there is no saved customer, nothing is
     * changed or requested.
     */
    private fun resultSetStore(tmpStore: StoreModel, tmpStoreType: StoreType?) {
        val customer = getCustomer()
        if (customer != null) {
            if (tmpStoreType === StoreType.HOME) {
                customer.homeStoreAppTitle1 = tmpStore.appTitle1
                customer.homeStoreAppTitle2 = tmpStore.appTitle2
                customer.homeStoreId = tmpStore.storeId
                customer.homeStoreDefaulted = false
                tmpStore.isHomeStore = true
                tmpStore.isBrowseStore = true
            }
            customer.browseStoreAppTitle1 = tmpStore.appTitle1
            customer.browseStoreAppTitle2 = tmpStore.appTitle2
            customer.browseStoreId = tmpStore.storeId
            customer.storeName = tmpStore.storeName
            tmpStore.distance = tmpStore.distance
            tmpStore.storeName = tmpStore.storeName
            // Must come before setStoreInfo, which reads browseStoreId back from preferences
            // rather than from tmpStore.
            AppPreferences.save(customer)
            setStoreInfo()
        }
    }

    /**
     * Requests full details for the browse store that resultSetStore just saved. The customer read
     * back from preferences must not be null.
     */
    private fun setStoreInfo() {
        val application = localActivityContext.application
        val factory = StoresViewModel.Factory(application)
        val storeId = AppPreferences.getCustomer(localActivityContext)!!.browseStoreId.toString()
        val storeByIdVM = ViewModelProvider(this, factory)[StoresViewModel::class.java]
        storeByIdVM.getStoreByIdVMProcess(storeId)
        observeViewModelGetStoreBYId(storeByIdVM)
    }

    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel) {
        // Any non-null result hides the spinner. On success with a "store" object, the store's
        // survey, e-commerce, aisle, location, phone and floor-map fields are saved to
        // preferences, and moveNext runs with the server message. A success without "store" does
        // not move on.
        storeByIdVM.getObservable()!!.observe(this) { result ->
            if (result != null) {
                progressVisible(false)
                if (result.isSuccessful) {
                    val data = result.data!!
                    if (data.has("store")) {
                        val model = BaseApiResponse.getResponseObject(
                            StoreModel::class.java,
                            result.data!!.getAsJsonObject("store")
                        )!! as StoreModel

                        AppPreferences.save("surveyURL", model.surveyURL)
                        AppPreferences.save(
                            "ecommerceURL",
                            model.ecommerceUrl
                        )
                        AppPreferences.save(
                            "storeAisleAvailable",
                            model.isStoreAisleAvailable
                        )
                        AppPreferences.save(
                            "surveyImageMediaPath", model.surveyImageMediaPath
                        )
                        // Latitude and longitude are saved as strings.
                        AppPreferences.save("latitude", model.latitude.toString())
                        AppPreferences.save("longitude", model.longitude.toString())
                        AppPreferences.save("phone", model.phone)
                        AppPreferences.save(
                            "storeFloorMap", model.storeFloorMap
                        )
                        model.storeHours?.let { CommonUtility.makeDateFormat(it) }
                        moveNext(result.message!!)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, result.message, notifyHeader)
                }
            }
        }
    }


    /**
     * Runs before the other callbacks and captures the host. The cast throws if the context is not
     * an Activity, so this fragment must be hosted by an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginClickListener) {
            loginClickListener = context
        }
        localContext = context
        localActivityContext = context as Activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the latest map renderer; onMapsSdkInitialized receives the one actually chosen.
        // Relies on onAttach having set localActivityContext.
        MapsInitializer.initialize(
            localActivityContext.applicationContext, MapsInitializer.Renderer.LATEST, this
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view, then wires the buttons from the shared storeType. DEFAULT shows one
        // "set store" button and switches the type to HOME. A store that is already the home store
        // shows no buttons. BROWSE shows one "browse here" button. Any other type shows both
        // buttons.
        binding = StoreDetailsFragmentLayoutBinding.inflate(
            inflater, container, false
        )
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        // The MapView must get onCreate, with any restored state, before setFieldData calls
        // getMapAsync.
        binding.storeDetailsDialogStoreMap.onCreate(mapViewBundle)

        binding.storeDetailsDialogLocation.setOnClickListener(this)
        binding.storeDetailsDialogLocation.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.grey_color_e5
                )
            )
        val args = arguments
        if (args != null) {
            if (args.containsKey("store")) {
                store = args.getParcelable("store") as StoreModel?
                if (store == null) {
                    // A missing or null store closes the dialog; the early return below then skips
                    // all store-dependent setup.
                    dismiss()
                } else {
                    Logger.e(TAG, "store selected: " + Gson().toJson(store))
                    setFieldData()
                }
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
        if (store == null) return binding.root
        if (storeType == StoreType.DEFAULT) {
            binding.storeDetailsFragmentHomeButton.text =
                localContext.resources.getText(R.string.set_store)
            binding.storeDetailsFragmentHomeButton.visibility = View.VISIBLE
            binding.storeDetailsDialogBrowseButton.visibility = View.GONE
            // Rewrites the shared companion field, so the home button sends a HOME request. Later
            // dialogs also keep HOME until a getInstance call sets the type again.
            storeType = StoreType.HOME
            binding.storeDetailsFragmentHomeButton.setOnClickListener(this)
        } else {
            if (store!!.isHomeStore) {
                binding.storeDetailsFragmentHomeButton.visibility = View.GONE
                binding.storeDetailsDialogBrowseButton.visibility = View.GONE
            } else {
                // In the BROWSE case the home button is relabelled. onClick passes the current
                // storeType, so that button sends a browse request.
                if (storeType === StoreType.BROWSE) {
                    binding.storeDetailsDialogBrowseButton.visibility = View.GONE

                    binding.storeDetailsFragmentHomeButton.text =
                        this.resources.getString(R.string.browse_here)
                } else {
                    binding.storeDetailsDialogBrowseButton.visibility = View.VISIBLE
                }
                binding.storeDetailsFragmentHomeButton.setOnClickListener(this)
                binding.storeDetailsDialogBrowseButton.setOnClickListener(this)
            }
        }
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        binding.storeDetailsMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        // A null hours value becomes "", which makeDateFormat stores as plain text and
        // createStoreRow then skips, so no hours row appears.
        val storeHour: String = store!!.storeHours ?: ""
        val rootView = binding.root
        makeDateFormat(storeHour)
        this.createStoreRow(rootView)

        // When the white-label config enables the V4 menu, both buttons and the clock and phone
        // icons take the configurable theme colours instead of the layout's.
        if (ConfigurationOperations
                .whiteLabelConfig(localContext).isEnableV4Menu
        ) {
            binding.storeDetailsDialogBrowseButton.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding.storeDetailsDialogBrowseButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
            binding.storeDetailsFragmentHomeButton.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding.storeDetailsFragmentHomeButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )
            binding.ivClock.setColorFilter(
                ContextCompat.getColor(
                    localContext,
                    R.color.iconColor
                )
            )
            binding.ivPhone.setColorFilter(
                ContextCompat.getColor(
                    localContext,
                    R.color.iconColor
                )
            )
        }
        return binding.root
    }


    /**
     * Nests the MapView's state under MAP_VIEW_BUNDLE_KEY, creating that bundle when the super
     * call did not add one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.storeDetailsDialogStoreMap.onSaveInstanceState(mapViewBundle)
    }

    /**
     * This override and the ones after it forward each lifecycle event to the embedded MapView, as
     * the Maps SDK requires; onPause and onDestroy forward before calling super.
     */
    override fun onResume() {
        super.onResume()
        binding.storeDetailsDialogStoreMap.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.storeDetailsDialogStoreMap.onStop()
    }

    override fun onPause() {
        binding.storeDetailsDialogStoreMap.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.storeDetailsDialogStoreMap.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.storeDetailsDialogStoreMap.onLowMemory()
    }


    /**
     * Builds a transparent, full-screen dialog with a slide animation. The empty LinearLayout is
     * only its content until the fragment's own view is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mainLayout = LinearLayout(localActivityContext)
        mainLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val alertDialog = Dialog(localActivityContext, R.style.MyDialog)
        alertDialog.setContentView(mainLayout)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window!!
            .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return alertDialog
    }

    /**
     * Calls the shared listener with updated before closing, so it also fires when onCreateView
     * dismisses for a missing store. Null-pointer and illegal-state exceptions are printed and
     * swallowed, for example a dismiss after the state has been saved.
     */
    override fun dismiss() {
        try {
            if (storeDetailsDismiss != null) {
                storeDetailsDismiss!!.onDialogDismissed(updated)
            }
            super.dismiss()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }



    /**
     * Dispatches by view id. Close dismisses. Browse always sends a BROWSE request. Home sends the
     * possibly rewritten storeType. Location recentres the map once it is ready. Telephone dials.
     */
    override fun onClick(v: View?) {
        if (v!!.id == binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.id) {
            dismiss()
        } else if (v.id == binding.storeDetailsDialogBrowseButton.id) {
            if (store != null) {
                progressVisible(true)
                setStore(StoreType.BROWSE, store!!)
            }
        } else if (v.id == binding.storeDetailsFragmentHomeButton.id) {
            if (store != null) {
                progressVisible(true)
                setStore(storeType!!, store!!)
            }
        } else if (v.id == binding.storeDetailsDialogLocation.id) {
            if (googleMap != null) {
                setMarker(true)
            }
        } else if (v.id == binding.storeDetailsDialogStoreTelephone.id) {
            try {
                var number = binding.storeDetailsDialogStoreTelephone.text
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                var uri = Uri.parse("tel:$number")
                var dial = Intent(Intent.ACTION_DIAL, uri)
                startActivity(dial)
            } catch (e: SecurityException) {
                Logger.e(TAG, "Exception: " + e.message)
                e.printStackTrace()
            }
        }
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}
    /**
     * A downward swipe closes the dialog; the other directions are ignored.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Keeps the map so the location button can recentre it later, then runs the first-time setup.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        setMarker(false)
    }


    override fun onMapLongClick(latLng: LatLng) {
        try {
            // Item order follows the map type constants (index = mapType - 1)
            val items = arrayOfNulls<CharSequence>(4)
            items[0] = resources.getString(R.string.road_map)
            items[1] = resources.getString(R.string.satellite)
            items[2] = resources.getString(R.string.terrain)
            items[3] = resources.getString(R.string.hybrid)
            val builder = AlertDialog.Builder(localContext)
            builder.setTitle(resources.getString(R.string.select_map_type))
            // Preselects the current type. For example, satellite is type 2 and is checked at
            // index 1. Index 0, and any index not listed, sets the normal map. A map type of none
            // gives -1, which leaves no item checked.
            builder.setSingleChoiceItems(
                items, googleMap!!.mapType - 1
            ) { dialog, item ->
                when (item) {
                    1 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    2 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
                    3 -> googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                    else -> googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
                dialog.dismiss()
            }
            val alert = builder.create()
            alert.setCanceledOnTouchOutside(true)
            alert.show()
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
    }


    /**
     * Long-pressing the phone copies it to the clipboard and shows a toast. Long-pressing the
     * title opens a maps search for the address. Both return true so the press is consumed; any
     * other view, or an exception, returns false.
     */
    override fun onLongClick(v: View?): Boolean {
        try {
            if (v!!.id == R.id.store_details_dialog_store_telephone) {
                val clipboard =
                    localContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData
                    .newPlainText(
                        "phone",
                        binding.storeDetailsDialogStoreTelephone.text.toString()
                    )
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    val message: String =
                        localContext.resources.getString(R.string.copied_to_clipboard)
                    ToastResponse.longToast(message, localContext)
                }
                return true
            } else if (v.id == R.id.dialog_fragment_title) {
                val storeAdd = store!!.address
                val uri = Uri.parse("http://maps.google.co.in/maps?q=$storeAdd")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                localActivityContext.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Exception: " + e.message)
            e.printStackTrace()
        }
        return false
    }


    /**
     * Only logs which renderer the SDK chose.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d(
                "MapsDemo",
                "The latest version of the renderer is used."
            )
            MapsInitializer.Renderer.LEGACY -> Logger.d(
                "MapsDemo",
                "The legacy version of the renderer is used."
            )
        }
    }

}
