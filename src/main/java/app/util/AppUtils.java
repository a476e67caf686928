/*
 * Static helpers with no shared state of their own, serving several unrelated jobs: scoring runs
 * and free ranges in byte grids, validating and styling text fields, blocking on a Task, splitting
 * and joining slash paths, formatting UTC timestamps, converting MFA enrollments, invoking methods
 * by reflection, and a remote-config gate. The largest piece is a binary patch applier: applyPatch
 * reads a header and then a stream of command bytes, and sends each command to copyInlineData or
 * copyFromInput. Both of those share one 16 KiB buffer and a remaining output budget that
 * applyPatch recomputes before every command. The only shared mutable state touched is
 * ControllerProvider.controller, which isRemoteConfigEnabled creates lazily on first use.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.common.StyledTypefaceSpan;
import app.logging.AppLog;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.MfaEnrollmentInfo;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import kotlin.jvm.internal.Intrinsics;
import controller.InAppController2;
import events.registry.SdkConfig;
import prefs.LocalStorage;
import provider.ControllerProvider;
import remote.ApiClient;
import remote.RemoteRepository;
import remoteconfig.CoreConfig;
import kotlin.text.StringsKt;

public class AppUtils {

    /**
     * A run of 5 equal cells in a line scores 3, and each further cell adds 1. Example: a run of 7
     * adds 3 + 2 = 5. When horizontal, the outer index walks the first array dimension up to
     * buffer height. Otherwise it walks the second up to its width.
     */
    public static int computeRunPenalty(ByteMatrix buffer, boolean horizontal) {
        int runPenalty = 0;
        int outer = 0;
        int outerLimit = horizontal ? buffer.getHeight() : buffer.getWidth();
        int innerLimit = horizontal ? buffer.getWidth() : buffer.getHeight();
        byte[][] cells = buffer.getArray();
        while (outer < outerLimit) {
            // Starting at -1 makes the first cell begin a run of length 1 in every case. If the
            // cell differs, the else branch sets runLength to 1; if it equals -1, runLength goes
            // from 0 to 1.
            byte previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte current = horizontal ? cells[outer][inner] : cells[inner][outer];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run is scored only when it ends, so a run of 4 followed by a different
                    // cell adds nothing.
                    if (runLength >= 5) {
                        runPenalty += (runLength - 5) + 3;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line never meets a differing cell, so it is scored
            // here. Without this, a row ending in 6 equal cells would lose its 4 points.
            if (runLength >= 5) {
                runPenalty += (runLength - 5) + 3;
            }
            outer++;
        }
        return runPenalty;
    }

    /**
     * Shows text with a bold font applied from the first occurrence of boldPart to the end. Any
     * exception falls back to plain text, for example when the asset cannot be loaded, or when
     * boldPart is absent and indexOf returns -1 so setSpan rejects the range.
     */
    public static final void applyBoldFont(TextView textView, String text, String boldPart, Context context) {
        CharSequence charSequence = text;
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "montserrat_bold.ttf");
            SpannableString spannableString = new SpannableString(text);
            Intrinsics.checkNotNullExpressionValue(typeface, "font");
            // The bold span runs from the first occurrence of boldPart to the end of the text
            spannableString.setSpan(new StyledTypefaceSpan("", typeface), StringsKt.indexOf(text, boldPart, 0, false), text.length(), 34);

            charSequence = spannableString;
        } catch (Exception ignored) {
        }
        textView.setText(charSequence);
    }

    /**
     * Returns the field's text, or "" when getText() gives null, so callers can take length()
     * without a null check.
     */
    public static final CharSequence getTextOrEmpty(EditText editText) {
        CharSequence text = editText.getText();
        return text == null ? "" : text;
    }


    /**
     * Blocks the calling thread until the task finishes, then returns its result or throws
     * ExecutionException wrapping its failure. An already complete task is answered at once
     * without attaching a listener.
     */
    public static <ResultT> ResultT awaitResult(Task<ResultT> task) throws InterruptedException, ExecutionException {
        try {
            Preconditions.checkNotNull(task, "Task must not be null");
            if (task.isComplete()) {
                return getResultOrThrow(task);
            }
            CountDownLatch listener = new CountDownLatch(1);
            // The direct executor runs the countDown on whichever thread completes the task, so no
            // other executor or looper is needed to release the latch.
            Executor executor = Runnable::run;
            task.addOnCompleteListener(executor, done -> listener.countDown());
            listener.await();
            return getResultOrThrow(task);
        } catch (Throwable undeclared) {
            // Catching Throwable and rethrowing through rethrow keeps the original exception type,
            // such as InterruptedException or ExecutionException, unchanged for the caller.
            throw rethrow(undeclared);
        }
    }

    /**
     * The message is formatted only on failure, so passing format arguments costs nothing when the
     * condition holds.
     */
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(new StringBuilder("hardAssert failed: ").append(String.format(format, args))
                    .toString());
        }
    }


    /**
     * True when the field holds 3 or more characters; null text counts as length 0.
     */
    public static final boolean hasMinimumLength(EditText editText) {
        int length = getTextOrEmpty(editText).length();
        getTextOrEmpty(editText);
        return length >= 3;
    }

    /**
     * Requires at least 10 characters, all digits. matches() must cover the whole input, so
     * "12345abc90" fails, while "0123456789" passes.
     */
    public static final boolean isValidPhoneNumber(EditText editText) {
        int length = getTextOrEmpty(editText).length();
        getTextOrEmpty(editText);
        if (length < 10) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        return pattern.matcher(getTextOrEmpty(editText)).matches();
    }


    /**
     * Checks rows startRow up to, but not including, endRow in one column, with the range clamped
     * to the array. Example: startRow -2 and endRow 50 on 8 rows checks rows 0 to 7. A cell equal
     * to 1 counts as occupied; an empty range returns true.
     */
    public static boolean isColumnRangeFree(byte[][] columns, int columnIndex, int startRow, int endRow) {
        int max = Math.max(startRow, 0);
        int min = Math.min(endRow, columns.length);
        for (int i = max; i < min; i++) {
            if (columns[i][columnIndex] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same clamped half-open check over a flat array: from -1 and to 3 checks indices 0, 1 and 2
     * for a value of 1.
     */
    public static boolean isRangeFree(byte[] values, int from, int to) {
        int max = Math.max(from, 0);
        int min = Math.min(to, values.length);
        for (int i = max; i < min; i++) {
            if (values[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Widens an Integer to Long and passes a Long through. Any other type, including Short, Double
     * or null, yields null rather than a conversion.
     */
    public static Long toLongOrNull(Object value) {
        if (value instanceof Integer) {
            Integer num = (Integer) value;
            return Long.valueOf(num.longValue());
        } else if (value instanceof Long) {
            return (Long) value;
        } else {
            return null;
        }
    }

    /**
     * Joins with single slashes and no leading slash, so ["a","b"] gives "a/b". An empty list
     * gives "/", which is also what splitPath("/") round-trips to.
     */
    public static String joinPath(List<String> components) {
        if (components.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String component : components) {
            if (!first) {
                builder.append("/");
            }
            first = false;
            builder.append(component);
        }
        return builder.toString();
    }

    /**
     * The limit of -1 keeps trailing empty pieces, and the empty check then drops every empty
     * piece. So "/a//b/" yields ["a","b"], and "" or "/" yields an empty list.
     */
    public static List<String> splitPath(String path) {
        ArrayList<String> components = new ArrayList<>();
        String[] split = path.split("/", -1);
        for (int i = 0; i < split.length; i++) {
            if (!split[i].isEmpty()) {
                components.add(split[i]);
            }
        }
        return components;
    }

    /**
     * Formats epoch milliseconds as UTC with millisecond precision and a literal Z suffix.
     */
    public static final String formatIso8601(long timeMillis) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not safe to share across threads. Locale.ROOT keeps the digits ASCII whatever the
        // device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.ROOT
        );
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = dateFormat.format(timeMillis);
        Intrinsics.checkNotNullExpressionValue(formatted, "createIso8601Format().format(this)");
        return formatted;
    }

    /**
     * Keeps only non-null entries with non-empty phoneInfo and maps each to a
     * PhoneMultiFactorInfo. Null or empty input returns a new empty list, never null.
     */
    public static List<MultiFactorInfo> convertToItems(List<MfaEnrollmentInfo> entries) {
        if (entries == null || entries.isEmpty()) {
            return new ArrayList<>();
        }
        List<MultiFactorInfo> items = new ArrayList<>();
        for (MfaEnrollmentInfo entry : entries) {
            PhoneMultiFactorInfo item = null;
            if (entry != null && !TextUtils.isEmpty(entry.phoneInfo)) {
                item = new PhoneMultiFactorInfo(entry.mfaEnrollmentId, entry.displayName, entry.enrolledAt, entry.phoneInfo);
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Copies copyLength bytes from the input source, starting at inputOffset, to out in chunks of
     * at most 16 KiB through buf. buf must hold at least 16 KiB. Negative values come from readInt
     * or readLong in applyPatch and are rejected before anything is read.
     */
    public static void copyFromInput(byte[] buf, ByteSource source, OutputStream out,
                                      long inputOffset, int copyLength, long maxLength)
            throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        if (inputOffset < 0) {
            throw new IOException("inputOffset negative");
        }
        long length = copyLength;
        // maxLength is the output budget left for this patch. Exceeding it fails before any byte
        // is written.
        if (length > maxLength) {
            throw new IOException("Output length overrun");
        }
        try {
            SlicedByteSource slicedSource = new SlicedByteSource(source, inputOffset, length);
            InputStream in;
            synchronized (slicedSource) {
                in = slicedSource.openStream(0L, slicedSource.size());
            }
            while (copyLength > 0) {
                try {
                    int chunk = Math.min(copyLength, 16 * 1024);
                    int totalRead = 0;
                    // read may return fewer bytes than asked, so this loop keeps reading until the
                    // chunk is full. Hitting end of stream midway is an error rather than a short
                    // write.
                    while (totalRead < chunk) {
                        int read = in.read(buf, totalRead, chunk - totalRead);
                        if (read == -1) {
                            throw new IOException("truncated input stream");
                        }
                        totalRead += read;
                    }
                    out.write(buf, 0, chunk);
                    copyLength -= chunk;
                } catch (Throwable e) {
                    try {
                        in.close();
                    } catch (Throwable ignored) {
                    }
                    throw e;
                }
            }
            in.close();
        } catch (EOFException e) {
            throw new IOException("patch underrun", e);
        }
    }

    /**
     * Copies copyLength bytes embedded in the patch stream itself to out, in 16 KiB chunks through
     * the shared buf. The same negative-length and budget checks apply here as in copyFromInput.
     */
    public static void copyInlineData(byte[] buf, DataInputStream patchIn,
                                       OutputStream out, int copyLength, long maxLength) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        }
        if (copyLength > maxLength) {
            throw new IOException("Output length overrun");
        }
        try {
            while (copyLength > 0) {
                int chunk = Math.min(copyLength, 16 * 1024);
                // readFully throws EOFException when the patch ends before the chunk is complete;
                // that is reported as a patch underrun.
                patchIn.readFully(buf, 0, chunk);
                out.write(buf, 0, chunk);
                copyLength -= chunk;
            }
        } catch (EOFException e) {
            throw new IOException("patch underrun");
        }
    }

    /**
     * Rebuilds output from input and a patch, and returns the total bytes written. The patch is a
     * 4-byte magic value, a version byte that must be 4, and then commands until a 0 byte. Checked
     * exceptions escape undeclared through rethrow.
     */
    public static long applyPatch(ByteSource input, InputStream patchIn,
                                    OutputStream out, long maxOutputLength) {
        try {
            String hexStr;
            byte[] buf = new byte[16 * 1024];
            BufferedInputStream bufferedPatchIn = new BufferedInputStream(patchIn, 4 * 1024);
            DataInputStream dataPatchIn = new DataInputStream(bufferedPatchIn);
            int magic = dataPatchIn.readInt();
            if (magic != -771763713) {
                // The unexpected magic value is reported in hex so it can be compared with the
                // expected constant.
                hexStr = String.valueOf(String.format("%x", magic));
                throw new IOException(hexStr.length() != 0 ? "Unexpected magic=".concat(hexStr) : new String("Unexpected magic="));
            } else {
                int version = dataPatchIn.read();
                if (version != 4) {
                    hexStr = new StringBuilder(30).append("Unexpected version=").append(version).toString();
                    throw new IOException(hexStr);
                } else {
                    long totalOutputSize = 0;
                    try {
                        while (true) {
                            // Budget left for this command. Example: with maxOutputLength 100 and
                            // 60 bytes already written, a command copying 50 bytes fails with
                            // "Output length overrun".
                            long maxLength = maxOutputLength - totalOutputSize;
                            int cmd = dataPatchIn.read();
                            // End of stream before the 0 end command means the patch is
                            // incomplete.
                            if (cmd == -1) {
                                throw new IOException("Patch file overrun");
                            }
                            int copyLength;
                            long inputOffset;
                            switch (cmd) {
                                case 0: // end of patch
                                    return totalOutputSize;
                                // read() returns 0 to 255, and 0 and 247 to 255 have their own
                                // cases, so this branch covers 1 to 246. There the command byte
                                // itself is the inline length.
                                default: // inline data, length given by the command byte
                                    copyInlineData(buf, dataPatchIn, out, cmd, maxLength);
                                    copyLength = cmd;
                                    break;
                                case 247: // inline data, short length
                                    copyLength = dataPatchIn.readUnsignedShort();
                                    copyInlineData(buf, dataPatchIn, out, copyLength, maxLength);
                                    break;
                                case 248: // inline data, int length
                                    copyLength = dataPatchIn.readInt();
                                    copyInlineData(buf, dataPatchIn, out, copyLength, maxLength);
                                    break;
                                case 249: // short offset, byte length
                                    inputOffset = dataPatchIn.readUnsignedShort();
                                    copyLength = dataPatchIn.read();
                                    // A length read with read() can be -1 at end of stream. It is
                                    // checked here because copyFromInput would otherwise treat it
                                    // as a negative length.
                                    if (copyLength == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 250: // short offset, short length
                                    inputOffset = dataPatchIn.readUnsignedShort();
                                    copyLength = dataPatchIn.readUnsignedShort();
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 251: // short offset, int length
                                    inputOffset = dataPatchIn.readUnsignedShort();
                                    copyLength = dataPatchIn.readInt();
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 252: // int offset, byte length
                                    inputOffset = dataPatchIn.readInt();
                                    copyLength = dataPatchIn.read();
                                    if (copyLength == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 253: // int offset, short length
                                    inputOffset = dataPatchIn.readInt();
                                    copyLength = dataPatchIn.readUnsignedShort();
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 254: // int offset, int length
                                    inputOffset = dataPatchIn.readInt();
                                    copyLength = dataPatchIn.readInt();
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                                case 255: // long offset, int length
                                    inputOffset = dataPatchIn.readLong();
                                    copyLength = dataPatchIn.readInt();
                                    copyFromInput(buf, input, out, inputOffset, copyLength, maxLength);
                                    break;
                            }
                            // Reached by every command except 0, which returns first. The running
                            // total drives both the returned size and the next budget.
                            totalOutputSize += copyLength;
                        }
                    } finally {
                        // Flushing in finally pushes buffered output even when a command fails
                        // partway.
                        out.flush();
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses target's runtime class when target is non-null, and otherwise loads className. With a
     * null methodName it returns the class itself. getMethod finds only public methods, including
     * inherited ones. A null target works for static methods. Every failure is logged and yields
     * null, which cannot be told apart from a method that returns null.
     */
    public static Object invokeReflective(Object target, Class<?> cls,
                                         String className, String methodName,
                                         String extraName, Class<?>[] paramTypes,
                                         Object[] args) {
        try {
            Class<?> targetClass = (target != null) ? target.getClass() : Class.forName(className);
            if (methodName != null) {
                Method method = targetClass.getMethod(methodName, paramTypes);
                return method.invoke(target, args);
            }
            return targetClass;
        } catch (NoSuchMethodException e) {
            AppLog.verbose("Core_ReflectionUtils invocationHelper() : Method not found. Method: " + methodName);
        } catch (IllegalAccessException e) {
            AppLog.errorWithThrowable("Core_ReflectionUtils invocationHelper() : IllegalAccessException ", e);
        } catch (InvocationTargetException e) {
            AppLog.errorWithThrowable("Core_ReflectionUtils invocationHelper() : InvocationTargetException ", e);
        } catch (ClassNotFoundException e) {
            AppLog.verbose("Core_ReflectionUtils invocationHelper() : Class not found. Class name: " + className);
        } catch (Exception e) {
            AppLog.errorWithThrowable("Core_ReflectionUtils invocationHelper() : ", e);
        }
        return null;
    }

    /**
     * True only when the remote config enables the app, the SDK status is enabled, and the device
     * has not opted out of data tracking. On first call it builds the shared controller from
     * context and sdkConfig.
     */
    public static final boolean isRemoteConfigEnabled(Context context, CoreConfig remoteConfig, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(sdkConfig, "config");
        InAppController2 instance = ControllerProvider.controller;
        if (instance == null) {
            // The shared instance is created once, double-checked under the class lock
            synchronized (ControllerProvider.class) {
                instance = ControllerProvider.controller;
                if (instance == null) {
                    instance = new InAppController2(new RemoteRepository(new ApiClient(0)),
                            new LocalStorage(context, sdkConfig), sdkConfig);
                }
                ControllerProvider.controller = instance;
            }
        }
        // True only when the app is enabled remotely and the SDK is enabled, and data tracking is not opted out.
        return remoteConfig.isAppEnabled && instance.getSdkStatus().enabled && !instance.getDevicePreferences().isDataTrackingOptedOut;
    }



    /**
     * If the task did not succeed, its exception is wrapped in ExecutionException.
     */
    public static <ResultT> ResultT getResultOrThrow(Task<ResultT> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Copies the integer edges of the Rect into a new float RectF; the argument is not modified.
     */
    public static final RectF toRectF(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "<this>");

        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
