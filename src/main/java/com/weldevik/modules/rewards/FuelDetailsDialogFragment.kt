/*
 * Shows a full-screen dialog that slides in and displays a loyalty club's available fuel reward
 * and a list of its transactions. The club is passed as a parcelable under "loyalty" by
 * getInstance. initView reads it in onViewCreated and fills the reward counters through setData,
 * or dismisses the dialog if the club is absent. Then onResume, only when a club was read,
 * requests transactions through LoyaltyViewModel, and the observer switches between the warning
 * text and the list. The close button, the done button and a downward swipe all dismiss the dialog
 * through onSwipeBottom.
 */
package com.weldevik.modules.rewards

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
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.FuelRewardsDetailsLayoutBinding
import com.weldevik.models.AccountTransactionModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class FuelDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener {

    private lateinit var binding: FuelRewardsDetailsLayoutBinding
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private val TAG = "FuelDetailsDialogFragment"
    private var loyaltyClub: LoyaltyClubModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // onAttach runs before onCreateDialog and onCreateView, so both contexts are set before
        // any use; the cast throws if the host context is not an Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FuelRewardsDetailsLayoutBinding.inflate(
            inflater,
            container, false
        )

        // Only when the V4 menu flag is enabled does the done button get the link background
        // colour; otherwise it keeps the layout's own styling.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.fuelRewardsDetailsDoneButton.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        onClickListener()
    }

    override fun onResume() {
        super.onResume()
        // loyaltyClub is set by initView during onViewCreated, which comes before onResume. If
        // initView dismissed for lack of a club, the request is skipped. Otherwise every resume
        // requests the transactions again.
        if (loyaltyClub != null) {
            getFuelDetailsAPICall()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mainContainer: LinearLayout = LinearLayout(activity)
        mainContainer.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The dialog uses the MyDialog style; mainContainer is only its initial content.
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(mainContainer)

        val window1 = dialog.getWindow()
        // A transparent window background lets the fragment layout's own background show through.
        window1!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Stretching the window to match the parent in both directions makes the dialog full
        // screen.
        dialog.getWindow()!!
            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.getWindow()!!.attributes.windowAnimations = R.style.DialogSlideAnimation

        return dialog
    }

    override fun onClick(v: View?) {
        // Both buttons call onSwipeBottom, so every dismissal goes through the same path as a
        // downward swipe.
        when (v?.id) {
            R.id.dialog_fragment_close -> {
                onSwipeBottom()
            }
            R.id.fuel_rewards_details_done_button -> {
                onSwipeBottom()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Top, left and right swipes do nothing, so only a downward swipe closes the dialog.
     */
    override fun onSwipeTop() {
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeBottom() {
        this.dismiss()
    }

    companion object {
        /**
         * Callers should create the dialog here so the club is stored under "loyalty"; without
         * that key, initView dismisses the dialog as soon as it is created.
         */
        fun getInstance(loyaltyClub: LoyaltyClubModel): FuelDetailsDialogFragment {
            val fuelDetailsDialogFragment = FuelDetailsDialogFragment()

            val bundle = Bundle()
            bundle.putParcelable("loyalty", loyaltyClub)
            fuelDetailsDialogFragment.arguments = bundle
            return fuelDetailsDialogFragment
        }
    }

    /**
     * Returns the digit at index, or "0" when index is past the end of the array; a negative index
     * is not guarded.
     */
    private fun getCounter(counter: CharArray, index: Int): String {
        return if (counter.size < (index + 1)) "0" else counter[index].toString()
    }

    private fun setData() {

        // The reward is fixed to two decimals with banker's rounding; for example, a reward of
        // 12.5 becomes "12.50".
        val foo: String = BigDecimal.valueOf(loyaltyClub!!.rewardAvailable)
            .setScale(2, RoundingMode.HALF_EVEN).toPlainString()

        val regex1 = "\\.".toRegex()

        // With the dot removed, "12.50" becomes the characters 1,2,5,0. The last two characters
        // are always the cents, because the scale is 2.
        val counter = foo.replace(regex1, "").lowercase(Locale.getDefault()).toCharArray()


        // The first counter shows the currency followed by every character except the last two,
        // for example "12". A reward of 0.5 gives "050", so it shows "0".
        binding.fuelRewardsItemCounter1.setOTP(
            String.format(
                "%s%s",
                Configuration.instance!!.currency,
                String(counter, 0, counter.size - 2)
            )
        )
        // The second counter shows the last two characters as the cents, for example "50".
        binding.fuelRewardsItemCounter2.setOTP(
            String.format(
                "%s%s",
                getCounter(counter, counter.size - 2),
                getCounter(counter, counter.size - 1)
            )
        )
        // The long unit text is used here, while the transaction adapter gets the short form.
        binding.fuelRewardsItemUnit.text = loyaltyClub!!.getUnitTextLong()


    }

    private fun initView() {
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.setVisibility(View.VISIBLE)
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            localActivityContext.getResources().getString(R.string.rewards_earned)

        // The warning text is shown and the list hidden until a response arrives and the observer
        // decides which one to show.
        binding.fuelRewardsDetailsWarningText.setVisibility(View.VISIBLE)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.GONE)

        // A missing bundle, a missing key, or a null parcelable each dismisses the dialog instead
        // of showing empty data.
        val bundle = arguments
        if (bundle != null) {

            if (bundle.containsKey("loyalty")) {
                loyaltyClub = bundle.getParcelable<LoyaltyClubModel?>("loyalty") as LoyaltyClubModel?
                if (loyaltyClub != null) {
                    setData()
                } else {
                    onSwipeBottom()
                }
            } else {
                onSwipeBottom()
            }
        } else {
            onSwipeBottom()
        }
    }

    private fun onClickListener() {
        // Touches on the main layout are passed to this fragment's SwipeListener methods.
        binding.fuelRewardsDetailsMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )

        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        binding.fuelRewardsDetailsDoneButton.setOnClickListener(this)
    }


    private fun getFuelDetailsAPICall() {
        // ViewModelProvider scopes the ViewModel to this fragment, so repeated resumes reuse the
        // same LoyaltyViewModel instance.
        val fuelDetailVM =
            ViewModelProvider(
                this,
                LoyaltyViewModel.Factory(localActivityContext.application)
            )[LoyaltyViewModel::class.java]
        // The request sends the loyalty number (an empty string if null), the browse store id and
        // the club's maIdRewards.
        fuelDetailVM.getFuelRewardDetailsVMProcess(
            loyaltyNumber() ?: "",
            getBrowseStoreId().toString(),
            loyaltyClub!!.maIdRewards.toString()
        )
        observeViewModelFuelDetail(fuelDetailVM)
    }

    private fun observeViewModelFuelDetail(fuelDetailVM: LoyaltyViewModel) {
        // If observable is null, nothing is observed and the warning text stays visible. Updates
        // arrive only while this fragment's lifecycle is active.
        fuelDetailVM.observable?.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // Only a successful response with STATUS_OK fills the list; any other response
                // shows its message in place of the list.
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK) {
                    // The transactions are read from
                    // data.accountTransactionList.accountTransaction; a null data object or a
                    // missing key throws here.
                    val responseArray = BaseApiResponse.getResponseArray(
                        it.data!!.getAsJsonObject("accountTransactionList")
                            .getAsJsonArray("accountTransaction")
                            .toString(), AccountTransactionModel::class.java
                    )
                    if (responseArray.size > 0) {
                        val adapter =
                            FuelTransactionListAdapter(
                                localActivityContext.applicationContext,
                                responseArray,
                                loyaltyClub!!.getUnitText()
                            )
                        val mLayoutManager = LinearLayoutManager(
                            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.context
                        )
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                            mLayoutManager
                        // Removing the item animator means the list is drawn without change
                        // animations.
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setItemAnimator(
                            null
                        );
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                            adapter

                        // Once there are rows, the warning is hidden and the list is shown.
                        binding.fuelRewardsDetailsWarningText.setVisibility(View.GONE)
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(
                            View.VISIBLE
                        )
                    } else {
                        // A successful but empty result shows the no-data text instead of an empty
                        // list.
                        binding.fuelRewardsDetailsWarningText.setVisibility(View.VISIBLE)
                        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(
                            View.GONE
                        )
                        binding.fuelRewardsDetailsWarningText.text =
                            localActivityContext.getResources().getString(R.string.no_data_found)
                    }
                } else {
                    binding.fuelRewardsDetailsWarningText.setVisibility(View.VISIBLE)
                    binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setVisibility(View.GONE)

                    // The server's message is shown as it is; if it is null, the text view is
                    // cleared.
                    binding.fuelRewardsDetailsWarningText.text = it.message
                }
            }
        })
    }


}
