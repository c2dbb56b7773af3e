package com.weldevik.modules

/**
 * Outcome of an API call: the parsed body, or a failure
 */
sealed class ApiResponse {
    class ResponseApi(val body: Any?) : ApiResponse()

    class Failure : ApiResponse()
}
