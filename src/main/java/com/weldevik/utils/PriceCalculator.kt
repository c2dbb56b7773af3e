/*
 * Works out the price of a product rounded to two decimals and adds such prices into overall and
 * completed totals. An item counts as completed when its checkedByCustomerId is above zero.
 */
package com.weldevik.utils

import com.weldevik.Configuration
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.variable.ProductType
import java.math.BigDecimal

object PriceCalculator {
    fun get(product: ProductModel): Double {
        val quantity = product.quantity
        val priceInfoQuantity = product.priceInfoQuantity
        val minQuantity = product.minQuantity
        val quantityPrice = product.quantityPrice
        val minQuantityPrice = product.minQuantityPrice

        // Free-text and generic items skip pack pricing. Their price is freeTextPrice times
        // quantity, and a missing freeTextItem gives 0.0.
        if (GetProductType.get(product) == ProductType.FREE_TEXT || GetProductType.get(product) == ProductType.GENERIC) {
            return try {
                val freeTextPrice = product.freeTextItem?.freeTextPrice ?: 0.0
                // Rounding is half-even on the double's decimal form, so 2.345 becomes 2.34 while
                // 2.355 becomes 2.36.
                BigDecimal.valueOf((freeTextPrice * product.quantity.toDouble()))
                    .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    .toDouble()
            } catch (e: NullPointerException) {
                e.printStackTrace()
                0.0
            }
        }

        // Whole packs of priceInfoQuantity cost quantityPrice, and the leftover is counted in
        // units of minQuantity at minQuantityPrice. For example, quantity 7, pack 3 and min 1 give
        // 2 packs plus 1 unit, so prices of 5.00 and 2.00 give 12.00. A pack or min size of zero
        // or less gives 0.0 instead of dividing by zero.
        return if (validPrice(priceInfoQuantity) && validPrice(minQuantity)) {
            val qty = BigDecimal.valueOf((quantity / priceInfoQuantity).toLong())
            val min = BigDecimal.valueOf(quantity % priceInfoQuantity / minQuantity.toLong())
            (qty * quantityPrice + min * minQuantityPrice)
                    .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                    .toDouble()
        } else 0.0
    }

    private fun getTotal(products: ArrayList<ProductModel>, preFix: String): String {
        var totalCost = 0.0
        for (product in products) {
            // Title rows are headings, not items, so they add nothing to the total.
            if (!product.titleOn) totalCost += get(product)
        }
        return "$preFix " + "${Configuration.instance!!.currency}" + String.format("%.2f", totalCost)
    }

    private fun getCompletedTotal(products: ArrayList<ProductModel>, preFix: String): String {
        var totalCost = 0.0

        for (product in products)
            if ((product.checkedByCustomerId ?: 0L) > 0) totalCost += get(product)

        return "$preFix " + "${Configuration.instance!!.currency}" + String.format("%.2f", totalCost)
    }

    fun getTotals(products: List<ShoppingItem>): Pair<Double, Double> {
        var totalCost = 0.0
        var completedCost = 0.0

        for (product in products) {
            // Every item counts toward the total, and checked ones also count toward completed. A
            // null checkedByCustomerId counts as zero.
            if ((product.checkedByCustomerId ?: 0L) > 0) completedCost += get(product)
            totalCost += get(product)
        }

        return Pair(totalCost, completedCost)
    }

    private fun validPrice(value: Int): Boolean {
        return value > 0
    }
}
