// Stand-ins for MoEngage PushAmp's repository and its provider: sync is on, its last time is kept
// in memory, and each sync request is kept; nothing is sent.
package repository

import android.content.Context
import localstore.PushAmpLocalStore
import request.SyncRequest

class PushAmpLocalRepository {
    @JvmField
    val preferences: Any = PushAmpLocalStore()

    private var lastSyncTime = 0L

    fun isSyncEnabled(): Boolean = true

    fun getLastSyncTime(): Long = lastSyncTime

    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
    }
}

class PushAmpRepository {
    @JvmField
    val localRepository = PushAmpLocalRepository()

    val requests = ArrayList<SyncRequest>()

    fun syncMessages(context: Context, request: SyncRequest) {
        requests.add(request)
        localRepository.setLastSyncTime(System.currentTimeMillis())
    }
}

class PushAmpProvider private constructor() {
    private val repository = PushAmpRepository()

    fun getRepository(context: Context): PushAmpRepository = repository

    companion object {
        private val instance = PushAmpProvider()

        @JvmStatic
        fun getInstance(): PushAmpProvider = instance
    }
}
