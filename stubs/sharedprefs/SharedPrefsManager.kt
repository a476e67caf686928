// Stand-in for MoEngage core's shared-preferences manager.
package sharedprefs

class SharedPrefsManager
