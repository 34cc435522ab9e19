/*
 * Confirms a pin by asking for it again. The pin field's completion listener, registered in
 * onCreate, stores the finished entry in enteredPin. goToNext checks that entry and compares it
 * with the pin held by NewUser. A match starts ReferrerActivity, and a mismatch hides the info
 * text and shows the error text instead. goToNext depends on onCreate having bound the two text
 * views.
 */
package com.teldabex.teldabex.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.poovam.pinedittextfield.CirclePinField;
import com.poovam.pinedittextfield.PinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;

import app.util.ViewUtil;

public class ConfirmPinActivity extends AppCompatActivity
{
    TextView infoText;
    TextView errorText;

    String enteredPin;


    /**
     * Its View parameter is not used, and the pin field is looked up again here rather than kept
     * in a field.
     */
    public void goToNext(View view) {

        String pin = NewUser.getPin();

        // enteredPin stays null until the field reports a completed pin, so tapping next early
        // (or after the field was edited) shows a message instead of comparing.
        CirclePinField pinField = findViewById(R.id.pin_field);
        if(enteredPin == null || enteredPin.length() < 4 || !enteredPin.equals(String.valueOf(pinField.getText()))) {
            ViewUtil.showShortToast(ConfirmPinActivity.this, "Please, enter a valid pin");
            return;
        }


        // For example, with a stored pin of 1234 and an entry of 1243 the else branch runs and the
        // user stays on this screen to try again.
        if(pin.equals(enteredPin)) {

            Intent intent = new Intent(ConfirmPinActivity.this, ReferrerActivity.class);

            startActivity(intent);


        }
        else {
            infoText.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_pin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }

        infoText = findViewById(R.id.info_text);
        errorText = findViewById(R.id.error_text);

        CirclePinField pinField = findViewById(R.id.pin_field);

        pinField.setOnTextCompleteListener(new PinField.OnTextCompleteListener() {
            @Override public boolean onTextComplete(String text) {
                enteredPin = text;
                return true;
            }
        });
    }

}
