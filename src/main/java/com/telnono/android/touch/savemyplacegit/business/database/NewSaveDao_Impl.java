/*
 * Implements the NewSave data access against a Room database. The constructor builds three
 * statement adapters that bind a NewSave's fields into SQL: insert-or-replace, delete by id, and
 * update by id. Each write method wraps its adapter call in a transaction that commits only if the
 * call returns normally. Each read returns LiveData that runs a cursor query and re-runs it when
 * the invalidation tracker reports a change to the newsave table, copying the four columns of each
 * row into a new NewSave.
 */
package com.telnono.android.touch.savemyplacegit.business.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnono.android.touch.savemyplacegit.business.model.NewSave;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewSaveDao_Impl implements NewSaveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewSave> __insertionAdapterOfNewSave;

  private final EntityDeletionOrUpdateAdapter<NewSave> __deletionAdapterOfNewSave;

  private final EntityDeletionOrUpdateAdapter<NewSave> __updateAdapterOfNewSave;

  public NewSaveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewSave = new EntityInsertionAdapter<NewSave>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a NewSave whose id is still 0 is inserted without
        // an explicit id. Any other id, say 5, is inserted as given, and OR REPLACE swaps out an
        // existing row that conflicts on that key.
        return "INSERT OR REPLACE INTO `NewSave` (`id`,`saveName`,`lat`,`lon`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSave value) {
        stmt.bindLong(1, value.getId());
        // saveName is the only field that may be null, so it needs bindNull. lat and lon are
        // primitive doubles and are always bound.
        if (value.getSaveName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSaveName());
        }
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
      }
    };
    this.__deletionAdapterOfNewSave = new EntityDeletionOrUpdateAdapter<NewSave>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed object are ignored, and an id
        // with no row deletes nothing.
        return "DELETE FROM `NewSave` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSave value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNewSave = new EntityDeletionOrUpdateAdapter<NewSave>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and as the WHERE key, so an update can never
        // move a row to another id. A NewSave whose id matches no row changes nothing.
        return "UPDATE OR ABORT `NewSave` SET `id` = ?,`saveName` = ?,`lat` = ?,`lon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSave value) {
        stmt.bindLong(1, value.getId());
        if (value.getSaveName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSaveName());
        }
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(NewSave newSave) {
    // Room check that throws if the call is made inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewSave.insert(newSave);
      // The success mark must come before endTransaction. If the insert throws, this line is
      // skipped and the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NewSave> newSaves) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure part way through keeps none of the
      // rows.
      __insertionAdapterOfNewSave.insert(newSaves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NewSave... newSaves) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per element. An empty varargs call deletes nothing but
      // still opens and commits a transaction.
      __deletionAdapterOfNewSave.handleMultiple(newSaves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NewSave newSave) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewSave.handle(newSave);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NewSave>> getAll() {
    final String _sql = "SELECT*FROM newsave";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query runs outside a transaction. The Callable is re-run on each
    // invalidation of newsave, and it reuses the same statement each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"newsave"}, false, new Callable<List<NewSave>>() {
      @Override
      public List<NewSave> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // The list is pre-sized to the row count, so adding rows does not resize it.
          final List<NewSave> _result = new ArrayList<NewSave>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewSave _item;
            _item = new NewSave();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSaveName;
            // getString returns null for a NULL column, which keeps a stored null saveName as
            // null.
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            _item.setSaveName(_tmpSaveName);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item.setLon(_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run, so it is released back to Room's pool only when
      // the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<NewSave> get(int id) {
    final String _sql = "SELECT*FROM newsave WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here. Every later re-run of the query looks up this same id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"newsave"}, false, new Callable<NewSave>() {
      @Override
      public NewSave call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final NewSave _result;
          // Only the first row is read. When no row has the id, observers receive null.
          if(_cursor.moveToFirst()) {
            _result = new NewSave();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpSaveName;
            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
            _result.setSaveName(_tmpSaveName);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _result.setLon(_tmpLon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
