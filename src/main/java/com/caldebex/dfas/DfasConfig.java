/*
 * Keeps the armor and repair-kit tuning values as public fields on one lazily created shared
 * instance, read from a JSON5-style file in the config folder under the working directory. The
 * first get() goes through load() and loadFromFile(): a missing file is written with the defaults,
 * and an existing one has its comments stripped, is parsed with Gson, and has each known key
 * copied onto its field. The getters read from lookup maps, and initMaps fills those maps from the
 * fields only in the constructor and at the end of applyJson. Assigning a public field directly
 * therefore changes toJsonString output but not getter results. toJsonString writes every field
 * back under the same key names that applyJson reads.
 */
package com.caldebex.dfas;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * DFAS Config Manager - All configurable values read from/written to dfas.json5 in config folder.
 * Default file is auto-generated on first run with all fields and their defaults.
 */
public final class DfasConfig {

    /**
     * Null until the first get() or load(); each load() swaps in a brand-new object instead of
     * updating this one.
     */
    private static DfasConfig INSTANCE;

    /**
     * Only the first call loads from disk; later calls return the same object until load() is
     * called again.
     */
    public static DfasConfig get() {
        if (INSTANCE == null) {
            load();
        }
        return INSTANCE;
    }

    /**
     * Re-reads the file on every call. Callers that kept the object from an earlier get() still
     * see the old values, because a new instance replaces this one.
     */
    public static void load() {
        INSTANCE = loadFromFile();
    }

    // ==================== General ====================
    public boolean enableVanillaRepair = false;
    public boolean enableMending = false;
    public boolean enableLevelRestriction = true;
    public boolean brokenArmorKeepsModel = true;
    public int hungerCostPerUse = 2;

    // ==================== Damage Formula ====================
    public float damageNormalizationValue = 4.0f;

    /**
     * Parsed with setFloat, so an integer in the file such as 1, or a quoted number, is also
     * accepted.
     */
    public float damageCoefficientMin = 1.0f;

    public float damageConsumptionMultiplier = 1.0f;

    // ==================== Anvil Repair Kit Restoration ====================
    /** Iron ingot cost to reassemble repair kit in anvil. */
    public int repairKitRepairIronCost = 1;

    /** Experience levels required to reassemble repair kit. 0=free. */
    public int repairKitRepairExpLevel = 0;

    // ==================== Repair Kit Enable ====================
    public boolean enableHelmetRepairKit = true;
    /**
     * Like the other toggles, only a real JSON true or false in the file changes this; see
     * setBool.
     */
    public boolean enableChestRepairKit = true;

    // ==================== Tier Specialization ====================
    public boolean enableTierSpecialization = true;
    /** Gold: repair time × this (<1 is faster). */
    public float goldRepairTimeMultiplier = 0.8f;
    /** Diamond: kit use × this, repair amount ÷ this (<1 gives more). */
    public float diamondRepairEfficiencyMultiplier = 0.8f;

    // ==================== Repair Durations (ticks) ====================
    public int copperRepairDuration = 58;
    /**
     * Durations in ticks per kit tier, copied into repairDurationMap; getDuration uses 70 for any
     * tier not among these five.
     */
    public int ironRepairDuration = 70;
    /**
     * With tier specialization on, getDuration scales this value: 60 × 0.8 = 48 ticks.
     */
    public int goldRepairDuration = 60;
    public int diamondRepairDuration = 55;
    public int netheriteRepairDuration = 50;

    // ==================== Repair Amounts ====================
    public int copperRepairAmount = 15;
    /**
     * Copied into repairAmountMap; getRepairAmount uses 15 for an unknown tier, and scales only
     * the diamond value.
     */
    public int ironRepairAmount = 15;
    public int goldRepairAmount = 15;
    public int diamondRepairAmount = 20;
    public int netheriteRepairAmount = 25;

    // ==================== Max Capacity (Helmet) ====================
    public int helmetMaxCapacityCopper = 145;
    /**
     * Only the five kit tiers have capacities, so getMaxCapacity returns -1 for leather_ and
     * chainmail_ keys.
     */
    public int helmetMaxCapacityIron = 160;
    public int helmetMaxCapacityGold = 130;
    public int helmetMaxCapacityDiamond = 210;
    public int helmetMaxCapacityNetherite = 300;

