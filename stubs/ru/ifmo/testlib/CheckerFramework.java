// Stand-in for the contest system's part: starts a checker as
// <checker class> <input> <output> <answer>, prints the verdict and exits with its code.
package ru.ifmo.testlib;

import java.io.File;

public final class CheckerFramework {
    public static void main(final String[] args) {
        Outcome outcome = run(args[0], new File(args[1]), new File(args[2]), new File(args[3]));
        System.out.println(outcome.getType() + " " + outcome.getMessage());
        System.exit(outcome.getType().ordinal());
    }

    public static Outcome run(final String checkerClass, final File input, final File output, final File answer) {
        try {
            Checker checker = (Checker) Class.forName(checkerClass).getDeclaredConstructor().newInstance();
            return checker.test(new InStream(input, Outcome.Type.FAIL), new InStream(output, Outcome.Type.PE),
                    new InStream(answer, Outcome.Type.FAIL));
        } catch (Outcome outcome) {
            return outcome;
        } catch (Throwable e) {
            // A crash of the checker, or a file that can't be opened, must never read as WA.
            return new Outcome(Outcome.Type.FAIL, "Checker failed: " + e);
        }
    }
}
