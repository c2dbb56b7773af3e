/*
 * Lets the user pick a store from a list fetched by address, then returns to the screen it came
 * from. onAttach keeps the host as MainActivityInterface and Activity. onCreateView inflates the
 * binding, and initViews reads the arguments and wires up search and the done button.
 * onViewCreated starts the first fetch when a network is up, and the StoresViewModel answer fills
 * a RecyclerView through StoresListAdapter. Taps on the list open StoreDetailsDialogFragment, and
 * an update reported on dismissal, or the done button, calls setFragment with the return id.
 */
package com.weldevik.modules.settings.store

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.FragmentStoreOperationLayoutBinding
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType

/**
 * Store list from the main screen: change the home store or the store to browse.
 * Arguments: "tags" the [StoreType] to set, "id" the [FragmentId] to return to once a store is set.
 */
class StoreOperationsFragment : WeldevikFragment(), StoresListAdapter.OnStoreItemClicked, DialogDismiss,
    WeldevikSearchView.OnSearchQueryListener, View.OnClickListener {

    private val simpleName = StoreOperationsFragment::class.java.simpleName
    /**
     * Set in onCreateView; initViews and populateList dereference it with !!, so they may run only
     * after inflation.
     */
    private var binding: FragmentStoreOperationLayoutBinding? = null
    /**
     * These three are assigned in onAttach, before any view exists; the host activity has to
     * implement MainActivityInterface or the cast there throws.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var storeListAdapter: StoresListAdapter? = null
    /**
     * Defaults kept when the arguments carry no value of the right type.
     */
    private var storeType: StoreType = StoreType.HOME
    private var returnFragmentId: FragmentId = FragmentId.DashboardFragment
    /**
     * Holds the details dialog once one has been opened from here; openStoreDetail opens no other
     * while it is set.
     */
    var dialogFragment: DialogFragment? = null

    private fun initViews() {
        // The as? casts keep a default when a key is missing or holds another type, so with no
        // "tags" the screen stays on StoreType.HOME.
        arguments?.let { args ->
            (args.getSerializable("tags") as? StoreType)?.let { storeType = it }
            (args.getSerializable("id") as? FragmentId)?.let { returnFragmentId = it }
        }
        binding!!.globalTabLayoutInclude.globalTabs.visibility = View.GONE
        binding!!.mapStoreOperation.visibility = View.GONE
        binding!!.storeListItemLayoutInclude.root.visibility = View.GONE
        binding!!.localSearchViewInclude.localSearchBarcode.visibility = View.GONE
        binding!!.localSearchViewInclude.localSearchViewInput.hint = localContext.resources.getString(R.string.store_search_hint)
        // Submitting runs a new server search, while each text change only filters the adapter
        // already shown.
        binding!!.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        binding!!.btnStoreOperationDone.setOnClickListener(this)
    }

    /**
     * Fetches the stores near [address] (the customer's zip when none is given)
     */
    private fun fetchStores(address: String?) {
        val customer = AppPreferences.getCustomer(localContext)
        // Example: null or "" with a saved customer whose zip is 12345 searches "12345", with no
        // saved customer it searches "", and any other text is used as typed.
        val storeAddress = if (address.isNullOrEmpty()) customer?.zip ?: "" else address
        mainActivityInterface.toggleLoader(true, "")
        val storesVM = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application))[StoresViewModel::class.java]
        storesVM.getStoreByAddressVMProcess(storeAddress, customer?.browseStoreId.toString())
        storesVM.observable!!.observe(viewLifecycleOwner) { apiResponse: BaseApiResponse? ->
            mainActivityInterface.toggleLoader(false, "")
            if (apiResponse != null) {
                if (apiResponse.isSuccessful) {
                    // A missing or non-array "storeList" gives an empty list, which populateList
                    // reports as no record found.
                    populateList(apiResponse.getResponseArray("storeList", StoreModel::class.java))
                } else {
                    NotifyUser.notifyError(localActivityContext, apiResponse.message, null)
                }
            }
        }
    }

    private fun populateList(stores: ArrayList<StoreModel>) {
        // An empty result keeps whatever list was shown before and only shows the error.
        if (stores.size > 0) {
            // A fresh adapter replaces the previous one for each result; storeType tells it which
            // kind of store is being picked.
            storeListAdapter = StoresListAdapter(stores, this, localContext, storeType)
            val recyclerView = binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical
            recyclerView.layoutManager = StoreOperationsFragmentPopulateListMLayoutManagerClosure(localContext)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = storeListAdapter
            recyclerView.visibility = View.VISIBLE
        } else {
            NotifyUser.notifyError(localActivityContext, resources.getString(R.string.no_record_found), null)
        }
    }

    /**
     * Opens the details of [store], from which it is set as the [type] store
     */
    private fun openStoreDetail(type: StoreType, store: StoreModel) {
        if (dialogFragment != null) return
        dialogFragment = StoreDetailsDialogFragment.getInstance(
            StoreOperationsFragmentOpenStoreDetailClosure(this, this), type, store, true
        )
        dialogFragment!!.show(childFragmentManager, null)
    }

    private fun returnToCaller() {
        mainActivityInterface.setFragment(returnFragmentId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoreOperationLayoutBinding.inflate(inflater, container, false)
        initViews()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offline, nothing is fetched and the list stays empty until a search is submitted while a
        // network is up.
        if (networkOn()) fetchStores(null)
    }

    override fun onResume() {
        super.onResume()
        // Only StoreType.BROWSE gets the browse title; HOME uses the home store title.
        mainActivityInterface.setToolbar(
            0, 0,
            if (storeType == StoreType.BROWSE) R.string.browse_store_title else R.string.home_store,
            false, 0
        )
        trackScreenView("Store List", simpleName)
    }

    override fun onStoreClicked(store: StoreModel, view: View) {
        // The set button always opens the dialog as HOME, whatever storeType the screen was opened
        // with; other taps on the row use storeType.
        if (view.id == R.id.store_list_item_set_button) {
            openStoreDetail(StoreType.HOME, store)
        } else {
            openStoreDetail(storeType, store)
        }
    }

    override fun onStoreChecked(store: StoreModel, view: View) {
        openStoreDetail(StoreType.BROWSE, store)
    }

    override fun onDialogDismissed(updated: Boolean) {
        if (updated) {
            returnToCaller()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_store_operation_done) {
            returnToCaller()
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (networkOn()) fetchStores(query)
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        // Before the first result arrives the adapter is null and typing does nothing.
        storeListAdapter?.filterStores(newText)
    }

    override fun afterTextChanged(newText: String?) {}
}
