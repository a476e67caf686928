/*
 * Represents an operation's state: success carrying data, failure with an ErrorModel, or loading.
 */
package app.result

import com.quameno.framework.datasource.network.model.ErrorModel

sealed class Result2<out R> {

    data class Success<out T>(@JvmField val data: T) : Result2<T>()
    data class Error(val error: ErrorModel) : Result2<Nothing>()
    object Loading : Result2<Nothing>()
}
