// Stand-in for the profile model a merged lambda in app.bridge sets its current model on.
package viewmodels

import models.Model
import java.util.concurrent.atomic.AtomicReference

class ProfileViewModel {
    @JvmField
    val current = AtomicReference<Model>()
}
