/*
 * Callback interface for document and element boundaries, fired as ThemeXmlParser walks a theme
 * file.
 */
package theme_engine;

import theme_engine.model.ModelElement;

public interface ParseListener {
    void onDocumentStart();

    void onDocumentEnd();

    void onElementStart(ModelElement modelElement);

    void onElementEnd(ModelElement modelElement);
}
