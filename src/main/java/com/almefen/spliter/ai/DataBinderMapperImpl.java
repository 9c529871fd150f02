/*
 * Maps layout resource ids to generated ViewDataBinding classes for Android data binding. The
 * static block gives each of eighteen layouts a case number from 1 to 18 in layoutIdMap. The
 * single-view getDataBinder looks up that number, checks that the view's tag is the exact string
 * "layout/<layout name>_0", and builds the matching binding. collectDependencies hands the data
 * binding runtime two further mappers to consult alongside this one.
 */
package com.almefen.spliter.ai;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.CancelDialogBinding;
import app.binding.ControlPanelBinding;
import app.binding.LottieBinding;
import app.binding.MainMenuBinding;
import app.binding.MusicDetailBinding;
import app.binding.MusicGuideBinding2;
import app.binding.MusicGuideContentBinding;
import app.binding.MusicItemBinding;
import app.binding.MusicSearchBinding;
import app.binding.MusicSubBinding;
import app.binding.NavigatorBinding;
import app.binding.PitchBpmBinding;
import app.binding.RelativeLayoutBinding;
import app.binding.RenameDialogBinding;
import app.binding.SettingsBinding;
import app.binding.SliderBinding;
import app.binding.SliderSeekBinding;
import app.binding.StartBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers used in the switch below.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts". The
   * capacity of 18 matches the number of entries put in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

  static {
    // Each number here must equal a case label in getDataBinder. Adding a layout needs both a put
    // with a new number and a matching case, or the lookup falls through to null.
    layoutIdMap.put(R.layout.activity_main, 1);
    layoutIdMap.put(R.layout.activity_start, 2);
    layoutIdMap.put(R.layout.adapter_list, 3);
    layoutIdMap.put(R.layout.music_bars_fragment, 4);
    layoutIdMap.put(R.layout.music_bottom_fragment, 5);
    layoutIdMap.put(R.layout.music_cancel_fragment, 6);
    layoutIdMap.put(R.layout.music_detail_fragment, 7);
    layoutIdMap.put(R.layout.music_fragment_guide_second, 8);
    layoutIdMap.put(R.layout.music_fragment_sub, 9);
    layoutIdMap.put(R.layout.music_guide_fragment, 10);
    layoutIdMap.put(R.layout.music_list_fragment, 11);
    layoutIdMap.put(R.layout.music_loading_fragment, 12);
    layoutIdMap.put(R.layout.music_mixer_fragment, 13);
    layoutIdMap.put(R.layout.music_rename_fragment, 14);
    layoutIdMap.put(R.layout.music_select_fragment, 15);
    layoutIdMap.put(R.layout.music_setting_fragment, 16);
    layoutIdMap.put(R.layout.view_seek, 17);
    layoutIdMap.put(R.layout.view_slider, 18);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> mapper = new ArrayList<DataBinderMapper>(2);
    mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mapper.add(new com.valrera.mvvm.library.DataBinderMapperImpl());
    return mapper;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layouts not in the map yield 0, skip the whole block and reach the null return at the end.
    int tag = layoutIdMap.get(layoutId);
    if (tag > 0) {
      // A known layout whose view carries no tag is an error, not a null result, because the tag
      // string is what confirms which layout variant was inflated.
      if ((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every map value is 1 to 18 and each has a case, so a positive tag always reaches one of
      // these branches. For example, R.layout.adapter_list maps to 3, the view tag must equal
      // "layout/adapter_list_0", and a MusicItemBinding is returned. Any other tag value throws
      // IllegalArgumentException quoting the tag actually received.
      switch (tag) {
        case  1: {
          if ("layout/activity_main_0".equals(view.getTag())) {
            return new RelativeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + view.getTag());
        }
        case  2: {
          if ("layout/activity_start_0".equals(view.getTag())) {
            return new StartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + view.getTag());
        }
        case  3: {
          if ("layout/adapter_list_0".equals(view.getTag())) {
            return new MusicItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list is invalid. Received: " + view.getTag());
        }
        case  4: {
          if ("layout/music_bars_fragment_0".equals(view.getTag())) {
            return new ControlPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_bars_fragment is invalid. Received: " + view.getTag());
        }
        case  5: {
          if ("layout/music_bottom_fragment_0".equals(view.getTag())) {
            return new NavigatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_bottom_fragment is invalid. Received: " + view.getTag());
        }
        case  6: {
          if ("layout/music_cancel_fragment_0".equals(view.getTag())) {
            return new CancelDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_cancel_fragment is invalid. Received: " + view.getTag());
        }
        case  7: {
          if ("layout/music_detail_fragment_0".equals(view.getTag())) {
            return new MusicDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_detail_fragment is invalid. Received: " + view.getTag());
        }
        case  8: {
          if ("layout/music_fragment_guide_second_0".equals(view.getTag())) {
            return new MusicGuideContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_fragment_guide_second is invalid. Received: " + view.getTag());
        }
        case  9: {
          if ("layout/music_fragment_sub_0".equals(view.getTag())) {
            return new MusicSubBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_fragment_sub is invalid. Received: " + view.getTag());
        }
        case  10: {
          if ("layout/music_guide_fragment_0".equals(view.getTag())) {
            return new MusicGuideBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_guide_fragment is invalid. Received: " + view.getTag());
        }
        case  11: {
          if ("layout/music_list_fragment_0".equals(view.getTag())) {
            return new MusicSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_list_fragment is invalid. Received: " + view.getTag());
        }
        case  12: {
          if ("layout/music_loading_fragment_0".equals(view.getTag())) {
            return new LottieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_loading_fragment is invalid. Received: " + view.getTag());
        }
        case  13: {
          if ("layout/music_mixer_fragment_0".equals(view.getTag())) {
            return new PitchBpmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_mixer_fragment is invalid. Received: " + view.getTag());
        }
        case  14: {
          if ("layout/music_rename_fragment_0".equals(view.getTag())) {
            return new RenameDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_rename_fragment is invalid. Received: " + view.getTag());
        }
        case  15: {
          if ("layout/music_select_fragment_0".equals(view.getTag())) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_select_fragment is invalid. Received: " + view.getTag());
        }
        case  16: {
          if ("layout/music_setting_fragment_0".equals(view.getTag())) {
            return new MainMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for music_setting_fragment is invalid. Received: " + view.getTag());
        }
        case  17: {
          if ("layout/view_seek_0".equals(view.getTag())) {
            return new SliderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_seek is invalid. Received: " + view.getTag());
        }
        case  18: {
          if ("layout/view_slider_0".equals(view.getTag())) {
            return new SliderSeekBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_slider is invalid. Received: " + view.getTag());
        }
      }
    }
    // Reached only when layoutId is not in the map, because every listed layout either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is indexed.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Whether or not the layout is in the map, this overload
    // returns null.
    int tag = layoutIdMap.get(layoutId);
    if (tag > 0) {
      if ((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
