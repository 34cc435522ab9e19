/*
 * Runs a two-step email form in a dialog. Every edit to the three fields revalidates through
 * ContactInfoViewModel, and the validity it publishes enables continue. Submit hands the form to
 * the view model, whose LiveData outcomes drive the rest: getIsLoadingState shows or hides the
 * name fields, getCanSubmit opens PIN sign-in, getIsEnabled opens code verification, and
 * getErrorMessage shows a toast. Both navigation outcomes dismiss the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.SignInActivity;
import com.teldabex.teldabex.ui.auth.VerifyEmailActivity;

import app.events.ConsumableValue;
import app.util.ViewUtil;
import app.viewmodel2.ContactInfoViewModel;

/**
 * Email sign-up/sign-in entry of the sign-up screen. The email is checked first: a known email
 * goes on to PIN sign-in, a new one asks for first and last name and then for the code sent to
 * the email (VerifyEmailActivity).
 */
public class EmailAuthDialog extends DialogFragment {

    private EditText firstNameInput, lastNameInput, emailInput;
    private Button continueButton;
    private View progressLayout;
    private ContactInfoViewModel viewModel;

    public static EmailAuthDialog newInstance() {
        return new EmailAuthDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_email_auth, container, false);
        // Scoped to this dialog fragment, so the form state lasts only as long as the dialog.
        viewModel = new ViewModelProvider(this).get(ContactInfoViewModel.class);

        firstNameInput = view.findViewById(R.id.first_name_input);
        lastNameInput = view.findViewById(R.id.last_name_input);
        emailInput = view.findViewById(R.id.email_input);
        continueButton = view.findViewById(R.id.btn_continue);
        progressLayout = view.findViewById(R.id.progressLayout);

        // The view model's filters apply to the two name fields only; the email input is not
        // filtered.
        firstNameInput.setFilters(viewModel.getInputFilters());
        lastNameInput.setFilters(viewModel.getInputFilters());
        // Each field gets its own watcher, and any one of them revalidates all three texts.
        firstNameInput.addTextChangedListener(createFormWatcher());
        lastNameInput.addTextChangedListener(createFormWatcher());
        emailInput.addTextChangedListener(createFormWatcher());
        continueButton.setOnClickListener(this::submit);

        observeViewModel();
        return view;
    }

    private void observeViewModel() {
        // A null validity counts as invalid and keeps continue disabled.
        viewModel.getValidity().observe(this, valid -> continueButton.setEnabled(Boolean.TRUE.equals(valid)));
        viewModel.getIsLoading().observe(this, loading -> progressLayout.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getIsLoadingState().observe(this, this::showNameFields);
        viewModel.getCanSubmit().observe(this, this::onEmailRegistered);
        viewModel.getIsEnabled().observe(this, this::onOtpSent);
        viewModel.getErrorMessage().observe(this, this::showMessage);
    }

    private void submit(View v) {
        // The email is trimmed before both calls, while the names reach submitForm untrimmed;
        // validateForm does trim them.
        String email = emailInput.getText().toString().trim();
        viewModel.updateEmail(email);
        viewModel.submitForm(firstNameInput.getText().toString(), lastNameInput.getText().toString(), email);
    }

    /**
     * A new email: the name fields are shown and the form is checked again with them.
     */
    private void showNameFields(Boolean newUser) {
        int visibility = Boolean.TRUE.equals(newUser) ? View.VISIBLE : View.GONE;
        firstNameInput.setVisibility(visibility);
        lastNameInput.setVisibility(visibility);
        // Recomputes validity with the current texts so the button follows the changed fields
        // without waiting for more typing.
        validateForm();
    }

    /**
     * A known email signs in with its PIN; SignInActivity finishes the sign-up screen afterwards.
     */
    private void onEmailRegistered(Boolean registered) {
        if (Boolean.TRUE.equals(registered)) {
            SignInActivity.launch(requireActivity());
            // Dismissed after launching, so the dialog does not stay over the sign-in screen.
            dismiss();
        }
    }

    private void onOtpSent(Boolean sent) {
        if (Boolean.TRUE.equals(sent)) {
            startActivity(new Intent(requireContext(), VerifyEmailActivity.class));
            dismiss();
        }
    }

    private void showMessage(ConsumableValue<String> event) {
        // The event is consumed through take(); a null result shows nothing.
        String message = event.take();
        if (message != null) {
            ViewUtil.showShortToast(getContext(), message);
        }
    }

    private void validateForm() {
        viewModel.validateForm(firstNameInput.getText().toString().trim(),
                lastNameInput.getText().toString().trim(), emailInput.getText().toString().trim());
    }

    private TextWatcher createFormWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Revalidates after every change to any field, including clearing it.
                validateForm();
            }
        };
    }
}
