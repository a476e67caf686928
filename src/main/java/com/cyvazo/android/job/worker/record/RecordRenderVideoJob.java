/*
 * Runs a JobService that renders a record in the background. onStartJob stores the parameters and
 * launches StartRendering on the service's own scope, built from a parentless SupervisorJob and
 * the dispatcher from DispatcherHolder. StartRendering reads the "DATA" extra as JSON and builds a
 * RenderingData from it. It then starts collecting the render model's videoRenderedFlow with a
 * RenderResultHandler, and only after that asks the model to render. If the extra is absent, the
 * job is finished at once without a reschedule. onStopJob cancels the SupervisorJob, which tears
 * down every coroutine launched in this scope.
 */
package com.cyvazo.android.job.worker.record;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.core.DispatcherHolder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.LazyKt;

import app.core.LogAspect;
import app.core.LogLevel;
import app.core.Logger;
import app.core.RenderingData;
import app.core.TaskQueueHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;


/**
 * JobService that renders record data on its own coroutine scope; getCoroutineContext() hands that scope out.
 */
public final class RecordRenderVideoJob extends JobService implements CoroutineScope {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Because getCoroutineContext returns this value, every launch on this service becomes a child
     * of supervisorJob. Under a supervisor, a failing child does not cancel its siblings.
     */
    public final CoroutineContext scope;
    public final CompletableJob supervisorJob;
    /**
     * Set in onStartJob before the coroutine is launched.
     */
    public JobParameters jobParameters;

    /**
     * LazyKt.lazy calls the provider's invoke() once, on the first getValue(), and caches the
     * result for the life of this service instance.
     */
    public final Lazy cacheProvider;
    public final Lazy storeProvider;
    public final Lazy loggerProvider;

    public final Lazy lazyRenderModel;

    /**
     * Holds the collector on videoRenderedFlow. It is a child of supervisorJob, so onStopJob also
     * stops it.
     */
    public Job collectJob;

    public RecordRenderVideoJob() {
        lazyRenderModel = LazyKt.lazy(RenderModelProvider.INSTANCE);
        cacheProvider = LazyKt.lazy(LazyCacheProvider.INSTANCE);
        storeProvider = LazyKt.lazy(LazyStoreProvider.INSTANCE);
        loggerProvider = LazyKt.lazy(LazyLoggerProvider.INSTANCE);

        // Passing null gives no parent, so this scope stays alive until onStopJob cancels it.
        supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineContext dispatcher = DispatcherHolder.getDispatcherProvider().context();
        CoroutineContext coroutineContextHolder = supervisorJob.plus(dispatcher);

        scope = coroutineContextHolder;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger logger = Logger.INSTANCE;
        LogLevel debug = LogLevel.DEBUG;
        Logger.Decision aspectLevel = logger.checkLog(16777216L, false, debug);

        // The message is built and logged only when the decision maps to case 1. Any other
        // decision skips the work.
        switch (Logger.LogDecisionMap.switchMap[aspectLevel.ordinal()]) {
            case 1: {
                String msgLabel = "onStartJob()" + ", [logAspect: " + LogAspect.toTag(16777216L) + ']';
                logger.log(16777216L, debug, "RecordRenderVideoJob", msgLabel);
                break;
            }
            default:
                break;
        }

        jobParameters = params;

        // launch returns at once. Parsing and rendering run on the scope's dispatcher rather than
        // on the thread that called onStartJob.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartRendering(params, null));
        // Returning true tells the system the work goes on elsewhere, so the job stays active
        // until jobFinished is called or the job is stopped.
        return true;
    }

    // Parses the record data from the job's extras and starts rendering it
    final class StartRendering extends SuspendLambda implements Function2<Object, Object, Object> {
        private final JobParameters parameters;

