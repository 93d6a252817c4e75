/*
 * Sends a request built from a lifecycle owner and an api object on a daemon thread pool. The
 * result is posted back to the main thread, and a listener hears nothing once its call is
 * cancelled by tag or its owner is destroyed. Every call sits in the shared running list until its
 * result reaches the main thread, which is what lets cancel(tag) find it.
 */
package com.hjq.http

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Stand-in for the EasyHttp client, which no registry here serves: only the members the app calls.
 * Real HTTP (HttpURLConnection) to [server]; the api object's fields are the parameters (query string
 * for GET, form or, with a File field, multipart body for POST); the JSON answer is parsed with Gson
 * into the listener's declared type and handed over on the main thread.
 */
object EasyHttp {

    /** The server address, set from the app's settings by the Application class. */
    @Volatile
    var server: String = ""

    private val executor = Executors.newCachedThreadPool { Thread(it, "http").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val running = mutableListOf<Call>()

    fun get(owner: LifecycleOwner) = HttpRequest(owner, "GET")

    fun post(owner: LifecycleOwner) = HttpRequest(owner, "POST")

    /** Drops every unfinished request of this tag: its listener hears nothing. */
    fun cancel(tag: Any) {
        synchronized(running) {
            running.filter { it.tag == tag }.forEach {
                it.cancelled = true
                it.future?.cancel(true)
            }
        }
    }

    private class Call(val tag: Any?) {
        @Volatile
        var cancelled = false
        var future: Future<*>? = null
    }

    class HttpRequest internal constructor(private val owner: LifecycleOwner, private val method: String) {

        private var tag: Any? = null
        private lateinit var api: RequestApi

        fun tag(tag: Any) = apply { this.tag = tag }

        fun api(api: RequestApi) = apply { this.api = api }

        fun <T> request(listener: HttpCallback<T>) {
            val type = answerType(listener.javaClass)
            val call = Call(tag)
            synchronized(running) {
                running.add(call)
                call.future = executor.submit {
                    val result: Result<T> = try {
                        Result.success(Gson().fromJson<T>(execute(), type))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    mainHandler.post {
                        synchronized(running) { running.remove(call) }
                        if (call.cancelled || owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            return@post
                        }
                        result.fold({ listener.onSucceed(it) }, { listener.onFail(it as Exception) })
                    }
                }
            }
        }

        private fun execute(): String {
            val params = api.javaClass.declaredFields
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .mapNotNull { field -> field.isAccessible = true; field.get(api)?.let { field.name to it } }
            val query = if (method == "GET") "?" + form(params) else ""
            val connection = URL(server.trimEnd('/') + "/" + api.getApi() + query).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 20_000
            if (method == "POST") {
                connection.doOutput = true
                val body = if (params.any { it.second is File }) {
                    val boundary = UUID.randomUUID().toString()
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                    multipart(params, boundary)
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    form(params).toByteArray()
                }
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("HTTP $code " + (connection.errorStream?.reader()?.readText() ?: ""))
            }
            return connection.inputStream.reader().use { it.readText() }
        }

        private fun form(params: List<Pair<String, Any>>) =
            params.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }

        private fun multipart(params: List<Pair<String, Any>>, boundary: String): ByteArray {
            val out = ByteArrayOutputStream()
            for ((name, value) in params) {
                out.write("--$boundary\r\n".toByteArray())
                if (value is File) {
                    out.write("Content-Disposition: form-data; name=\"$name\"; filename=\"${value.name}\"\r\n".toByteArray())
                    out.write("Content-Type: application/octet-stream\r\n\r\n".toByteArray())
                    out.write(value.readBytes())
                } else {
                    out.write("Content-Disposition: form-data; name=\"$name\"\r\n\r\n$value".toByteArray())
                }
                out.write("\r\n".toByteArray())
            }
            out.write("--$boundary--\r\n".toByteArray())
            return out.toByteArray()
        }

        /** T of the HttpCallback<T> that the listener's class (or a superclass) implements. */
        private fun answerType(type: Class<*>): Type {
            type.genericInterfaces.filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == HttpCallback::class.java }
                ?.let { return it.actualTypeArguments[0] }
            return answerType(type.superclass)
        }
    }
}
