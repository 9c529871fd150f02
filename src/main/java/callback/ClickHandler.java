package callback;

import android.view.View;

/**
 * Click listener of the bindings: a click on the view is reported to the binding with the id the
 * binding gave this handler.
 */
public final class ClickHandler implements View.OnClickListener {
  public interface Listener {
    void onClick(int sourceId);
  }

  private final Listener listener;
  private final int sourceId;

  public ClickHandler(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(sourceId);
  }
}
