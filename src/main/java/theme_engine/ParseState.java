/*
 * Mutable cursor shared by ThemeXmlParser's handlers during one parse: the current and previous
 * model elements, and the pending function with its owning model's name.
 */
package theme_engine;

import theme_engine.model.ModelElement;

class ParseState {
    ModelElement currentModel;
    final ThemeXmlParser parser;
    ModelElement previousModel;
    String functionAction;
    String functionArgs;
    String modelName;
    public ParseState(ThemeXmlParser parser ,ModelElement currentModel) {
        this.previousModel = null;
        this.modelName = null;
        this.functionAction = null;
        this.functionArgs = null;
        this.currentModel = currentModel;
        this.parser = parser;
    }
}
