/*
 * Gives Gson the generic list type it needs to build SectionListNetworkEntity lists.
 */
package app.banner

import com.google.gson.reflect.TypeToken
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class SectionListTypeToken : TypeToken<ArrayList<SectionListNetworkEntity?>?>()
