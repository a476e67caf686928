/*
 * Five auth requests as singletons, so a when over them can list every case without an else.
 */
package com.quameno.framework.datasource.network.model

sealed class AuthStateEvent {
    object SignUpEvent : AuthStateEvent()
    object SignInEvent : AuthStateEvent()
    object ResendOTPEvent : AuthStateEvent()
    object VerifyOTPEvent : AuthStateEvent()
    object GetStateListEvent : AuthStateEvent()
}
