package theme_engine.script.CommandParser;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ElementNames;

/**
 * A Command tag of a script function: call action with args on the node named target. args is
 * comma-separated and argsType gives each argument's type, the last type serving the rest.
 */
public class Command {
    public final int index;
    public final String target;
    public final String action;
    public final ParameterObject[] args;

    public Command(int index, String target, String action, String args, String argsType) {
        this.index = index;
        this.target = target;
        this.action = action;
        String[] values = args == null ? new String[0] : args.split(",");
        String[] types = argsType == null ? new String[]{null} : argsType.split(",");
        this.args = new ParameterObject[values.length];
        for (int i = 0; i < values.length; i++) {
            this.args[i] = new ParameterObject(types[Math.min(i, types.length - 1)], values[i].trim());
        }
    }

    /**
     * Called by ThemeXmlParser by reflection; index is the command's place in its function.
     */
    public static Command create(XmlPullParser parser, int index) {
        return new Command(index, parser.getAttributeValue(null, ElementNames.targetKey),
                parser.getAttributeValue(null, ElementNames.actionKey),
                parser.getAttributeValue(null, ElementNames.argsKey),
                parser.getAttributeValue(null, ElementNames.argsTypeKey));
    }
}
