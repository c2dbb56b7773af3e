package com.weldevik.modules

import android.content.Context
import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import java.util.Locale

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface,
    BeaconCallbacks {

    private lateinit var mainActivityBinding: ActivityMainBinding

    private var permissionCallback: PermissionCallback? = null

    private var suggestionsAdapter: SuggestionsAdapter? = null

    // Arranges the toolbar for the V4 or the classic layout.
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: String?,
        searchVisibility: Boolean,
        searchHintString: Int,
    ) {
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        suggestionsAdapter?.clearList()
        val activity: Context = this@MainActivity
        val config = ConfigurationOperations.whiteLabelConfig(activity)
        if (config.isEnableV4Menu) {

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false,
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.linkBlue,
                    ),
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    if (mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text.toString().contains("*")) {
                        selectMainTemplate()
                    }
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null,
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.textPrimary,
                    ),
                )
            }
            if (menuName == resources.getString(R.string.home)) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                val scale = resources.displayMetrics.density
                val widthDp = (120 * scale + 0.5f).toInt()
                val heightDp = (46 * scale + 0.5f).toInt()
                val lp = RelativeLayout.LayoutParams(widthDp, heightDp)
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    lp
                val paramsTitle =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    )
                paramsTitle.addRule(RelativeLayout.CENTER_HORIZONTAL)
                paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    paramsTitle
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }
            if (!menuName.isNullOrBlank()) {
                val firstLetter = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude
                    .vFourToolbarAppBarMain
                    .tvMainToolbarTitle
                    .text = ChangeCase.toTitleCase(firstLetter)
                if (firstLetter.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.visibility =
                    View.INVISIBLE
            }
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon,
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }
            if (searchVisibility) {
                val searchHint: String = if (searchHintString > 0) {
                    resources.getString(searchHintString)
                } else {
                    resources.getString(R.string.search_products)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHint.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false,
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text.clear()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusableInTouchMode =
                true
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                View.GONE

            if (menuName == resources.getString(R.string.shopping_list)) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.linkBlue,
                    ),
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    if (mainActivityBinding
                            .appBarMainInclude
                            .toolbarAppBarMain
                            .tvMainToolbarTitle
                            .text
                            .toString()
                            .contains("*")
                    ) {
                        selectMainTemplate()
                    }
                }
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null,
                )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.textPrimary,
                    ),
                )
            }
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
                View.VISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
                View.GONE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility =
                View.GONE
            if (!menuName.isNullOrBlank()) {
                val firstLetter = ChangeCase.toTitleCase(menuName)
                mainActivityBinding.appBarMainInclude
                    .toolbarAppBarMain
                    .tvMainToolbarTitle
                    .text = ChangeCase.toTitleCase(firstLetter)
                if (firstLetter.equals(resources.getString(R.string.home), true)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                        View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarTitle.visibility =
                        View.GONE
                }
            } else {
                mainActivityBinding.appBarMainInclude
                    .toolbarAppBarMain
                    .tvMainToolbarTitle
                    .visibility = View.INVISIBLE
            }
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE
                if (menuName == resources.getString(R.string.shopping_list)) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                        View.INVISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                } else {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility =
                        View.GONE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility =
                        View.GONE
                    toggleInboxMenu()
                }

                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.setImageResource(
                    subMenuIcon,
                )
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }
            if (searchVisibility) {
                val searchHint: String = if (searchHintString > 0) {
                    resources.getString(searchHintString)
                } else {
                    resources.getString(R.string.add_to_your_list)
                }
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.hint =
                    searchHint.lowercase(Locale.ROOT)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        }
    }
}
