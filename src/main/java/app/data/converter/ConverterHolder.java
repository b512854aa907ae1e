/*
 * Declares an empty final class with no fields or methods.
 */
package app.data.converter;

public final class ConverterHolder {
}
