package app.base

import androidx.lifecycle.Observer
import app.home.HomeFragment2
import app.home.HomeSections
import app.lazy.createScope
import app.lazy.emptyHandler
import com.quameno.framework.presentation.base.BaseViewModel
import com.quameno.framework.presentation.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One observer with a constructor per host. For BaseViewModel each page-id change records an
 * engagement-time source for the new page; for the home screens each page result becomes the
 * home's section fragments (HomeSections).
 */
class StateObserver private constructor(private val render: (Any?) -> Unit) : Observer<Any?> {

    constructor(viewModel: BaseViewModel) : this({ _ ->
        createScope(Dispatchers.IO + emptyHandler()).launch {
            StartCountCoroutine(viewModel).run()
        }
    })

    constructor(fragment: HomeFragment) : this({ HomeSections.showHome(fragment, it) })

    constructor(fragment: HomeFragment2) : this({ HomeSections.showHomeFeed(fragment, it) })

    override fun onChanged(value: Any?) = render(value)
}
