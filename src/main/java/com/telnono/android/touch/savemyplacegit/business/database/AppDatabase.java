/*
 * Declares the Room database that holds the NewSave table at schema version 1, and the one
 * accessor through which callers reach its DAO.
 */
package com.telnono.android.touch.savemyplacegit.business.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.telnono.android.touch.savemyplacegit.business.model.NewSave;

/**
 * Callers get it from Room.databaseBuilder(context, AppDatabase.class, name), which builds
 * AppDatabase_Impl.
 */
@Database(entities = {NewSave.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract NewSaveDao newSaveDao();
}
