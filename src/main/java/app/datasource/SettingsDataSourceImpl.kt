package app.datasource

import com.quameno.framework.datasource.network.model.ResponceBase
import di.Dependency
import model.Value
import app.network.AppRetrofitService

class SettingsDataSourceImpl(private val service: AppRetrofitService, dependency: Dependency) : SettingsDataSource {

    /**
     * The dashboard comes back as a LinkedHashMap, so entries keep the order they were inserted
     * in.
     */
    override suspend fun getLinkedDataMap(map: HashMap<String, Any>): ResponceBase<LinkedHashMap<String, Value>> =
        service.getDashboard(map)

}
