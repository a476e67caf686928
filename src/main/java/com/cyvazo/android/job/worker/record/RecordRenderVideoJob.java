package com.cyvazo.android.job.worker.record;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import androidx.fragment.app.y_2;

import ej.e_2;
import ej.l_2;

import hj.d_2;
import hj.f_2;

import jj.h_2;

import kotlin.ResultKt;
import kotlin.LazyKt;

import app.core.bb_2;
import app.core.da_2;
import app.core.j4_2;
import app.core.j8_2;
import app.core.l7_2;
import app.core.l9_2;
import app.core.m9_2;
import app.core.n8_2;
import app.core.q5_2;
import app.core.r_2;
import app.core.re_2;
import app.core.se_2;
import app.core.x7_2;
import app.core.y4_2;
import app.core.ze_2;

import oj.p_2;

import org.json.JSONObject;

import xh.c_2;

/**
 * JobService that renders record data on its own coroutine scope; h() hands that scope out.
 */
public final class RecordRenderVideoJob extends JobService implements m9_2 {
    public static final int DEFAULT_INDEX = 0;

    public final f_2 scope;
    public final q5_2 supervisorJob;
    public JobParameters jobParameters;

    public final e_2 cacheProvider;
    public final e_2 storeProvider;
    public final e_2 loggerProvider;

    public final e_2 lazyRenderModel;

    public j4_2 collectJob;

    public RecordRenderVideoJob() {
        lazyRenderModel = LazyKt.lazy(RenderModelProvider.INSTANCE);
        cacheProvider = LazyKt.lazy(LazyCacheProvider.INSTANCE);
        storeProvider = LazyKt.lazy(LazyStoreProvider.INSTANCE);
        loggerProvider = LazyKt.lazy(LazyLoggerProvider.INSTANCE);

        // scope is built from supervisorJob and the dispatcher; onStopJob acts on this same
        // supervisorJob.
        supervisorJob = r_2.t(null, 1);
        y4_2 dispatcher = ze_2.a().a();
        f_2 coroutineContextHolder = f_2.a_2.a_3.d((da_2) supervisorJob, dispatcher);

        scope = coroutineContextHolder;
    }

    @Override
    public f_2 h() {
        return scope;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        n8_2 logger = n8_2.a;
        x7_2 debug = x7_2.DEBUG;
        // Both the level check and the message use 16777216L, so the message is written only under
        // the mask that enabled it.
        n8_2.a_2 aspectLevel = logger.a(16777216L, false, debug);

        switch (n8_2.c_2.$SwitchMap$oh$n8_2$a_2[aspectLevel.ordinal()]) {
            case 1: {
                String msgLabel = y_2.a(16777216L, s.e_2.a("onStartJob()", ", [logAspect: "), ']');
                logger.d(16777216L, debug, "RecordRenderVideoJob", msgLabel);
                break;
            }
            default:
                break;
        }

        // Set before the coroutine is launched, so it is in place whenever the launched work runs.
        jobParameters = params;

        // Returning true means the work continues after this method returns and has to end with
        // jobFinished.
        r_2.x(this, null, null, new StartRendering(params, null), 3, null);
        return true;
    }

    // Parses the record data from the job's extras and starts rendering it
    final class StartRendering extends h_2 implements p_2 {
        private final JobParameters parameters;

        StartRendering(JobParameters parameters, d_2<? super StartRendering> continuation) {
            super(2, (d_2) continuation);
            this.parameters = parameters;
        }

        /**
         * A fresh copy bound to the new continuation carries the same parameters.
         */
        @Override
        public final d_2<l_2> b(Object obj, d_2<?> continuation) {
            return (d_2<l_2>) (d_2) new StartRendering(parameters, (d_2) continuation);
        }

        /**
         * Builds a fresh instance, runs its body once with unit and returns unit.
         */
        @Override
        public Object l(Object coroutineData, Object completion) {
            StartRendering startRendering = new StartRendering(parameters, (d_2) completion);
            l_2 unit = l_2.a;
            startRendering.c(unit);
            return unit;
        }

        @Override
        public final Object c(Object context) {
            try {
                ResultKt.throwOnFailure(context);

                RecordRenderVideoJob recordRenderJob = RecordRenderVideoJob.this;
                JobParameters parameters = this.parameters;
                PersistableBundle extras;
                String keyFrame;
                l_2 unit;
                // A null params, extras or "DATA" string skips rendering, and the job is then
                // finished below.
                if (parameters != null && (extras = parameters.getExtras()) != null
                        && (keyFrame = extras.getString("DATA")) != null) {
                    // Malformed JSON or a missing key throws JSONException out of c. getInt also
                    // accepts a numeric string, so 3 and "3" both give 3.
                    JSONObject jsonObject = new JSONObject(keyFrame);

                    String buildData = jsonObject.getString("SESSION_ID");
                    int recordIndex = jsonObject.getInt("RECORD_INDEX");
                    String visitorId = jsonObject.getString("VISITOR_ID");
                    // The project key has to be present as well
                    jsonObject.getString("PROJECT_KEY");

                    n8_2 logger = n8_2.a;
                    x7_2 debug = x7_2.DEBUG;
                    n8_2.a_2 aspectLevel = logger.a(16777216L, false, debug);

                    switch (n8_2.c_2.$SwitchMap$oh$n8_2$a_2[aspectLevel.ordinal()]) {
                        case 1: {
                            String msgLabel = y_2.a(16777216L,
                                    s.e_2.a("startRendering(): called with: recordJobData = ", ", [logAspect: "),
                                    ']');
                            logger.d(16777216L, debug, "RecordRenderVideoJob", msgLabel);
                            break;
                        }
                        default:
                            break;
                    }

                    re_2 data = new re_2(
                            buildData,
                            recordIndex,
                            false,
                            visitorId
                    );

                    logger = n8_2.a;
                    debug = x7_2.DEBUG;
                    aspectLevel = logger.a(4194304L, true, debug);

                    switch (n8_2.c_2.$SwitchMap$oh$n8_2$a_2[aspectLevel.ordinal()]) {
                        case 1: {
                            String msg = v.e_2.v("renderVideo(): called with: data = ", l7_2.v(data))
                                    + ", [logAspect: " + zh.a_2.a(4194304L) + "]";
                            logger.d(4194304L, debug, "RecordRenderVideoJob", msg);
                            break;
                        }
                        default:
                            break;
                    }

                    // The collector on d is attached before d(data) is called, so it is already in
                    // place when data is handed over.
                    j8_2<ej.f_2<Boolean, re_2>> sessionEvents = ((se_2) recordRenderJob.lazyRenderModel.getValue()).d;
                    c_2 resultHandler = new c_2(recordRenderJob, null);

                    bb_2 collectBlock = new bb_2(sessionEvents, resultHandler);

                    recordRenderJob.collectJob = l9_2.j(collectBlock, recordRenderJob);

                    ((se_2) recordRenderJob.lazyRenderModel.getValue()).d(data);
                    unit = l_2.a;
                } else {
                    unit = null;
                }

                // Without record data there is nothing to render, so the job ends here
                if (unit == null) {
                    // false asks the system not to reschedule this job.
                    recordRenderJob.jobFinished(parameters, false);
                }
                return l_2.a;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, leaves c unchanged without
         * being declared.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the stopped job.
        j4_2.a_2.b(supervisorJob, null, 1, null);
        return true;
    }

}
