// Stand-in for the session recorder SDK's bridge interface handler that its object graph builds
// from no inputs: type-only, as nothing starts the recorder.
package app.page

class PageFactory
