/*
 * Suspending auth calls: each sends a ready request body and returns AuthData, covering sign-up,
 * sign-in and the OTP steps.
 */
package app.datasource

import com.quameno.business.domain.model.AuthData
import okhttp3.RequestBody

interface AuthApi {
    suspend fun getSignUpData(request: RequestBody): AuthData
    suspend fun getSignIn(request: RequestBody): AuthData
    suspend fun verifyOtp(request: RequestBody): AuthData
    suspend fun getResendOtp(request: RequestBody): AuthData
}