    // ==================== Max Capacity (Chestplate) ====================
    public int chestplateMaxCapacityCopper = 190;
    public int chestplateMaxCapacityIron = 210;
    public int chestplateMaxCapacityGold = 170;
    public int chestplateMaxCapacityDiamond = 260;
    public int chestplateMaxCapacityNetherite = 380;

    // ==================== Armor Max Durability (Helmet) ====================
    public int leatherHelmetDurability = 65;
    /**
     * Durabilities cover all seven armor materials and feed armorDurabilityMap under
     * "<material>_helmet" keys.
     */
    public int goldHelmetDurability = 80;
    public int chainmailHelmetDurability = 135;
    public int copperHelmetDurability = 145;
    public int ironHelmetDurability = 160;
    public int diamondHelmetDurability = 210;
    public int netheriteHelmetDurability = 300;

    // ==================== Armor Max Durability (Chestplate) ====================
    public int leatherChestplateDurability = 80;
    public int goldChestplateDurability = 110;
    public int chainmailChestplateDurability = 175;
    public int copperChestplateDurability = 190;
    public int ironChestplateDurability = 210;
    public int diamondChestplateDurability = 260;
    public int netheriteChestplateDurability = 360;

    // ==================== Base Consumption (Helmet) ====================
    public int leatherHelmetConsumption = 1;
    public int goldHelmetConsumption = 2;
    public int chainmailHelmetConsumption = 2;
    public int copperHelmetConsumption = 2;
    public int ironHelmetConsumption = 3;
    public int diamondHelmetConsumption = 4;
    public int netheriteHelmetConsumption = 4;

    // ==================== Base Consumption (Chestplate) ====================
    public int leatherChestConsumption = 1;
    public int goldChestConsumption = 3;
    public int chainmailChestConsumption = 3;
    public int copperChestConsumption = 3;
    public int ironChestConsumption = 4;
    public int diamondChestConsumption = 5;
    public int netheriteChestConsumption = 5;

    // ==================== Maps for quick access ====================
    private final Map<String, Integer> armorDurabilityMap = new HashMap<>();
    private final Map<String, Integer> baseConsumptionMap = new HashMap<>();
    private final Map<String, Integer> maxCapacityMap = new HashMap<>();
    private final Map<String, Integer> repairDurationMap = new HashMap<>();
    private final Map<String, Integer> repairAmountMap = new HashMap<>();

    /**
     * Private, so instances come only from loadFromFile; filling the maps here lets a fresh
     * default instance answer lookups before any file is applied.
     */
    private DfasConfig() {
        initMaps();
    }

