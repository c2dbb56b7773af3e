/*
 * Shows a full-screen confirmation dialog asking whether one product should replace another, and
 * reports the choice to a caller-supplied callback. getInstance packs both products into the
 * fragment arguments and stores the callback in the companion object. onViewCreated reads the
 * products back, onResume renders the HTML message, and each button click sets productUpdated
 * before dismissing. onDismiss then passes either the new product or null to the callback.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations

class ProductHeadsUpDialogFragment : DialogFragment(), View.OnClickListener {
    private val simpleName = "ProductHeadsUpDialogFragment"
    private lateinit var localContext: Context
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var localActivityContext: Activity
    private lateinit var headsUpLayoutBinding: ProductChangeHeadsUpLayoutBinding
    private lateinit var oldProduct: ProductModel
    private lateinit var newProduct: ProductModel
    /**
     * Set to true by the center and done buttons and to false by cancel. onDismiss reads it to
     * choose between returning newProduct and returning null.
     */
    private var productUpdated: Boolean = false

    companion object {
        /**
         * A single static slot shared by every instance. Each getInstance call overwrites it, so
         * the latest caller receives the dismiss result of whichever dialog closes.
         */
        private lateinit var dialogDismiss: DialogDismissCallback

        /**
         * Lets onDismiss skip reporting when the fragment was created without getInstance, which
         * would otherwise throw on the uninitialized lateinit.
         */
        private fun hasDismissCallback() = ::dialogDismiss.isInitialized

        fun getInstance(
            oldProduct: ProductModel,
            selectedProduct: ProductModel,
            dialogDismiss: DialogDismissCallback
        ): ProductHeadsUpDialogFragment {
            val frag = ProductHeadsUpDialogFragment()
            this.dialogDismiss = dialogDismiss

            val myArgs = Bundle()
            // These keys must match the ones read back in onViewCreated.
            myArgs.putParcelable("oldProduct", oldProduct)
            myArgs.putParcelable("newProduct", selectedProduct)
            frag.arguments = myArgs
            return frag
        }
    }

    /* Set listeners */
    private fun onClickListener() {
        headsUpLayoutBinding.productHeadsUpCardCenterButton.setOnClickListener(this)
        headsUpLayoutBinding.headsUpCardDoneButton.setOnClickListener(this)
        headsUpLayoutBinding.headsUpCardCancelButton.setOnClickListener(this)
    }

    /* Load data on screen */
    private fun loadView(oldProduct: ProductModel, newProduct: ProductModel) {
        // For products named Milk and Oat milk, this builds the title-cased replace string
        // followed by " <b>Milk</b> with <b>Oat milk</b>", which loadMessageView renders with bold
        // names.
        val message = StringBuilder()
            .append(ChangeCase.toTitleCase(localContext.resources.getString(R.string.replace)))
            .append(" <b>").append(oldProduct.name)
            .append("</b> with <b>").append(newProduct.name)
            .append("</b>")
        loadMessageView(message.toString())
    }

    /* Load message in dialog */
    private fun loadMessageView(message: String) {
        headsUpLayoutBinding.productHeadsUpCardMessage.text =
            HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the host context is not an Activity. The activity supplies
        // the application for the view model factory and the context for the dialog.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onClickListener runs, because that method reads the
        // buttons from it.
        headsUpLayoutBinding = ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        onClickListener()
        val factory = ShoppingViewModel.FactoryBase(localActivityContext.application)
        shoppingViewModel = ViewModelProvider(this, factory)[ShoppingViewModel::class.java]
        // Only white-label configurations with this flag get the three buttons recolored.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            headsUpLayoutBinding.headsUpCardCancelButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )

            headsUpLayoutBinding.headsUpCardDoneButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )

            headsUpLayoutBinding.productHeadsUpCardCenterButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }
        return headsUpLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val oldProductData = bundle.getParcelable<ProductModel>("oldProduct")
            val newProductData = bundle.getParcelable<ProductModel>("newProduct")
            // If either product is missing, the dialog dismisses itself instead of showing. A
            // missing bundle uses a plain dismiss.
            if (oldProductData != null && newProductData != null) {
                oldProduct = oldProductData
                newProduct = newProductData
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The message is rebuilt on every resume from the fields set in onViewCreated.
        loadView(oldProduct, newProduct)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty layout is only a placeholder, because DialogFragment later sets the view from
        // onCreateView as the dialog's content.
        val layout = LinearLayout(localActivityContext)
        layout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        // A transparent window background lets the inflated layout draw its own card over the
        // full-screen window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideReverseAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Without a stored callback, nothing is reported.
        if (!hasDismissCallback()) {
            super.onDismiss(dialog)
            return
        }
        if (productUpdated) {
            // The new product's checkedByCustomerId is cleared before it is handed back. Cancel,
            // or any dismissal without a button press, reports null.
            newProduct.checkedByCustomerId = null
            dialogDismiss.dismissed(newProduct)
        } else {
            dialogDismiss.dismissed(null)
        }
        super.onDismiss(dialog)
    }

    override fun onClick(v: View?) {
        // Done removes oldProduct through the API from the customer's active shopping list, using
        // 0 when there is no customer or list id. Center marks the product as updated without
        // deleting anything. Any other id leaves the flag unchanged.
        when (v?.id) {
            R.id.product_heads_up_card_center_button -> {
                productUpdated = true
            }
            R.id.heads_up_card_done_button -> {
                val factory = ShoppingViewModel.FactoryBase(localActivityContext.application)
                ShoppingOperations.deleteProductWithApi(
                    oldProduct,
                    AppPreferences.customer?.activeShoppingListId ?: 0L,
                    viewLifecycleOwner,
                    ViewModelProvider(this, factory)[ShoppingViewModel::class.java]
                )
                productUpdated = true
            }
            R.id.heads_up_card_cancel_button -> {
                productUpdated = false
            }
        }
        // Every click, including unmatched ids, ends the dialog, which triggers onDismiss and the
        // callback.
        dismissAllowingStateLoss()
    }

}
