package com.cyvazo.android.job.worker.record;

import app.core.AppModule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one INSTANCE serves cacheProvider; each invoke() asks AppModule.INSTANCE.getPageCacheStore() again.
 */
public final class LazyCacheProvider extends Lambda implements Function0 {

    public static final LazyCacheProvider INSTANCE = new LazyCacheProvider();

    @Override
    public Object invoke() {
        return AppModule.INSTANCE.getPageCacheStore();
    }

    public LazyCacheProvider() {
        super(0);
    }
}
