/*
 * Shows the signed-in account's header and a fixed menu list, and turns menu taps into navigation,
 * support actions, sign-out or account deletion. onCreateView binds AccountViewModel to the
 * layout, builds the menu once from menuItems and hands it to a BindingAdapter. Deletion runs
 * ConfirmDialog, then PinDialog, then viewModel.refreshStatus. Sign-out after deletion is
 * triggered only by identityStatus turning true, not by the PIN callback itself. Verification taps
 * come back from the view model through setActionListener and are routed on the current
 * verification status.
 */
package profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.PreferredCurrencyActivity;
import com.teldabex.teldabex.ui.auth.SignUpActivity;
import com.teldabex.teldabex.ui.setting.SettingsActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BindingAdapter;
import app.databinding.ListScreenBaseBinding;
import app.deactivation.ConfirmDialog;
import app.deactivation.PinDialog;
import app.util.AppDialogs;
import app.viewmodel2.AccountViewModel;
import app.viewmodel2.HelpViewModel;
import app.viewmodel2.LabeledAction;
import app.viewmodel2.MenuItem2;

/**
 * Profile tab of MainActivity: the signed-in user's email, name and verification state (a tap on
 * it leads to verification), and the account menu: settings, preferred currency, support, sign
 * out and account deletion.
 */
public class ProfileFragment extends Fragment {

    private ListScreenBaseBinding binding;
    private AccountViewModel viewModel;
    private HelpViewModel helpViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fragment_profile layout is inflated and held through ListScreenBaseBinding; its
        // listView and viewModel variable are used below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // Scoping to this fragment keeps the same AccountViewModel across configuration changes,
        // so the identityStatus observer below re-attaches to the existing instance.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // HelpViewModel is built directly rather than through a provider, so each new view gets a
        // fresh instance that supplies the support rows and listeners.
        helpViewModel = new HelpViewModel(requireContext());
        // The view model calls back into onVerificationClick when the verification header is
        // tapped.
        viewModel.setActionListener(this::onVerificationClick);
        // the account is deleted once the PIN sheet has passed the PIN
        viewModel.identityStatus.observe(getViewLifecycleOwner(), deleted -> {
            if (deleted) signOut();
        });

        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        BindingAdapter<MenuItem2> menu = new BindingAdapter<>(new DiffUtil.ItemCallback<MenuItem2>() {
            @Override
            public boolean areItemsTheSame(@NonNull MenuItem2 a, @NonNull MenuItem2 b) {
                // Rows are matched by title, so two rows with the same title would be treated as
                // the same item by the diff.
                return a.getTitle().equals(b.getTitle());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MenuItem2 a, @NonNull MenuItem2 b) {
                // Content is compared by reference, so a new MenuItem2 with the same title always
                // counts as changed and is rebound.
                return a == b;
            }
        }, R.layout.profile_item);
        // The list is built once per view creation and submitted before the adapter is attached.
        menu.submitList(menuItems());
        binding.listView.setAdapter(menu);
        // Applies pending bindings now rather than on the next frame, so the returned view already
        // shows the view model's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Builds the rows in display order: settings, preferred currency, the help view model's rows,
     * call support, email support, sign out, delete account. The last argument is true for every
     * navigation and support row and false for only the sign-out and delete rows.
     */
    private List<MenuItem2> menuItems() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(R.drawable.ic_menu_profile, getString(R.string.settings),
                v -> startActivity(new Intent(requireContext(), SettingsActivity.class)), true));
        items.add(new MenuItem2(R.drawable.ic_usd, getString(R.string.preferred_currency),
                v -> startActivity(new Intent(requireContext(), PreferredCurrencyActivity.class)), true));
        // support: FAQ and live chat, then call and email
        for (LabeledAction action : helpViewModel.getMenuAdapter().getItems()) {
            // Each help row takes its label and click handler from the LabeledAction, so the
            // number of support rows depends on the help adapter's items.
            items.add(new MenuItem2(R.drawable.ic_information_circle_grey, action.getLabel(), action::click, true));
        }
        items.add(new MenuItem2(R.drawable.ic_router_login_action, getString(R.string.call_support),
                helpViewModel.getCallListener(), true));
        items.add(new MenuItem2(R.drawable.ic_broadcast_action, getString(R.string.email_support),
                helpViewModel.getEmailListener(), true));
        items.add(new MenuItem2(R.drawable.ic_cancel, getString(R.string.sign_out), v -> signOut(), false));
        items.add(new MenuItem2(R.drawable.ic_trash_xxx, getString(R.string.delete_account), v -> confirmDeletion(), false));
        return items;
    }

    /**
     * Signs out and opens sign-up, closing the signed-in screens, as the session lock's logout does.
     */
    private void signOut() {
        // The view model's sign-out runs before navigation so sign-up opens with the account
        // already signed out.
        viewModel.signOut();
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SignUpActivity in the task
        // rather than stacking another copy on top.
        startActivity(new Intent(requireContext(), SignUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing the host activity keeps Back from returning to the signed-in screens.
        requireActivity().finish();
    }

    /** Asks to confirm, then for the PIN; a PIN that the server accepts deletes the account. */
    private void confirmDeletion() {
        // Two steps on the parent fragment manager: the PIN sheet is shown only from the confirm
        // dialog's listener, so cancelling the confirmation never asks for a PIN.
        ConfirmDialog confirm = new ConfirmDialog();
        confirm.setListener(() -> {
            PinDialog pin = PinDialog.newInstance(false, getString(R.string.delete_account),
                    getString(R.string.enter_your_pin_or_biometrics_to_proceed));
            // The accepted PIN value is not used here; the callback only asks the view model to
            // refresh, and the identityStatus observer in onCreateView does the sign-out.
            pin.setListener(validPin -> viewModel.refreshStatus());
            pin.show(getParentFragmentManager(), "pinDialog");
        });
        confirm.show(getParentFragmentManager(), "confirmDialog");
    }

    /** As the settings screen's verification row: start verification, or show its status. */
    private void onVerificationClick(View view) {
        // The switch has no default branch, so a status other than these three does nothing on
        // tap.
        switch (viewModel.getVerificationStatus2()) {
            case VERIFIED:
                AppDialogs.showKycVerifiedDialog(getContext());
                break;
            case PENDING:
                // The pending dialog gets an empty action, so dismissing it has no further effect.
                AppDialogs.showKycPendingDialog(getContext(), () -> { });
                break;
            case UNVERIFIED:
                startActivity(new Intent(getActivity(), WelcomeKycActivity.class));
                break;
        }
    }
}