    /**
     * Copies the current field values into the maps. put replaces existing entries, so calling
     * this again refreshes each key without leaving stale or duplicate entries.
     */
    private void initMaps() {
        armorDurabilityMap.put("leather_helmet", leatherHelmetDurability);
        armorDurabilityMap.put("leather_chestplate", leatherChestplateDurability);
        armorDurabilityMap.put("gold_helmet", goldHelmetDurability);
        armorDurabilityMap.put("gold_chestplate", goldChestplateDurability);
        armorDurabilityMap.put("chainmail_helmet", chainmailHelmetDurability);
        armorDurabilityMap.put("chainmail_chestplate", chainmailChestplateDurability);
        armorDurabilityMap.put("copper_helmet", copperHelmetDurability);
        armorDurabilityMap.put("copper_chestplate", copperChestplateDurability);
        armorDurabilityMap.put("iron_helmet", ironHelmetDurability);
        armorDurabilityMap.put("iron_chestplate", ironChestplateDurability);
        armorDurabilityMap.put("diamond_helmet", diamondHelmetDurability);
        armorDurabilityMap.put("diamond_chestplate", diamondChestplateDurability);
        armorDurabilityMap.put("netherite_helmet", netheriteHelmetDurability);
        armorDurabilityMap.put("netherite_chestplate", netheriteChestplateDurability);

        baseConsumptionMap.put("leather_helmet", leatherHelmetConsumption);
        baseConsumptionMap.put("leather_chestplate", leatherChestConsumption);
        baseConsumptionMap.put("gold_helmet", goldHelmetConsumption);
        baseConsumptionMap.put("gold_chestplate", goldChestConsumption);
        baseConsumptionMap.put("chainmail_helmet", chainmailHelmetConsumption);
        baseConsumptionMap.put("chainmail_chestplate", chainmailChestConsumption);
        baseConsumptionMap.put("copper_helmet", copperHelmetConsumption);
        baseConsumptionMap.put("copper_chestplate", copperChestConsumption);
        baseConsumptionMap.put("iron_helmet", ironHelmetConsumption);
        baseConsumptionMap.put("iron_chestplate", ironChestConsumption);
        baseConsumptionMap.put("diamond_helmet", diamondHelmetConsumption);
        baseConsumptionMap.put("diamond_chestplate", diamondChestConsumption);
        baseConsumptionMap.put("netherite_helmet", netheriteHelmetConsumption);
        baseConsumptionMap.put("netherite_chestplate", netheriteChestConsumption);

        // Leather and chainmail have no entry here, unlike the durability and consumption maps.
        maxCapacityMap.put("copper_helmet", helmetMaxCapacityCopper);
        maxCapacityMap.put("copper_chestplate", chestplateMaxCapacityCopper);
        maxCapacityMap.put("iron_helmet", helmetMaxCapacityIron);
        maxCapacityMap.put("iron_chestplate", chestplateMaxCapacityIron);
        maxCapacityMap.put("gold_helmet", helmetMaxCapacityGold);
        maxCapacityMap.put("gold_chestplate", chestplateMaxCapacityGold);
        maxCapacityMap.put("diamond_helmet", helmetMaxCapacityDiamond);
        maxCapacityMap.put("diamond_chestplate", chestplateMaxCapacityDiamond);
        maxCapacityMap.put("netherite_helmet", helmetMaxCapacityNetherite);
        maxCapacityMap.put("netherite_chestplate", chestplateMaxCapacityNetherite);

        // Keyed by tier name alone, matching the argument that getDuration and getRepairAmount
        // take.
        repairDurationMap.put("copper", copperRepairDuration);
        repairDurationMap.put("iron", ironRepairDuration);
        repairDurationMap.put("gold", goldRepairDuration);
        repairDurationMap.put("diamond", diamondRepairDuration);
        repairDurationMap.put("netherite", netheriteRepairDuration);

        repairAmountMap.put("copper", copperRepairAmount);
        repairAmountMap.put("iron", ironRepairAmount);
        repairAmountMap.put("gold", goldRepairAmount);
        repairAmountMap.put("diamond", diamondRepairAmount);
        repairAmountMap.put("netherite", netheriteRepairAmount);
    }

    /**
     * Returns -1 for any key outside the fourteen material and piece pairs, for example
     * "iron_boots".
     */
    public int getArmorMaxDurability(String key) { return armorDurabilityMap.getOrDefault(key, -1); }
    /**
     * Falls back to 1 here instead of -1, so an unknown key still reads as a small positive cost.
     */
    public int getBaseConsumption(String key) { return baseConsumptionMap.getOrDefault(key, 1); }
    /**
     * Returns -1 for unknown keys and for the leather and chainmail keys that initMaps never adds.
     */
    public int getMaxCapacity(String key) { return maxCapacityMap.getOrDefault(key, -1); }

    /**
     * Looks up the base ticks, using 70 if the tier is unknown, and scales only gold when
     * specialization is on. Math.round on the float product gives 60 × 0.8 = 48.0 → 48, and with a
     * multiplier of 0.75 it gives 45. Other tiers are returned unchanged.
     */
    public int getDuration(String tier) {
        int base = repairDurationMap.getOrDefault(tier, 70);
        if (enableTierSpecialization && "gold".equals(tier)) {
            base = Math.round(base * goldRepairTimeMultiplier);
        }
        return base;
    }

