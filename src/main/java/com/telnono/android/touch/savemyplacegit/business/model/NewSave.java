/*
 * Room entity for one saved place: a generated integer key, an optional name, and latitude and
 * longitude kept as non-null doubles. Room reads and writes each field through its getter and
 * setter pair.
 */
package com.telnono.android.touch.savemyplacegit.business.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved place. An id of 0 lets SQLite assign a new one on insert.
 */
@Entity
public class NewSave {
    /**
     * The key column is INTEGER PRIMARY KEY AUTOINCREMENT in the table that AppDatabase_Impl
     * creates.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String saveName;

    private double lat;

    private double lon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
