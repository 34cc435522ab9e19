/*
 * Collects account verification data: a passport image, an ID image, a country and, for a country
 * where isNigeria() holds, name, BVN, account number and bank. onCreate asks for storage
 * permission, loads the bank list (cache first, then network) and builds a name-sorted country
 * list with the user's location preselected. The image buttons open a camera-or-gallery chooser.
 * onActivityResult saves or compresses the result into the shared verifyRequest. submit copies the
 * form into the same object, checks the BVN first where isNigeria() holds and then submits.
 * onVerificationSubmitted marks the session user PENDING and closes the screen.
 */
package com.teldabex.teldabex.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapters.BankSelectorAdapter;
import app.callback.BankAccountCallback;
import app.dialog.ListDropdownDialog;
import app.network.BankApi;
import app.util.AppPreferences;
import app.util.ImageFileWriter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Bank;
import com.teldabex.teldabex.models.Country;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.VerifyDto;
import com.teldabex.teldabex.views.DropdownSelector;
import com.teldabex.teldabex.views.UploadButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import compression.ImageCompressor;

import ra.AccountService;

import utils.Messages;

public class UpgradeActivity extends AppCompatActivity implements AccountService.VerificationListener {
    private EditText bvnInput;
    private EditText nameInput;
    private EditText accountNumberInput;
    private EditText lastNameInput;
    private BankSelectorAdapter bankAdapter;
    /**
     * Filled once by loadCountries and sorted in place. The spinner adapter wraps this same list,
     * so a spinner position indexes directly into it.
     */
    private final ArrayList<Country> countries = new ArrayList<>();
    private LinearLayout userInfoLayout;
    /**
     * Written only by the spinner listener and set to null when nothing is selected. submit reads
     * it to choose the validation path.
     */
    private Country selectedCountry;
    private FrameLayout progressLayout;
    private UploadButton passportButton;
    private UploadButton idButton;
    private DropdownSelector<Bank> bankSelector;
    private AppPreferences userSession;
    /**
     * Shared across the screen: images arrive from onActivityResult and text fields from submit.
     * It is final and never cleared, so values from an earlier attempt stay unless they are
     * overwritten.
     */
    private final VerifyDto verifyRequest = new VerifyDto();
    private final UpgradeActivity.CountrySpinnerListener countrySpinnerListener = new UpgradeActivity.CountrySpinnerListener();
    private AccountService verificationService;
    private BankApi bankService;

    /**
     * When permission is missing it only starts the permission request and returns, so the user
     * must tap the button again after granting. code is passed through to startActivityForResult
     * and comes back as requestCode.
     */
    private void requestImage(final int code) {
        String[] options = new String[] { "Take Photo", "Choose from Gallery" };
        if (!hasStoragePermission()) {
            requestStoragePermission();
            return;
        }

        AlertDialog.Builder openCameraBuilder = new AlertDialog.Builder(this);
        openCameraBuilder.setTitle("Choose Photo");
        openCameraBuilder.setItems(options, (dialog, which) -> onImageSourceChosen(code, dialog, which));
        openCameraBuilder.show();
    }

