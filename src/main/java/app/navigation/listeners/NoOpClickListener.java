/*
 * A single shared click listener whose onClick does nothing with the click, for views that need a
 * listener but no action.
 */
package app.navigation.listeners;

import android.view.View;

import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int state = NavigationActivity.INITIAL_STATE2;
    }
}
