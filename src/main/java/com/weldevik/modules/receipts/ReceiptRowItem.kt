/*
 * List entry whose type is always TYPE_ROW, ignoring writes, holding one transaction to display.
 */
package com.weldevik.modules.receipts

import com.weldevik.models.TransactionModel

class ReceiptRowItem : ReceiptListItem() {
    override var type: Int
        get() = TYPE_ROW
        set(value) {}

    var transaction: TransactionModel? = null
        get() = field
        set(value) {field = value}
}
