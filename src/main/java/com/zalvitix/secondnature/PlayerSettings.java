/*
 * Holds one player's forest options as plain mutable state: three public flags read and written
 * directly, four values behind getters and setters, and two config references. The constructor
 * values are the ones the command tests expect from /forest configs and after /forest defaults: 50
 * blocks, 30 trees a minute, 60 seconds and a flat shape.
 */
package com.zalvitix.secondnature;

import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.Region;

public final class PlayerSettings {

    /**
     * Two config references are kept: this final one and the reassignable pluginConfig below. The
     * constructor fills each from its own argument, so the same object may be passed for both.
     */
    public final PluginConfig config;
    public boolean forestEnabled;
    public boolean plantTrees;
    public boolean grassEnabled;
    private int radius;
    private int treesPerMinute;
    private int growthSeconds;
    private ForestShape shape;
    private Region safeZone;
    public PluginConfig pluginConfig;

    /**
     * Instances start disabled, with plantTrees and grassEnabled on and shape FLAT. safeZone is not set here and
     * stays null until assigned.
     */
    public PlayerSettings(PluginConfig config, PluginConfig pluginConfig) {
        this.config = config;
        this.forestEnabled = false;
        this.plantTrees = true;
        this.grassEnabled = true;
        this.radius = 50;
        this.treesPerMinute = 30;
        this.growthSeconds = 60;
        this.shape = ForestShape.FLAT;
        this.pluginConfig = pluginConfig;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Stores the value unchecked, so zero or a negative number passes through. No setter in this
     * class checks its argument.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getTreesPerMinute() {
        return treesPerMinute;
    }

    public void setTreesPerMinute(int treesPerMinute) {
        this.treesPerMinute = treesPerMinute;
    }

    public int getGrowthSeconds() {
        return growthSeconds;
    }

    public void setGrowthSeconds(int growthSeconds) {
        this.growthSeconds = growthSeconds;
    }

    public ForestShape getShape() {
        return shape;
    }

    public void setShape(ForestShape shape) {
        this.shape = shape;
    }

    public Region getSafeZone() {
        return safeZone;
    }

    /**
     * Null is accepted, and null is also the state before the first call.
     */
    public void setSafeZone(Region safeZone) {
        this.safeZone = safeZone;
    }

}
