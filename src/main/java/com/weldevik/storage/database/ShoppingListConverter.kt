package com.weldevik.storage.database

/**
 * Type converters of the shopping list table: the page list of its weekly ad flyer is stored through [JsonArrayConverter]
 */
class ShoppingListConverter : JsonArrayConverter()