    /**
     * Cached banks are shown at once, then replaced by the fetched list. The spinner appears only
     * when the cache is empty. Either callback clears it.
     */
    private void loadBanks() {
        // The cached banks appear at once. The spinner is shown only when the cache is empty, and
        // either callback clears it.
        List<Bank> banks = userSession.getBanks();
        bankAdapter.addItems(banks);
        if (banks.isEmpty()) setLoading(true);

        bankService.fetchBanks(new BankAccountCallback<List<Bank>>() {
            @Override
            public void onSuccess(List<Bank> value) {
                // The fetched list replaces the cached items instead of being appended to them.
                UpgradeActivity.this.bankAdapter.clearItems();
                UpgradeActivity.this.bankAdapter.addItems(value);
                UpgradeActivity.this.setLoading(false);
            }

            @Override
            public void onError(String error) {
                Messages.showError(UpgradeActivity.this, error);
                UpgradeActivity.this.setLoading(false);
            }
        });
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reports access only when both permission checks return PERMISSION_GRANTED.
     */
    private boolean hasStoragePermission() {
        int readExternalCheck = ContextCompat.checkSelfPermission(UpgradeActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalCheck = ContextCompat.checkSelfPermission(UpgradeActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return readExternalCheck == PackageManager.PERMISSION_GRANTED &&
                writeExternalCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Index 0 launches image capture, whose thumbnail comes back as a Bitmap in the "data" extra.
     * Index 1 picks any image, which comes back as a content Uri. Any other index just dismisses
     * the dialog.
     */
    private void onImageSourceChosen(int code, DialogInterface dialog, int selectedIndex) {
        if (selectedIndex == 0)  {

            Intent takePictureIntent = new Intent();
            takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            Intent chooserIntent = Intent.createChooser(takePictureIntent, "Take Photo");
            startActivityForResult(chooserIntent, code);
        } else if (selectedIndex == 1) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            Intent chooserIntent = Intent.createChooser(intent, "Select Picture");
            startActivityForResult(chooserIntent, code);
        } else {
            dialog.dismiss();
        }
    }

    private void onBankSelected(Bank bank) {
        bankSelector.setSelectedItem(bank);
    }

    private void onPassportClick(View v) {
        // 10000 is the request code that onActivityResult maps to the passport slot; 10001 below
        // maps to the ID slot.
        requestImage(10000);
    }

    private void onIdClick(View v) {
        requestImage(10001);
    }

    class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            UpgradeActivity.this.selectedCountry = UpgradeActivity.this.countries.get(position);
            // The user info layout is shown only for a country where isNigeria() holds and is
            // hidden otherwise.
            int visibility = UpgradeActivity.this.selectedCountry == null || !UpgradeActivity.this.selectedCountry.isNigeria()
                    ? View.GONE : View.VISIBLE;
            UpgradeActivity.this.userInfoLayout.setVisibility(visibility);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            UpgradeActivity.this.selectedCountry = null;
        }
    }

    private static int compareCountries(Country c1, Country c2) {
        // Orders by String.compareTo on the display names, which is case-sensitive and ignores
        // locale rules.
        return c1.getName().compareTo(c2.getName());
    }

    /**
     * Runs after the rationale sheet's continue button. It asks for both storage permissions with
     * request code 10002, the same request that requestStoragePermission makes directly.
     */
    private void onPermissionRationaleAccepted(BottomSheetDialog sheet, View v) {
        sheet.dismiss();
        ActivityCompat.requestPermissions(UpgradeActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10002);
    }

    private static void dismissSheet(BottomSheetDialog sheet, View v) {
        sheet.dismiss();
    }

    /**
     * Returns at once if access is already granted. If the system says a rationale is due for
     * either permission, the bottom sheet is shown first; otherwise the request is made directly.
     */
    private void requestStoragePermission() {
        if (hasStoragePermission()) return;

        if (ActivityCompat.shouldShowRequestPermissionRationale(UpgradeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(UpgradeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        } else {
            ActivityCompat.requestPermissions(UpgradeActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the thumbnail bitmap is written to a file through ImageFileWriter and
        // also shown as the preview. Request codes other than 10000 and 10001 fall through the
        // switch unchanged.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("data")) {
            try {
                final Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                switch(requestCode) {
                    case 10000:
                        verifyRequest.setPassportFile(ImageFileWriter.saveBitmap(this, imageBitmap));
                        passportButton.setPreviewImage(imageBitmap);
                        break;
                    case 10001:
                        verifyRequest.setIdFile(ImageFileWriter.saveBitmap(this, imageBitmap));
                        idButton.setPreviewImage(imageBitmap);
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Messages.showError(this, "Could not save the photo. Please try again.");
            }
        }
        // A separate if, not an else: a gallery result carries a Uri via getData. The file is
        // copied and compressed to fit within 1200 by 1200 before being stored, so uploads stay
        // bounded in size.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri selectedImage = data.getData();
                File imageFile = ImageFileWriter.fileFromUri(this, selectedImage);

                File compressedImageFile = new ImageCompressor(this)
                        .setMaxWidth(1200)
                        .setMaxHeight(1200)
                        .compressToFile(imageFile);

                // The compressed file, not the original, becomes both the preview and the uploaded
                // file.
                switch (requestCode) {
                    case 10000:
                        passportButton.setPreviewImage(compressedImageFile);
                        verifyRequest.setPassportFile(compressedImageFile);
                        break;
                    case 10001:
                        idButton.setPreviewImage(compressedImageFile);
                        verifyRequest.setIdFile(compressedImageFile);
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Messages.showError(this, "Could not save the photo. Please try again.");
            }
        }
    }

    private void loadCountries() {
        Spinner spinner = findViewById(R.id.country_spinner);
        // The adapter is bound to countries while the list is still empty, and
        // notifyDataSetChanged below refreshes it after filling and sorting.
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, countries);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(countrySpinnerListener);
        final String[] isoCountries = Locale.getISOCountries();
        Country preselectedCountry = null;

        for (String iso : isoCountries) {
            Locale locale = new Locale("", iso);
            Country country = new Country(locale);
            countries.add(country);
            // Matches the user's stored location against each two-letter ISO code from
            // Locale.getISOCountries. The last match wins, and no match leaves nothing
            // preselected.
            if (Objects.equals(userSession.getUser().getUserLocation(), iso)) {
                preselectedCountry = country;
            }
        }

        // Sorting changes positions, so the preselected country's index is looked up afterwards
        // with indexOf rather than kept from the loop.
        Collections.sort(countries, (c1, c2) -> compareCountries(c1, c2));

        adapter.notifyDataSetChanged();
        if (preselectedCountry != null) {
            // Selecting programmatically also fires CountrySpinnerListener, which sets
            // selectedCountry and the user info visibility.
            spinner.setSelection(countries.indexOf(preselectedCountry), true);
        }
    }

    private void showPermissionDialog() {
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_storage_permission, null);
        final Button continueBtn = sheetView.findViewById(R.id.continue_btn);
        final Button cancelBtn = sheetView.findViewById(R.id.cancel_btn);
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(UpgradeActivity.this);
        bottomSheet.setContentView(sheetView);
        // Not cancelable, so only the continue or cancel button can close the sheet.
        bottomSheet.setCancelable(false);

        continueBtn.setOnClickListener(v -> onPermissionRationaleAccepted(bottomSheet, v));
        cancelBtn.setOnClickListener(v -> dismissSheet(bottomSheet, v));
        bottomSheet.show();
    }

    public void setLoading(boolean loading) {
        int visible = loading ? View.VISIBLE : View.GONE;
        progressLayout.setVisibility(visible);
    }

    @Override
    public void onVerificationSubmitted() {
        Messages.showMessage(this,
                "Your documents have been received. We will get back to you as soon as possible.", false);
        setLoading(false);
        User user = userSession.getUser();
        // The PENDING status is saved locally before finish, so other screens reading the session
        // see it at once.
        user.setVerificationStatus(User.VerificationStatus.PENDING);
        userSession.saveUser(user);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Upgrade Account");
        }
        // Asked before the views are wired so that access is likely granted before an image button
        // is tapped.
        requestStoragePermission();
        verificationService = AccountService.getInstance(this);
        bankService = BankApi.getInstance(this);
        userSession = AppPreferences.getInstance(this);
        passportButton = findViewById(R.id.passport_btn);
        bvnInput = findViewById(R.id.bvn_input);
        nameInput = findViewById(R.id.name_input);
        lastNameInput = findViewById(R.id.last_name_input);
        accountNumberInput = findViewById(R.id.account_no_input);
        LinearLayout bankLayout = findViewById(R.id.bank_layout);
        idButton = findViewById(R.id.id_btn);
        progressLayout = findViewById(R.id.progressLayout);
        bankSelector = findViewById(R.id.bank_selector);
        userInfoLayout = findViewById(R.id.user_info_layout);
        // Starts empty; loadBanks fills it, and the dropdown dialog shares this same adapter
        // instance.
        bankAdapter = new BankSelectorAdapter(new ArrayList<>());
        bankSelector.setDropdownDialog(new ListDropdownDialog<Bank>(
                this, "Select Bank", bankAdapter, this::onBankSelected));

        loadBanks();
        passportButton.setOnClickListener(this::onPassportClick);
        idButton.setOnClickListener(this::onIdClick);
        loadCountries();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies every field even when it is an empty string. A country where isNigeria() is false has
     * its BVN cleared, so only those countries send one. The spinner and keyboard hiding happen
     * only when verifyRequest.isValid() holds. The branches that follow pick the submit path, or
     * an error message that depends on the country.
     */
    public void submit(View v) {
        if (bvnInput.getText() != null) verifyRequest.setBvn(bvnInput.getText().toString());
        if (nameInput.getText() != null) verifyRequest.setFirstName(nameInput.getText().toString());
        if (lastNameInput.getText() != null) verifyRequest.setLastName(lastNameInput.getText().toString());
        if (accountNumberInput.getText() != null) verifyRequest.setAccountNumber(accountNumberInput.getText().toString());
        if (selectedCountry != null) verifyRequest.setCountryCode(selectedCountry.getCode());
        if (selectedCountry != null && !selectedCountry.isNigeria()) verifyRequest.setBvn(null);
        if (bankSelector.getSelectedItem() != null) verifyRequest.setBankId(bankSelector.getSelectedItem().getId());
        if (verifyRequest.isValid()) {
            setLoading(true);
            hideKeyboard();
        }

        // For a country where isNigeria() holds, the BVN is validated first. A false result and an
        // error both show the same message and clear the spinner. Only true leads to
        // submitVerification, with the spinner kept until onVerificationSubmitted or
        // onVerificationError.
        if (verifyRequest.isValid() && selectedCountry.isNigeria()) {
            verificationService.validateBvn(verifyRequest, new BankAccountCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    if (!value) {
                        Messages.showError(UpgradeActivity.this,"Could not validate your BVN.");
                        UpgradeActivity.this.setLoading(false);
                        return;
                    }
                    UpgradeActivity.this.verificationService.submitVerification(verifyRequest, UpgradeActivity.this);
                }

                @Override
                public void onError(String error) {
                    Messages.showError(UpgradeActivity.this,"Could not validate your BVN.");
                    UpgradeActivity.this.setLoading(false);
                }
            });
        } else if (verifyRequest.isValid() && !selectedCountry.isNigeria()) {
            verificationService.submitVerification(verifyRequest, this);
        } else if (selectedCountry != null && selectedCountry.isNigeria()) {
            Messages.showError(this, "Please, select country, a selfie, valid ID and your BVN and full name.");
        } else {
            Messages.showError(this, "Please, select country, a selfie and valid ID.");
        }
    }

    @Override
    public void onVerificationError(String message) {
        // Clears the spinner set in submit and shows the service's own message.
        setLoading(false);
        Messages.showError(this, message);
    }
}
