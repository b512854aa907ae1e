/*
 * Provides a Gson type token whose captured type is ClientFormData.
 */
package app.autofill.parser;

import com.google.gson.reflect.TypeToken;

import lib.autofill.framework.form.client.model.ClientFormData;

public final class ItemListTypeToken extends TypeToken<ClientFormData> {
}
