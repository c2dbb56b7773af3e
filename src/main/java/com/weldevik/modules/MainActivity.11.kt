package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.utils.ConfigurationOperations

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
        TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks{

    private lateinit var mainActivityBinding: ActivityMainBinding
    private var onClickListener: View.OnClickListener? = null


    override fun setToolbar(barcodeIcon: Int, tempMenu: Int, subMenuIcon: Int,
                            menuName: Int, searchVisibility: Boolean, searchHintString: Int){

        if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE

            if(tempMenu > 0) {

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
            }

            if(subMenuIcon > 0) {

                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
            }

        }else {

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.llMainToolbarEnd.visibility = View.VISIBLE

            if (tempMenu > 0) {

                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setImageResource(tempMenu)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarRecipeFilterMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.GONE
            }

            if (subMenuIcon > 0) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setImageResource(subMenuIcon)
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.visibility = View.VISIBLE
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMenu1.visibility = View.GONE
            }
        }
    }


    // Toolbar click handlers: forward the click to the registered listener, if any.
    private fun setToolbarLambda21(activity: MainActivity, view: View) {
        activity.onClickListener?.onClick(view)
    }

    private fun setToolbarLambda22(activity: MainActivity, view: View) {
        activity.onClickListener?.onClick(view)
    }

    private fun setToolbarLambda23(activity: MainActivity, view: View) {
        activity.onClickListener?.onClick(view)
    }


}
