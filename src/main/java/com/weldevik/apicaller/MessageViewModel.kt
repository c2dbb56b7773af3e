/*
 * Exposes one LiveData of message results to a screen, and replaces it with the one
 * MessageRepository returns each time a process method runs. Instances come only from the nested
 * Factory, since the constructor is private.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class MessageViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Null until a process method runs. Read it again after each call, because every call installs
     * a new LiveData.
     */
    var observable: LiveData<BaseApiResponse>? = null

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory(){

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a MessageViewModel for any requested class. cast throws ClassCastException
            // if modelClass cannot hold one.
            return Primitives.wrap(modelClass).cast(MessageViewModel(application)) as T
        }

    }

    fun getAllMessagesVMProcess(msgId: String){
        observable = MessageRepository.getInboxMessage(msgId)
    }

    fun getMessageCountVMProcess(){
        observable = MessageRepository.getInboxMessageCount()
    }

    fun  putReadlMessagesVMProcess(msgId: String, isRead: String) {
        observable = MessageRepository.putReadMessage(msgId, isRead)
    }

    fun  deleteMessageVMProcess(msgId: String) {
        observable = MessageRepository.deleteMessage(msgId)
    }


}
