package theme_engine.model;

/**
 * The temporary root a parse hangs the top-level model elements on.
 */
public class ModelRoot extends ModelElement {
    public ModelRoot() {
        super(null);
    }
}
