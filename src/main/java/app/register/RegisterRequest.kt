package app.register

import androidx.navigation.i_2
import com.moe.pushlibrary.models.GeoLocation

data class RegisterRequest(
    val request: i_2,
    val location: GeoLocation?,
    val manufacturer: String?,
    val pushId: String,
    val model: String?
): i_2(request)
