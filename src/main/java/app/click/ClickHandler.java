package app.click;

/** callback.ClickHandler under the name some bindings use. */
public class ClickHandler extends callback.ClickHandler {
  public interface Listener extends callback.ClickHandler.Listener {
  }

  public ClickHandler(Listener listener, int sourceId) {
    super(listener, sourceId);
  }
}
