package app.autofill.parser;

import com.google.gson.reflect.TypeToken;

import app.autofill.model.ClientFormData;

/**
 * Subclassing keeps ClientFormData as Gson's runtime type argument.
 */
public final class ItemListTypeToken extends TypeToken<ClientFormData> {
}