    /**
     * An unknown tier falls back to 15. With specialization on, diamond is scaled and rounded: 20
     * ÷ 0.8 = 25, while a multiplier of 1.25 would give 16.
     */
    public int getRepairAmount(String tier) {
        // Unknown tiers take the 15 fallback and are never scaled, since only the exact string
        // "diamond" matches.
        int base = repairAmountMap.getOrDefault(tier, 15);
        if (enableTierSpecialization && "diamond".equals(tier)) {
            // Division in float; a multiplier of 0 gives Infinity, which Math.round turns into
            // Integer.MAX_VALUE.
            base = Math.round(base / diamondRepairEfficiencyMultiplier);
        }
        return base;
    }

    /**
     * Ranks armor materials from leather at 0 to netherite at 6, and gives -1 for anything else. A
     * null tier throws NullPointerException, because a String switch with no null case throws on
     * null.
     */
    public int getArmorLevel(String tier) {
        return switch (tier) {
            case "leather" -> 0;
            case "gold" -> 1;
            case "chainmail" -> 2;
            case "copper" -> 3;
            case "iron" -> 4;
            case "diamond" -> 5;
            case "netherite" -> 6;
            default -> -1;
        };
    }

    /**
     * A separate kit ranking over the five kit tiers only, with leather and chainmail at -1. Gold
     * ranks above iron here but below chainmail and copper in getArmorLevel, so the two scales
     * should not be compared directly. Null throws as in getArmorLevel.
     */
    public int getKitLevel(String tier) {
        return switch (tier) {
            case "copper" -> 0;
            case "iron" -> 1;
            case "gold" -> 2;
            case "diamond" -> 3;
            case "netherite" -> 4;
            default -> -1;
        };
    }

    // ==================== Persistence ====================

    private static DfasConfig loadFromFile() {
        // Starts from the field defaults. When the file is absent they are written out and
        // returned without reading anything back.
        DfasConfig cfg = new DfasConfig();
        Path configPath = getConfigPath();
        if (!Files.exists(configPath)) {
            cfg.save();
            return cfg;
        }
        // An existing file is never rewritten here, so a field added later appears in it only
        // after save() runs.
        try {
            // readString decodes UTF-8. If reading fails, the error is logged and cfg keeps its
            // defaults, because applyJson was never reached.
            cfg.applyJson(Files.readString(configPath));
        } catch (Exception e) {
            DfasMod.LOGGER.error("[DFAS] Failed to load config: {}", e.getMessage());
        }
        return cfg;
    }

    /**
     * Rewrites the whole file from the current field values. Failures are logged and not thrown,
     * so callers cannot tell whether the write succeeded.
     */
    public void save() {
        try {
            Path path = getConfigPath();
            // The config folder may not exist yet; this is a no-op when it does, and getParent is
            // non-null because the path always has three parts.
            Files.createDirectories(path.getParent());
            Files.writeString(path, toJsonString(), StandardCharsets.UTF_8);
            DfasMod.LOGGER.info("[DFAS] Config saved to {}", path);
        } catch (Exception e) {
            DfasMod.LOGGER.error("[DFAS] Failed to save config: {}", e.getMessage());
        }
    }

    private static Path getConfigPath() {
        // Resolves against the JVM working directory, or "." if that property is absent.
        String gameDir = System.getProperty("user.dir", ".");
        return Paths.get(gameDir, "config", "dfas.json5");
    }

