/*
 * Bottom-anchored Android dialog that acts as a DialogView and forwards clicks to its presenter.
 * The constructor styles the window and fills size and color caches that all instances share.
 * onCreate then inflates the layout, binds the views, runs the subclass hook onPrimaryAction, and
 * finally attaches itself to the presenter through setPresenter. The presenter fills in content
 * through the DialogView methods, which write to the bound views, so they need onCreate to have
 * run first. showToast posts to the main thread, so it may be called from any thread.
 */
package app.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import core.ColorRes;
import core.DrawableRes;
import core.IdRes;
import core.LayoutRes;
import core.ThemeRes;
import util.CountFormatter;
import util.ScreenUtils;

public abstract class BaseDialog<T extends DialogActions> extends Dialog implements DialogView<T>, View.OnClickListener {

    /**
     * Static caches in pixels, with -1 meaning not yet computed; they are computed once from the
     * first dialog's screen width and then reused by every later instance.
     */
    private static int dialogWidth = -1;
    private static int dialogHeight = -1;

    /**
     * Resolved once from the first dialog's context and then shared by all dialogs; -1 marks it as
     * unset.
     */
    protected static int highlightColor = -1;

    private int layoutId = LayoutRes.dialog;

    protected TextView titleView;
    protected TextView descriptionView;
    protected Button actionButton;

    protected ImageView imageView;
    protected ImageView closeButton;

    private Handler handler = new Handler(Looper.getMainLooper());

    protected T presenter;

    protected abstract void onPrimaryAction();

    /**
     * Window setup runs here, before onCreate; the layout id is only stored at this point and is
     * inflated later in onCreate.
     */
    public BaseDialog(Context context, T presenter, int layoutId) {
        super(context, ThemeRes.dialog);
        configureWindow();
        computeDimensions();
        loadHighlightColor();

        this.layoutId = layoutId;
        this.presenter = presenter;
    }

    private void bindViews() {
        actionButton = (Button) findViewById(IdRes.dialogButton);

        titleView = (TextView) findViewById(IdRes.dialogTitle);
        descriptionView = (TextView) findViewById(IdRes.dialogDescription);

        closeButton = (ImageView) findViewById(IdRes.dialogClose);
        imageView = (ImageView) findViewById(IdRes.dialogImage);

        // The image view is resized to the cached dialog dimensions, so the layout must contain
        // views with IdRes.dialogImage and IdRes.dialogClose, or these calls throw
        // NullPointerException.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        imageView.setLayoutParams(layoutParams);

        findViewById(IdRes.dialogClose).setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    private void loadHighlightColor() {
        if (highlightColor == -1) {
            highlightColor = ContextCompat.getColor(getContext(), ColorRes.highlight);
        }
    }

    private void configureWindow() {
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(getWindow().getAttributes());
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = ThemeRes.dialogAnimation;
        getWindow().setAttributes(attributes);
    }

    /**
     * Width is 42.2% of the screen width and height is 73.3% of that width; for a 1080-pixel
     * screen, (int)(1080*0.422f) = 455 and (int)(455*0.733f) = 333.
     */
    private void computeDimensions() {
        if (dialogWidth == -1) {
            dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.422f);
        }
        if (dialogHeight == -1) {
            dialogHeight = (int) (dialogWidth * 0.733f);
        }
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showTitleAndCount(String title, int kinCount) {
        String kinCountStr = CountFormatter.format(kinCount);
        String kinCountTitle = kinCountStr + " Kin";
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(title);
        spannableStringBuilder.append(" - ").append(kinCountTitle);
        // The span starts at title.length() + 3 to skip the three-character separator " - ", so
        // only the count and " Kin" are colored; title "Gift" with count text "5" gives "Gift - 5
        // Kin", with the span over indices 7 to 12.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(highlightColor),
                title.length() + 3,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableStringBuilder);
    }

    @Override
    public void showImage(String imageUrl) {
        Picasso.get()
                .load(imageUrl)
                .m(DrawableRes.defaultImage)
                .h()
                .into(imageView);
    }

    /**
     * The close icon triggers the presenter's onPrimaryAction, and the action button triggers its
     * onSecondaryAction.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.dialogClose) {
            presenter.onPrimaryAction();
        } else if (id == IdRes.dialogButton) {
            presenter.onSecondaryAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        bindViews();
        // The subclass hook runs after the views are bound but before setPresenter attaches this
        // dialog; setPresenter reuses the constructor's presenter, so that presenter must not be
        // null.
        onPrimaryAction();
        setPresenter(presenter);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void setButtonLabel(int resId) {
        actionButton.setText(resId);
    }

    @Override
    public void showToast(final String text) {
        // Posting to a main-looper handler lets callers on background threads show the toast; even
        // on the main thread, the toast appears on a later pass of the message loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setDescriptionText(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
