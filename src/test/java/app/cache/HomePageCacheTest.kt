/*
 * Checks the Room page cache through analytics.CacheDataSourceImpl. A second save under the same
 * key replaces the first page, the page outlives closing the database, and a key never saved gives
 * null.
 */
package app.cache

import androidx.room.Room
import com.quameno.business.domain.model.Assembly
import com.quameno.business.domain.model.AssemblyModel
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room cache keeps a page under its key and gives it back from a new database instance. */
@RunWith(RobolectricTestRunner::class)
class HomePageCacheTest {
    /**
     * Both instances open the same named database file, so the second sees what the first wrote;
     * main-thread queries are allowed because runBlocking runs the test on its own thread.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), QuameNoDataBase::class.java, "modi_para_db")
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    private fun cache(db: QuameNoDataBase) = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)

    @Test
    fun pageSurvivesANewDatabaseAndIsReplacedUnderTheSameKey() = runBlocking {
        val first = open()
        cache(first).saveCacheData("api/v1/assembly?state_id=1", AssemblyModel(arrayListOf(Assembly(1, "Old")), ArrayList()))
        // Same key as the line above: "North" must replace "Old".
        cache(first).saveCacheData("api/v1/assembly?state_id=1", AssemblyModel(arrayListOf(Assembly(2, "North")), ArrayList()))
        first.close()

        val second = open()
        val page = cache(second).getCacheData("api/v1/assembly?state_id=1", AssemblyModel::class.java)
        assertEquals(listOf(Assembly(2, "North")), page?.assemblyList)
        // "state" was never saved, so the lookup yields null.
        assertEquals(null, cache(second).getCacheData("state", AssemblyModel::class.java))
        second.close()
    }
}
