/*
 * Holds the invite dialog's views as public final fields, filled by bind from an inflated root.
 * bind checks six required child ids in a fixed order and throws on the first absent one, so a
 * binding it returns has no null view. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameno.R;

/** Views of dialog_contact_invitation (ContactInviteFragment). */
public final class ContactInvitationBinding implements ViewBinding {
    /**
     * Returned by getRoot; the only field that is not public.
     */
    private final ConstraintLayout rootView;

    public final TextView addContactItemTv;

    public final RecyclerView contactRv;

    public final ImageView crossBtn;

    /**
     * ContactInviteFragment's observer writes an error message here and makes it visible.
     */
    public final TextView errorMsg;

    public final ProgressBar progressBar;

    public final Button sendInvitationBtn;

    /**
     * The constructor stores the views without checks; bind is the path that ensures none is null.
     */
    public ContactInvitationBinding(ConstraintLayout rootView, TextView addContactItemTv, RecyclerView contactRv, ImageView crossBtn, TextView errorMsg, ProgressBar progressBar, Button sendInvitationBtn) {
        this.rootView = rootView;
        this.addContactItemTv = addContactItemTv;
        this.contactRv = contactRv;
        this.crossBtn = crossBtn;
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.sendInvitationBtn = sendInvitationBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Finds each view by id; the first one missing is named in the NullPointerException.
     */
    public static ContactInvitationBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // A labeled block: any failed lookup breaks out to the throw below, and only a full run
        // reaches the return.
        missingId:
        {
            id = R.id.addContactItemTv;
            TextView addContactItemTv = ViewBindings.findChildViewById(rootView, id);
            if (addContactItemTv == null) {
                break missingId;
            }
            id = R.id.contactRv;
            RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
            if (contactRv == null) {
                break missingId;
            }
            id = R.id.crossBtn;
            ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.errorMsg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.sendInvitationBtn;
            Button sendInvitationBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendInvitationBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ContactInvitationBinding((ConstraintLayout) rootView, addContactItemTv, contactRv, crossBtn, errorMsg, progressBar, sendInvitationBtn);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
