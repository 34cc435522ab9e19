/*
 * Callbacks for changes to a JSON item collection: inserts, removals, clearing, errors and full
 * syncs.
 */
package app.events2;

import org.json.JSONArray;

public interface JsonListener {

    void onInsert(JSONArray addedItems);

    void onRemove(JSONArray removedItems);

    void onClear();

    void onError();

    void onSync(JSONArray items);

}
