// Stand-in for Minecraft's Property: an int a screen shows.
package net.minecraft;

public class class_3915 {
    private int value;

    public int get() {
        return value;
    }

    public void method_17404(int value) {
        this.value = value;
    }
}
