/*
 * Validates a ContactViewHolder field on focus changes: action 0 handles the name field and any
 * other action handles the phone field. Losing focus always triggers validation. Gaining focus
 * triggers it only when the field already holds more than a threshold of characters. The holder is
 * checked non-null on each call.
 */
package app.sections;

import android.view.View;
import android.widget.EditText;

import app.util.EditTextChecksKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final ContactViewHolder owner;

    public SearchFocusListener(ContactViewHolder contactViewHolder, int i) {
        this.action = i;
        this.owner = contactViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.action) {
            case 0:
                ContactViewHolder contactViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(contactViewHolder, "this$0");
                if (!z) {
                    contactViewHolder.validateName();
                    return;
                }
                EditText editText = (EditText) contactViewHolder.binding.nameEt;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.nameEt");
                // The threshold is more than 2 characters. A 3-letter name such as "Ann" is
                // revalidated on refocus, while "Al" is left alone until focus is lost.
                if (EditTextChecksKt.getTextOrEmpty(editText).length() > 2) {
                    contactViewHolder.validateName();
                    return;
                }
                return;
            default:
                ContactViewHolder contactViewHolder2 = this.owner;
                Intrinsics.checkNotNullParameter(contactViewHolder2, "this$0");
                if (!z) {
                    contactViewHolder2.validatePhone();
                    return;
                }
                EditText editText2 = (EditText) contactViewHolder2.binding.phoneEt;
                Intrinsics.checkNotNullExpressionValue(editText2, "binding.phoneEt");
                // The threshold is more than 9 characters, so a 10-digit number revalidates on
                // refocus and a 9-digit one does not.
                if (EditTextChecksKt.getTextOrEmpty(editText2).length() > 9) {
                    contactViewHolder2.validatePhone();
                    return;
                }
                return;
        }
    }
}
