package tracking

import com.quameno.framework.datasource.network.model.FeedbackEntity

/**
 * The utm values a feedback carries when the caller gives none: those of a fresh FeedbackEntity.
 */
object UtmDefaults {
    val source: String get() = FeedbackEntity().utmSource
    val medium: String get() = FeedbackEntity().utmMedium
    val campaign: String get() = FeedbackEntity().utmCampaign
}
