package ext;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

/** fragment-ktx's setFragmentResult under the name some dialogs and bindings use. */
public final class FragmentExtensions {
  private FragmentExtensions() {}

  /** Posts the result on fragment's parent manager, where the host that showed it listens. */
  public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
    FragmentKt.setFragmentResult(fragment, requestKey, result);
  }
}
