package callback;

import android.view.View;

/**
 * Click listener of the bindings: a click on the view is reported to the binding with the id the
 * binding gave this handler.
 */
public class ClickHandler implements View.OnClickListener {
  /** A binding implements one of the two names; onClick(int) is the one this handler calls. */
  public interface Listener {
    default void onClick(int sourceId) {
      handleClick(sourceId);
    }

    default void handleClick(int sourceId) {
    }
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
