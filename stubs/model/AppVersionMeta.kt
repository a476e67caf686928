// Stand-in for MoEngage core's app version: the installed version's name and code.
package model

class AppVersionMeta(val versionName: String?, val versionCode: Int)
