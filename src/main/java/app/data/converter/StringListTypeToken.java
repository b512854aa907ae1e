/*
 * Subclassing TypeToken keeps the generic list type available to Gson at runtime.
 */
package app.data.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
