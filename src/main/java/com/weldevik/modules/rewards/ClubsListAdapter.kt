/*
 * Displays a list of loyalty clubs, one row each, with the club name, an HTML description in a
 * WebView, an enrollment switch and one of three indicator styles: gauge, school or counter. Taps
 * on a row's change link and user flips of its switch go to the optional ClubItemClicked listener.
 * Switch changes also write enrollmentStatus into the shared loyaltyClubs list, which
 * onClubToggled later turns into a string. When an enrolled school club has no school data yet,
 * binding starts a request through a LoyaltyViewModel scoped to fragmentActivity. A one-shot
 * observer stores the result on the club and passes the whole list to onClubsRefreshed.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.ui.CustomOtpView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Random

class ClubsListAdapter(
    activity: Activity,
    private val fragmentActivity: FragmentActivity,
    private val loyaltyClubs: ArrayList<LoyaltyClubModel>,
    private val clubItemClicked: ClubItemClicked?
) :
    RecyclerView.Adapter<ClubsListAdapter.SimilarProductViewHolder>() {

    private val activity: Activity
    private val mContext: Context
    /**
     * Reads the row index from the view's tag, which onBindViewHolder sets to an Int before
     * attaching this listener. Only the change-link id is handled; clicks from any other id do
     * nothing.
     */
    private val onClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        when (v.id) {
            R.id.rewards_item_school_change -> {
                if (clubItemClicked != null) {
                    clubItemClicked.onClubClicked(v, position, loyaltyClubs[position])
                }
            }
            else -> {
            }
        }
    }

    /**
     * Callbacks to the host. onClubClicked covers both change-link taps and switch changes, so the
     * view argument tells them apart. onClubsRefreshed hands back the whole list after school data
     * has been filled in.
     */
    interface ClubItemClicked {
        fun onClubClicked(view: View?, position: Int, loyaltyClub: LoyaltyClubModel?)
        fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>)
    }

    /**
     * Builds "segmentInternalKey,segmentId" pairs joined by ';' for clubs that are both enrolled
     * and enrollable. For example, clubs (A,1) and (B,2) give "A,1;B,2;", and the last character
     * is then cut to give "A,1;B,2". If no club qualifies, the result is "".
     */
    fun onClubToggled(): String {
        val ret = StringBuilder()
        for (loyaltyClub in loyaltyClubs) {
            if (loyaltyClub.enrollmentStatus && loyaltyClub.canEnroll) {
                ret.append(loyaltyClub.segmentInternalKey).append(",")
                    .append(loyaltyClub.segmentId).append(";")
            }
        }
        var trimmed = ret.toString().trim { it <= ' ' }
        // Drop the trailing ';' separator
        if (trimmed.isNotEmpty()) {
            trimmed = trimmed.substring(0, trimmed.length - 1)
        }
        return trimmed
    }

    /**
     * ViewModelProvider keyed on fragmentActivity returns the same LoyaltyViewModel for every row
     * of this activity. The request always uses the fixed arguments "1" and "Beneficiary", and the
     * observer is attached right after the request is made.
     */
    private fun fetchSchoolsAPICall(loyaltyClub: LoyaltyClubModel, position: Int) {
        val application: Application = fragmentActivity.application
        val fetchSchoolsVM: LoyaltyViewModel = ViewModelProvider(
            fragmentActivity,
            LoyaltyViewModel.Factory(application)
        ).get(LoyaltyViewModel::class.java)
        fetchSchoolsVM.fetchScoolsOnClubListAdapterVMProcess(
            "1",
            "Beneficiary"
        )
        observeViewModelFetchSchools(fetchSchoolsVM, loyaltyClub, position)
    }

    private fun observeViewModelFetchSchools(
        fetchSchoolsVM: LoyaltyViewModel,
        loyaltyClub: LoyaltyClubModel,
        position: Int
    ) {
        // If the view model exposes no LiveData, nothing is observed and the club keeps a null
        // schoolValueModel.
        val fetchSchoolsObservable: LiveData<BaseApiResponse>? = fetchSchoolsVM.observable
        fetchSchoolsObservable?.observe(fragmentActivity,
            object : Observer<BaseApiResponse?> {
                override fun onChanged(loyaltyClubsApiResp: BaseApiResponse?) {
                // The observer removes itself before doing anything else, so each call handles
                // only the first value it receives.
                fetchSchoolsObservable?.removeObserver(this)
                // Only a successful response whose status code equals STATUS_OK is used. Any other
                // response is dropped without feedback.
                if (loyaltyClubsApiResp != null
                    && loyaltyClubsApiResp.isSuccessful
                    && loyaltyClubsApiResp.statusCode == ConstantsValues.STATUS_OK
                ) {
                    val dataJsonObject = loyaltyClubsApiResp.data
                    // data is asserted non-null here. A response without the "rewardClubValue" key
                    // leaves the club unchanged.
                    if (dataJsonObject!!.has("rewardClubValue")) {
                        val schoolValueModel = SchoolValueModel()
                        schoolValueModel.value = loyaltyClubsApiResp.getResponseObject(
                            "rewardClubValue",
                            SchoolValueModel.Value_::class.java
                        )!!
                        loyaltyClub.schoolValueModel = schoolValueModel
                        // Puts the club back at the position captured when the row was bound, so
                        // the list size does not change. The adapter sends no notify call itself;
                        // the host is expected to react in onClubsRefreshed.
                        loyaltyClubs.removeAt(position)
                        loyaltyClubs.add(position, loyaltyClub)
                        clubItemClicked?.onClubsRefreshed(loyaltyClubs)
                    }
                }
                }
            })
    }

    /**
     * Kotlin runs initializers in declaration order. This block comes before androidColors, so
     * mContext is already set when that property reads resources.
     */
    init {
        this.activity = activity
        mContext = activity.applicationContext
    }

    /**
     * Looks up every child view once per inflated row. The !! makes a layout without one of these
     * ids fail as soon as the holder is created.
     */
    inner class SimilarProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clubName: MaterialTextView
        val pointText: MaterialTextView
        val progressText: MaterialTextView
        val changeText: MaterialTextView
        val schoolText: MaterialTextView
        val unitText: MaterialTextView
        val pointsEarnedText: MaterialTextView
        val webView: WebView
        val gaugeDataLayout: LinearLayout
        val schoolLayout: LinearLayout
        val counterLayout: LinearLayout
        val toggleButton: SwitchCompat
        val gaugeProgress: ProgressBar
        val counterOne: CustomOtpView
        val counterTwo: CustomOtpView

        init {
            clubName = itemView.findViewById(R.id.rewards_item_name)!!
            pointText = itemView.findViewById(R.id.rewards_item_progress_top_text)!!
            progressText = itemView.findViewById(R.id.rewards_item_progress_bottom_text)!!
            changeText = itemView.findViewById(R.id.rewards_item_school_change)!!
            schoolText = itemView.findViewById(R.id.rewards_item_school_name)!!
            unitText = itemView.findViewById(R.id.rewards_item_unit)!!
            pointsEarnedText = itemView.findViewById(R.id.rewards_item_school_points)!!
            webView = itemView.findViewById(R.id.rewards_item_web_container)!!
            gaugeDataLayout = itemView.findViewById(R.id.rewards_item_gauge_data)!!
            schoolLayout = itemView.findViewById(R.id.rewards_item_school_data)!!
            counterLayout = itemView.findViewById(R.id.rewards_item_counter)!!
            toggleButton = itemView.findViewById(R.id.rewards_item_toggle)!!
            gaugeProgress = itemView.findViewById(R.id.rewards_item_progress)!!
            counterOne = itemView.findViewById(R.id.rewards_item_counter_1)!!
            counterTwo = itemView.findViewById(R.id.rewards_item_counter_2)!!
        }
    }

    /**
     * Palette used to tint each gauge row with a randomly picked color.
     */
    private val androidColors: IntArray =
        mContext.resources.getIntArray(R.array.random_colors_list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimilarProductViewHolder(
            inflater.inflate(
                R.layout.rewards_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * The row index comes from holder.adapterPosition rather than pos. That index is used both for
     * the list lookup and as the change link's tag.
     */
    override fun onBindViewHolder(holder: SimilarProductViewHolder, pos: Int) {
        val position = holder.adapterPosition
        val loyaltyClub = loyaltyClubs[position]
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(
            mContext
        )
        // When the white-label config enables the V4 menu, the change link is recolored.
        if (whiteLabelConfig.isEnableV4Menu) {
            holder.changeText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.weldevik.R.color.action_link_color
                )
            )
        }
        holder.changeText.tag = position
        holder.changeText.setOnClickListener(onClickListener)
        holder.clubName.text = loyaltyClub.clubName
        // The switch is made visible again first because holders are recycled. It is then hidden
        // only for the two clubs matched by name, ignoring case.
        holder.toggleButton.visibility = View.VISIBLE
        if ("Fuel Rewards".equals(loyaltyClub.clubName, ignoreCase = true)) holder.toggleButton.visibility =
            View.GONE
        if ("Digital Coupon Rebates"
                .equals(loyaltyClub.clubName, ignoreCase = true)
        ) holder.toggleButton.visibility = View.GONE
        // Wraps the club description in the fixed page skeleton defined in the companion object.
        val html =
            HTML_START + loyaltyClub.description + HTML_END
        holder.webView.settings.setAppCacheEnabled(false)
        holder.webView.settings.builtInZoomControls = false
        holder.webView.settings.blockNetworkImage = false
        holder.webView.settings.loadsImagesAutomatically = true
        holder.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        holder.webView.settings.javaScriptEnabled = true
        holder.webView.settings.domStorageEnabled = true
        holder.webView.webChromeClient = WebChromeClient()
        // The page is UTF-8 encoded and then base64 encoded, so loadData receives the markup as
        // base64 rather than raw text.
        holder.webView.loadData(
            Base64.encodeToString(html.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT),
            "text/html; charset=utf-8", "base64"
        )
        holder.pointText.text = loyaltyClub.textAboveGauge
        holder.progressText.text = loyaltyClub.textBelowGauge
        // The listener is attached before isChecked is set below. The isPressed check keeps that
        // programmatic change, and any other non-touch change, from acting as a user toggle.
        holder.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (holder.toggleButton.isPressed) {
                if (loyaltyClub.canEnroll) {
                    // Writes the new state into the shared list that onClubToggled reads.
                    // notifyItemChanged then rebinds the row so the indicator section matches.
                    loyaltyClubs[position].enrollmentStatus = isChecked
                    if (isChecked) holder.gaugeDataLayout.visibility =
                        View.VISIBLE else holder.gaugeDataLayout.visibility = View.GONE
                    notifyItemChanged(position)
                    clubItemClicked?.onClubClicked(holder.toggleButton, position, loyaltyClub)
                } else {
                    // A club that cannot be enrolled is forced back to enrolled and checked, so
                    // the user cannot turn it off.
                    loyaltyClubs[position].enrollmentStatus = true
                    holder.toggleButton.isChecked = true
                }
            }
        }
        holder.toggleButton.isChecked = loyaltyClub.enrollmentStatus
        // Gauge rows hide the counter and school sections and show gauge data only while enrolled.
        // The tint color is picked again on every bind. gaugeProgress is cut to an Int, and the
        // change is animated on API 24 and above.
        if (loyaltyClub.getIndicatorType() == IndicatorType.GAUGE) {
            holder.counterLayout.visibility = View.GONE
            holder.schoolLayout.visibility = View.GONE
            if (loyaltyClub.enrollmentStatus) holder.gaugeDataLayout.visibility =
                View.VISIBLE else holder.gaugeDataLayout.visibility = View.GONE
            val color = androidColors[Random().nextInt(androidColors.size)]
            holder.gaugeProgress.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.gaugeProgress.setProgress(loyaltyClub.gaugeProgress.toInt(), true)
            } else {
                holder.gaugeProgress.progress = loyaltyClub.gaugeProgress.toInt()
            }
        }
        // School rows start a fetch only when enrolled and no schoolValueModel exists yet. Until
        // the data arrives, the school name shows a placeholder string.
        if (loyaltyClub.getIndicatorType() == IndicatorType.SCHOOL) {
            holder.schoolText.visibility = View.VISIBLE
            holder.counterLayout.visibility = View.GONE
            holder.changeText.visibility = View.VISIBLE
            holder.changeText.text = activity.resources.getString(R.string.change)
            if (loyaltyClub.schoolValueModel == null) {
                if (loyaltyClub.enrollmentStatus) {
                    fetchSchoolsAPICall(loyaltyClub, position)
                }
            }
            holder.pointsEarnedText.text = String.format(
                "%s %s",
                activity.resources.getString(R.string.points_earned),
                loyaltyClub.rewardAvailable
            )
            holder.gaugeDataLayout.visibility = View.GONE
            if (loyaltyClub.enrollmentStatus) {
                holder.schoolLayout.visibility = View.VISIBLE
                // schoolName is shown only once schoolValueModel has been set; otherwise the
                // placeholder text is used.
                if (loyaltyClub.schoolValueModel != null) {
                    holder.schoolText.text = loyaltyClub.schoolName
                } else {
                    holder.schoolText.text =
                        mContext.resources.getString(R.string.more_schools_placeholder)
                }
            } else {
                holder.schoolLayout.visibility = View.GONE
            }
        }
        // For example, a rewardAvailable of 12.5 becomes "12.50" at scale 2, then the chars
        // 1,2,5,0 once the point is removed. counterOne then shows the currency plus "12", and
        // counterTwo shows "50". At scale 2 the array always has at least three chars; for
        // instance, 0.0 gives "000".
        if (loyaltyClub.getIndicatorType() == IndicatorType.COUNTER) {
            // Digits of the reward amount with the decimal point removed
            val mReward = BigDecimal.valueOf(
                loyaltyClub.rewardAvailable
            ).setScale(2, RoundingMode.HALF_EVEN).toPlainString().replace(Regex("\\."), "")
                .lowercase(Locale.getDefault()).toCharArray()
            // The details link appears only when the reward is greater than zero.
            if (loyaltyClub.rewardAvailable > 0.0) holder.changeText.visibility =
                View.VISIBLE else holder.changeText.visibility = View.GONE
            holder.unitText.text = loyaltyClub.getUnitText()
            holder.changeText.text = activity.resources.getString(R.string.details)
            holder.schoolLayout.visibility = View.VISIBLE
            holder.schoolText.visibility = View.GONE
            holder.gaugeDataLayout.visibility = View.GONE
            holder.counterLayout.visibility = View.VISIBLE
            holder.counterOne.setOTP(
                String.format(
                    "%s%s",
                    Configuration.getInstance()!!.currency,
                    String(mReward, 0, mReward.size - 2)
                )
            )
            holder.counterTwo.setOTP(
                String.format(
                    "%s%s",
                    getCounter(mReward, mReward.size - 2),
                    getCounter(mReward, mReward.size - 1)
                )
            )
            holder.pointsEarnedText.text = String.format(
                "%s %s",
                activity.resources.getString(R.string.points_earned),
                loyaltyClub.rewardAvailable
            )
        }
    }

    /**
     * Returns "0" when index is past the end of the array; otherwise it returns the char at index
     * as a string.
     */
    private fun getCounter(counter: CharArray, index: Int): String {
        return if (counter.size < index + 1) "0" else counter[index].toString()
    }

    override fun getItemCount(): Int {
        return loyaltyClubs.size
    }

    /**
     * Opening and closing markup placed around each club's description before it is loaded into
     * the WebView.
     */
    companion object {
        private const val HTML_START =
            "<!DOCTYPE html><html><head><meta http-equiv=\u201cContent-Type\u201c content=\u201ctext/html; charset=utf-8\u201c><meta name=\u201cviewport\u201d content=\u201cwidth" +
                    "=device-width, initial-scale=1\u201d></head><body>"
        private const val HTML_END = "</body></html>"
    }
}
