/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls, and a getter to read the issues back.
 */
package org.gephi.io.importer.api;

import java.util.ArrayList;
import java.util.List;

/** The issues an import logged, in order. */
public class Report {

    private final List<Issue> issues = new ArrayList<>();

    public void logIssue(Issue issue) {
        issues.add(issue);
    }

    public List<Issue> getIssues() {
        return issues;
    }
}
