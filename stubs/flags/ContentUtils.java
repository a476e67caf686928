// Stand-in for the content-provider helper merged into PelroTroImageHelper: queries every row of the URI.
package flags;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentUtils {

    public static Object query(ContentResolver resolver, Uri uri) {
        return resolver.query(uri, null, null, null, null);
    }
}
