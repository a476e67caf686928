package com.cyvazo.android.job.worker.record;

import app.core.AppModule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one INSTANCE serves loggerProvider; each invoke() asks AppModule.INSTANCE.getAppCache() again.
 */
public final class LazyLoggerProvider extends Lambda implements Function0 {

    public static final LazyLoggerProvider INSTANCE = new LazyLoggerProvider();

    @Override
    public Object invoke() {
        return AppModule.INSTANCE.getAppCache();
    }

    public LazyLoggerProvider() {
        super(0);
    }
}
