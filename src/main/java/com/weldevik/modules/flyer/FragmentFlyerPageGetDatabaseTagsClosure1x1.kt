/*
 * Fills page.uniqueTags from JSON arrays of tag objects and only then calls getDatabaseCategory,
 * so the category sort sees the current tags.
 */
package com.weldevik.modules.flyer

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope

/**
 * collects unique tags from the given JSON tag lists, then
 * calls getDatabaseCategory to set category tabs
 */
internal class FragmentFlyerPageGetDatabaseTagsClosure1x1(
    private val page: FragmentFlyerPage,
    private val productTagsList: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(page) {
            // Clearing first keeps tags from an earlier load out of this one.
            uniqueTags.clear()
            productTagsList.forEach {
                val json = JsonParser.parseString(it)
                // A string that parses to anything other than an array, such as an object or a
                // JSON null, adds no tags.
                if (json is JsonArray) {
                    json.forEach { jsonElement ->
                        val jsonObject = jsonElement.asJsonObject
                        // For {"Tag":"Sale"} this gives "Sale". A missing key or {"Tag":null}
                        // gives null, and the next check skips it.
                        val tagText = jsonObject.get("Tag")?.takeIf { !it.isJsonNull }?.asString
                        if (!tagText.isNullOrEmpty()) {
                            uniqueTags.add(tagText)
                        }
                    }
                }
            }

            getDatabaseCategory()
        }
    }
}
