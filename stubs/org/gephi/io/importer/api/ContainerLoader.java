/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): a small
 * in-memory import container with the members this project calls, and getters to read it back.
 */
package org.gephi.io.importer.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the node drafts by id and the edge drafts that an importer loads. */
public class ContainerLoader {

    /** Makes the drafts that an importer fills and then adds. */
    public interface DraftFactory {
        EdgeDraft newEdgeDraft();
    }

    private final Map<String, NodeDraft> nodes = new LinkedHashMap<>();
    private final List<EdgeDraft> edges = new ArrayList<>();

    /** Returns the node draft with this id, creating and keeping it the first time. */
    public NodeDraft getNode(String id) {
        return nodes.computeIfAbsent(id, NodeDraft::new);
    }

    public boolean edgeExists(NodeDraft source, NodeDraft target) {
        return getEdge(source, target) != null;
    }

    /** Returns the edge added from source to target, or null. */
    public EdgeDraft getEdge(NodeDraft source, NodeDraft target) {
        for (EdgeDraft edge : edges) {
            if (edge.getSource() == source && edge.getTarget() == target)
                return edge;
        }
        return null;
    }

    public DraftFactory factory() {
        return EdgeDraft::new;
    }

    public void addEdge(EdgeDraft edge) {
        edges.add(edge);
    }

    public Collection<NodeDraft> getNodes() {
        return nodes.values();
    }

    public List<EdgeDraft> getEdges() {
        return edges;
    }
}
