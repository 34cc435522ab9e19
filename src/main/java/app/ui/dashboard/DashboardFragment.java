/*
 * Builds the home dashboard: it inflates a data-bound layout, gets a fragment-scoped
 * DashboardViewModel, and turns the ViewModel's Boolean prompt LiveData into launches of other
 * activities or info dialogs, most handlers then clearing their prompt so it does not fire again.
 * A pending peer-to-peer order flows into onPendingOrderChanged, which shows or hides the action
 * views and binds nameText's click to the next step chosen by order status and type. Banner items
 * fill a horizontally paged carousel. onCreateView must run first, since the other methods use the
 * binding, viewModel, adapter and manager fields it sets; onResume and pull-to-refresh reload
 * data, and onStart/onStop pair the wifi receiver's registration.
 */
package app.ui.dashboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder;
import com.teldabex.teldabex.ui.BroadcastActivity;
import com.teldabex.teldabex.ui.DeviceRateActivity;
import com.teldabex.teldabex.ui.OTPActivity;
import com.teldabex.teldabex.ui.ReferralsActivity;
import com.teldabex.teldabex.ui.devices.devicehome.DevicesActivity;
import com.teldabex.teldabex.ui.devices.onboarding.DevicesOnBoardingActivity;
import com.teldabex.teldabex.ui.explorer.homeScreens.ExplorerActivity;
import com.teldabex.teldabex.ui.explorer.onboardingScreen.ExplorerOnboardingActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity;
import com.teldabex.teldabex.ui.p2p.P2PBankAccountActivity;
import com.teldabex.teldabex.ui.p2p.P2PSuccessActivity;
import com.teldabex.teldabex.ui.rewardboaster.RewardBoasterActivity;
import com.teldabex.teldabex.ui.rewardboaster.onboarding.RewardBoosterOnboardingActivity;
import com.teldabex.teldabex.ui.staking.StakingHomeActivity;

import app.util.AnalyticsTracker;
import app.util.AppDialogs;
import app.util.AppPreferences;
import app.util.LocationUtils;
import app.util.RemoteConfigManager;
import app.util.SpacingItemDecoration;
import app.util.TourGuideController;

import app.adapters.BannerAdapter;
import app.databinding.HomeDashboardBinding;
import app.dialog.WelcomeDialog;
import app.events.BalanceEvent;
import app.events.DataUsageEvent;
import app.model.OrderStatus;
import app.model.WalletType;

import java.util.Date;
import java.util.List;

public class DashboardFragment extends Fragment {

    private HomeDashboardBinding binding;
    private DashboardViewModel viewModel;

    private BannerAdapter adapter;

    private WelcomeDialog dialog;

    User user;

    private WifiStateReceiver wifiReceiver;
    private RemoteConfigManager manager;

    private String orderType;

    private WalletType walletType;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = HomeDashboardBinding.inflate(getLayoutInflater());
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException. The registered permission callback does nothing.
        if(getActivity() != null)
             ((MainActivity) getActivity()).setPermissionCallback(() -> {});

        // Scoped to this fragment, so the ViewModel survives configuration changes but not removal
        // of the fragment.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        binding.setViewModel(viewModel);
        // Lets LiveData-backed binding expressions update only while the view's lifecycle is
        // active.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupRefresh();
        setupWelcomeDialog(binding.getRoot());
        initManager();

        // Must precede observeTransactions because it creates adapter, which onTransactionsLoaded
        // submits to.
        setupTransactionList();
        observeViewModel();
        observeTransactions();
        observeOrders();
        setupRecyclerView();

        viewModel.loadDashboardCards();
        viewModel.reloadAllData();

