/*
 * Runs a feedback form: in onResume it requests feedback subjects through CustomerViewModel when
 * networkOn() is true, and the observer stores them in subject_s. Touching the subject box opens a
 * PopupMenu built from that list, and picking an item writes its title-cased name into the box.
 * Submit trims both fields, shows the loader and sends the note gzip-compressed with the subject,
 * then the put-feedback observer hides the loader and reports the result. onAttach must run before
 * the other callbacks, because it caches the context, activity and MainActivityInterface they all
 * use.
 */
package com.weldevik.modules.feedback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FeedbackFragmentLayoutBinding
import com.weldevik.models.SubjectModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackFragment : WeldevikFragment() {

    private val TAG = "FeedbackFragment"
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var mainActivityInterface: MainActivityInterface? = null
    /**
     * Stays null until a successful STATUS_OK subjects response arrives; while it is null or
     * empty, openSubjectPopUp shows nothing.
     */
    private var subject_s: ArrayList<SubjectModel>? = null
    private lateinit var binding: FeedbackFragmentLayoutBinding
    /**
     * 0 when no subject popup is showing and 1 while one is; reset by the popup's dismiss
     * listener.
     */
    private var count = 0


    // TextWatcher
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {}
    }


    /**
     * ViewModelProvider keyed on this fragment and the class returns the same CustomerViewModel on
     * every call, so this method and putSubmitFeedbackAPICall share one instance. Each onResume
     * adds another observer.
     */
    private fun getSubjectsAPICall() {
        val application = localActivityContext.application
        val viewModelFactory: ViewModelProvider.Factory = CustomerViewModel.Factory(application)
        val getSubjectsModel: CustomerViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                CustomerViewModel::class.java
            )
        getSubjectsModel.getSubjectsVMProcess()
        observeViewModelGetSubjects(getSubjectsModel)
    }


    private fun putSubmitFeedbackAPICall(subject : String, message : String) {
        // The feedback message is sent gzip-compressed
        val baos2 = ByteArrayOutputStream()
        val gos = GZIPOutputStream(baos2)
        // Kotlin's toByteArray() encodes as UTF-8.
        val input: ByteArray = message.toByteArray()
        gos.write(input)
        // close() finishes the deflater and writes the gzip trailer, so it must come before
        // toByteArray; bytes read earlier would be an incomplete stream.
        gos.close()
        val compressed = baos2.toByteArray()
        // Range 0 until baos2.size() covers the whole compressed array, because size() equals
        // compressed.size after close.
        val body = compressed.toRequestBody(WeldevikClients.JSON, 0, baos2.size())

        val application = localActivityContext.application
        val viewModelFactory: ViewModelProvider.Factory =
            CustomerViewModel.Factory(application)
        val putSubmitFeedbackModel: CustomerViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                CustomerViewModel::class.java)
        putSubmitFeedbackModel.putSubmitFeedbackVMProcess(body,subject)
        observeViewModelPutFeedback(putSubmitFeedbackModel)
    }

    private fun observeViewModelGetSubjects(getSubjectsModel : CustomerViewModel) {
        // Observed with the fragment itself as owner, so it lives until the fragment is destroyed,
        // not just its view. When a response is non-null and STATUS_OK, data must be non-null and
        // hold a "customer" array or this throws; other responses leave the previous list
        // untouched.
        getSubjectsModel.observable!!.observe(this, Observer { response : BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    if (response.statusCode == ConstantsValues.STATUS_OK) {
                        subject_s = BaseApiResponse.getResponseArray(
                            response.data!!.getAsJsonArray("customer").toString(),
                            SubjectModel::class.java)
                    }
                }
            }
        })
    }

    private fun observeViewModelPutFeedback(putSubmitFeedbackModel : CustomerViewModel) {
        putSubmitFeedbackModel.observable!!.observe(viewLifecycleOwner, Observer { response : BaseApiResponse? ->
            mainActivityInterface!!.toggleLoader(false,"")
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext,response.message,null)
                    binding.feedbackFragmentSubjectBox.setText("")
                    binding.feedbackFragmentNoteBox.setText("")
                }else{
                    NotifyUser.notifyError(localActivityContext,response.message,null)
                }
            }
        })
    }

    private fun handleClick(view: View) {
        val note = binding.feedbackFragmentNoteBox.text.toString()
        // The predicate strips leading and trailing characters with codes up to space, then inner
        // newlines become spaces, e.g. "  Hi\nthere\n" becomes "Hi there".
        val noteTrimmed: String = note.trim { it <= ' ' }.replace("\n".toRegex(), " ")

        val subject = binding.feedbackFragmentSubjectBox.text.toString()
        val subjectTrimmed: String = subject.trim { it <= ' ' }.replace("\n".toRegex(), " ")
        if (subjectTrimmed.isNotEmpty() && noteTrimmed.isNotEmpty()) {
            // When networkOn() is false nothing is sent and no message is shown here.
            if(networkOn()) {
                mainActivityInterface!!.toggleLoader(true,"")
                putSubmitFeedbackAPICall(subjectTrimmed, noteTrimmed)
            }
        }else{
            // Subject is checked first, so when both fields are empty only the subject error
            // appears.
            if(subjectTrimmed.isEmpty()) {
                NotifyUser.notifyError(localActivityContext,
                    resources.getString(R.string.select_subject),
                    null)
            }else{
                NotifyUser.notifyError(localActivityContext,
                    resources.getString(R.string.empty_note),
                    null)
            }
        }
    }

    private fun openSubjectPopUp() {
        if (subject_s != null && subject_s!!.size > 0) {
            val popupMenu =
                PopupMenu(localActivityContext, binding.feedbackFragmentSubjectBox)
            for (subjectModel in subject_s!!) {
                // The menu item id is feedbackSubjectId converted to Int and the title is the
                // name; the click listener reads only the title.
                popupMenu.menu.add(0, subjectModel.feedbackSubjectId.toInt(), 0, subjectModel.name)
            }
            popupMenu.setOnMenuItemClickListener { menuItem ->
                binding.feedbackFragmentSubjectBox.setText(ChangeCase.toTitleCase(menuItem.title.toString()))
                true
            }
            popupMenu.setOnDismissListener {
                count = 0
            }
            // Only one popup may be open at a time
            if (count == 0) {
                popupMenu.show()
                count = 1
            }
        }
    }

    private fun initViews() {
        SoftKeyboard.showKeyboard(localActivityContext.applicationContext,binding.feedbackFragmentNoteBox)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden) {
                // 116 dp clearance when the main bottom sheet is visible, 56 dp when it is hidden.
                bottomViewAdjustOnV4(116)
            }else {
                bottomViewAdjustOnV4(56)
            }
            binding.feedbackFragmentSubmit.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding.feedbackFragmentSubmit.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
        }
    }

    private fun onClickListener() {
        binding.feedbackFragmentSubjectBox.setOnClickListener {
            openSubjectPopUp()
        }
        // Returning true consumes each touch, so the view's own click handling, and with it the
        // click listener above, does not run from touches.
        binding.feedbackFragmentSubjectBox.setOnTouchListener { view, motionEvent ->
            if(networkOn()) {
                openSubjectPopUp()
            }
            true
        }
        binding.feedbackFragmentNoteBox.addTextChangedListener(textWatcher)
        binding.feedbackFragmentSubjectBox.addTextChangedListener(textWatcher)
        binding.feedbackFragmentSubmit.setOnClickListener {
            handleClick(requireView())
        }
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded or collapsed sheets get 116 dp. Every other state, such as hidden,
                    // dragging or settling, gets 56 dp.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(116)
                    }else {
                        bottomViewAdjustOnV4(56)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun bottomViewAdjustOnV4(value: Int) {
        // dp become pixels by multiplying by density and rounding with +0.5f. At density 2.0 the
        // 40 dp height gives 80 px and value 116 gives 232 px. The new params replace the button's
        // old ones.
        val scale: Float = localContext.resources.displayMetrics.density
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (40 * scale + 0.5f).toInt())
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.setMargins(0, 0,0, (value * scale + 0.5f).toInt())
        binding.feedbackFragmentSubmit.layoutParams = params
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement MainActivityInterface
        // or is not an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext =  context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before initViews and onClickListener, since both read binding.
        binding = FeedbackFragmentLayoutBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Subjects are reloaded on each resume while online. The subject box is cleared so an
        // earlier pick does not carry over, but the note text is kept.
        if(networkOn()) {
            getSubjectsAPICall()
        }
        binding.feedbackFragmentSubjectBox.setText("")
        mainActivityInterface!!.setToolbar(0,0,R.string.contact_us,false,0)
        mainActivityInterface!!.subscribeClick(null)
    }

}
