// Stand-in for MoEngage RTT's local data source: the context and config it would read from.
package source

import android.content.Context
import events.registry.SdkConfig

class DataSource(val context: Context, val config: SdkConfig)
