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
) {
    /** The records handed over for upload, in order. */
    val records: MutableList<RecordUploadRequest> = java.util.concurrent.CopyOnWriteArrayList()
}
