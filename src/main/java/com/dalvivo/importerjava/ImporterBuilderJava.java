package com.dalvivo.importerjava;

import java.util.List;
import java.util.Map;

import org.gephi.io.importer.spi.SpigotImporter;
import org.gephi.io.importer.spi.SpigotImporterBuilder;

public final class ImporterBuilderJava implements SpigotImporterBuilder
{
    public static final String IDENTIFIER = "java";
    private List<Map<String, Object>>  nodeList;
    private List<Map<String, Object>>  edgeList;

    @Override
    public SpigotImporter buildImporter() {
        // Both setters must be called first, with a non-empty node list, or the constructor throws
        // IllegalStateException. The lists are handed over by reference, so later changes to their
        // contents reach an importer that is already built.
        return new ImporterJava(this.nodeList, this.edgeList);
    }

    @Override
    public String getName() {
        return IDENTIFIER;
    }

    /*
     * Sets the collection of nodes for the importer. Such collection can be the outcome of executing java code (e.g., a module
     * of a project). Each node is described by a map with key,value pairs like
     *    "id"->ID, "label"->LABEL, "size"->SIZE, "x"->X, "y"->Y
     * The key,value pairs of a node map must satisfy the format of key - string, value - string|number|boolean
     */
    public void setNodes(List<Map<String, Object>> nodes)
    {
        this.nodeList = nodes;
    }
    /*
     * Sets the collection of edges for the importer. Such collection can be the outcome of executing java code (e.g., a module
     * of a project). Each edge is described by a map with key,value pairs like
     *    "source"->SOURCE, "target"->TARGET, "id"->EDGEID, "weight"->WEIGHT
     * The key,value pairs of an edge map must satisfy the format of key - string, value - string|number
     */
    public void setEdges(List<Map<String, Object>> edges)
    {
        this.edgeList = edges;
    }
}
