// Stand-in for MoEngage in-app's local storage: the context and config it would read from.
package prefs

import android.content.Context
import events.registry.SdkConfig

class LocalStorage(val context: Context, val config: SdkConfig)
