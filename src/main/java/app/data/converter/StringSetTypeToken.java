/*
 * Captures HashSet of String as a runtime type for Gson parsing.
 */
package app.data.converter;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public final class StringSetTypeToken extends TypeToken<HashSet<String>> {
}
