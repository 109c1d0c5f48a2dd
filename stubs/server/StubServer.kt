/*
 * Stand-in for the app's back-end services, which cannot be reached here: the remote config, the
 * schedule and article content services, the map points of interest, the Driver of the Day polls,
 * the account sign-in service and the Dorrolin check-in service. Started in-process by the start
 * command, not by the app. One JDK HttpServer on the host and port of the app's base URLs
 * (res/values/strings_data.xml); every answer is computed from the request, the data files in
 * stubs/data and the state the earlier requests left.
 */
package stubs.server

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelmeren.event.R
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

object StubServer {
    private class Reply(val code: Int, val body: ByteArray? = null, val type: String = "application/json",
                        val headers: Map<String, String> = emptyMap())

    private val data = File("stubs/data")
    private val secret = UUID.randomUUID().toString().toByteArray()
    private var server: HttpServer? = null

    /** The season: the grand prix of stubs/data/config.json, dated relative to the day of reset. */
    private lateinit var season: JsonArray
    private val votes = HashMap<String, MutableMap<String, String>>() // poll id -> device id -> option id
    private val sessions = HashMap<String, JsonObject>() // session id -> subscriber
    private val devices = HashMap<String, Pair<String, String>>() // authentication key -> session id, device id
    private val agreements = HashMap<String, JsonObject>() // subscriber e-mail + event id -> agreement

    /**
     * Starts the server once per JVM, on the host and port of the app's base URLs, and makes this
     * copy of the class (Robolectric loads one per sandbox) the one that answers. While another JVM
     * on this machine holds the port, it waits for it, for up to five minutes.
     */
    @Synchronized
    fun start(context: Context) {
        if (server != null) return
        reset()
        val running = System.getProperties()[StubServer::class.java.name] as HttpServer?
        server = (running ?: bind(URI(context.getString(R.string.schedule_base_url)))).apply {
            running?.removeContext("/")
            createContext("/") { handle(it) }
        }
        System.getProperties()[StubServer::class.java.name] = server
    }

    private fun bind(url: URI): HttpServer {
        repeat(300) {
            try {
                return HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply { start() }
            } catch (busy: java.net.BindException) {
                Thread.sleep(1000)
            }
        }
        throw IllegalStateException("Port ${url.port} stays busy")
    }

    /** Back to the data files: a season around today, no votes, sessions, devices or agreements. */
    @Synchronized
    fun reset() {
        season = read("config.json").asJsonArray
        season.forEach { gp -> parts(gp.asJsonObject).forEach { dated(it) } }
        listOf(votes, sessions, devices, agreements).forEach { it.clear() }
    }

    /** Signs the subscriber of stubs/data/account.json in, as the web login page does; returns the login token. */
    @Synchronized
    fun login(): String {
        val sessionId = UUID.randomUUID().toString()
        sessions[sessionId] = read("account.json").asJsonObject
        return token(sessionId)
    }

    private fun read(name: String) = JsonParser.parseString(File(data, name).readText())

    private fun parts(gp: JsonObject) = listOf("raceInfo", "fanFestivalInfo", "paddockClubInfo")
        .mapNotNull { gp.get(it)?.takeIf { part -> part.isJsonObject }?.asJsonObject }

    private fun dated(part: JsonObject) = listOf("startDate", "endDate").forEach {
        part.addProperty(it, LocalDate.now(zone(part)).plusDays(part.get(it).asLong).toString())
    }

