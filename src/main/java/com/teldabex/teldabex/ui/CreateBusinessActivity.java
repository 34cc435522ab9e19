/*
 * Collects a business name, address and logo, and sends them through BusinessPresenter to create a
 * business; on success it records the new business on the stored user. The logo path runs through
 * a storage permission check, then an image picker started with request code 10001, then
 * onActivityResult. That method copies the chosen image to a file, shrinks it to at most 500 by
 * 500, and stores it on the shared CreateBusinessDto. handleCreateClick adds the text fields to
 * the same DTO and calls the presenter only when the DTO reports itself valid. A successful create
 * returns RESULT_OK and closes the screen.
 */
package com.teldabex.teldabex.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.CreateBusinessDto;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.views.UploadButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import compression.ImageCompressor;

import services.BusinessPresenter;

import app.callback.BankAccountCallback;
import app.util.AppPreferences;
import app.util.ImageFileWriter;
import utils.Messages;
import utils.Navigator;

public class CreateBusinessActivity extends AppCompatActivity {

    private BusinessPresenter businessPresenter;
    /**
     * Built once in onCreate and filled in two steps: the logo from onActivityResult, and the text
     * fields on each create tap.
     */
    private CreateBusinessDto businessDto;
    private AppPreferences userSession;
    private FrameLayout progressLayout;
    private UploadButton logoButton;
    private EditText nameInput, addressInput;

    private void onLogoClicked(View view) {
        pickLogoImage();
    }

    /**
     * Asks for read access to external storage with request code 10002. The view argument is
     * ignored, so this works both as the rationale callback and as a direct call with null.
     */
    private void requestStoragePermission(View view) {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE}, 10002);
    }

    /**
     * Appends the Business role to the stored user's roles list, sets the new business id, and
     * saves the user back to preferences. It then finishes with RESULT_OK so the calling screen
     * can react.
     */
    private void onBusinessCreated(String businessId) {
        User user = userSession.getUser();
        ArrayList<String> roles = user.getRoles();
        roles.add("Business");
        user.setRoles(roles);
        user.setBusinessId(businessId);

        Messages.log("Updated Roles: " + user.getRoles());

        userSession.saveUser(user);
        setProgressVisible(false);
        setResult(RESULT_OK);
        finish();
    }

    private void ensureStoragePermission() {
        if (hasStoragePermission()) {
            return;
        }

        // When the system says a rationale is due, the request waits until the user acts on the
        // rationale shown by Navigator; otherwise it is made at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Navigator.showPermissionRationale(this, view -> requestStoragePermission(view));
        } else {
            requestStoragePermission(null);
        }
    }

    /**
     * Opens a chooser for any image type only when permission is already held. Otherwise this tap
     * only starts the permission flow and no picker opens.
     */
    private void pickLogoImage() {
        if (hasStoragePermission()) {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(i, "Select Picture"), 10001);
        } else {
            ensureStoragePermission();
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Set progress visibility
     *
     * @param visible is visible
     */
    public void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void handleCreateClick(View view) {
        String name = nameInput.getText().toString();
        String address = addressInput.getText().toString();

        // The setters chain, so each tap overwrites the name and address left by an earlier tap.
        businessDto.setName(name)
                .setAddress(address);

        // The DTO decides validity; the toast text shows the check covers the logo as well as the
        // text fields.
        if (businessDto.isValid()) {
            setProgressVisible(true);
            businessPresenter.createBusiness(businessDto, new BankAccountCallback<String>() {
                @Override
                public void onSuccess(String businessId) {
                    onBusinessCreated(businessId);
                }

                @Override
                public void onError(String error) {
                    setProgressVisible(false);
                    Messages.showToast(CreateBusinessActivity.this, error);
                }
            });
        } else {
            Messages.showToast(this, "Please, provide your name, address and business logo");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result with a content Uri is copied and compressed, but only a result for
        // request code 10001 is applied to the logo button and DTO.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();

            try {
                File imageFile = ImageFileWriter.fileFromUri(this, imageUri);
                ImageCompressor compressor = new ImageCompressor(this);

                // Both sides are capped at 500 pixels. The compressed file, not the first copy, is
                // both previewed and uploaded.
                File compressedImage = compressor
                        .setMaxWidth(500)
                        .setMaxHeight(500)
                        .compressToFile(imageFile);

                if (requestCode == 10001) {
                    logoButton.setPreviewImage(compressedImage);
                    businessDto.setLogoFile(compressedImage);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_business);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Setup Business");
        }

        businessPresenter = BusinessPresenter.getInstance(this);
        businessDto = new CreateBusinessDto();

        //initialize defaults
        logoButton = (UploadButton) findViewById(R.id.logo_btn);
        nameInput = (EditText) findViewById(R.id.name_input);
        addressInput = (EditText) findViewById(R.id.address_input);
        progressLayout = (FrameLayout) findViewById(R.id.progressLayout);

        userSession = AppPreferences.getInstance(this);

        logoButton.setOnClickListener(view -> onLogoClicked(view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
