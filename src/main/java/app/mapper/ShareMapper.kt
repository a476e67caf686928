/*
 * Copies a network share response's status, message, errors, count and creative unchanged into the
 * domain ShareData, by position.
 */
package app.mapper

import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.ShareEntity

class ShareMapper() {
    fun mapToShareData(entity: ShareEntity): ShareData {
        return ShareData(
            entity.status,
            entity.message,
            entity.errors,
            entity.count,
            entity.creative
        )
    }
}