        binding.executePendingBindings();
        return binding.getRoot();
    }


    private void observeOrders() {
        // Uses the activity as lifecycle owner, so the observer stays active while the activity
        // lives, beyond this fragment's view.
        viewModel.getP2PPendingOrders().observe(requireActivity(), this::onPendingOrderChanged);
    }

    /**
     * A null order or null response hides the action views. Example: payIn "NGN", receive "WNT"
     * and status "ProcessingRequest" set walletType to WNT, show the views, and bind the click
     * from the response's own P2P status, a second status field separate from the one checked
     * against ProcessingRequest.
     */
    private void onPendingOrderChanged(P2PPendingOrder pendingOrder) {
        if (pendingOrder != null && pendingOrder.getOrderResponse() != null) {
            OrderResponse orderResponse = pendingOrder.getOrderResponse();
            String payInCurrency = orderResponse.getPayInCurrencyCode();
            String receiveInCurrency = orderResponse.getReceiveInCurrencyCode();

            String status = pendingOrder.getOrderStatus();
            String orderStatus = pendingOrder.getOrderResponse().getP2POrderStatus();

            // Kept in fields because click handlers read them later; they reflect the most
            // recently observed order.
            orderType = pendingOrder.getOrderResponse().getOrderType();
            walletType = WalletType.Personal;

            // Both currency codes and the status are assumed non-null here; a null one throws
            // NullPointerException.
            if (payInCurrency.equals("WNT") || receiveInCurrency.equals("WNT")) {
                walletType = WalletType.WNT;
            }

            if (status.equals(OrderStatus.ProcessingRequest.name())) {
                showActionViews();
                bindActionButton(orderStatus, receiveInCurrency, pendingOrder);
            } else {
                hideActionViews();
            }

        } else {
            hideActionViews();
        }
    }

    private void hideActionViews() {
        binding.emptyText.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
    }

    private void showActionViews() {
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.headerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Only the three listed statuses set a listener; any other value, such as "Available", leaves
     * nameText's existing listener in place. A null status throws in the switch.
     */
    private void bindActionButton(String status, String receiveInCurrency, P2PPendingOrder pendingOrder) {
        switch (status) {
            case "Acknowledged":
                binding.nameText.setOnClickListener(v -> onOrderActionClick(pendingOrder, v));
                break;
            case "FundReceivedFromUser":
            case "FundedProvider":
                binding.nameText.setOnClickListener(v -> onSuccessActionClick(pendingOrder, v));
                break;
        }
    }

    // The next step for an acknowledged order depends on its order type
    private void onOrderActionClick(P2PPendingOrder order, View view) {
        Intent intent = new Intent(requireActivity(), P2PBankAccountActivity.class);
        // Matched as case-sensitive literal strings, so "BUY" or any other value does nothing and
        // the intent built above goes unused. "Sell" opens the success screen without the
        // wallet-type extra; a null orderType throws.
        switch (orderType) {
            case "Buy":
                intent.putExtra("WALLET_TYPE", walletType);
                startActivity(intent);
                break;
            case "Sell":
                startActivity(new Intent(requireActivity(), P2PSuccessActivity.class));
                break;
            case "Swap":
                openSwap(order);
        }

    }

    private void onSuccessActionClick(P2PPendingOrder order, View view) {
        // Reads the type from the order passed in, not from the orderType field; every non-Swap
        // type opens the success screen carrying WALLET_TYPE.
        if (order.getOrderResponse().getOrderType().equals("Swap")) {
            openSwap(order);
        }else {
            Intent intent = new Intent(requireActivity(), P2PSuccessActivity.class);
            intent.putExtra("WALLET_TYPE", walletType);
            startActivity(intent);
        }
    }

    private void openSwap(P2PPendingOrder order) {
        AppDialogs.showSwapPendingSuccess(requireActivity(), order.getOrderResponse(), () -> null);
    }

    private void setupRecyclerView() {
        // Four-column grid for transactionsList, separate from the promotionsList banner carousel.
        binding.transactionsList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(requireContext(), R.dimen.small_4dp);
        binding.transactionsList.addItemDecoration(itemDecoration);
    }

    private void observeTransactions() {
        // Bound to the view lifecycle, so banner updates stop when the view is destroyed.
        viewModel.getBannerListSource().observe(getViewLifecycleOwner(), this::onTransactionsLoaded);
    }

    @Override
    public void onResume() {
        AppPreferences storage = viewModel.getStorage2();
        // Refreshes stored data when the saved country differs from the device's, e.g. stored "NG"
        // while the device reports "GH".
        if (storage.getCountry() != null && storage.getLastCurrency() != null) {
            String countryCode = storage.getCountry();
            String currencyCode = storage.getLastCurrency();
            if (!countryCode.equals(LocationUtils.getCountryCode(requireContext())) || currencyCode == null) {
                viewModel.refreshStorage();
            }
        }
        observeOrders();

        viewModel.loadDashboardCards();
        viewModel.refreshRates();
        viewModel.reloadWallet();
        viewModel.reloadAllData();
        super.onResume();
    }

    @Override
    public void onStart() {
        // The null check prevents double registration; onStop nulls the field so the next onStart
        // registers afresh.
        if(wifiReceiver == null) registerWifiReceiver();
        super.onStart();
    }

    @Override
    public void onStop() {
        if(wifiReceiver != null) {
            // A single unregister removes the receiver from both filters it was registered with.
            requireContext().unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        super.onStop();
    }

    private void registerWifiReceiver() {
        wifiReceiver = new WifiStateReceiver();
        requireContext().registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        requireContext().registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
    }

    private void observeViewModel() {
        // Prompts pair with handlers by these method references, not by matching names: the
        // connect-wifi prompt opens the OTP screen, the review prompt opens referrals, and the
        // error prompt shows billing-rate info.
        viewModel.getBroadcastPrompt().observe(requireActivity(), this::onBroadcastUpdate);
        viewModel.getConnectWifiPrompt().observe(requireActivity(), this::onOtpUpdate);
        viewModel.getBillingRatePrompt().observe(requireActivity(), this::onDeviceRateUpdate);
        viewModel.getReviewPrompt().observe(requireActivity(), this::onReferralsUpdate);
        viewModel.getExplorerPrompt().observe(requireActivity(), this::onExplorerUpdate);
        viewModel.getMyDevicesPrompt().observe(requireActivity(), this::onDevicesUpdate);
        viewModel.getStakingPrompt().observe(requireActivity(), this::onStakingUpdate);
        viewModel.getMintDevicesPrompt().observe(requireActivity(), this::onMintDeviceUpdate);
        viewModel.getMintDevicesPrompt().observe(requireActivity(), this::onMintDeviceUpdateAlt);
        viewModel.getBoostRewardPrompt().observe(requireActivity(), this::onRewardBoasterUpdate);
        viewModel.getTransferPrompt().observe(requireActivity(), this::onTotalSoldUpdate);
        viewModel.getWithdrawPrompt().observe(requireActivity(), this::onTotalUsedUpdate);
        viewModel.getErrorPrompt().observe(requireActivity(), this::onBillingRateUpdate);

    }

    /**
     * Stored banner items take precedence; the observed list is used only when storage holds none.
     */
    private void onTransactionsLoaded(List transactions) {
        AppPreferences storage = AppPreferences.getInstance(requireContext());
        if(storage.getBannerItems() != null) adapter.submitList(storage.getBannerItems());
        else if(transactions != null) adapter.submitList(transactions);
    }

    /**
     * A null Boolean counts as false in this and each later prompt handler.
     */
    private void onBroadcastUpdate(Boolean visible) {
        if (visible != null && visible) openBroadcast();
    }

    private void onRewardBoasterUpdate(Boolean visible) {
        if (visible != null && visible) openRewardBoaster();
    }

    private void onTotalSoldUpdate(Boolean visible) {
        if (visible != null && visible)
            showTotalSoldInfo();
    }

    private void onTotalUsedUpdate(Boolean visible) {
        if (visible != null && visible)
            showTotalUsedInfo();
    }


    private void onBillingRateUpdate(Boolean visible) {
        if (visible != null && visible)
            showBillingRateInfo();
    }

    private void onOtpUpdate(Boolean visible) {
        if (visible != null && visible) openOtp();
    }

    private void onDeviceRateUpdate(Boolean visible) {
        if (visible != null && visible) openDeviceRate();
    }

    private void onReferralsUpdate(Boolean visible) {
        if (visible != null && visible) openReferrals();
    }

    private void onExplorerUpdate(Boolean visible) {
        if (visible != null && visible) openExplorer();
    }

    private void onDevicesUpdate(Boolean visible) {
        if (visible != null && visible) openDevices();
    }

    private void onStakingUpdate(Boolean visible) {
        if (visible != null && visible) openStaking();
    }

    private void onMintDeviceUpdate(Boolean visible) {
        if (visible != null && visible) openMintDevice();
    }

    private void onMintDeviceUpdateAlt(Boolean visible) {
        if (visible != null && visible) openMintDevice();
    }

    private void setupTransactionList(){
        if(getActivity() != null){
            RecyclerView recyclerView = binding.promotionsList;
            // The adapter exists only if an activity was attached when this ran.
            adapter = new BannerAdapter(requireActivity(), new BannerAdapter.BannerDiff());
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.startNestedScroll( RecyclerView.VERTICAL);
            // Snaps one banner per swipe; the page indicator shares this snap helper so its dot
            // follows the snapped page.
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            binding.pageIndicator.attachToRecyclerView(recyclerView, snapHelper);
        }
    }

    private void showTooltip(View view) {
        if(getContext() != null) new TourGuideController(view, getContext());
    }

    private void setupWelcomeDialog(View view) {
        if(getContext() != null){
            dialog = new WelcomeDialog(requireContext());
            boolean hasSeenTour = AppPreferences.getInstance(getContext()).hasSeenTour();
            // Shows the dialog only before the tour is marked seen; the listeners attached
            // afterwards still apply to later clicks.
            if(!hasSeenTour) dialog.show();
            dialog.setContinueListener((c) -> onDialogConfirm(view, c));
            dialog.setCancelListener(this::onDialogSkip);
        }

    }

    /**
     * Unlike onDialogSkip, this does not mark the tour as seen, so the welcome dialog shows again
     * the next time the view is created.
     */
    private void onDialogConfirm(View view, View c) {
        showTooltip(view);
        dialog.dismiss();
    }

    private void onDialogSkip(View c) {
        AppPreferences storage = AppPreferences.getInstance(getContext());
        storage.setHasSeenTour(true);
        dialog.dismiss();
    }

    private void setupRefresh(){
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.yellow, R.color.lightBlue);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
    }

    private void refreshData(){
        // Stops the spinner at once, before the reloads run, rather than when data arrives.
        binding.refreshLayout.setRefreshing(false);
        // Cards reload only once remote config reports activated; manager is set by initManager in
        // onCreateView.
        if(manager.isActivated()) viewModel.loadDashboardCards();
        observeViewModel();
        viewModel.reloadAllData();
        observeOrders();
        // Requires a stored user; a null one makes bindBalances throw.
        bindBalances();
    }


    private void showTotalSoldInfo() {
        if(getActivity() != null)
             AppDialogs.showInfoTooltip(requireActivity(), getString(R.string.total_sold_data), getString(R.string.total_data_sold_info));
        // Cleared even without an activity, so a prompt missed while detached is not shown later.
        viewModel.clearTransferPrompt();
    }

    private void showTotalUsedInfo() {
        if(getActivity() != null)
              AppDialogs.showInfoTooltip(requireActivity(), getString(R.string.total_used_data), getString(R.string.total_data_used_info));
        viewModel.clearWithdrawPrompt();
    }

    private void showBillingRateInfo() {
        if(getActivity() != null)
             AppDialogs.showInfoTooltip(requireActivity(), getString(R.string.billing_rate), getString(R.string.billing_rate_info));
        viewModel.clearErrorPrompt();
    }

    private void openBroadcast(){
        if(getContext() != null){
            startActivity(new Intent(getContext(), BroadcastActivity.class));
            // Cleared only when a context exists, unlike the info-dialog handlers.
            viewModel.clearBroadcastPrompt();
        }
    }

    private void openDevices(){
        if(getContext() != null){
            // The onboarding-seen flag picks between the devices screen and its onboarding.
            boolean isOnBoarded = AppPreferences.getInstance(requireActivity()).isDeviceOnBoardingSeen();
            if(isOnBoarded) startActivity(new Intent(getContext(), DevicesActivity.class));
            else startActivity(new Intent(getContext(), DevicesOnBoardingActivity.class));
            viewModel.clearMyDevicesPrompt();
        }
        AppPreferences.getInstance(requireContext()).isDevicesEnabled();
    }

    private void openExplorer(){
        if(getContext() != null){
            boolean isOnBoarded = AppPreferences.getInstance(getContext()).isExplorerOnboardingSeen();
            if(isOnBoarded) startActivity(new Intent(getContext(), ExplorerActivity.class));
            else startActivity(new Intent(getContext(), ExplorerOnboardingActivity.class));
            viewModel.clearExplorerPrompt();
        }
        AppPreferences.getInstance(requireContext()).isExplorerEnabled();
    }

    private void openMintDevice(){
        if(getContext() != null)
           startActivity(new Intent(requireContext(), MintDeviceActivity.class));
        viewModel.clearMintDevicesPrompt();
    }

    private void openReferrals(){
        if(getContext() != null){
            startActivity(new Intent(getContext(), ReferralsActivity.class));
            viewModel.clearReviewPrompt();
        }
    }

    private void openRewardBoaster(){
        if(getContext() != null){
            boolean isOnBoarded = AppPreferences.getInstance(getContext()).isRewardBoosterOnboardingSeen();
            if(isOnBoarded) startActivity(new Intent(getContext(), RewardBoasterActivity.class));
            else startActivity(new Intent(getContext(), RewardBoosterOnboardingActivity.class));
        }
        // requireContext throws here if no context is attached.
        AppPreferences.getInstance(requireContext()).setRewardBoosterOpened(true);
    }


    private void openOtp(){
        if(getContext() != null)
             startActivity(new Intent(getContext(), OTPActivity.class));
        viewModel.clearConnectWifiPrompt();
    }


    private void openDeviceRate(){
        if(getContext() != null)
            startActivityForResult(new Intent(requireContext(), DeviceRateActivity.class), 12444);
        viewModel.clearBillingRatePrompt();
    }

    private void openStaking(){
        if(getContext() != null){
            startActivity(new Intent(getContext(), StakingHomeActivity.class));
            viewModel.clearStakingPrompt();
        }
        AppPreferences.getInstance(requireContext()).isStakingEnabled();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: balance 25.0 with type WNT calls updateBalance(25.0, WNT); a balance of 0.0
        // skips the update, yet the wallet reloads either way.
        if((requestCode == 12440) && (resultCode == Activity.RESULT_OK)){
            double amount = data.getDoubleExtra("balance", 0.0);
            WalletType type = (WalletType) data.getSerializableExtra("type");

            if(amount > 0.0) viewModel.getStorage2().updateBalance(amount, type);
            viewModel.reloadWallet();
        }

        if((requestCode == 12444) && (resultCode == Activity.RESULT_OK)){
            viewModel.refreshRates();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void bindBalances() {
        // Both analytics events use this stored user's figures; the balance event is stamped with
        // the current time.
        user = viewModel.getStorage2().getUser();

        AnalyticsTracker.trackDataUsage(getContext(), new DataUsageEvent(user.getSold(), user.getBought()));
        AnalyticsTracker.trackBalance(getContext(), new BalanceEvent(user.getTotalBalance(), new Date()));
    }

    private void initManager() {
        // Shared instance; a fetch starts each time the view is created.
        manager = RemoteConfigManager.getInstance();
        manager.fetchRemoteConfig();
    }

    /**
     * Static, so it holds no reference to the fragment; registered in onStart and unregistered in
     * onStop.
     */
    static class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }

}
