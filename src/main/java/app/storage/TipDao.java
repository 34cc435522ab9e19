package app.storage;

import com.teldabex.teldabex.models.Tip;

import java.util.List;

/**
 * Operations supported by the Tips table
 */
public interface TipDao {

    /**
     * Returns every stored tip; an empty table gives an empty list.
     */
    List<Tip> getAll();

    void delete(Tip tip);
}
