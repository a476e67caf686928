// Stand-in for the recorder SDK's internal-log uploader: the handler whose database the upload clears, and which failures are the client's own (those are not tried again).
package app.core;

public interface InternalLogUploader extends StartState {
    UploadHandler getHandler();

    boolean isClientError(Result2.Failure failure);
}
