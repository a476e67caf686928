/*
 * Gathers every fragment injector, callback and entry point interface together with Hilt's
 * fragment component under one abstract type. A single FragmentInjector instance can then serve
 * each fragment that casts the component to its own interface. Two different FragmentComponent
 * types meet here: the one from app.referral is imported by name, and Hilt's is written fully
 * qualified so the names do not clash.
 */
package app.di;

import app.banner.BannerInjector;
import app.base.BaseFragmentInjector;
import app.greeting.GreetingInjector;
import app.home.HomeEntryPoint;
import app.home.HomeInjector;
import app.manifesto.ManifestoInjector;
import app.performance.PerformanceFragmentInjector;
import app.pledge.ui.PledgeFragmentEntryPoint;
import app.pledge.ui.PledgeFragmentInjector;
import profile.ProfileCallback;
import app.referral.FragmentComponent;
import app.referral.LazyFragmentComponent;
import app.referral.ReferAndEarnComponent;
import app.referral.ReferDetailComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements BaseFragmentInjector, app.auth.FragmentInjector, BannerInjector, GreetingInjector, HomeInjector, HomeEntryPoint, ManifestoInjector,
        PerformanceFragmentInjector, PledgeFragmentInjector, PledgeFragmentEntryPoint, profile2.FragmentInjector, ProfileCallback,
        ReferDetailComponent, ReferAndEarnComponent, FragmentComponent, LazyFragmentComponent, app.ui.base.FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent{}
