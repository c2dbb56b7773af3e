/*
 * Shows one coupon in a full-screen dialog, lets the user clip it or add it to a shopping list,
 * and starts a barcode scan that confirms a sale item. getInstance puts the coupon into the
 * fragment arguments and stores the dismiss callback in a shared companion field. onAttach
 * captures the activity; onCreateView then inflates the binding, runs initView and wires the click
 * handlers, in that order. initView either renders a redeemed coupon directly or reloads the
 * coupon from the local database first, and setClipButton restyles the clip button whenever the
 * coupon's clip or list state changes. onClick drives clipping through a view model and sets
 * productUpdated, which decides what onDismiss hands back to the callback.
 */
package com.weldevik.modules.coupon

import android.Manifest.permission
import android.app.Activity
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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.CouponDetailsFragmentLayoutBinding
import com.weldevik.dialogs.WeldevikDialog
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.ReadMoreOption
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the single click listener for its own views and for the read-more labels, and dispatches
 * by view id in onClick.
 */
class CouponsDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener {
    
    /**
     * Replaced several times: by a blank placeholder in onCreateView, by the argument copy in
     * initView, and by the database copy once the fetch returns. setClipButton, onClick and
     * onDismiss all read whichever value is current.
     */
    internal lateinit var coupon: CouponModel
    /**
     * Assigned only in initView's non-redeemed path, so loadCouponData must not run before that
     * path has run, or the lateinit access throws.
     */
    private lateinit var couponDAO: CouponDAO
    internal lateinit var couponDetailBinding: CouponDetailsFragmentLayoutBinding
    /**
     * The same object as localContext, cast to Activity in onAttach; it is used wherever an
     * Activity is required, such as permission requests, notifications, the dialog and the view
     * model factories.
     */
    internal lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    /**
     * Becomes true once the coupon is added to the list or clipped successfully; onDismiss uses it
     * to choose which dismissed overload to call.
     */
    private var productUpdated: Boolean = false
    private val simpleName = CouponsDetailsDialogFragment::class.java.simpleName
    private val parentJob = Job()
    /**
     * Launches from this scope run on the IO dispatcher as children of parentJob, so any view work
     * must switch to Main explicitly with withContext or launch(Dispatchers.Main).
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    
    companion object {
        // Because it lives in the companion, every instance shares it, and each getInstance call
        // replaces the previous listener, even with null.
        var dialogDismissListener: DialogDismissCallback? = null
        
        fun getInstance(
            coupon: CouponModel,
            dialogDismiss: DialogDismissCallback?
        ): CouponsDetailsDialogFragment {
            val fragment = CouponsDetailsDialogFragment()
            val args = Bundle()
            // "coupon" is the key initView checks for. No "isRedeemed" flag is put here, so
            // instances built by getInstance always take the non-redeemed database path.
            args.putParcelable("coupon", coupon)
            fragment.arguments = args
            dialogDismissListener = dialogDismiss
            return fragment
        }
    }
    
    /**
     * Looks up the coupon again by its current couponId, then on the main thread replaces the
     * field and restyles the clip button. When the database has no row, the displayed coupon stays
     * unchanged.
     */
    internal fun loadCouponData() {
        coroutineScope.launch(Dispatchers.IO) {
            val couponModel = couponDAO.fetchCoupon(coupon.couponId)
            withContext(Dispatchers.Main) {
                if (couponModel != null) {
                    coupon = couponModel
                    setClipButton(couponModel)
                }
            }
        }
    }
    
