/*
 * Holds one rounded dialog at a time, built from a single layout and set up either to rename a
 * saved list or to show a coupon-saving message with one button. Both open functions store the
 * dialog in shared fields. A single click listener routes button presses to handleClick, which
 * acts on those fields. Because the state is shared, opening a new dialog replaces the references
 * that the earlier dialog's buttons will use. The rename dialog opens only when there is an
 * internet connection.
 */
package com.weldevik.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.weldevik.R
import com.weldevik.models.SaveList
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects

object WeldevikDialog {

    /**
     * Callbacks receive the dialog itself, and when a listener is set handleClick does not dismiss
     * it, so closing is up to the listener.
     */
    interface WeldevikDialogListener {
        fun saveClicked(dialog: Dialog, saveList: SaveList)
        fun cancelClicked(dialog: Dialog)
    }

    /**
     * Replaced by each open call, so handleClick always acts on the most recently opened dialog.
     */
    private lateinit var dialog: Dialog
    private var dialogListener: WeldevikDialogListener? = null
    /**
     * Set only by openShoppingDialog; handleClick reads it for the save button, which only that
     * dialog shows.
     */
    private lateinit var titleBox: TextInputEditText
    private lateinit var descriptionBox: TextInputEditText
    /**
     * Holds the same object the caller passed in, so the name and description written in
     * handleClick change the caller's SaveList.
     */
    private var saveList: SaveList? = null

    fun openShoppingDialog(titleText: String, subTitleText: String, saveList: SaveList, weldevikDialogListener: WeldevikDialogListener, activity: Activity) {
        // Without a connection the user is notified and nothing is stored or shown.
        if (!CheckInternet.check()) {
            NotifyUser.notifyInternetUnavailable(activity, null)
            return
        }
        this.saveList = saveList
        this.dialogListener = weldevikDialogListener
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.weldevik_rounded_dialog_layout)
        val window = Objects.requireNonNull(dialog.window)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_title)!!.text = titleText
        dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_sub_title)!!.text = subTitleText
        titleBox = dialog.findViewById<View>(R.id.weldevik_rounded_dialog_title_box) as TextInputEditText
        descriptionBox = dialog.findViewById<View>(R.id.weldevik_rounded_dialog_description_box) as TextInputEditText
        titleBox.setText(saveList.name.toString())
        // Puts the cursor after the existing name, so a 9-character name places it at index 9.
        titleBox.setSelection(saveList.name.toString().length)
        // Hidden, but its text is still read and trimmed into the description on save.
        descriptionBox.visibility = View.GONE
        dialog.findViewById<View>(R.id.core_progress_bar_layout)!!.visibility = View.GONE
        val cancelDialogButton = dialog.findViewById<View>(R.id.weldevik_rounded_dialog_cancel_button)!!
        val saveDialogButton = dialog.findViewById<View>(R.id.weldevik_rounded_dialog_save_button)!!
        saveDialogButton.setOnClickListener(onClick)
        cancelDialogButton.setOnClickListener(onClick)

        dialog.show()

    }

    @SuppressLint("SetTextI18n")
    fun openCouponSavingDialog(titleText: String, activity: Activity) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.weldevik_rounded_dialog_layout)
        dialog.findViewById<RelativeLayout>(R.id.core_progress_bar_layout)!!.visibility = View.GONE
        // Must run before AppPreferences.get reads the message below.
        AppPreferences.initialize(activity)
        val title = dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_title)!!
        title.text = titleText
        val subTitle = dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_sub_title)!!
        subTitle.text = AppPreferences.get("couponsSavingMsg")
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_title))
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_normal))
        val normalSpacing = activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin_half)
        subTitle.setPadding(normalSpacing, 0, normalSpacing, normalSpacing)
        // Lets a long stored message wrap over up to 22 lines.
        subTitle.maxLines = 22
        val cancelDialogButton = dialog.findViewById<TextView>(R.id.weldevik_rounded_dialog_cancel_button)!!
        cancelDialogButton.text = activity.resources.getString(R.string.got_it)
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_title_box_layout)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_description_box_layout)!!.visibility = View.GONE
        // Only the relabeled cancel button remains, so the save branch of handleClick cannot be
        // reached from this dialog.
        dialog.findViewById<View>(R.id.weldevik_rounded_dialog_save_button)!!.visibility = View.GONE
        cancelDialogButton.setOnClickListener(onClick)
        dialog.show()

    }


    /**
     * One listener is shared by both dialogs and dispatches on the clicked view's id.
     */
    private val onClick = View.OnClickListener { view ->
        handleClick(view)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.weldevik_rounded_dialog_cancel_button -> {
                if (dialogListener == null) {
                    dialog.dismiss()
                } else {
                    dialogListener!!.cancelClicked(dialog)
                }
            }
            R.id.weldevik_rounded_dialog_save_button -> {
                // The comparison is exact and untrimmed, so "Milk " against a stored "Milk" is not
                // equal; it goes on to validation and saves the trimmed "Milk".
                if (saveList != null) {
                    // An unchanged name is treated like a cancel
                    if (saveList!!.name == titleBox.text.toString()) {
                        // With no listener this returns without dismissing the dialog.
                        dialogListener?.cancelClicked(dialog)
                        return
                    }
                }


                // Validation sees the untrimmed text; on failure the error shows on the title box
                // layout and the dialog stays open.
                if (FieldValidator.isValidListName(titleBox.text.toString())) {
                    if (saveList == null) {
                        saveList = SaveList()
                    }

                    // Trimming with it <= ' ' removes spaces and control characters at both ends.
                    saveList!!.name = titleBox.text.toString().trim { it <= ' ' }
                    saveList!!.description = descriptionBox.text.toString().trim { it <= ' ' }
                    // Nothing here dismisses the dialog; closing it after a save is left to
                    // saveClicked.
                    if (dialogListener != null) {
                        dialogListener!!.saveClicked(dialog, saveList!!)
                    }
                } else {
                    (dialog.findViewById<View>(R.id.weldevik_rounded_dialog_title_box_layout) as TextInputLayout).error = "Invalid Input"
                }
            }
        }


    }
}
