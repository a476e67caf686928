// Stand-in for MoEngage RTT's remote repository: reaches no server.
package rttremote

class RttRemoteRepository(val handler: network.NetworkHandler)
