// Stand-in for the session recorder SDK's flag set: the bits the identification handler is built with.
package app.flags

class FlagSet(@JvmField val flags: Int)
