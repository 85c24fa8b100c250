/*
 * Stand-in for Gephi's importer API (this generation is not served by Maven Central): only the
 * members this project calls, and getters to read them back.
 */
package org.gephi.io.importer.api;

import java.awt.Color;

/** A node as an importer fills it in, kept by its id. */
public class NodeDraft {

    private final String id;
    private String label;
    private Color color;
    private float size;
    private float x;
    private float y;
    private boolean fixed;

    public NodeDraft(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
