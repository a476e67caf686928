/*
 * Copies each field of a network auth response into the domain AuthData one to one, with no
 * conversion or defaults.
 */
package app.mapper

import com.quameno.business.domain.model.AuthData
import com.quameno.framework.datasource.network.model.AuthEntity

class AuthMapper() {
    fun mapToAuthData(entity: AuthEntity): AuthData {
        // Arguments are passed by position, so their order must follow AuthData's constructor
        // parameters.
        return AuthData(
            entity.id,
            entity.status,
            entity.mobile,
            entity.message,
            entity.errors,
            entity.auth_token,
            entity.name,
            entity.profile_image,
            entity.percentage_filled,
            entity.user_tier,
            entity.notification,
            entity.referral_url
        )
    }
}
