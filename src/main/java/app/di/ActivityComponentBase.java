package app.di;

import app.bucket.MainActivityInjector;
import app.detailfeed.DetailFeedInjector;
import app.feed.FeedListInjector;
import app.feedback.FeedbackInjector;
import app.generated.GeneratedComponent;
import app.lifecycle.ViewModelFactoryProvider;
import app.mediaplayer.hilt.MediaPlayerActivityInjector;
import app.navigation.listeners.ActivityInjector;
import app.quiz.QuizInjector;
import app.quiz.QuizListInjector;
import app.vip.CertificateInjector;

/**
 * Gathers every activity injector interface so one ActivityComponent serves all activities. A new
 * activity's interface must be listed here and implemented in ActivityComponent.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, DetailFeedInjector, FeedListInjector, FeedbackInjector, MediaPlayerActivityInjector, ActivityInjector, QuizInjector, QuizListInjector, CertificateInjector, ViewModelFactoryProvider.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent{}
