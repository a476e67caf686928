package app.referral;

/**
 * Implemented by the generated fragment component to inject ContactInviteFragment.
 */
public interface ReferDetailComponent {
    void inject(ContactInviteFragment fragment);
}
