// Stand-in for the content-provider query holder merged into PelroTroImageHelper: the application context it queries through and the content URI it reads.
package flags;

import android.content.Context;
import android.net.Uri;

public final class AppContextHolder {

    public static Context context;

    public final Uri contentUri;

    public AppContextHolder(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
