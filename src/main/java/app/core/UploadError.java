package app.core;

/**
 * Extends Error rather than Exception, so catch blocks for Exception do not intercept it.
 */
public final class UploadError extends Error {
   public UploadError(String message) {
      super(message);
   }

   // The flags value does not change how the error is built
   public UploadError(String message, Throwable cause, int flags) {
      super(message, cause);
   }
}
