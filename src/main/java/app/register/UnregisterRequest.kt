package app.register

import androidx.navigation.i_2

data class UnregisterRequest(val request: i_2): i_2(request)
