/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls.
 */
package org.gephi.io.importer.spi;

import org.gephi.io.importer.api.ContainerLoader;
import org.gephi.io.importer.api.Report;

/** An importer that loads its data into a container handed over by the host. */
public interface SpigotImporter {

    /** Loads the data into the container; returns false when the import was stopped. */
    boolean execute(ContainerLoader loader);

    ContainerLoader getContainer();

    Report getReport();
}
