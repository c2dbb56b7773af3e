/*
 * Shows the loyalty card as a full-screen dialog: a configured title, an optional barcode image
 * and number, a wallet-save button and a rewards link, closing on the close button or a downward
 * swipe. onCreateView inflates the binding, then runs initView and onClicklistener. onResume
 * clears the shared jwt and, when a loyalty number exists and the network is on, posts a request
 * whose observer stores the returned wallet token in jwt. The wallet button acts only once jwt
 * holds a non-blank token, so a tap before the response arrives does nothing. Most display choices
 * follow flags in Configuration's config.
 */
package com.weldevik.modules.loyalty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LoyaltyProgramDialogFragmentLayoutBinding
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.viewers.WebViewLoaderActivity

import java.util.Locale

/**
 * Acts as its own click listener for the close button, wallet button and link, and as its own
 * swipe listener for the main layout.
 */
class LoyaltyProgramDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener {
    private lateinit var binding: LoyaltyProgramDialogFragmentLayoutBinding
    private val simpleName = LoyaltyProgramDialogFragment::class.java.simpleName
    /**
     * Sizes the barcode to the usable window width and fills every view from config. On API 30+
     * the width is the window bounds minus the left and right navigation-bar and cutout insets, so
     * 1080 px with 0 insets gives 1080. Earlier versions take the display width minus two
     * horizontal activity margins, so 1080 px with 48 px margins gives 984. The barcode height is
     * fixed at 250.
     */
    private fun initView() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            Configuration.getInstance()!!.getConfig()!!.loyaltyTitle
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var bc_width: Int = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentBounds = wm.currentWindowMetrics
            val windowInsets = currentBounds.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars()
                        or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val b = currentBounds.bounds
            bc_width = b.width() - insetsWidth
            val height = b.height()
        } else {
            val size = Point()
            wm.defaultDisplay?.getSize(size)
            val width = size.x
            val height = size.y
            bc_width =
                (size.x - requireActivity().resources.getDimension(R.dimen.activity_horizontal_margin) * 2).toInt()
        }
        // Barcode failures are caught and printed by the inner catch, and the finally block still
        // sets up the number, wallet button, link and swipe listener.
        try {
            try {
                if (Configuration.getInstance()!!.getConfig()!!.isBarcodeEnable) {
                    val bitmap: Bitmap? =
                        GenerateBarcode.generate(
                            getCustomer()!!.loyaltyBarcodeNumber,
                            Configuration.getInstance()!!.getConfig()!!.getBarcodeType()!!, bc_width, 250
                        )
                    // A null bitmap hides the image view instead of leaving an empty slot.
                    if (bitmap != null) {
                        binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.setImageBitmap(
                            bitmap
                        )
                        binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                            View.VISIBLE
                    } else {
                        binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                            View.GONE
                    }
                } else {
                    binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility =
                        View.GONE
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } finally {
            if (Configuration.getInstance()!!.getConfig()!!.isLoyaltyNumberEnable) {
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility =
                    View.VISIBLE
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.text =
                    getCustomer()!!.loyaltyNumber().toString()
            } else {
                // INVISIBLE keeps the number's space in the layout, unlike the GONE used for the
                // barcode.
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility =
                    View.INVISIBLE
            }
            // The wallet button is only offered for the barcode formats listed here
            if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.getDefault())
                    .contains(Configuration.getInstance()?.getConfig()!!
                        .getBarcodeType().lowercase(
                            Locale.getDefault()
                        ))
            ) {
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.setOnClickListener(
                    this
                )
            } else {
                binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility =
                    View.INVISIBLE
            }
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.text =
                Configuration.getInstance()!!.getConfig()!!.school_rewards_link
            binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.setOnClickListener(this)
            // Of the four swipe callbacks, only onSwipeBottom does anything.
            binding.loyaltyProgramDialogMain.setOnTouchListener(
                OnSwipeTouchListener(
                    requireActivity().applicationContext,
                    this
                )
            )
        }
    }

    /**
     * A long press on the barcode area copies loyaltyNumber() to the clipboard under the label
     * "loyaltyno" and shows a success notice. The notice text is built as the loyalty-number
     * string, the number, then the copied string.
     */
    private fun onClicklistener() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        binding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout.setOnLongClickListener(
            object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val resources: Resources = requireActivity().resources
                    val loyaltyNumberText: String = String.format(
                        "%s ${loyaltyNumber()} %s",
                        resources.getString(R.string.loyalty_number),
                        resources.getString(R.string.copied_to_clipboard)
                    )
                    val clipboard = requireActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager?
                    val clip =
                        ClipData.newPlainText("loyaltyno", loyaltyNumber())
                    // Without a clipboard service, nothing is copied and no notice is shown.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip)
                        NotifyUser
                            .notifySuccess(requireActivity(), loyaltyNumberText, notifyHeader)
                    }
                    // Returning false reports the long click as not consumed.
                    return false
                }
            })
    }

    private fun postGenerateLoyaltyObjAPICall() {
        // The provider is scoped to this fragment, so later calls in the same fragment get the
        // same WalletViewModel. Each call posts a request with an empty body and then registers an
        // observer on its observable.
        val viewModel: WalletViewModel = ViewModelProvider(
            this, WalletViewModel.Factory(
                requireActivity().application
            )
        )[WalletViewModel::class.java]
        viewModel.postGenerateLoyaltyObject(WeldevikClients.EMPTY_BODY)
        observeViewModelGenerateLoyaltyObj(viewModel)
    }

    private fun observeViewModelGenerateLoyaltyObj(viewModel: WalletViewModel) {
        viewModel.observable.observe(this, object : Observer<BaseApiResponse?> {
            override fun onChanged(response: BaseApiResponse?) {
                // jwt changes only for a non-null, successful response whose statusCode equals
                // STATUS_OK. If the data or its "androidLoyaltyObject" field is missing, the safe
                // calls set jwt to null.
                if (response != null && response.isSuccessful) {
                    if (response.statusCode == ConstantsValues.STATUS_OK) {
                        jwt =
                            response.getData()?.getAsJsonPrimitive("androidLoyaltyObject")?.asString
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before initView and onClicklistener, because both read it.
        binding =
            LoyaltyProgramDialogFragmentLayoutBinding.inflate(
                inflater, container,
                false
            )
        initView()
        onClicklistener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A token left over from an earlier resume or instance is dropped. Until a new response
        // arrives, the wallet button does nothing. An empty loyalty number or no network skips the
        // request entirely, so jwt stays null.
        jwt = null
        if (!TextUtils.isEmpty(loyaltyNumber()))
            if (networkOn())
                postGenerateLoyaltyObjAPICall()
        trackScreenView("Loyalty Program", simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog gets an empty LinearLayout as content, a transparent background, a
        // full-screen size and a slide animation taken from R.style.DialogSlideAnimation.
        val ll = LinearLayout(activity)
        ll.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(ll)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val lp = dialog.window!!.attributes
        lp.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_fragment_close ->
                this.dismiss()

            R.id.loyalty_program_dialog_wallet_button -> {
                // The token must be non-null and still non-empty after trimming characters at or
                // below a space. It is then appended to the wallet save URL and launched with
                // request code 123.
                if (jwt != null) {
                    if (jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                        val saveIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://www.android.com/payapp/savetoandroidpay/" + jwt
                            )
                        )
                        startActivityForResult(saveIntent, 123)
                    }
                }
            }
            R.id.loyalty_program_dialog_link -> {
                val gotoWeb =
                    Intent(requireActivity().applicationContext, WebViewLoaderActivity::class.java)
                // The double-bang throws if the config has no rewards link.
                var url: String = Configuration.getInstance()!!.getConfig()!!.school_rewards_link!!

                if (!url.contains("http://") && !url.contains("https://"))
                    url = "http://" + Configuration.getInstance()!!.getConfig()!!.school_rewards_link

                gotoWeb.putExtra("url", url)
                gotoWeb.putExtra("title", Configuration.getInstance()!!.getConfig()!!.companyName)
                requireActivity().startActivity(gotoWeb)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onSwipeTop() {}
    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    /**
     * A downward swipe anywhere on the main layout dismisses the dialog.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance(listener: DialogDismiss?): LoyaltyProgramDialogFragment {
            return LoyaltyProgramDialogFragment()
        }

        /**
         * jwt lives in the companion object, so every instance of this fragment reads and writes
         * the same token.
         */
        private var jwt: String? = null
    }
}
