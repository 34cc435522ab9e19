/*
 * Turns an inflated root view into its typed binding object for any of 157 layouts, and maps tags
 * and variable ids back to resource ids and names. A static table, filled once when the class
 * loads, pairs each layout resource id with an internal id from 1 to 157. getDataBinder reads that
 * internal id, requires a tag on the root view and picks one of four factory methods by
 * (internalId - 1) / 50; that method compares the exact tag string before it constructs the
 * binding. getLayoutId goes the other way, from a tag string back to a layout id, and
 * convertBrIdToString turns a numeric variable id into a field name by reflection.
 */
package com.teldabex.teldabex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.BR;
import com.teldabex.app.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivateBoostBinding;
import app.databinding.AirdropRewardBinding;
import app.databinding.ActivitySupportBinding;
import app.databinding.AmountEntryBinding;
import app.databinding.AppealBinding;
import app.databinding.AttachmentCardBinding;
import app.databinding.BalanceBinding2;
import app.databinding.BankAccountBinding2;
import app.databinding.BankItemBinding;
import app.databinding.BankTransferConfirmBinding;
import app.databinding.BillingRateModeBinding;
import app.databinding.BoostBindingImpl;
import app.databinding.BoosterPlanItemBinding;
import app.databinding.BroadcastFragmentBinding;
import app.databinding.CameraPreviewBinding;
import app.databinding.CardItemBinding2;
import app.databinding.ClickableRowBinding;
import app.databinding.ConfirmActionBinding;
import app.databinding.ConfirmP2pTransferDialogBinding;
import app.databinding.ConfirmStatusBindingImpl;
import app.databinding.ConfirmTransferBinding;
import app.databinding.ConfirmTransferBinding2;
import app.databinding.ConnectDialogBinding;
import app.databinding.CountryItemBinding2;
import app.databinding.CountryListBinding;
import app.databinding.CryptoSwapperBinding;
import app.databinding.CurrencyBalanceBinding;
import app.databinding.CurrencyBalanceBinding3;
import app.databinding.CurrencyItemBinding2;
import app.databinding.CurrencyItemBinding3;
import app.databinding.CurrencyItemBinding5;
import app.databinding.CurrencySelectBinding;
import app.databinding.DashboardBinding;
import app.databinding.DashboardCardBinding2;
import app.databinding.BannerItemBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.DeviceDetailsBinding2;
import app.databinding.DeviceItemBinding;
import app.databinding.DeviceItemBinding2;
import app.databinding.DeviceOverviewBinding;
import app.databinding.DeviceRecordItemBinding;
import app.databinding.DeviceRecordsBinding;
import app.databinding.DeviceStatusBinding;
import app.databinding.DeviceTransactionsBinding;
import app.databinding.DevicesBinding;
import app.databinding.DialogAuthAccountDeactivationBinding;
import app.databinding.DisconnectDialogBindingImpl;
import app.databinding.DisplaySettingsBinding;
import app.databinding.DisputeChatItemBinding;
import app.databinding.DurationSelectionBinding;
import app.databinding.EarningsFragmentBinding;
import app.databinding.EnterOtpBinding;
import app.databinding.EnterOtpBinding2;
import app.databinding.ExplorerBinding;
import app.databinding.FaqFragmentBinding;
import app.databinding.FaqItemBinding;
import app.databinding.FragmentBoostEstimatorBinding;
import app.databinding.FundWalletBindingImpl;
import app.databinding.FundingDetailBinding2;
import app.databinding.GetStartedBinding;
import app.databinding.GoBackBinding;
import app.databinding.GoBackLayoutBinding;
import app.databinding.HomeBinding2;
import app.databinding.HubForSaleItemBinding;
import app.databinding.BelvoTiaDetailsBinding;
import app.databinding.BannerImageBinding;
import app.databinding.LanguageItemBinding2;
import app.databinding.LanguageListBinding;
import app.databinding.ListLoaderBinding;
import app.databinding.ListScreenBinding;
import app.databinding.MapBinding;
import app.databinding.MapDashboardBinding;
import app.databinding.MapLocationBindingImpl;
import app.databinding.MenuItemBinding;
import app.databinding.NetworkChainBinding;
import app.databinding.NetworkModeItemBinding;
import app.databinding.NoTransactionBinding;
import app.databinding.OnBoardItemBinding;
import app.databinding.OnboardDevicesBinding;
import app.databinding.OnboardItemBinding2;
import app.databinding.OnboardItemBinding4;
import app.databinding.OnboardingBinding2;
import app.databinding.OnboardingBinding3;
import app.databinding.OnboardingBinding4;
import app.databinding.OtpEntryBinding;
import app.databinding.OtpPinBinding;
import app.databinding.P2pDetailBinding;
import app.databinding.P2pExchangeBinding;
import app.databinding.PaymentFormBinding;
import app.databinding.PaymentModeBinding2;
import app.databinding.PaymentModeBinding3;
import app.databinding.PaymentModeBinding4;
import app.databinding.PendingOrderBinding;
import app.databinding.PinDialogBinding;
import app.databinding.PinEntryBinding2;
import app.databinding.PinEntryBinding3;
import app.databinding.PinEntryBinding5;
import app.databinding.PinEntryBinding7;
import app.databinding.PinEntryBinding8;
import app.databinding.PreferredCurrencyListBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.ProgressLoaderBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.PurchasedHubHistoryBinding;
import app.databinding.PurchasedHubItemBinding;
import app.databinding.RecyclerLoaderBinding;
import app.databinding.ResetPinBinding;
import app.databinding.LanleNixBinding;
import app.databinding.LanleNixBinding2;
import app.databinding.RewardBoosterBinding2;
import app.databinding.RewardHistoryBinding2;
import app.databinding.RewardItemBinding2;
import app.databinding.SearchListBinding2;
import app.databinding.SeedPhraseBindingImpl;
import app.databinding.RalbeZoBinding2;
import app.databinding.SettingsBinding;
import app.databinding.ShippingAddressBinding;
import app.databinding.ShippingInfoBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.StakingConnectBinding;
import app.databinding.StakingDetailBinding2;
import app.databinding.StakingFormBinding;
import app.databinding.StakingFragmentBinding;
import app.databinding.StakingFragmentBinding2;
import app.databinding.StatusDialogBinding;
import app.databinding.SubmitAppealBinding;
import app.databinding.SvgImageBinding;
import app.databinding.SwapAmountBinding;
import app.databinding.SwapDetailBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.TabbedPagerBinding2;
import app.databinding.TakePictureBinding;
import app.databinding.TextLabelBinding2;
import app.databinding.TextLabelLayoutBinding;
import app.databinding.TimeLabelBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TransactionDetailBinding;
import app.databinding.TransactionDetailLayoutBinding;
import app.databinding.TransactionDetailsBinding;
import app.databinding.TransactionRecordItemBinding;
import app.databinding.TransactionRecordItemBinding2;
import app.databinding.TransferDetailBinding2;
import app.databinding.TransferDetailsBinding;
import app.databinding.TransferModeBinding2;
import app.databinding.TransferResultBinding;
import app.databinding.TryAgainBinding;
import app.databinding.UpdateLocationBinding;
import app.databinding.VerificationModeBinding;
import app.databinding.WalletActionCardBinding;
import app.databinding.WalletFragmentBinding;
import app.databinding.WalletOverviewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WelcomeCountdownBinding;
import app.databinding.WelcomeSignInBinding;
import app.databinding.WithdrawDetailsBinding;
import app.databinding.WithdrawDialogBinding;
import app.databinding.WithdrawalBinding;
import app.databinding.WithdrawalDetailBinding2;

