/*
 * Two requests as singleton objects, so a when can cover both.
 */
package com.quameno.framework.datasource.network.model

sealed class VipStateEvent {
    object GetLeaderBoardDataPreLogin : VipStateEvent()
    object GetYourRewardsDataPostLogin : VipStateEvent()
}
