/*
 * One onboarding page: a drawable resource id paired with its caption text.
 */
package app.onboarding

import androidx.annotation.DrawableRes

data class OnboardingItem(
    @DrawableRes val image: Int,
    val text: String
)
