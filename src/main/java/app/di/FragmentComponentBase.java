package app.di;

import app.auth.AuthFragmentInjector;
import app.banner.BannerInjector;
import app.base.BaseFragmentInjector;
import app.generated.GeneratedComponent;
import app.greeting.GreetingInjector;
import app.home.HomeEntryPoint;
import app.home.HomeInjector;
import app.lifecycle.ViewModelFactoryProvider;
import app.manifesto.ManifestoInjector;
import app.performance.PerformanceFragmentInjector;
import app.pledge.ui.PledgeFragmentEntryPoint;
import app.pledge.ui.PledgeFragmentInjector;
import profile.ProfileCallback;
import app.profile.ProfileInjector;
import app.referral.FragmentComponent;
import app.referral.LazyFragmentComponent;
import app.referral.ReferAndEarnComponent;
import app.referral.ReferralInjector;
import app.whatsapp.WhatsAppFragmentInjector;

/**
 * Union of all fragment injector and entry-point interfaces, so a single FragmentInjector serves
 * every fragment. A new fragment interface goes in this list and needs a matching method in
 * FragmentInjector.
 */
public abstract class FragmentComponentBase implements BaseFragmentInjector, AuthFragmentInjector, BannerInjector, GreetingInjector, HomeInjector, HomeEntryPoint, ManifestoInjector,
        PerformanceFragmentInjector, PledgeFragmentInjector, PledgeFragmentEntryPoint, ProfileInjector, ProfileCallback,
        ReferralInjector, ReferAndEarnComponent, FragmentComponent, LazyFragmentComponent, WhatsAppFragmentInjector,
        ViewModelFactoryProvider.FragmentEntryPoint, GeneratedComponent{}
