/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls, and getters to read them back.
 */
package org.gephi.io.importer.api;

import java.awt.Color;

/** An edge from a source to a target node draft, as an importer fills it in. */
public class EdgeDraft {

    private String id;
    private String label;
    private Color color;
    private Color labelColor;
    private float weight = 1f;
    private NodeDraft source;
    private NodeDraft target;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(Color labelColor) {
        this.labelColor = labelColor;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public NodeDraft getSource() {
        return source;
    }

    public void setSource(NodeDraft source) {
        this.source = source;
    }

    public NodeDraft getTarget() {
        return target;
    }

    public void setTarget(NodeDraft target) {
        this.target = target;
    }
}
