/*
 * Holds one warp's coordinates, facing, world and name, all fixed at construction except the name,
 * and builds a server Location from them to teleport to.
 */
package me.galdaza.main;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A named place in a world, with the direction a player faces there.
 */
public class Warp {

    private double x;
    private double y;
    private double z;
    private float pitch;
    private float yaw;
    private World world;
    private String name;

    /**
     * Takes pitch before yaw, the reverse of Location's order, so a caller copying a Location must
     * swap the two.
     */
    public Warp(double x, double y, double z, float pitch, float yaw, World world, String name) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.pitch = pitch;
        this.yaw = yaw;
        this.world = world;
        this.name = name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public World getWorld() {
        return world;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only this object; nothing here renames any stored copy.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        // Location takes yaw before pitch.
        return new Location(world, x, y, z, yaw, pitch);
    }

}
