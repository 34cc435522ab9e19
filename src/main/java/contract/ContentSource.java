package contract;

import m8.g_2;

/**
 * A named source of string items that takes one callback.
 */
public interface ContentSource {

  public interface Callback {}

  g_2<String> getItems();

  void setCallback(Callback callback);

  String getName();
}
