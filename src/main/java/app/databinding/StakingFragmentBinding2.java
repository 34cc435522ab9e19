package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the landscape variant of the staking home screen. That layout carries the same
 * tags and ids as the portrait one, so the slots and the bindings are the same.
 */
public class StakingFragmentBinding2 extends StakingFragmentBinding {

    public StakingFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
