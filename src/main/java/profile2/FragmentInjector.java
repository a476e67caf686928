/*
 * Interface the generated component object is cast to in HiltBaseFragment.inject() so it can
 * inject a ProfileFragment2.
 */
package profile2;

public interface FragmentInjector {
   void inject2(ProfileFragment2 fragment);
}
