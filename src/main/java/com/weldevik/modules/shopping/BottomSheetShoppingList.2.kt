package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldevik.R
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.material.tabs.TabLayout

/**
 * BottomSheetDialogFragment handles all the operations of shopping list use case.
 *
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener, TabLayout.OnTabSelectedListener, DialogDismissCallback,
    DialogDismissListener, TextWatcher, TextView.OnEditorActionListener {
    private lateinit var binding: BottomSheetShoppingListLayoutBinding

    private lateinit var localActivityContext: Activity

    private lateinit var localContext: Context

    private fun clippedSelected() {
        binding.apply {

            tvBtnList.background = null
            tvBtnList.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonTextColor
                )
            )
            tvBtnClippedCoupon.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonSelectedTextColor
                )
            )
            // Coloring the drawable background
            val drawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )!!
            )
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    localContext,
                    R.color.shoppinglistTopButtonSelectedBackgroundColor
                )
            )
            tvBtnClippedCoupon.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )

            // Checking Mode
            if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                tvBtnList.background = null
                tvBtnList.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
                tvBtnClippedCoupon.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonSelectedTextColor
                    )
                )
                tvBtnClippedCoupon.background =
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.circular_layout_in_store_mode_on
                    )
                toggleUIColor()
            } else {
                tvBtnList.background = null
                tvBtnList.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
                tvBtnClippedCoupon.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonSelectedTextColor
                    )
                )
                tvBtnClippedCoupon.background =
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.circular_layout_in_store_mode_off
                    )
                toggleUIColor()
            }
        }
    }

    private fun toggleUIColor() {
        val inStoreMode = AppPreferences.getBoolean("inStoreSwitchStatus")
        if (inStoreMode) {
            binding.apply {
                ivMainListScan.setColorFilter(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.iconColor
                    )
                )
                progressBarContainer.coreProgressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
                vFourFooterContainer.ivFooterInfoBtn.setBackgroundResource(R.drawable.ic_info_in_store_on_color)
                vFourFooterContainer.tvFooterText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
            }
        } else {
            binding.apply {
                ivMainListScan.setColorFilter(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.secondaryColor
                    )
                )
                progressBarContainer.coreProgressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
                vFourFooterContainer.ivFooterInfoBtn.setBackgroundResource(R.drawable.ic_info_in_store_off_color)
                vFourFooterContainer.tvFooterText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.screenTextColor
                    )
                )
            }
        }
    }

    fun openSavedList(saveList: SaveList) {
        DialogFragmentSavedList.getInstance(saveList, this)
            .showNow(childFragmentManager, null)
    }
}
