/*
 * Wires the cache source and auth service into four auth flows, each returning a cold Flow that
 * hands its collector to a fetch routine.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.business.domain.model.AuthData
import okhttp3.RequestBody
import analytics.CacheDataSource
import app.datasource.AuthApi

class RepositoryDependencies(val remoteApi: CacheDataSource, val authService: AuthApi) {

    /**
     * The flow body runs only when collected, so a null request fails with NullPointerException at
     * collection time, not when this method is called.
     */
    fun signUp(request: RequestBody?): Flow<Result2<AuthData>> = flow { SignUpDataFetch(this@RepositoryDependencies, request!!)(this) }

    fun signIn(request: RequestBody?): Flow<Result2<AuthData>> = flow { getSignInData(this, this@RepositoryDependencies, request!!) }

    fun resendOtp(request: RequestBody?): Flow<Result2<AuthData>> = flow { getResendOTPData(this, this@RepositoryDependencies, request!!) }

    fun verifyOtp(request: RequestBody?): Flow<Result2<AuthData>> = flow { VerifyOtpDataCall(this@RepositoryDependencies, request!!).invoke(this) }
}
