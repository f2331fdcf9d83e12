package net.ixdevia.ticksdisplay.util;

/**
 * The counter's colours, in the order the settings screen cycles through them. RAINBOW's hue is
 * computed by the mod, so its own value is only a fallback.
 */
public enum Color {

    WHITE("White", 0xFFFFFF),
    RED("Red", 0xFF5555),
    GREEN("Green", 0x55FF55),
    BLUE("Blue", 0x5555FF),
    RAINBOW("Rainbow", 0xFFFFFF);

    private final String name;
    private final int hex;

    Color(String name, int hex) {
        this.name = name;
        this.hex = hex;
    }

    public String getName() {
        return this.name;
    }

    public int getHex() {
        return this.hex;
    }

    /**
     * Moves each channel halfway to 255, e.g. 0xFF5555 gives 0xFFAAAA.
     */
    public static int lighten(int hex) {
        int red = (hex >> 16 & 255) + 255 >> 1;
        int green = (hex >> 8 & 255) + 255 >> 1;
        int blue = (hex & 255) + 255 >> 1;
        return red << 16 | green << 8 | blue;
    }
}
