/*
 * Alert dialog for choosing how to submit an appeal, through a social media card, a phone dial
 * card, a drop-down arrow or a continue button, each with a click action supplied by the caller.
 * The constructor inflates the layout, looks up those four views, installs the layout with setView
 * and builds the dialog with create(). When onCreate runs, a one-shot layout listener waits for
 * the first layout of the view, then plays a circular reveal from its centre and calls show().
 */
package app.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.CustomCard;

import app.util.AppPreferences;

import app.databinding.SubmitAppealDialogBinding;

public class SubmitAppealDialog extends AlertDialog {

    private final View dialogView;
    private ConstraintLayout socialMediaCard;
    private CustomCard phoneDialCard;
    Button continueButton;
    ImageView dropDownArrow;

    private final SubmitAppealDialogBinding binding;
    private AppPreferences session;
    private Context context;

    public SubmitAppealDialog(Context context) {
        super(context, R.style.SubmitAppealDialogTheme);
        this.context = context;
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_submit_appeal, null);
        binding = SubmitAppealDialogBinding.inflate(getLayoutInflater(), (ViewGroup) dialogView, false);
        continueButton = dialogView.findViewById(R.id.continue_btn);
        dropDownArrow = dialogView.findViewById(R.id.arrow_drop_down);
        this.socialMediaCard = dialogView.findViewById(R.id.socialMediaCard);
        this.phoneDialCard = dialogView.findViewById(R.id.phoneDialCard);
        session = AppPreferences.getInstance(getContext());
        setCancelable(true);
        setView(dialogView);
        create();

    }

    /**
     * The reveal grows from radius 0 at the view centre to the distance from the centre to a
     * corner. For a 600 by 400 view, cx is 300, cy is 200 and the final radius is about 360.6.
     * Width and height are known only after layout, which is why this method is called from the
     * layout listener.
     */
    private void revealWithAnimation(View view) {
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        // The view is made visible after the animator is created, so the 700 ms reveal draws it
        // outward from the centre.
        view.setVisibility(View.VISIBLE);
        anim.setDuration(700);
        anim.start();
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // The listener is removed before the reveal so that later layout passes do not
                // start the animation again.
                view.removeOnLayoutChangeListener(this);
                revealWithAnimation(dialogView);
            }
        });
    }


    /**
     * This setter and the three that follow replace any earlier listener, and none of them
     * dismisses the dialog.
     */
    public void setSocialMediaClickListener(View.OnClickListener listener) {
        socialMediaCard.setOnClickListener(listener);
    }

    public void setPhoneDialClickListener(View.OnClickListener listener) {
        phoneDialCard.setOnClickListener(listener);
    }

    public void setDropDownClickListener(View.OnClickListener listener) {
        dropDownArrow.setOnClickListener(listener);
    }

    public void setContinueClickListener(View.OnClickListener listener) {
        continueButton.setOnClickListener(listener);
    }
}