        StartRendering(JobParameters parameters, Continuation<? super StartRendering> continuation) {
            super(2, (Continuation) continuation);
            this.parameters = parameters;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each coroutine start gets a fresh instance carrying the same parameters.
            return (Continuation<Unit>) (Continuation) new StartRendering(parameters, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object coroutineData, Object completion) {
            // The body has no suspension points, so running invokeSuspend on a new instance
            // completes the work in this call before Unit is returned.
            StartRendering startRendering = new StartRendering(parameters, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            startRendering.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object context) {
            try {
                // If the coroutine is resumed with a failed result, the failure is thrown here
                // before any parsing.
                ResultKt.throwOnFailure(context);

                RecordRenderVideoJob recordRenderJob = RecordRenderVideoJob.this;
                JobParameters parameters = this.parameters;
                PersistableBundle extras;
                String keyFrame;
                Unit unit;
                // A null at any step of this chain (parameters, extras or the "DATA" string) takes
                // the else branch, and the job then ends below.
                if (parameters != null && (extras = parameters.getExtras()) != null
                        && (keyFrame = extras.getString("DATA")) != null) {
                    // Malformed JSON or a missing key throws JSONException out of invokeSuspend. getInt also
                    // accepts a numeric string, so 3 and "3" both give 3.
                    JSONObject jsonObject = new JSONObject(keyFrame);

                    String buildData = jsonObject.getString("SESSION_ID");
                    int recordIndex = jsonObject.getInt("RECORD_INDEX");
                    String visitorId = jsonObject.getString("VISITOR_ID");
                    // The project key has to be present as well
                    jsonObject.getString("PROJECT_KEY");

                    Logger logger = Logger.INSTANCE;
                    LogLevel debug = LogLevel.DEBUG;
                    Logger.Decision aspectLevel = logger.checkLog(16777216L, false, debug);

                    switch (Logger.LogDecisionMap.switchMap[aspectLevel.ordinal()]) {
                        case 1: {
                            String msgLabel = "startRendering(): called with: recordJobData = "
                                    + ", [logAspect: " + LogAspect.toTag(16777216L)
                                    + ']';
                            logger.log(16777216L, debug, "RecordRenderVideoJob", msgLabel);
                            break;
                        }
                        default:
                            break;
                    }

                    RenderingData data = new RenderingData(
                            buildData,
                            recordIndex,
                            false,
                            visitorId
                    );

                    logger = Logger.INSTANCE;
                    debug = LogLevel.DEBUG;
                    aspectLevel = logger.checkLog(4194304L, true, debug);

                    switch (Logger.LogDecisionMap.switchMap[aspectLevel.ordinal()]) {
                        case 1: {
                            String msg = "renderVideo(): called with: data = " + data
                                    + ", [logAspect: " + LogAspect.toTag(4194304L) + "]";
                            logger.log(4194304L, debug, "RecordRenderVideoJob", msg);
                            break;
                        }
                        default:
                            break;
                    }

                    // The collector on videoRenderedFlow is attached before renderVideo(data) is called, so it is already in
                    // place when data is handed over.
                    SharedFlow<Pair<Boolean, RenderingData>> sessionEvents = ((TaskQueueHandler) recordRenderJob.lazyRenderModel.getValue()).getVideoRenderedFlow();
                    // The handler receives each pair the flow emits, along with this job, its
                    // parameters and the data being rendered.
                    RenderResultHandler resultHandler = new RenderResultHandler(recordRenderJob, parameters, data);

                    Flow<Pair<Boolean, RenderingData>> collectBlock = FlowKt.onEach(sessionEvents, resultHandler);

                    // A SharedFlow collection never completes on its own, so this collector runs
                    // until its scope is cancelled.
                    recordRenderJob.collectJob = FlowKt.launchIn(collectBlock, recordRenderJob);

                    ((TaskQueueHandler) recordRenderJob.lazyRenderModel.getValue()).renderVideo(data);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }

                // Without record data there is nothing to render, so the job ends here
                if (unit == null) {
                    // Passing false asks the system not to reschedule this job.
                    recordRenderJob.jobFinished(parameters, false);
                }
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                // rethrow always throws. The throw here only satisfies the compiler's need for the
                // catch block to end abruptly.
                throw rethrow(throwable);
            }
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, leaves invokeSuspend unchanged without
         * being declared.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Cancelling the parent cancels collectJob and any StartRendering still running. After
        // this, the scope cannot start new children.
        supervisorJob.cancel(null);
        // Returning true asks the system to reschedule the job after it has been stopped.
        return true;
    }

}
