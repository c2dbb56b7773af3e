/*
 * Builds the single Retrofit instance used for beacon API calls, backed by an OkHttp client with
 * 60-second connect, read and write timeouts and a logging interceptor. The Retrofit object is
 * created on the first read of basicClient and reused afterwards, while the HTTP client is built
 * when the object initialises. Every request passes through BasicInterceptor, which runs the call
 * and logs the URL, header names, request body and response text. It then hands back a response
 * whose body is rebuilt from that text.
 */
package com.weldevik.connectbeacon.network

import com.weldevik.logger.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkCall {
    private const val TAG = "NetworkCall"
    private const val DEVICE_TYPE = "ANDROID"
    private const val ACCEPT_ENCODING = "gzip, deflate"
    private const val ACCEPT_FORMAT = "application/json"
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * A zero-length request body carrying the UTF-8 JSON media type.
     */
    val EMPTY_BODY: RequestBody = "".toRequestBody(JSON)
    private var basicRetrofit: Retrofit? = null
    private const val TIMEOUT = 60
    val basicClient: Retrofit?
        get() {
            // Created once and reused afterwards
            if (basicRetrofit == null) {
                basicRetrofit = Retrofit.Builder()
                        .baseUrl("https://beacon-api.example/app/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(basicHttpClient)
                        .build()
            }
            return basicRetrofit
        }
    private val basicHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(BasicInterceptor())
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

    private class BasicInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                    .build()
            val response = chain.proceed(request)
            val responseBody = response.body
            var requestBodyValue = ""
            // The request body is written into a buffer for logging only, since the request has
            // already been sent at this point.
            if (request.body != null) {
                requestBodyValue = bodyToString(request.body)
            }
            val urlStr = request.url.toString()
            var contentType: MediaType? = "application/json".toMediaTypeOrNull()
            val bodyString: String
            // With no response body, a fixed JSON error text is used in its place and the content
            // type stays application/json.
            bodyString = if (responseBody != null) {
                contentType = responseBody.contentType()
                // string() reads the whole body and closes it, so the original can't be read
                // again; that is why the response is rebuilt below with a fresh body from the same
                // text.
                responseBody.string()
            } else {
                " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            }
            // Only header names are logged, their values may hold keys
            if (!requestBodyValue.isEmpty()) {
                Logger.d(BasicInterceptor::class.java.simpleName, "URL:\n$urlStr \nHeader :\n${request.headers.names()}\nBody:\n$requestBodyValue \nResponse:\n$bodyString")
            } else {
                Logger.d(BasicInterceptor::class.java.simpleName, "URL:$urlStr \nHeader :\n${request.headers.names()} \nResponse:\n$bodyString")
            }
            // Only the body is replaced; newBuilder carries over the status, headers and other
            // response fields.
            return response.newBuilder()
                    .body(bodyString.toResponseBody(contentType)).build()
        }
    }

    /**
     * Copies the body into an in-memory okio Buffer and decodes it as UTF-8. An IOException or a
     * NullPointerException yields an empty string, which the interceptor treats as having no body
     * to log.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: NullPointerException) {
            e.printStackTrace()
            ""
        }
    }
}
