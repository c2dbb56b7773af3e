/*
 * Shows a full-width dialog with the details of the customer's browse store: its name from the
 * fragment arguments, and its phone, hours and coordinates from AppPreferences, plus a map marker
 * and an optional popular-times chart. The host must be an Activity that implements
 * MainActivityInterface, because onAttach casts the context to both and later steps depend on
 * those fields. The embedded MapView is driven by forwarding each fragment lifecycle callback to
 * it; getMapAsync then hands the map to onMapReady, which places the marker. When a preference
 * flag is set and the network is up, a DashboardViewModel fetch feeds setChartData, which builds a
 * day spinner and a ViewPager of bar charts that follow each other's selection. Each dismissal
 * reports the chosen store, its type and the update flag to the static listener that getInstance
 * stored.
 */
package com.weldevik.modules.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.weldevik.R
import com.weldevik.apicaller.DashboardViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.StoreCardNewDetailLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreHoursStatsModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.BitmapOperations
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Calendar
import java.util.Locale

/**
 * The class is its own listener for view clicks, map readiness, info-window clicks and Maps SDK
 * initialisation, so `this` is what gets passed to the views, MapsInitializer and getMapAsync.
 */
class StoreDetailDialog : CoreDialogFragment(), View.OnClickListener, PermissionCallback,
    OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
    OnMapsSdkInitializedCallback {
    private val TAG = "StoreDetailDialog"

    /**
     * The MapView's own state is nested under this key in the fragment's saved state.
     * onSaveInstanceState writes it and onCreateView reads it back.
     */
    private val MAP_VIEW_BUNDLE_KEY = "STORE_MAP_VIEW_BUNDLE_KEY"

    /**
     * This is non-null from onCreateView onward. Every lifecycle override dereferences it with !!,
     * so each one assumes the view has already been created.
     */
    private var binding: StoreCardNewDetailLayoutBinding? = null

    /**
     * Assigned only in onMapReady. setMarker dereferences it with !!, so setMarker may run only
     * after the map has arrived.
     */
    private var googleMap: GoogleMap? = null

    private var mainActivityInterface: MainActivityInterface? = null

    /**
     * Both lateinit contexts are set in onAttach. onCreate, initView and setMarker read them, so
     * they must not run before attachment.
     */
    private lateinit var localContext: Context

    private lateinit var localActivityContext: Activity

    /**
     * These stay at 0.0 when the preferences hold no coordinates, and the map then centres on
     * (0.0, 0.0).
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var customerObj: CustomerModel? = null
    /**
     * Becomes true only when "return home" finds a home store id. It is passed to the dismiss
     * listener.
     */
    private var isUpdated: Boolean = false

    /**
     * Remains null unless "return home" is tapped, so in every other case the listener receives
     * null.
     */
    private var store: StoreModel? = null

    private var storeType = StoreType.HOME

    /**
     * Index of the chart page, and of the spinner item, that is being shown. setChartData sets it
     * to today's position, and page swipes update it.
     */
    private var currentChartPage = 0

    /**
     * Today's position within weekDaySort after the reorder. The spinner listener uses it to label
     * that item "Today".
     */
    private var currentDayOfWeekIndex = 0

    /**
     * setChartData replaces this with the response's dayOfWeek keys, in the order they first
     * appear. Each key is compared with today's short day name, ignoring case.
     */
    private var weekDaySort = arrayOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN")

    /**
     * Reordered to follow weekDaySort and used as the spinner's items, so spinner position i lines
     * up with chart page i.
     */
    private var weekDayFull = mutableListOf(
        "Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday",
        "Sunday"
    )

    /**
     * Label used in place of the weekday name for spinner position 0 and for today's index.
     */
    private var currentDayValue = "Today"

    private var currentNextDayValue = "Tomorrow"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host is an Activity that implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so fields such as store,
        // isUpdated and googleMap survive recreation.
        retainInstance = true
        // Asks for the latest map renderer. The outcome is reported to onMapsSdkInitialized on
        // this object. This needs localActivityContext, which onAttach sets before onCreate.
        MapsInitializer.initialize(
            localActivityContext.applicationContext,
            MapsInitializer.Renderer.LATEST, this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreCardNewDetailLayoutBinding.inflate(inflater, container, false)
        // initView runs before getMapAsync, so latitude and longitude are loaded from preferences
        // before onMapReady uses them.
        initView()
        onClickListener()
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        // MapView.onCreate has to come before the other forwarded lifecycle calls. On first
        // creation the nested bundle is null.
        binding!!.storeDetailsDialogStoreMap.onCreate(mapViewBundle)
        binding!!.storeDetailsDialogStoreMap.getMapAsync(this);

        // dim the background behind the dialog
        val window = dialog!!.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }

        // If the flag is set but networkOn() returns false, nothing is fetched and the chart
        // container is not hidden either; it keeps the visibility defined in the layout.
        if (AppPreferences.getBoolean("showStoreHrsOnStoreDetail")) {
            if (networkOn()) {
                binding!!.coreProgressBar.visibility = View.VISIBLE
                setPopularTimes()
            }
        } else {
            binding!!.llMainChartContainer.visibility = View.GONE
        }

        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses an existing nested bundle or creates and registers a new one, then lets the
        // MapView write its state into it.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding!!.storeDetailsDialogStoreMap.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding!!.storeDetailsDialogStoreMap
    }

    override fun onResume() {
        super.onResume()
        binding!!.storeDetailsDialogStoreMap.onResume()
    }

    override fun onPause() {
        // The pause is forwarded before super, the reverse of the order used in onResume.
        binding!!.storeDetailsDialogStoreMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding!!.storeDetailsDialogStoreMap.onStop()

    }

    override fun onDestroy() {
        binding!!.storeDetailsDialogStoreMap.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.storeDetailsDialogStoreMap.onLowMemory()
    }

    /**
     * Builds the Dialog around a placeholder LinearLayout. DialogFragment then sets the view from
     * onCreateView as the content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rl = LinearLayout(activity)
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(rl)
        dialog.window
        // The transparent window background lets the layout's own shapes show. The window is full
        // width with wrapped height, slides in, and cancels when touched outside.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * This runs on every route to closing the dialog: Done, return home, change store, an outside
     * touch or back. The tap flag is therefore cleared and the listener notified exactly once per
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        DashboardRowGenerator.isStoreDialogTapped = false

        // The listener lives in the companion object and may be null, hence the safe call.
        dialogDismissListener?.dismissedReturnToHome(store, storeType, isUpdated)

        super.onDismiss(dialog)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_store_detail_done -> {
                DashboardRowGenerator.isStoreDialogTapped = false
                dismiss()
            }

            R.id.ll_return_home_store -> {
                // While offline, the tap does nothing and the dialog stays open.
                if (networkOn()) {
                    // A fresh StoreModel carrying only storeId. If the customer has no
                    // homeStoreId, the listener still gets this empty model, with storeType
                    // unchanged and isUpdated false.
                    store = StoreModel()
                    if (getCustomer()?.homeStoreId != null) {
                        store?.storeId = getCustomer()?.homeStoreId!!
                        storeType = StoreType.HOME
                        isUpdated = true
                    }
                    dismiss()
                }
            }

            R.id.ll_store_detail_change_store -> {
                // The bundle tells the store-operations screen which store type to use and which
                // fragment opened it. Its fragment tag is its index as a string.
                val bundle = Bundle()
                bundle.putSerializable("tags", StoreType.HOME)
                bundle.putSerializable("id", FragmentId.DashboardFragment)
                mainActivityInterface!!.setFragment(
                    GetFragmentById.get(
                        FragmentId.StoreOperationsFragment, bundle
                    ), FragmentId.StoreOperationsFragment.index.toString()
                )

                dismiss()
            }

            R.id.ll_phone_layout -> {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so it
                // needs no call permission. The number is the text currently shown in
                // tvStorePhone.
                val callIntent = Intent(Intent.ACTION_DIAL)
                val tel = binding!!.tvStorePhone.text
                callIntent.data = Uri.parse("tel:" + tel)
                startActivity(callIntent)
            }

        }

    }

    /**
     * Only logs which renderer the SDK picked; nothing else depends on it.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d("MapsDemo", "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logger.d("MapsDemo", "The legacy version of the renderer is used.")
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    /**
     * The map arrives asynchronously after getMapAsync. The only call made here passes false, so
     * the full marker setup runs.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        setMarker(false)
    }

    /**
     * The return-home row shows only when the browse store id differs from the home store id. If
     * both are null they count as equal and the row is hidden.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.customer
        val valueStore = customerObj?.browseStoreId
        if (valueStore != customerObj?.homeStoreId) {
            binding!!.llReturnHomeStore.visibility = View.VISIBLE
        } else {
            binding!!.llReturnHomeStore.visibility = View.GONE
        }

        binding!!.tvChangeStoreLabel.text =
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.change_store))

        // requireArguments throws IllegalStateException when there are no arguments, and
        // getInstance sets none, so arguments must be set on the instance before it is shown.
        if (requireArguments()["StoreName"] != null) {
            val storeName = requireArguments().getString("StoreName")
            binding!!.storeDetailsCardName.text = storeName
        }
        // The phone row and its divider are hidden when the stored phone is missing or empty.
        val customerPhone = AppPreferences["phone"]
        if (customerPhone != null && customerPhone.isNotEmpty()) {
            binding!!.hrLinePhone.visibility = View.VISIBLE
            binding!!.llPhoneLayout.visibility = View.VISIBLE
            binding!!.tvStorePhone.text = AppPreferences["phone"]
        } else {
            binding!!.hrLinePhone.visibility = View.GONE
            binding!!.llPhoneLayout.visibility = View.GONE
        }

        // Get latitude, longitude
        val latitudeStr = AppPreferences["latitude"]
        if (latitudeStr != null) {
            latitude = latitudeStr.toDouble()
        }
        val longitudeStr = AppPreferences["longitude"]
        if (longitudeStr != null) {
            longitude = longitudeStr.toDouble()
        }

        createStoreRow()

        // checking v4 color...
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding!!.ivClock.setImageResource(R.drawable.ic_clock_store_specific_color)
            binding!!.ivPhone.setImageResource(R.drawable.ic_phone_store_specific_color)

            binding!!.llStoreDetailDone.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            val drawable =
                AppCompatResources.getDrawable(localContext, R.drawable.circular_linear_layout_blue)
            val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
            binding!!.llDirection.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.circular_linear_layout_blue
            )
        }
    }

    /**
     * With a stored hours map, each key becomes one row, using the key as the day label and the
     * value's toString as the hours. Without one, a single "Every Day" row shows the flat
     * "storehours" string. If neither exists, no row is added and tvStoreHours keeps its layout
     * visibility.
     */
    private fun createStoreRow() {
        if (AppPreferences.storeObject != null && AppPreferences.storeObject != null) {
            for (keySet in AppPreferences.storeObject!!.keys) {
                val inflater =
                    localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflating with a null parent drops the row root's layout params, so the row gets
                // the container's default params.
                val childView: View = inflater.inflate(R.layout.store_hours_layout, null)

                val tvStoreDay = childView.findViewById<TextView>(R.id.tv_store_day)!!
                val tvStoreHrs = childView.findViewById<TextView>(R.id.tv_store_hours)!!

                tvStoreDay.text = keySet.toString()
                tvStoreHrs.text = AppPreferences.storeObject!![keySet].toString()

                binding!!.tvStoreHours.visibility = View.GONE
                binding!!.llStoreHoursMainLayout.addView(childView)
            }
        } else {
            if (AppPreferences["storehours"] != null && AppPreferences["storehours"]!!.isNotEmpty()) {
                val inflater =
                    localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val childView: View = inflater.inflate(R.layout.store_hours_layout, null)

                val tvStoreDay = childView.findViewById<TextView>(R.id.tv_store_day)!!
                val tvStoreHrs = childView.findViewById<TextView>(R.id.tv_store_hours)!!

                tvStoreDay.text = "Every Day"
                tvStoreHrs.text = AppPreferences["storehours"]

                binding!!.tvStoreHours.visibility = View.GONE
                binding!!.llStoreHoursMainLayout.addView(childView)
            }
        }
    }

    /**
     * The false path fully sets up the map: location dot, gesture and UI flags, the store marker,
     * the camera and a minimum zoom. The true path only recentres the camera and raises the
     * minimum zoom to 16.
     */
    private fun setMarker(isUserUpdateLocation: Boolean) {
        if (!isUserUpdateLocation) {
            // isMyLocationEnabled throws SecurityException without a location permission, so it is
            // enabled only when fine or coarse location is granted.
            if (ContextCompat.checkSelfPermission(
                    localActivityContext.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    localActivityContext.applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap!!.isMyLocationEnabled = true
            }
            googleMap!!.uiSettings.isZoomGesturesEnabled = true
            googleMap!!.uiSettings.isZoomControlsEnabled = false
            googleMap!!.uiSettings.isMyLocationButtonEnabled = false
            googleMap!!.uiSettings.isMapToolbarEnabled = false
            val nearByLatLng = LatLng(latitude, longitude)
            val storeMarker = MarkerOptions().position(nearByLatLng)
            // checking for v4 menu color for map marker
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                val bm = BitmapOperations.getBitmapOfVectorDrawable(
                    localActivityContext.applicationContext,
                    R.drawable.ic_store_pin_marker_store_specific_color
                )
                // If the vector bitmap is null, icon(null) leaves the default marker in place.
                storeMarker.icon(bm?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
            googleMap!!.addMarker(storeMarker)
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(nearByLatLng))
            // newLatLng keeps the current zoom. The minimum-zoom preference then holds the camera
            // at level 14 or closer, which keeps the view near the store.
            googleMap!!.setMinZoomPreference(14f)

        } else {

            val nearByLatLng = LatLng(latitude, longitude)

            googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(nearByLatLng))
            googleMap!!.setMinZoomPreference(16f)
        }

        if (ContextCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                localActivityContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
    }

    private fun onClickListener() {
        binding!!.llReturnHomeStore.setOnClickListener(this)
        binding!!.llStoreDetailDone.setOnClickListener(this)
        binding!!.llStoreDetailChangeStore.setOnClickListener(this)
        binding!!.llPhoneLayout.setOnClickListener(this)
        // Directions open a maps web URL whose destination is the URI-encoded store name shown in
        // the card, not the stored coordinates.
        binding!!.llDirection.setOnClickListener {
            val gmmIntentUri = Uri.parse(
                "http://maps.google.com/maps?daddr=" +
                        Uri.encode(binding!!.storeDetailsCardName.text.toString())
            )
            startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
        }
    }

    /**
     * The view model is scoped to this fragment and built through its factory. The request uses
     * the browse store id, or 0 when there is none. Page selection drives the spinner and spinner
     * selection drives the pager, which keeps the two in step.
     */
    private fun setPopularTimes() {
        val dashboardViewModel = ViewModelProvider(
            this,
            DashboardViewModel.Factory(localActivityContext.application)
        )[DashboardViewModel::class.java]

        dashboardViewModel.getDashboardFeedsDataVMProcess(
            "stores/getstorepopulartime",
            customerObj?.browseStoreId ?: 0L
        )

        setChartData(dashboardViewModel, localActivityContext)

        binding!!.chartViewCardViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentChartPage = position
                binding!!.spPopularTime.setSelection(currentChartPage)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding!!.spPopularTime.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Relabels the closed spinner's displayed view, child 0. Position 0 reads
                    // "Today", position 1 reads "Tomorrow", and today's index also reads "Today";
                    // any other position keeps its weekday name. For example, with today at index
                    // 3, selecting 3 shows "Today". The cast throws if the spinner item layout's
                    // root is not an AppCompatTextView.
                    val textView = parent.getChildAt(0) as AppCompatTextView
                    textView.textSize = 14.0f
                    if (position == 0) {
                        (parent.getChildAt(0) as AppCompatTextView).text = currentDayValue
                    } else if (position == 1) {
                        (parent.getChildAt(0) as AppCompatTextView).text = currentNextDayValue
                    } else if (position == currentDayOfWeekIndex) {
                        (parent.getChildAt(0) as AppCompatTextView).text = currentDayValue
                    }
                    binding!!.chartViewCardViewPager.currentItem = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    private fun setChartData(
        dashboardViewModel: DashboardViewModel, activity: Activity
    ) {
        // The observer is tied to the view lifecycle, so it stops receiving once the dialog's view
        // is destroyed. A null response hides the whole chart container.
        dashboardViewModel.feedDataObserver.observe(
            viewLifecycleOwner,
        ) { response: BaseApiResponse? ->
            if (response == null) {
                binding!!.llMainChartContainer.visibility = View.GONE
                return@observe
            }

            val chartData = response.getResponseArray(
                "storeHoursStats", StoreHoursStatsModel::class.java
            )

            val list = ArrayList<StoreHoursStatsModel>()

            // Today's short day name in the default locale, such as "Mon". It is matched against
            // the keys ignoring case, so "MON" matches. If nothing matches, currentChartPage keeps
            // its previous value, which starts at 0.
            val todayDayOfWeek = Calendar.getInstance()
                .getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())

            if (chartData != null) {
                val chartList = ArrayList<StoreHoursStatsModel>()
                for (chart in chartData) {
                    chartList.addAll(listOf(chart))
                }

                list.addAll(chartList)
            }

            // groupBy keeps the order in which each day first appears. For example, entries for
            // TUE, WED, MON give weekDaySort [TUE, WED, MON] and weekDayFull [Tuesday, Wednesday,
            // Monday].
            val data = list.groupBy { it.dayOfWeek }
            if (data.isNotEmpty()) {
                val sortArray = arrayListOf<String>()
                weekDaySort = data.toList().map {
                    it.first.toString()
                }.toTypedArray()
                for (index in weekDaySort) {
                    for (fullName in weekDayFull) {
                        // Day names are matched by case-insensitive containment, so "TUE" finds
                        // "Tuesday". A key that matches no full name adds no spinner item.
                        if (fullName.contains(index, true)) {
                            sortArray.add(fullName)
                            break
                        }
                    }
                }

                weekDayFull = sortArray

                val adapter = ArrayAdapter(
                    activity,
                    R.layout.popular_times_spinner,
                    weekDayFull
                )

                adapter.setDropDownViewResource(R.layout.popular_times_dropdown_text)
                binding!!.spPopularTime.adapter = adapter
                binding!!.llPopularTimes.visibility = View.VISIBLE
            }

            // If the data is empty, weekDaySort keeps its previous contents, which start as MON
            // through SUN.
            for ((key, value) in weekDaySort.withIndex()) {
                if (value.equals(todayDayOfWeek, true)) {
                    currentChartPage = key
                    currentDayOfWeekIndex = key
                }
            }

            if (data.isNotEmpty()) {
                binding!!.llMainChartContainer.visibility = View.VISIBLE
                binding!!.chartViewCardViewPager.visibility = View.VISIBLE
                // The adapter receives the grouped map, whose key order is the same as
                // weekDaySort. The pager then scrolls with animation to today's page, and the tab
                // layout is bound to the pager.
                binding!!.chartViewCardViewPager.adapter =
                    BarChartAdapter(activity as AppCompatActivity, data)

                binding!!.chartViewCardViewPager.setCurrentItem(currentChartPage, true)
                binding!!.chartViewCardTabLayout.setupWithViewPager(
                    binding!!.chartViewCardViewPager, true
                )
            } else {
                binding!!.llMainChartContainer.visibility = View.GONE
            }
        }
        binding!!.coreProgressBar.visibility = View.GONE
    }

    companion object {
        /**
         * The listener is stored statically rather than in the arguments. Every instance therefore
         * shares it, and each getInstance call replaces it.
         */
        private var dialogDismissListener: DialogDismissCallback? = null

        fun getInstance(dismissListener: DialogDismissCallback): StoreDetailDialog {
            dialogDismissListener = dismissListener
            return StoreDetailDialog()
        }
    }
}
