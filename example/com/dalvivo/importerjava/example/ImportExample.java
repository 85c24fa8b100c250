/*
 * Builds an importer from literal node and edge maps, executes it on an empty ContainerLoader, and
 * prints every node draft, edge draft and logged issue, so the effect of each map key can be seen
 * in the output.
 */
package com.dalvivo.importerjava.example;

import java.util.List;
import java.util.Map;

import com.dalvivo.importerjava.ImporterBuilderJava;
import org.gephi.io.importer.api.ContainerLoader;
import org.gephi.io.importer.api.EdgeDraft;
import org.gephi.io.importer.api.Issue;
import org.gephi.io.importer.api.NodeDraft;
import org.gephi.io.importer.spi.SpigotImporter;

/* Does the host's part of an import: hands node and edge maps to the importer, runs it on a new
 * container, and prints what the container and the report then hold. */
public class ImportExample {

    public static void main(String[] args) {
        ImporterBuilderJava builder = new ImporterBuilderJava();
        // Node a gives size, x and y as Integers and node b gives Doubles, so both kinds of number
        // go through the same keys.
        builder.setNodes(List.of(
                Map.of("id", "a", "label", "Alpha", "color", "rgb(255,0,0)", "size", 10, "x", 0, "y", 0, "fixed", true),
                Map.of("id", "b", "label", "Beta", "size", 5.5, "x", 100, "y", -50)));
        // The second edge names target c, which no node map declares, and gives its color as "red"
        // instead of the rgb(r,g,b) form used elsewhere.
        builder.setEdges(List.of(
                Map.of("source", "a", "target", "b", "id", "ab", "label", "knows", "color", "rgb(0,0,255)",
                        "labelColor", "rgb(0,128,0)", "weight", 2),
                Map.of("source", "b", "target", "c", "color", "red")));

        SpigotImporter importer = builder.buildImporter();
        ContainerLoader container = new ContainerLoader();
        // SpigotImporter documents false as meaning the import was stopped.
        System.out.println("execute returned " + importer.execute(container));
        for (NodeDraft n : container.getNodes())
            System.out.printf("node %s label=%s color=%s size=%s x=%s y=%s fixed=%s%n", n.getId(), n.getLabel(),
                    n.getColor(), n.getSize(), n.getX(), n.getY(), n.isFixed());
        for (EdgeDraft e : container.getEdges())
            System.out.printf("edge %s %s->%s label=%s color=%s labelColor=%s weight=%s%n", e.getId(),
                    e.getSource().getId(), e.getTarget().getId(), e.getLabel(), e.getColor(), e.getLabelColor(),
                    e.getWeight());
        // The report belongs to the importer, not the container, so it is read from the importer
        // after execute.
        for (Issue issue : importer.getReport().getIssues())
            System.out.println(issue.getLevel() + ": " + issue.getMessage());
    }
}
