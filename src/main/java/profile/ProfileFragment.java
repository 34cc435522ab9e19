package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldabex.app.R;

import app.databinding.ListScreenBaseBinding;
import app.viewmodel2.AccountViewModel;
import app.viewmodel2.HelpViewModel;

/**
 * Profile tab of MainActivity: the signed-in user's email, name and verification state, and the
 * support menu (FAQ, live chat).
 */
public class ProfileFragment extends Fragment {

    private ListScreenBaseBinding binding;
    private AccountViewModel viewModel;
    private HelpViewModel helpViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        helpViewModel = new HelpViewModel(requireContext());

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listView.setAdapter(helpViewModel.getMenuAdapter());
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
