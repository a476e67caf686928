// MoEngage core's request helpers under the name its RTT module uses.
package core

typealias NetworkHelper = utils.NetworkHelper
