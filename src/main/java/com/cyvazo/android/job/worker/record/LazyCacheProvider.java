package com.cyvazo.android.job.worker.record;

import app.core.ie_2;

import oj.a_2;

import app.reflect.j_2;

/**
 * Holds no state, so one INSTANCE serves cacheProvider; each f() asks ie_2.a_6.h() again.
 */
public final class LazyCacheProvider extends j_2 implements a_2 {

    public static final LazyCacheProvider INSTANCE = new LazyCacheProvider();

    @Override
    public Object f() {
        return ie_2.a_6.h();
    }

    public LazyCacheProvider() {
        super(0);
    }
}
