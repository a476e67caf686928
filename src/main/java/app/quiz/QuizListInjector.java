package app.quiz;

import com.quameno.framework.presentation.ui.quiz.QuizListActivity;

/**
 * Implemented by the generated activity component to inject QuizListActivity.
 */
public interface QuizListInjector {
    void injectQuizListActivity(QuizListActivity activity);
}
