package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Collects the flow to completion, discarding every emitted value.
suspend fun CoroutineScope.launchInCollector(flow: Flow<*>) = flow.collect()
