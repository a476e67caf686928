package app.core

// Collects the flow to completion, discarding every emitted value.
suspend fun SessionScope.launchInCollector(flow: Flow<*>) = flow.collect(UnitEmitter)
