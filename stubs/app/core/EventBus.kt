// Stand-in for the session recorder SDK's record uploader that its object graph builds: keeps the records it
// is handed and sends nothing, as nothing starts the recorder.
package app.core

class EventBus(
    val requestFactory: RequestFactory,
    val sessionTable: SessionTable,
    val identificationHandler: IdentificationHandler,
    val httpSource: HttpSource,
    val deviceInfo: DeviceInfo,
    val screenMetrics: ScreenMetrics,
    val sdkInfo: SdkInfo
) : SessionStore {
    /** The records handed over for upload, in order. */
    val records: MutableList<RecordUploadRequest> = java.util.concurrent.CopyOnWriteArrayList()

    /** Keeps the record; with nothing sent there is no response (code -1), so the stored record stays. */
    override fun upload(data: RecordUploadRequest, result: (Result2<Unit>) -> Unit) {
        records.add(data)
        @Suppress("UNCHECKED_CAST")
        result(Result2.Failure(-1, null, IllegalStateException("not sent"), 2) as Result2<Unit>)
    }
}
