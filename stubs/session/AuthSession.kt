// Stand-in for MoEngage's SDK session/auth state type, as the SDK's repository interfaces name it.
package session

interface AuthSession
