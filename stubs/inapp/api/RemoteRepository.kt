// Stand-in for MoEngage in-app's remote repository: reaches no server.
package inapp.api

class RemoteRepository
