package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.teldabex.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Finding and clicking views in the app's screens. */
public final class Views {
    private Views() {
    }

    /** A private field of a screen or dialog (its binding). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the given number of rounds (replies that arrive meanwhile are handled). */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) idle();
    }

    /** Idles until done holds (at most about 10 s); fails otherwise. */
    public static void await(Callable<Boolean> done) throws Exception {
        await("timed out", done);
    }

    public static void await(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            if (i == 200) throw new AssertionError(what + "; toast: " + ShadowToast.getTextOfLatestToast());
            idle();
        }
    }

    /** The next screen the activity starts, once it has. */
    public static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** The list's row showing the text (the list is laid out tall enough for all rows). */
    public static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Opens the dropdown and clicks its row showing the text, idling while the rows load;
     * returns the dropdown's dialog.
     */
    public static Dialog pick(View selector, String text) throws Exception {
        selector.performClick();
        Dialog dropdown = ShadowDialog.getLatestDialog();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            idle();
            try {
                row = row(dropdown.findViewById(R.id.dropdown_list), text);
            } catch (AssertionError notYet) {
                // rows still loading
            }
        }
        click(row);
        return dropdown;
    }

    /** The first list in the view tree. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a user can: it must be shown, enabled and laid out at a non-zero size. */
    public static void tap(View v) {
        tappable(v);
        v.performClick();
    }

    private static void tappable(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); // a frame lays the screen out before the user taps
        String what = v + " " + texts(v);
        if (!v.isShown() || !v.isEnabled() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("cannot be tapped: " + what + " shown " + v.isShown() + " enabled " + v.isEnabled()
                    + " size " + v.getWidth() + "x" + v.getHeight());
        }
    }

    /**
     * Touches the view's centre through its window, as a finger does (scrolled to first): a view laid
     * over it, such as a loader, takes the touch instead.
     */
    public static void touch(View v) {
        tappable(v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, or the first view inside it that takes clicks. */
    public static boolean click(View v) {
        View clickable = clickable(v);
        return clickable != null && clickable.performClick();
    }

    /** The view that takes the view's clicks: itself, or the first view inside it with a click listener. */
    public static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inside = clickable(((ViewGroup) v).getChildAt(i));
                if (inside != null) return inside;
            }
        }
        return null;
    }

    /** The outermost clickable view holding a text view that shows the text (a settings row), or that text view. */
    public static View rowWith(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return view.isClickable() ? view : found;
            }
        }
        return null;
    }

    /** The shown view with exactly this text. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The contrast ratio (1 to 21) of the colour against the first solid colour behind the view: a card's, a
     * background's, or the centre of a background image.
     */
    public static double contrast(View v, int colour) {
        int behind = 0;
        for (View p = v; p != null && behind == 0; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof CardView) behind = ((CardView) p).getCardBackgroundColor().getDefaultColor();
            else if (p.getBackground() instanceof ColorDrawable) behind = ((ColorDrawable) p.getBackground()).getColor();
            else if (p.getBackground() instanceof BitmapDrawable) {
                Bitmap image = ((BitmapDrawable) p.getBackground()).getBitmap();
                behind = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
            }
        }
        double a = luminance(colour), b = luminance(behind);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int colour) {
        int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        double l = 0;
        for (int i = 0; i < 3; i++) {
            double c = channels[i] / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** The dialog fragment shown under the tag, once its view exists. */
    public static DialogFragment shown(FragmentActivity screen, String tag) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            DialogFragment f = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.getView() != null) return f;
        }
        throw new AssertionError("no " + tag + "; toast: " + ShadowToast.getTextOfLatestToast());
    }
}
