/*
 * Shows the receipt image for one transaction passed in the fragment's arguments. When the view is
 * created, initView reads the stored customer and hides the web view, progress overlay and error
 * panel. initApiCall then starts the request: it turns the transaction into JSON, gzips it, and
 * sends it through LoyaltyViewModel with the customer's store id and loyalty number. The observer
 * either places the returned base64 image in the web view or shows the no-receipts message, and it
 * hides the progress overlay in both cases. When the V4 menu is enabled, a bottom-sheet callback
 * changes the web view's bottom padding.
 */
package com.weldevik.modules.receipts

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.ActivityReceiptDetailBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.TransactionModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import okhttp3.RequestBody.Companion.toRequestBody

class ReceiptDetailFragment : CoreFragment() {

    private lateinit var binding: ActivityReceiptDetailBinding
    private lateinit var mainActivityInterface: MainActivityInterface

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Loaded in initView and read later by getReceiptDetail for the store id and loyalty number,
     * so initView must run before initApiCall.
     */
    private var customerObj: CustomerModel? = null
    private var transactionModel: TransactionModel? = null


    /**
     * AppPreferences is initialized before getCustomer is read. The error text is preset to the
     * no-receipts string, but its content stays hidden until a later error makes it visible.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        binding.globalProgressDialogInclude.coreProgressBarText.visibility = View.GONE
        binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        binding.wvReceiptDetail.settings.builtInZoomControls = true
        binding.wvReceiptDetail.settings.javaScriptEnabled = true
        binding.wvReceiptDetail.settings.domStorageEnabled = true
        binding.wvReceiptDetail.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            resources.getString(R.string.no_receipts_available)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
    }

    /**
     * There are three outcomes. With no arguments or no "transaction_item", the generic error
     * panel shows. With the item and a network, the spinner shows and the request starts. With the
     * item but no network, nothing is changed, so both the web view and the error panel stay
     * hidden.
     */
    private fun initApiCall() {
        if (arguments != null) {
            if (arguments?.get("transaction_item") != null) {
                transactionModel = arguments?.getParcelable("transaction_item")
                if (networkOn()) {
                    binding.globalProgressDialogInclude.coreProgressBar.visibility = View.VISIBLE
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility =
                        View.VISIBLE
                    getReceiptDetail(transactionModel!!)
                }
            } else {
                binding.wvReceiptDetail.visibility = View.GONE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                    View.VISIBLE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                    resources.getString(R.string.something_went_wrong)
                binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
            }
        } else {
            binding.wvReceiptDetail.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                resources.getString(R.string.something_went_wrong)
            binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        }
    }

