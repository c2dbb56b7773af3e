/*
 * Starts customer account requests on a CustomerViewModel scoped to the calling activity and
 * returns that view model so the caller can observe the outcome. Guest registration first starts
 * an identifier lookup in the background when none is stored yet. Device token upload is
 * fire-and-forget on a shared IO coroutine scope.
 */
package com.weldevik.tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.models.CustomerModel
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GoogleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CustomerTask {
    /**
     * Parent of every coroutine launched here; nothing in this object cancels it, so that work is
     * not tied to any activity's lifecycle.
     */
    private val job = Job()

    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

     fun logOut(activity : AppCompatActivity, customerObj: CustomerModel) : CustomerViewModel {
        val appCompatActivity: AppCompatActivity = activity
        // ViewModelProvider returns the instance already stored for this activity if one exists,
        // so repeated calls share one view model and its observers; the factory runs only the
        // first time.
        val viewModel = ViewModelProvider(appCompatActivity, CustomerViewModel.Factory(activity.application)).get(CustomerViewModel::class.java)
        viewModel.logOutVMProcess(customerObj.browseStoreId.toString())
         return viewModel;
    }

    fun registerGuest(activity: FragmentActivity): CustomerViewModel {
        // The lookup is launched, not awaited, so the registration below can start before the
        // identifier has been stored.
        if (AppPreferences.identifier.isEmpty()) {
            coroutineScope.launch {
                GoogleUtils.getIdentifier(activity)
            }
        }
        val viewModel = ViewModelProvider(activity, CustomerViewModel.Factory(activity.application)).get(CustomerViewModel::class.java)
        viewModel.registerGuestVMProcess()
        return viewModel
    }

    fun fetchCustomerInfoTask(activity: FragmentActivity) : CustomerViewModel {
        val viewModel = ViewModelProvider(activity, CustomerViewModel.Factory(activity.application)).get(CustomerViewModel::class.java)
        viewModel.getCustomerInfoVMProcess()
        return viewModel
    }

    /**
     * Returns at once; the caller gets no result or error from this upload.
     */
    fun putTokenTask(deviceToken : String) {
        coroutineScope.launch {
            CustomerRepository.putTokenCall(WeldevikClients.EMPTY_BODY,deviceToken)
        }
    }
}
