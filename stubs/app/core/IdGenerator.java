// Stand-in for the session recorder SDK's id generator: a random id of the given size drawn from the alphabet (the random source defaults to a SecureRandom; the last argument is the Kotlin defaults mask).
package app.core;

import java.security.SecureRandom;
import java.util.Random;

public final class IdGenerator {

    public static final IdGenerator INSTANCE = new IdGenerator();

    public static String generate(IdGenerator generator, Random random, String alphabet, int size, int defaults) {
        Random source = random != null ? random : new SecureRandom();
        StringBuilder id = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            id.append(alphabet.charAt(source.nextInt(alphabet.length())));
        }
        return id.toString();
    }
}
