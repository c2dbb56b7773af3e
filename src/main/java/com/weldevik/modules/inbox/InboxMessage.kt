/*
 * Process-wide holder for a message list, shared through the single instance that the companion
 * object creates.
 */
package com.weldevik.modules.inbox

import com.weldevik.models.MessageModel

class InboxMessage private constructor() {
    var messageList: ArrayList<MessageModel>? = null

    companion object {
        @get:JvmName("instanceValue")
        val instance: InboxMessage = InboxMessage()
        fun getInstance() = instance
    }
}
