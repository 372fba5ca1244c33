// Stand-in for the app's backend (not available here): a small local HTTP server on 127.0.0.1 that
// serves the init data, the app config, the server list and the config's web pages from the data
// files beside this file, and records posted feedback in memory. "{base}" in a data file becomes
// the server's own URL.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class BackendStandIn(private val dataDir: File = File(DEFAULT_DATA_DIR)) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL of the running server, e.g. http://127.0.0.1:PORT/ */
    val url: String = "http://127.0.0.1:${server.address.port}/"

    /** Bodies of the feedback posts received, in order. */
    val feedback: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The JSON answers by path, read from the data files at start. */
    val answers: MutableMap<String, String> = ConcurrentHashMap(mapOf(
        "/api/init" to read("init.json"),
        "/api/config" to read("config.json"),
        "/api/servers" to read("servers.json")
    ))

    private fun read(name: String) = File(dataDir, name).readText().replace("{base}", url)

    fun start(): BackendStandIn {
        server.createContext("/") { exchange ->
            try { handle(exchange) } finally { exchange.close() }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val page = File(dataDir, "pages/" + path.removePrefix("/pages/") + ".html")
        when {
            path == "/api/feedback" && exchange.requestMethod == "POST" -> {
                feedback.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                reply(exchange, 200, "application/json", "{\"status\":0}")
            }
            exchange.requestMethod == "GET" && answers.containsKey(path) ->
                reply(exchange, 200, "application/json", answers.getValue(path))
            exchange.requestMethod == "GET" && path.startsWith("/pages/") && !path.contains("..") && page.isFile ->
                reply(exchange, 200, "text/html; charset=utf-8", page.readText())
            else -> reply(exchange, 404, "application/json", "{\"status\":404}")
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val DEFAULT_DATA_DIR = "stubs/backend"
    }
}
