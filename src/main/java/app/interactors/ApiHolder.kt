/*
 * Builds cold flows of Result2 values from the wrapped data source. Nothing runs until a flow is
 * collected, and each collection runs its work again.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.business.domain.model.ShareData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.datasource.ShareDataSource

/**
 * Wraps one ShareDataSource and hands out its share, download and creative flows.
 */
class ApiHolder(val api : ShareDataSource)
{
	/**
	 * The job gets this holder, the parameters and the share id, and is invoked with the collector
	 * so it can emit into the flow.
	 */
	fun shareItem(params: HashMap<String, String>, shareId: String): Flow<Result2<ShareData>> = flow { ShareItemJob(this@ApiHolder, params, shareId)(this) }

	/**
	 * Calls invoke on the collector itself, passing this holder and the argument.
	 */
	fun downloadUrl(url: String): Flow<Result2<ResponseBody>> = flow { this(this@ApiHolder, url) }

	fun shareCreativeItem(request: RequestBody): Flow<Result2<ShareData>> = flow { this(this@ApiHolder, request) }
}
