// Stand-in for MoEngage's process lifecycle observer: observes nothing, sends nothing.
package com.moengage.core.internal.lifecycle

import androidx.lifecycle.LifecycleObserver

class MoELifeCycleObserver : LifecycleObserver
