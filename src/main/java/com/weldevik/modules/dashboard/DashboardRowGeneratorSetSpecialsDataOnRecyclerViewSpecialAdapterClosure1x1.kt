package com.weldevik.modules.dashboard

import android.app.Activity
import androidx.fragment.app.Fragment
import com.weldevik.callbacks.DashboardCardItemListener

/**
 * Clicks on the dashboard specials: handled as the top products row handles its clicks
 */
class DashboardRowGeneratorSetSpecialsDataOnRecyclerViewSpecialAdapterClosure1x1(fragment: Fragment, generator: DashboardRowGenerator, activity: Activity) :
    DashboardCardItemListener by DashboardRowGeneratorSetTopProductsOnRecyclerViewSpecialAdapterClosure1x1(fragment, generator, activity)
