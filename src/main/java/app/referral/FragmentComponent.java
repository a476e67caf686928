/*
 * Declares the injection entry point that fills a ReferDetailFragment's dependencies.
 */
package app.referral;

public interface FragmentComponent {

    void inject(ReferDetailFragment fragment);
}
