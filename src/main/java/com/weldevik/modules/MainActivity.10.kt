package com.weldevik.modules

import android.content.Context
import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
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
import com.weldevik.utils.ChangeCase.Companion.toTitleCase
import com.weldevik.utils.ConfigurationOperations
import java.util.Locale

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener,
    MainActivityInterface, BeaconCallbacks {

    /** @brief provides binding for activity_main.xml */
    lateinit var mainActivityBinding: ActivityMainBinding

    /** @brief adapter for the toolbar search suggestions */
    var suggestionsAdapter: SuggestionsAdapter? = null

    private lateinit var localContext: Context

    private var permissionCallback: PermissionCallback? = null

    /** @brief changes toolbar contents for the given screen */
    override fun setToolbar(
        barcodeIcon: Int,
        subMenuIcon: Int,
        menuName: Int,
        searchVisibility: Boolean,
        searchHintString: Int
    ) {
        permissionCallback = null
        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
        suggestionsAdapter?.clearList()
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
            //clear editView and remove keyboard
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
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

            if (menuName == R.string.recipe_detail) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setColorFilter(
                    ContextCompat.getColor(
                        localContext,
                        R.color.iconColor
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.setOnClickListener {
                    onRecipeFavClick(it)
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivFavUnfavRecipe.visibility =
                    View.GONE
            }

            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this@MainActivity, R.color.linkBlue)
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                    onV4TitleClick(it)
                }
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
                    null
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                    ContextCompat.getColor(this@MainActivity, R.color.textPrimary)
                )
            }

            if (menuName == R.string.home) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarStart.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.GONE
                // Show V4 toggle only on home screen
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.VISIBLE
                val layoutParams = RelativeLayout.LayoutParams(
                    (resources.displayMetrics.density * 120 + 0.5f).toInt(),
                    (resources.displayMetrics.density * 46 + 0.5f).toInt()
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarTitle.layoutParams =
                    layoutParams

                // Center the title when toggle is shown
                val tvLayoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                tvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.layoutParams =
                    tvLayoutParams

            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llBackScreen.visibility =
                    View.VISIBLE
                // Hide V4 toggle outside home screen
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llV4HomeToggleContainer.visibility =
                    View.GONE
            }

            // Set the title
            if (menuName > 0) {
                val title = getString(menuName).toTitleCase()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarTitle.text =
                    title.toTitleCase()

                // Show image title for home, text title for other menus
                if (title.equals(getString(R.string.home), ignoreCase = true)) {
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

            // Set the submenu icon
            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.tag =
                    menuName
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.VISIBLE

                if (menuName == R.string.shopping_list) {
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
                    subMenuIcon
                )
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                    View.INVISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility =
                    View.INVISIBLE
            }

            if (searchVisibility) {
                // Set the search hint
                var searchHint: String = resources.getString(R.string.search_products)
                if (searchHintString > 0) {
                    searchHint = resources.getString(searchHintString)
                }
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setHint(
                    searchHint.lowercase(
                        Locale.ROOT
                    )
                )
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.visibility =
                    View.GONE
            }

            // Set the scan icon
            if (barcodeIcon > 0) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.VISIBLE
            } else {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.visibility =
                    View.GONE
            }
        } else {
            //clear editView and remove keyboard
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText(
                "",
                false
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


            if (menuName == R.string.shopping_list) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.linkBlue)
            )
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener {
                onTitleClick(it)
            }

        } else {
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setOnClickListener(
            null
        )
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.textPrimary)
            )
        }

        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarStart.visibility =
            View.VISIBLE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility =
            View.VISIBLE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llV4HomeToggleContainer.visibility =
            View.GONE
        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llBackScreen.visibility = View.GONE

        if (menuName > 0) {
            val title = getString(menuName).toTitleCase()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.text =
                title.toTitleCase()

            // Show image title for home, text title for other menus
            if (title.equals(getString(R.string.home), ignoreCase = true)) {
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
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarTitle.visibility =
                View.INVISIBLE
        }
        if (subMenuIcon > 0) {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.tag =
                menuName
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                View.VISIBLE
            if (menuName == R.string.shopping_list) {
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
                subMenuIcon
            )
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                View.INVISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility =
                View.INVISIBLE
        }
        if (searchVisibility) {
            // Set the search hint
            var searchHint: String = resources.getString(R.string.add_to_your_list)
            if (searchHintString > 0) {
                searchHint = resources.getString(searchHintString)
            }
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setHint(
                searchHint.lowercase(
                    Locale.ROOT
                )
            )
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
