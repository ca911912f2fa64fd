/*
 * Provides the concrete database that Room instantiates. On first open it creates the NewSave
 * table, and it registers that table for change tracking so LiveData queries refresh after writes.
 * It hands out one DAO bound to this instance.
 */
package com.telnono.android.touch.savemyplacegit.business.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

// Written by hand in the style of Room's generated code: Room's processor does not run here.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built once with the instance, so every newSaveDao call returns this same DAO.
  private final NewSaveDao _newSaveDao = new NewSaveDao_Impl(this);

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // lat and lon are NOT NULL because the entity stores them as primitive doubles, while
        // saveName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewSave` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveName` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL)");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Room counts the database as open, and its LiveData refreshes, only once both are set.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    };
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // NewSave is the only observed table; the two empty maps mean there are no shadow tables or
    // views to track.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "NewSave");
  }

  @Override
  public void clearAllTables() {
    // Work must happen off the main thread. The delete runs inside a transaction, so if execSQL
    // throws, endTransaction rolls it back instead of committing.
    super.assertNotMainThread();
    super.beginTransaction();
    try {
      super.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `NewSave`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NewSaveDao newSaveDao() {
    return _newSaveDao;
  }
}
