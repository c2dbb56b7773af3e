/*
 * Process-wide singleton holding a wallet redeem transaction model, null until some code sets it.
 */
package com.weldevik.modules.coupon

import com.weldevik.models.WalletRedeemTransactionModel

class WalletRedeemTransStore private constructor() {
    companion object {
        val instance = WalletRedeemTransStore()
    }

    var walletRedeemTransactionBean: WalletRedeemTransactionModel? = null
}
