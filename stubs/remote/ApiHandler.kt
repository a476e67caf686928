// MoEngage core's API client under the name its attribute tasks use.
package remote

typealias ApiHandler = ApiClient
