package app.storage;

import com.teldabex.teldabex.models.Log;

import java.util.List;

/**
 * Operations supported by the Log table
 */
public interface LogDao {

    void insert(Log log);

    void delete(List<Log> logs);

    /**
     * Returns every stored row; an empty table gives an empty list.
     */
    List<com.teldabex.teldabex.models.Log> getAll();
}
