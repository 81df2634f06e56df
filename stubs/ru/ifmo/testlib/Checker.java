// Stand-in for the testlib library for Java, which no registry serves: only what Check calls.
package ru.ifmo.testlib;

public interface Checker {
    Outcome test(InStream inf, InStream ouf, InStream ans);
}
