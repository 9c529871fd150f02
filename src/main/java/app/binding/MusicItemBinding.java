/*
 * Binds one music list row: it shows a MusicData's name and duration and forwards taps to a
 * MusicItemViewModel. setVariable stores item, musicData or position by variable id and sets the
 * matching dirty bit. executeBindings() refreshes the two texts only on the first pass or when
 * musicData was replaced, and attaches the three listeners once. Taps on the cover image or on the
 * row call onMusicAction with the current data and position, while a tap on the more icon posts
 * the data to the item's events.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.MusicItemViewModel;

import com.almefen.spliter.ai.data.MusicData;

public final class MusicItemBinding extends BaseMusicItemBinding implements ClickHandler.Listener {
  public final ImageView coverImage;

  public final TextView durationText;

  public final LinearLayout itemLayout;

  public final ClickHandler itemClickListener;

  public final TextView nameText;

  public final ImageView moreImage;

  public final ClickHandler moreClickListener;

  public final ClickHandler playClickListener;

  public long dirtyFlags;

  public MusicItemBinding(androidx.databinding.c component, View view) {
    // The private constructor reads indices 0 to 5 of the returned array.
    this(component, view, ViewDataBinding.P(view, 6, null));
  }

  // The layout's views are mapped once and handed on here.
  private MusicItemBinding(androidx.databinding.c component, View view, Object[] bindings) {
    super(view, component);
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    this.coverImage = (ImageView) bindings[1];
    this.coverImage.setTag((Object) null);
    this.itemLayout = (LinearLayout) bindings[2];
    this.itemLayout.setTag((Object) null);
    this.nameText = (TextView) bindings[3];
    this.nameText.setTag((Object) null);
    this.durationText = (TextView) bindings[4];
    this.durationText.setTag((Object) null);
    this.moreImage = (ImageView) bindings[5];
    this.moreImage.setTag((Object) null);
    view.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    this.moreClickListener = new ClickHandler(this, 3);
    this.itemClickListener = new ClickHandler(this, 1);
    this.playClickListener = new ClickHandler(this, 2);
    synchronized (this) {
      // Bit 8 makes the first executeBindings() attach the listeners. Bits 1, 2 and 4 mark item, musicData and
      // position as changed.
      this.dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MusicData musicData = this.musicData;
    // Mask 10 is bits 2 and 8, so only a new musicData or the first pass refreshes the texts;
    // changing item or position alone leaves them unchanged.
    long l = dirtyFlags & 10;

    String name = null;
    String timeStr;
    timeStr= null;
    if (l != 0) {
      // With a null musicData, both name and timeStr stay null and both texts are set to null.
      if (musicData != null) {
        timeStr = musicData.getTimeStr();
        name = musicData.getName();
      } else {
        timeStr = null;
      }
    }
    if ((dirtyFlags & 8) != 0) {
      // coverImage gets id 1 and itemLayout gets id 2, and both ids lead to the same onMusicAction
      // call.
      this.coverImage.setOnClickListener(this.itemClickListener);
      this.itemLayout.setOnClickListener(this.playClickListener);
      this.moreImage.setOnClickListener(this.moreClickListener);
    }
    if (l != 0) {
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.durationText, timeStr);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (3 == variableId) {
      this.item = (MusicItemViewModel) variable;
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      notifyPropertyChanged(3);
      requestRebind();
    } else if (1 == variableId) {
      this.musicData = ((MusicData)variable);
      synchronized (this) {
          this.dirtyFlags |= 2;
      }
      notifyPropertyChanged(1);
      requestRebind();
    } else if (2 == variableId) {
      this.position = (Integer) variable;
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void onClick(int sourceId) {
    MusicItemViewModel item;
    switch (sourceId) {
        case 1:
        // position may still be null here and is passed on as it is; only a null item stops the
        // call.
        case 2: {
          item = this.item;
          MusicData musicData = this.musicData;
          Integer position = this.position;
          if (item == null) {
              break;
          }
          item.onMusicAction(musicData, position);
          break;
        }
        case 3: {
          item = this.item;
          MusicData musicData = this.musicData;
          if (item == null) {
            break;
          }
          // Unlike ids 1 and 2, position is not passed; the data, which may be null, goes out with
          // the arguments 1 and 0.
          item.events.post(musicData, 1, 0);
          break;
        }
        default:
            break;
    }
  }
}
