package app.base

import androidx.lifecycle.Observer
import app.lazy.createScope
import app.lazy.emptyHandler
import com.quameno.framework.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches the current page id: each change records an engagement-time source for the new page.
 */
class StateObserver(private val viewModel: BaseViewModel) : Observer<Int> {
    override fun onChanged(pageId: Int) {
        createScope(Dispatchers.IO + emptyHandler()).launch {
            StartCountCoroutine(viewModel).run()
        }
    }
}
