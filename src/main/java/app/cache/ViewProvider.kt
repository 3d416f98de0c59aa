package app.cache

import android.view.View

/**
 * Provides [View] associated with implementation.
 */
public interface ViewProvider {
  /**
   * May return null, so callers must handle a missing view.
   */
  public fun getView(): View?
}
