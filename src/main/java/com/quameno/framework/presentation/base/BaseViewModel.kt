/*
 * ViewModel holding an ActivityTrackRepository and a nullable CountDownTimer slot that starts
 * empty.
 */
package com.quameno.framework.presentation.base

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import app.interactors.ActivityTrackRepository

class BaseViewModel constructor(val activityTrackRepository: ActivityTrackRepository) :
    ViewModel() {
    var countDownTimer : CountDownTimer ?=  null
}
