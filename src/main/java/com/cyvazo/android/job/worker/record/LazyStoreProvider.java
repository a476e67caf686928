package com.cyvazo.android.job.worker.record;

import app.core.ie_2;

import oj.a_2;

import app.reflect.j_2;

/**
 * Holds no state, so one INSTANCE serves storeProvider; each f() asks ie_2.a_6.n() again.
 */
public final class LazyStoreProvider extends j_2 implements a_2 {

    public static final LazyStoreProvider INSTANCE = new LazyStoreProvider();

    @Override
    public Object f() {
        return ie_2.a_6.n();
    }

    public LazyStoreProvider() {
        super(0);
    }
}
