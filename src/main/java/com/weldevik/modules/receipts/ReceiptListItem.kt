/*
 * Base for adapter list entries, each reporting one of these view-type constants.
 */
package com.weldevik.modules.receipts

abstract class ReceiptListItem {
    abstract var type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        const val TYPE_HEADER_TWO = 2
    }
}
