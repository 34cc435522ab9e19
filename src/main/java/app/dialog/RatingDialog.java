/*
 * Shows a dialog asking the user to rate a past connection. It shows the device name, the
 * connection date and the duration, and sends a star rating and an optional comment through
 * UserApi. Submission requires a non-zero rating. While the request is in flight a progress
 * animation replaces the buttons. UserApi reports back through onRated, which closes the dialog,
 * or onError, which restores the buttons so the user can retry.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

import app.network.UserApi;
import app.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RatingDialog extends Dialog implements UserApi.RatingListener {
    private RatingBar ratingBar;
    private EditText commentInput;
    private Button submitButton, rateLaterButton;
    private LinearLayout actionButtons;
    private LottieAnimationView progressBar;
    /**
     * Captured from the input on each submit tap and read by submitRating.
     */
    private String commentText;
    private final UserApi presenter;
    private int rating;
    private TextView deviceNameText, durationText, dateConnectedText;

    public RatingDialog(Context context, String recordId, String connectableId, String userId, String deviceName, String dateConnected, String duration) {
        super(context);
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.layout_connections_rating, null);
        commentInput = contentLayout.findViewById(R.id.comment);
        ratingBar = contentLayout.findViewById(R.id.rating_bar);
        submitButton = contentLayout.findViewById(R.id.btn_submit);
        rateLaterButton = contentLayout.findViewById(R.id.btn_rate_later);
        actionButtons = contentLayout.findViewById(R.id.action_buttons_layout);
        progressBar = contentLayout.findViewById(R.id.progressbar);
        durationText = contentLayout.findViewById(R.id.duration);
        deviceNameText = contentLayout.findViewById(R.id.device_name);
        dateConnectedText = contentLayout.findViewById(R.id.date_connected);
        setContentView(contentLayout);
        presenter = UserApi.getInstance(context);
        // The pattern expects the date text without a zone or fraction of seconds, so any other
        // form fails to parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK);
        setDateConnected(context, dateConnected, formatter);
        // duration is given in hours
        durationText.setText((int) (Double.parseDouble(duration) * 60) + " mins");
        deviceNameText.setText(deviceName);

        rating = 0;
        submitButton.setOnClickListener(v -> onSubmit(recordId, connectableId, userId, context, v));

        rateLaterButton.setOnClickListener(this::onRateLater);
    }

    /**
     * Year and month are cut straight from the raw string: the text before the first '-', and the
     * text between the first and last '-'. Day, hour and minute come from the parsed Date, hour
     * is 1–12 and minutes have two digits. amPm is "AM" or "PM" from the hour of the day.
     */
    private void setDateConnected(Context context, String dateConnected, SimpleDateFormat formatter) {
        try {
            // If parsing fails, the ParseException is caught below and the date text is left as
            // the layout set it.
            Date date = formatter.parse(dateConnected);
            String day = String.valueOf(date.getDate());
            // Hour 0 shows as 12 AM, 12 as 12 PM and 14 as 2 PM.
            String hour = String.valueOf(date.getHours() % 12 == 0 ? 12 : date.getHours() % 12);
            String minutes = String.format(Locale.UK, "%02d", date.getMinutes());
            String amPm = date.getHours() < 12 ? "AM" : "PM";
            String year = dateConnected.substring(0, dateConnected.indexOf("-"));
            // The month keeps the digits as written in the raw string; it is not turned into a
            // name.
            String month = dateConnected.substring(dateConnected.indexOf("-") + 1, dateConnected.lastIndexOf("-"));
            dateConnectedText.setText(context.getString(R.string.date_connected, day, month, year, hour, minutes, amPm));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void onSubmit(String recordId, String connectableId, String userId, Context context, View v) {
        commentText = commentInput.getText().toString();
        // getRating returns a float, so a half-star value such as 3.5 is truncated to 3. Any
        // rating below one star becomes 0 and is rejected with the toast.
        rating = (int) ratingBar.getRating();
        if (rating != 0)
            submitRating(recordId, connectableId, userId);
        else
            ViewUtil.showShortToast(context, "please ensure the connection has been rated before submitting");
    }

    /**
     * The progress view and the button row are never visible together, which keeps a second submit
     * from being tapped during a request.
     */
    private void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        actionButtons.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private void submitRating(String recordId, String connectableId, String userId) {
        setLoading(true);
        boolean hasComment = !TextUtils.isEmpty(commentText);
        // The rating goes as a string, an empty comment is sent as an empty string, and this
        // dialog receives the result.
        presenter.submitRating(recordId, connectableId, userId, String.valueOf(rating), hasComment ? commentText : "", this);
    }

    @Override
    public void onRated() {
        ViewUtil.showShortToast(getContext(), "Your rating has been submitted, Thank you");
        dismiss();
    }


    @Override
    public void onError(String errorMessage) {
        // The buttons are brought back so the user can try again or choose to rate later.
        setLoading(false);
        ViewUtil.showShortToast(getContext(), errorMessage);
    }

    private void onRateLater(View v) {
        dismiss();
    }
}
