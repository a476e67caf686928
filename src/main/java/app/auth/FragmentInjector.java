/*
 * Declares the single callback through which a generated component injects an AuthFragment.
 */
package app.auth;

public interface FragmentInjector {
  void inject(AuthFragment mainFragment);
}
