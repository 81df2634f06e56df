// Stand-in for the testlib library for Java, which no registry serves: only what Check and the
// runner call. Thrown, an Outcome ends the check with its verdict.
package ru.ifmo.testlib;

public class Outcome extends RuntimeException {
    // In the order of the exit codes 0..3.
    public enum Type { OK, WA, PE, FAIL }

    private final Type type;

    public Outcome(final Type type, final String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
