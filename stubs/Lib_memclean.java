// Replacement for the memory-cleaning library that GameCanvas calls: asks the JVM to collect garbage.
public class Lib_memclean {

    public static void clean() {
        System.gc();
    }
}
