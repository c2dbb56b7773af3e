/*
 * Shows a full-screen, non-cancelable dialog that asks the user to update the app, driven by the
 * version record stored in AppPreferences under "appVersion". onAttach keeps the host Activity,
 * and onCreateDialog later uses it to build the transparent dialog. onCreateView loads the version
 * record, and onViewCreated then reads its status to hide the skip button or dismiss at once.
 * Clicks go through onClick, where the update button opens the stored store link or a Play Store
 * URL built from the package name, and any pause closes the dialog.
 */
package com.weldevik.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.DialogFragmentForceUpdateBinding
import com.weldevik.models.AppVersionModel
import com.weldevik.storage.preferences.AppPreferences

class DialogFragmentForceUpdate : CoreDialogFragment(), View.OnClickListener {

    private lateinit var forceUpdateBinding: DialogFragmentForceUpdateBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var appVersion: AppVersionModel

    companion object {
        fun getInstance(): DialogFragmentForceUpdate {
            return DialogFragmentForceUpdate()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context. onCreateDialog needs this field, and the fragment lifecycle runs onAttach
        // before it.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        forceUpdateBinding = DialogFragmentForceUpdateBinding.inflate(inflater, container, false)

        // When no record is stored, a default AppVersionModel is used instead, so appVersion is
        // always set before onViewCreated reads it.
        appVersion = AppPreferences.getObject("appVersion", AppVersionModel::class.java) ?: AppVersionModel()

        return forceUpdateBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every "-v-" in the string resource is replaced with the fixed text "4.0.7", not with a
        // value taken from appVersion.
        var message = Regex("-v-").replace(resources.getString(R.string.force_update_message), "4.0.7")
        forceUpdateBinding.message = message

        // Status 1 forces the update (no skip), status 2 allows skipping, anything else needs no dialog
        if (appVersion.appVersionStatusId == 1 || appVersion.appVersionStatusId == 2) {
            if (appVersion.appVersionStatusId == 1) {
                forceUpdateBinding.forceUpdateSkip.visibility = View.GONE
            }
        } else {
            dismiss()
        }

        forceUpdateBinding.setOnClick(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentLayout = LinearLayout(activity)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        contentLayout.layoutParams = params
        dialog.setContentView(contentLayout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Back presses and outside touches cannot close the dialog. It leaves only through the two
        // buttons, a status other than 1 or 2, or onPause.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.force_update_skip -> dismiss()
            R.id.force_update_button -> {
                dismiss()
                // Example: with an empty appStoreMediaPath and the package com.weldevik, the link
                // becomes the Play Store details page with id=com.weldevik.
                var appStoreMediaPath =  if(!appVersion.appStoreMediaPath.isNullOrEmpty()) appVersion.appStoreMediaPath else "https://play.google.com/store/apps/details?id=${localActivityContext.packageName}"
                try {
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(appStoreMediaPath)))
                } catch (ignored: ActivityNotFoundException) {
                    ignored.printStackTrace()
                }
            }
        }
    }

    /**
     * The dialog is dropped whenever the host pauses, including when the store app opened in
     * onClick comes to the foreground.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
