/*
 * Maps a layout root view to its generated binding class by the view's tag, for the two layouts
 * registered here, and names the androidx base adapters mapper as its one dependency.
 */
package com.galvator.tipcalculator;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityGalleryBinding;
import binding.FragmentNotificationsBinding;

import databinder.DataBinderMapper;
import databinder.DataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, and getDataBinder treats 0 as no match.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
  }

  @Override
  public final List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final DataBinding getDataBinder(View view) {
    // The layout is told by the root's tag; any other view is taken for activity_gallery.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get("layout/fragment_notifications_0".equals(view.getTag()) ? R.layout.fragment_notifications : R.layout.activity_gallery);
    // Example: the tag layout/activity_gallery_0 maps to 1 and builds an ActivityGalleryBinding; a
    // null tag also maps to 1 and throws the missing-tag error, and a tag with any other text maps
    // to 1 and throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0.
    return null;
  }
}
