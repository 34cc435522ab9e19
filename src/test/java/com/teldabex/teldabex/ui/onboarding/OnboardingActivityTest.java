/*
 * Drives the onboarding screen under Robolectric and checks how it pages. One test presses the
 * next button through every page and expects the last press to start sign-up and close the screen.
 * The other lets time pass and expects the pager to leave the first page by itself. The recursive
 * texts helper flattens a view tree's text so a page's content can be searched without knowing its
 * layout.
 */
package com.teldabex.teldabex.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void nextStepsThroughThePagesAndTheLastOpensSignUp() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        Button next = activity.findViewById(R.id.next_button);
        int pages = pager.getAdapter().getCount();
        assertEquals(4, pages);

        // Starting at 1 means pages minus one presses, 3 for the 4 pages, which leaves the pager
        // on the last page before the final press below.
        for (int page = 1; page < pages; page++) {
            next.performClick();
            // Idling the main looper runs the work the click posted, so the current item is read
            // after the page has changed.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.get_started_label), next.getText().toString());

        next.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTimerAdvancesAPageAndThePageShowsItsTexts() throws InterruptedException {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(pager).contains("Connectivity"));

        // The loop stops as soon as the pager leaves page 0, so the count only caps how long the
        // test waits.
        for (int i = 0; i < 140 && pager.getCurrentItem() == 0; i++) Views.idle();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Walks the tree depth first, appending each TextView's text and a newline and recursing into
     * every child of a ViewGroup, so the texts come out in layout order.
     */
    private static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
