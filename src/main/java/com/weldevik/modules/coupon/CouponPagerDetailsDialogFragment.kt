/*
 * Shows a full-screen dialog that pages through the coupons passed in its arguments, one page per
 * coupon, with a row of dots marking the current page and a label counting the coupons. The pager
 * adapter inflates each page, binds the coupon's text and image, and wires a clip button whose
 * look comes from setClipButton, based on the coupon's clipped flag and shopping list item id. A
 * clip tap first checks the user. It then either adds an already clipped coupon to the shopping
 * list, or asks the server to clip it and, on a successful response, updates the coupon in place
 * and redraws the button. The fragment is meant to be created through getInstance, which stores
 * the dismiss listener and puts the coupons into the arguments. On dismiss, that listener receives
 * the shared updated flag, which a successful server clip sets to true.
 */
package com.weldevik.modules.coupon

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.CouponDetailsPagerDialogFragmentLayoutBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Objects

/**
 * Implements View.OnClickListener so the header close button and the dot text can register the
 * fragment itself as their listener; onClick then dispatches by view id.
 */
class CouponPagerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. initView, onClickListener and addBottomDots all read it, so they
     * can only run after inflation; an earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: CouponDetailsPagerDialogFragmentLayoutBinding
    private val simpleName = "CouponPagerDetailsDialogFragment"
    /**
     * Read from the arguments on every access rather than cached. It throws if the fragment has no
     * arguments, since requireArguments fails, or if the "coupons" entry is missing, since the !!
     * fails.
     */
    private val coupons: ArrayList<CouponModel> get() = requireArguments().getParcelableArrayList("coupons")!!

    /**
     * Only page selection is handled: each newly selected page rebuilds the dot row so the dot at
     * that index is highlighted. The scroll callbacks are left empty.
     */
    private val viewChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addBottomDots(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Puts the clip button into one of three states from two fields, treating a null
     * shoppingListItemId as 0. A coupon that is not clipped shows the clip label. A clipped coupon
     * with an id of 0 or below shows the clipped label but stays enabled, so a tap can add it to
     * the shopping list. A clipped coupon with a positive id shows the clipped label and is
     * disabled. For example, clipped with id null takes the second state, and clipped with id 42
     * takes the third. The page adapter calls this on first bind and after each successful tap.
     */
    fun setClipButton(
        coupon: CouponModel,
        buttonText: AppCompatTextView,
        clipButton: LinearLayout,
        clipIcon: AppCompatImageView
    ) {
        val context: Context = clipButton.context
        // Read here but used only in the clipped-and-enabled V4 branch, where it picks the icon.
        val companyId: Int = ConfigurationOperations.whiteLabelConfig(context).companyId()

        // True unless the coupon is both clipped and has a positive list item id; that single case
        // falls through to the disabled else branch.
        if (!coupon.isCouponClipped || (coupon.shoppingListItemId ?: 0L) <= 0L
        ) {
            clipButton.isEnabled = true
            if (coupon.isCouponClipped) {
                buttonText.text = resources.getString(R.string.coupon_clipped)

                // With the V4 menu flag on, the button gets the rounded success background, the
                // selected text color and all-caps text. Otherwise only the background resource
                // and the icon change.
                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    buttonText.isAllCaps = true
                    val drawable: Drawable = AppCompatResources.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )!!
                    val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(
                            clipButton.context, R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )
                    clipButton.background = ContextCompat.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                    buttonText.setTextColor(
                        ContextCompat.getColor(
                            buttonText.context,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )

                    // These two company ids from ConstantsValues keep the plain plus icon; every
                    // other company id gets the clipped variant.
                    if (companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_TEN_BOX) {
                        clipIcon.setImageResource(R.drawable.ic_plus_add)
                    } else {
                        clipIcon.setImageResource(R.drawable.ic_plus_add_clipped)
                    }
                } else {
                    clipButton.setBackgroundResource(R.drawable.success_solid_rounded_corner_rectangle)
                    clipIcon.setImageResource(R.drawable.ic_plus_add)
                }
            } else {
                buttonText.text = resources.getString(R.string.clip_coupon)
                clipButton.isEnabled = true

                if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                    buttonText.isAllCaps = true
                    val drawable: Drawable = AppCompatResources.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )!!
                    val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(
                            clipButton.context, R.color.couponTilesButtonBackgroundColor
                        )
                    )
                    clipButton.background = ContextCompat.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                    buttonText.setTextColor(
                        ContextCompat.getColor(
                            buttonText.context,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                    clipIcon.setImageResource(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                } else {
                    // Outside V4, the unclipped state uses the blue rounded background, the same
                    // one instantiateItem sets before calling this method.
                    clipButton.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)
                    clipIcon.setImageResource(R.drawable.ic_coupon_clip)
                }
            }
        } else {
            buttonText.text = resources.getString(R.string.coupon_clipped)
            // Disabled so further taps neither send another clip request nor add a second shopping
            // list entry.
            clipButton.isEnabled = false
            if (ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu) {
                buttonText.isAllCaps = true
                val drawable: Drawable = AppCompatResources.getDrawable(
                    clipButton.context,
                    R.drawable.success_solid_rounded_corner_rectangle
                )!!
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(
                        clipButton.context, R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                clipButton.background = ContextCompat.getDrawable(
                    clipButton.context,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
                buttonText.setTextColor(
                    ContextCompat.getColor(
                        buttonText.context,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
                clipIcon.setImageResource(R.drawable.ic_check_mark_in_store_mode_off)
            } else {
                clipButton.setBackgroundResource(R.drawable.success_solid_rounded_corner_rectangle)
                clipIcon.setImageResource(R.drawable.ic_completed_green)
            }
        }
    }

    /**
     * Rebuilds the whole indicator on every call. It removes all previous dots, adds one bullet
     * TextView per coupon in the muted text color at 0.6 alpha, then recolors the dot at
     * currentPage. With 3 coupons and currentPage 1, the row holds three dots with the middle one
     * highlighted. currentPage must be below coupons.size, otherwise the indexed lookup throws.
     */
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<TextView>(coupons.size)
        layoutBinding.couponPagerDetailsDialogDots.removeAllViews()

        for (i in dots.indices) {
            dots[i] = TextView(activity)
            // A bullet followed by a non-breaking space, parsed from HTML entities so that
            // neighbouring dots stay spaced apart.
            dots[i]!!.text = HtmlCompat.fromHtml("&#8226;&nbsp;", 0)
            dots[i]!!.textSize = 35F
            dots[i]!!.alpha = 0.6f
            dots[i]!!.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textPrimaryLight
                )
            )
            layoutBinding.couponPagerDetailsDialogDots.addView(dots[i])
        }
        // This guard makes an empty coupon list leave an empty row instead of indexing into a
        // zero-length array.
        if (dots.isNotEmpty()) dots[currentPage]!!.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pagerDotColor
            )
        )
    }

    /**
     * Hides the shared header title and attaches the pager only when there are coupons. It always
     * writes the count label, for example "3 coupons available ", with the trailing space kept
     * from the format string.
     */
    private fun initView() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.visibility =
            View.GONE

        if (coupons.size > 0) {
            layoutBinding.couponPagerDetailsDialogPager.adapter =
                CouponPageAdapter(this)
            layoutBinding.couponPagerDetailsDialogPager.addOnPageChangeListener(
                viewChangeListener
            )
            // A listener added to ViewPager is not called for the page already showing, so page 0
            // is selected by hand to draw the first dot row.
            viewChangeListener.onPageSelected(0)
        }
        layoutBinding.couponPagerDetailsDialogDotText.text = String.format(
            "%s %s ",
            coupons.size,
            requireActivity().resources.getString(R.string.coupons_available)
        )
    }

    /**
     * Both views send their clicks to onClick on this fragment.
     */
    private fun onClickListener() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        layoutBinding.couponPagerDetailsDialogDotText.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation has to come first because initView and onClickListener read the lateinit
        // binding.
        layoutBinding =
            CouponDetailsPagerDialogFragmentLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return layoutBinding.root
    }

    /**
     * Builds the dialog window with the MyDialog style and a placeholder LinearLayout as its
     * initial content. It gives the window a transparent background so the layout's own shapes
     * show, sizes it to the full screen width and height, and applies the slide animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewGroup = LinearLayout(activity)
        viewGroup.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(
            requireActivity(),
            R.style.MyDialog
        )
        dialog.setContentView(viewGroup)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Notify component for click event on view
     *
     * @param v View
     */
    override fun onClick(v: View?) {
        // Dispatches by view id. v is asserted non-null. The saving and help branches repeat the
        // handlers that the adapter also sets directly on each page's links.
        when (v!!.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.coupon_details_content_saving_link -> {
                try {
                    // The tag holds the plain link text that instantiateItem copies before
                    // underlining it.
                    val link = v.tag.toString()
                    WeldevikDialog.openCouponSavingDialog(link, requireActivity())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.coupon_details_content_help_link -> {
                try {
                    val intent = Intent(
                        requireActivity().applicationContext,
                        WebViewLoaderActivity::class.java
                    )
                    // If the Configuration instance or its config is null, the !! throws and the
                    // catch below prints the stack trace, so the tap opens nothing.
                    intent.putExtra("url", Configuration.getInstance()!!.config!!.support_url)
                    intent.putExtra("title", requireActivity().resources.getString(R.string.app_name))
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reports the shared updated flag before the base dismissal runs. If getInstance was given a
     * null listener, nothing is called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener?.dismissed(updated)
        super.onDismiss(dialog)
    }

    /**
     * Builds one page per coupon. It keeps the owning fragment to reach its arguments, context,
     * resources, child fragment manager and view lifecycle owner, so it must be created and used
     * while the fragment is attached.
     */
    class CouponPageAdapter(val couponDialog: CouponPagerDetailsDialogFragment) :
        PagerAdapter() {

        /**
         * Read once when the adapter is created. It is used only to tag crash reports after a
         * successful clip and may be null.
         */
        val customerObj = AppPreferences.getCustomer(couponDialog.requireContext())

        override fun getCount(): Int {
            return couponDialog.coupons.size
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity comparison
         * matches a view to its page.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * Inflates coupon_details_content_layout without attaching it, binds it to the coupon at
         * position, wires the buttons and links, then adds it to the container. Every findViewById
         * result is asserted non-null, so the layout must contain all of these ids.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater =
                couponDialog.requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = Objects.requireNonNull(inflater).inflate(
                R.layout.coupon_details_content_layout,
                container, false
            )
            val couponModel = couponDialog.coupons[position]
            val title = layout.findViewById<TextView>(R.id.coupon_details_content_title)!!
            title.text = couponModel.title

            val description = layout.findViewById<TextView>(R.id.coupon_details_content_sub_title)!!
            description.text = couponModel.description

            val image = layout.findViewById<AppCompatImageView>(R.id.coupon_details_dialog_image)!!
            // Caches images on disk and shows the product placeholder both while loading and when
            // the load fails.
            Glide.with(couponDialog.requireContext()).load(couponModel.detailMediaPath)
                .apply(diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)).into(
                    image
                )

            val expireTimestamp = layout.findViewById<TextView>(R.id.coupon_details_content_date)!!
            val rule = layout.findViewById<TextView>(R.id.coupon_details_content_rule)!!
            rule.text = couponModel.rules

            // The timestamp is inserted as stored after the "expires" label; no date formatting
            // happens here.
            expireTimestamp.text =
                String.format(
                    "%s %s",
                    couponDialog.resources.getString(R.string.expires),
                    couponModel.expirationTimestamp
                )

            val icon = layout.findViewById<AppCompatImageView>(R.id.coupon_details_content_clip_icon)!!
            val clipSaving = layout.findViewById<TextView>(R.id.coupon_details_content_saving_link)!!
            // Stored before the underline span replaces the text, so the click handlers read the
            // plain string from the tag.
            clipSaving.tag = clipSaving.text

            val clipHelp = layout.findViewById<TextView>(R.id.coupon_details_content_help_link)!!
            val clipSavingLink = SpannableString(clipSaving.text.toString())
            // Underlines the full length of each link text, from index 0 to its length, with span
            // flags 0.
            clipSavingLink.setSpan(UnderlineSpan(), 0, clipSavingLink.length, 0)
            clipSaving.text = clipSavingLink

            val clipHelpLink = SpannableString(clipHelp.text.toString())
            clipHelpLink.setSpan(UnderlineSpan(), 0, clipHelpLink.length, 0)
            clipHelp.text = clipHelpLink

            val clipCouponLayout =
                layout.findViewById<LinearLayout>(R.id.coupon_details_content_clip_button)!!
            val clipText = layout.findViewById<AppCompatTextView>(R.id.coupon_details_content_clip_text)!!
            // Set before setClipButton, which replaces the background in every one of its
            // branches.
            clipCouponLayout.setBackgroundResource(R.drawable.link_blue_solid_rounded_corner_rectangle)

            couponDialog.setClipButton(couponModel, clipText, clipCouponLayout, icon)
            // Runs the user check first, and a false result skips all clip steps. trackAction
            // still runs at the end, except on the early return path, which calls it itself.
            clipCouponLayout.setOnClickListener {

                // A null loyalty number is passed to the check as an empty string.
                val loyaltyNumber = couponDialog.loyaltyNumber()

                if (isCouponValidationForUser(loyaltyNumber ?: "")) {
                    // Clipped but not yet on the shopping list: add it there
                    if (couponModel.isCouponClipped && (couponModel.shoppingListItemId ?: 0L) <= 0L) {
                        // Adds the coupon to the list returned by listId, using a
                        // ShoppingViewModel scoped to the dialog fragment.
                        ShoppingOperations.addProductWithApi(
                            ProductType.COUPON,
                            ProductModel(couponModel),
                            ProductSource.COUPONDETAILS,
                            couponDialog.listId(),
                            couponDialog.requireActivity(),
                            couponDialog.viewLifecycleOwner,
                            ViewModelProvider(
                                couponDialog,
                                ShoppingViewModel.FactoryBase(couponDialog.requireActivity().application)
                            )[ShoppingViewModel::class.java]
                        )
                        NotifyUser.notifyShopping(
                            couponDialog.requireActivity(),
                            couponDialog.notifyHeader
                        )
                        // Setting a positive id locally moves setClipButton into its disabled
                        // state without waiting for the list to reload.
                        couponModel.shoppingListItemId = System.currentTimeMillis()
                        couponDialog.setClipButton(
                            couponModel,
                            clipText,
                            clipCouponLayout,
                            icon
                        )
                        // Tracked here because the return that follows skips the trackAction call
                        // at the end of the listener.
                        couponDialog.trackAction("Clip Coupon")
                        return@setOnClickListener
                    }
                    // Without a network connection, the tap only reaches the trackAction call at
                    // the end.
                    if (couponDialog.networkOn()) {
                        val factory =
                            CouponViewModel.Factory(couponDialog.requireActivity().application)
                        // ViewModelProvider returns the same CouponViewModel for this fragment on
                        // later taps, so clipObserver is the same LiveData each time.
                        val couponViewModel =
                            ViewModelProvider(couponDialog, factory)[CouponViewModel::class.java]
                        couponViewModel.clipCoupon(
                            couponModel.campaignImpressionId,
                            couponModel.couponId,
                            couponDialog.requireContext()
                        )
                        // Observed with the dialog's view lifecycle, so updates stop once that
                        // view is destroyed. A null result, a failed call or any status other than
                        // STATUS_OK leaves the coupon and the button unchanged.
                        couponViewModel.clipObserver.observe(
                            couponDialog.viewLifecycleOwner
                        ) { t ->
                            if (t != null) {
                                if (t.isSuccessful) {
                                    when (t.statusCode) {
                                        ConstantsValues.STATUS_OK -> {
                                            // The response may lack a coupon object. In that case
                                            // the log text and the copied activatedTimestamp both
                                            // carry null.
                                            val clippedCoupon =
                                                t.getResponseObject(
                                                    "coupon",
                                                    CouponModel::class.java
                                                )
                                            // Adds the stored customer id as a Crashlytics custom
                                            // key when a customer exists, then records a non-fatal
                                            // report with the user id, coupon id and activation
                                            // time.
                                            if (customerObj != null) {
                                                val userId = customerObj.customerId
                                                FirebaseCrashlytics.getInstance().setCustomKey("UserId", userId)
                                            }
                                            FirebaseCrashlytics.getInstance().recordException(
                                                Exception(
                                                    "User logs:- User Id->" + (if (customerObj != null) customerObj.customerId else "") + ",couponId->" + clippedCoupon?.couponId + ", activatedTimeStamp->" + clippedCoupon?.activatedTimestamp
                                                )
                                            )

                                            NotifyUser.notifySuccess(
                                                couponDialog.requireActivity(),
                                                couponDialog.resources.getString(R.string.coupon_clipped),
                                                couponDialog.notifyHeader
                                            )
                                            // This companion flag is what onDismiss hands to the
                                            // dismiss listener.
                                            updated = true
                                            couponModel.activatedTimestamp =
                                                clippedCoupon?.activatedTimestamp
                                            // A positive id makes the redraw below show the
                                            // clipped, disabled state.
                                            couponModel.shoppingListItemId =
                                                System.currentTimeMillis()
                                            couponDialog.setClipButton(
                                                couponModel,
                                                clipText,
                                                clipCouponLayout,
                                                icon
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every tap that skips the early return, whether validation failed,
                // there was no network, or a clip request was sent.
                couponDialog.trackAction("Clip Coupon")
            }

            val confirmCouponLayout =
                layout.findViewById<LinearLayout>(R.id.coupon_details_content_confirm_button)!!
            // Gives the confirm button the blue rounded background, then attaches a listener built
            // from this adapter and the page's coupon.
            val drawable: Drawable = AppCompatResources.getDrawable(
                couponDialog.requireActivity(),
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(couponDialog.requireActivity(), R.color.primaryColor)
            )
            confirmCouponLayout.background = ContextCompat.getDrawable(
                couponDialog.requireActivity(),
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )
            confirmCouponLayout.setOnClickListener(
                CouponPagerDetailsDialogFragmentCouponPageAdapterInstantiateItemClosure2(this, couponModel)
            )

            // Same behaviour as the saving-link branch of onClick, but registered directly on this
            // page's view.
            clipSaving.setOnClickListener {
                try {
                    val link = clipSaving.tag.toString()
                    WeldevikDialog.openCouponSavingDialog(link, couponDialog.requireActivity())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens WebViewLoaderActivity on the configured support URL, titled with the app name;
            // any exception, including a null configuration, is caught and printed.
            clipHelp.setOnClickListener {
                try {
                    val intent = Intent(
                        couponDialog.requireActivity().applicationContext,
                        WebViewLoaderActivity::class.java
                    )
                    intent.putExtra("url", Configuration.getInstance()!!.config!!.support_url)
                    intent.putExtra("title", couponDialog.requireActivity().resources.getString(R.string.app_name))
                    couponDialog.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The page view is added here and returned as the key; destroyItem later removes that
            // same view from the container.
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Decides whether a clip tap may go ahead. A guest user, when couponAccessible is true,
         * gets a guest heads-up and the result is false. An empty loyalty number opens the
         * CouponOperations dialog with a null argument and still returns true, so the clip attempt
         * continues. All other cases return true.
         */
        private fun isCouponValidationForUser(loyaltyNumber: String): Boolean {

            if (couponDialog.isGuestUser() &&
                ConfigurationOperations.couponAccessible(
                    couponDialog.requireContext()
                )
            ) {
                HeadsUpHandler.guestHeadsUp(
                    couponDialog.childFragmentManager,
                    couponDialog.resources.getString(R.string.clip_coupons)
                )
                return false
            } else if (loyaltyNumber.isEmpty()) {
                CouponOperations.openDialog(couponDialog.childFragmentManager, null)
                return true
            } else if (couponDialog.isGuestUser() &&
                ConfigurationOperations.couponAccessible(
                    couponDialog.requireContext()
                )
            ) {
                HeadsUpHandler.guestHeadsUp(
                    couponDialog.childFragmentManager,
                    couponDialog.resources.getString(R.string.clip_coupons)
                )
                return false
            }
            return true
        }
    }

    /**
     * Companion members are static, so these values are shared by every instance of the fragment.
     */
    companion object {
        /**
         * Replaced by each getInstance call, so the most recently supplied listener is the one
         * notified on dismiss.
         */
        private var dialogDismissListener: DialogDismissCallback? = null

        /**
         * Set to true after a successful server clip and read in onDismiss.
         */
        private var updated = false

        /**
         * Stores the listener in the companion and passes the coupons through the arguments bundle
         * under "coupons", the same key the coupons getter reads.
         */
        fun getInstance(
            coupon_s: ArrayList<CouponModel>,
            dialogDismiss: DialogDismissCallback?
        ): CouponPagerDetailsDialogFragment {
            dialogDismissListener = dialogDismiss
            return CouponPagerDetailsDialogFragment().apply { arguments = Bundle().apply { putParcelableArrayList("coupons", coupon_s) } }
        }
    }
}
