/*
 * Hosts the home fragment in the activity's content view and makes the back press open the exit
 * dialog.
 */
package app.zalnovex;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ExitAppDialog;

/** The app's start: the home screen; back asks whether to leave the app. */
public final class KeyboardHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyboardHomeFragment()).commit();
        }
        // The callback is enabled from the start and tied to this activity, so back shows the
        // dialog instead of closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitAppDialog().show(getSupportFragmentManager(), "exit_app");
            }
        });
    }
}
