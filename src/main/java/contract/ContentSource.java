/*
 * Named item source that returns items as an asynchronous Task and accepts a callback.
 */
package contract;

import com.google.android.gms.tasks.Task;

public interface ContentSource {

  public interface Callback {}

  Task<String> getItems();

  void setCallback(Callback callback);

  String getName();
}
