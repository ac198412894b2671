package com.caldebex.dfas.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Data component for repair kits: remaining (current capacity) and maxCapacity.
 */
public record RepairKitData(int remaining, int maxCapacity) {

    /**
     * The saved field names are "remaining" and "max_capacity"; renaming them stops stacks saved
     * earlier from being read.
     */
    public static final Codec<RepairKitData> CODEC =
        RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("remaining").forGetter(RepairKitData::remaining),
            Codec.INT.fieldOf("max_capacity").forGetter(RepairKitData::maxCapacity)
        ).apply(i, RepairKitData::new));

    public static RepairKitData full(int maxCapacity) {
        return new RepairKitData(maxCapacity, maxCapacity);
    }

    /**
     * Returns a new data instance with the capacity reduced by the given amount.
     */
    public RepairKitData use(int amount) {
        // Clamped at zero, so using 5 on a kit with 3 left gives 0, not -2.
        int newRemaining = Math.max(0, remaining - amount);
        return new RepairKitData(newRemaining, maxCapacity);
    }

    /**
     * Uses <= 0 so a negative remaining value passed to the constructor still counts as depleted.
     */
    public boolean isDepleted() {
        return remaining <= 0;
    }
}
