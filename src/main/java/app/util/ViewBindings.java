/*
 * Provides static helpers that each take a view plus a value and apply that value to the view.
 * They cover formatted times, button enable states, Picasso image loads, visibility switches,
 * click handlers that open other screens, and list adapters. The helpers share no state. Click
 * handlers use the banner or device item captured when the listener was set, and the KYC handler
 * reads the current user from AppPreferences only at tap time. Some list setters reuse an adapter
 * already on the RecyclerView and only submit new data, while others install a new adapter on
 * every call.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BannerAdapter;
import app.databinding.DeviceRecordItemBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import app.adapters.DorneNorAdapter;
import app.adapters.LanguageAdapter;
import app.adapters.PreferredCurrencyAdapter;
import app.adapters.SupportItemAdapter;
import app.model.TransactionCategory;

import com.poovam.pinedittextfield.PinField;

import com.squareup.picasso.Picasso;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;
import com.teldabex.teldabex.models.Language;
import com.teldabex.teldabex.models.PreferredCurrency;
import com.teldabex.teldabex.models.explorer.DeviceRecordsItem;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;
import com.teldabex.teldabex.models.transactiondetail.TransactionDetails;
import com.teldabex.teldabex.ui.DeviceRateActivity;
import com.teldabex.teldabex.ui.WebViewActivity;
import com.teldabex.teldabex.ui.explorer.deviceScreens.DeviceDetailActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;

import androidx.appcompat.content.res.AppCompatResources;

import util.Logger;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ViewBindings {
    /**
     * Picks the largest unit under its cap: seconds below 60, then minutes below 60, then hours
     * below 24, else days. A timestamp 90 minutes old gives 5400 seconds, then 90 minutes, then "1
     * hour ago". The double is cut to whole milliseconds, and a timestamp in the future gives a
     * negative difference that lands in the seconds branch.
     */
    public static void setRelativeTime(TextView view, double timestamp){
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long)timestamp);
        if(TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - calendar.getTime().getTime()) < 60) {
            // Unlike the other units, seconds have no singular form.
            view.setText(String.format(Locale.getDefault(), "%d seconds ago", TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - calendar.getTime().getTime())));
        }else if(TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - calendar.getTime().getTime()) < 60){
            view.setText(String.format(Locale.getDefault(), "%d %s ago", TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - calendar.getTime().getTime()), TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - calendar.getTime().getTime()) == 1 ? "min" : "mins"));
        }else if (TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - calendar.getTime().getTime()) < 24){
            view.setText(String.format(Locale.getDefault(), "%d %s ago", TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - calendar.getTime().getTime()), TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - calendar.getTime().getTime()) == 1 ? "hour" : "hours"));
        }else {
            view.setText(String.format(Locale.getDefault(), "%d %s ago", TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - calendar.getTime().getTime()), TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - calendar.getTime().getTime()) == 1 ? "day" :"days"));
        }
    }

    /**
     * Short month name in the device locale with a 12-hour clock and AM/PM marker; the timestamp
     * must be non-null because it is unboxed.
     */
    public static void setDateTime(TextView view, Long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM-dd-yyyy hh:mm:ss a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        String date = simpleDateFormat.format(calendar.getTime());
        view.setText(date);
    }

    /**
     * Day/month/year with a 24-hour clock. A null timestamp leaves the view's text unchanged, and
     * any fraction of a millisecond is dropped.
     */
    public static void setShortDateTime(TextView view, Double timestamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        if(timestamp != null){
            calendar.setTimeInMillis(timestamp.longValue());
            view.setText(simpleDateFormat.format(calendar.getTime()));
        }
    }

    /**
     * Only the exact string "Enable" turns the button on. Null or any other value, including a
     * different case, disables it and shows the unselected background.
     */
    public static void setPrimaryButtonState(Button button, String button_state){
        if(button_state != null && button_state.equals("Enable")){
            button.setEnabled(true);
            button.setBackground(AppCompatResources.getDrawable(button.getContext(), R.drawable.rounded_btn_primary));
        }else{
            button.setEnabled(false);
            button.setBackground(AppCompatResources.getDrawable(button.getContext(), R.drawable.rounded_btn_primary_unselected));
        }
    }

    /**
     * Chooses the click action once, when bound. Write-up banners of type RedirectToUrl route by
     * page type to billing rate, KYC or the wallet tab. Write-up banners of type RedirectToLink
     * open their URL in the in-app web view, and image banners open their URL through the system.
     * Any other combination, such as an unlisted page type, leaves the card's current listener in
     * place.
     */
    public static void setBannerClick(CardView view, BannerDataItemAll bannerItem){

        if (bannerItem.getBannerCategory().equals("WriteUp")){
            if(bannerItem.getWriteupBanner().getBannerType().equals("RedirectToUrl")){
                switch (bannerItem.getWriteupBanner().getBannerPageType()){
                    case SetBillingRate:
                        view.setOnClickListener(v -> openDeviceRate(view, v));
                        break;
                    case VerifyAccount:
                        view.setOnClickListener(v -> openKycFlow(view, v));
                        break;
                    case FundWallet:
                        view.setOnClickListener(v -> openFundWallet(view, v));
                        break;
                }
            }
            if(bannerItem.getWriteupBanner().getBannerType().equals("RedirectToLink")){
                view.setOnClickListener(v -> openBannerLink(bannerItem, view, v));
            }
        }else if(bannerItem.getBannerCategory().equals("Image")){
            view.setOnClickListener(v -> openImageBanner(bannerItem, view, v));
        }

    }

    /**
     * Uses the same "Enable" rule as setPrimaryButtonState and also switches the text colour along
     * with the background.
     */
    public static void setYellowButtonState(Button button, String button_state){
        if(button_state != null && button_state.equals("Enable")){
            button.setEnabled(true);
            button.setBackground(AppCompatResources.getDrawable(button.getContext(), R.drawable.rounded_btn_yellow_outline));
            button.setTextColor(button.getContext().getColor(R.color.signal_yellow));
        }else{
            button.setEnabled(false);
            button.setBackground(AppCompatResources.getDrawable(button.getContext(), R.drawable.rounded_btn_primary_unselected));
            button.setTextColor(button.getContext().getColor(R.color.text_color_white_black));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both hide the layout, and GONE frees its
     * space.
     */
    public static void setVisibleIfNotEmpty(LinearLayout layout, String value) {
        if (!TextUtils.isEmpty(value)) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private static void openDeviceRate(CardView view, View v) {
        AppPreferences.getInstance(view.getContext());
        Intent intent = new Intent(view.getContext(), DeviceRateActivity.class);
        view.getContext().startActivity(intent);
    }

    private static void openKycFlow(CardView view, View v) {
        AppPreferences appPreferences = AppPreferences.getInstance(view.getContext());
        // Only UNVERIFIED and PENDING react; with any other status the tap does nothing.
        switch (appPreferences.getUser().getVerificationStatus()) {
            case UNVERIFIED:
                Intent intent = new Intent(view.getContext(), WelcomeKycActivity.class);
                view.getContext().startActivity(intent);
                break;
            case PENDING:
                // doNothing is passed as the dialog's callback, so nothing else runs here when the
                // dialog invokes it.
                AppDialogs.showKycPendingDialog(view.getContext(), ViewBindings::doNothing);
                break;
        }
    }

    private static void doNothing(){}

    private static void openFundWallet(CardView view, View v) {
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        // CLEAR_TOP removes screens above an existing main screen instead of stacking another, and
        // NEW_TASK lets a non-activity context start it; tab position 1 goes along under
        // move_to_tab_position.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("move_to_tab_position", 1);
        view.getContext().startActivity(intent);
    }

    private static void openBannerLink(BannerDataItemAll bannerItem, CardView view, View v) {
        // The emptiness check uses the URL's string form, but the extra sent is the URL object
        // itself.
        if (!bannerItem.getWriteupBanner().getRedirectUrl().toString().isEmpty()) {
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            intent.putExtra("url", bannerItem.getWriteupBanner().getRedirectUrl());
            view.getContext().startActivity(intent);
        }
    }

    private static void openImageBanner(BannerDataItemAll bannerItem, CardView view, View v) {
        // ACTION_VIEW lets any installed app that handles the URL open it; when none does, the
        // failure is logged instead of ending the tap with a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(bannerItem.getImageBanner().getRedirectUrl().toString()));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.debug("No app can open the image banner link");
        }
    }

    public static void setDeviceClickListener(ConstraintLayout layout, DeviceRecordsItem deviceRecordsItem){
        layout.setOnClickListener(v -> openDeviceDetail(layout, deviceRecordsItem, v));
    }

    private static void openDeviceDetail(ConstraintLayout layout, DeviceRecordsItem deviceRecordsItem, View v) {
            // The record is sent whole and also as separate fields, with its name repeated under
            // toolbarName and deviceName, and its position split into lat and long.
            Intent intent = new Intent(layout.getContext(), DeviceDetailActivity.class);
            intent.putExtra("toolbarName", deviceRecordsItem.getDeviceName());
            intent.putExtra("deviceId", deviceRecordsItem.getDeviceId());
            intent.putExtra("tokenId", deviceRecordsItem.getTokenId());
            intent.putExtra("DeviceItemParcelable", deviceRecordsItem);
            intent.putExtra("lat", deviceRecordsItem.getPosition().getLatitude());
            intent.putExtra("long", deviceRecordsItem.getPosition().getLongitude());
            intent.putExtra("ispSpeed", deviceRecordsItem.getConnectionSpeed());
            intent.putExtra("deviceName", deviceRecordsItem.getDeviceName());
            intent.putExtra("ispName", deviceRecordsItem.getIsp());
            // setFlags replaces any flags already set; NEW_TASK allows starting from the layout's
            // context even when that context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            layout.getContext().startActivity(intent);
    }

    public static void loadImage(ImageView view, String url){

        // A missing URL hides the view with GONE. Otherwise the view is shown and Picasso fetches
        // the image, with the placeholder shown while loading and a different drawable shown on
        // failure.
        if(!TextUtils.isEmpty(url)){
            view.setVisibility(View.VISIBLE);
            // The raw URI is set first; Picasso's into then replaces it with the placeholder and,
            // later, the loaded image.
            view.setImageURI(Uri.parse(url));
            Picasso.get().load(url)
                    .placeholder(R.drawable.ic_teldabex_icon_placeholder)
                    .error(R.drawable.outliers_preview)
                    .into(view);
        }else{
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Each call pairs the given adapter with a new vertical LinearLayoutManager.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, SupportItemAdapter supportItemAdapter){
        Logger.debug("Setting recyclerview adapter");
        RecyclerView.LayoutManager layoutManager =  new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setAdapter(supportItemAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Keeps the first ten and last two characters around an ellipsis, so "0x1234567890abcdef"
     * becomes "0x12345678...ef". The text must be non-null and at least ten characters long, or
     * substring throws.
     */
    public static void setAbbreviatedText(TextView view, String text){
        view.setText(new StringBuilder(text.substring(0,10)).append("...").append(text.substring(text.length()-2)));
    }

    public static void setImageResourceId(ImageView imageView, int resourceId){
        imageView.setImageResource(resourceId);
    }

    /**
     * A null or empty URL leaves the placeholder; the SVG loader needs the hosting activity.
     */
    public static void loadSvgUrl(ImageView view, String url) {
        // A context that is not itself an Activity, such as a wrapper, results in null being
        // passed as the activity.
        Activity activity = view.getContext() instanceof Activity ? (Activity) view.getContext() : null;
        ViewUtil.loadPlaceholderImage(activity, url, view);
    }

    /**
     * Unlike loadImage, an empty URL keeps the view visible with the placeholder.
     */
    public static void loadImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.ic_teldabex_icon_placeholder);
            return;
        }
        // The same placeholder serves while loading and on error, so a failed load looks like an
        // empty URL.
        Picasso.get().load(url)
                .placeholder(R.drawable.ic_teldabex_icon_placeholder)
                .error(R.drawable.ic_teldabex_icon_placeholder)
                .into(view);
    }

    /**
     * Shows the banners in the list's BannerAdapter; a list without one is left as it is.
     */
    public static void setBanners(RecyclerView view, List<BannerDataItemAll> banners) {
        if (view.getAdapter() instanceof BannerAdapter) {
            ((BannerAdapter) view.getAdapter()).submitList(banners);
        }
    }

    /**
     * The first call gives the list its adapter; the hosting screen receives the picks.
     */
    public static void setCurrencies(RecyclerView view, ArrayList<PreferredCurrency> currencies) {
        PreferredCurrencyAdapter.CurrencySelectionListener listener =
                view.getContext() instanceof PreferredCurrencyAdapter.CurrencySelectionListener
                        ? (PreferredCurrencyAdapter.CurrencySelectionListener) view.getContext() : null;
        // A new layout manager and adapter are installed on every call, so any earlier adapter and
        // its state are replaced, and a context that is not a selection listener gives the adapter
        // null.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(new PreferredCurrencyAdapter(currencies, listener));
    }

    public static void setDeviceRecords(RecyclerView view, List<DeviceRecordsItem> records) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The list is copied so later changes to the caller's list do not reach the adapter, and
        // null becomes an empty list. The anonymous adapter below is rebuilt on every call.
        List<DeviceRecordsItem> items = records == null ? new ArrayList<>() : new ArrayList<>(records);
        view.setAdapter(new RecyclerView.Adapter<DeviceRecordHolder>() {
            @Override
            public DeviceRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // DataBindingUtil.inflate infers its binding type from the holder's constructor;
                // attachToParent is false because the RecyclerView adds the row itself.
                return new DeviceRecordHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_teldabex_devices_list, parent, false));
            }

            @Override
            public void onBindViewHolder(DeviceRecordHolder holder, int position) {
                holder.binding.setDeviceRecord(items.get(position));
                // Applies the new record at once, so a recycled row does not briefly show the
                // previous item.
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** A row of the explorer's device list; its binding takes the record as "deviceRecord". */
    private static class DeviceRecordHolder extends RecyclerView.ViewHolder {
        final DeviceRecordItemBinding binding;

        DeviceRecordHolder(DeviceRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The hosting screen must implement the language click listener, as LanguageAdapter requires.
     */
    public static void setLanguages(RecyclerView view, List<Language> languages) {
        // An adapter and layout manager are created only when the list has no LanguageAdapter.
        // Later calls just submit the new list to the existing adapter.
        if (!(view.getAdapter() instanceof LanguageAdapter)) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
            view.setAdapter(new LanguageAdapter(view.getContext()));
        }
        ((LanguageAdapter) view.getAdapter()).submitList(languages);
    }

    public static void setTransactionItems(RecyclerView view, List<DorneNorRecordsItem> records) {
        if (!(view.getAdapter() instanceof DorneNorAdapter)) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The adapter gets its own diff callback so that submitList can compare the old and
            // new records; as with languages, later calls only resubmit.
            view.setAdapter(new DorneNorAdapter(new DorneNorAdapter.DorneNorDiffCallback(), view.getContext()));
        }
        ((DorneNorAdapter) view.getAdapter()).submitList(records);
    }

    public static void setPinFieldCount(PinField pinField, int count) {
        pinField.setNumberOfFields(count);
    }

    /**
     * All three visibility setters behave the same way: true shows the view, and false removes it
     * with GONE.
     */
    public static void setFrameVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setFrameVisibleFlag(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setConstraintVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows only the section for the transaction's category (funding, withdrawal, P2P, staking or
     * transfer) and hides the others.
     */
    public static void showOperationSection(ViewGroup sections, TransactionDetails transactionDetails) {
        // A null detail leaves every section as it was.
        if (transactionDetails == null) return;
        TransactionCategory category = transactionDetails.getOperationType();
        // Walks direct children only. A child is shown only when its id matches the section for
        // the current category; every other child is hidden, including children with other ids.
        // For example, WITHDRAWAL shows statusInclude and hides amountInclude, and a category
        // outside these five hides all of them.
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            int id = section.getId();
            boolean shown = (id == R.id.amountInclude && category == TransactionCategory.FUNDING)
                    || (id == R.id.statusInclude && category == TransactionCategory.WITHDRAWAL)
                    || (id == R.id.p2pInclude && category == TransactionCategory.P2P)
                    || (id == R.id.summaryInclude && category == TransactionCategory.STAKING)
                    || (id == R.id.noteInclude && category == TransactionCategory.TRANSFER);
            section.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
