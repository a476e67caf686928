// Stand-in for MoEngage RTT's engine: the controller kept in RttControllerHolder.
package engine

open class RttEngine
