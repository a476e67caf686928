// Stand-in for the QuameNo backend (the app's server can't be had): a plain JDK HTTP server that
// serves the app's endpoints and download URLs, doing the work in memory. Places come from
// places.json, content from content.json and the files the code's URLs name from files/, beside
// this file; one-time codes are printed, as an SMS gateway would send them. Start: see README.md
// ("The stand-in backend").
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInBackend(dataDir: File = findDataDir()) {

    class User(val id: Int, var name: String, val mobile: String, var stateId: Int) {
        var email = ""; var dob = ""; var epic = ""; var notification = "1"
        var assemblyId = 0; var districtId = 0
        /** The points earned, by the day they were earned. */
        val gains = ArrayList<Pair<LocalDate, Int>>()
        val score: Int get() = gains.sumOf { it.second }
        var profileImage: ByteArray? = null
        var sessionId = ""
        val referrals = ArrayList<JsonObject>()
        val certificates = ArrayList<String>()
        val quizScores = HashMap<Int, Int>()
    }

    private class Session(val mobile: String, val issuedAt: Long)

    private val places = JsonParser.parseString(File(dataDir, "places.json").readText()).asJsonObject
    private val content = JsonParser.parseString(File(dataDir, "content.json").readText()).asJsonObject
    /** The files the code's own download URLs name (report, audiobook, banners), by their path under files/. */
    private val files = File(dataDir, "files").let { root -> root.walk().filter { it.isFile }.associateBy { it.relativeTo(root).invariantSeparatorsPath } }
    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private var server: HttpServer? = null

    /** What was recorded, and on which day: feedback, tracking, activities, engagement, creatives, downloads. */
    val records = CopyOnWriteArrayList<Triple<String, String, LocalDate>>()
    /** Tokens older than this are refused with 401. */
    var tokenLifetimeMillis = 30L * 24 * 3600 * 1000
    var clock: () -> Long = System::currentTimeMillis

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** The code last sent to this number (what the user reads from the SMS). */
    fun sentCode(mobile: String): String? = codes[mobile]

    fun start(port: Int = 0): StandInBackend {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, error(500, "Server error: ${e.message}"))
            }
        }
        s.start()
        server = s
        return this
    }

    fun stop() = server?.stop(0)

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: ByteArray, val exchange: HttpExchange) {
        val json: JsonObject get() = JsonParser.parseString(String(body).ifBlank { "{}" }).asJsonObject
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val path = uri.rawPath.trim('/').replace(Regex("/+"), "/")
        val query = (uri.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }
        val call = Call(exchange.requestMethod, path, query, exchange.requestBody.readBytes(), exchange)
        files[path]?.takeIf { call.method == "GET" }?.let { return send(exchange, contentTypes[it.extension] ?: "application/octet-stream", it.readBytes()) }
        val user = userOf(exchange)
        val open = when {
            path.startsWith("api/v1/user/") && path.substringAfterLast('/') in listOf("sign_in", "verify_otp", "resend_otp") -> true
            path == "api/v1/user" && call.method == "POST" -> true
            path in listOf("api/v3/state", "api/v1/assembly", "api/v1/district", "api/v3/page/view", "api/v1/leaderboard",
                "api/v3/component/view", "api/v1/image/download", "api/v1/creative/download", "api/v3/asset/pledge") -> true
            call.method == "GET" && path.matches(Regex("api/v\\d+/(feed|post|bucket/.+|[a-z_]+)")) && !path.startsWith("api/v1/user") &&
                path !in listOf("api/v1/performance", "api/v1/quiz", "api/v1/question") -> true
            else -> false
        }
        if (!open && user == null) return reply(exchange, 401, error(401, "Unauthenticated: sign in again"))
        when ("${call.method} $path") {
            "POST api/v1/user" -> signUp(call)
            "POST api/v1/user/sign_in" -> signIn(call)
            "POST api/v1/user/resend_otp" -> resend(call)
            "POST api/v1/user/verify_otp" -> verify(call)
            "GET api/v1/user" -> reply(exchange, 200, profile(user!!))
            "PUT api/v1/user" -> updateUser(call, user!!)
            "PUT api/v1/user/profile" -> updateImage(call, user!!)
            "POST api/v1/user/sign_out" -> {
                sessions.remove(tokenOf(exchange))
                reply(exchange, 200, obj("status" to 200, "message" to "Signed out"))
            }
            "GET api/v3/state" -> reply(exchange, 200, obj("states" to JsonArray().also { a ->
                states().forEach { a.add(obj("id" to it["id"].asLong, "statename" to it["statename"].asString)) } }))
            "GET api/v1/assembly" -> reply(exchange, 200, obj("assembly_list" to placeList(call.query["state_id"], "assemblies")))
            "GET api/v1/district" -> reply(exchange, 200, obj("district_list" to placeList(call.query["state_id"], "districts")))
            "GET api/v1/user/referral" -> referrals(exchange, user!!)
            "POST api/v1/user/referral" -> invite(call, user!!)
            "GET api/v1/performance" -> reply(exchange, 200, performance(user!!))
            "POST api/v1/aspirations" -> {
                val feedback = call.json["feedback"]?.asString.orEmpty()
                if (feedback.isBlank()) return reply(exchange, 400, error(400, "Feedback is empty"))
                record("feedback", String(call.body))
                reply(exchange, 200, success("Thank you for your feedback"))
            }
            "POST api/v1/creative" -> {
                record("creative", String(call.body))
                earn(user!!, 5)
                reply(exchange, 200, obj("status" to 200, "message" to "Creative shared", "count" to records.count { it.first == "creative" },
                    "creative" to image("creative-${records.size}.png")))
            }
            "POST api/v1/component/track" -> track(call, user!!)
            "GET api/v1/user/certificate" -> reply(exchange, 200, obj("results" to JsonArray().also { a ->
                user!!.certificates.forEachIndexed { i, c -> a.add(obj("id" to i + 1, "certificate" to c)) } }))
            "GET api/v1/quiz/user/view" -> quizList(exchange, user!!)
            "GET api/v1/question/user/view" -> questions(call)
            "POST api/v3/quiz/result" -> scoreQuiz(call, user!!)
            "GET api/v3/component/view" -> pledge(call)
            "POST api/v3/user/activity" -> activity(call, user!!)
            "POST api/v3/user/engagement" -> engagement(call, user!!)
            "GET api/v1/leaderboard" -> leaderboard(call, user)
            "GET api/v3/page/view" -> page(call)
            "GET api/v1/image/download", "GET api/v1/creative/download", "GET api/v3/asset/pledge" -> download(call)
            "GET api/v3/post" -> post(call)
            else -> if (call.method == "GET" && path.matches(Regex("api/v\\d+/.+"))) feed(call) else reply(exchange, 404, error(404, "No such endpoint: $path"))
        }
    }

    // Sign-up, sign-in, resend and verify ------------------------------------------------------

    private fun sendCode(mobile: String) {
        // Six digits: the sign-in form and the SMS reader take a six-digit code.
        val code = (100000..999999).random().toString()
        codes[mobile] = code
        println("SMS to $mobile: your QuameNo code is $code")
    }

    private fun signUp(call: Call) {
        val body = call.json
        val mobile = body["mobile"]?.asString.orEmpty()
        val name = body["name"]?.asString.orEmpty()
        if (!mobile.matches(Regex("\\d{10}")) || name.isBlank()) return reply(call.exchange, 400, error(400, "Enter your name and a 10-digit mobile number"))
        if (users.containsKey(mobile)) return reply(call.exchange, 400, error(400, "This number is already registered: sign in"))
        users[mobile] = User(users.size + 1, name, mobile, body["state_id"]?.asString?.toIntOrNull() ?: 0)
        sendCode(mobile)
        reply(call.exchange, 200, authReply(mobile, "Code sent"))
    }

    private fun signIn(call: Call) {
        val mobile = call.json["mobile"]?.asString.orEmpty()
        if (!users.containsKey(mobile)) return reply(call.exchange, 400, error(400, "This number is not registered: sign up"))
        sendCode(mobile)
        reply(call.exchange, 200, authReply(mobile, "Code sent"))
    }

    private fun resend(call: Call) {
        val mobile = call.json["mobile"]?.asString.orEmpty()
        if (!users.containsKey(mobile)) return reply(call.exchange, 400, error(400, "This number is not registered: sign up"))
        sendCode(mobile)
        reply(call.exchange, 200, authReply(mobile, "Code sent again"))
    }

    private fun verify(call: Call) {
        val body = call.json
        val mobile = body["mobile"]?.asString.orEmpty()
        val user = users[mobile]
        if (user == null || codes[mobile] == null || codes[mobile] != body["otp"]?.asString) {
            return reply(call.exchange, 400, error(400, "The code is not right"))
        }
        codes.remove(mobile)
        body["referred_by"]?.takeIf { it.isJsonPrimitive }?.asString?.let { by ->
            users.values.find { it.id.toString() == by }?.referrals?.forEach { if (it["mobile"].asString == mobile) it.addProperty("status", "joined") }
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(mobile, clock())
        reply(call.exchange, 200, authReply(mobile, "Signed in").apply {
            addProperty("id", user.id.toString()); addProperty("auth_token", token); addProperty("name", user.name)
            addProperty("profile_image", profileUrl(user)); addProperty("percentage_filled", filled(user).toString())
            addProperty("user_tier", tier(user.score)); addProperty("notification", user.notification)
            addProperty("referral_url", referralLink(user))
        })
    }

    private fun authReply(mobile: String, message: String) = obj("status" to 200, "mobile" to mobile, "message" to message)

    private fun tokenOf(exchange: HttpExchange): String =
        (exchange.requestHeaders.getFirst("Authorization") ?: "").removePrefix("Bearer").trim()

    private fun userOf(exchange: HttpExchange): User? {
        val session = sessions[tokenOf(exchange)] ?: return null
        if (clock() - session.issuedAt > tokenLifetimeMillis) return null
        return users[session.mobile]
    }

    // Profile ------------------------------------------------------------------------------------

    private fun states() = places["states"].asJsonArray.map { it.asJsonObject }

    private fun state(id: Int?) = states().find { it["id"].asInt == id }

    private fun placeList(stateId: String?, kind: String): JsonArray =
        state(stateId?.toIntOrNull())?.get(kind)?.asJsonArray ?: JsonArray()

    private fun place(stateId: Int, kind: String, id: Int) = placeList(stateId.toString(), kind).map { it.asJsonObject }.find { it["id"].asInt == id }

    private fun filled(u: User) = listOf(u.name, u.email, u.dob, u.epic, if (u.stateId > 0) "x" else "", if (u.assemblyId > 0) "x" else "",
        if (u.districtId > 0) "x" else "", if (u.profileImage != null) "x" else "").count { it.isNotBlank() } * 100 / 8

    // The score each tier starts at.
    private val tiers = listOf("Beginner" to 0, "Vip" to 100, "Superstar" to 300, "Icon" to 600)

    private fun tier(score: Int) = tiers.last { score >= it.second }.first

    /** Points still needed for the next tier (0 in the top one). */
    private fun upgrade(score: Int) = (tiers.firstOrNull { it.second > score }?.second ?: score) - score

    private fun earn(u: User, points: Int) { u.gains.add(today() to points) }

    private fun points(u: User, from: LocalDate, to: LocalDate) = u.gains.filter { it.first in from..to }.sumOf { it.second }

    private fun rank(u: User) = 1 + ranking().indexOfFirst { it.second == u.mobile }

    private fun ranking(): List<Triple<String, String, Int>> =
        (content["leaders"].asJsonArray.map { Triple(it.asJsonObject["name"].asString, "", it.asJsonObject["score"].asInt) } +
            users.values.map { Triple(it.name, it.mobile, it.score) }).sortedByDescending { it.third }

    private fun profileUrl(u: User) = if (u.profileImage == null) "" else image("profile-${u.id}.png")

    private fun referralLink(u: User) = "${baseUrl}invite?referred_by=${u.id}"

    private fun profile(u: User): JsonObject {
        val st = state(u.stateId)
        val weekly = points(u, monday(), today())
        // Kept (1) when the tier was already reached before this week's points.
        val maintained = if (tier(u.score - weekly) == tier(u.score)) 1 else 0
        return obj(
            "status" to 200, "name" to u.name, "mobile" to u.mobile, "email" to u.email, "dob" to u.dob, "epic_no" to u.epic,
            "language" to "en", "gender" to 0, "maintain_status" to maintained, "profile" to profileUrl(u),
            "percentage_filled" to filled(u), "percentage_tier" to filled(u) / 25, "rank" to rank(u),
            "referral_count" to u.referrals.size, "referral_link" to referralLink(u), "score" to u.score,
            // upgrade: the points still needed for the next tier; upgrade_overall: for the top one.
            "weekly_score" to weekly, "user_tier" to tier(u.score), "upgrade" to upgrade(u.score),
            "upgrade_overall" to maxOf(0, tiers.last().second - u.score),
            "state" to st?.let { obj("id" to it["id"].asInt, "name" to it["statename"].asString) },
            "assembly" to place(u.stateId, "assemblies", u.assemblyId),
            "district" to place(u.stateId, "districts", u.districtId),
            "assembly_list" to placeList(u.stateId.toString(), "assemblies"),
            "district_list" to placeList(u.stateId.toString(), "districts"),
            "state_list" to JsonArray().also { a -> states().forEach { a.add(obj("id" to it["id"].asInt, "name" to it["statename"].asString)) } }
        )
    }

    private fun updateUser(call: Call, u: User) {
        val q = call.query
        q["name"]?.let { if (it.isBlank()) return reply(call.exchange, 400, error(400, "Name can't be empty")); u.name = it }
        q["email"]?.let { u.email = it }
        q["dob"]?.let { u.dob = it }
        q["epic"]?.let { u.epic = it }
        q["notification"]?.let { u.notification = it }
        q["state_id"]?.toIntOrNull()?.let { u.stateId = it }
        q["assembly_id"]?.toIntOrNull()?.let { u.assemblyId = it }
        q["district_id"]?.toIntOrNull()?.let { u.districtId = it }
        reply(call.exchange, 200, obj("status" to 200, "message" to "Profile updated"))
    }

    private fun updateImage(call: Call, u: User) {
        val type = call.exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val text = String(call.body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").find { it.contains("name=\"profile\"") }
            ?: return reply(call.exchange, 400, error(400, "No profile image in the request"))
        val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        u.profileImage = data.toByteArray(Charsets.ISO_8859_1)
        reply(call.exchange, 200, profile(u))
    }

    private fun today(): LocalDate = Instant.ofEpochMilli(clock()).atZone(ZoneId.systemDefault()).toLocalDate()

    /** Weeks start on Monday (ISO). */
    private fun monday() = today().with(DayOfWeek.MONDAY)

    private fun performance(u: User): JsonObject {
        val monday = monday()
        return obj("performance" to obj("last_week" to figures(u, monday.minusWeeks(1), monday.minusDays(1)),
            "current_week" to figures(u, monday, monday.plusDays(6)), "lifetime" to figures(u, LocalDate.MIN, today())))
    }

    /** [u]'s figures from [from] to [to]: what was recorded for the user, and the streaks of days with any of it. */
    private fun figures(u: User, from: LocalDate, to: LocalDate): JsonObject {
        val mine = records.filter { it.first.endsWith(":${u.mobile}") && it.third in from..to }
        val downloads = mine.filter { it.first.startsWith("download:") }
        val days = (mine.map { it.third } + u.gains.map { it.first }.filter { it in from..to }).toSortedSet()
        // The lengths of the runs of days in a row; a run of 15 days holds two 7-day streaks.
        val runs = ArrayList<Int>()
        days.forEach { if (it.minusDays(1) in days) runs[runs.size - 1]++ else runs.add(1) }
        return obj("score" to points(u, from, to), "shares" to mine.count { Regex("_name\\W+Share").containsMatchIn(it.second) },
            "downloads" to downloads.size, "greetings" to downloads.count { it.second.startsWith("api/v1/creative/download") },
            "referrals" to u.referrals.count { LocalDate.parse(it["updated_at"].asString) in from..to },
            "seven_streak" to runs.sumOf { it / 7 }, "fifteen_streak" to runs.sumOf { it / 15 }, "thirty_streak" to runs.sumOf { it / 30 }
        ).apply { if (from != LocalDate.MIN) { addProperty("week_starting", from.toString()); addProperty("week_ending", to.toString()) } }
    }

    // Referrals, pledge, tracking, activity ------------------------------------------------------

    private fun referrals(exchange: HttpExchange, u: User) {
        val joined = u.referrals.count { it["status"].asString == "joined" }
        reply(exchange, 200, obj("joined_count" to joined, "pending_count" to u.referrals.size - joined, "referral_count" to u.referrals.size,
            "referral_link" to referralLink(u), "referral_list" to JsonArray().also { a -> u.referrals.forEach { a.add(it) } }))
    }

    private fun invite(call: Call, u: User) {
        val list = call.json["referral"]?.asJsonArray ?: JsonArray()
        if (list.size() == 0) return reply(call.exchange, 400, error(400, "Pick at least one contact"))
        list.forEach {
            val c = it.asJsonObject
            u.referrals.add(obj("id" to u.referrals.size + 1, "name" to c["name"].asString, "mobile" to c["mobile"].asString,
                "status" to if (users.containsKey(c["mobile"].asString)) "joined" else "pending", "updated_at" to today().toString(),
                "profile" to "", "user_tier" to tier(users[c["mobile"].asString]?.score ?: 0)))
        }
        earn(u, 10 * list.size())
        reply(call.exchange, 200, obj("message" to "${list.size()} invitation(s) sent", "count" to list.size()))
    }

    private fun pledge(call: Call) {
        val p = content["pledge"].asJsonObject
        if (call.query["component_id"] != p["id"].asString) return reply(call.exchange, 404, error(404, "No such component"))
        val assets = JsonObject().also { a -> p["assets"].asJsonObject.entrySet().forEach { (k, v) -> a.addProperty(k, link(v.asString)) } }
        reply(call.exchange, 200, obj("status" to 200, "result" to obj("id" to p["id"].asInt, "component_name" to p["component_name"].asString,
            "display_title" to p["display_title"].asString, "sort_order" to p["sort_order"].asInt,
            "assets" to obj("status" to 200, "result" to assets),
            "properties" to obj("status" to 200, "result" to obj("pledge_text" to p["pledge_text"].asString)))))
    }

    private fun track(call: Call, u: User) {
        val body = call.json
        record("track:${u.mobile}", body.toString())
        if (body["event_name"]?.asString == "Generate Pledge" && u.certificates.isEmpty()) {
            u.certificates.add("${baseUrl}api/v3/asset/pledge?downloadable=1")
            earn(u, 20)
        }
        reply(call.exchange, 200, success("Recorded"))
    }

    private fun activity(call: Call, u: User) {
        record(if (call.query.containsKey("utm_source")) "utm:${u.mobile}" else "activity:${u.mobile}", call.query.toString())
        if (call.query.containsKey("activity_name")) earn(u, 1)
        reply(call.exchange, 200, success("Recorded").apply { addProperty("count", records.count { it.first == "activity:${u.mobile}" }) })
    }

    private fun engagement(call: Call, u: User) {
        val given = call.query["session_id"].orEmpty()
        if (given.isEmpty() || given != u.sessionId) u.sessionId = UUID.randomUUID().toString()
        record("engagement:${u.mobile}", call.query.toString())
        reply(call.exchange, 200, success("Recorded").apply { addProperty("session_id", u.sessionId) })
    }

    // Quizzes ----------------------------------------------------------------------------------

    private fun quizzes() = content["quizzes"].asJsonArray.map { it.asJsonObject }

    private fun quizList(exchange: HttpExchange, u: User) {
        reply(exchange, 200, obj("result" to JsonArray().also { a ->
            quizzes().forEach { q ->
                a.add(obj("id" to q["id"].asInt, "name" to q["name"].asString, "total_questions" to q["questions"].asJsonArray.size(),
                    "quiz_banner" to obj("url" to link(q["banner"].asString)), "score" to u.quizScores[q["id"].asInt]))
            }
        }))
    }

    private fun questions(call: Call) {
        val quiz = quizzes().find { it["id"].asString == call.query["quiz_id"] } ?: return reply(call.exchange, 404, error(404, "No such quiz"))
        reply(call.exchange, 200, obj("quiz_id" to quiz["id"].asInt, "questions" to JsonArray().also { a ->
            quiz["questions"].asJsonArray.forEach { q ->
                val o = q.asJsonObject
                a.add(obj("question_id" to o["question_id"].asInt, "question" to o["question"].asString, "question_type" to "text",
                    "question_image" to "", "options" to JsonArray().also { opts ->
                        o["options"].asJsonArray.forEach { opts.add(obj("id" to it.asJsonObject["id"].asInt, "option" to it.asJsonObject["option"].asString, "image" to "")) }
                    }))
            }
        }))
    }

    private fun scoreQuiz(call: Call, u: User) {
        val quiz = quizzes().find { it["id"].asString == call.query["quiz_id"] } ?: return reply(call.exchange, 404, error(404, "No such quiz"))
        val choices = JsonParser.parseString(call.query["user_choices"].orEmpty().ifBlank { "{}" }).asJsonObject
        val right = quiz["questions"].asJsonArray.count { q ->
            choices[q.asJsonObject["question_id"].asString]?.asString == q.asJsonObject["answer"].asString
        }
        val score = right * 10
        val before = u.quizScores[quiz["id"].asInt] ?: 0
        if (score > before) { earn(u, score - before); u.quizScores[quiz["id"].asInt] = score }
        reply(call.exchange, 200, obj("status" to 200, "message" to "You got $right right", "score" to score, "session_id" to ""))
    }

    private fun leaderboard(call: Call, u: User?) {
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val all = ranking()
        val page = all.drop(offset).take(10)
        reply(call.exchange, 200, obj("id" to (u?.id ?: 0), "name" to (u?.name ?: ""), "score" to (u?.score ?: 0), "rank" to (u?.let { rank(it) } ?: 0),
            "user_tier" to tier(u?.score ?: 0), "profile" to (u?.let { profileUrl(it) } ?: ""), "click_more" to (offset + 10 < all.size),
            "leader_board" to JsonArray().also { a ->
                page.forEachIndexed { i, (name, _, score) ->
                    a.add(obj("name" to name, "score" to score, "rank" to offset + i + 1, "user_tier" to tier(score), "profile" to ""))
                }
            }))
    }

    // Pages, feeds, posts, buckets ---------------------------------------------------------------

    private fun feedItems(): List<JsonObject> = content["feed"].asJsonArray.map { item ->
        JsonObject().also { o -> item.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, linked(v)) } }
    }

    private fun linked(v: JsonElement): JsonElement = when {
        v.isJsonPrimitive && v.asJsonPrimitive.isString -> com.google.gson.JsonPrimitive(link(v.asString))
        v.isJsonObject -> JsonObject().also { o -> v.asJsonObject.entrySet().forEach { (k, x) -> o.add(k, linked(x)) } }
        v.isJsonArray -> JsonArray().also { a -> v.asJsonArray.forEach { a.add(linked(it)) } }
        else -> v
    }

    // Six to a page: the app moves its offset on by 6 for each further page (FeedFragment).
    private fun paged(items: List<JsonObject>, query: Map<String, String>, size: Int = 6): Pair<JsonArray, Boolean> {
        val offset = query["offset"]?.toIntOrNull() ?: 0
        var list = items
        query["is_video"]?.takeIf { it == "true" }?.let { list = list.filter { it["is_video"]?.asBoolean == true } }
        return JsonArray().also { a -> list.drop(offset).take(size).forEach { a.add(it) } } to (offset + size < list.size)
    }

    private fun page(call: Call) {
        val result = JsonObject()
        if (call.query["page_id"] == "2") {
            content["explore"].asJsonArray.forEach {
                val e = it.asJsonObject
                result.add(e["key"].asString, obj("display_name" to e["display_name"].asString,
                    "banner" to JsonArray().also { b -> b.add(obj("url" to obj("url" to link(e["banner"].asString)))) },
                    "result" to if (e["key"].asString == "refer") JsonPrimitive(userOf(call.exchange)?.let { referralLink(it) } ?: "") else linked(e["result"])))
            }
        } else {
            val (feed, more) = paged(feedItems(), call.query)
            result.add("top_banner", obj("status" to 200, "result" to linked(content["top_banner"])))
            result.add("home_feed", obj("status" to 200, "result" to feed, "click_more" to more))
            // The chips take the first entry for all posts (FeedTabListener sends an empty bucket name for it).
            result.add("bucket", obj("status" to 200, "result" to JsonArray().also { a ->
                a.add(obj("id" to 0, "display_name" to "All", "short_name" to ""))
                content["buckets"].asJsonArray.forEach { b ->
                    val o = b.asJsonObject
                    a.add(obj("id" to o["id"].asInt, "display_name" to o["display_name"].asString, "short_name" to o["short_name"].asString))
                }
            }))
        }
        reply(call.exchange, 200, obj("status" to 200, "result" to result))
    }

    private fun feed(call: Call) {
        val bucketId = call.path.substringAfter("/bucket/", "").ifEmpty { call.query["section_id"].orEmpty() }
        val bucket = content["buckets"].asJsonArray.map { it.asJsonObject }.find {
            // The feed's bucket chips ask by display name, the bucket lists by short name.
            it["id"].asString == bucketId || it["short_name"].asString == bucketId || it["display_name"].asString == bucketId
        }
        val items = if (bucket != null) bucket["items"].asJsonArray.map { id -> feedItems().first { it["id"].asInt == id.asInt } } else feedItems()
        val (list, more) = paged(items, call.query)
        reply(call.exchange, 200, obj("feed" to list, "result" to list, "suggested" to JsonArray(), "click_more" to more))
    }

    private fun post(call: Call) {
        val all = feedItems()
        // The app asks for a post by the key its feed rows carry under "name" (FeedClickListener).
        val item = all.find { it["id"].asString == call.query["name"] || it["short_name"].asString == call.query["name"] || it["name"].asString == call.query["name"] }
            ?: return reply(call.exchange, 404, error(404, "No such post"))
        reply(call.exchange, 200, obj("post" to item, "post_suggested" to obj("result" to JsonArray().also { a -> all.filter { it !== item }.take(3).forEach { a.add(it) } })))
    }

    private fun download(call: Call) {
        // Attributed when the request carries the user's token; the pledge's view (downloadable=0) is no download.
        record(userOf(call.exchange)?.takeIf { call.query["downloadable"] != "0" }?.let { "download:${it.mobile}" } ?: "download", call.path + "?" + call.query)
        val name = call.query["s3_url"].orEmpty()
        val stored = users.values.find { "profile-${it.id}.png" == name }?.profileImage
        send(call.exchange, "image/png", stored ?: PLACEHOLDER_PNG)
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // Helpers ------------------------------------------------------------------------------------

    private fun image(name: String) = "${baseUrl}api/v1/image/download?s3_url=$name"

    private fun link(value: String) = if (value.startsWith("IMG:")) image(value.removePrefix("IMG:")) else value

    @Synchronized
    private fun record(kind: String, what: String) { records.add(Triple(kind, what, today())) }

    private fun success(message: String) = obj("status" to 200, "message" to message, "score" to 0)

    private fun error(status: Int, message: String) = obj("status" to status, "message" to message, "errors" to message)

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().also { o ->
        pairs.forEach { (k, v) ->
            when (v) {
                null -> o.add(k, null)
                is JsonElement -> o.add(k, v)
                is Number -> o.addProperty(k, v)
                is Boolean -> o.addProperty(k, v)
                else -> o.addProperty(k, v.toString())
            }
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    companion object {
        private val contentTypes = mapOf("pdf" to "application/pdf", "mp3" to "audio/mpeg", "png" to "image/png")

        private val PLACEHOLDER_PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        /** stubs/backend, looked up from the working directory upwards (the build runs in app/). */
        fun findDataDir(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend")
                if (File(candidate, "places.json").exists()) return candidate
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/backend/places.json not found above ${System.getProperty("user.dir")}")
        }
    }
}

fun main(args: Array<String>) {
    val backend = StandInBackend().start(args.firstOrNull()?.toInt() ?: 8080)
    println("QuameNo stand-in backend at ${backend.baseUrl}")
}
