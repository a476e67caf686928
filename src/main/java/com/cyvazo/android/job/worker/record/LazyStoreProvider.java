package com.cyvazo.android.job.worker.record;

import app.core.AppModule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one INSTANCE serves storeProvider; each invoke() asks AppModule.INSTANCE.getPageSource() again.
 */
public final class LazyStoreProvider extends Lambda implements Function0 {

    public static final LazyStoreProvider INSTANCE = new LazyStoreProvider();

    @Override
    public Object invoke() {
        return AppModule.INSTANCE.getPageSource();
    }

    public LazyStoreProvider() {
        super(0);
    }
}
