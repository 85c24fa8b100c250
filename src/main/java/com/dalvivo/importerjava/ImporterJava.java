/*
 * Loads a graph supplied as two lists of string-keyed maps into a Gephi ContainerLoader. execute
 * walks every node map, then every edge map. addNode and addEdge read known keys through
 * fromObject and write them onto drafts taken from the container, logging problems to a fresh
 * Report. The container, the report and the cancel flag are shared by all methods. A missing or
 * non-string node id, edge source or edge target logs a SEVERE issue and sets cancel, which stops
 * both loops. getContainer and getReport return null until execute has run, and setProgressTicket
 * must come before execute for progress to be tracked.
 */
package com.dalvivo.importerjava;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import org.gephi.io.importer.api.ContainerLoader;
import org.gephi.io.importer.api.EdgeDraft;
import org.gephi.io.importer.api.Issue;
import org.gephi.io.importer.api.NodeDraft;
import org.gephi.io.importer.api.Report;
import org.gephi.io.importer.spi.SpigotImporter;
import org.gephi.utils.longtask.spi.LongTask;
import org.gephi.utils.progress.Progress;
import org.gephi.utils.progress.ProgressTicket;
import org.openide.util.Exceptions;

public final class ImporterJava implements SpigotImporter, LongTask {
    /**
     * Each map describes one element; keys not read by addNode or addEdge are ignored.
     */
    private final List<Map<String, Object>>  nodeList, edgeList;

    private ContainerLoader container;
    private Report report;
    private ProgressTicket progress;
    /**
     * Set both by cancel(), possibly from another thread (hence volatile so the loops see it), and
     * by addNode/addEdge on fatal input; it is never reset, so a later execute on the same
     * instance stops at once.
     */
    private volatile boolean cancel = false;

    /**
     * An empty edge list is accepted, but at least one node map is required.
     */
    public ImporterJava(List<Map<String, Object>> nodeList, List<Map<String, Object>> edgeList) {
        if (nodeList==null || edgeList==null)
            throw new IllegalStateException("node or edge collection is null");
        if (nodeList.isEmpty()) 
            throw new IllegalStateException("node list size must be at least 1");
        this.nodeList = nodeList;
        this.edgeList = edgeList;
    }

    @Override
    public boolean execute(ContainerLoader cl) {
        this.container = cl; // This is our data destination
        this.report = new Report();

        Progress.start(progress);
        // Nodes are processed first, so node attributes are set before edges look up their
        // endpoint drafts.
        for (Map<String,Object> node : nodeList) {
            if (this.cancel)
                break;
            addNode(node);
        }
        for (Map<String,Object> edge: edgeList) {
            if (this.cancel)
                break;
            addEdge(edge);
        }
        Progress.finish(progress);
        // False means either a user cancel or a SEVERE input error; the report tells which.
        return !cancel;
    }

    /*
     * Returns a value of type T from the map if possible.
     * @throws ClassCastException
     */
    private <T> T fromObject(Map<String, Object> map, String key, Class<T> classOfT) {
        // The unchecked cast is checked where the caller assigns the result to a typed variable,
        // so a wrong type throws ClassCastException inside the caller's try block.
        return (T) map.get(key);
    }

    private void addNode(Map<String,Object> node) {
        String id = null;
        try {
            id = fromObject(node, "id", String.class);
        } catch (ClassCastException ex) {
            this.report.logIssue(new Issue("node id incompatible data type, must be string value", Issue.Level.SEVERE));
            this.cancel = true;
            return;
        }
        if (id==null) {
            this.report.logIssue(new Issue("node id missing", Issue.Level.SEVERE));
            this.cancel = true;
            return;
        }
        NodeDraft nd = getNodeDraft(id);
        // A ClassCastException skips the remaining attributes of this element but keeps those
        // already set; it is only a WARNING, so the import continues. For example, size given as
        // the string "5" leaves x, y and fixed unset.
        try {
            String label = fromObject(node, "label", String.class);
            if (label != null)
                nd.setLabel(label);

            String rgbstr = fromObject(node, "color", String.class);
            if (rgbstr != null) {
                nd.setColor(getColor(rgbstr));
            }

            // Any Number subtype is accepted and narrowed with floatValue, so 3 and 2.5 both work.
            Number size = fromObject(node, "size", Number.class);
            if (size != null)
                nd.setSize(size.floatValue());

            Number x = fromObject(node, "x", Number.class);
            if (x != null)
                nd.setX(x.floatValue());

            Number y = fromObject(node, "y", Number.class);
            if (y != null)
                nd.setY(y.floatValue());

            Boolean fixed = fromObject(node, "fixed", Boolean.class);
            if (fixed!=null)
                nd.setFixed(fixed);


        } catch (ClassCastException ex) {
            Exceptions.printStackTrace(ex);
            this.report.logIssue(new Issue(ex.getMessage(), Issue.Level.WARNING));
        }
    }

