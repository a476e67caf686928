// MoEngage core's log helper under the name its RTT module uses.
package logging

typealias LogHelper = helper.LogHelper
