// Stand-in for the app's backend: the v1 REST routes (data/sources/ember_api/components), the four
// v2 calls of the EmberApi stand-in and the sign-in service that the Firebase Auth stand-in calls.
// An HTTP server on 127.0.0.1 with its state in memory, seeded from stubs/backend/seed.json.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An answer other than 200: its status and JSON body. */
class HttpError(val status: Int, val body: JsonElement) : Exception()

/** Fails the call with a body in the shape of the app's ErrorMessageDTO: {"error":{"title","body"}}. */
fun fail(status: Int, title: String, body: String): Nothing =
    throw HttpError(status, obj("error" to obj("title" to title, "body" to body)))

/** Who may call a route. */
enum class Access { ANYONE, USER, ADMIN }

/** One request as the handlers see it. */
class Call(
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val rawBody: String,
    val account: Account?,
) {
    val body: JsonObject by lazy {
        runCatching { JsonParser.parseString(rawBody).asJsonObject }.getOrNull()
            ?: fail(400, "Invalid request", "The request body must be a JSON object.")
    }
    val user: Account get() = account!!
    fun param(name: String) = params.getValue(name)
    fun intParam(name: String) = params.getValue(name).toIntOrNull()
        ?: fail(404, "Not found", "'${params[name]}' is not a valid $name.")
    fun boolQuery(name: String) = query[name]?.toBooleanStrictOrNull()
}

class Route(val method: String, pattern: String, val access: Access, val handler: (Call) -> JsonElement?) {
    private val parts = pattern.trim('/').split('/')
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != parts.size) return null
        val params = mutableMapOf<String, String>()
        parts.zip(segments).forEach { (p, s) ->
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }
}

class BackendServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    /** The server's state, for tests that want to look at it directly. */
    val state: State,
) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val v2BaseUrl: String get() = "http://127.0.0.1:$port/v2"
    val authHost: String get() = "127.0.0.1:$port"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** Starts the server on 127.0.0.1:[port] (0 = a free port) with a fresh copy of the seed. */
        fun start(port: Int = 0): BackendServer {
            val state = State.fromSeed()
            val routes = authRoutes(state) + userRoutes(state) + homeRoutes(state) + stayRoutes(state) +
                flexRoutes(state) + v2Routes(state)
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.createContext("/") { exchange ->
                try { handle(exchange, state, routes) } finally { exchange.close() }
            }
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.executor = executor
            server.start()
            return BackendServer(server, executor, state)
        }

        private fun handle(exchange: HttpExchange, state: State, routes: List<Route>) {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            } ?: emptyMap()
            val rawBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val (status, body) = try {
                var params: Map<String, String>? = null
                val route = routes.firstOrNull { r -> r.match(exchange.requestMethod, segments)?.also { params = it } != null }
                    ?: fail(404, "Not found", "No route ${exchange.requestMethod} ${exchange.requestURI.path}.")
                synchronized(state) {
                    val account = if (route.access == Access.ANYONE) null else {
                        val token = exchange.requestHeaders.getFirst("authorization")
                            ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
                        val account = token?.let(state::accountForToken)
                            ?: fail(401, "Not signed in", "Sign in again to continue.")
                        if (route.access == Access.ADMIN && !account.isAdmin)
                            fail(403, "Not allowed", "Only an admin can do this.")
                        account
                    }
                    200 to (route.handler(Call(params!!, query, rawBody, account)) ?: JsonObject())
                }
            } catch (e: HttpError) {
                e.status to e.body
            } catch (e: Exception) {
                e.printStackTrace()
                500 to obj("error" to obj("title" to "Server error", "body" to (e.message ?: e.toString())))
            }
            val bytes = gson.toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}

/** Runs the stand-in on the port given as the first argument (0 or none = a free port) until killed. */
fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("Backend stand-in listening")
    println("  v1 base URL: ${server.baseUrl}")
    println("  v2 base URL: ${server.v2BaseUrl}")
    println("  auth host:   ${server.authHost}  (FIREBASE_AUTH_EMULATOR_HOST)")
    System.out.flush()
    Thread.currentThread().join()
}

// JSON building and reading helpers shared by the route files.

/** Builds a JsonObject; values go through Gson, so strings, numbers, booleans, null and JsonElements all fit. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, json(v)) }
}

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    else -> BackendServer.gson.toJsonTree(v)
}

fun arr(items: Iterable<Any?>) = com.google.gson.JsonArray().apply { items.forEach { add(json(it)) } }

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt
fun JsonObject.bool(key: String): Boolean? = get(key)?.takeUnless { it.isJsonNull }?.asBoolean
fun JsonObject.objs(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.copy(): JsonObject = deepCopy()
