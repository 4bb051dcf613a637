/*
 * A Room row for a saved search. The search text is the primary key, so the same text always maps
 * to one row, and two int columns carry a type and a file type alongside it.
 */
package com.elvivan.joytalk.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved search (table search_history, read and written by dao.SearchDao).
 */
@Entity(tableName = "search_history")
public class SearchHistoryData {

    @PrimaryKey
    @NonNull
    private String content = "";
    private int type;
    private int fileType;

    @NonNull
    public String getContent() {
        return content;
    }

    public void setContent(@NonNull String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
