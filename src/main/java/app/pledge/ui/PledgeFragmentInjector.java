/*
 * Declares the Hilt injector method for the PledgeCertificateFragment dialog.
 */
package app.pledge.ui;

public interface PledgeFragmentInjector {
  void injectPledgeScreen(PledgeCertificateFragment p);
}
