/*
 * Checks how the sign-in repository turns a failed auth call into the error a screen shows. Each
 * test builds an auth API whose every endpoint throws the given exception, plus an empty cache. It
 * then runs RepositoryDependencies.signIn to completion and compares the last emitted Result2 with
 * the expected ErrorModel: an HTTP error's JSON body is read into its fields, and
 * NoInternetException becomes code 502.
 */
package app.interactors

import analytics.CacheDataSource
import app.datasource.AuthApi
import app.result.Result2
import com.quameno.business.domain.model.AuthData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NoInternetException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** A refused sign-in shows the server's error body; offline it shows the connection message (502). */
@RunWith(RobolectricTestRunner::class)
class SignInErrorTest {

    /**
     * Collects every value the sign-in flow emits, in order, so each test can check the final
     * outcome with last().
     */
    private fun signInFailingWith(error: Exception): List<Result2<AuthData>> {
        // All four endpoints throw the same exception, so the result does not depend on which one
        // signIn calls.
        val api = object : AuthApi {
            override suspend fun getSignUpData(request: RequestBody): AuthData = throw error
            override suspend fun getSignIn(request: RequestBody): AuthData = throw error
            override suspend fun verifyOtp(request: RequestBody): AuthData = throw error
            override suspend fun getResendOtp(request: RequestBody): AuthData = throw error
        }
        // Saving reports 0 and reading gives null, so no cached value can hide the failure.
        val cache = object : CacheDataSource {
            override suspend fun <T> saveCacheData(key: String, value: T): Long = 0
            override suspend fun <T> getCacheData(key: String, clazz: Class<T>): T? = null
        }
        val body = "{\"mobile\":\"9876543210\"}".toRequestBody("application/json".toMediaType())
        return runBlocking { RepositoryDependencies(cache, api).signIn(body).toList() }
    }

    @Test
    fun errorBodyBecomesTheErrorModel() {
        val body = "{\"status\":422,\"message\":\"Invalid mobile number\",\"errors\":\"mobile\"}"
            .toResponseBody("application/json".toMediaType())
        // Response.error builds a failed Retrofit response carrying the body, and HttpException
        // wraps it as the thrown failure.
        val results = signInFailingWith(HttpException(Response.error<AuthData>(422, body)))
        // The body's status, message and errors map in order onto ErrorModel's three arguments:
        // 422, "Invalid mobile number", "mobile".
        assertEquals(Result2.Error(ErrorModel(422, "Invalid mobile number", "mobile")), results.last())
    }

    @Test
    fun noConnectionGivesItsMessageWithCode502() {
        val results = signInFailingWith(NoInternetException())
        assertEquals(Result2.Error(ErrorModel(502, "No internet connection")), results.last())
    }
}
