/*
 * Judges an answer that picks two of k given paths in a tree and claims the total weight of the
 * edges they share. The input gives n, k, a parent for each vertex after the first, and the k path
 * ends. Graph stores the tree and the paths. Its check reads one answer (the claimed value and two
 * 1-based path indices), rebuilds both paths as edge sets, intersects them and confirms the claim.
 * test runs this on the jury's and the contestant's answers, then treats the larger value as
 * better.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javafx.util.Pair;

import ru.ifmo.testlib.Checker;
import ru.ifmo.testlib.InStream;
import ru.ifmo.testlib.Outcome;

public class Check implements Checker {

    @Override
    public Outcome test(InStream in, InStream out, InStream ans) {
        int n = in.nextInt();
        int k = in.nextInt();
        int[] p = new int[n];
        Graph graph = new Graph(n, k);
        for (int i = 1; i < n; ++i) {
            // Parents are read 1-based and stored 0-based. Vertex 0 gets no parent, so the n-1
            // edges form the tree, each numbered by its child vertex and given weight 1.
            p[i] = in.nextInt() - 1;
            graph.addEdge(i, p[i], i, 1);
        }
        for (int i = 0; i < k; ++i) {
            int u = in.nextInt() - 1;
            int v = in.nextInt() - 1;
            // Paths keep input order, so an answer's path index i refers to the i-th pair read.
            graph.addPath(u, v);
        }
        EvaluationResult outResult = graph.check(out);
        EvaluationResult ansResult = graph.check(ans);
        // The jury's answer is checked first, so a broken reference gives FAIL even when the
        // contestant's answer is also invalid.
        if (!ansResult.hasValidAnswer) {
            return new Outcome(Outcome.Type.FAIL, "Jury has an invalid answer: " + ansResult.errorMessage);
        }
        if (!outResult.hasValidAnswer) {
            return new Outcome(Outcome.Type.WA, "Contestant has an invalid answer: " + outResult.errorMessage);
        }
        // A larger shared weight is better. For example, contestant 2 and jury 3 gives WA, while
        // contestant 3 and jury 2 gives FAIL.
        if (outResult.value < ansResult.value) {
            return new Outcome(Outcome.Type.WA, String.format("Contestant's answer is not optimal: %d is less than %d", outResult.value, ansResult.value));
        }
        if (ansResult.value < outResult.value) {
            return new Outcome(Outcome.Type.FAIL, String.format("Contestant's answer is better: %d is less than %d", ansResult.value, outResult.value));
        }
        return new Outcome(Outcome.Type.OK, String.format("Answer is %d", ansResult.value));
    }

    private class Graph {
        private final ArrayList<ArrayList<Edge>> graph;
        private final ArrayList<Pair<Integer, Integer>> paths;

        private Graph(final int n, final int k) {
            graph = new ArrayList<>(n);
            for (int i = 0; i < n; ++i) {
                graph.add(new ArrayList<>());
            }
            paths = new ArrayList<>(k);
        }

        private void addEdge(final int u, final int v, final int num, final int w) {
            graph.get(u).add(new Edge(v, w, num));
            graph.get(v).add(new Edge(u, w, num));
        }

        /**
         * Indices are made 0-based before the bounds checks, so an input of 0 or k+1 is rejected,
         * and the message adds 1 back to show the value as read. Every rejection carries value 0.
         */
        private EvaluationResult check(final InStream stream) {
            int ans = stream.nextInt();
            int first = stream.nextInt() - 1;
            int second = stream.nextInt() - 1;
            if (first < 0 || first >= paths.size()) return new EvaluationResult(false, 0, String.format("Invalid path number %d", first + 1));
            if (second < 0 || second >= paths.size()) return new EvaluationResult(false, 0, String.format("Invalid path number %d", second + 1));
            if (first == second) return new EvaluationResult(false, 0, "Selected paths must have different indices");
            int value = 0;
            Set<Edge> edges = buildPath(paths.get(first));
            // retainAll relies on Edge.equals, which compares only the edge number. The same tree
            // edge therefore matches even when each path holds the copy from the opposite
            // endpoint's list.
            edges.retainAll(buildPath(paths.get(second)));
            for (Edge edge : edges) {
                value += edge.w;
            }
            if (ans != value) {
                return new EvaluationResult(false, 0, String.format("Invalid answer: %d promised, %d found", ans, value));
            }
            return new EvaluationResult(true, ans, null);
        }

        private Set<Edge> buildPath(final Pair<Integer, Integer> ends) {
            Set<Edge> v = new HashSet<>();
            // The DFS nests once per vertex on its way, so it runs on a thread whose stack holds a
            // chain of millions of vertices; its errors are rethrown here.
            FutureTask<Boolean> task = new FutureTask<>(() -> dfs(ends.getKey(), -1, ends.getValue(), v));
            new Thread(null, task, "dfs", 1L << 30).start();
            try {
                task.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
            return v;
        }

        /**
         * Returns true once target is reached, and while unwinding it adds each edge that led
         * toward target, so v ends with exactly the edges of the tree path. Skipping only the
         * vertex just left is enough because the graph is a tree. If u already equals target, the
         * set stays empty.
         */
        private boolean dfs(final int u, final int p, final int target, final Set<Edge> v) {
            if (u == target) return true;
            for (Edge adj : graph.get(u)) {
                if (adj.v != p) {
                    if (dfs(adj.v, u, target, v)) {
                        v.add(adj);
                        return true;
                    }
                }
            }
            return false;
        }

        private void addPath(final int u, final int v) {
            paths.add(new Pair<>(u, v));
        }

        /**
         * Each undirected edge is stored twice, once in each endpoint's list. Here v is the far
         * end and num identifies the edge.
         */
        private class Edge {
            private final int v;
            private final int w;
            private final int num;

            private Edge(final int v, final int w, final int num) {
                this.v = v;
                this.w = w;
                this.num = num;
            }

            @Override
            public boolean equals(Object o) {
                return num == ((Edge) o).num;
            }

            @Override
            public int hashCode() {
                return num;
            }
        }
    }

    private class EvaluationResult {
        private final boolean hasValidAnswer;
        private final int value;
        private final String errorMessage;

        private EvaluationResult(final boolean hasValidAnswer, final int value, final String errorMessage) {
            this.hasValidAnswer = hasValidAnswer;
            this.value = value;
            this.errorMessage = errorMessage;
        }
    }
}
