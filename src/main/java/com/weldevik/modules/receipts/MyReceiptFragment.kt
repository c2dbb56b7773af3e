/*
 * Shows the receipts of the customer stored in AppPreferences as a list grouped by year-month,
 * fetched from the server through a LoyaltyViewModel. onAttach keeps the host as both
 * MainActivityInterface and Activity. onCreateView inflates the binding, and initViews then starts
 * the request when the network is on. The observer stores the parsed transactions in the
 * ReceiptTransaction singleton, and transactionListFetched either builds the list through
 * loadReceiptsData or shows the error layout. With the v4 menu, the list's bottom margin follows
 * the bottom sheet's state, and tapping a row opens ReceiptDetailFragment with that transaction.
 */
package com.weldevik.modules.receipts

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentMyReceiptBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.TransactionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonNull

/**
 * Implements ReceiptListClickListener so the adapter built in loadReceiptsData can pass row taps
 * back to onItemClicked.
 */
class MyReceiptFragment : WeldevikFragment(), ReceiptListAdapter.ReceiptListClickListener {
    /**
     * Set only in onCreateView; the methods below use binding!!, so they must run after inflation.
     */
    private var binding: FragmentMyReceiptBinding? = null
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private var mainActivityInterface: MainActivityInterface? = null
    private var customerObj: CustomerModel? = null
    private val TAG = "MyReceiptFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw
        // ClassCastException during attach.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMyReceiptBinding.inflate(inflater, container, false)
        // initViews runs before onClickListener, so the request and the first margin are set
        // before the bottom sheet callback is added.
        initViews()
        onClickListener()
        return binding?.root
    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reset each time this fragment comes back to the
        // front.
        mainActivityInterface!!.setToolbar(R.drawable.ic_barcode_button, 0, R.string.my_receipts, false, 0)
        mainActivityInterface!!.subscribeClick(null)
    }

    private fun initViews() {
        // AppPreferences is initialized before getCustomer is read from it.
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()

        //set error msg text
        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                localActivityContext.resources.getString(R.string.no_receipts_available)

        // Both the icon and the error content start hidden; the content is shown only on an empty,
        // failed or throwing load.
        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = GONE
        binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = GONE

        // When offline, no request is made and the loader is never turned on, so this code shows
        // neither the list nor the error content.
        if (networkOn()) {
            mainActivityInterface!!.toggleLoader(true, "")
            getAllReceipts()
        }

        //with the v4 menu, keep the list clear of the bottom sheet
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {

            // The margins are in dp; bottomViewAdjustOnV4 converts them to pixels.
            if (!MainActivity.isBottomSheetHidden()) {
                //larger bottom margin while the bottom sheet is shown
                bottomViewAdjustOnV4(116)
            } else {
                //smaller bottom margin while the bottom sheet is hidden
                bottomViewAdjustOnV4(56)
            }

        }
    }

    private fun onClickListener() {
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // Reapplies the margin on each state change. Only collapsed and expanded count as a
            // visible sheet; every other state gets the smaller margin.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        //larger bottom margin while the bottom sheet is shown
                        bottomViewAdjustOnV4(116)
                    } else {
                        //smaller bottom margin otherwise
                        bottomViewAdjustOnV4(56)
                    }
                }

                // Sliding changes nothing; the margin moves only when the state changes.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /*
     * set data to receipt list view
     */
    private fun loadReceiptsData() {
        // Only transactions with totalAmount above 0.0 are kept, so zero and negative amounts
        // never reach the list.
        val specialTransactionArrayList: ArrayList<TransactionModel> = ArrayList()
        try {
            // A null transactionList throws here and ends in the catch block, which shows
            // something_went_wrong.
            for (item in ReceiptTransaction.instance.transactionList!!) {
                if (item.totalAmount > 0.0)
                    specialTransactionArrayList.add(item)
            }
            // When every transaction is filtered out, the no_receipts_available message is shown
            // instead of an empty list.
            if (specialTransactionArrayList.size > 0) {
                val items: ArrayList<ReceiptListItem> = ArrayList()
                val layoutManager = LinearLayoutManager(activity)
                // group the transactions based on year-month
                val headerMap: LinkedHashMap<String, ArrayList<TransactionModel>> =
                        groupDataIntoHashMap(specialTransactionArrayList)
                // LinkedHashMap keeps keys in first-seen order, so the month headers follow the
                // order of the transactions as received.
                for (date in headerMap.keys) {
                    val header = ReceiptHeaderItem()
                    header.date = date
                    items.add(header)
                    // Running month total. header.totalCost is overwritten after each row, so it
                    // ends as the full sum; amounts 12.5 and 7.5 give "12.5" and then "20.0".
                    var totalCost = 0.0
                    for (transaction in headerMap[date]!!) {
                        val receiptRowItem = ReceiptRowItem()
                        totalCost += transaction.totalAmount
                        header.totalCost = totalCost.toString()
                        receiptRowItem.transaction = transaction
                        items.add(receiptRowItem)
                    }
                }
                // Reads the theme's listDivider drawable and insets it on the left by
                // activity_horizontal_margin. The TypedArray is recycled once the drawable is
                // taken.
                val attrs = intArrayOf(android.R.attr.listDivider)
                val ta = localActivityContext.obtainStyledAttributes(attrs)
                val divider = ta.getDrawable(0)
                val inset = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                val insetDivider: Drawable = InsetDrawable(divider, inset, 0, 0, 0)
                ta.recycle()
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
                val itemDecorator = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
                itemDecorator.setDrawable(insetDivider)
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecorator)

                // The adapter gets one flat list in which each ReceiptHeaderItem is followed by
                // that month's ReceiptRowItems.
                val receiptListAdapter = ReceiptListAdapter(items, localActivityContext, this)
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = receiptListAdapter
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
                mainActivityInterface!!.toggleLoader(false, "")
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = VISIBLE
            } else {
                mainActivityInterface!!.toggleLoader(false, "")
                binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = GONE
                binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = VISIBLE
                val string = localActivityContext.resources.getString(R.string.no_receipts_available)
                binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.text = string
            }
        } catch (exp: Exception) {
            // Any exception from filtering, grouping or building the list ends here.
            mainActivityInterface!!.toggleLoader(false, "")
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = GONE
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = VISIBLE
            val string = localActivityContext.resources.getString(R.string.something_went_wrong)
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorText.text = string
        }
    }

    override fun onItemClicked(transactionModel: TransactionModel?, position: Int, v: View?) {
        // v must be non-null. Only taps on ll_row_receipt open the detail screen; other view ids
        // are ignored.
        when (v!!.id) {
            R.id.ll_row_receipt -> {
                val fragment: Fragment = ReceiptDetailFragment()
                val bundle = Bundle()
                // The detail fragment gets the tapped transaction as a Parcelable under the key
                // "transaction_item".
                bundle.putParcelable("transaction_item", transactionModel)
                fragment.arguments = bundle
                mainActivityInterface?.setFragment(fragment, FragmentId.ReceiptDetailFragment.toString())
            }
        }
    }

    /**
     * Group transactions into a LinkedHashMap [Key: Year-Month, Value: ArrayList<TransactionModel>]
     */
    private fun groupDataIntoHashMap(transactionArrayList: ArrayList<TransactionModel>): LinkedHashMap<String, ArrayList<TransactionModel>> {
        // Each transaction goes into the list of its year-month key, and the transactions in a
        // list keep their input order.
        val groupedHashMap: LinkedHashMap<String, ArrayList<TransactionModel>> = LinkedHashMap()
        transactionArrayList.forEach { transaction ->
            val showDate: String = dateYYYYMMFormat(transaction.createdAt!!)
            if (groupedHashMap.containsKey(showDate)) {
                // The key is already in the map; add the transaction into its list.
                groupedHashMap[showDate]!!.add(transaction)
            } else {
                // The key is not in the map yet; create a new key-value pair
                val list: ArrayList<TransactionModel> = ArrayList()
                list.add(transaction)
                groupedHashMap[showDate] = list
            }
        }
        return groupedHashMap
    }

    /**
     * Get year-month string from created date, or an empty string if it can't be split
     */
    private fun dateYYYYMMFormat(date: String): String {
        var dateYYYYMM: String
        dateYYYYMM = ""
        try {
            // Splits on "-" and joins the first two parts, so "A-B-C" gives "A-B".
            val substrDate = date.split("-".toRegex()).toTypedArray()
            // A date with no "-" has only one part, so substrDate[1] throws. The empty catch then
            // returns "", and all such transactions share one "" header.
            dateYYYYMM = substrDate[0] + "-" + substrDate[1]
        } catch (ex: Exception) {
        }
        return dateYYYYMM
    }

    /*
  * initiate server call to get transaction history
  */
    private fun getAllReceipts() {
        val application = localActivityContext.application
        val factory = LoyaltyViewModel.Factory(application)
        // Scoped to this fragment, so ViewModelProvider returns the same LoyaltyViewModel instance
        // for the fragment's lifetime.
        val getAllReceiptsViewModel: LoyaltyViewModel =
                ViewModelProvider(this, factory).get(LoyaltyViewModel::class.java)
        // Kotlin's toString on a nullable value gives the text "null" when customerObj or
        // browseStoreId is null.
        val brandId = customerObj?.browseStoreId.toString()
        val customerId = customerObj?.loyaltyNumber()


        // customerId!! throws if there is no stored customer or loyalty number. The request is
        // started before the observer is attached.
        getAllReceiptsViewModel.getAllReceiptsVMProcess(brandId, customerId!!)
        observeViewModelGetAllReceipts(getAllReceiptsViewModel)
    }

    /*
  * handle response of the server call of getting transaction list
  */
    private fun observeViewModelGetAllReceipts(receiptVM: LoyaltyViewModel) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. observable
        // must already be non-null here.
        receiptVM.observable!!.observe(viewLifecycleOwner, Observer<BaseApiResponse?> { baseApiResponse ->
            if (baseApiResponse != null) {
                // Success needs both isSuccessful and a STATUS_OK status code. A JSON null
                // "transactions" value is treated as having no data.
                if (baseApiResponse.isSuccessful && baseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    if (baseApiResponse.data!!.get("transactions") !is JsonNull) {
                        // The "transactions" array is serialized back to a string and parsed into
                        // TransactionModel objects by getResponseArray.
                        val transactions = BaseApiResponse.CREATOR.getResponseArray(
                                baseApiResponse.data.getAsJsonArray("transactions").toString(),
                                TransactionModel::class.java)
                        if (transactions != null && transactions.size > 0) {
                            // loadReceiptsData reads the list from this singleton rather than from
                            // a parameter, so it must be stored before
                            // transactionListFetched(true).
                            ReceiptTransaction.instance.transactionList = transactions
                            transactionListFetched(true)
                        } else
                            transactionListFetched(false)
                    } else
                        transactionListFetched(false)
                } else {
                    transactionListFetched(false)
                }
            } else {
                transactionListFetched(false)
            }
            // The loader is turned off after every response, whichever branch ran.
            mainActivityInterface!!.toggleLoader(false, "")
        })
    }

    /*
   * handle visibilities after transaction list success/failure response
   */
    private fun transactionListFetched(isFetchedData: Boolean) {
        // On success the error content is hidden before the list is built.
        if (isFetchedData) {
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = GONE
            loadReceiptsData()
        } else {
            // On failure the error text keeps whatever was last set, which is
            // no_receipts_available from initViews unless a catch has changed it.
            mainActivityInterface!!.toggleLoader(false, "")
            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = GONE
            binding!!.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = VISIBLE
        }
    }

    /**
     * Set bottom margin of the list according to the bottom view
     */
    private fun bottomViewAdjustOnV4(size: Int) {
        // Converts dp to pixels and rounds to the nearest pixel: 116 dp at density 2.0 gives
        // 232.5, which becomes 232.
        val scale: Float = localContext.resources.displayMetrics.density
        val pixels = (size * scale + 0.5f)
        // New MATCH_PARENT RelativeLayout params replace the list's existing layout params, so the
        // list's parent is expected to be a RelativeLayout.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, pixels.toInt())


        // The safe calls make this a no-op when the binding or view is gone, for example when the
        // sheet callback fires without a view.
        val scrollView: RecyclerView? = binding?.recycleViewVerticalLayoutInclude?.recycleViewVertical

        scrollView?.let {
            it.setLayoutParams(params);
        }
    }

}
