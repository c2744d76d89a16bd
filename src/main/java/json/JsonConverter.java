package json;

import com.google.gson.Gson;

import data.BatteryData;

/**
 * Reads and writes the saved battery snapshot (the "BatteryData" JSON) with Gson.
 */
public final class JsonConverter {
    private final Gson gson = new Gson();

    /** Parses the saved snapshot; null for an empty string. */
    public final Object fromJson(String json) {
        return gson.fromJson(json, BatteryData.class);
    }
}
