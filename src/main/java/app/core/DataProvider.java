/*
 * Initializer for AppModule.dataStore; builds the Downloader returned by getDownloader, taking no
 * dependencies.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataProvider extends Lambda implements Function0 {
   public static final DataProvider INSTANCE = new DataProvider();

   @Override
   public final Object invoke() {
      return new Downloader();
   }

   public DataProvider() {
      super(0);
   }
}
