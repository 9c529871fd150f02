/*
 * Abstract base for a list-row binding. The subclass's setVariable fills the three variables, and
 * its text binding and click handling read them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.MusicItemViewModel;

import com.almefen.spliter.ai.data.MusicData;

public abstract class BaseMusicItemBinding extends ViewDataBinding {
  public MusicItemViewModel item;

  public MusicData musicData;

  public Integer position;

  public BaseMusicItemBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }
}
