/*
 * Implements SearchDao on a Room database table named search_history with columns content, type
 * and fileType. Each write runs inside its own transaction on the shared database, and each read
 * acquires a query, walks a cursor into SearchHistoryData objects, then closes the cursor and
 * releases the query. Statements are built once in the constructor and reused by every call.
 */
package com.elvivan.joytalk.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvivan.joytalk.data.SearchHistoryData;

import java.util.ArrayList;
import java.util.List;

public final class SearchDao_Impl implements SearchDao {
  /**
   * The database every statement and transaction here runs against; it is supplied once and never
   * replaced.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryData> __insertionAdapterOfSearchHistoryData;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryData> __deletionAdapterOfSearchHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for both insert methods, so both bind the same three columns the same
    // way.
    this.__insertionAdapterOfSearchHistoryData = new EntityInsertionAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique key the old row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `search_history` (`content`,`type`,`fileType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        // Content is the only nullable column, so it is bound as SQL NULL when absent; type and
        // fileType are ints and always bound.
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
        // Bind positions 1 to 3 must match the column order in the INSERT text above; reordering
        // one without the other swaps values.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getFileType());
      }
    };
    this.__deletionAdapterOfSearchHistoryData = new EntityDeletionOrUpdateAdapter<SearchHistoryData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on content alone, so type and fileType of the passed object play no
        // part in which rows are removed.
        return "DELETE FROM `search_history` WHERE `content` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryData value) {
        if (value.getContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContent());
        }
      }
    };
    // A shared statement can be reused between calls, so deleteAll must acquire and release it
    // around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<SearchHistoryData> data) {
    // Fails fast if called while a suspending transaction is open, since these blocking calls must
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any row throws, endTransaction
      // without setTransactionSuccessful rolls back every row of the call.
      __insertionAdapterOfSearchHistoryData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SearchHistoryData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SearchHistoryData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the content of the given object and runs the DELETE; a content matching no
      // row changes nothing.
      __deletionAdapterOfSearchHistoryData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction so the statement is returned even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryData> getAll() {
    final String _sql = "SELECT * FROM search_history";
    // Zero is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<SearchHistoryData> _result = new ArrayList<SearchHistoryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryData _item;
        _item = new SearchHistoryData();
        final String _tmpContent;
        // getString returns null for a NULL content, which is passed on to the item as is.
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool; it must come after the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public SearchHistoryData getDevice(String devAddress) {
    final String _sql = "SELECT * FROM search_history WHERE content= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and content = NULL never matches in SQL, so a null lookup
    // always returns null.
    if (devAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final SearchHistoryData _result;
      // Only the first row is read; if several rows share this content the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SearchHistoryData();
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFileType(_tmpFileType);
      } else {
        // No matching row gives null rather than an empty object, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
