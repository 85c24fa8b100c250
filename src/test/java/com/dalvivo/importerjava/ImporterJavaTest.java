/*
 * Drives the Java importer end to end: each test builds an importer from node and edge maps
 * through the build helper, executes it on a ContainerLoader, and checks the drafts the container
 * holds and the issues in the report. build stores the importer in a field, so issues reads the
 * report of the latest build and must come after it. The cases cover builder validation, attribute
 * mapping, reuse of a repeated edge pair, severe issues that stop the import, warnings that let it
 * go on, and cancelling before execute.
 */
package com.dalvivo.importerjava;

import static org.junit.Assert.*;

import java.awt.Color;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.gephi.io.importer.api.ContainerLoader;
import org.gephi.io.importer.api.EdgeDraft;
import org.gephi.io.importer.api.Issue;
import org.gephi.io.importer.api.NodeDraft;
import org.gephi.io.importer.spi.SpigotImporter;
import org.gephi.utils.progress.ProgressTicket;
import org.junit.Test;

public class ImporterJavaTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty
     * container.
     */
    private final ContainerLoader container = new ContainerLoader();
    private SpigotImporter importer;

    private SpigotImporter build(List<Map<String, Object>> nodes, List<Map<String, Object>> edges) {
        ImporterBuilderJava builder = new ImporterBuilderJava();
        builder.setNodes(nodes);
        builder.setEdges(edges);
        // The assignment keeps the latest importer for issues.
        return importer = builder.buildImporter();
    }

    /**
     * Keeps the messages of one level in the order they were logged.
     */
    private List<String> issues(Issue.Level level) {
        List<String> found = new ArrayList<>();
        for (Issue issue : importer.getReport().getIssues())
            if (issue.getLevel() == level)
                found.add(issue.getMessage());
        return found;
    }

    @Test
    public void builderNeedsBothListsAndANode() {
        assertEquals("java", new ImporterBuilderJava().getName());
        List<Map<String, Object>> none = Collections.emptyList(), node = List.of(Map.of("id", "a"));
        // The three cases are null nodes, null edges, and both lists empty; each must throw
        // IllegalStateException from some call inside build.
        for (List<?>[] lists : new List<?>[][] {{null, none}, {node, null}, {none, none}}) {
            try {
                build((List) lists[0], (List) lists[1]);
                fail();
            } catch (IllegalStateException expected) {
            }
        }
        // One node and no edges is the smallest input that builds.
        assertNotNull(build(node, none));
    }

    @Test
    public void importsNodeAttributes() {
        // size 4 and y -6 are Integers and x is a Double, yet all three read back as floats.
        assertTrue(build(List.of(Map.of("id", "a", "label", "A", "color", "rgb(1,2,3)", "size", 4,
                "x", 5.5, "y", -6, "fixed", true)), List.of()).execute(container));
        NodeDraft a = container.getNode("a");
        assertEquals("A", a.getLabel());
        assertEquals(new Color(1, 2, 3), a.getColor());
        assertEquals(4f, a.getSize(), 0);
        assertEquals(5.5f, a.getX(), 0);
        assertEquals(-6f, a.getY(), 0);
        assertTrue(a.isFixed());
        assertEquals(1, container.getNodes().size());
    }

    @Test
    public void importsEdgesAndReusesARepeatedPair() {
        // The second map repeats the pair a to b, and b appears in no node map.
        assertTrue(build(List.of(Map.of("id", "a")), List.of(
                Map.of("source", "a", "target", "b", "id", "e1", "weight", 1, "label", "old"),
                Map.of("source", "a", "target", "b", "color", "rgb(0,0,9)", "label", "L",
                        "labelColor", "rgb(7,8,9)", "weight", 2.5))).execute(container));
        // A single edge means the second entry updated the first instead of adding a new one.
        assertEquals(1, container.getEdges().size());
        EdgeDraft e = container.getEdges().get(0);
        assertSame(container.getNode("a"), e.getSource());
        assertSame(container.getNode("b"), e.getTarget());
        // Node b exists only because an edge named it.
        assertEquals(2, container.getNodes().size());
        // The id comes from the first entry, which the second did not override, while label, color
        // and weight take the second entry's values.
        assertEquals("e1", e.getId());
        assertEquals("L", e.getLabel());
        assertEquals(new Color(0, 0, 9), e.getColor());
        assertEquals(new Color(7, 8, 9), e.getLabelColor());
        assertEquals(2.5f, e.getWeight(), 0);
    }

    @Test
    public void severeIssueStopsTheImport() {
        Map<String, Object> a = Map.of("id", "a");
        // The cases are a node with no id, a node with a non-string id, an edge with no target,
        // and an edge with a non-string target; each is followed by a valid entry that must not be
        // loaded.
        List<List<Map<String, Object>>[]> cases = List.of(
                new List[] {List.of(Map.of("label", "no id"), a), List.of()},
                new List[] {List.of(Map.of("id", 1), a), List.of()},
                new List[] {List.of(a), List.of(Map.of("source", "a"), Map.of("source", "a", "target", "a"))},
                new List[] {List.of(a), List.of(Map.of("source", "a", "target", 2), Map.of("source", "a", "target", "a"))});
        for (List<Map<String, Object>>[] c : cases) {
            // A fresh container per case keeps loads from earlier cases out of the counts.
            ContainerLoader fresh = new ContainerLoader();
            assertFalse(build(c[0], c[1]).execute(fresh));
            // Exactly one severe issue shows the import stopped at the first bad entry.
            assertEquals(1, issues(Issue.Level.SEVERE).size());
            assertTrue(fresh.getEdges().isEmpty());
            // Edge cases load node a before failing, giving one node; node cases fail on the first
            // entry, so a never loads.
            assertEquals(c[1].isEmpty() ? 0 : 1, fresh.getNodes().size());
        }
    }

    @Test
    public void wrongTypeOrBadColourIsAWarning() {
        // The three warnings come from size "big", color "red" and color "rgb(0, 0, 0)" with
        // spaces.
        assertTrue(build(List.of(Map.of("id", "a", "label", "A", "size", "big"), Map.of("id", "b", "color", "red"),
                Map.of("id", "c", "color", "rgb(0, 0, 0)")), List.of()).execute(container));
        List<String> warnings = issues(Issue.Level.WARNING);
        assertEquals(3, warnings.size());
        // Warnings follow entry order, and the message names the rejected value.
        assertTrue(warnings.get(1).contains("red"));
        // A warning on size in the same map still lets the label through.
        assertEquals("A", container.getNode("a").getLabel());
        assertNull(container.getNode("b").getColor());
    }

    @Test
    public void cancelStopsBeforeTheNextEntryAndTheTicketIsStartedAndFinished() {
        List<String> calls = new ArrayList<>();
        ImporterJava task = (ImporterJava) build(List.of(Map.of("id", "a")), List.of());
        // The proxy records each method name called on the ticket.
        task.setProgressTicket((ProgressTicket) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProgressTicket.class}, (proxy, method, args) -> calls.add(method.getName())));
        assertTrue(task.cancel());
        assertFalse(task.execute(container));
        assertTrue(container.getNodes().isEmpty());
        // Only start and finish, in that order, so the cancelled run made no other ticket calls.
        assertEquals(List.of("start", "finish"), calls);
    }
}
