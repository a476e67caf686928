// Stand-in for the session recorder SDK's listener of session states.
package app.listener

interface StateListener
