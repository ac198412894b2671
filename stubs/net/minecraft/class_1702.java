// Stand-in for Minecraft's HungerManager: adds up the exhaustion a player gains.
package net.minecraft;

public class class_1702 {
    private float exhaustion;

    public void method_7583(float exhaustion) {
        this.exhaustion += exhaustion;
    }

    public float getExhaustion() {
        return exhaustion;
    }
}
