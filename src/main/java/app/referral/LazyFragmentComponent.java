package app.referral;

/**
 * HiltLazyFragment casts its component to this type to inject ReferralListFragment.
 */
public interface LazyFragmentComponent {

    void inject(ReferralListFragment fragment);
}
