/*
 * Sends inbox message requests through a MessageViewModel shared per activity and returns it for
 * observing. getMessageCountAPICall builds on getMessageCountVM: it observes the same view model
 * and stores the unread count in preferences.
 */
package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.MessageViewModel
import com.weldevik.logger.Logger
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues

object InboxMessageTask {
    fun putReadMessageVM(activity: FragmentActivity, msgId: String, isRead: String): MessageViewModel {
        val viewModel = ViewModelProvider(activity, MessageViewModel.Factory(activity.application)).get(MessageViewModel::class.java)
        viewModel.putReadlMessagesVMProcess(msgId, isRead)
        return viewModel
    }

    fun deleteMessageVM(activity: FragmentActivity, msgId: String): MessageViewModel {
        val viewModel = ViewModelProvider(activity, MessageViewModel.Factory(activity.application)).get(MessageViewModel::class.java)
        viewModel.deleteMessageVMProcess(msgId)
        return viewModel
    }

    fun getMessageCountVM(activity: FragmentActivity) : MessageViewModel {
        val viewModel = ViewModelProvider(activity, MessageViewModel.Factory(activity.application)).get(MessageViewModel::class.java)
        viewModel.getMessageCountVMProcess()
        return viewModel
    }

    /**
     * Each call adds another observer to the shared view model's observable, bound to the
     * activity's lifecycle, so repeated calls can process the same result more than once.
     */
    fun getMessageCountAPICall(activity: FragmentActivity, TAG: String) {
        getMessageCountVM(activity).apply {
            observable!!.observe(activity) {
                if (it != null) {
                    if (it.isSuccessful == true && it.statusCode == ConstantsValues.STATUS_OK) {
                        // For data such as {"messageCount":{"unreadCount":3}}, this saves "3"
                        // under the localized inbox string as its key.
                        AppPreferences.saveCount(activity.resources.getString(R.string.inbox), it.data!!.getAsJsonObject("messageCount")["unreadCount"].asInt.toString())
                    } else Logger.e(TAG, it.message)
                } else Logger.e(TAG, activity.getString(R.string.something_went_wrong))
            }
        }
    }
}
