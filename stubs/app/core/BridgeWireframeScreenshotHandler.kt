// The session recorder SDK's bridge wireframe screenshot handler: the object graph builds it as SessionRecordIdStorage2.
package app.core

typealias BridgeWireframeScreenshotHandler = SessionRecordIdStorage2
