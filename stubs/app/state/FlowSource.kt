// Stand-in for the session recorder SDK's mapped flow: each item of the source, passed through the
// mapper, nulls left out.
package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class FlowSource<T : Any>(source: Flow<*>, mapper: (Any?) -> T?) : Flow<T> by source.mapNotNull({ mapper(it) })
