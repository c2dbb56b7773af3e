package com.weldevik.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.intercom.android.sdk.Intercom
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,
    TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener, TextWatcher, TextView.OnEditorActionListener {
    private val simpleName: String = BottomSheetShoppingList::class.java.simpleName
    internal lateinit var binding: BottomSheetShoppingListLayoutBinding
    internal lateinit var couponDAO: CouponDAO
    internal lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    internal lateinit var mainActivityInterface: MainActivityInterface
    private var isCollapse = false
    private var isListOrClippedSelected = 0
    private var screenLaunch = 0
    private var totalItemsCount = 0
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    internal var shoppingListData = ArrayList<ShoppingListData>()

    // Listens for the "switch_toggle" local broadcast while the sheet is resumed
    private val mSwitchToggleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshShoppingList()
        }
    }

    companion object {
        private lateinit var dismissListener: DialogDismissCallback

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            Companion.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }

    /**
     * ---------------------------
     * ** Override Functions **
     * ---------------------------
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetShoppingListLayoutBinding.inflate(inflater, container, false)
        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
        isCollapse = false
        binding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        binding.isLoaderOn = true
        val ref = AtomicReference<Int?>()
        coroutineScope.launch(Dispatchers.IO) {
            BottomSheetShoppingListOnCreateViewClosure(ref, this@BottomSheetShoppingList)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        BottomSheetShoppingListAdapter.completeHide = true
        mainActivityInterface.toggleLoader(false, "")
        if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
        totalItemsCount = 0
        screenLaunch = 0
        refreshShoppingList()
        listSelected()
        isListOrClippedSelected = 0
        val filter = IntentFilter("switch_toggle")
        LocalBroadcastManager.getInstance(localActivityContext).registerReceiver(mSwitchToggleReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(localActivityContext).unregisterReceiver(mSwitchToggleReceiver)
    }

    override fun onStop() {
        super.onStop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * ---------------------------
     * ** private Functions **
     * ---------------------------
     */
    private fun getCoupons() {
        binding.isLoaderOn = true
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as BottomSheetShoppingList) {
                fetchShoppingLists()
            }
    }

    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) { // fetch offers/coupons
        binding.isLoaderOn = true
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as BottomSheetShoppingList) {
                storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                fetchShoppingLists() // fetch shopping list after getting offers
            }
    }

    internal fun checkDataVersionAndLoadCoupons(syncOptionValue : Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe(binding.lifecycleOwner as BottomSheetShoppingList
        ) { baseApiResponse ->
            if (baseApiResponse != null &&
                baseApiResponse.isSuccessful) {
                val storeDataVersion = baseApiResponse.getResponseObject(
                    "storeDataVersion",StoreDataVersionModel::class.java)
                Logger.d(simpleName, "storeDataVersion: "+Gson().toJson(storeDataVersion))
                val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: "+Gson().toJson(oldVersions))

                if(storeDataVersion != null)
                {
                    if(oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersion,
                            oldVersions,
                            localContext
                        )
                    }

                    if(StoreDataVersionCheck.versionCheckForCoupon(storeDataVersion, oldVersions ?: StoreDataVersionModel()))
                    {
                        getCoupons(storeDataVersion)
                    }
                    else if (syncOptionValue) {
                        getCoupons()
                    }
                    else {
                        fetchShoppingLists()
                    }
                }
                else if (syncOptionValue) {
                    getCoupons()
                }
                else {
                    fetchShoppingLists()
                }
            } else if (syncOptionValue) {
                getCoupons()
            }
            else {
                fetchShoppingLists()
            }
        }
    }

    private lateinit var dialog: BottomSheetDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val frameLayout = LinearLayout(localActivityContext)
        frameLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val window = dialog.window
        dialog.setContentView(frameLayout)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(-1, -1)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    private fun dismissSearch() {
        SoftKeyboard.hide(binding.svMainSearchViewList, localContext)
    }

    private lateinit var handler: Handler
    private fun elasticSearch() {
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 400) {
                val search = binding.svMainSearchViewList.text
                if (!search.isNullOrEmpty() && search.length > 2) {
                    binding.pbSvMainToolbar.visibility = View.VISIBLE
                    coroutineScope.launch(Dispatchers.IO) {
                        BottomSheetShoppingListElasticSearchClosure1x1(this@BottomSheetShoppingList, search)
                    }
                }
            }
            false
        }
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        if (text.isNullOrEmpty()) {
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            if (shoppingListData.size > 0) {
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
                binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE
            }
            else{
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            // debounce the search request
            handler.removeMessages(400)
            handler.sendEmptyMessageDelayed(400, 250L)
        }
    }
}
