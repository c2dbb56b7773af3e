/*
 * Shows a full-screen dialog listing when parts of the wallet balance expire, read from the shared
 * WalletBalanceStore, plus an optional current balance passed under the "curBal" argument.
 * onAttach stores the host as an Activity, and onCreateDialog builds a transparent, full-screen,
 * slide-animated window. onCreateView inflates the binding, then runs initView and
 * onClickListener. initView hides every optional view first, then either fills the list through
 * loadWalletExpiryList or shows the no-data message.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.LayoutWalletExpiryDialogBinding

class BalanceExpiryDialog: CoreDialogFragment() {

    private lateinit var binding: LayoutWalletExpiryDialogBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val TAG:String = "BalanceExpiryDialog"

    /**
     * Rereads the list from the store, which initView has already checked is non-empty. It sets up
     * vertical rows with a divider between them, attaches an adapter with no click listener, and
     * only then swaps the progress bar for the list. An exception is only printed, which leaves
     * the progress bar showing and the list hidden.
     */
    private fun loadWalletExpiryList() {
        try {
            val list = WalletBalanceStore.instance.walletDetailsBean?.walletBalanceDetailsList
            val linearLayoutManager = LinearLayoutManager(activity)
            /*To Display divider in between recycler view items */
            val attrs = intArrayOf(android.R.attr.listDivider)
            // The divider comes from the activity theme's listDivider attribute; the TypedArray is
            // recycled once the drawable has been read.
            val a = localActivityContext.obtainStyledAttributes(attrs)
            val divider: Drawable? = a.getDrawable(0)
            // With all four insets at 0, the divider spans the full row width.
            val inset = InsetDrawable(divider, 0, 0, 0, 0 /* padding */)
            a.recycle()

            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = linearLayoutManager
            val itemDecorator = DividerItemDecoration(localContext, DividerItemDecoration.VERTICAL)
            itemDecorator.setDrawable(inset)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecorator)

            val adapter = BalanceExpiryListAdapter(list, localActivityContext, null)
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = adapter
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)

            binding.coreProgressBar.visibility = View.GONE
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Everything optional is hidden before anything is shown, so each view becomes visible only
     * when its data is present. The error text is set in advance but stays hidden unless the list
     * turns out to be empty.
     */
    private fun initView() {
        val globalErrorText = binding.globalBasicErrorLayoutInclude.globalBasicErrorText
        globalErrorText.text = localActivityContext.resources.getString(R.string.no_data_found)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        binding.tvExpiryCurrentBalance.visibility = View.GONE

        // The default "" means a present but empty value leaves the balance view hidden.
        if (arguments != null && requireArguments()["curBal"] != null) {
            val curBal = requireArguments().getString("curBal","")
            setCurrentBalance(curBal)
        }

        // The list is shown only when the bean is non-null, its list is non-null and the list has
        // at least one entry.
        if (WalletBalanceStore.instance.walletDetailsBean != null && WalletBalanceStore.instance.walletDetailsBean?.walletBalanceDetailsList != null && WalletBalanceStore.instance.walletDetailsBean?.walletBalanceDetailsList!!.size > 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            loadWalletExpiryList()
        } else {
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        }
    }

    private fun onClickListener() {
        binding.ivCloseExpiryDialog.setOnClickListener { dismiss() }
    }

    /**
     * Writes to the binding, so it can only run after onCreateView has set it. A non-empty string
     * is parsed as a Double, so "12.5" becomes "$12.50". A value that fails to parse falls back to
     * 0.0 and shows "$0.00", and an empty string leaves the view untouched.
     */
    fun setCurrentBalance(currentBalance:String){
        if(currentBalance.isNotEmpty()){
            var mBal = 0.0
            try{
                mBal = currentBalance.toDouble()
            }catch(e:Exception){
                e.printStackTrace()
            }
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            binding.tvExpiryCurrentBalance.text = String.format("\$%.2f", mBal)
            binding.tvExpiryCurrentBalance.visibility = View.VISIBLE
        }
    }

    /**
     * Both context fields must be set here, before onCreateDialog and onCreateView use them. A
     * host that is not an Activity makes the cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes.
        retainInstance = true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding has to exist before initView and onClickListener, because both of them touch
        // its views.
        binding = LayoutWalletExpiryDialogBinding.inflate(inflater,container,false)

        initView()
        onClickListener()

        return binding.root

    }

    /**
     * The empty LinearLayout is only initial content; DialogFragment later sets the view returned
     * by onCreateView as the dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ll = LinearLayout(activity)
        ll.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(ll)

        //Transparent background
        dialog.window
        // A transparent window background means only the layout's own background is drawn; the
        // next line stretches the window to fill the screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }
}
