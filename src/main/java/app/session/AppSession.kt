package app.session

import androidx.navigation.i_2
import config.ConfigSource
import auth.AuthSession
import org.json.JSONException

interface AppSession {
    
    fun getUser(): AuthSession
    
    fun reset()
    
    /**
     * Declares JSONException so Java callers must catch or rethrow it.
     */
    @Throws(JSONException::class)
    fun getNavController(): i_2?
    
    fun isReady(): Boolean
    
    var timestamp: Long
    
    fun getConfig(): ConfigSource?
    
    fun getDuration(): Long
}