    /**
     * Fields whose key is absent or whose value fails conversion keep their current value. The
     * file is applied as a partial override of the defaults, not as a full replacement.
     */
    private void applyJson(String json) {
        // Strip // and # comments
        String stripped = stripComments(json);
        JsonObject obj;
        try {
            // Gson's parseString is lenient, which lets it read the unquoted keys that
            // toJsonString writes. getAsJsonObject throws when the top level is not an object, and
            // that lands in this catch too.
            obj = JsonParser.parseString(stripped).getAsJsonObject();
        } catch (Exception e) {
            DfasMod.LOGGER.warn("[DFAS] Config parse error, using defaults: {}", e.getMessage());
            // Returning here skips initMaps, which is fine because no field has changed since the
            // constructor filled the maps.
            return;
        }
        // Each key is applied on its own, so the order of these calls and the order of keys in the
        // file do not matter.
        setBool(obj, "enableVanillaRepair", v -> this.enableVanillaRepair = v);
        setBool(obj, "enableMending", v -> this.enableMending = v);
        setBool(obj, "enableLevelRestriction", v -> this.enableLevelRestriction = v);
        setBool(obj, "brokenArmorKeepsModel", v -> this.brokenArmorKeepsModel = v);
        setInt(obj, "hungerCostPerUse", v -> this.hungerCostPerUse = v);
        setFloat(obj, "damageNormalizationValue", v -> this.damageNormalizationValue = v);
        setFloat(obj, "damageCoefficientMin", v -> this.damageCoefficientMin = v);
        setFloat(obj, "damageConsumptionMultiplier", v -> this.damageConsumptionMultiplier = v);
        setInt(obj, "repairKitRepairIronCost", v -> this.repairKitRepairIronCost = v);
        setInt(obj, "repairKitRepairExpLevel", v -> this.repairKitRepairExpLevel = v);
        setBool(obj, "enableHelmetRepairKit", v -> this.enableHelmetRepairKit = v);
        setBool(obj, "enableChestRepairKit", v -> this.enableChestRepairKit = v);
        setBool(obj, "enableTierSpecialization", v -> this.enableTierSpecialization = v);
        setFloat(obj, "goldRepairTimeMultiplier", v -> this.goldRepairTimeMultiplier = v);
        setFloat(obj, "diamondRepairEfficiencyMultiplier", v -> this.diamondRepairEfficiencyMultiplier = v);
        setInt(obj, "copperRepairDuration", v -> this.copperRepairDuration = v);
        setInt(obj, "ironRepairDuration", v -> this.ironRepairDuration = v);
        setInt(obj, "goldRepairDuration", v -> this.goldRepairDuration = v);
        setInt(obj, "diamondRepairDuration", v -> this.diamondRepairDuration = v);
        setInt(obj, "netheriteRepairDuration", v -> this.netheriteRepairDuration = v);
        setInt(obj, "copperRepairAmount", v -> this.copperRepairAmount = v);
        setInt(obj, "ironRepairAmount", v -> this.ironRepairAmount = v);
        setInt(obj, "goldRepairAmount", v -> this.goldRepairAmount = v);
        setInt(obj, "diamondRepairAmount", v -> this.diamondRepairAmount = v);
        setInt(obj, "netheriteRepairAmount", v -> this.netheriteRepairAmount = v);
        setInt(obj, "helmetMaxCapacityCopper", v -> this.helmetMaxCapacityCopper = v);
        setInt(obj, "helmetMaxCapacityIron", v -> this.helmetMaxCapacityIron = v);
        setInt(obj, "helmetMaxCapacityGold", v -> this.helmetMaxCapacityGold = v);
        setInt(obj, "helmetMaxCapacityDiamond", v -> this.helmetMaxCapacityDiamond = v);
        setInt(obj, "helmetMaxCapacityNetherite", v -> this.helmetMaxCapacityNetherite = v);
        setInt(obj, "chestplateMaxCapacityCopper", v -> this.chestplateMaxCapacityCopper = v);
        setInt(obj, "chestplateMaxCapacityIron", v -> this.chestplateMaxCapacityIron = v);
        setInt(obj, "chestplateMaxCapacityGold", v -> this.chestplateMaxCapacityGold = v);
        setInt(obj, "chestplateMaxCapacityDiamond", v -> this.chestplateMaxCapacityDiamond = v);
        setInt(obj, "chestplateMaxCapacityNetherite", v -> this.chestplateMaxCapacityNetherite = v);
        setInt(obj, "leatherHelmetDurability", v -> this.leatherHelmetDurability = v);
        setInt(obj, "leatherChestplateDurability", v -> this.leatherChestplateDurability = v);
        setInt(obj, "goldHelmetDurability", v -> this.goldHelmetDurability = v);
        setInt(obj, "goldChestplateDurability", v -> this.goldChestplateDurability = v);
        setInt(obj, "chainmailHelmetDurability", v -> this.chainmailHelmetDurability = v);
        setInt(obj, "chainmailChestplateDurability", v -> this.chainmailChestplateDurability = v);
        setInt(obj, "copperHelmetDurability", v -> this.copperHelmetDurability = v);
        setInt(obj, "copperChestplateDurability", v -> this.copperChestplateDurability = v);
        setInt(obj, "ironHelmetDurability", v -> this.ironHelmetDurability = v);
        setInt(obj, "ironChestplateDurability", v -> this.ironChestplateDurability = v);
        setInt(obj, "diamondHelmetDurability", v -> this.diamondHelmetDurability = v);
        setInt(obj, "diamondChestplateDurability", v -> this.diamondChestplateDurability = v);
        setInt(obj, "netheriteHelmetDurability", v -> this.netheriteHelmetDurability = v);
        setInt(obj, "netheriteChestplateDurability", v -> this.netheriteChestplateDurability = v);
        setInt(obj, "leatherHelmetConsumption", v -> this.leatherHelmetConsumption = v);
        setInt(obj, "leatherChestConsumption", v -> this.leatherChestConsumption = v);
        setInt(obj, "goldHelmetConsumption", v -> this.goldHelmetConsumption = v);
        setInt(obj, "goldChestConsumption", v -> this.goldChestConsumption = v);
        setInt(obj, "chainmailHelmetConsumption", v -> this.chainmailHelmetConsumption = v);
        setInt(obj, "chainmailChestConsumption", v -> this.chainmailChestConsumption = v);
        setInt(obj, "copperHelmetConsumption", v -> this.copperHelmetConsumption = v);
        setInt(obj, "copperChestConsumption", v -> this.copperChestConsumption = v);
        setInt(obj, "ironHelmetConsumption", v -> this.ironHelmetConsumption = v);
        setInt(obj, "ironChestConsumption", v -> this.ironChestConsumption = v);
        setInt(obj, "diamondHelmetConsumption", v -> this.diamondHelmetConsumption = v);
        setInt(obj, "diamondChestConsumption", v -> this.diamondChestConsumption = v);
        setInt(obj, "netheriteHelmetConsumption", v -> this.netheriteHelmetConsumption = v);
        setInt(obj, "netheriteChestConsumption", v -> this.netheriteChestConsumption = v);
        // Needed because the constructor filled the maps with defaults before these assignments;
        // without this call every getter would keep returning defaults.
        initMaps();
    }

