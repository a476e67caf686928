// Stand-in for the MoEngage in-app base that InAppActionHandler extends (built with the kind 6): the phone-number check, dialling and sharing text that the in-app actions use.
package base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class ColorConfig {

    public final int kind;

    public ColorConfig(int kind) {
        this.kind = kind;
    }

    /** Digits, with an optional leading + and spaces, dashes or brackets between them. */
    public boolean isValidNumber(String number) {
        return number.trim().matches("\\+?[0-9][0-9 ()\\-]*");
    }

    /** Opens the dialler with the number filled in. */
    public void dialNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Offers the text to the apps that share plain text. */
    public void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
