// Stand-in for MoEngage core's utilities as in-app actions call them: the empty-text check and copying text to the clipboard (with a toast of the label).
package core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class CoreUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void copyText(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon code", text));
        }
        if (label != null && !label.isEmpty()) {
            Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
        }
    }
}
