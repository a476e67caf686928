// Stand-in for the search model a merged lambda in app.bridge sets its current item on.
package viewmodels

import items.Item
import java.util.concurrent.atomic.AtomicReference

class SearchViewModel {
    @JvmField
    val current = AtomicReference<Item>()
}
