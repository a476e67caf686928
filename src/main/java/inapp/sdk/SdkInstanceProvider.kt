/*
 * Lazily creates one SdkInstanceProvider, which caches the app version metadata read on its first
 * getCache call.
 */
package inapp.sdk

import android.content.Context
import app.util.CoreUtils
import model.AppVersionMeta

class SdkInstanceProvider private constructor() {

    @Volatile
    private var cache: AppVersionMeta? = null

    fun getCache(context: Context): AppVersionMeta {
        // Later calls return the cached value whatever context they pass, so it reflects only the
        // first context.
        if (cache == null) {
            synchronized(SdkInstanceProvider::class.java) {
                if (cache == null) cache = CoreUtils.getAppVersionMeta2(context)
            }
        }
        return cache!!
    }

    @JvmField
    val initializedKeys: MutableSet<String> = HashSet()

    companion object {

        @Volatile
        private var instance : SdkInstanceProvider? = null

        @JvmStatic
        fun getInstance(): SdkInstanceProvider {
            if(instance== null){
                synchronized(SdkInstanceProvider::class.java){
                    if (instance == null) instance =  SdkInstanceProvider()
                }
            }
            return instance!!
        }

    }

}
