package auth

import da.i_2
import dk.a0_2
import dk.f0_2
import dk.v_2
import fj.o_2
import ga.g_2
import ga.k_2
import ga.l_2
import ik.f_2
import java.util.LinkedHashMap
import java.util.TreeMap
import la.n_2
import analytics.UserPreferences.PreferenceKey
import x2.p_2
import y9.h_2
import y9.m_2

class TokenInterceptor: v_2 {

    override fun a(chain: v_2.a_2): f0_2 {

        val realChain = chain as f_2
        val request: a0_2 = realChain.f

        val requestBuilder = a0_2.a_2(request)
        // Without a login the header is still sent, with nothing after Bearer.
        val token = if (PreferenceKey.IS_LOGGEDIN.getBoolean()) PreferenceKey.TOKEN.getString() else ""
        requestBuilder.b("authorization", "Bearer " + token)
        requestBuilder.b("Device-Type", "android132")
        requestBuilder.c(request.c, request.e)

        var response: f0_2 = realChain.b(requestBuilder.a())


        // Successful calls and a 401 in v_3 return as they are, with no report and no retry.
        if (!response.b() && response.v_3 != 401) {
            // Reports the failed call under "api_failure", then retries the request once
            val url = request.b.j
            val body = "${response.y}"
            val httpStatus = response.u
            val reference: m_2 = h_2.a().b("api_failure")
            var time = reference.a.b.a()
            val pushChars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
            // Locked on g_2's class so the last time in g_2.b and the suffix in g_2.c change
            // together.
            val pushId = synchronized(g_2::class.java) {
                val sameTime = time == g_2.b
                g_2.b = time
                val timeChars = CharArray(8)
                val builder = StringBuilder(20)
                // Writes the time as 8 base-64 digits, most significant first; the alphabet is in
                // ASCII order, so ids sort by time.
                for (i in 7 downTo 0) {
                    timeChars[i] = pushChars[(time % 64L).toInt()]
                    time /= 64L
                }
                // The time must fit in 8 digits, below 64^8, or this check fails.
                k_2.b(time == 0L, "")
                builder.append(timeChars)
                // Same time as the last id: add one to the 12-digit suffix, carrying like 63 -> 0,
                // so the new id still sorts after the last.
                if (sameTime) {
                    for (i in 11 downTo 0) {
                        val randomChars = g_2.c
                        if (randomChars[i] != 63) {
                            randomChars[i]++
                            break
                        }
                        randomChars[i] = 0
                    }
                } else {
                    for (i in 0 until 12) {
                        g_2.c[i] = g_2.a.nextInt(64)
                    }
                }
                for (i in 0 until 12) {
                    builder.append(pushChars[g_2.c[i]])
                }
                // 8 time digits plus 12 suffix digits give 20 characters.
                k_2.b(builder.length == 20, "")
                builder.toString()
            }
            val childKey = la.b_2.d(pushId)
            val path: i_2 = reference.b.y(childKey)
            val pushedReference = y9.e_2(reference.a, path)
            val userId = "${PreferenceKey.USER_ID.getString()}"
            val pairs = arrayOf(
                ej.f_2("UserID", userId),
                ej.f_2("URL", url),
                ej.f_2("body", body),
                ej.f_2("httpStatus", httpStatus)
            )
            val values = LinkedHashMap<String, String>(li.a_2.t(4))
            o_2.B(values, pairs)
            val converted = ha.a_2.a(values)
            k_2.b(converted is Map<*, *>, "")
            val updates = converted as Map<*, *>
            val parsedUpdates = TreeMap<i_2, n_2>()
            for (entry in updates.entries) {
                val childPath = i_2(entry.key as String)
                val value = entry.value
                p_2.h(path.o(childPath), value)
                val lastName: String = if (!childPath.isEmpty()) childPath.B().s_3 else ""
                if (lastName == ".sv" || lastName == ".value") {
                    throw y9.b_2("Path '$childPath' contains disallowed child name: $lastName")
                }
                val node: n_2 = if (lastName == ".priority") n8.k_2.q(childPath, value) else la.o_2.a(value)
                l_2.c(value)
                parsedUpdates[childPath] = node
            }
            var previous: i_2? = null
            // TreeMap keys come sorted, so a path directly followed by its descendant is rejected.
            for (current in parsedUpdates.keys) {
                k_2.b(previous == null || previous.compareTo(current) < 0, "")
                if (previous != null && previous.A(current)) {
                    throw y9.b_2("Path '$previous' is an ancestor of '$current' in an update.")
                }
                previous = current
            }
            val write = da.a_2.o(parsedUpdates)
            val completion = k_2.g(null)
            val repo: da.m_2 = pushedReference.a
            val updateTask = y9.d_2(pushedReference, write, completion, updates)
            (repo.h.e as ga.b_2).a.execute(updateTask)
            requestBuilder.c(request.c, request.e)
            val retryRequest = requestBuilder.a()
            // Closed before the retry; whatever the second call returns is returned, with no
            // further retry.
            response.close()
            response = realChain.b(retryRequest)
        }

        return response

    }

}
