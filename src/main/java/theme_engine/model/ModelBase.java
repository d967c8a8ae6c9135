package theme_engine.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import theme_engine.ElementNames;

/**
 * What the theme parsers know of the script tags: which tags are commands, and for each the
 * class suffix after "theme_engine.script.CommandParser." that builds it.
 */
public class ModelBase {
    protected static final Set commandTags;
    protected static final Map commandClassSuffixes;

    static {
        Map suffixes = new HashMap();
        suffixes.put(ElementNames.commandKey, "Command");
        commandClassSuffixes = Collections.unmodifiableMap(suffixes);
        commandTags = Collections.unmodifiableSet(new HashSet(suffixes.keySet()));
    }
}
