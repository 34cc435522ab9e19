/*
 * Entry screen for signing up with Google or email. The Google button shows the progress overlay
 * and starts the client's sign-in intent under RC_SIGN_IN. Each activity result is handed to
 * SignInViewModel.onActivityResult, and the view model answers through LiveData. A true signedIn
 * opens MainActivity and finishes this screen, a true progress hides the overlay and opens
 * PinActivity for GOOGLE, and a true result signs out of Google. Email sign-up runs in an
 * EmailAuthDialog fragment, and the terms link opens a URL.
 */
package com.teldabex.teldabex.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import app.util.GoogleSignInHelper;
import app.util.ViewUtil;

import app.viewmodel2.SignInViewModel;

import app.dialog.EmailAuthDialog;

import app.base.BaseActivity;

import app.model.AuthProvider;

import app.events.ConsumableValue;

public class SignUpActivity extends BaseActivity {

    // request code for the Google sign-in result
    private static final int RC_SIGN_IN = 13000;

    private SignInViewModel viewModel;
    private ConstraintLayout progressLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        viewModel = new ViewModelProvider(this).get(SignInViewModel.class);
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.signup).setOnClickListener(this::onGoogleClick);
        observeViewModel();
    }

    public void initEmailSignIn(View v) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any dialog already shown under this tag is removed in the same transaction that adds the
        // new one, so repeated taps do not stack copies.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("AltEmailSignUpDialog");
        if (prev != null) {
            ft.remove(prev);
        }

        EmailAuthDialog dialogFragment = EmailAuthDialog.newInstance();
        dialogFragment.show(ft, "AltEmailSignUpDialog");

    }

    public void seeTerms(View view) {
        // The URL comes from a string resource and opens in whatever app handles ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url)));
        startActivity(browserIntent);
    }

    private void handleSignedIn(Boolean signedIn) { if (signedIn) goToMain(); }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after starting MainActivity keeps back from returning to this sign-up screen.
        finish();
    }

    private void handleGoogleResult(Boolean result) { if (result) startPinSetup(); }

    private void startPinSetup() {
        // The overlay shown in startGoogleSignIn is hidden here. This screen is not finished, so
        // PinActivity's GOOGLE back path signs out and returns here.
        setProgressVisible(false);
        PinActivity.launch(this, AuthProvider.GOOGLE);
    }

    private void handleDialogResult(Boolean result) { if (result) showDialog(); }

    private void observeViewModel() {
        viewModel.getSignedIn().observe(this, this::handleSignedIn);
        viewModel.getProgress().observe(this, this::handleGoogleResult);
        viewModel.getLoading().observe(this, this::setProgressVisible);
        viewModel.getResult().observe(this, this::handleDialogResult);

        viewModel.getMessage().observe(this, this::showMessage);
    }

    private void showMessage(ConsumableValue<String> s) {
        String num = s.take();
        if (num != null) {
            ViewUtil.showShortToast(this, num);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded whatever its request code, so any filtering on RC_SIGN_IN is
        // left to the view model.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    private void startGoogleSignIn() {
        GoogleSignInClient client = viewModel.getSignInClient(this);

        // The overlay is shown before the sign-in screen opens. It is hidden again through the
        // loading value or by startPinSetup.
        setProgressVisible(true);
        startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }


    private void onGoogleClick(View v) {
        startGoogleSignIn();
    }

    private static void noOp() {}

    private void showDialog() {
        // noOp is passed as the sign-out callback, so nothing happens after signing out and this
        // screen stays open.
        GoogleSignInHelper.signOut(this, SignUpActivity::noOp);
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
