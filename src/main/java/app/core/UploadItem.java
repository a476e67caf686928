/*
 * Models the kinds of queued upload work as subclasses of one base type that holds an optional
 * batch size. Each subclass wraps one data object and takes its equality, hash and text form from
 * that object. Session, record and render-video items pass a batch size of 80, while internal-log
 * items pass null.
 */
package app.core;

public abstract class UploadItem {
    /**
     * Null for items without a batch size, as for UploadInternalLog.
     */
    public final Long batchSize;

    /**
     * The marker argument is ignored; only batchSize is stored.
     */
    public UploadItem(Long batchSize, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.batchSize = batchSize;
    }

    /**
     * Wraps session job data with a batch size of 80; two items are equal when their data are
     * equal.
     */
    public static final class UploadSession extends UploadItem {
        public final SessionJobData data;

        public UploadSession(SessionJobData data) {
            super(80L, null);
            this.data = data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UploadSession)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((UploadSession) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("UploadSession(data=").append(this.data).append(')').toString();
        }
    }

    /**
     * Wraps a RecordUploadRequest with a batch size of 80; equality and hash follow that request.
     */
    public static final class UploadRecord extends UploadItem {
        public final RecordUploadRequest data;

        public UploadRecord(RecordUploadRequest data) {
            super(80L, null);
            this.data = data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UploadRecord)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((UploadRecord) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("UploadRecord(data=").append(this.data).append(')').toString();
        }
    }

    /**
     * Wraps a SessionInfo with a batch size of 80; equality and hash follow that info.
     */
    public static final class RecordRenderVideo extends UploadItem {
        public final SessionInfo data;

        public RecordRenderVideo(SessionInfo sessionInfo) {
            super(80L, null);
            this.data = sessionInfo;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecordRenderVideo)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((RecordRenderVideo) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("RecordRenderVideo(data=").append(this.data).append(')').toString();
        }
    }

    /**
     * The only subclass that passes a null batch size; it wraps InternalLogJobData.
     */
    public static final class UploadInternalLog extends UploadItem {
        public final InternalLogJobData data;

        public UploadInternalLog(InternalLogJobData projectEndpoint) {
            super(null, null);
            this.data = projectEndpoint;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UploadInternalLog)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((UploadInternalLog) obj).data);
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("UploadInternalLog(data=").append(this.data).append(')').toString();
        }
    }
}
