/*
 * Room type converters that store a string list as one JSON text column through a shared Gson
 * instance and read it back.
 */
package app.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class StringListConverters {

    public Gson gson = new Gson();

    @TypeConverter
    public final String listToJson(List<String> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public final List<String> jsonToList(String jsonString) {
        // A null column value comes back as an empty immutable list rather than null.
        if (jsonString == null) {
            return Collections.emptyList();
        }
        Type type = new StringListTypeToken().getType();
        return gson.fromJson(jsonString, type);
    }
}