    /**
     * Gson's getAsInt also parses a string primitive, so "5" is accepted. A value that cannot
     * convert, such as an object, array or non-numeric string, throws and is silently skipped.
     */
    private void setInt(JsonObject obj, String name, Consumer<Integer> setter) {
        if (obj.has(name)) {
            try { setter.accept(obj.get(name).getAsInt()); } catch (Exception ignored) {}
        }
    }

    /**
     * Same pattern as setInt; a string primitive goes through Float.parseFloat, so "0.8" in quotes
     * also works.
     */
    private void setFloat(JsonObject obj, String name, Consumer<Float> setter) {
        if (obj.has(name)) {
            try { setter.accept(obj.get(name).getAsFloat()); } catch (Exception ignored) {}
        }
    }

    /**
     * getAsJsonPrimitive throws for an object, array or JSON null, and that is swallowed like any
     * other failure.
     */
    private void setBool(JsonObject obj, String name, Consumer<Boolean> setter) {
        if (obj.has(name)) {
            // Gson reads any string or number as false, so only a JSON boolean is taken.
            try { if (obj.getAsJsonPrimitive(name).isBoolean()) setter.accept(obj.get(name).getAsBoolean()); } catch (Exception ignored) {}
        }
    }

    /**
     * Cuts each line at its first "//" and then at its first "#", with no notion of quoted
     * strings, so either sequence inside a value would also end that line. Splitting on "\n"
     * leaves a trailing "\r" on CRLF lines, which the JSON parser treats as whitespace. A newline
     * is re-added after every line, so the line structure is kept.
     */
    private static String stripComments(String json) {
        StringBuilder sb = new StringBuilder();
        for (String line : json.split("\n")) {
            int idx = line.indexOf("//");
            if (idx >= 0) line = line.substring(0, idx);
            idx = line.indexOf("#");
            if (idx >= 0) line = line.substring(0, idx);
            sb.append(line).append("\n");
        }
        return sb.toString();
    }

