package theme_engine;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import theme_engine.model.ModelElement;

/**
 * Test helper: the config a launcher would hand the parser (tags "Theme" and "Model", built as
 * the classes below) and theme files written into a folder.
 */
public class ThemeFiles implements ThemeParserConfig {
    public static class Theme extends ModelElement {
        public Theme() {
            super(null);
        }
    }

    public static class Model extends ModelElement {
        public Model() {
            super(null);
        }
    }

    @Override
    public Set getModelKeySet() {
        return new HashSet(Arrays.asList(ElementNames.themeKey, ElementNames.modelKey));
    }

    @Override
    public String getEntityFullClassnamePrefix() {
        return ThemeFiles.class.getName() + "$";
    }

    @Override
    public String getPathSuffix() {
        return ".xml";
    }

    /** Writes xml as folder/name.xml and gives the path the parser takes (without ".xml"). */
    public static String write(File folder, String name, String xml) throws IOException {
        File file = new File(folder, name + ".xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return new File(folder, name).getPath();
    }
}
