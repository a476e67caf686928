package app.datasource

import com.google.gson.JsonObject
import com.quameno.framework.datasource.network.model.ResponceBase

interface NetworkDataSource {

    /**
     * The home or explore page (page_id in map), each section under its key in server order.
     */
    suspend fun getDashDataV2(map: HashMap<String, Any>): ResponceBase<LinkedHashMap<String, JsonObject>>
}
