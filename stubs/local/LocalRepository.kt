// Stand-in for MoEngage core's local repository: the context and config it would read from.
package local

import android.content.Context
import events.registry.SdkConfig

class LocalRepository(val context: Context, val config: SdkConfig)
