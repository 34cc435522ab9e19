/*
 * Declares the reward history screen's views: a toolbar and loader from included layouts, a
 * SwipeRefreshLayout and a RecyclerView. It also holds a RewardsHistoryViewModel for a subclass to
 * bind. setViewModel is abstract, so binding happens only in a subclass. inflate loads
 * activity_reward_history with no parent and leaves attaching the root to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;

import app.viewmodel2.RewardsHistoryViewModel;

public abstract class RewardHistoryBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final AnimationBinding loaderLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    protected RewardsHistoryViewModel mViewModel;
    protected RewardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding toolbar, AnimationBinding loaderLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.loaderLayout = loaderLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel( RewardsHistoryViewModel viewModel);
    @Deprecated
    public static RewardHistoryBinding inflate( LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<RewardHistoryBinding>inflateInternal(inflater, R.layout.activity_reward_history, null, false, bindingComponent );
    }
    /**
     * Uses the default component from DataBindingUtil and otherwise matches the two-argument
     * overload.
     */
    public static RewardHistoryBinding inflate(LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
}
