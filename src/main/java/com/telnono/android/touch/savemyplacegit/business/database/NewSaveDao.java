package com.telnono.android.touch.savemyplacegit.business.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telnono.android.touch.savemyplacegit.business.model.NewSave;

import java.util.List;

/**
 * Each query method returns LiveData, so callers observe results instead of reading them once.
 */
@Dao
public interface NewSaveDao {
    //    This CRUD operations will give us access to the data of the
    //    database. So now we have all CRUD operations annotated

    @Query("SELECT*FROM newsave")
    LiveData<List<NewSave>> getAll();

    /**
     * REPLACE: inserting an object whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NewSave newSave);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<NewSave> newSaves);

    /**
     * Rows are matched by id alone.
     */
    @Delete
    void delete(NewSave... newSaves);

    @Update
    void update(NewSave newSave);

    /**
     * The LiveData holds null while no row has this id.
     */
    @Query("SELECT*FROM newsave WHERE id =:id")
    LiveData<NewSave> get(int id);
}
