/*
 * Builds the Retrofit instances for one API base URL. Each is backed by its own OkHttp client,
 * whose interceptor adds app and device headers to every request, plus customer headers for the
 * user clients. The init block runs once, on first access to the object: it creates the disk cache
 * and all five OkHttp clients, so the application instance must already be available. Each
 * Retrofit wrapper is built lazily by its getter and kept in a nullable field. Every interceptor
 * except the gzip one proceeds with the request, reads the whole response into a string for debug
 * logging, and returns a copy with a fresh body, because reading consumes the original.
 */
package com.weldevik.network

import android.content.Context
import com.weldevik.Configuration
import com.weldevik.base.WeldevikApplication
import com.weldevik.logger.Logger
import com.weldevik.models.ConfigModel
import com.weldevik.models.CustomerModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SystemInformation
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.GzipSource
import okio.buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WeldevikClients {

    /**
     * Folder "http-cache" inside the app's cache directory, assigned in init before the Cache is
     * built on it.
     */
    private val httpCacheDirectory: File

    /**
     * Seconds, applied to connect, read and write timeouts on every client except the cached one,
     * whose connect timeout stays at OkHttp's default.
     */
    private const val TIMEOUT = 60
    /**
     * Sent as the version header: two parts joined by a hyphen.
     */
    private val VERSION = String.format("%s-%s", "4.0.7", "2")
    private const val DEVICE_TYPE = "ANDROID"
    private const val ACCEPT_FORMAT = "application/json"
    private const val ACCEPT_ENCODING = "gzip, deflate"
    /**
     * A JVM system property overrides the built-in default. Retrofit rejects a base URL whose path
     * does not end in a slash, so an override must end in one too.
     */
    private val BASE_URL = System.getProperty("weldevik.api.url", "https://api.shop.example/api/")

    /**
     * Public so callers can build JSON request bodies. EMPTY_BODY below is a zero-length body
     * tagged with this type.
     */
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    val EMPTY_BODY = "".toRequestBody(JSON)

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the most the disk cache may hold before OkHttp evicts
     * entries.
     */
    private val cacheSize = 20 * 1024 * 1024 // 20 MB
    private val cache: Cache

    /**
     * Each stays null until its getter first runs, then holds the built Retrofit for reuse.
     */
    private var basicRetrofit: Retrofit? = null
    private var advanceRetrofit: Retrofit? = null
    private var userRetrofit: Retrofit? = null
    private var userCacheRetrofit: Retrofit? = null
    private var userGzipRetrofit: Retrofit? = null

    /**
     * Each is assigned once in init and pairs one interceptor with its timeouts. Only
     * userCacheHttpClient gets the disk cache.
     */
    private val basicHttpClient: OkHttpClient
    private val advanceHttpClient: OkHttpClient
    private val userHttpClient: OkHttpClient
    private val userCacheHttpClient: OkHttpClient
    private val gzipClient: OkHttpClient

    /**
     * Function form of basicClient. It returns the same cached instance as the property.
     */
    fun getBasicClient() = basicClient

    /**
     * Without the renamed JVM getter, the property would compile to getBasicClient() and clash
     * with the function above. The advanced and user clients use the same pattern.
     */
    @get:JvmName("basicClientValue")
    val basicClient: Retrofit
        get() {
            // The first call builds a Retrofit around basicHttpClient with a Gson converter; later
            // calls return the stored one.
            if (basicRetrofit == null) {
                basicRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(basicHttpClient)
                    .build()
            }
            // Non-null here, because the branch above assigned it on this call or an earlier one.
            return basicRetrofit!!
        }

    fun getAdvancedClient() = advancedClient

    @get:JvmName("advancedClientValue")
    val advancedClient: Retrofit
        get() {
            // Same lazy pattern, wrapping advanceHttpClient so requests carry the device token.
            if (advanceRetrofit == null) {
                advanceRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(advanceHttpClient)
                    .build()
            }
            return advanceRetrofit!!
        }

    fun getUserClient() = userClient

    @get:JvmName("userClientValue")
    val userClient: Retrofit
        get() {
            // Same lazy pattern, wrapping userHttpClient, whose requests need a saved customer.
            if (userRetrofit == null) {
                userRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(userHttpClient)
                    .build()
            }
            return userRetrofit!!
        }

    /**
     * Backed by gzipClient, so request bodies go out compressed and gzip responses are inflated
     * before Gson parses them.
     */
    val userGZipClient: Retrofit
        get() {
            if (userGzipRetrofit == null) {
                userGzipRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(gzipClient)
                    .build()
            }
            return userGzipRetrofit!!
        }

    /**
     * The only Retrofit backed by the disk cache. Responses it returns carry a five-minute
     * max-age.
     */
    val userCacheClient: Retrofit
        get() {
            if (userCacheRetrofit == null) {
                userCacheRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(userCacheHttpClient)
                    .build()
            }
            return userCacheRetrofit!!
        }

    /**
     * Runs once, when the object is first touched. WeldevikApplication.getInstance() must already
     * be set up, because its cacheDir is read here.
     */
    init {
        val application = WeldevikApplication.getInstance()
        httpCacheDirectory = File(application.applicationContext.cacheDir, "http-cache")
        // The cache is handed only to userCacheHttpClient below.
        cache = Cache(httpCacheDirectory, cacheSize.toLong())

        basicHttpClient = OkHttpClient.Builder()
            .addInterceptor(BasicInterceptor())
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()

        advanceHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(AdvanceInterceptor())
            .build()

        userHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(UserInterceptor())
            .build()

        // No connectTimeout is set here, so OkHttp's default connect timeout applies to this
        // client.
        userCacheHttpClient = OkHttpClient.Builder()
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(CacheUserInterceptor())
            .build()

        // The interceptor sets Accept-Encoding itself. That stops OkHttp from inflating responses
        // transparently, so unzip does it instead.
        gzipClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(GzipRequestInterceptor())
            .build()
    }

    /**
     * Adds app-level headers only, with no token or customer data, then logs the exchange and
     * re-wraps the response body.
     */
    private class BasicInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            // header() replaces any Accept the caller set, while addHeader() appends next to any
            // existing header of the same name. Configuration.getInstance() and its locale must be
            // non-null, or !! throws.
            val request = originalRequest.newBuilder()
                .header("Accept", ACCEPT_FORMAT)
                .addHeader("appkey", Configuration.getInstance()!!.appKey())
                .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                .addHeader("deviceid", SystemInformation.getMacAddress())
                .addHeader("version", VERSION)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                .build()
            // Headers are computed on every request, so configuration changes take effect on the
            // next call.
            val response = chain.proceed(request)


            val res = response.body
            // Writes the request body into a buffer to get its text for the log; a missing body
            // gives "".
            val source: String = if (request.body != null) bodyToString(
                request.body
            ) else ""
            val urlString = request.url.toString()
            // This default applies only when the response has no body. Otherwise the response's
            // own content type replaces it, even when that is null.
            var contentType: MediaType? = ACCEPT_FORMAT.toMediaTypeOrNull()
            val bodyString: String

            if (res != null) {
                contentType = res.contentType()
                // string() reads the whole body and closes it, so the original body can't be
                // passed on and a new one is built below.
                bodyString = res.string()
            } else {
                // Fixed JSON text with statusCode 14091 takes the place of a missing body, so
                // callers still receive parseable content.
                bodyString =
                    " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            }

            // The log leaves out the Body section when the request has no body, as with a GET.
            if (source.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:\n$urlString \nHeader :\n${request.headers}\nBody:\n$source \nResponse:\n$bodyString"
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:$urlString \nHeader :\n${request.headers} \nResponse:\n$bodyString"
                )
            }
            // Keeps the real response's status, headers and protocol, and swaps only the body for
            // one built from the text already read.
            return response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
        }
    }

    /**
     * Same flow as BasicInterceptor, plus the advertising identifier and a device token.
     */
    private class AdvanceInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            var token = AppPreferences.getUserToken()

            // A stored token that is empty is sent as "1", so the devicetoken header never goes
            // out empty.
            if (token.isEmpty()) {
                token = "1"
            }

            val request = originalRequest.newBuilder()
                .header("Accept", ACCEPT_FORMAT)
                .addHeader("appkey", Configuration.getInstance()!!.appKey())
                .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                .addHeader("deviceid", SystemInformation.getMacAddress())
                .addHeader("advertisingidentifier", AppPreferences.getIdentifier())
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("devicetoken", token)
                .addHeader("version", VERSION)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                .build()

            val response = chain.proceed(request)


            val res = response.body
            val source: String = if (request.body != null) bodyToString(
                request.body
            ) else ""
            val urlString = request.url.toString()
            var contentType: MediaType? = ACCEPT_FORMAT.toMediaTypeOrNull()
            val bodyString: String

            if (res != null) {
                contentType = res.contentType()
                bodyString = res.string()
            } else {
                bodyString =
                    " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            }

            if (source.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:\n$urlString \nHeader :\n${request.headers}\nBody:\n$source \nResponse:\n$bodyString"
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:$urlString \nHeader :\n${request.headers} \nResponse:\n$bodyString"
                )
            }
            return response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
        }
    }

    /**
     * Unlike the basic and advanced interceptors, this one is public. It adds customer headers
     * from the saved customer.
     */
    class UserInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            val context: Context = WeldevikApplication.getInstance().applicationContext

            val customerModel: CustomerModel? = AppPreferences.getCustomer(context)
            // With no saved customer, the call is cancelled and a synthetic response comes back
            // without touching the network: code 600, message "request failed", an empty JSON
            // body, tied to the original request.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder().code(600).body(
                    "".toResponseBody(
                        "application/json".toMediaTypeOrNull()
                    )
                )
                    .message("request failed")
                    .addHeader("content-type", "application/json")
                    .protocol(Protocol.HTTP_1_1)
                    .request(chain.request())
                    .build()
            }

            val request = originalRequest.newBuilder()
                .header("Accept", ACCEPT_FORMAT)
                .addHeader("appkey", Configuration.getInstance()!!.appKey())
                .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                .addHeader("deviceid", SystemInformation.getMacAddress())
                .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                .addHeader("browseStoreId".lowercase(Locale.ROOT), customerModel.browseStoreId.toString())
                .addHeader("customerkey", customerModel.customerKey.toString())
                .addHeader("version", VERSION)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                .build()

            // Only reached when a customer exists, so the customer headers are always present on
            // what goes out.
            val response = chain.proceed(request)

            val res = response.body
            val source: String = if (request.body != null) bodyToString(
                request.body
            ) else ""
            val urlString = request.url.toString()
            var contentType: MediaType? = ACCEPT_FORMAT.toMediaTypeOrNull()
            val bodyString: String

            if (res != null) {
                contentType = res.contentType()
                bodyString = res.string()
            } else {
                bodyString =
                    " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            }

            if (source.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:\n$urlString \nHeader :\n${request.headers}\nBody:\n$source \nResponse:\n$bodyString"
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:$urlString \nHeader :\n${request.headers} \nResponse:\n$bodyString"
                )
            }

            // Same re-wrap as BasicInterceptor: the body is rebuilt from the string consumed for
            // logging.
            return response.newBuilder().body(bodyString.toResponseBody(contentType)).build()
        }
    }

    /**
     * Like UserInterceptor, but without the browse store header, and it rewrites the caching
     * headers of the response.
     */
    private class CacheUserInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()

            val context: Context = WeldevikApplication.getInstance().applicationContext
            val customerModel: CustomerModel? = AppPreferences.getCustomer(context)

            // Same synthetic code-600 response as UserInterceptor when no customer is saved.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder().code(600).message("request failed")
                    .body(
                        "".toResponseBody(
                            "application/json".toMediaTypeOrNull()
                        )
                    )
                    .protocol(Protocol.HTTP_1_1)
                    .addHeader("content-type", "application/json")
                    .request(chain.request())
                    .build()
            }

            val request = originalRequest.newBuilder()
                .header("Accept", ACCEPT_FORMAT)
                .addHeader("appkey", Configuration.getInstance()!!.appKey())
                .addHeader("companyid", Configuration.getInstance()!!.companyId().toString())
                .addHeader("deviceid", SystemInformation.getMacAddress())
                .addHeader("customerId".lowercase(Locale.ROOT), customerModel.customerId.toString())
                .addHeader("customerkey", customerModel.customerKey.toString())
                .addHeader("version", VERSION)
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("accept-language", Configuration.getInstance()!!.locale!!)
                .build()

            val response = chain.proceed(request)

            val res = response.body
            val source: String = if (request.body != null) bodyToString(
                request.body
            ) else ""
            val urlString = request.url.toString()
            var contentType: MediaType? = ACCEPT_FORMAT.toMediaTypeOrNull()
            val bodyString: String

            if (res != null) {
                contentType = res.contentType()
                bodyString = res.string()
            } else {
                bodyString =
                    " {\"statusCode\":14091,\"message\":\"No Response from server situation.\",\"data\":{}}"
            }

            if (source.isNotEmpty()) {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:\n$urlString \nHeader :\n${request.headers}\nBody:\n$source \nResponse:\n$bodyString"
                )
            } else {
                Logger.d(
                    BasicInterceptor::class.java.getSimpleName(),
                    "URL:$urlString\nHeader :\n${request.headers}\nResponse:\n$bodyString"
                )
            }

            // CacheControl.toString() renders this as "max-age=300".
            val cacheControl: CacheControl = CacheControl.Builder()
                .maxAge(5, TimeUnit.MINUTES)
                .build()
            val newResponse: Response = response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControl.toString())
                .body(bodyString.toResponseBody(contentType))
                .build()

            return newResponse
        }
    }

    /**
     * Compresses outgoing bodies, sends them with an exact Content-Length, and inflates
     * gzip-encoded answers.
     */
    class GzipRequestInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val context: Context = WeldevikApplication.getInstance().applicationContext
            // App key, company id and locale come from the white-label config read through the
            // context, not from Configuration.
            val configModel : ConfigModel = ConfigurationOperations.whiteLabelConfig(context)
            val customerModel: CustomerModel? = AppPreferences.getCustomer(context)

            // Same synthetic code-600 response as the other user interceptors when no customer is
            // saved.
            if (customerModel == null) {
                chain.call().cancel()
                return Response.Builder().code(600).message("request failed")
                    .body(
                        "".toResponseBody(
                            "application/json".toMediaTypeOrNull()
                        )
                    )
                    .protocol(Protocol.HTTP_1_1)
                    .addHeader("content-type", "application/json")
                    .request(chain.request())
                    .build()
            }

            val originRequest = chain.request()
            val body =  originRequest.body

            // The order of steps matters: gzip wraps the original body, then forceContentLength
            // writes it through once so the compressed size is known. A 2,000-byte JSON body that
            // compresses to 400 bytes is sent with Content-Length 400.
            val gzipRequest = originRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .header("Accept", ACCEPT_FORMAT)
                .header("Accept-Encoding", ACCEPT_ENCODING)
                .method(
                    originRequest.method, forceContentLength(
                        gzip(
                            body
                        )
                    )
                )
                .addHeader("appkey", configModel.appKey())
                .addHeader("companyid", configModel.companyId().toString())
                .addHeader("deviceid", SystemInformation.getMacAddress())
                .addHeader("customerId".lowercase(Locale.ROOT) , customerModel.customerId.toString() )
                .addHeader("customerkey", customerModel.customerKey.toString())
                .addHeader("version", String.format("%s-%s", "4.0.7", "2"))
                .addHeader("devicetypecode", DEVICE_TYPE)
                .addHeader("osversion".lowercase(Locale.ROOT), SystemInformation.osVersion())
                .addHeader("accept-language", configModel.getLocale())
                .build()

            // The uncompressed original body and the headers actually sent are passed along for
            // the log only.
            return unzip(chain.proceed(gzipRequest), body, gzipRequest.url.toString() ,  gzipRequest.headers)
        }

        @Throws(IOException::class)
        private fun unzip(response: Response, requestBody: RequestBody?, url : String, headers: Headers): Response {
            // A response without a body is returned untouched.
            val body = response.body ?: return response
            // Only gzip-encoded, non-empty bodies are inflated. A contentLength() of -1 (unknown
            // length, as with chunked transfer) still passes this check.
            if (!"gzip".equals(response.header("Content-Encoding"), ignoreCase = true) || body.contentLength() == 0L) {
                return response
            }
            val gzipSource = GzipSource(body.source())
            Logger.e("WeldevikClients", "unzip gzipSource :: $gzipSource")
            val bufferedSource = gzipSource.buffer()
            // Reads the whole inflated stream into memory as UTF-8 text.
            val string = bufferedSource.readUtf8()

            // Keeps the server's content type on the inflated text.
            val responseBody = string.toResponseBody(body.contentType())

            Logger.d(
                UserInterceptor::class.java.getSimpleName(),
                "Url: $url" +
                        "\nHeader :\n$headers" +
                        "\nBody>\n${Gson().toJson(bodyToString(requestBody))}" +
                        "\nResponse: $string"
            )

            // Content-Encoding and Content-Length are removed because they describe the compressed
            // bytes, not the inflated body now attached.
            return response.newBuilder()
                .headers(response.headers.newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build())
                .body(responseBody)
                .message(response.message)
                .build()
        }

        // Wraps the body so that it is gzip-compressed while being written
        private fun gzip(body: RequestBody?): RequestBody {
            return object : RequestBody() {
                override fun contentType(): MediaType? = body?.contentType()

                /**
                 * -1 reports the compressed size as unknown, which is why forceContentLength
                 * buffers this body before sending.
                 */
                override fun contentLength(): Long = -1

                @Throws(IOException::class)
                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    // With a null body nothing passes through, so only the gzip framing is
                    // produced.
                    body?.writeTo(gzipSink)
                    // Closing writes the gzip trailer. Without close, the compressed stream would
                    // be cut short.
                    gzipSink.close()
                }
            }
        }
    }

    /**
     * Turns a request body into UTF-8 text for logging. A null body, an IOException or a
     * NullPointerException all give "".
     */
    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            if (request != null){
                // writeTo targets an in-memory Buffer here, so nothing is sent over the network.
                request.writeTo(buffer)
                return buffer.readUtf8()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return ""
    }

    // Buffers the whole body up front so that its exact length can be sent
    @Throws(IOException::class)
    private fun forceContentLength(requestBody: RequestBody): RequestBody {
        // writeTo runs once, right away, so for gzip bodies the compression happens here and not
        // while OkHttp sends.
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return object : RequestBody() {
            override fun contentType(): MediaType? = requestBody.contentType()

            // buffer.size is the exact byte count; for a body compressed to 400 bytes it returns
            // 400.
            override fun contentLength(): Long = buffer.size

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                // snapshot() copies the bytes without draining the buffer, so the body can be
                // written again, for example on a retry, and the reported length still matches.
                sink.write(buffer.snapshot())
            }
        }
    }
}
