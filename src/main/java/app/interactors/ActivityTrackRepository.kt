/*
 * Reports engagement and UTM attribution data to the tracking API, printing any exception instead
 * of passing it to the caller. Engagement reports read the page state and session id kept in the
 * companion object, which every instance shares. The session id is taken from the first non-null
 * response and then added to later reports.
 */
package app.interactors

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.datasource.ActivityTrackApi

class ActivityTrackRepository(private val api : ActivityTrackApi)
{

	companion object {
		val pageId : MutableLiveData<Int> = MutableLiveData(1)
		/**
		 * A value below zero means no sub page, so only values of zero or more are sent as
		 * sub_page_id.
		 */
		val subPageId : MutableLiveData<Int?> = MutableLiveData(-1)
		var sessionId : String = ""
	}

	suspend fun addEngagementTimeSource()
	{
		try
		{
			val requestData = HashMap<String,Any?>().apply {
				put("page_id",pageId.value!!)
				if (subPageId.value!! >= 0)
				{
					put("sub_page_id",subPageId.value!!)
				}
				put("device_type","android")
				put("status","Active")
				if (sessionId.isNotEmpty())
				{
					put("session_id",sessionId)
				}
			}
			val result = api.sendEngagementTime(requestData)
			if (result!=null)
			{
				// the first response hands out the session id used by later calls
				if (sessionId.isEmpty())
				{
					sessionId = result.session_id!!
				}
			}
		}
		catch (e : Exception)
		{
			e.printStackTrace()
		}
	}

	suspend fun addUtmSource()
	{
		try
		{
			// Nothing is sent unless a campaign is cached; source and medium are sent as they are.
			if (CacheKeys.utmCampaign.isNotEmpty())
			{
				val requestData = HashMap<String,Any?>().apply {
					put("utm_source",CacheKeys.utmSource)
					put("utm_campaign",CacheKeys.utmCampaign)
					put("utm_medium",CacheKeys.utmMedium)
				}
				val result = api.sendUtmSource(requestData)
			}
		}
		catch (e : Exception)
		{
			e.printStackTrace()
		}
	}

}