    /**
     * Produces unquoted keys and // section headers, which is not strict JSON but round-trips
     * through stripComments and Gson's lenient parser. Floats print through Float.toString, so
     * 0.8f is written as "0.8" and 4.0f as "4.0".
     */
    public String toJsonString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        sb.append("  // ===== General =====\n");
        sb.append("  enableVanillaRepair: ").append(enableVanillaRepair).append(",\n");
        sb.append("  enableMending: ").append(enableMending).append(",\n");
        sb.append("  enableLevelRestriction: ").append(enableLevelRestriction).append(",\n");
        sb.append("  brokenArmorKeepsModel: ").append(brokenArmorKeepsModel).append(",\n");
        sb.append("  hungerCostPerUse: ").append(hungerCostPerUse).append(",\n");
        sb.append("\n  // ===== Damage Formula =====\n");
        sb.append("  damageNormalizationValue: ").append(damageNormalizationValue).append(",\n");
        sb.append("  damageCoefficientMin: ").append(damageCoefficientMin).append(",\n");
        sb.append("  damageConsumptionMultiplier: ").append(damageConsumptionMultiplier).append(",\n");
        sb.append("\n  // ===== Anvil Repair Kit Restoration =====\n");
        sb.append("  repairKitRepairIronCost: ").append(repairKitRepairIronCost).append(",\n");
        sb.append("  repairKitRepairExpLevel: ").append(repairKitRepairExpLevel).append(",\n");
        sb.append("\n  // ===== Repair Kit Enable =====\n");
        sb.append("  enableHelmetRepairKit: ").append(enableHelmetRepairKit).append(",\n");
        sb.append("  enableChestRepairKit: ").append(enableChestRepairKit).append(",\n");
        sb.append("\n  // ===== Tier Specialization =====\n");
        sb.append("  enableTierSpecialization: ").append(enableTierSpecialization).append(",\n");
        sb.append("  goldRepairTimeMultiplier: ").append(goldRepairTimeMultiplier).append(",\n");
        sb.append("  diamondRepairEfficiencyMultiplier: ").append(diamondRepairEfficiencyMultiplier).append(",\n");
        sb.append("\n  // ===== Repair Durations (ticks) =====\n");
        sb.append("  copperRepairDuration: ").append(copperRepairDuration).append(",\n");
        sb.append("  ironRepairDuration: ").append(ironRepairDuration).append(",\n");
        sb.append("  goldRepairDuration: ").append(goldRepairDuration).append(",\n");
        sb.append("  diamondRepairDuration: ").append(diamondRepairDuration).append(",\n");
        sb.append("  netheriteRepairDuration: ").append(netheriteRepairDuration).append(",\n");
        sb.append("\n  // ===== Repair Amounts =====\n");
        sb.append("  copperRepairAmount: ").append(copperRepairAmount).append(",\n");
        sb.append("  ironRepairAmount: ").append(ironRepairAmount).append(",\n");
        sb.append("  goldRepairAmount: ").append(goldRepairAmount).append(",\n");
        sb.append("  diamondRepairAmount: ").append(diamondRepairAmount).append(",\n");
        sb.append("  netheriteRepairAmount: ").append(netheriteRepairAmount).append(",\n");
        sb.append("\n  // ===== Max Capacity (Helmet) =====\n");
        sb.append("  helmetMaxCapacityCopper: ").append(helmetMaxCapacityCopper).append(",\n");
        sb.append("  helmetMaxCapacityIron: ").append(helmetMaxCapacityIron).append(",\n");
        sb.append("  helmetMaxCapacityGold: ").append(helmetMaxCapacityGold).append(",\n");
        sb.append("  helmetMaxCapacityDiamond: ").append(helmetMaxCapacityDiamond).append(",\n");
        sb.append("  helmetMaxCapacityNetherite: ").append(helmetMaxCapacityNetherite).append(",\n");
        sb.append("\n  // ===== Max Capacity (Chestplate) =====\n");
        sb.append("  chestplateMaxCapacityCopper: ").append(chestplateMaxCapacityCopper).append(",\n");
        sb.append("  chestplateMaxCapacityIron: ").append(chestplateMaxCapacityIron).append(",\n");
        sb.append("  chestplateMaxCapacityGold: ").append(chestplateMaxCapacityGold).append(",\n");
        sb.append("  chestplateMaxCapacityDiamond: ").append(chestplateMaxCapacityDiamond).append(",\n");
        sb.append("  chestplateMaxCapacityNetherite: ").append(chestplateMaxCapacityNetherite).append(",\n");
        sb.append("\n  // ===== Armor Max Durability (Helmet) =====\n");
        sb.append("  leatherHelmetDurability: ").append(leatherHelmetDurability).append(",\n");
        sb.append("  goldHelmetDurability: ").append(goldHelmetDurability).append(",\n");
        sb.append("  chainmailHelmetDurability: ").append(chainmailHelmetDurability).append(",\n");
        sb.append("  copperHelmetDurability: ").append(copperHelmetDurability).append(",\n");
        sb.append("  ironHelmetDurability: ").append(ironHelmetDurability).append(",\n");
        sb.append("  diamondHelmetDurability: ").append(diamondHelmetDurability).append(",\n");
        sb.append("  netheriteHelmetDurability: ").append(netheriteHelmetDurability).append(",\n");
        sb.append("\n  // ===== Armor Max Durability (Chestplate) =====\n");
        sb.append("  leatherChestplateDurability: ").append(leatherChestplateDurability).append(",\n");
        sb.append("  goldChestplateDurability: ").append(goldChestplateDurability).append(",\n");
        sb.append("  chainmailChestplateDurability: ").append(chainmailChestplateDurability).append(",\n");
        sb.append("  copperChestplateDurability: ").append(copperChestplateDurability).append(",\n");
        sb.append("  ironChestplateDurability: ").append(ironChestplateDurability).append(",\n");
        sb.append("  diamondChestplateDurability: ").append(diamondChestplateDurability).append(",\n");
        sb.append("  netheriteChestplateDurability: ").append(netheriteChestplateDurability).append(",\n");
        sb.append("\n  // ===== Base Consumption (Helmet) =====\n");
        sb.append("  leatherHelmetConsumption: ").append(leatherHelmetConsumption).append(",\n");
        sb.append("  goldHelmetConsumption: ").append(goldHelmetConsumption).append(",\n");
        sb.append("  chainmailHelmetConsumption: ").append(chainmailHelmetConsumption).append(",\n");
        sb.append("  copperHelmetConsumption: ").append(copperHelmetConsumption).append(",\n");
        sb.append("  ironHelmetConsumption: ").append(ironHelmetConsumption).append(",\n");
        sb.append("  diamondHelmetConsumption: ").append(diamondHelmetConsumption).append(",\n");
        sb.append("  netheriteHelmetConsumption: ").append(netheriteHelmetConsumption).append(",\n");
        sb.append("\n  // ===== Base Consumption (Chestplate) =====\n");
        sb.append("  leatherChestConsumption: ").append(leatherChestConsumption).append(",\n");
        sb.append("  goldChestConsumption: ").append(goldChestConsumption).append(",\n");
        sb.append("  chainmailChestConsumption: ").append(chainmailChestConsumption).append(",\n");
        sb.append("  copperChestConsumption: ").append(copperChestConsumption).append(",\n");
        sb.append("  ironChestConsumption: ").append(ironChestConsumption).append(",\n");
        sb.append("  diamondChestConsumption: ").append(diamondChestConsumption).append(",\n");
        // The last entry has no trailing comma, so a field appended after it must also add a comma
        // to this line.
        sb.append("  netheriteChestConsumption: ").append(netheriteChestConsumption).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
