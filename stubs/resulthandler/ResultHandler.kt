// Stand-in for florent37's inline activity result: a handler of a result that was not OK.
package resulthandler

import activityresult.ResultData

fun interface ResultHandler {
    fun onResult(result: ResultData)
}
