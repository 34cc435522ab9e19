/*
 * Declares the views of an FAQ entry, two images and three texts. It also declares three values
 * that an implementation receives through abstract setters: a Kotlin callback taking an FAQ, the
 * FAQ itself and a title string. The constructor hands setup to ViewDataBinding and stores each
 * view as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import com.teldabex.teldabex.models.rewardBooster.faq.FAQ;

public abstract class FaqItemBaseBinding extends ViewDataBinding {
    /**
     * Function1<FAQ, Unit> is Kotlin's one-argument function type. From Java it is called as
     * invoke(faq), and its Unit result can be ignored.
     */
    protected Function1<FAQ, kotlin.Unit> mFaqCallback;
    protected FAQ mFaq;
    protected String mTitle;
    @NonNull
    public final android.widget.ImageView expandIcon;
    @NonNull
    public final android.widget.ImageView chevronIcon;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView answerText;
    @NonNull
    public final android.widget.TextView answerTitle;

    protected FaqItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView expandIcon
        , android.widget.ImageView chevronIcon
        , android.widget.TextView questionText
        , android.widget.TextView answerText
        , android.widget.TextView answerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.chevronIcon = chevronIcon;
        this.questionText = questionText;
        this.answerText = answerText;
        this.answerTitle = answerTitle;
    }

    public abstract void setFaqCallback(@Nullable Function1<FAQ, kotlin.Unit> faqCallback);

    public abstract void setFaq(@Nullable FAQ faq);

    public abstract void setTitle(@Nullable String title);

}
