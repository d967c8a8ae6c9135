package theme_engine.script;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Opens theme script streams for the parser.
 */
public enum ScriptStreamLoader {
    INSTANCE;

    /**
     * The same bytes, buffered. Closing the result closes the given stream.
     */
    public InputStream wrapStream(InputStream stream, String path) {
        return new BufferedInputStream(stream);
    }
}
