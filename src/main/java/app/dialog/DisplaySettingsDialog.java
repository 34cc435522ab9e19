package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;

import app.databinding.DisplaySettingsDialogBinding;
import app.model.ThemeOption;
import app.util.AppPreferences;

/**
 * Lets the user pick light, dark or system-default display. The pick is stored at once as the
 * ThemeOption label; MainActivity applies it when it starts again. The caller sets what close does.
 */
public class DisplaySettingsDialog extends BottomSheetDialog {

    private final DisplaySettingsDialogBinding binding;

    public DisplaySettingsDialog(Context context) {
        super(context);
        binding = DisplaySettingsDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        AppPreferences preferences = AppPreferences.getInstance(context);
        String current = preferences.getDarkSettings();
        if (current.equals(ThemeOption.LIGHT_MODE.getLabel())) {
            binding.radioGroup.check(R.id.radio_light_mode);
        } else if (current.equals(ThemeOption.DARK_MODE.getLabel())) {
            binding.radioGroup.check(R.id.radio_dark_mode);
        } else {
            binding.radioGroup.check(R.id.radio_system_default);
        }

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_light_mode) {
                preferences.saveDarkSettings(ThemeOption.LIGHT_MODE.getLabel());
            } else if (checkedId == R.id.radio_dark_mode) {
                preferences.saveDarkSettings(ThemeOption.DARK_MODE.getLabel());
            } else if (checkedId == R.id.radio_system_default) {
                preferences.saveDarkSettings(ThemeOption.SYSTEM_DEFAULT.getLabel());
            }
        });
    }

    /** Runs when the close button is pressed. */
    public void setCloseListener(View.OnClickListener listener) {
        binding.saveButton.setOnClickListener(listener);
    }
}