    private void addEdge(Map<String,Object> edge) {
        String source, target;
        try {
            source = fromObject(edge, "source", String.class);
            target = fromObject(edge, "target", String.class);
        } catch (ClassCastException ex) {
            this.report.logIssue(new Issue("edge source or target incompatible data type, must be string value", Issue.Level.SEVERE));
            this.cancel = true;
            return;
        }
        if (source==null || target==null) {
            this.report.logIssue(new Issue("edge source or target missing", Issue.Level.SEVERE));
            this.cancel = true;
            return;
        }
        // Returns an existing edge for the same source and target, so a repeated pair updates one
        // edge, and the later map overwrites each attribute it supplies.
        EdgeDraft ed = getEdgeDraft(source, target);
        try {
            String id = fromObject(edge, "id", String.class);
            if (id!=null)
                ed.setId(id);

            String rgbstr = fromObject(edge, "color", String.class);
            if (rgbstr != null) {
                ed.setColor(getColor(rgbstr));
            }

            String label = fromObject(edge, "label", String.class);
            if (label!=null)
                ed.setLabel(label);

            rgbstr = fromObject(edge, "labelColor", String.class);
            if (rgbstr != null) {
                ed.setLabelColor(getColor(rgbstr));
            }

            Number weight = fromObject(edge, "weight", Number.class);
            if (weight != null)
                ed.setWeight(weight.floatValue());
            
        } catch (ClassCastException ex) {
            Exceptions.printStackTrace(ex);
            this.report.logIssue(new Issue(ex.getMessage(), Issue.Level.WARNING));
        }
    }

    private NodeDraft getNodeDraft(String nodeId) {
        assert nodeId != null;
        return this.container.getNode(nodeId);
    }

    private EdgeDraft getEdgeDraft(String source, String target) {
        assert source != null && target != null;
        NodeDraft sourceNode = getNodeDraft(source);
        NodeDraft targetNode = getNodeDraft(target);

        EdgeDraft edge;
        // The check is on the ordered pair (source, target) as given.
        if (this.container.edgeExists(sourceNode, targetNode)) {
            edge = this.container.getEdge(sourceNode, targetNode);
        } else {
            edge = this.container.factory().newEdgeDraft();
            edge.setSource(sourceNode);
            edge.setTarget(targetNode);
            this.container.addEdge(edge);
        }
        return edge;
    }

    private Color getColor(String rgb) {
        if (!rgb.startsWith("rgb(")) {
            report.logIssue(new Issue("bad color string: " + rgb, Issue.Level.WARNING));
            return null;
        }
        try {
            // For "rgb(10,20,30)", removing the first four characters and the last one gives
            // "10,20,30", which splits into three parts and yields Color(10,20,30); a part with
            // spaces, such as " 20", fails parseInt and is logged.
            String rgbStr = rgb.substring(4, rgb.length()-1);
            String[] rgbVals = rgbStr.split("(,)");
            if (rgbVals.length != 3)
                return null;
            return new Color(Integer.parseInt(rgbVals[0]),Integer.parseInt(rgbVals[1]),Integer.parseInt(rgbVals[2]));
        } catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
            // A part that is no integer, lies outside 0-255, or a string as short as "rgb(".
            report.logIssue(new Issue("bad color string: " + rgb, Issue.Level.WARNING));
            return null;
        }
    }

    @Override
    public boolean cancel() {
        // Only sets the flag; execute notices it before the next element.
        this.cancel = true;
        return true;
    }

    @Override
    public void setProgressTicket(ProgressTicket pt) {
        this.progress = pt;
    }

    @Override
    public ContainerLoader getContainer() {
        return this.container;
    }

    @Override
    public Report getReport() {
        return this.report;
    }
}
