/*
 * Animatable property that sets one alpha on every direct child of a ViewGroup and stores the last
 * value in a view tag, so get() can report it back to an animator.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  private static final String PROP_NAME = "childrenAlpha";
  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty(PROP_NAME);

  private ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    Float tagAlpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // A group never set through this property reports fully opaque.
    return tagAlpha != null ? tagAlpha : 1f;
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    int childCount = object.getChildCount();
    for (int i = 0; i < childCount; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
