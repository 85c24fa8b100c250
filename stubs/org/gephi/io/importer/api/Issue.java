/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls, and getters to read them back.
 */
package org.gephi.io.importer.api;

/** A problem met during an import, with how grave it is. */
public class Issue {

    public enum Level { WARNING, SEVERE }

    private final String message;
    private final Level level;

    public Issue(String message, Level level) {
        this.message = message;
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public Level getLevel() {
        return level;
    }
}
