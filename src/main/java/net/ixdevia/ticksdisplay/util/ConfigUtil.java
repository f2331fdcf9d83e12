/*
 * Keeps the settings in fields that start at their defaults and copies them to and from a
 * java.util.Properties file; color 0 is the ordinal of Color.WHITE. Setters change memory only, so
 * nothing reaches disk until saveConfig runs, and a loadConfig that reads and parses the file
 * replaces every field. The path is relative, so it resolves against the process's working
 * directory.
 */
package net.ixdevia.ticksdisplay.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Holds the settings in memory and keeps them in config/ticksdisplay.cfg under the game's folder.
 */
public class ConfigUtil {

    private static final File FILE = new File("config", "ticksdisplay.cfg");
    private boolean enabled = true;
    private boolean drawBackground = true;
    /**
     * An ordinal into Color.values().
     */
    private int color;
    private String format = "#";
    private int offsetX = 5;
    private int offsetY = 5;

    /**
     * A missing file leaves the defaults.
     */
    public void loadConfig() {
        if(!FILE.exists()) {
            return;
        }

        Properties properties = new Properties();
        try(InputStream in = new FileInputStream(FILE)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // parseBoolean turns a missing key into false, while parseInt below throws
        // NumberFormatException on a missing or non-numeric value, after the fields above it have
        // already changed.
        this.enabled = Boolean.parseBoolean(properties.getProperty("enabled"));
        this.drawBackground = Boolean.parseBoolean(properties.getProperty("drawBackground"));
        this.color = Integer.parseInt(properties.getProperty("color"));
        // A file without a format key stores null here.
        this.format = properties.getProperty("format");
        this.offsetX = Integer.parseInt(properties.getProperty("offsetX"));
        this.offsetY = Integer.parseInt(properties.getProperty("offsetY"));
    }

    public void saveConfig() {
        Properties properties = new Properties();
        properties.setProperty("enabled", String.valueOf(this.enabled));
        properties.setProperty("drawBackground", String.valueOf(this.drawBackground));
        properties.setProperty("color", String.valueOf(this.color));
        properties.setProperty("format", this.format);
        properties.setProperty("offsetX", String.valueOf(this.offsetX));
        properties.setProperty("offsetY", String.valueOf(this.offsetY));

        // Creates the config folder first, because FileOutputStream fails when the parent
        // directory does not exist, as on the very first save.
        FILE.getParentFile().mkdirs();
        try(OutputStream out = new FileOutputStream(FILE)) {
            // store writes the comment line and a timestamp ahead of the keys and escapes values
            // as Properties requires; a write error is only printed.
            properties.store(out, "Ticks Display Mod");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDrawBackground() {
        return this.drawBackground;
    }

    public void setDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
