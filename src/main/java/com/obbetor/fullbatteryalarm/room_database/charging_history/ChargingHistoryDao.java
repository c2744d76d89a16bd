package com.obbetor.fullbatteryalarm.room_database.charging_history;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import charging.ChargingHistory;

/** Charging sessions: implemented by dao.ChargingHistoryDaoImpl. */
@Dao
public interface ChargingHistoryDao {

    /** Every saved session, updated whenever the table changes. */
    @Query("SELECT * FROM charging_history")
    LiveData<List<ChargingHistory>> getAll();
}