    private fun onClickListener() {
        // The callback is only registered when the white-label configuration enables the V4 menu;
        // otherwise the padding never changes.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Receipt bottom padding follows the bottom sheet state
                    when (newState) {
                        // Expanded and collapsed states get 116 dp of padding. Every other state,
                        // such as dragging, settling or hidden, gets 56 dp.
                        BottomSheetBehavior.STATE_EXPANDED,
                        BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(116)

                        else -> {bottomViewAdjustOnV4(56)}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    // Receipt Detail Json Object
    private fun bodyJsonObject(transactionModel: TransactionModel): String? {
        // Gson serializes the transaction's fields into a JSON string, which becomes the request
        // payload before compression.
        return Gson().toJson(transactionModel)
    }

    private fun getReceiptDetail(transactionModel: TransactionModel) {
        // Json Object
        val bodyStr = bodyJsonObject(transactionModel)!!
        // Zip
        val zip = bodyStr.toByteArray(charset = StandardCharsets.UTF_8)
        // The compressed bytes are built in memory. close() must come before toByteArray, because
        // closing finishes the deflater and writes the gzip trailer; reading any earlier would
        // give an incomplete stream.
        val bytes = java.io.ByteArrayOutputStream()
        val gzipOut = java.util.zip.GZIPOutputStream(bytes)
        gzipOut.write(zip)
        gzipOut.close()
        // byteCount is the full compressed length, so the whole array is sent. The body is
        // labelled with the client's JSON media type.
        val requestBody = bytes.toByteArray().toRequestBody(
            contentType = WeldevikClients.JSON,
            byteCount = bytes.size()
        )

        // View Model Initialize
        val application = localActivityContext.application
        val factory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(application)
        // The provider is scoped to this fragment, so later calls return the same LoyaltyViewModel
        // while the fragment's ViewModelStore lives. The factory supplies the Application.
        val getReceiptDetailVM = ViewModelProvider(
            this, factory
        )
            .get(LoyaltyViewModel::class.java);
        getReceiptDetailVM.putReceiptDetailVMProcess(
            requestBody,
            browseStoreId = customerObj?.browseStoreId.toString(),
            loyaltyNum = customerObj?.loyaltyNumber()!!
        )
        // The observer is attached right after the request starts, and the result is handled there
        // instead of being returned from this method.
        observeViewModel(getReceiptDetailVM)
    }

    private fun observeViewModel(
        getReceiptDetailVM: LoyaltyViewModel
    ) {
        // The observer is bound to viewLifecycleOwner, so updates stop reaching the binding once
        // the fragment's view is destroyed.
        getReceiptDetailVM.getObservable()!!.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                // Success needs both isSuccessful and a status code equal to STATUS_OK. Any other
                // combination, like a null result, goes to setErrorMessage.
                if (result.isSuccessful && result.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, result.message, null)

                    // Visible
                    binding.wvReceiptDetail.visibility = View.VISIBLE
                    val base64: String =
                        result.data!!.get("transactionImage").asString
                    // The base64 text from "transactionImage" is embedded as a JPEG data URI, so
                    // the web view loads the image from the HTML itself without a further request.
                    val html = "<img src=\"data:image/jpeg;base64,$base64\" />"
                    binding.wvReceiptDetail.loadDataWithBaseURL(
                        "http://example.com/my.jpg",
                        html, "text/html", null, "http://example.com/my.jpg"
                    )
                } else { // Error
                    setErrorMessage()
                }
            } else { // Error
                setErrorMessage()
            }
            // Hide
            binding.globalProgressDialogInclude.coreProgressBar.visibility = View.GONE
            // The overlay is hidden after either branch, so it never stays up once a result
            // arrives.
            binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        })
    }

    /**
     * This matches initApiCall's error panel but uses the no-receipts text instead of the generic
     * error text.
     */
    private fun setErrorMessage() {
        binding.wvReceiptDetail.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
            resources.getString(R.string.no_receipts_available)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
    }

    // V4 Bottom View Adjust
    private val TAG = "ReceiptDetailFragment"
    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        val scale =
            localActivityContext.resources.displayMetrics.density
        // Converts dp to pixels and rounds by adding 0.5 before truncating. At density 2.625, 116
        // dp gives 304.5 + 0.5 = 305 px.
        val paddingPx = (listPaddingValue * scale + 0.5f).toInt()
        binding.wvReceiptDetail.setPadding(0, 0, 0, paddingPx)
    }


    // fragment lifecycle


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity that implements MainActivityInterface; otherwise these
        // casts throw ClassCastException during attach.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs before initApiCall because it sets customerObj and the default
        // visibilities, which initApiCall may then override.
        binding = ActivityReceiptDetailBinding.inflate(inflater, container, false)

        // Basic Initialized
        initView()

        // View Model Process

        initApiCall()

        // Bottom sheet callback

        onClickListener()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume the toolbar title is set to receipt_detail, and subscribeClick(null)
        // removes any click subscription.
        mainActivityInterface.setToolbar(
            0,
            0,
            R.string.receipt_detail,
            false, 0
        )
        mainActivityInterface.subscribeClick(null)
    }
}
