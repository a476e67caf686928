/*
 * A closed set of referral events that a when expression can match exhaustively.
 */
package com.quameno.framework.datasource.network.model

sealed class ReferralStateEvent{
    object GetReferData: ReferralStateEvent()
    object PostReferData: ReferralStateEvent()
    object None: ReferralStateEvent()
}
