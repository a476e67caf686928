// Stand-in for MoEngage RTT's local repository: the context and config it would read from.
package rttlocal

import android.content.Context
import events.registry.SdkConfig

class RttLocalRepository(val context: Context, val config: SdkConfig)
