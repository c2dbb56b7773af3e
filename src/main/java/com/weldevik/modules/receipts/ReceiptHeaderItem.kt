/*
 * List item whose type always reads TYPE_HEADER, ignoring writes, with optional date and total
 * text.
 */
package com.weldevik.modules.receipts

class ReceiptHeaderItem : ReceiptListItem() {
    override var type: Int
        get() = TYPE_HEADER
        set(value) {}

    var date: String? = null

    var totalCost: String? = null
}
