/*
 * Closed set of argument-free singleton events; as sealed objects they match by identity and let a
 * when over them skip an else branch.
 */
package com.quameno.framework.datasource.network.model

sealed class MainStateEvent {

    object GetHomePageDataPreLogin : MainStateEvent()

    object GetHomePageDataPostLogin : MainStateEvent()

    object GetExploreData : MainStateEvent()

    object GetShareItem : MainStateEvent()

    object GetShareCreativeItem : MainStateEvent()

    object GetDownloadFile : MainStateEvent()

    object GetFeedData : MainStateEvent()

    object None : MainStateEvent()
}
