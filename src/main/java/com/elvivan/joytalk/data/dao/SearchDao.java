/*
 * Declares the stored search history operations: insert, delete by entry, clear, list all and look
 * up one entry.
 */
package com.elvivan.joytalk.data.dao;

import com.elvivan.joytalk.data.SearchHistoryData;

import java.util.List;

public interface SearchDao {
    void insert(List<SearchHistoryData> data);

    void insert(SearchHistoryData data);

    void delete(SearchHistoryData data);

    void deleteAll();



    List<SearchHistoryData> getAll();

    /**
     * Returns a single matching entry, or null when none is stored.
     */
    SearchHistoryData getDevice(String devAddress);
}
