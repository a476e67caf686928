/*
 * Handles the clicks of the contact-invite screen, picking one of three actions from a code fixed
 * at construction. One code closes the dialog. Another hides the error text and opens the contact
 * picker again. Any other code turns the fragment's picked contacts into referral entries and
 * hands them to the view model. Every branch reads state owned by the ContactInviteFragment, so
 * that fragment must have bound its view and filled its contact map before the matching click
 * arrives.
 */
package app.referral;

import android.view.View;

import app.binding.ContactInvitationBinding;
import app.util.ReflectionUtils;

import com.quameno.business.domain.model.ContactData;
import com.quameno.business.domain.model.ReferralContactData;
import com.quameno.business.domain.model.ReferralData;
import com.quameno.framework.datasource.network.model.ReferralStateEvent;
import com.quameno.framework.presentation.ui.referral.ReferralViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralClickListener implements View.OnClickListener {
    // 0: dismiss, 1: hide the error and pick contacts again, otherwise: submit referrals.
    public final int action;
    /**
     * The fragment whose state each click reads and changes; it is held for the listener's
     * lifetime.
     */
    public final ContactInviteFragment fragment;

    public ReferralClickListener(ContactInviteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ContactInviteFragment this$0 = this.fragment;
                int would = ContactInviteFragment.DEFAULT_FLAG;
                this$0.dismiss();
                break;
            }
            case 1: {
                ContactInviteFragment this$0 = this.fragment;
                int would = ContactInviteFragment.DEFAULT_FLAG;
                ContactInvitationBinding mBinding = this$0.mBinding;
                // An unbound view throws UninitializedPropertyAccessException naming mBinding, so
                // the code below runs only with a binding.
                if (mBinding != null) {

                }
                else

                {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "mBinding");
                    throw null;
                }
                View textView = mBinding.errorMsg;
                textView.setVisibility(View.GONE);
                // The error is hidden first, so a fresh pick starts without the old message.
                this$0.launchContactPicker();
                break;
            }
            default: {
                ContactInviteFragment this$0 = this.fragment;
                int would = ContactInviteFragment.DEFAULT_FLAG;

                ArrayList<ReferralData> referralData = new ArrayList<>();


                Map mContactListMap = this$0.mContactListMap;
                // A map that was never set throws the same uninitialized-property exception,
                // naming mContactListMap.
                if (mContactListMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContactListMap");
                    throw null;
                } else {
                    Iterator iterator = mContactListMap.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry item = (Map.Entry) iterator.next();
                        String key = (String) item.getKey();
                        // Each value is cast to ContactData, so any other value type would throw
                        // ClassCastException.
                        ContactData value = (ContactData) item.getValue();
                        String phoneNumber = value.getPhoneNumber();
                        String normalizePhone = ReflectionUtils.normalizeNumber(phoneNumber);


                        // Contacts whose normalized number is null are dropped. For example, if
                        // two contacts are picked and one normalizes to null, only one
                        // ReferralData is sent.
                        if (normalizePhone != null) {
                            String name = value.getName();
                            // A missing name becomes an empty string, so each entry still carries
                            // a non-null name.
                            if (name == null) {
                                name = "";
                            }

                            referralData.add(new ReferralData(name, normalizePhone));
                        }
                    }

                    // When no contact survives normalization, data stays null and no request is
                    // dispatched.
                    ReferralContactData data = referralData.isEmpty() ? null : new ReferralContactData(referralData);
                    if (data != null) {
                        // Dispatches PostReferData with an empty parameter map and the collected
                        // contacts.
                        this$0.getViewModel().dispatchStateEvent(ReferralStateEvent.PostReferData.INSTANCE, new HashMap<>(), data);
                    }

                    return;
                }
            }
        }
    }
}