    /**
     * Fills every view straight from the argument coupon, with no database lookup, and ends by
     * setting the clip button state.
     */
    private fun loadRedeemedCouponData() {
        couponDetailBinding.couponDetailsDialogTitle.text = coupon.title
        couponDetailBinding.couponDetailsDialogSubTitle.text = coupon.description
        if (coupon.rules?.isNotEmpty() == true) {
            // For rules longer than 700 characters, the collapsed length is the total minus 650:
            // 1000 characters collapse to 350, and 701 collapse to 51. Rules of 700 characters or
            // fewer skip the read-more view and are shown in full.
            val length = if (coupon.rules!!.length > 700) coupon.rules!!.length - 650 else 700
            if (coupon.rules?.length ?: 0 > 700) {
                // The collapsed text gets show more / show less labels in linkBlue without
                // underline, and this fragment is passed as their click listener.
                ReadMoreOption.Builder(localContext)
                    .textLength(length)
                    .moreLabel(resources.getString(R.string.show_more))
                    .lessLabel(resources.getString(R.string.show_less))
                    .moreLabelColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.linkBlue
                        )
                    )
                    .lessLabelColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.linkBlue
                        )
                    )
                    .labelUnderLine(false)
                    .setClickListener(this)
                    .build()
                    .addReadMoreTo(couponDetailBinding.couponDetailsDialogRule, coupon.rules ?: "")
            } else {
                couponDetailBinding.couponDetailsDialogRule.text = coupon.rules
            }
        } else {
            // Null or empty rules hide the rules view instead of leaving an empty row.
            couponDetailBinding.couponDetailsDialogRule.visibility = View.GONE
        }
        val couponExpireDate =
            "${localActivityContext.applicationContext.resources.getString(R.string.expires)} ${coupon.expiryDate()}"
        couponDetailBinding.couponDetailsDialogDate.text = couponExpireDate
        // The link text is rebuilt as a SpannableString so that one UnderlineSpan can cover it
        // from 0 to its full length; the help link below gets the same treatment.
        val content: SpannableString =
            SpannableString(couponDetailBinding.productDetailsDialogSavingsLink.text.toString())
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        couponDetailBinding.productDetailsDialogSavingsLink.text = content
        
        val contentHelpLink: SpannableString =
            SpannableString(couponDetailBinding.productDetailsDialogHelpLink.text.toString())
        contentHelpLink.setSpan(UnderlineSpan(), 0, contentHelpLink.length, 0)
        couponDetailBinding.productDetailsDialogHelpLink.text = contentHelpLink
        
        // Loaded with the application context, cached on disk for both original and transformed
        // data, faded in over 150 ms, and replaced by the product placeholder if the load fails.
        Glide.with(localActivityContext.applicationContext)
            .load(coupon.detailMediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(150))
            .apply(
                RequestOptions().error(
                    R.drawable.ic_product_placeholder
                )
            )
            .into(couponDetailBinding.couponDetailsDialogImage)
        setClipButton(coupon)
        // A coupon flagged isClipCoupon is clipped as soon as it is shown, by sending the clip
        // button through the same onClick path a tap would take.
        if (coupon.isClipCoupon) {
            onClick(couponDetailBinding.couponDetailsDialogClipButtonLayout)
        }
    }
    
    /**
     * Validates the arguments, loads the coupon, then applies the theme colours. It runs from
     * onCreateView before any click handler is set.
     */
    private fun initView() {
        if (arguments != null && requireArguments().containsKey("coupon")) {
            val coupon = requireArguments().getParcelable<CouponModel>("coupon")
            // Defaults to false when the key is absent.
            val redeemedCoupon = requireArguments().getBoolean("isRedeemed", false)
            if (coupon == null) {
                NotifyUser.notifyError(
                    localActivityContext,
                    localActivityContext.resources.getString(R.string.coupon_unavailable),
                    notifyHeader
                )
                // dismissAllowingStateLoss lets the dismissal go through even after state is
                // saved. Execution still continues into the colour setup below.
                dismissAllowingStateLoss()
            } else {
                this.coupon = coupon
                if (redeemedCoupon) {
                    try {
                        // Any exception while rendering the redeemed coupon is only printed, so
                        // the views may be left partly filled.
                        loadRedeemedCouponData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // This is the only place the DAO is created, which is why redeemed coupons
                    // cannot use loadCouponData.
                    couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
                    coroutineScope.launch(Dispatchers.IO) {
                        val couponModel = couponDAO.fetchCoupon(this@CouponsDetailsDialogFragment.coupon.couponId)
                        if (couponModel != null) {
                            // The field is written on the IO thread before the main-thread block
                            // is launched.
                            this@CouponsDetailsDialogFragment.coupon = couponModel
                            // The fetched model and this fragment are passed to a block that runs
                            // on the main thread as a child of this IO coroutine.
                            launch(Dispatchers.Main, block = CouponsDetailsDialogFragmentLoadCouponDataClosure1x1(couponModel, this@CouponsDetailsDialogFragment))
                        } else {
                            // A coupon with no database row is handled like missing arguments: an
                            // error notice, then dismissal, both on the main thread.
                            launch(Dispatchers.Main) {
                                NotifyUser.notifyError(
                                    localActivityContext,
                                    localActivityContext.resources.getString(R.string.coupon_unavailable),
                                    notifyHeader
                                )
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        } else {
            NotifyUser.notifyError(
                localActivityContext,
                localActivityContext.resources.getString(R.string.coupon_unavailable),
                notifyHeader
            )
            dismissAllowingStateLoss()
        }
        // The theme block runs on every path, including after a dismissal was requested above.
        // With the V4 menu, links use action_link_color and the progress bar uses primaryColor;
        // otherwise all three use linkBlue.
        if (ConfigurationOperations.whiteLabelConfig(localContext)
                .isEnableV4Menu
        ) {
            val drawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )
            
            // The !! means a missing drawable resource throws here, before any view is styled.
            val wrapper: Drawable = DrawableCompat.wrap(drawable!!)
            
            DrawableCompat.setTint(
                wrapper,
                ContextCompat.getColor(localContext, R.color.productTilesButtonBackgroundColor)
            )
            couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.link_blue_solid_rounded_corner_rectangle
                )
            couponDetailBinding.couponDetailsDialogConfirmButtonLayout.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.link_blue_solid_rounded_corner_rectangle
                )
            couponDetailBinding.productDetailsDialogSavingsLink.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            couponDetailBinding.productDetailsDialogHelpLink.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            couponDetailBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        } else {
            val drawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )
            // Same !! rule as in the V4 branch.
            val wrapper: Drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                wrapper,
                ContextCompat.getColor(localContext, R.color.linkBlue)
            )
            couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.link_blue_solid_rounded_corner_rectangle
                )
            couponDetailBinding.couponDetailsDialogConfirmButtonLayout.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.link_blue_solid_rounded_corner_rectangle
                )
            couponDetailBinding.productDetailsDialogSavingsLink.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
            couponDetailBinding.productDetailsDialogHelpLink.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
            couponDetailBinding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.linkBlue
                )
            )
        }
    }
    
    /**
     * Every clickable view in the layout routes to this fragment's onClick, which tells them apart
     * by id.
     */
    private fun onClickListener() {
        couponDetailBinding.couponDetailsDialogClose.setOnClickListener(this)
        couponDetailBinding.couponDetailsDialogConfirmButtonLayout.setOnClickListener(this)
        couponDetailBinding.couponDetailsDialogClipButtonLayout.setOnClickListener(this)
        couponDetailBinding.productDetailsDialogHelpLink.setOnClickListener(this)
        couponDetailBinding.productDetailsDialogSavingsLink.setOnClickListener(this)
    }
    
    /**
     * Chooses between three states. Clipped with a positive list item id is final and disabled.
     * Clipped with no list item stays enabled. Not clipped offers clipping. A null
     * shoppingListItemId counts as 0. Colours and icons change only when the V4 menu is enabled;
     * otherwise only the text and enabled state change.
     */
    internal fun setClipButton(coupon: CouponModel) {
        val companyId = ConfigurationOperations.whiteLabelConfig(localContext).companyId()
        // This is the terminal state: the button is disabled, so taps no longer reach onClick.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0) > 0) {
            couponDetailBinding.couponDetailsDialogClipButtonText.text =
                resources.getString(R.string.coupon_clipped)
            couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = false
            if (ConfigurationOperations.whiteLabelConfig(localContext)
                    .isEnableV4Menu
            ) {
                couponDetailBinding.couponDetailsDialogClipButtonText.isAllCaps = true
                // One configured company id gets the stroked clipped background; all other
                // companies get the tinted success rectangle.
                if (companyId == ConstantsValues.C_ID_HORNBACHER) {
                    couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                        ContextCompat.getDrawable(
                            localContext,
                            R.drawable.clipped_solid_stroke_corner_rectangle
                        )
                } else {
                    val drawable = AppCompatResources.getDrawable(
                        localContext,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                    /*change the solid color*/
                    val wrapper: Drawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        wrapper, ContextCompat.getColor(
                            localContext,
                            R.color.couponTileButtonSelectedBackgroundColor
                        )
                    )
                    couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                        ContextCompat.getDrawable(
                            localContext,
                            R.drawable.success_solid_rounded_corner_rectangle
                        )
                }
                couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_check_mark_in_store_mode_off)
                couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            }
        } else {
            // The coupon is clipped but not yet on the list, so the button stays enabled and a tap
            // takes onClick's add-to-list branch.
            couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = true
            if (coupon.isCouponClipped) {
                couponDetailBinding.couponDetailsDialogClipButtonText.text =
                    resources.getString(R.string.coupon_clipped)
                if (ConfigurationOperations.whiteLabelConfig(localContext)
                        .isEnableV4Menu
                ) {
                    couponDetailBinding.couponDetailsDialogClipButtonText.isAllCaps = true
                    if (companyId == ConstantsValues.C_ID_HORNBACHER) {
                        couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                            ContextCompat.getDrawable(
                                localContext,
                                R.drawable.clipped_solid_stroke_corner_rectangle
                            )
                    } else {
                        val drawable = AppCompatResources.getDrawable(
                            localContext,
                            R.drawable.success_solid_rounded_corner_rectangle
                        )
                        /*change the solid color*/
                        val wrapper: Drawable = DrawableCompat.wrap(drawable!!)
                        DrawableCompat.setTint(
                            wrapper, ContextCompat.getColor(
                                localContext,
                                R.color.couponTileButtonSelectedBackgroundColor
                            )
                        )
                        couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                            ContextCompat.getDrawable(
                                localContext,
                                R.drawable.success_solid_rounded_corner_rectangle
                            )
                    }
                    // Two company ids show the plain plus icon; all others show the clipped-plus
                    // variant.
                    if (companyId == ConstantsValues.C_ID_HORNBACHER || companyId == ConstantsValues.C_ID_TEN_BOX) {
                        couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_plus_add)
                    } else {
                        couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_plus_add_clipped)
                    }
                    couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.couponTileButtonSelectedTextColor
                        )
                    )
                }
            } else {
                // Not clipped: the button offers clipping, with its own colour pair.
                couponDetailBinding.couponDetailsDialogClipButtonText.text =
                    resources.getString(R.string.clip_coupon)
                couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = true
                if (ConfigurationOperations.whiteLabelConfig(localContext)
                        .isEnableV4Menu
                ) {
                    couponDetailBinding.couponDetailsDialogClipButtonText.isAllCaps = true
                    val drawable = AppCompatResources.getDrawable(
                        localContext,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                    /*change the solid color*/
                    val wrapper: Drawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        wrapper, ContextCompat.getColor(
                            localContext,
                            R.color.couponTilesButtonBackgroundColor
                        )
                    )
                    couponDetailBinding.couponDetailsDialogClipButtonLayout.background =
                        ContextCompat.getDrawable(
                            localContext,
                            R.drawable.success_solid_rounded_corner_rectangle
                        )
                    couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_coupon_clip_in_store_mode_color_on)
                    couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.couponTilesButtonTextColor
                        )
                    )
                }
            }
        }
    }
    
    /**
     * Shows the progress overlay for true and hides it for false.
     */
    private fun toggleLoader(status: Boolean) {
        couponDetailBinding.globalProgressDialogInclude.setLoaderOn(status)
    }
    
    /**
     * Returns true only if none of the three checks blocks: a guest while coupons are accessible,
     * an empty loyalty number, and the guest check repeated from stored settings. Each blocking
     * check shows its own prompt, so one tap can show more than one prompt.
     */
    private fun isCouponValidationForUser(loyaltyNumber : String): Boolean {
        var validToProceed = true
        val guestUser: Boolean = isGuestUser()
        if (guestUser) {
            if (ConfigurationOperations.couponAccessible(localContext)) {
                HeadsUpHandler.guestHeadsUp(
                    parentFragmentManager,
                    resources.getString(R.string.clip_coupons)
                )
                validToProceed = false
            }
        }
        // An empty loyalty number opens the coupon dialog through CouponOperations with a null
        // callback.
        if (loyaltyNumber.isEmpty()) {
            CouponOperations.openDialog(parentFragmentManager, null)
            validToProceed = false
        } else {
            // The second guest check reads the stored customer and the Configuration singleton;
            // the !! means both must already be loaded, or it throws.
            if (AppPreferences.getCustomer()!!.isGuestUser && Configuration.getInstance()!!
                    .couponAccessible()
            ) {
                HeadsUpHandler.guestHeadsUp(
                    parentFragmentManager,
                    localContext.resources.getString(R.string.clip_coupons)
                )
                validToProceed = false
            }
        }
        return validToProceed
    }

    /**
     * Adds up the checkSelfPermission results. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is
     * -1, so the sum is 0 only when every listed permission is granted; with CAMERA denied the sum
     * is -1.
     */
    private fun checkCameraPermission() {
        val permissions: Array<String> = arrayOf(permission.CAMERA)
        val length = permissions.size
        var allPermissionsGranted = 0
        var requestPermissions = false
        var i = 0
        while (i < length) {
            val permission = permissions[i]
            allPermissionsGranted += ContextCompat.checkSelfPermission(localContext, permission)
            requestPermissions = requestPermissions || ActivityCompat.shouldShowRequestPermissionRationale(
                localActivityContext,
                permission
            )
            ++i
        }

        // Both branches request the permissions with request code 1, whatever the rationale flag
        // says; once everything is granted, onPermissionsGranted is called with that same code.
        if (allPermissionsGranted != 0) {
            if (requestPermissions) {
                ActivityCompat.requestPermissions(localActivityContext, permissions, 1)
            } else {
                ActivityCompat.requestPermissions(localActivityContext, permissions, 1)
            }
        } else {
            onPermissionsGranted(1)
        }

    }

    /**
     * Walks the tags looking for a name equal to the penny_pincher string, ignoring case. The
     * first match loads the logo and stops the loop. Each non-matching tag before it sets the
     * image to INVISIBLE, so a list with no match ends INVISIBLE. Null or empty tags leave the
     * visibility untouched.
     */
    internal fun setPennyPincherImage() {
        if (coupon.tags?.isNotEmpty() == true) {
            var isPennyPincher = false
            val iterator = coupon.tags?.iterator()
            while (iterator?.hasNext() == true) {
                isPennyPincher =
                    iterator.next().tagName?.equals(
                        localContext.resources.getString(R.string.penny_pincher),
                        true
                    ) == true
                if (isPennyPincher) {
                    // The company id is zero-padded to six digits in the path: 42 becomes 000042,
                    // and a seven-digit id is left as it is.
                    val ppImagePath =
                        "https://cdn.couponmedia.example/" + ConfigurationOperations.whiteLabelConfig(
                            localContext
                        ).companyId().toString().padStart(6, '0') + "/Images/PennyPincherLogo.png"
                    Glide.with(
                        localContext
                    )
                        .load(ppImagePath)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(couponDetailBinding.ivPennyPincher)
                    couponDetailBinding.ivPennyPincher.visibility = View.VISIBLE
                    break
                } else {
                    couponDetailBinding.ivPennyPincher.visibility = View.INVISIBLE
                }
            }
        }
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.localContext = context
        // Throws ClassCastException if the host context is not an Activity.
        this.localActivityContext = context as Activity
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with fields such as coupon and productUpdated, across configuration
        // changes.
        retainInstance = true
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        couponDetailBinding = CouponDetailsFragmentLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        // Gives the lateinit coupon a value before initView, so reads of it cannot throw even on
        // the paths that dismiss early.
        coupon = CouponModel()
        initView()
        onClickListener()
        return couponDetailBinding.root
    }
    
    override fun onResume() {
        super.onResume()
        trackScreenView("Coupon Details", simpleName)
    }
    
    /**
     * Builds a full-screen dialog in the MyDialog style, with a transparent window background and
     * a slide animation. The empty LinearLayout is only initial content; DialogFragment puts the
     * view from onCreateView into the dialog. The window!! calls expect the dialog to have a
     * window, which an Activity-based Dialog has.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(localActivityContext)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.coupon_details_dialog_close -> dismiss()
            R.id.coupon_details_dialog_confirm_button_layout -> try {
                // The scanner opens only when camera permission is already held; otherwise
                // checkCameraPermission requests it or reports it as granted.
                if (WeldevikFragment.checkPermission(permission.CAMERA, localActivityContext)) {
                    /*permissions granted*/
                    val barcodeScanIntent = Intent(localContext, ConfirmBarcodeScanActivity::class.java)
                    // The product codes are copied into an ArrayList because
                    // putStringArrayListExtra needs one; the scan activity receives them under
                    // "productList". Exceptions while building or starting the intent are only
                    // printed.
                    val couponProductList: ArrayList<String> = ArrayList(coupon.arrayOfProductCodes)
                    barcodeScanIntent.putStringArrayListExtra(
                        "productList",
                        couponProductList
                    )
                    startActivity(barcodeScanIntent)
                    trackAction("Confirm Sale Item")
                } else {
                    checkCameraPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            R.id.coupon_details_dialog_clip_button_layout -> {
                // A guest with coupon access returns here, before validation, so "Clip Coupon" is
                // not tracked. This heads-up goes to childFragmentManager, while
                // isCouponValidationForUser uses parentFragmentManager.
                if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
                    HeadsUpHandler.guestHeadsUp(
                        childFragmentManager,
                        localActivityContext.resources.getString(R.string.clip_coupons)
                    )
                    return
                }
                if (isCouponValidationForUser(loyaltyNumber() ?: "")) {
                    // Already clipped but not on the list: the coupon is added through the
                    // shopping API. shoppingListItemId is set locally to the current millisecond
                    // time as a positive marker, so setClipButton shows the disabled clipped state
                    // without waiting for the API. The return skips the "Clip Coupon" tracking.
                    if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0) <= 0) {
                        ShoppingOperations.addProductWithApi(
                            ProductType.COUPON, ProductModel(coupon),
                            ProductSource.COUPONDETAILS, listId(),
                            localActivityContext, viewLifecycleOwner,
                            ViewModelProvider(
                                this,
                                ShoppingViewModel.FactoryBase(localActivityContext.application)
                            ).get(ShoppingViewModel::class.java)
                        )
                        NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                        coupon.shoppingListItemId = System.currentTimeMillis()
                        productUpdated = true
                        setClipButton(coupon)
                        return
                    } else {
                        // Every other case clips through the server. When offline, nothing happens
                        // apart from the tracking call below.
                        if (networkOn()) {
                            toggleLoader(true)
                            val couponViewModel = ViewModelProvider(
                                this,
                                CouponViewModel.Factory(localActivityContext.application)
                            ).get(CouponViewModel::class.java)
                            couponViewModel.clipCoupon(
                                coupon.campaignImpressionId,
                                coupon.couponId,
                                localContext
                            )
                            // Success requires both isSuccessful and STATUS_OK. The loader is
                            // turned off for every emission, including null and failed responses.
                            couponViewModel.clipObserver.observe(viewLifecycleOwner) { apiResponse ->
                                if (apiResponse != null) {
                                    if (apiResponse.isSuccessful && apiResponse.statusCode == ConstantsValues.STATUS_OK) {
                                        val newCoupon: CouponModel? =
                                            apiResponse.getResponseObject(
                                                "coupon",
                                                CouponModel::class.java
                                            )
                                        // Records a non-fatal Crashlytics entry with the user id,
                                        // the coupon id and the activation timestamp, as a log of
                                        // each successful clip.
                                        FirebaseCrashlytics.getInstance()
                                            .setCustomKey("UserId", getCustomerId())
                                        FirebaseCrashlytics.getInstance().recordException(
                                            Exception(
                                                "User logs:- User Id->"
                                                        + getCustomerId() + ",couponId->" +
                                                        newCoupon?.couponId
                                                        + ", activatedTimeStamp->" +
                                                        newCoupon?.activatedTimestamp
                                            )
                                        )
                                        NotifyUser.notifySuccess(
                                            localActivityContext,
                                            resources.getString(R.string.coupon_clipped),
                                            notifyHeader
                                        )
                                        productUpdated = true
                                        // Only the activation timestamp is taken from the server
                                        // copy. The local millisecond marker then moves
                                        // setClipButton to the disabled clipped state.
                                        coupon.activatedTimestamp =
                                            newCoupon?.activatedTimestamp
                                        coupon.shoppingListItemId = System.currentTimeMillis()
                                        setClipButton(coupon)
                                    }
                                }
                                toggleLoader(false)
                            }
                        }
                    }
                }
                // Reached on every path without an early return, including failed validation and
                // offline taps.
                trackAction("Clip Coupon")
            }
            R.id.product_details_dialog_savings_link -> {
                // Passes the link's current text to the savings dialog.
                WeldevikDialog.openCouponSavingDialog(
                    couponDetailBinding.productDetailsDialogSavingsLink.text.toString(),
                    localActivityContext
                )
            }
            R.id.product_details_dialog_help_link -> {
                // A new HelpDialog is created on each tap, with the support URL and the app name
                // as arguments. The !! calls require the Configuration singleton and its config to
                // be loaded.
                val helpDialog = HelpDialog()
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Configuration.getInstance()!!.config!!.support_url
                )
                bundle.putString(
                    "title",
                    resources.getString(R.string.app_name)
                )
                helpDialog.setArguments(bundle)
                if (!helpDialog.isVisible) {
                    helpDialog.show(childFragmentManager, null)
                }
            }
        }
    }
    
    /**
     * When productUpdated is true, the current coupon is passed, including any local list marker
     * and timestamp. Otherwise the Boolean overload receives false. Nothing is sent when no
     * listener is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissListener?.let {
            if (productUpdated) {
                it.dismissed(coupon)
            } else {
                it.dismissed(productUpdated)
            }
        }
    }
}
