// The session recorder SDK's bridge interface handler: the object graph builds it as app.page.PageFactory.
package app.bridge

typealias BridgeInterfaceHandler = app.page.PageFactory
