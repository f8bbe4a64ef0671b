/*
 * Contract for merging two untyped values into one result, left to implementors.
 */
package app.functions;

public interface Combiner
{
    Object combine(Object first, Object second);
}
