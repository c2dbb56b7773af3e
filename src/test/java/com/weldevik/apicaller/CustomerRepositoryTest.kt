/*
 * Drives CustomerRepository's login, sign-up and customer-info calls against the backend StartApp
 * starts, waiting on each call with await() and reading the customer model out of the response
 * data. The login cases check isSuccessful, the exact statusCode and the message together. The
 * info case needs a strict order: register, turn the returned customer into a CustomerModel, save
 * it in AppPreferences, and only then ask for the info, because getCustomerInfo takes no arguments
 * and works from the saved customer.
 */
package com.weldevik.apicaller

import com.weldevik.StartApp
import com.weldevik.await
import com.weldevik.models.CustomerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CustomerRepository through WeldevikClients against the backend stand-in, as the login and sign-up screens use it. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    /**
     * Runs before every test so each test has a backend that answers on its own, without depending
     * on an earlier test.
     */
    @Before
    fun startBackend() {
        StartApp.startBackend()
    }

    @Test
    fun loginWithTheRightPasswordGivesTheCustomer() {
        // await() waits for the call's result; the !! fails the test straight away if no response
        // comes back.
        val response = CustomerRepository.login("anna.berg@shop.example", "Harvest#2024").await()!!
        assertTrue(response.isSuccessful)
        assertEquals(11111, response.statusCode)
        // Reads the "customer" entry of the response data as a CustomerModel; the !! fails if that
        // entry is missing.
        val customer = response.getResponseObject("customer", CustomerModel::class.java)!!
        assertEquals("anna.berg@shop.example", customer.email)
        assertNotNull(customer.customerKey)
    }

    @Test
    fun loginWithAWrongPasswordIsRefused() {
        // Same account and a password that differs only in its last digit, so the refusal shows
        // the password is matched exactly.
        val response = CustomerRepository.login("anna.berg@shop.example", "Harvest#2025").await()!!
        assertFalse(response.isSuccessful)
        assertEquals(11112, response.statusCode)
        assertEquals("Invalid email or password.", response.message)
    }

    @Test
    fun aRegisteredCustomerFetchesTheirInfo() {
        // System.nanoTime() gives a new address each run, so registration never reuses an address
        // the backend already holds.
        val email = "lena.holm${System.nanoTime()}@shop.example"
        val registered = CustomerRepository.registerCustomer(email, "Lena", "Holm", "F", "72701", "", "Orchard&Rye 7",
            "4795550100", "", "", "", "0", "0", "36.06", "-94.16").await()!!
        // The server's message is the assertion message, so a refused sign-up reports its reason.
        assertTrue(registered.message, registered.isSuccessful)

        // The sign-up screen keeps the new customer; the user client then sends its id and key
        val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, registered.data!!.getAsJsonObject("customer"))!!
        // Binds the preferences to the Robolectric application before the save below writes to
        // them.
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.save(customer)

        val info = CustomerRepository.getCustomerInfo().await()!!
        assertTrue(info.message, info.isSuccessful)
        val fetched = info.getResponseObject("customer", CustomerModel::class.java)!!
        // A matching customerId shows the info answered for the customer saved above and not for
        // some other account.
        assertEquals(customer.customerId, fetched.customerId)
        assertEquals(email, fetched.email)
    }
}
