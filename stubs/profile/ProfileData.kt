// Stand-in for MoEngage's user profile data type, as the SDK's LocalDataStore interface names it.
package profile

interface ProfileData
