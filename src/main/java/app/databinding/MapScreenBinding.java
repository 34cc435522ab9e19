/*
 * Abstract data-binding base for a map screen layout. It keeps final references to a Mapbox
 * MapView, the layouts around it, text and image views, buttons and a nested AnimationBinding, all
 * supplied once by a concrete subclass through the constructor. It adds no behaviour of its own,
 * and the field count is passed straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView headerText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ConstraintLayout contentLayout;
    public final ImageView badgeImage;
    public final TextView captionText;
    public final TextView footerText;
    public final CardView infoCard;
    public final ImageView thumbImage;

    public final MapView mapView;
    public final ConstraintLayout mapContainer;
    public final ImageView markerImage;
    public final ConstraintLayout bottomLayout;
    /**
     * A child binding object rather than a View, so its views are reached through that binding.
     */
    public final AnimationBinding loaderLayout;
    public final Button secondaryButton;
    public final ConstraintLayout footerLayout;
    public final Button cancelButton;

    /**
     * Parameters come in the same order as the fields. fieldCount is the number of observed local
     * fields the subclass tracks, which sizes the base class's field registrations.
     */
    protected MapScreenBinding(
            Object component,
            View rootView,
            int fieldCount,
            Button actionButton,
            TextView subtitleText,
            TextView bodyText,
            TextView headerText,
            ImageView iconImage,
            TextView labelText,
            ConstraintLayout contentLayout,
            ImageView badgeImage,
            TextView captionText,
            TextView footerText,
            CardView infoCard,
            ImageView thumbImage,
            MapView mapView,
            ConstraintLayout mapContainer,
            ImageView markerImage,
            ConstraintLayout bottomLayout,
            AnimationBinding loaderLayout,
            Button secondaryButton,
            ConstraintLayout footerLayout,
            Button cancelButton
    ) {
        // The super call comes first; each field is then assigned exactly once, so none of the
        // references can change after construction.
        super(component, rootView, fieldCount);
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.footerText = footerText;
        this.infoCard = infoCard;
        this.thumbImage = thumbImage;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.markerImage = markerImage;
        this.bottomLayout = bottomLayout;
        this.loaderLayout = loaderLayout;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.cancelButton = cancelButton;
    }
}
