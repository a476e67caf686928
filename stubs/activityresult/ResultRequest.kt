// Stand-in for florent37's inline activity result: one started request and the handlers of its
// failure (a result other than RESULT_OK).
package activityresult

import resulthandler.ResultHandler

class ResultRequest {
    val listeners = mutableListOf<ResultHandler>()
}
