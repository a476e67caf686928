package com.cyvazo.android.job.worker.record;

import app.core.ie_2;

import oj.a_2;

import app.reflect.j_2;

/**
 * Holds no state, so one INSTANCE serves loggerProvider; each f() asks ie_2.a_6.q() again.
 */
public final class LazyLoggerProvider extends j_2 implements a_2 {

    public static final LazyLoggerProvider INSTANCE = new LazyLoggerProvider();

    @Override
    public Object f() {
        return ie_2.a_6.q();
    }

    public LazyLoggerProvider() {
        super(0);
    }
}
