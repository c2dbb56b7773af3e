/*
 * Holds wallet details, the balance list and the barcode expiry in one process-wide instance,
 * created once in the companion object and shared by all callers.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.WalletBalanceModel
import com.weldevik.models.WalletDetailsModel
import java.util.ArrayList

/**
 * WalletBalance storing
 */
class WalletBalanceStore private constructor() {
    var walletDetailsBean: WalletDetailsModel? = null
    var walletBalanceList: ArrayList<WalletBalanceModel>? = null
    var barcodeExpiry: String? = null

    companion object {
        val instance = WalletBalanceStore()
    }
}
