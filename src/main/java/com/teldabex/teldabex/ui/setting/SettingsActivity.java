/*
 * Shows the app's settings screen. It sets up the toolbar with a back arrow and title, places a
 * new SettingsFragment into settings_layout, and offers public methods to show or hide the
 * progress overlay.
 */
package com.teldabex.teldabex.ui.setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldabex.app.R;
import app.base.BaseActivity;
import app.util.AppPreferences;
import ui.settings.SettingsFragment;

public class SettingsActivity extends BaseActivity {
    private ConstraintLayout progressLayout;
    private AppPreferences accountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.progressLayout = findViewById(R.id.progressLayout);
        accountManager = AppPreferences.getInstance(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
            getSupportActionBar().setTitle(getString(R.string.settings));
        }

        // replace is used rather than add, so the container holds one SettingsFragment. This runs
        // on every onCreate, including after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_layout, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the home press as handled.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgress() {
        // The null check covers calls made before onCreate has looked up the overlay, or when the
        // layout lacks it.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }
}
