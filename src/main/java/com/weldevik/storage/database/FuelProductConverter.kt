package com.weldevik.storage.database

/**
 * Type converters of the fuel product table: its tags are stored through [TagArrayConverter]
 */
class FuelProductConverter : TagArrayConverter()
