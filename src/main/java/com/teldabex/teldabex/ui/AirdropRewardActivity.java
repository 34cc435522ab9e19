/*
 * Shows the user's airdrop rewards. On create it reads the saved token, fetches the airdrop
 * activity with a bearer header on an IO thread, and on the main thread fills the total text and
 * the list adapter. A popup in the response opens a congratulations dialog whose share button
 * opens a text chooser, and a submitted withdrawal swaps the withdraw button for a details button.
 * The subscription made by loadAirdropActivity is kept in a CompositeDisposable that onDestroy
 * clears. refreshAirdropActivity repeats the fetch and the view update but opens no popup dialog
 * and shows no error toast.
 */
package com.teldabex.teldabex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.InfoDialog;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.AirdropModels.AirdropActivityPopup;
import com.teldabex.teldabex.models.AirdropModels.AirdropActivityResponse;

import com.github.ybq.android.spinkit.style.Circle;

import java.util.Locale;

import adapters.AirdropAdapter;

import app.databinding.AirdropRewardBinding;

import io.reactivex.Observer;

import ra.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.AppPreferences;

public class AirdropRewardActivity extends AppCompatActivity {

    private FrameLayout progressLayout;
    private String token;
    /**
     * Set to this in onCreate so the anonymous Observer can hand the Activity to dialogs and
     * toasts.
     */
    private Activity activity;
    private AirdropAdapter adapter;
    private AirdropRewardBinding binding;
    /**
     * Holds the subscription from loadAirdropActivity so onDestroy can cancel it, and a late
     * response then cannot update views of a finished screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * runOnUiThread runs the change at once when already on the main thread and posts it
     * otherwise, so any thread may toggle the spinner.
     */
    private void setProgressVisibleOnUiThread(final boolean isVisible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                applyProgressVisibility(isVisible);

            }
        });
    }

    /**
     * Every spinner change goes through the UI-thread wrapper.
     */
    private void setProgressVisible(boolean isVisible) {

        setProgressVisibleOnUiThread(isVisible);

    }

    private void shareReward(AirdropActivityPopup reward, AlertDialog dialog, View view) {
        String appLink = "https://play.google.com/store/apps/details?id=com.teldabex.app";
        String message = "I just earned " + reward.getAmonut().toString() + " WNT from this app \n\nclick this link to download yours " + appLink;
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, message);
        i.setType("text/plain");
        Intent in = Intent.createChooser(i, null);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);

        // Runs right after the chooser starts, so the dialog closes whether or not the user
        // finishes sharing.
        dialog.dismiss();
    }

    /**
     * Static because it needs no activity state; the view parameter only matches the
     * click-listener lambda.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden progress layout also gives up its space.
     */
    private void applyProgressVisibility(boolean isVisible){
        if (isVisible)
            progressLayout.setVisibility(View.VISIBLE);
        else
            progressLayout.setVisibility(View.GONE);

    }

    /**
     * Inflates the congratulations layout into an AlertDialog, fills the description and wires the
     * share and close buttons. reward and its amount must be non-null, since toString is called on
     * the amount.
     */
    public void showRewardDialog(AirdropActivityPopup reward, Activity activity){
                androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();

                // With a null parent, the layout params of the layout's root view are not applied;
                // the dialog window becomes its container.
                View dialogView = inflater.inflate(R.layout.dialog_airdrop_reward_congratulations_message, null);

                TextView descriptionTextView = dialogView.findViewById(R.id.description);
                Button shareButton = dialogView.findViewById(R.id.share_button);
                Button closeButton = dialogView.findViewById(R.id.close_button);

                // The format string receives the amount text first and the description second, for
                // example "2.5" and the popup's description.
                descriptionTextView.setText(getString(R.string.reward_text_placeholder, reward.getAmonut().toString(),reward.getDescription()));

                builder.setView(dialogView);
                // The dialog is created before the listeners are set so both lambdas can capture
                // it and dismiss it.
                AlertDialog dialog = builder.create();

                shareButton.setOnClickListener(view -> shareReward(reward, dialog, view));

                closeButton.setOnClickListener(view -> dismissDialog(dialog, view));

              // A transparent window background lets the inflated layout's own background show
              // instead of the default dialog frame.
              Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                dialog.show();

    }


    /**
     * Takes a View so a layout click attribute can use it to close the screen; it just calls
     * finish().
     */
    public void finish(View view){
        finish();
    }

    /**
     * Finishes the activity directly without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes each held subscription, so loadAirdropActivity's observer receives nothing
        // after destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airdrop_reward);

        // DataBindingUtil inflates the layout again and replaces the content, so the binding and
        // the later findViewById calls all refer to this second view hierarchy.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airdrop_reward);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Airdrop Reward");
        }

        // Must be set before loadAirdropActivity, which sends it in the bearer header.
        token = AppPreferences.getInstance(getApplicationContext()).getToken();
        activity = this;

        //airdrop recycler view
        RecyclerView recyclerView = findViewById(R.id.airdrop_recyclerView);
        // Created before the fetch starts, because onNext submits the list into it.
        adapter = new AirdropAdapter(new AirdropAdapter.DiffCallback(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //progress bar
        progressLayout = findViewById(R.id.progressLayout);
        ProgressBar progressBar = progressLayout.findViewById(R.id.progressbar);
        // Replaces the default indeterminate drawable with a SpinKit Circle animation.
        progressBar.setIndeterminateDrawable(new Circle());
        // The spinner stays visible until onNext or onError hides it.
        setProgressVisible(true);


        loadAirdropActivity();



        // Lets the binding observe this activity's lifecycle for any lifecycle-aware bound values.
        binding.setLifecycleOwner(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the airdrop activity once and, on the main thread, updates the total, the list, the
     * popup dialog and the withdraw buttons, or hides the spinner and shows a toast on failure.
     */
    public void loadAirdropActivity(){
        // Builds a service proxy from the shared client on every call.
        ApiService apiService = ApiService.client.create(ApiService.class);

        apiService.getAirdropActivity("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AirdropActivityResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    // Both withdraw handlers open the same InfoDialog for the current activity.
                    private void onWithdrawDetailClick(View view) {
                        InfoDialog confirmDialog = new InfoDialog(activity);
                        confirmDialog.show();
                    }


                    private void onWithdrawClick(View view){
                        InfoDialog confirmDialog = new InfoDialog(activity);
                        confirmDialog.show();
                    }

                    @Override
                    public void onNext(@NonNull AirdropActivityResponse airdropActivityResponse) {

                        setProgressVisible(false);

                        // %.1f rounds to one decimal place in the device locale. For example, a
                        // total of 12.345 gives "12.3", or "12,3" under a comma-decimal locale.
                        // getData() must be non-null here.
                        binding.totalText.setText(String.format(Locale.getDefault(),"%.1f", airdropActivityResponse.getData().getTotal()));
                        adapter.submitList(airdropActivityResponse.getData().getUserAirdrop());

                        // Opens the dialog only when the server sent a popup object.
                        if (airdropActivityResponse.getData().getPopup() != null){
                            showRewardDialog(airdropActivityResponse.getData().getPopup(), activity);
                        }

                        // Only a submitted withdrawal changes visibility; otherwise both buttons
                        // keep the states set by the layout. The withdrawal detail object must be
                        // present.
                        if(airdropActivityResponse.getData().getAirdropWithdrawalDetails().isHasSubmitted()){
                            binding.withdrawButton.setVisibility(View.GONE);
                            binding.withdrawDetailButton.setVisibility(View.VISIBLE);
                        }

                        //withdraw button click
                        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);

                        //_withdraw detailsbutton clik
                        binding.withdrawDetailButton.setOnClickListener(this::onWithdrawDetailClick);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the spinner is hidden and a short toast is shown; nothing
                        // retries.
                        setProgressVisible(false);
                        Toast.makeText(activity, "Could not load airdrop activity", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Repeats the fetch and updates the total, the list and the withdraw buttons. Its subscription
     * is not added to disposables, its onError does nothing and it never opens the popup dialog,
     * so a refresh does not show the reward again.
     */
    public void refreshAirdropActivity(){
        ApiService apiService = ApiService.client.create(ApiService.class);

        apiService.getAirdropActivity("Bearer " + token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AirdropActivityResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull AirdropActivityResponse airdropActivityResponse) {

                        // Hides the spinner even though this method does not show it first.
                        setProgressVisible(false);

                        binding.totalText.setText(String.format(Locale.getDefault(),"%.1f", airdropActivityResponse.getData().getTotal()));
                        adapter.submitList(airdropActivityResponse.getData().getUserAirdrop());

                        if(airdropActivityResponse.getData().getAirdropWithdrawalDetails().isHasSubmitted()){
                            binding.withdrawButton.setVisibility(View.GONE);
                            binding.withdrawDetailButton.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
