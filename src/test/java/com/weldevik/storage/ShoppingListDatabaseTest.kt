/*
 * Checks that saving an item with a checked-by customer id moves it from the active query to the
 * completed query of the shopping DAO. The test inserts a batch and then a single item, and reads
 * the active list and the completed count. It then marks the milk row, updates it, and reads both
 * lists and the count again.
 */
package com.weldevik.storage

import com.weldevik.models.ShoppingItem
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shopping list on the app's own database, opened as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListDatabaseTest {

    /**
     * Every item built by item() carries this list id and customer id, so all DAO queries here
     * filter on the same list.
     */
    private val listId = 501L
    private val customerId = 7001L

    @Test
    fun aCheckedOffItemMovesFromTheActiveToTheCompletedList() = runBlocking {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).shoppingDAO()
        dao.insertShoppingList(arrayListOf(item(1L, "Milk", "0001111041600"), item(2L, "Rye bread", "0007225001123")))
        dao.insertShoppingItem(item(3L, "Apples", null))

        // Names are sorted before comparing, so the check does not depend on the order the "name"
        // argument gives, and mapNotNull drops rows without a name.
        assertEquals(listOf("Apples", "Milk", "Rye bread"), dao.getActiveShoppingList(listId, "name").mapNotNull { it.name }.sorted())
        assertEquals(0, dao.getCompletedListCount(listId))

        // The list screen checks an item off with the customer's id and saves it
        val milk = dao.getShoppingItemByProduct(listId, "0001111041600")!!
        milk.checkedByCustomerId = customerId
        dao.updateShoppingItem(milk)

        assertEquals(listOf("Apples", "Rye bread"), dao.getActiveShoppingList(listId, "name").mapNotNull { it.name }.sorted())
        val completed = dao.getCompletedList(listId, "name")
        assertEquals(listOf("Milk"), completed.map { it.name })
        assertEquals(customerId, completed[0].checkedByCustomerId)
        assertEquals(2, completed[0].quantity)
        // Expects 2 with a single completed row whose quantity is 2, so here the count follows
        // quantity rather than the number of rows.
        assertEquals(2, dao.getCompletedListCount(listId))
    }

    private fun item(id: Long, name: String, productCode: String?) = ShoppingItem().apply {
        shoppingListItemId = id
        // The this@ label is needed because inside apply the item's own listId and customerId
        // shadow the test's fields, and the bare names would assign those properties to
        // themselves.
        listId = this@ShoppingListDatabaseTest.listId
        customerId = this@ShoppingListDatabaseTest.customerId
        this.name = name
        this.productCode = productCode
        // Only the milk's code gets quantity 2, which the checks of quantity and completed count
        // rely on.
        quantity = if (productCode == "0001111041600") 2 else 1
    }
}
