/*
 * Keeps a mutable transaction list on one shared instance, reachable only through the companion's
 * instance.
 */
package com.weldevik.modules.receipts

import com.weldevik.models.TransactionModel

class ReceiptTransaction private constructor() {

    var transactionList: ArrayList<TransactionModel>? = null
        get() = field
        set(value) {field = value}

    companion object {
        val instance = ReceiptTransaction()
    }
}
