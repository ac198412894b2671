// Stand-in for Minecraft's MutableText. A key is looked up in the lang file of its namespace on
// the classpath (assets/<namespace>/lang/en_us.json, the namespace being the key's second part, as
// in "item.dfas.…"), each %s filled in turn with an argument; a key no lang file has stays as it is.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String key;
    private final String literal;
    private final Object[] args;
    private class_124 formatting;

    class_5250(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_124 getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        JsonObject lang = LANGUAGES.computeIfAbsent(namespace, class_5250::loadLanguage);
        String text = lang.has(key) ? lang.get(key).getAsString() : key;
        for (Object arg : args) {
            String value = arg instanceof class_2561 argText ? argText.getString() : String.valueOf(arg);
            text = text.replaceFirst("%s", Matcher.quoteReplacement(value));
        }
        return text;
    }

    @Override
    public String toString() {
        return getString();
    }

    private static JsonObject loadLanguage(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return new JsonObject();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
