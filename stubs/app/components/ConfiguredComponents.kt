// Stand-in for the session recorder SDK's component set (its public API parts), as ApplicationHolder builds it
// from AppModule's entries or from the defaults.
package app.components

import app.core.EmptyMarker
import app.core.ItemsSource
import app.core.Listener
import app.core.ListenerProvider
import app.core.ScreenRegistry
import app.core.ScreenTrackingConfig
import app.core.SessionTracker
import app.core.UserSession

class ConfiguredComponents(
    @JvmField val userSession: UserSession,
    @JvmField val repository: ListenerProvider,
    @JvmField val sessionHolder: ItemsSource,
    @JvmField val networkClient: EmptyMarker,
    @JvmField val pageLoader: ScreenRegistry,
    @JvmField val pageRouter: ScreenTrackingConfig,
    @JvmField val settingsStore: SessionTracker,
    @JvmField val listAdapter: Listener
)
