/*
 * createRandom returns the calling thread's ThreadLocalRandom rather than a new Random, so each
 * thread gets its own generator.
 */
package randomsource;

import randombase.AbstractRandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadRandomSource extends AbstractRandomSource {
    @Override
    public Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