/**
 * The class holds no instance state. Every lookup reads the static layoutIds table, so one
 * instance can serve any number of calls, and separate instances give identical answers. Adding a
 * layout takes two matching edits: a put in the static block with a fresh internal id, and a case
 * for that id in the group method that (id - 1) / 50 selects. If either edit is missing, the
 * layout resolves to null or never reaches its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is a layout resource id and the value is an internal id from 1 to 157.
   * SparseIntArray.get returns 0 for an absent key. For that reason 0 is never used as an internal
   * id, and every method below treats a value above 0 as a layout this mapper handles.
   */
  private static final SparseIntArray layoutIds;

  static {
    // 156 is only the starting capacity. put grows the storage when a further key arrives, so all
    // 157 entries below are stored and none is dropped.
    layoutIds = new SparseIntArray(156);
    // Each value here must equal a case label in the group method that (internalId - 1) / 50
    // selects. Id 1 gives 0 / 50 = 0, which is handled by createBindingsFirstGroup. If one value
    // were given to two layouts, both would reach the same case, and the tag check there would
    // reject one of them.
    layoutIds.put(R.layout.activity_boost_estimator, 1);
    layoutIds.put(R.layout.activity_broadcast, 2);
    layoutIds.put(R.layout.activity_confirm_boast_reward, 3);
    layoutIds.put(R.layout.activity_connect_wallet, 4);
    layoutIds.put(R.layout.activity_crypto_withdraw, 5);
    layoutIds.put(R.layout.activity_device_detail, 6);
    layoutIds.put(R.layout.activity_device_map, 7);
    layoutIds.put(R.layout.activity_devices, 8);
    layoutIds.put(R.layout.activity_devices_on_boarding, 9);
    layoutIds.put(R.layout.activity_explorer, 10);
    layoutIds.put(R.layout.activity_explorer_map_acitivy, 11);
    layoutIds.put(R.layout.activity_explorer_onboarding, 12);
    layoutIds.put(R.layout.activity_home_dashboard, 13);
    layoutIds.put(R.layout.activity_hotspot_hub_details, 14);
    layoutIds.put(R.layout.activity_id_capture, 15);
    layoutIds.put(R.layout.activity_id_description, 16);
    layoutIds.put(R.layout.activity_mint_device, 17);
    layoutIds.put(R.layout.activity_p2p_bank_account, 18);
    layoutIds.put(R.layout.activity_p2p_success, 19);
    layoutIds.put(R.layout.activity_payment_details, 20);
    layoutIds.put(R.layout.activity_peer_to_peer, 21);
    layoutIds.put(R.layout.activity_peer_to_peer_withdraw, 22);
    layoutIds.put(R.layout.activity_pin_reset_change, 23);
    layoutIds.put(R.layout.activity_preferred_currency, 24);
    layoutIds.put(R.layout.activity_preferred_language, 25);
    layoutIds.put(R.layout.activity_purchase_history_details, 26);
    layoutIds.put(R.layout.activity_reward_boaster, 27);
    layoutIds.put(R.layout.activity_reward_booster_faqactivity, 28);
    layoutIds.put(R.layout.activity_reward_booster_onboarding, 29);
    layoutIds.put(R.layout.activity_reward_history, 30);
    layoutIds.put(R.layout.activity_select_region, 31);
    layoutIds.put(R.layout.activity_selfie_capture, 32);
    layoutIds.put(R.layout.activity_selfie_description, 33);
    layoutIds.put(R.layout.activity_session, 34);
    layoutIds.put(R.layout.activity_shipping_details, 35);
    layoutIds.put(R.layout.activity_staking, 36);
    layoutIds.put(R.layout.activity_staking_home, 37);
    layoutIds.put(R.layout.activity_submit_appeal, 38);
    layoutIds.put(R.layout.activity_support, 39);
    layoutIds.put(R.layout.activity_swap, 40);
    layoutIds.put(R.layout.activity_transaction_history, 41);
    layoutIds.put(R.layout.activity_web_view, 42);
    // The resource name is spelled activity_welome_kyc, and case 43 compares the tag against the
    // same spelling. The layout file name, this key and that tag literal must change together, or
    // the case will throw for every view of this layout.
    layoutIds.put(R.layout.activity_welome_kyc, 43);
    layoutIds.put(R.layout.bank_account_selector_item, 44);
    layoutIds.put(R.layout.bank_selector_item, 45);
    layoutIds.put(R.layout.crypto_payment_type_selector_item, 46);
    layoutIds.put(R.layout.currency_selector_item, 47);
    layoutIds.put(R.layout.device_item, 48);
    layoutIds.put(R.layout.device_manager_selector_item, 49);
    layoutIds.put(R.layout.device_selector_item, 50);
    layoutIds.put(R.layout.dialog_add_file_attachment, 51);
    layoutIds.put(R.layout.dialog_auth_account_deactivation, 52);
    layoutIds.put(R.layout.dialog_auth_crypto_withdraw, 53);
    layoutIds.put(R.layout.dialog_auth_peer_to_peer_funding, 54);
    layoutIds.put(R.layout.dialog_auth_peer_to_peer_withdraw, 55);
    layoutIds.put(R.layout.dialog_auth_transfer, 56);
    layoutIds.put(R.layout.dialog_authorize_withdrawal, 57);
    layoutIds.put(R.layout.dialog_booster_reward_success, 58);
    layoutIds.put(R.layout.dialog_cancel_boost, 59);
    layoutIds.put(R.layout.dialog_confirm_account_deactivation, 60);
    layoutIds.put(R.layout.dialog_confirm_crypto_withdraw, 61);
    layoutIds.put(R.layout.dialog_confirm_or_close_p2p_order, 62);
    layoutIds.put(R.layout.dialog_confirm_p2p_payment_transfer, 63);
    layoutIds.put(R.layout.dialog_confirm_peer_to_peer, 64);
    layoutIds.put(R.layout.dialog_confirm_swap, 65);
    layoutIds.put(R.layout.dialog_confirm_transfer, 66);
    layoutIds.put(R.layout.dialog_connect_explorer_wallet, 67);
    layoutIds.put(R.layout.dialog_country_dropdown, 68);
    layoutIds.put(R.layout.dialog_crypto_withdraw_success, 69);
    layoutIds.put(R.layout.dialog_date_filter, 70);
    layoutIds.put(R.layout.dialog_disconnect_explorer, 71);
    layoutIds.put(R.layout.dialog_display_settings, 72);
    layoutIds.put(R.layout.dialog_generic_staking_info, 73);
    layoutIds.put(R.layout.dialog_kyc_confirm, 74);
    layoutIds.put(R.layout.dialog_kyc_error, 75);
    layoutIds.put(R.layout.dialog_kyc_pending, 76);
    layoutIds.put(R.layout.dialog_kyc_verified, 77);
    layoutIds.put(R.layout.dialog_mint_device_success, 78);
    // This layout name ends in an underscore, so its tag in case 79 carries two underscores before
    // the 0. getLayoutId cuts at the last underscore and keeps the first one, which yields
    // dialog_peer_to_peer_confirm_withdraw_ as the field name it looks up.
    layoutIds.put(R.layout.dialog_peer_to_peer_confirm_withdraw_, 79);
    layoutIds.put(R.layout.dialog_peer_to_peer_funding_otp_verification, 80);
    layoutIds.put(R.layout.dialog_peer_to_peer_otp_verification, 81);
    layoutIds.put(R.layout.dialog_session_timeout, 82);
    layoutIds.put(R.layout.dialog_session_timeout_router_login, 83);
    layoutIds.put(R.layout.dialog_stake_successful_and_unsuccessful, 84);
    layoutIds.put(R.layout.dialog_submit_appeal, 85);
    layoutIds.put(R.layout.dialog_swap_otp, 86);
    layoutIds.put(R.layout.dialog_swap_success, 87);
    layoutIds.put(R.layout.dialog_swap_success_when_pending, 88);
    layoutIds.put(R.layout.dialog_transaction_detail, 89);
    layoutIds.put(R.layout.dialog_transfer_otp_verification, 90);
    layoutIds.put(R.layout.dialog_transfer_success, 91);
    layoutIds.put(R.layout.dialog_unstake, 92);
    layoutIds.put(R.layout.dialog_update_location, 93);
    layoutIds.put(R.layout.dialog_verify_otp_crypto_withdrawal, 94);
    layoutIds.put(R.layout.dialog_withdrawal_authenthication, 95);
    layoutIds.put(R.layout.fragment_boaster_overview, 96);
    layoutIds.put(R.layout.fragment_boost_history, 97);
    layoutIds.put(R.layout.fragment_device_details, 98);
    layoutIds.put(R.layout.fragment_device_statistics, 99);
    layoutIds.put(R.layout.fragment_device_transaction, 100);
    layoutIds.put(R.layout.fragment_devices, 101);
    layoutIds.put(R.layout.fragment_overview, 102);
    layoutIds.put(R.layout.fragment_profile, 103);
    layoutIds.put(R.layout.fragment_purchase_history, 104);
    layoutIds.put(R.layout.fragment_select_currency, 105);
    layoutIds.put(R.layout.fragment_select_hotspot_hub, 106);
    layoutIds.put(R.layout.fragment_wallet_screen, 107);
    layoutIds.put(R.layout.item_booster_plan, 108);
    layoutIds.put(R.layout.item_broadcast_list, 109);
    layoutIds.put(R.layout.item_country, 110);
    layoutIds.put(R.layout.item_currency_balance, 111);
    layoutIds.put(R.layout.item_dashboard_info_list2, 112);
    layoutIds.put(R.layout.item_device_session_list, 113);
    layoutIds.put(R.layout.item_devices_onboarding, 114);
    layoutIds.put(R.layout.item_explorer_onboarding, 115);
    layoutIds.put(R.layout.item_faq, 116);
    layoutIds.put(R.layout.item_hotspot_hub_pager, 117);
    layoutIds.put(R.layout.item_hub_features, 118);
    layoutIds.put(R.layout.item_hub_purchase_history, 119);
    layoutIds.put(R.layout.item_language, 120);
    layoutIds.put(R.layout.item_mint_device, 121);
    layoutIds.put(R.layout.item_payment_instruction, 122);
    layoutIds.put(R.layout.item_preferred_currency, 123);
    layoutIds.put(R.layout.item_reward_boost_onboarding, 124);
    layoutIds.put(R.layout.item_reward_history, 125);
    layoutIds.put(R.layout.item_select_currency, 126);
    layoutIds.put(R.layout.item_shipping_details, 127);
    layoutIds.put(R.layout.item_submit_appeal_layout, 128);
    layoutIds.put(R.layout.item_verification_selector, 129);
    layoutIds.put(R.layout.item_wallet_screen_cards, 130);
    layoutIds.put(R.layout.item_teldabex_devices_list, 131);
    layoutIds.put(R.layout.load_state_item, 132);
    layoutIds.put(R.layout.loader_layout, 133);
    layoutIds.put(R.layout.network_type_selector, 134);
    layoutIds.put(R.layout.new_onboarding_item, 135);
    layoutIds.put(R.layout.onboarding_item, 136);
    layoutIds.put(R.layout.payment_type_from_server_selector_item, 137);
    layoutIds.put(R.layout.payment_type_selector_item, 138);
    layoutIds.put(R.layout.profile_item, 139);
    layoutIds.put(R.layout.rate_mode_selector, 140);
    layoutIds.put(R.layout.support_item, 141);
    layoutIds.put(R.layout.transaction_item, 142);
    layoutIds.put(R.layout.transfer_mode_selector_item, 143);
    layoutIds.put(R.layout.view_crypto_fund_section, 144);
    layoutIds.put(R.layout.view_crypto_withdrawal_section, 145);
    layoutIds.put(R.layout.view_custom_time_card, 146);
    layoutIds.put(R.layout.view_gray_icon_line_with_filled_bg, 147);
    layoutIds.put(R.layout.view_home_dashboard_item_cards, 148);
    layoutIds.put(R.layout.view_icon_with_text_description, 149);
    layoutIds.put(R.layout.view_peer_to_peer_section, 150);
    layoutIds.put(R.layout.view_staking_section, 151);
    layoutIds.put(R.layout.view_staking_unselected_button, 152);
    layoutIds.put(R.layout.view_swap_crypto, 153);
    layoutIds.put(R.layout.view_swap_section, 154);
    layoutIds.put(R.layout.view_user_transfer_section, 155);
    layoutIds.put(R.layout.wallet_selector_item, 156);
    // This entry follows wallet_selector_item out of alphabetical order, which has no effect,
    // because only the value 157 is used. (157 - 1) / 50 = 3 routes it to
    // createBindingsFourthGroup, where case 157 handles it.
    layoutIds.put(R.layout.activity_airdrop_reward, 157);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts one exact tag string, or two
   * for case 37, and passes the component and view to that binding's constructor. Any other tag
   * gets an IllegalArgumentException that names the layout and the tag received. Nothing is
   * cached, so every successful call returns a new binding object.
   */
  private final ViewDataBinding createBindingsFirstGroup(DataBindingComponent component, View view, int
      internalId, Object tag) {
    // The switch only chooses a layout. The tag check inside each case decides whether the view
    // came from that layout, so a view passed with the wrong layoutId is rejected with an
    // exception instead of being handed to an unrelated constructor.
    switch (internalId) {
      case  1: {
        // equals is called on the literal, not on tag, so a tag of any type is accepted as input.
        // A non-String tag never matches and falls through to the throw. Both the folder prefix
        // layout/ and the _0 ending must match the root view's tag character for character.
        if ("layout/activity_boost_estimator_0".equals(tag)) {
          return new FragmentBoostEstimatorBinding(component, view);
        }
        // The message builds its text by string concatenation, so it shows tag.toString(). For
        // example, passing a broadcast root with this layout's id reports "Received:
        // layout/activity_broadcast_0", which points straight at the mismatch.
        throw new IllegalArgumentException("The tag for activity_boost_estimator is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_broadcast_0".equals(tag)) {
          return new BroadcastFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_confirm_boast_reward_0".equals(tag)) {
          // Only this case decides which binding class a layout yields; the class name and the
          // layout name need not resemble each other. A maintainer looking for the class of a
          // layout should search for its tag literal here, not guess from the name.
          return new DurationSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_boast_reward is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_connect_wallet_0".equals(tag)) {
          return new ExplorerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_wallet is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_crypto_withdraw_0".equals(tag)) {
          return new WithdrawalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crypto_withdraw is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new MapDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_device_map_0".equals(tag)) {
          return new MapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_map is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_devices_0".equals(tag)) {
          return new DevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_devices_on_boarding_0".equals(tag)) {
          return new OnboardingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices_on_boarding is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_explorer_0".equals(tag)) {
          return new WalletOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explorer is invalid. Received: " + tag);
      }
      case  11: {
        // The tag keeps the resource name's spelling acitivy. Comparing against a corrected
        // spelling would make every view of this layout fail the check and throw.
        if ("layout/activity_explorer_map_acitivy_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explorer_map_acitivy is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_explorer_onboarding_0".equals(tag)) {
          return new OnboardingBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explorer_onboarding is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_home_dashboard_0".equals(tag)) {
          return new HomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_dashboard is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_hotspot_hub_details_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotspot_hub_details is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_id_capture_0".equals(tag)) {
          return new CameraPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_capture is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_id_description_0".equals(tag)) {
          return new TakePictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_description is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_mint_device_0".equals(tag)) {
          return new TabbedPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mint_device is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_p2p_bank_account_0".equals(tag)) {
          return new TransferDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_p2p_bank_account is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_p2p_success_0".equals(tag)) {
          return new TransactionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_p2p_success is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_payment_details_0".equals(tag)) {
          return new FundWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_peer_to_peer_0".equals(tag)) {
          return new PaymentFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peer_to_peer is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_peer_to_peer_withdraw_0".equals(tag)) {
          return new P2pExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peer_to_peer_withdraw is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_pin_reset_change_0".equals(tag)) {
          return new ResetPinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_reset_change is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_preferred_currency_0".equals(tag)) {
          return new PreferredCurrencyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preferred_currency is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_preferred_language_0".equals(tag)) {
          return new LanguageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preferred_language is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_purchase_history_details_0".equals(tag)) {
          return new PurchasedHubHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_history_details is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_reward_boaster_0".equals(tag)) {
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_boaster is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_reward_booster_faqactivity_0".equals(tag)) {
          return new FaqFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_booster_faqactivity is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_reward_booster_onboarding_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_booster_onboarding is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_reward_history_0".equals(tag)) {
          return new RewardHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_history is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_select_region_0".equals(tag)) {
          return new CountryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_region is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_selfie_capture_0".equals(tag)) {
          return new RalbeZoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfie_capture is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_selfie_description_0".equals(tag)) {
          return new SeedPhraseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selfie_description is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_session_0".equals(tag)) {
          return new DeviceOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_shipping_details_0".equals(tag)) {
          return new ShippingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_details is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_staking_0".equals(tag)) {
          return new StakingFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staking is invalid. Received: " + tag);
      }
      // This is the only layout with two accepted tags. The portrait root carries a layout/ tag
      // and the landscape root a layout-land/ tag. Both share internal id 37 and one resource id,
      // yet each gets its own binding class.
      case  37: {
        if ("layout/activity_staking_home_0".equals(tag)) {
          return new StakingFragmentBinding(component, view);
        }
        // This check runs second, so a layout/ tag never reaches it. A root from any other
        // qualified folder matches neither literal and ends at the throw below. A new folder
        // variant therefore needs its own check here.
        if ("layout-land/activity_staking_home_0".equals(tag)) {
          return new StakingFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staking_home is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_submit_appeal_0".equals(tag)) {
          return new SubmitAppealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_appeal is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_swap_0".equals(tag)) {
          return new CryptoSwapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swap is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_transaction_history_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_welome_kyc_0".equals(tag)) {
          return new GetStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welome_kyc is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/bank_account_selector_item_0".equals(tag)) {
          return new BankAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_account_selector_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/bank_selector_item_0".equals(tag)) {
          return new BankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_selector_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/crypto_payment_type_selector_item_0".equals(tag)) {
          return new PaymentModeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for crypto_payment_type_selector_item is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/currency_selector_item_0".equals(tag)) {
          return new CurrencyItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for currency_selector_item is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/device_item_0".equals(tag)) {
          return new DeviceDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/device_manager_selector_item_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for device_manager_selector_item is invalid. Received: " + tag);
      }
      // Case 50 is the last id this method accepts: (50 - 1) / 50 = 0 in integer division, so id
      // 50 still lands here and not in the second group.
      case  50: {
        if ("layout/device_selector_item_0".equals(tag)) {
          return new DeviceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for device_selector_item is invalid. Received: " + tag);
      }
    }
    // This line is reached only for an id with no case above. getDataBinder routes only 1 to 50
    // here, and every one of those has a case, so in practice each call returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 in the same pattern as the first group. Id 51 comes here
   * because (51 - 1) / 50 = 1, and id 100 because 99 / 50 = 1. A case added here for an id outside
   * that range would never be reached.
   */
  private final ViewDataBinding createBindingsSecondGroup(DataBindingComponent component, View view, int
      internalId, Object tag) {
    // As in the first group, the switch picks the case by id and the literal inside the case
    // checks the tag, so both must describe the same layout for a call to succeed.
    switch (internalId) {
      case  51: {
        if ("layout/dialog_add_file_attachment_0".equals(tag)) {
          return new AttachmentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_file_attachment is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_auth_account_deactivation_0".equals(tag)) {
          return new DialogAuthAccountDeactivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_account_deactivation is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_auth_crypto_withdraw_0".equals(tag)) {
          // Cases 53 to 56 each build a different PinEntryBinding class, told apart only by the
          // trailing number. Copying one case to make another must keep the intended class,
          // because each class is built against its own layout's views.
          return new PinEntryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_crypto_withdraw is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_auth_peer_to_peer_funding_0".equals(tag)) {
          return new PinEntryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_peer_to_peer_funding is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_auth_peer_to_peer_withdraw_0".equals(tag)) {
          return new PinEntryBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_peer_to_peer_withdraw is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_auth_transfer_0".equals(tag)) {
          return new PinEntryBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_transfer is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_authorize_withdrawal_0".equals(tag)) {
          return new WithdrawDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_authorize_withdrawal is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_booster_reward_success_0".equals(tag)) {
          return new BoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_booster_reward_success is invalid. Received: " + tag);
      }
      // The same binding name appears with a numeric ending here and without one in case 96. They
      // are separate classes, and each case must keep its own.
      case  59: {
        if ("layout/dialog_cancel_boost_0".equals(tag)) {
          return new LanleNixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_boost is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_confirm_account_deactivation_0".equals(tag)) {
          return new DeleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_account_deactivation is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_confirm_crypto_withdraw_0".equals(tag)) {
          return new NetworkChainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_crypto_withdraw is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_confirm_or_close_p2p_order_0".equals(tag)) {
          return new ConfirmTransferBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_or_close_p2p_order is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_confirm_p2p_payment_transfer_0".equals(tag)) {
          return new ConfirmP2pTransferDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_p2p_payment_transfer is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_confirm_peer_to_peer_0".equals(tag)) {
          return new BankTransferConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_peer_to_peer is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_confirm_swap_0".equals(tag)) {
          return new CurrencyBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_swap is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_confirm_transfer_0".equals(tag)) {
          return new AmountEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_transfer is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_connect_explorer_wallet_0".equals(tag)) {
          return new ConnectDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_explorer_wallet is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_country_dropdown_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_country_dropdown is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_crypto_withdraw_success_0".equals(tag)) {
          return new WithdrawDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crypto_withdraw_success is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_date_filter_0".equals(tag)) {
          return new ActivateBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_filter is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_disconnect_explorer_0".equals(tag)) {
          return new DisconnectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disconnect_explorer is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_display_settings_0".equals(tag)) {
          return new DisplaySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_display_settings is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/dialog_generic_staking_info_0".equals(tag)) {
          return new StatusDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic_staking_info is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/dialog_kyc_confirm_0".equals(tag)) {
          return new ConfirmActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_confirm is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/dialog_kyc_error_0".equals(tag)) {
          return new TryAgainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_error is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/dialog_kyc_pending_0".equals(tag)) {
          return new GoBackLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_pending is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/dialog_kyc_verified_0".equals(tag)) {
          return new GoBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kyc_verified is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/dialog_mint_device_success_0".equals(tag)) {
          return new BelvoTiaDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mint_device_success is invalid. Received: " + tag);
      }
      case  79: {
        // The tag keeps the layout name's trailing underscore and then adds _0, which gives two
        // underscores in a row. Dropping one would make every view of this layout fail the check.
        if ("layout/dialog_peer_to_peer_confirm_withdraw__0".equals(tag)) {
          return new ConfirmTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_peer_to_peer_confirm_withdraw_ is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/dialog_peer_to_peer_funding_otp_verification_0".equals(tag)) {
          return new OtpEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_peer_to_peer_funding_otp_verification is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/dialog_peer_to_peer_otp_verification_0".equals(tag)) {
          return new EnterOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_peer_to_peer_otp_verification is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/dialog_session_timeout_0".equals(tag)) {
          return new WelcomeSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_session_timeout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/dialog_session_timeout_router_login_0".equals(tag)) {
          return new WelcomeCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_session_timeout_router_login is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_stake_successful_and_unsuccessful_0".equals(tag)) {
          return new ConfirmStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stake_successful_and_unsuccessful is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/dialog_submit_appeal_0".equals(tag)) {
          return new AppealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submit_appeal is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_swap_otp_0".equals(tag)) {
          return new PinEntryBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_swap_otp is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_swap_success_0".equals(tag)) {
          return new SwapDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_swap_success is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_swap_success_when_pending_0".equals(tag)) {
          return new PendingOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_swap_success_when_pending is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_transaction_detail_0".equals(tag)) {
          return new TransactionDetailLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transaction_detail is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_transfer_otp_verification_0".equals(tag)) {
          return new EnterOtpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_otp_verification is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_transfer_success_0".equals(tag)) {
          return new TransferResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_success is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_unstake_0".equals(tag)) {
          return new StakingConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unstake is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/dialog_update_location_0".equals(tag)) {
          return new UpdateLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_location is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_verify_otp_crypto_withdrawal_0".equals(tag)) {
          return new OtpPinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_otp_crypto_withdrawal is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_withdrawal_authenthication_0".equals(tag)) {
          return new PinDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawal_authenthication is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_boaster_overview_0".equals(tag)) {
          return new LanleNixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boaster_overview is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_boost_history_0".equals(tag)) {
          return new ListLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_history is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_device_details_0".equals(tag)) {
          return new DeviceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_device_statistics_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_statistics is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/fragment_device_transaction_0".equals(tag)) {
          return new DeviceTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_transaction is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id with no case in 51 to 100. The null passes unchanged through
    // getDataBinder to its caller.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. The behaviour on a
   * bad tag is the same as in the other groups: an IllegalArgumentException that names the layout
   * and shows the received tag.
   */
  private final ViewDataBinding createBindingsThirdGroup(DataBindingComponent component, View view, int
      internalId, Object tag) {
    // Many layouts in this range are item, selector and view layouts. They pass through the same
    // single-tag check as the activity and dialog layouts and need no extra handling here.
    switch (internalId) {
      case  101: {
        if ("layout/fragment_devices_0".equals(tag)) {
          return new DeviceRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_overview_0".equals(tag)) {
          return new EarningsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_purchase_history_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_select_currency_0".equals(tag)) {
          return new CurrencySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_currency is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_select_hotspot_hub_0".equals(tag)) {
          return new RecyclerLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_hotspot_hub is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_wallet_screen_0".equals(tag)) {
          return new WalletFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_screen is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_booster_plan_0".equals(tag)) {
          return new BoosterPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booster_plan is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_broadcast_list_0".equals(tag)) {
          // Whatever the layout name says, this case fixes the binding class for
          // item_broadcast_list. Changing the constructor here changes the type that every caller
          // inflating this layout gets back.
          return new BannerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_broadcast_list is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_country_0".equals(tag)) {
          return new CountryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_currency_balance_0".equals(tag)) {
          return new CurrencyBalanceBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currency_balance is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_dashboard_info_list2_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_info_list2 is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_device_session_list_0".equals(tag)) {
          return new TransactionRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_session_list is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_devices_onboarding_0".equals(tag)) {
          return new OnboardDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devices_onboarding is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_explorer_onboarding_0".equals(tag)) {
          return new OnBoardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explorer_onboarding is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_faq_0".equals(tag)) {
          return new FaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_hotspot_hub_pager_0".equals(tag)) {
          return new SvgImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotspot_hub_pager is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_hub_features_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hub_features is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_hub_purchase_history_0".equals(tag)) {
          return new PurchasedHubItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hub_purchase_history is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_mint_device_0".equals(tag)) {
          return new HubForSaleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mint_device is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_payment_instruction_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_instruction is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_preferred_currency_0".equals(tag)) {
          return new CurrencyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preferred_currency is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_reward_boost_onboarding_0".equals(tag)) {
          return new RewardBoosterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_boost_onboarding is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_reward_history_0".equals(tag)) {
          return new RewardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_history is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_select_currency_0".equals(tag)) {
          return new CurrencyItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_currency is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_shipping_details_0".equals(tag)) {
          return new ShippingInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_details is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_submit_appeal_layout_0".equals(tag)) {
          return new DisputeChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_appeal_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_verification_selector_0".equals(tag)) {
          return new VerificationModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verification_selector is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_wallet_screen_cards_0".equals(tag)) {
          return new WalletActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_screen_cards is invalid. Received: " + tag);
      }
      case  131: {
        // The tag must carry the resource name exactly as spelled in the put for id 131. The case
        // compares the full string, so a change to either side alone breaks the match.
        if ("layout/item_teldabex_devices_list_0".equals(tag)) {
          return new DeviceRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teldabex_devices_list is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/load_state_item_0".equals(tag)) {
          return new NoTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/loader_layout_0".equals(tag)) {
          return new ProgressLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loader_layout is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/network_type_selector_0".equals(tag)) {
          return new NetworkModeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for network_type_selector is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/new_onboarding_item_0".equals(tag)) {
          return new OnboardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_onboarding_item is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/onboarding_item_0".equals(tag)) {
          return new OnboardItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_item is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/payment_type_from_server_selector_item_0".equals(tag)) {
          return new PaymentModeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_type_from_server_selector_item is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/payment_type_selector_item_0".equals(tag)) {
          return new PaymentModeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_type_selector_item is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/profile_item_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/rate_mode_selector_0".equals(tag)) {
          return new BillingRateModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_mode_selector is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/support_item_0".equals(tag)) {
          return new ClickableRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for support_item is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/transaction_item_0".equals(tag)) {
          return new TransactionRecordItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_item is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/transfer_mode_selector_item_0".equals(tag)) {
          return new TransferModeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_mode_selector_item is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/view_crypto_fund_section_0".equals(tag)) {
          return new FundingDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_crypto_fund_section is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/view_crypto_withdrawal_section_0".equals(tag)) {
          return new WithdrawalDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_crypto_withdrawal_section is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_custom_time_card_0".equals(tag)) {
          return new TimeLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_time_card is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/view_gray_icon_line_with_filled_bg_0".equals(tag)) {
          return new TextLabelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gray_icon_line_with_filled_bg is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_home_dashboard_item_cards_0".equals(tag)) {
          return new DashboardCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_dashboard_item_cards is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_icon_with_text_description_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_with_text_description is invalid. Received: " + tag);
      }
      // Case 150 is the highest id this group takes, since 149 / 50 = 2. Id 151 moves on to the
      // fourth group.
      case  150: {
        if ("layout/view_peer_to_peer_section_0".equals(tag)) {
          return new P2pDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_peer_to_peer_section is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id with no case in 101 to 150. getDataBinder then returns this
    // null.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, though cases exist only for 151 to 157. An id from 158 to 200
   * placed in layoutIds without a case here would fall through to the null below, with no
   * exception.
   */
  private final ViewDataBinding createBindingsFourthGroup(DataBindingComponent component, View view, int
      internalId, Object tag) {
    switch (internalId) {
      case  151: {
        if ("layout/view_staking_section_0".equals(tag)) {
          return new StakingDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_staking_section is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/view_staking_unselected_button_0".equals(tag)) {
          return new TextLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_staking_unselected_button is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_swap_crypto_0".equals(tag)) {
          return new SwapAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swap_crypto is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_swap_section_0".equals(tag)) {
          return new TransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swap_section is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/view_user_transfer_section_0".equals(tag)) {
          return new TransferDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_transfer_section is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/wallet_selector_item_0".equals(tag)) {
          return new BalanceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_selector_item is invalid. Received: " + tag);
      }
      // 157 is the highest internal id in use. It belongs to this group because 156 / 50 = 3.
      case  157: {
        if ("layout/activity_airdrop_reward_0".equals(tag)) {
          return new AirdropRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_airdrop_reward is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id in 158 to 200, since every id from 151 to 157 has a case
    // above.
    return null;
  }

  /**
   * Builds a fresh list on every call, holding one new instance of the androidx data binding base
   * adapters mapper. A capacity of 1 matches that single entry. This mapper does not check which
   * layouts the returned mapper covers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId to an internal id and insists on a non-null tag on the root view, then hands
   * off to the group method for that id. A layoutId missing from layoutIds returns null without
   * the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an unknown layoutId. 0 fails the test below, so an unknown layout skips
    // straight to the final return null.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known. A view without a tag is therefore
      // tolerated for an unknown layout but rejected for a known one.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException here. A tag that is present but wrong fails later,
        // inside the group method, with IllegalArgumentException, so the two cases can be told
        // apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one factory method per group.
      switch((internalId - 1) / 50) {
        // Worked split: internal id 50 gives 49 / 50 = 0 and stays in the first group, and id 51
        // gives 50 / 50 = 1 and moves to the second.
        case 0: {
          return createBindingsFirstGroup(component, view, internalId, tag);
        }
        case 1: {
          return createBindingsSecondGroup(component, view, internalId, tag);
        }
        case 2: {
          return createBindingsThirdGroup(component, view, internalId, tag);
        }
        // Group 3 spans ids 151 to 200. An internal id of 201 or more would give 4, match no case
        // in this switch, and end at the return null below.
        case 3: {
          return createBindingsFourthGroup(component, view, internalId, tag);
        }
      }
    }
    // An unknown layout and an internal id beyond 200 both end here, so null alone does not say
    // which case occurred.
    return null;
  }

  /**
   * Takes the roots of a layout that inflates to several top-level views, and only views[0]
   * supplies the tag. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIds.get(layoutId);
    // For a known layout only the tag check runs. No group method is called, so the result is null
    // whenever no exception is thrown.
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/item_faq_0" or "layout-land/activity_staking_home_0" to its
   * layout resource id. A tag of any other form, or one naming a layout not in layoutIds, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag naming a layout this mapper does not handle.
    if (tag == null) {
      return 0;
    }
    // indexOf takes the first slash, so for "layout-land/activity_staking_home_0" slash is 11.
    // Everything before it, the folder and its qualifier, is ignored, and the result is the same
    // resource id as for the layout/ tag.
    int slash = tag.indexOf('/');
    // lastIndexOf takes the final underscore, the one before the number. In "layout/item_faq_0"
    // slash is 6 and suffix is 15, so the substring from 7 to 15 is item_faq.
    int suffix = tag.lastIndexOf('_');
    // Without a slash, or without an underscore after it, no name can be cut out. "item_faq_0" has
    // slash -1, and "layout/main" has suffix -1, which is not above 6; both return 0.
    if (slash < 0 || suffix <= slash) {
      return 0;
    }
    try {
      // Looks up a public field of R.layout by the cut name and reads it as a static int with
      // getInt(null). An unknown name makes getField throw NoSuchFieldException, which is a
      // ReflectiveOperationException.
      int layoutId = R.layout.class.getField(tag.substring(slash + 1, suffix)).getInt(null);
      // A name that exists in R.layout but was never put into layoutIds still gives 0. This answer
      // therefore agrees with getDataBinder about which layouts this mapper handles.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Covers both NoSuchFieldException and IllegalAccessException, so a missing or unreadable
      // field gives the same 0 as a malformed tag.
      return 0;
    }
  }

  /**
   * Gives the name of the BR field holding this id, or null when no field does.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns public fields, including inherited ones, in no specified order. If two
    // fields held the same value, the name returned would depend on that order.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // The type check passes over any public field that is not a plain int before getInt is
        // tried, so fields of other types are skipped and never read.
        if (field.getType() == int.class && field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole search with null instead of moving on to the next
        // field. A later field that does match is then never reached.
        return null;
      }
    }
    // This is reached when no public int field equals localId, so null means the id is unknown to
    // BR.
    return null;
  }
}
