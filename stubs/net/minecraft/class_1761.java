// Stand-in for Minecraft's ItemGroup, a creative tab; the stand-in names tabs by key alone.
package net.minecraft;

public final class class_1761 {
    private class_1761() {}
}
