/*
 * Declares a session contract: user access, reset, a nullable request that may throw
 * JSONException, readiness, mutable timestamp, optional config and duration.
 */
package app.session

import com.moengage.core.BaseRequest
import config.ConfigSource
import session.AuthSession
import org.json.JSONException

interface AppSession {
    
    fun getUser(): AuthSession
    
    fun reset()
    
    @Throws(JSONException::class)
    fun getNavController(): BaseRequest?
    
    fun isReady(): Boolean
    
    var timestamp: Long
    
    fun getConfig(): ConfigSource?
    
    fun getDuration(): Long
}
