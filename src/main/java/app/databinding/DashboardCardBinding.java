/*
 * Abstract binding for a dashboard card layout. It exposes the card's six resolved views and holds
 * two variables: a DashboardCard and a Kotlin click callback that takes that card. Subclasses
 * implement the two abstract setters that receive these variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.teldabex.teldabex.models.homedashboard.DashboardCard;

public abstract class DashboardCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final FrameLayout frameLayout;
    public final ImageView arrowImage;

    /**
     * Kotlin function type taking a DashboardCard and returning Unit, so a Java lambda passed here
     * must return Unit.INSTANCE.
     */
    protected Function1<DashboardCard, Unit> onClickCallback;
    protected DashboardCard dashboardCard;

    /**
     * Each view arrives already resolved from the layout, so the fields are final and assigned
     * once here.
     */
    protected DashboardCardBinding(Object component, View view, int index,
                                   CardView cardView,
                                   ImageView iconImage,
                                   ConstraintLayout contentLayout,
                                   TextView titleText,
                                   FrameLayout frameLayout,
                                   ImageView arrowImage) {
        super(component, view, index);
        this.cardView = cardView;

        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.arrowImage = arrowImage;
    }

    public abstract void setOnClickCallback(Function1<DashboardCard, Unit> onClickCallback);
    public abstract void setDashboard(DashboardCard dashboardCard);

}
