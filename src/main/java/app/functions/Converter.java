/*
 * Contract for turning one untyped value into another, left to implementors.
 */
package app.functions;

public interface Converter
{
    Object convert(Object input);
}
