/*
 * Binds one FAQ entry to a card: the title variable fills questionText, the FAQ's question and
 * answer fill answerText and answerTitle, its answer visibility picks the arrow drawable and
 * answerTitle visibility, and a callback receives the FAQ on a click. Setters and change
 * notifications from the FAQ only set bits in mDirtyFlags and call requestRebind; executeBindings
 * later takes and clears those bits under the lock and touches only the views whose bits are set.
 * The card's click handler is a ClickListener holding this binding, attached during a full
 * refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import listeners.ClickListener;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.rewardBooster.faq.FAQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FaqItemBinding extends FaqItemBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only this view is found by id, at index 5; indices 0 to 4 of the six-entry bindings
        // array come from tagged views, which is why the constructor clears their tags.
        viewsWithIds.put(R.id.imageView29, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FaqItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observable slot that setFaq fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.expandIcon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        this.answerTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Besides scheduling the first bind, this replaces the all-ones starting value of
        // mDirtyFlags with the full-refresh bit.
        invalidateAll();
    }

    /**
     * Bits: 0x1 FAQ object, 0x2 callback, 0x4 title, 0x8 a FAQ change with field id 2, 0x10 full
     * refresh. Every mask tested in executeBindings includes 0x10, so this bit alone redraws all
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than 15, 1 and 16 return false to tell the caller that no variable here took the
     * value; a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setFaq((FAQ) variable);
        }
        else if (1 == variableId) {
            setFaqCallback((Function1<FAQ, Unit>) variable);
        }
        else if (16 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask of executeBindings, so a new callback redraws nothing;
     * onItemClick reads mFaqCallback at click time instead.
     */
    @Override
    public void setFaqCallback(@Nullable Function1<FAQ, Unit> FaqCallback) {
        this.mFaqCallback = FaqCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFaq(@Nullable FAQ Faq) {
        // Registering before storing routes later notifications from this FAQ to onFieldChange as
        // slot 0; a new object or null replaces the earlier registration.
        updateRegistration(0, Faq);
        this.mFaq = Faq;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaq((FAQ) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole FAQ as changed; field id 2 sets only 0x8, which redraws the arrow
     * and answerTitle visibility but not the texts; any other id returns false and triggers no
     * rebind.
     */
    private boolean onChangeFaq(FAQ Faq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId and the view are ignored; the callback gets mFaq as it stands when clicked,
     * possibly null, and with no callback set the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // faq
        FAQ Faq = mFaq;
        // faqCallback != null
        boolean faqCallbackJavaLangObjectNull = false;
        // faqCallback
        Function1<FAQ, Unit> faqCallback = this.mFaqCallback;

        faqCallbackJavaLangObjectNull = (faqCallback) != (null);
        if (faqCallbackJavaLangObjectNull) {
            faqCallback.invoke(Faq);
        }
    }

    /**
     * Copying and zeroing the flags inside the lock means a setter called during binding leaves
     * its bit for the next pass. Example: a field-2 change gives 0x8; 0x8 & 0x19 is nonzero, so
     * the icon and visibility update, while 0x8 & 0x11 is zero, so the texts are not rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FAQ Faq = mFaq;
        java.lang.String title = this.mTitle;
        // faq.answer
        java.lang.String Faqanswer = null;
        // faq.question
        java.lang.String Faqquestion = null;
        android.graphics.drawable.Drawable expandIconAndroidDrawableExpandIconAndroidD = null;
        int expandIconVISIBLEGONE = 0;
        // faq.answerVisible
        boolean faqAnswerVisible1 = false;
        int faqAnswerVisibleExpandIconAndroidDrawableExpandIcon = 0;

        if ((dirtyFlags & 0x19L) != 0) {
                // A null FAQ counts as hidden, giving the down arrow and a GONE answerTitle.
                if(Faq != null) {
                    faqAnswerVisible1 = Faq.isAnswerVisible();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(faqAnswerVisible1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // arrow up while the answer is shown, arrow down otherwise
            faqAnswerVisibleExpandIconAndroidDrawableExpandIcon = ((faqAnswerVisible1) ? (R.drawable.ic_action_arrow_up_yellow) : (R.drawable.ic_arrow_down));
            expandIconAndroidDrawableExpandIconAndroidD = AppCompatResources.getDrawable(this.expandIcon.getContext(), faqAnswerVisibleExpandIconAndroidDrawableExpandIcon);
            expandIconVISIBLEGONE = ((faqAnswerVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x11L) != 0 && Faq != null) {
                    Faqquestion = Faq.getQuestion();
                    Faqanswer = Faq.getAnswer();
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandIconAndroidDrawableExpandIconAndroidD);
            this.answerTitle.setVisibility(expandIconVISIBLEGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-refresh bit reaches this line, so data changes never reattach the
            // listener.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.questionText, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.answerText, Faqquestion);
            TextViewBindingAdapter.setText(this.answerTitle, Faqanswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
