/*
 * Gathers every activity injector interface, Hilt's activity component and the view model and
 * fragment builder entry points under one abstract type. A single ActivityComponent instance can
 * then be cast to whichever interface an activity or a Hilt manager asks for.
 */
package app.di;

import app.bucket.MainActivityInjector;
import app.detailfeed.DetailFeedInjector;
import app.feed.FeedListInjector;
import app.feedback.FeedbackInjector;
import app.mediaplayer.hilt.MediaPlayerActivityInjector;
import app.navigation.listeners.ActivityInjector;
import app.quiz.QuizInjector;
import app.quiz.QuizListInjector;
import app.vip.CertificateInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements MainActivityInjector, DetailFeedInjector, FeedListInjector, FeedbackInjector, MediaPlayerActivityInjector, ActivityInjector, QuizInjector, QuizListInjector, CertificateInjector,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent{}
