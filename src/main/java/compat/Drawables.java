package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** The bindings' drawable loader: appcompat's AppCompatResources.getDrawable. */
public final class Drawables {
  private Drawables() {}

  public static Drawable get(Context context, int id) {
    return AppCompatResources.getDrawable(context, id);
  }
}
