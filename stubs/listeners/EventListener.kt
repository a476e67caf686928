// Stand-in for MoEngage core's listener marker: what the listener registry holds.
package listeners

interface EventListener
