// Stand-in for the testlib library for Java, which no registry serves: only what Check calls.
// Reads whitespace-separated tokens; a token that can't be read ends the check with onError.
package ru.ifmo.testlib;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class InStream {
    private final Scanner scanner;
    private final Outcome.Type onError;

    public InStream(final File file, final Outcome.Type onError) throws FileNotFoundException {
        this.scanner = new Scanner(file);
        this.onError = onError;
    }

    public int nextInt() {
        String token = scanner.hasNext() ? scanner.next() : null;
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new Outcome(onError, token == null ? "Unexpected end of file" : "Expected an integer, found " + token);
        }
    }
}
