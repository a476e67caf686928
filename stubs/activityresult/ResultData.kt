// Stand-in for florent37's inline activity result: the result an started activity gave back.
package activityresult

import android.content.Intent

data class ResultData(val resultCode: Int, val data: Intent?)
