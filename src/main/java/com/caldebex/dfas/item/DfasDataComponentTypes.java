/*
 * Builds the repair kit data component type with the RepairKitData codec and registers it under a
 * mod-namespaced key while the class initializes.
 */
package com.caldebex.dfas.item;

import com.caldebex.dfas.DfasMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

/**
 * Registers all DFAS custom data components.
 */
public final class DfasDataComponentTypes {

    private DfasDataComponentTypes() {}

    // Registry key of the RepairKitData component type
    public static final class_5321<class_9331<?>> REPAIR_KIT_DATA_KEY =
        class_5321.method_29179(
            class_7924.field_49659,
            class_2960.method_60655(DfasMod.MOD_ID, "repair_kit_data"));

    public static final class_9331<RepairKitData> REPAIR_KIT_DATA =
        class_2378.method_39197(
            class_7923.field_49658,
            REPAIR_KIT_DATA_KEY,
            class_9331.<RepairKitData>method_57873()
                .method_57881(RepairKitData.CODEC)
                .method_57880());

    /**
     * Only logs, but calling any static method forces class initialization, so this runs the
     * registration above at a chosen point.
     */
    public static void register() {
        DfasMod.LOGGER.info("[DFAS] Registered data components");
    }
}
