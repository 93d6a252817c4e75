package vendor.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Stand-in for the app's server, which can't be had: a small JDK HttpServer on 127.0.0.1 that answers
 * every api the app sends, from its own store only (a data file it loads and what a test puts in).
 *
 * GET  index/list?tabId=   the content list stored for that tab id ([] when none)
 * POST user/login phone    the user of that phone, created with its registration time when new
 * GET  user/member?token=  the member of the signed-in user
 * POST user/logoff token   deletes the account
 * POST user/avatar         multipart token + file: keeps the file, answers its url, serves it at files/
 */
class LocalServer(port: Int = 0) {

    private val gson = Gson()
    private val tabs = mutableMapOf<String, JsonElement>()
    private val users = mutableMapOf<String, JsonObject>()
    private val files = mutableMapOf<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val answer = try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                500 to gson.toJson(e.message).toByteArray()
            }
            exchange.sendResponseHeaders(answer.first, answer.second.size.toLong())
            exchange.responseBody.use { it.write(answer.second) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds the data file's content: {"tabs": {tabId: [..]}, "users": [{phone, nickName, avatar, member}]}. */
    fun load(json: String) = synchronized(this) {
        val data = JsonParser.parseString(json).asJsonObject
        data.getAsJsonObject("tabs")?.entrySet()?.forEach { tabs[it.key] = it.value }
        data.getAsJsonArray("users")?.forEach { element ->
            val user = element.asJsonObject
            if (!user.has("registerTime")) user.addProperty("registerTime", System.currentTimeMillis())
            users[user.get("phone").asString] = user
        }
    }

    fun user(phone: String): JsonObject? = synchronized(this) { users[phone] }

    private fun route(exchange: HttpExchange): Pair<Int, ByteArray> {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("files/")) {
            return files[path.removePrefix("files/")]?.let { 200 to it } ?: (404 to ByteArray(0))
        }
        val params = params(exchange)
        val answer: Any? = when (path) {
            "index/list" -> tabs[params["tabId"]] ?: JsonArray()
            "user/login" -> login(params["phone"] as String? ?: "")
            "user/member" -> signedIn(params)?.let { it.get("member") ?: JsonObject() }
            "user/logoff" -> signedIn(params)?.let { users.remove(it.get("phone").asString) != null }
            "user/avatar" -> signedIn(params)?.let { avatar(it, params["file"] as Upload?) }
            else -> return 404 to ByteArray(0)
        }
        return if (answer == null) 401 to ByteArray(0) else 200 to gson.toJson(answer).toByteArray()
    }

    private fun login(phone: String): JsonObject? {
        if (phone.isBlank()) return null
        val user = users.getOrPut(phone) {
            JsonObject().apply {
                addProperty("phone", phone)
                addProperty("registerTime", System.currentTimeMillis())
            }
        }
        user.addProperty("token", UUID.randomUUID().toString())
        return user
    }

    private fun signedIn(params: Map<String, Any>): JsonObject? {
        val token = params["token"] as String? ?: return null
        return users.values.firstOrNull { it.get("token")?.asString == token }
    }

    private fun avatar(user: JsonObject, upload: Upload?): String? {
        upload ?: return null
        val name = UUID.randomUUID().toString() + "-" + upload.name
        files[name] = upload.bytes
        user.addProperty("avatar", url + "files/" + name)
        return user.get("avatar").asString
    }

    private class Upload(val name: String, val bytes: ByteArray)

    /** Query string, form body or multipart body, each field by name; a file field as an [Upload]. */
    private fun params(exchange: HttpExchange): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) {
            val boundary = "--" + type.substringAfter("boundary=")
            val text = String(body, Charsets.ISO_8859_1)
            for (part in text.split(boundary).drop(1).dropLast(1)) {
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                result[name] = if (fileName == null) String(content.toByteArray(Charsets.ISO_8859_1))
                else Upload(fileName, content.toByteArray(Charsets.ISO_8859_1))
            }
            return result
        }
        val form = listOfNotNull(exchange.requestURI.rawQuery, String(body).takeIf { it.isNotEmpty() })
        for (pair in form.joinToString("&").split("&").filter { it.contains("=") }) {
            result[URLDecoder.decode(pair.substringBefore("="), "UTF-8")] = URLDecoder.decode(pair.substringAfter("="), "UTF-8")
        }
        return result
    }
}

/** Starts the server on its own: args = data file (default the sample data) and port (default 8964). */
fun main(args: Array<String>) {
    val file = File(args.getOrElse(0) { "stubs/vendor/server/sample-data.json" })
    val server = LocalServer(args.getOrElse(1) { "8964" }.toInt())
    server.load(file.readText())
    server.start()
    println("Server replacement on ${server.url} with ${file.path}")
}
