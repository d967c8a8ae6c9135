package theme_engine.model;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ElementNames;

/**
 * One model tag of a theme: its name attribute and its place in the model tree.
 */
public class ModelElement {
    private final String name;
    private ModelElement parent;
    private final ArrayList children = new ArrayList();

    public ModelElement(String name) {
        this.name = name;
    }

    /**
     * Called by ThemeXmlParser by reflection, on the element's start tag.
     */
    public static ModelElement create(XmlPullParser parser, ModelElement parent) {
        ModelElement element = new ModelElement(parser.getAttributeValue(null, ElementNames.nameKey));
        element.setParent(parent);
        if (parent != null) {
            parent.getChildren().add(element);
        }
        return element;
    }

    public String getName() {
        return name;
    }

    public ModelElement getParent() {
        return parent;
    }

    public void setParent(ModelElement parent) {
        this.parent = parent;
    }

    public ArrayList getChildren() {
        return children;
    }
}
