// Stand-in for MoEngage's request options type, as the SDK's LocalDataStore interface names it.
package request

interface RequestOptions
