/*
 * View holder base that hands the item view's context to the subclass hook setupContext during
 * construction, which runs before the subclass's own field initializers.
 */
package app.mvp;

import android.content.Context;
import android.view.View;

public abstract class ContextViewHolder<T> extends BaseViewHolder<T> {

    public ContextViewHolder(View itemView) {
        super(itemView);

        setupContext(itemView.getContext());
    }

    protected abstract void setupContext(Context context);
}
