package app.quiz;

import com.quameno.framework.presentation.ui.quiz.QuizActivity;

/**
 * Implemented by the generated activity component to inject QuizActivity.
 */
public interface QuizInjector {
    void injectQuizActivity(QuizActivity activity);
}
