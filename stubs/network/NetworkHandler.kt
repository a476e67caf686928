// Stand-in for MoEngage RTT's network handler: reaches no server.
package network

class NetworkHandler(val kind: Int)
