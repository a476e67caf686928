package com.cyvazo.android.job.worker.record;

import app.core.AppModule;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Backs lazyRenderModel; the job casts its value to TaskQueueHandler, so invoke() must return one.
 */
public final class RenderModelProvider extends Lambda implements Function0 {

    public static final RenderModelProvider INSTANCE = new RenderModelProvider();

    @Override
    public Object invoke() {
        return AppModule.INSTANCE.getSearchIndex();
    }

    public RenderModelProvider() {
        super(0);
    }
}
