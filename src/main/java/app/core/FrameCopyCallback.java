/*
 * Receives the result of a PixelCopy request in one of two ways, picked by the constructor used.
 * One form stores the result code for a thread blocked on a latch; the other keeps the copied
 * bitmap on a screenshot handler when the copy succeeded. Either way it quits the handler thread
 * the copy reported on.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final
class FrameCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    /**
     * 0 for the latch form, 1 for the screenshot form; target and payload are cast according to
     * this value.
     */
    public final int kind;
    public final Object target;
    public final HandlerThread handlerThread;
    public final Object payload;

    public FrameCopyCallback(NativeScreenshotHandler nativeScreenshotHandler, Bitmap bitmap, HandlerThread handlerThread) {
        kind = 1;
        target = nativeScreenshotHandler;
        payload = bitmap;
        this.handlerThread = handlerThread;
    }

    public FrameCopyCallback(AtomicInteger atomicInteger, HandlerThread handlerThread, CountDownLatch latch) {
        kind = 0;
        target = atomicInteger;
        this.handlerThread = handlerThread;
        this.payload = latch;
    }

    @Override
    public final void onPixelCopyFinished(int index) {
        switch (kind) {
            case 0: {
                AtomicInteger atomicInteger = (AtomicInteger) target;
                HandlerThread handlerThread = this.handlerThread;
                CountDownLatch latch = (CountDownLatch) payload;
                Intrinsics.checkNotNullParameter(atomicInteger, "$grabFrameResult");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                Intrinsics.checkNotNullParameter(latch, "$drawLatch");
                // The result is stored before the count-down so the thread waiting on the latch
                // reads it once await returns.
                atomicInteger.set(index);
                handlerThread.quitSafely();
                latch.countDown();
                return;
            }
            default: {
                NativeScreenshotHandler nativeScreenshotHandler = (NativeScreenshotHandler) target;
                Bitmap bitmap = (Bitmap) payload;
                HandlerThread handlerThread = this.handlerThread;
                Intrinsics.checkNotNullParameter(nativeScreenshotHandler, "this$0");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                // Zero is PixelCopy.SUCCESS; on any other code the bitmap is not kept, but the
                // thread still quits.
                if (index == 0) {
                    nativeScreenshotHandler.bitmap = bitmap;
                }
                handlerThread.quitSafely();
            }
        }
    }
}
