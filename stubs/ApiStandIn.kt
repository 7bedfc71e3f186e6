package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the kiosk's API server, which cannot be had here: a small HTTP server on a free
 * port of this machine that answers every call of ApiService and serves the kiosk page at
 * kiosk/<slug>. Users, units and partnerships come from stubs/accounts.json; sign-in tokens and
 * kiosk sessions live in memory, and every answer is computed from that state.
 */
class ApiStandIn(dataFile: File = File("stubs/accounts.json")) : AutoCloseable {

    class Session(val id: Int, val unit: JsonObject, val username: String, val pin: String, val token: String) {
        var open = true
    }

    private class Reply(val code: Int, val body: String, val type: String = "application/json")

    private val gson = Gson()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val tokens = HashMap<String, JsonObject>()
    val sessions = CopyOnWriteArrayList<Session>()
    /** "METHOD path" of each request, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    /** What RetrofitClient.setBaseUrl is given. */
    val baseUrl = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { route(exchange) }
        } catch (e: RuntimeException) {
            error(400, "Bad request: ${e.message}")
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): Reply {
        val call = "${exchange.requestMethod} ${exchange.requestURI.path}"
        requests += call
        val body = exchange.requestBody.reader().readText()
        if (call == "POST /api/auth/login2") return login(JsonParser.parseString(body).asJsonObject)
        if (call.startsWith("GET /kiosk/")) {
            return kioskPage(exchange.requestURI.path.removePrefix("/kiosk/"), query(exchange)["token"])
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = tokens[token] ?: return error(401, "Not authenticated")
        return when (call) {
            "GET /api/business-units/" -> Reply(200, gson.toJson(unitsOf(user)))
            "GET /api/kiosk/active-sessions" -> activeSessions(user)
            "POST /api/kiosk/force-close-session" -> forceClose(user, JsonParser.parseString(body).asJsonObject)
            "POST /api/kiosk/start-session" -> startSession(user, JsonParser.parseString(body).asJsonObject)
            else -> error(404, "Not found")
        }
    }

    private fun login(request: JsonObject): Reply {
        val user = array("users").firstOrNull {
            it["username"].asString == request["identifier"]?.asString && it["password"].asString == request["password"]?.asString
        } ?: return error(401, "Invalid credentials")
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        val profile = user.deepCopy().apply { remove("password"); remove("company_id") }
        return Reply(200, gson.toJson(mapOf("access_token" to token, "token_type" to "bearer", "user" to profile)))
    }

    /** Own units of the user's company, then units shared with it by an active partnership. */
    private fun unitsOf(user: JsonObject): JsonArray {
        val company = user["company_id"].asInt
        val units = JsonArray()
        for (unit in array("units")) {
            val partnership = array("partnerships").firstOrNull {
                it["unit_id"].asInt == unit["id"].asInt && it["partner_company_id"].asInt == company && it["is_active"].asBoolean
            }
            val own = unit["company_id"].asInt == company
            if (!own && partnership == null) continue
            units.add(unit.deepCopy().apply {
                addProperty("is_own", own)
                add("partner_relationship", partnership?.let { relationship(it, unit, company) })
            })
        }
        return units
    }

    private fun relationship(partnership: JsonObject, unit: JsonObject, company: Int) = JsonObject().apply {
        add("id", partnership["id"])
        add("provider_id", unit["company_id"])
        addProperty("partner_id", company)
        for (key in listOf("can_view_calendar", "can_make_bookings", "partner_code", "is_active")) add(key, partnership[key])
    }

    private fun activeSessions(user: JsonObject): Reply {
        val open = sessions.filter { it.open && it.username == user["username"].asString }.map {
            mapOf("id" to it.id, "business_unit_id" to it.unit["id"].asInt, "business_unit_name" to it.unit["name"].asString)
        }
        return Reply(200, gson.toJson(mapOf("sessions" to open)))
    }

    private fun forceClose(user: JsonObject, request: JsonObject): Reply {
        val session = sessions.firstOrNull {
            it.open && it.id == request["session_id"]?.asInt && it.username == user["username"].asString
        } ?: return error(404, "Session not found")
        session.open = false
        return Reply(200, gson.toJson(mapOf("message" to "Session ${session.id} closed")))
    }

    private fun startSession(user: JsonObject, request: JsonObject): Reply {
        val unitId = request["business_unit_id"].asInt
        val pin = request["pin"].asString
        if (array("units").none { it["id"].asInt == unitId }) return error(404, "Business unit $unitId not found")
        val unit = unitsOf(user).map { it.asJsonObject }.firstOrNull { it["id"].asInt == unitId }
            ?: return error(403, "Business unit $unitId is not yours")
        if (sessions.any { it.open && it.unit["id"].asInt == unitId }) {
            return error(400, "Business unit $unitId already has an open kiosk session")
        }
        val session = Session(sessions.size + 1, unit, user["username"].asString, pin, UUID.randomUUID().toString())
        sessions += session
        return Reply(200, gson.toJson(mapOf(
            "session_token" to session.token, "business_unit_id" to unitId,
            "started_at" to Instant.now().toString(), "message" to "Kiosk session started"
        )))
    }

    private fun kioskPage(slug: String, token: String?): Reply {
        val session = sessions.firstOrNull { it.open && it.token == token && "bu-${it.unit["id"].asInt}" == slug }
            ?: return Reply(403, "<html><body><h1>Forbidden</h1></body></html>", "text/html")
        val name = session.unit["name"].asString
        return Reply(200, "<html><head><title>$name</title></head><body><h1>$name</h1><p>Welcome! Book your visit here.</p></body></html>", "text/html")
    }

    private fun array(name: String): List<JsonObject> = data[name].asJsonArray.map(JsonElement::getAsJsonObject)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun error(code: Int, detail: String) = Reply(code, gson.toJson(mapOf("detail" to detail)))
}
