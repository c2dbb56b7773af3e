/*
 * A full-screen dialog that lists schools, shows the currently chosen school above the list, and
 * filters the list as search text changes. Tapping a school sends it to a loyalty view model,
 * shows a success or error notice, and closes the dialog shortly after. getInstance puts the
 * school list in the arguments, and it puts the listener and current value in companion fields
 * that every instance shares. onAttach must run before onCreateView and onCreateDialog, because
 * both use the stored contexts. onViewCreated loads the list and then wires the listeners, and
 * onDismiss tells the listener whether a school was picked.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.SchoolListDialogLayoutBinding
import com.weldevik.models.SchoolValueModel
import com.weldevik.network.WeldevikClients
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues

import java.util.ArrayList

class SchoolDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener, SchoolListAdapter.SchoolSelected, WeldevikSearchView.OnSearchQueryListener {

    private lateinit var binding: SchoolListDialogLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private val simpleName: String = "SchoolDialogFragment"
    private var schoolListAdapter: SchoolListAdapter? = null
    /**
     * Set to true as soon as a non-null school is tapped, before any API result arrives. onDismiss
     * reports it, so it stays false when the dialog closes without a selection.
     */
    private var schoolUpdated = false

    companion object {

        private var dialogDismissListener: DialogDismissListener? = null
        private var schoolValue: SchoolValueModel.Value_? = null

        /**
         * Each call replaces the companion's listener and current value, so the latest call's
         * values apply to any instance that is showing. The list travels in the arguments Bundle
         * under "clubValueList", which initView reads back.
         */
        fun getInstance(schoolValues: ArrayList<SchoolValueModel>?, value: SchoolValueModel.Value_?, listener: DialogDismissListener): SchoolDialogFragment {
            this.dialogDismissListener = listener
            this.schoolValue = value
            val arguments = Bundle()
            val schoolDialogFragment = SchoolDialogFragment()
            arguments.putSerializable("clubValueList", schoolValues)
            schoolDialogFragment.arguments = arguments
            return schoolDialogFragment
        }
    }

    /**
     * The adapter gets a copy of the list, so filtering inside the adapter leaves the argument
     * list unchanged. The header for the current school appears only when a value with a non-null
     * Name exists; otherwise the header is hidden.
     */
    private fun loadList(schoolValueList: ArrayList<SchoolValueModel>) {
        val layoutManager = LinearLayoutManager(binding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
        schoolListAdapter = SchoolListAdapter(localActivityContext, ArrayList(schoolValueList), this)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = schoolListAdapter
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(false)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)

        if (schoolValue != null && schoolValue!!.Name != null) {
            binding.schoolListDialogSchoolLayout.visibility = View.VISIBLE
            // The address form needs both AddressName and STREET. It renders three lines: the bold
            // name, the street, and the city followed by the zip code. Without both fields, only
            // the bold name is shown.
            if (schoolValue!!.AddressName != null && schoolValue!!.STREET != null) {
                val schoolName = schoolValue!!.Name.toString()
                val schoolStreet = schoolValue!!.STREET.toString()
                val schoolCity = schoolValue!!.CITY.toString()
                binding.schoolListDialogSchoolName.text = HtmlCompat.fromHtml("<b>" + schoolName + "</b><br/>" + schoolStreet + "<br/>" + schoolCity + " " + schoolValue!!.ZIPCODE, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.schoolListDialogSchoolName.text = HtmlCompat.fromHtml("<b>" + schoolValue!!.Name + "</b><br/>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            binding.schoolListDialogSchoolLayout.visibility = View.GONE
        }
    }

    /**
     * The info text from the global configuration is rendered as HTML, and LinkMovementMethod
     * makes its links tappable. If the list argument is missing, null or empty, the dialog
     * dismisses itself at once and never builds the list.
     */
    private fun initView() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.visibility = View.GONE
        binding.schoolListDialogInfoText.text = HtmlCompat.fromHtml(Configuration.instance!!.config!!.school_rewards_text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.schoolListDialogInfoText.movementMethod = LinkMovementMethod.getInstance()
        val arg = arguments
        if (null != arg && arg.containsKey("clubValueList") && null != arg.getSerializable("clubValueList")) {
            val scheValueList = arg.getSerializable("clubValueList") as ArrayList<SchoolValueModel>?
            if (null != scheValueList && scheValueList.size > 0) {
                loadList(scheValueList)
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * A swipe on the main layout, the close button and the Done button all lead to dismiss. Search
     * input goes to afterTextChanged.
     */
    private fun onClickListener() {
        binding.schoolListDialogMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this@SchoolDialogFragment))
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        binding.schoolListDialogDone.setOnClickListener(this)
        binding.schoolListDialogSearch.setOnQueryTextListener(this@SchoolDialogFragment)
    }

    //region Click Listener Handling
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            // Done closes the dialog through onSwipeBottom, which is the same route as a downward
            // swipe.
            R.id.school_list_dialog_done -> {
                onSwipeBottom()
            }
        }
    }
    //endregion


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SchoolListDialogLayoutBinding.inflate(inflater, container, false)
        // The Done button is recolored only when the white-label config enables the V4 menu.
        // Otherwise it keeps its layout color.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu()) {
            binding.schoolListDialogDone.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor));
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    //region On Resume
    override fun onResume() {
        super.onResume()
    }
    //endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws if this fragment is attached to a context that is not an Activity.
        localActivityContext = context as Activity
    }

    /**
     * The dialog gets a transparent background, fills the whole window and uses a slide animation.
     * The view returned by onCreateView becomes its visible content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity as Context?)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    //region Position Swipe Handling
    override fun onSwipeLeft() {

    }

    override fun onSwipeRight() {

    }

    override fun onSwipeTop() {

    }

    override fun onSwipeBottom() {
        dismiss()
    }
    //endregion

    override fun onDismiss(dialog: DialogInterface) {
        // If no listener was set, the dialog closes silently.
        if (null != dialogDismissListener) {
            dialogDismissListener!!.dismissed(schoolUpdated)
        }
        super.onDismiss(dialog)
    }

    //region School Value Handling
    override fun onSchoolSelected(schoolValue: SchoolValueModel?, position: Int, view: View?) {
        // A null selection is ignored, so schoolUpdated stays unchanged and no request is sent.
        if (schoolValue != null) {
            schoolUpdated = true
            putRewardClubCustomerValueAPICall(schoolValue)
        }
    }
    //endregion

    //region Put Reward School Value APICalling
    private fun putRewardClubCustomerValueAPICall(schoolValueModel: SchoolValueModel) {
        // The view model is scoped to this fragment, so repeated taps while the dialog is open get
        // the same instance.
        val rewardCVViewModel = ViewModelProvider(this, LoyaltyViewModel.Factory(localActivityContext.application)).get(LoyaltyViewModel::class.java)
        val type_of_user = "Beneficiary"
        val submit_value = "1";
        // The selected model must carry a non-null value with a non-null VendLegCode. A null in
        // either throws before the request is made.
        rewardCVViewModel.putRewardClubCustomerValueVMProcess(WeldevikClients.EMPTY_BODY, type_of_user, submit_value, schoolValueModel.value!!.VendLegCode!!);
        observeViewModelRewardClubCustomerValue(rewardCVViewModel)
    }

    private fun observeViewModelRewardClubCustomerValue(loyaltyViewModel: LoyaltyViewModel) {
        loyaltyViewModel.getObservable()?.observe(this, { baseApiResponse ->
            baseApiResponse?.let {
                // A response counts as success only when it is successful and its status code also
                // equals STATUS_OK. Any other response is shown as an error with the response's
                // own message.
                if (baseApiResponse.isSuccessful() && baseApiResponse.getStatusCode() == ConstantsValues.STATUS_OK) {
                    NotifyUser.notifySuccess(localActivityContext, baseApiResponse.getMessage(), null)
                } else {
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.getMessage(), null)
                }
            }
            // Dismissal waits 800 ms after every emission, a null one included, so the notice
            // appears before the dialog closes.
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 800)
        })
    }
    //endregion

    //region Search Query Handling
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the search view. All filtering happens in
        // afterTextChanged.
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        //NA
    }

    override fun afterTextChanged(query: String?) {
        // If the list was never loaded, the adapter is null and the query is ignored.
        schoolListAdapter?.filter(query)
    }
    //endregion
}
