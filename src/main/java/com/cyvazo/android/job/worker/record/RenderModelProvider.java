package com.cyvazo.android.job.worker.record;

import app.core.ie_2;

import oj.a_2;

import app.reflect.j_2;

/**
 * Backs lazyRenderModel; the job casts its value to se_2, so f() must return one.
 */
public final class RenderModelProvider extends j_2 implements a_2 {

    public static final RenderModelProvider INSTANCE = new RenderModelProvider();

    @Override
    public Object f() {
        return ie_2.a_6.j();
    }

    public RenderModelProvider() {
        super(0);
    }
}
