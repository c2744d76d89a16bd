package com.obbetor.fullbatteryalarm.room_database.charging_history;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import charging.ChargingHistory;

import dao.ChargingHistoryDaoImpl;

/**
 * The app's one Room database of charging sessions (table charging_history). Implemented by the
 * hand-written {@link ChargingHistoryDatabase_Impl}, which Room.databaseBuilder finds by name.
 */
@Database(entities = {ChargingHistory.class}, version = 1, exportSchema = false)
public abstract class ChargingHistoryDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();
    /** The same companion, under the name the save coroutine reaches it by. */
    public static final Companion factory = Companion;

    private static volatile ChargingHistoryDatabase instance;

    public abstract ChargingHistoryDao chargingHistoryDao();

    /** The one DAO, as its implementation (the save reaches its database and insertion adapter). */
    public final ChargingHistoryDaoImpl getDao() {
        return (ChargingHistoryDaoImpl) chargingHistoryDao();
    }

    public static final class Companion {
        private Companion() {
        }

        public ChargingHistoryDatabase getInstance(Context context) {
            ChargingHistoryDatabase db = instance;
            if (db == null) {
                synchronized (ChargingHistoryDatabase.class) {
                    db = instance;
                    if (db == null) {
                        db = Room.databaseBuilder(context.getApplicationContext(),
                                ChargingHistoryDatabase.class, "charging_history_database").build();
                        instance = db;
                    }
                }
            }
            return db;
        }

        /** Same as {@link #getInstance}. */
        public ChargingHistoryDatabase m(Context context) {
            return getInstance(context);
        }

        /** Closes and forgets the instance (tests: Robolectric gives each test a fresh app). */
        public synchronized void reset() {
            synchronized (ChargingHistoryDatabase.class) {
                if (instance != null) {
                    instance.close();
                }
                instance = null;
            }
        }
    }
}
