// Stand-in for MoEngage RTT's sync helper.
package support

class SyncHelper(val kind: Int)
