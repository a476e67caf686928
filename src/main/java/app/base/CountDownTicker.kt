/*
 * Fires every 30 seconds for an effectively endless countdown, and each tick launches
 * TickCoroutine on the IO dispatcher to record engagement time through the view model.
 */
package app.base

import android.os.CountDownTimer
import app.lazy.createScope
import app.lazy.emptyHandler
import com.quameno.framework.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountDownTicker(private val viewModel: BaseViewModel) :
    CountDownTimer(Long.MAX_VALUE, 30000) {
    override fun onFinish() {}
    override fun onTick(millisUntilFinished: Long) {
        createScope(Dispatchers.IO + emptyHandler()).launch {
            TickCoroutine(viewModel).run()
        }
    }
}