    private fun zone(part: JsonObject) = ZoneId.of(part.get("timezone").asString)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { route(exchange) }
        } catch (e: Exception) {
            message(400, "error", e.toString())
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, reply.body?.size?.toLong() ?: -1)
        reply.body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val header = { name: String -> exchange.requestHeaders.getFirst(name).orEmpty() }
        val body by lazy { JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject }
        val host = "http://" + header("Host")
        val last = path.substringAfterLast('/')
        return when ("${exchange.requestMethod} ${path.substringBeforeLast('/')}/") {
            "GET /config/" -> json(season, host)
            "GET /v1/contentful/" -> schedule(query, host)
            "GET /v1/editorial/" -> articles(header("locale"), query["tags"], query["limit"]?.toInt() ?: 100, host)
            "GET /v1/editorial/articles/" -> article(last)?.let { json(it, host) } ?: message(404, "error", "No article $last")
            "GET /poi/" -> read("poi.json").asJsonObject.get(last.removeSuffix(".json"))?.let { json(it, host) }
                ?: message(404, "error", "No map $last")
            "GET /dotd/v1/" -> json(JsonObject().apply {
                addProperty("status", "success")
                add("data", JsonArray().apply { polls().filter {
                    it.get("seasonId").asString == query["seasonId"] && it.get("meetingCountryCode").asString == query["meetingCountryCode"]
                }.forEach { add(it) } })
            }, host)
            "POST /dotd/v1/polls/${path.split('/').getOrNull(4)}/" -> vote(path.split('/')[4], body)
            "POST /account/v1/account/subscriber/" -> when (last) {
                "registerDevice" -> sessions[header("CD-SessionId")]?.let {
                    val key = UUID.randomUUID().toString()
                    devices[key] = header("CD-SessionId") to body.getAsJsonObject("PhysicalDevice").get("DeviceId").asString
                    json(account(header("CD-SessionId"), key), host)
                }
                "RetrieveSubscriber" -> sessions[header("CD-SessionId")]?.let { json(JsonObject().apply { add("Subscriber", it) }, host) }
                else -> null
            } ?: message(401, "error", "Unknown session")
            "POST /account/v1/account/Subscriber/" -> {
                val key = body.get("AuthenticationKey").asString
                if (devices[key] != header("CD-SessionId") to body.get("DeviceId").asString) message(401, "error", "Unknown device")
                else Reply(204).also { devices.remove(key) }
            }
            "POST /account/v2/account/subscriber/authenticate/" -> devices[body.get("AuthenticationKey").asString]
                ?.takeIf { it.second == body.get("DeviceId").asString }
                ?.let { json(account(it.first, body.get("AuthenticationKey").asString), host) } ?: message(401, "error", "Unknown device")
            "GET /account/" -> Reply(200, "<html><body>Signed in</body></html>".toByteArray(), "text/html",
                mapOf("Set-Cookie" to "login-session=" + URLEncoder.encode("{\"data\":{\"subscriptionToken\":\"${login()}\"}}", "UTF-8") + "; Path=/"))
            "GET /dorrolin/getWaivers/" -> event(last)?.let { gp ->
                json(read("waivers.json").asJsonArray.onEach {
                    it.asJsonObject.addProperty("eventID", last)
                    it.asJsonObject.add("adultAge", gp.getAsJsonObject("dorrolin").get("adultAge"))
                }, host)
            } ?: message(404, "error", "No check-in for $last")
            "GET /dorrolin/getAgreement/", "PUT /dorrolin/putPersonAgreement/", "PUT /dorrolin/putChildAgreement/" ->
                agreement(path.split('/')[2], last, session(header("Authorization")), { body }, host)
            "GET /images/" -> Reply(200, image(last), "image/png")
            else -> message(404, "error", "No route ${exchange.requestMethod} $path")
        }
    }

    private fun json(element: JsonElement, host: String) =
        Reply(200, Gson().toJson(element).replace("\"/images/", "\"$host/images/").toByteArray())

    private fun message(code: Int, status: String, message: String) =
        Reply(code, Gson().toJson(mapOf("status" to status, "message" to message)).toByteArray())

    private fun gps() = season.map { it.asJsonObject }

    /** The schedule entries of each asked grand prix, timed from its first day, in the asked locale, by start time. */
    private fun schedule(query: Map<String, String>, host: String): Reply {
        val locale = query["locale"].orEmpty()
        val ids = query["fields.fomRaceId[in]"].orEmpty().split(',')
        val items = gps().filter { it.getAsJsonObject("raceInfo").get("fomId").asString in ids && query["content_type"] == "eventScheduleItem" }
            .flatMap { gp ->
                val race = gp.getAsJsonObject("raceInfo")
                val map = race.getAsJsonObject("mapInfo").get("interactiveMap").takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonObject("android")
                read("schedule.json").asJsonArray.map { it.asJsonObject }.map { entry ->
                    val start = LocalDate.parse(race.get("startDate").asString).plusDays(entry.get("day").asLong)
                        .atTime(java.time.LocalTime.parse(entry.get("time").asString)).atZone(zone(race))
                    val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")
                    JsonObject().apply {
                        add("sys", JsonObject().apply {
                            addProperty("id", race.get("fomId").asString + "-" + entry.get("id").asString)
                            addProperty("type", "Entry")
                            addProperty("locale", locale)
                        })
                        add("fields", JsonObject().apply {
                            addProperty("fomRaceId", race.get("fomId").asString)
                            addProperty("title", entry.getAsJsonObject("title").get(locale)?.asString.orEmpty())
                            add("eventType", entry.get("eventType"))
                            addProperty("startTime", format.format(start))
                            addProperty("endTime", format.format(start.plusMinutes(entry.get("minutes").asLong)))
                            map?.let { add("location", JsonObject().apply { addProperty("lat", it.get("lat").asString); addProperty("lon", it.get("lon").asString) }) }
                            add("image", JsonArray().apply { add(JsonObject().apply { addProperty("url", "/images/${entry.get("id").asString}.png") }) })
                            entry.get("article")?.let { id ->
                                add("relatedArticle", JsonObject().apply { add("sys", JsonObject().apply {
                                    addProperty("type", "Link"); addProperty("linkType", "Entry"); add("id", id)
                                }) })
                            }
                        })
                    } to start.toInstant()
                }
            }.sortedBy { it.second }.map { it.first }
        return json(JsonObject().apply {
            addProperty("total", items.size); addProperty("skip", 0); addProperty("limit", 100)
            add("items", JsonArray().apply { items.forEach { add(it) } })
        }, host)
    }

    /** An article of stubs/data/articles.json in the content service's form. */
    private fun article(id: String) = read("articles.json").asJsonArray.map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == id }?.let { entry ->
            val image = JsonObject().apply {
                add("title", entry.get("title")); addProperty("path", "$id.png"); addProperty("url", "/images/$id.png")
            }
            JsonObject().apply {
                listOf("id", "locale", "title", "updatedAt").forEach { add(it, entry.get(it)) }
                add("createdAt", entry.get("updatedAt"))
                add("articleType", entry.get("type"))
                addProperty("contentType", "article")
                add("hero", JsonObject().apply {
                    addProperty("contentType", "atomImage")
                    add("fields", JsonObject().apply { add("caption", entry.get("title")); add("image", image) })
                })
                add("body", JsonArray().apply { add(JsonObject().apply {
                    addProperty("contentType", "atomRichText")
                    add("fields", JsonObject().apply { add("richTextBlock", entry.get("body")) })
                }) })
                add("articleTags", JsonArray().apply { entry.getAsJsonArray("tags").forEach { tag ->
                    add(JsonObject().apply { add("id", tag); add("fields", JsonObject().apply { add("tagName", tag); addProperty("tagGroup", "event") }) })
                } })
                addProperty("cannonicalUrl", "https://example.org/articles/$id")
            }
        }

    /** The articles in [locale] that carry [tag], newest first, as list entries. */
    private fun articles(locale: String, tag: String?, limit: Int, host: String): Reply {
        val items = read("articles.json").asJsonArray.mapNotNull { article(it.asJsonObject.get("id").asString) }
            .filter { it.get("locale").asString == locale && it.getAsJsonArray("articleTags").any { t -> t.asJsonObject.get("id").asString == tag } }
            .sortedByDescending { it.get("updatedAt").asString }
        return json(JsonObject().apply {
            addProperty("total", items.size); addProperty("skip", 0); addProperty("limit", limit)
            add("items", JsonArray().apply { items.take(limit).forEach { article ->
                add(JsonObject().apply {
                    listOf("id", "updatedAt", "locale", "title", "articleType").forEach { add(it, article.get(it)) }
                    add("thumbnail", article.getAsJsonObject("hero").get("fields"))
                    addProperty("breaking", false)
                    addProperty("tags", article.getAsJsonArray("articleTags").joinToString(",") { it.asJsonObject.get("id").asString })
                })
            } })
        }, host)
    }

    /** One Driver of the Day poll per grand prix, open from its first to its last day, with the votes counted so far. */
    private fun polls() = gps().mapIndexed { index, gp ->
        val race = gp.getAsJsonObject("raceInfo")
        val from = LocalDate.parse(race.get("startDate").asString).atStartOfDay(zone(race)).toInstant()
        val to = LocalDate.parse(race.get("endDate").asString).plusDays(1).atStartOfDay(zone(race)).toInstant()
        val id = "poll-" + race.get("fomId").asString
        val counted = votes[id].orEmpty().values.groupingBy { it }.eachCount()
        val drivers = read("drivers.json").asJsonArray
        val winner = counted.maxByOrNull { it.value }?.let { best -> drivers.first { it.asJsonObject.get("id").asString == best.key } }
        val now = java.time.Instant.now()
        val state = when {
            now.isBefore(from) -> "PENDING"
            now.isBefore(to) -> "OPEN"
            winner == null -> "CLOSED"
            else -> "RESULT"
        }
        JsonObject().apply {
            addProperty("id", id)
            addProperty("seasonId", LocalDate.parse(race.get("startDate").asString).year)
            addProperty("meetingNumber", index + 1)
            add("meetingCountryCode", gp.get("countryCode"))
            add("grandPrixName", gp.getAsJsonObject("name").get("en"))
            addProperty("label", "Driver of the Day")
            addProperty("publishResult", state == "RESULT")
            addProperty("createdAt", from.toString())
            addProperty("validFrom", from.toString())
            addProperty("validTo", to.toString())
            addProperty("imageUrl", "/images/$id.png")
            addProperty("deleted", false)
            add("options", drivers)
            add("winner", if (state == "RESULT") winner else JsonNull.INSTANCE)
            addProperty("totalVotes", votes[id].orEmpty().size)
            addProperty("active", state == "OPEN")
            addProperty("state", state)
        }
    }

    /** Counts a device's vote for an option of an open poll; a device's later vote replaces its earlier one. */
    private fun vote(pollId: String, body: JsonObject): Reply {
        val poll = polls().firstOrNull { it.get("id").asString == pollId } ?: return message(404, "error", "No poll $pollId")
        val option = body.get("pollOptionId")?.asString
        val device = body.get("deviceId")?.asString.orEmpty()
        return when {
            poll.get("state").asString != "OPEN" -> message(409, "error", "Poll $pollId is not open")
            poll.getAsJsonArray("options").none { it.asJsonObject.get("id").asString == option } -> message(400, "error", "No option $option")
            device.isEmpty() -> message(400, "error", "No device")
            else -> message(200, "success", "Vote counted").also { votes.getOrPut(pollId) { HashMap() }[device] = option!! }
        }
    }

    /** The account response for a session: its device key, a fresh token and the subscriber's name and e-mail. */
    private fun account(sessionId: String, key: String) = JsonObject().apply {
        addProperty("SessionId", sessionId)
        addProperty("AuthenticationKey", key)
        add("data", JsonObject().apply { addProperty("subscriptionToken", token(sessionId)) })
        add("SessionSummary", sessions.getValue(sessionId))
    }

    /** A login token (JWT, HS256) for the session, valid for an hour. */
    private fun token(sessionId: String): String {
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray()) + "." +
            base64.encodeToString(Gson().toJson(mapOf("SessionId" to sessionId, "jti" to UUID.randomUUID().toString(), "iat" to now, "exp" to now + 3600)).toByteArray())
        return unsigned + "." + base64.encodeToString(sign(unsigned))
    }

    private fun sign(text: String) = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

    /** The session of a token signed here that has not expired, or null. */
    private fun session(token: String): String? {
        val parts = token.split('.')
        if (parts.size != 3 || !Base64.getUrlDecoder().decode(parts[2]).contentEquals(sign(parts[0] + "." + parts[1]))) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return claims.get("SessionId").asString.takeIf { claims.get("exp").asLong > System.currentTimeMillis() / 1000 && it in sessions }
    }

    /** The grand prix of a check-in event id ("<year>-<fomId>") whose Dorrolin is on, or null. */
    private fun event(eventId: String) = gps().firstOrNull {
        it.getAsJsonObject("raceInfo").get("fomId").asString == eventId.substringAfter('-') &&
            it.getAsJsonObject("dorrolin").get("enable").asBoolean
    }

    /** Reads, stores or adds children to the signed-in subscriber's agreement for an event. */
    private fun agreement(operation: String, eventId: String, sessionId: String?, body: () -> JsonObject, host: String): Reply {
        sessionId ?: return message(401, "error", "Not signed in")
        event(eventId) ?: return message(404, "error", "No check-in for $eventId")
        val key = sessions.getValue(sessionId).get("Email").asString + " " + eventId
        val stored = agreements[key]
        return when {
            operation == "getAgreement" -> stored?.let { json(it, host) } ?: message(404, "error", "No agreement for $eventId")
            operation == "putPersonAgreement" -> {
                if (!body().has("person")) return message(400, "error", "No person")
                val agreement = body().deepCopy().apply {
                    addProperty("eventID", eventId)
                    addProperty("personID", stored?.get("personID")?.asString ?: UUID.randomUUID().toString())
                }
                agreements[key] = agreement
                json(agreement, host)
            }
            stored == null -> message(404, "error", "No agreement for $eventId")
            else -> {
                val children = stored.getAsJsonArray("childList") ?: JsonArray().also { stored.add("childList", it) }
                body().getAsJsonArray("childList").forEach { children.add(it) }
                Reply(204)
            }
        }
    }

    /** A plain image in a colour made from its name. */
    private fun image(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
