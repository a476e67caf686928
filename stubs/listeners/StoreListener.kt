// Stand-in for MoEngage core's store listener marker.
package listeners

interface StoreListener
