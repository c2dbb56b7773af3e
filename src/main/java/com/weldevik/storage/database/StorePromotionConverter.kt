package com.weldevik.storage.database

/**
 * Type converters of the store promotion table: its prices are stored through [BigDecimalConverter]
 */
class StorePromotionConverter : BigDecimalConverter()
