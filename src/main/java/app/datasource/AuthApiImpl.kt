package app.datasource

import app.mapper.AuthMapper
import app.network.AppRetrofitService
import com.quameno.business.domain.model.AuthData
import okhttp3.RequestBody

/**
 * The service's method names don't say which endpoint they call: each call here is picked by its
 * endpoint (sign-up POST user, sign_in, verify_otp, resend_otp).
 */
class AuthApiImpl(private val service: AppRetrofitService, private val mapper: AuthMapper) : AuthApi {

    override suspend fun getSignUpData(request: RequestBody): AuthData =
        mapper.mapToAuthData(service.verifyOtp(request))

    override suspend fun getSignIn(request: RequestBody): AuthData =
        mapper.mapToAuthData(service.resetPassword(request))

    override suspend fun verifyOtp(request: RequestBody): AuthData =
        mapper.mapToAuthData(service.login(request))

    override suspend fun getResendOtp(request: RequestBody): AuthData =
        mapper.mapToAuthData(service.signup(request))
}
