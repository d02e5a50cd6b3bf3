/*
 * Opens the SDK's database file through a SQLiteOpenHelper at schema version 1 and hands out one
 * lazily built agent DAO.
 */
package com.fensanix.sdk.db;

import agents.db.AgentDao;
import agents.db.AgentDaoImpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/**
 * The SDK's database file with the agent table.
 */
public final class SdkDb extends RoomDatabase {
    public static final String NAME = "fensanix_sdk.db";
    private AgentDao agentDao;

    public SdkDb(Context context) {
        super(new SQLiteOpenHelper(context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // IF NOT EXISTS makes a repeated create harmless; id is the primary key and cannot
                // be null, while name, title and photo may be.
                db.execSQL("CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER NOT NULL, `name` TEXT, "
                        + "`title` TEXT, `photo` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema so far.
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls still build only one AgentDaoImpl; later calls
     * return that same instance.
     */
    public synchronized AgentDao agentDao() {
        if (agentDao == null) {
            agentDao = new AgentDaoImpl(this);
        }
        return agentDao;
    }
}
