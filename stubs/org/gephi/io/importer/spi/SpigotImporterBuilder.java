/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls.
 */
package org.gephi.io.importer.spi;

/** Builds a spigot importer for the host. */
public interface SpigotImporterBuilder {

    SpigotImporter buildImporter();

    String getName();
}
