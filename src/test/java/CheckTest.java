/*
 * Runs the checker class named Check through CheckerFramework.run on hand-built test files and
 * pins each verdict. Every case writes input, contestant output and jury answer into a fresh
 * temporary directory. It then compares the verdict type and message together as one string. A
 * failed read of the contestant output gives PE, while a failed read of the input or the jury
 * answer gives FAIL.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.ifmo.testlib.CheckerFramework;
import ru.ifmo.testlib.Outcome;

class CheckTest {
    // Edges 1-2, 1-3, 2-4, 2-5, 3-6. Paths 4-6 and 6-5 share the edges 2-1, 1-3 and 3-6, walked in
    // opposite directions; path 5-4 shares one edge with each of them.
    private static final String INPUT = "6 3\n1 1 2 2 3\n4 6\n6 5\n5 4\n";

    /**
     * JUnit supplies a new directory for each test, so the files from one test are never seen by
     * another.
     */
    @TempDir
    Path dir;

    private Outcome judge(final String input, final String output, final String answer) throws IOException {
        return CheckerFramework.run("Check", write("input", input), write("output", output), write("answer", answer));
    }

    private File write(final String name, final String text) throws IOException {
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    private void assertVerdict(final Outcome.Type type, final String message, final Outcome outcome) {
        // Joining the type and the message lets one assertion check both, and a mismatch shows
        // both.
        assertEquals(type + " " + message, outcome.getType() + " " + outcome.getMessage());
    }

    @Test
    void equalValuesAreAccepted() throws IOException {
        assertVerdict(Outcome.Type.OK, "Answer is 3", judge(INPUT, "3 2 1\n", "3 1 2\n"));
    }

    @Test
    void deepChainIsJudged() throws IOException {
        // The chain 1-2-...-n; paths n-1 and (n-1)-2 share n-3 edges, and the DFS nests once per vertex.
        int n = 100000;
        // The header gives n vertices and 2 paths; the loop then lists the parent i of each vertex
        // i+1, which builds the chain.
        StringBuilder input = new StringBuilder(n + " 2\n");
        for (int i = 1; i < n; ++i) {
            input.append(i).append(' ');
        }
        input.append('\n').append(n).append(" 1\n").append(n - 1).append(" 2\n");
        // The two paths share n-3 edges, and 100000 - 3 gives 99997.
        assertVerdict(Outcome.Type.OK, "Answer is 99997", judge(input.toString(), "99997 1 2", "99997 2 1"));
    }

    @Test
    void invalidContestantAnswerIsWrong() throws IOException {
        assertVerdict(Outcome.Type.WA, "Contestant has an invalid answer: Invalid path number 4", judge(INPUT, "3 1 4", "3 1 2"));
        assertVerdict(Outcome.Type.WA, "Contestant has an invalid answer: Selected paths must have different indices", judge(INPUT, "0 2 2", "3 1 2"));
        assertVerdict(Outcome.Type.WA, "Contestant has an invalid answer: Invalid answer: 2 promised, 3 found", judge(INPUT, "2 1 2", "3 1 2"));
    }

    @Test
    void lowerValueIsNotOptimal() throws IOException {
        assertVerdict(Outcome.Type.WA, "Contestant's answer is not optimal: 1 is less than 3", judge(INPUT, "1 1 3", "3 1 2"));
    }

    @Test
    void invalidJuryAnswerFailsBeforeContestantIsJudged() throws IOException {
        // The contestant's path index 0 would also be invalid, but the FAIL shows that the jury
        // answer is rejected first.
        assertVerdict(Outcome.Type.FAIL, "Jury has an invalid answer: Invalid answer: 3 promised, 1 found", judge(INPUT, "3 0 1", "3 2 3"));
    }

    @Test
    void higherValueThanJuryFails() throws IOException {
        assertVerdict(Outcome.Type.FAIL, "Contestant's answer is better: 1 is less than 3", judge(INPUT, "3 1 2", "1 3 2"));
    }

    @Test
    void unreadableFilesArePresentationErrorOnlyForContestant() throws IOException {
        assertVerdict(Outcome.Type.PE, "Unexpected end of file", judge(INPUT, "", "3 1 2"));
        assertVerdict(Outcome.Type.PE, "Expected an integer, found x", judge(INPUT, "3 1 x", "3 1 2"));
        // A short jury answer is FAIL rather than PE, because only the output stream reports PE.
        assertVerdict(Outcome.Type.FAIL, "Unexpected end of file", judge(INPUT, "3 1 2", "3 1"));
        // The input ends after its second line, so only its "-" token is read before the verdict
        // is settled.
        assertVerdict(Outcome.Type.FAIL, "Expected an integer, found -", judge("6 3\n1 - 2 2 3\n", "3 1 2", "3 1 2"));
    }
}
