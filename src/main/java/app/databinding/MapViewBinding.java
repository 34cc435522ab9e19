/*
 * Holds the map view of its layout; a subclass passes that view and its observer slot count into
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapViewBinding extends ViewDataBinding {

	public final MapView mapView;

	protected MapViewBinding(Object bindingComponent, View root, int localFieldCount,
							 MapView mapView) {
		super(bindingComponent, root, localFieldCount);
		this.mapView = mapView;
	}

}
