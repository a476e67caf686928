/*
 * Keeps the proxies to try for one OkHttp Address, plus a list of routes that failed. The init
 * block fixes the proxy list once. hasNext stays true while unused proxies remain or failed routes
 * are recorded. Selection walks a list of routes with its own index.
 */
package net.soltezo

import okhttp3.internal.connection.RouteDatabase
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener
){
    var proxies : List<Proxy> = listOf<Proxy>()
    var socketAddresses : List<InetSocketAddress> = listOf<InetSocketAddress>()
    val failedRoutes: MutableList<Route> = mutableListOf()

    init {
        // An explicitly configured proxy takes precedence over the proxy selector
        proxies = if( address.proxy != null ){
            listOf(address.proxy!!)
        }else{
            val uri = address.url.toUri()
            // A URI without a host cannot be passed to the proxy selector, so it falls back to a
            // direct connection.
            if( uri.host == null ){
                listOf(Proxy.NO_PROXY)
            }else{
                val selectedProxies = address.proxySelector.select(uri)
                // A null or empty result from the selector also means a single direct attempt.
                if(selectedProxies == null || selectedProxies.isEmpty()) listOf(Proxy.NO_PROXY) else selectedProxies.toList()
            }

        }
    }


    /**
     * Index of the next proxy to try, compared with proxies.size by hasNextProxy.
     */
    var nextProxyIndex = 0

    class Selection(val routes: List<Route>) {
        var nextRouteIndex = 0

        operator fun hasNext(): Boolean = nextRouteIndex < routes.size
    }
    /**
     * Recorded failed routes keep this true even after every proxy has been used.
     */
    operator fun hasNext(): Boolean = hasNextProxy() || failedRoutes.isNotEmpty()


    fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size


}
