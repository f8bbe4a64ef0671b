/*
 * Subclasses decide in createRandom which java.util.Random each caller gets.
 */
package randombase;

import java.util.Random;

/**
 * A source of random number generators.
 */
public abstract class AbstractRandomSource {
    public abstract Random createRandom();
}
