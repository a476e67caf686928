// Stand-ins for MoEngage core's remote side as its log sync builds it: the API client and the
// repository over it. Neither reaches a server.
package remote

class ApiClient(val kind: Int)

class RemoteRepository(val apiClient: ApiClient)
