// MoEngage core's JSON body builder under the name its RTT module uses.
package payload

typealias JsonPayload = json.JsonPayload
