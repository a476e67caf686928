// Stand-in for MoEngage's network call result, carried by the device (un)register result.
package app.network

open class ApiResult
