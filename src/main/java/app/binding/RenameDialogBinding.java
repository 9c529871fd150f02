/*
 * Binds the rename dialog: it mirrors the fragment's nameState LiveData into an EditText, copies
 * typed text back into that LiveData and, on confirm, renames the file on disk. executeBindings()
 * re-reads nameState on the first pass, when the view model is replaced, or when onFieldChange
 * reports a change, and it attaches the watcher and click listeners once. Cancel only dismisses.
 * Confirm renames the file, updates the repository, posts an empty result and dismisses.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.MusicRepository;
import callback.ClickHandler;
import app.extensions.FragmentExtensions;
import app.mixer.RenameDialogFragment;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.spliter.ai.data.MusicData;

import java.io.File;

public final class RenameDialogBinding extends BaseRenameDialogBinding implements ClickHandler.Listener {
  public final TextView cancelButton;

  public final ClickHandler cancelClickListener;

  public final TextView confirmButton;

  public final ClickHandler confirmClickListener;

  public final EditText nameEdit;

  /**
   * Its a() copies the edit text into viewModel.nameState and does nothing while viewModel or
   * nameState is null.
   */
  public final androidx.databinding.e_2 textChangedListener;

  public long dirtyFlags;

  public RenameDialogBinding(androidx.databinding.c component, View v) {
    // The private constructor reads indices 0 to 3 of the returned array.
    this(component, v, ViewDataBinding.P(v, 4, null));
  }

  // The layout's views are mapped once and handed on here.
  private RenameDialogBinding(androidx.databinding.c component, View v, Object[] bindings) {
    super(component, v, (LinearLayout) bindings[0]);
    // Created before nameEdit is assigned; a() reads nameEdit only when it is invoked, by which
    // point the field is set.
    this.textChangedListener = new androidx.databinding.e_2() {
      @Override
      public final void a() {
        String value = RenameDialogBinding.this.nameEdit.getText().toString();
        RenameDialogFragment viewModel = RenameDialogBinding.this.viewModel;
        if (viewModel != null) {
          androidx.lifecycle.MutableLiveData<String> arg = viewModel.nameState;
          if (arg != null) {
            arg.setValue(value);
          }
        }
      }
    };
    this.dirtyFlags = -1;
    this.rootLayout.setTag((Object)null);
    this.nameEdit = (EditText) bindings[1];
    this.nameEdit.setTag((Object)null);
    this.cancelButton = (TextView) bindings[2];
    this.cancelButton.setTag((Object)null);
    this.confirmButton = (TextView) bindings[3];
    this.confirmButton.setTag((Object)null);
    v.setTag(com.almefen.spliter.ai.R.id.dataBinding, this);
    this.cancelClickListener = new ClickHandler(this, 1);
    this.confirmClickListener = new ClickHandler(this, 2);
    synchronized (this) {
      // Bit 4 makes the first executeBindings() attach the watcher and the click listeners. Bit 1 marks
      // nameState changed and bit 2 marks the view model replaced.
      this.dirtyFlags = 4;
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
    String nameValue = null;
    RenameDialogFragment viewModel = this.viewModel;
    // Mask 7 covers a nameState change (1), a new view model (2) and the first pass (4); any of
    // them re-reads the value.
    long l = dirtyFlags & 7;
    if (l != 0) {
      androidx.lifecycle.MutableLiveData<String> arg;
      // A null view model leaves arg and nameValue null, so the edit text is set to null.
      if (viewModel != null) {
        arg = viewModel.nameState;
      } else {
        arg = null;
      }
      W(0, arg);
      if (arg != null) {
        nameValue = arg.getValue();
      }
    }
    if (l != 0) {
      TextViewBindingAdapter.setText(this.nameEdit, nameValue);
    }
    if ((dirtyFlags & 4) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.nameEdit, this.textChangedListener);
      this.cancelButton.setOnClickListener(this.cancelClickListener);
      this.confirmButton.setOnClickListener(this.confirmClickListener);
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
    // Only local field 0 with field id 0 is handled. It sets bit 1, which lies inside the mask
    // executeBindings() uses to re-read nameState, and returning true asks for a rebind.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData nameState = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1;
          return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(RenameDialogFragment viewModel) {
    this.viewModel = viewModel;
    // Bit 2 makes the next pass read the new fragment's nameState.
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    RenameDialogFragment viewModel = this.viewModel;
    // Id 1 (cancelButton) only dismisses and id 2 (confirmButton) renames; a null view model or
    // any other id does nothing.
    if (sourceId != 1) {
      if (sourceId == 2 && viewModel != null) {
        MusicData musicData;
        musicData= viewModel.musicData;
        File file;
        file= new File(musicData.getFile());
        String parentFile;
        // The renamed file stays in the same directory; a path with no parent gives an empty
        // parent string.
        parentFile= file.getParent();
        if (parentFile == null) parentFile= "";
        String newName;
        newName= viewModel.nameState.getValue();
        // A file name without '.' has an empty extension, so "song" renamed to "demo" becomes
        // "demo." with a trailing dot. A null name gives "" followed by '.' and the extension.
        File file1;
        // The new name keeps the old file name's extension, the piece after its last '.',
        // e.g. "song.mp3" renamed to "demo" gives "demo.mp3".
        file1= new File(parentFile, (newName == null ? "" : newName) + '.' + StringsKt.substringAfterLast(file.getName(), '.', ""));
        // On success, the stored name is the typed text without its extension and the file becomes
        // the new absolute path; on failure, musicData keeps its old values. Either way, the
        // repository update, the result and dismiss() below still run.
        if(new File(musicData.getFile()).renameTo(file1)) {
          String name;
          name= viewModel.nameState.getValue();
          if (name == null) name= "";
          musicData.setName(name);
          String absolutePath;
          absolutePath= file1.getAbsolutePath();
          musicData.setFile(absolutePath);
        }
        ((MusicRepository) viewModel.musicService.getValue()).update(musicData, false);
        // Sends an empty result under "renameDialog" before dismiss() is called.
        FragmentExtensions.setResult(viewModel, "renameDialog", new Bundle(0));
        viewModel.dismiss();
      }
      return;
    }
    if (viewModel != null) {
      viewModel.dismiss();
    }
  }
}
