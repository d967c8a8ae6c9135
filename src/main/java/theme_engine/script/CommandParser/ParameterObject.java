package theme_engine.script.CommandParser;

/**
 * One value handed to or returned from a script call: text in mSValue, a number in mFValue, a
 * flag in mBValue, an array in mFAValue.
 */
public class ParameterObject {
    public String mSValue;
    public float mFValue;
    public boolean mBValue;
    public float[] mFAValue;

    public ParameterObject(float value) {
        mFValue = value;
    }

    public ParameterObject(String value) {
        mSValue = value;
    }

    public ParameterObject(float[] value) {
        mFAValue = value;
    }

    public ParameterObject(int[] value) {
        mFAValue = new float[value.length];
        for (int i = 0; i < value.length; i++) {
            mFAValue[i] = value[i];
        }
    }

    /**
     * Parses value by its type name: "float" and "int" to mFValue, "boolean" to mBValue, "array"
     * (comma-separated numbers) to mFAValue. mSValue always keeps the text; any other type, null
     * included, keeps only the text.
     */
    public ParameterObject(String type, String value) {
        mSValue = value;
        if ("float".equals(type) || "int".equals(type)) {
            mFValue = Float.parseFloat(value);
        } else if ("boolean".equals(type)) {
            mBValue = Boolean.parseBoolean(value);
        } else if ("array".equals(type)) {
            String[] items = value.split(",");
            mFAValue = new float[items.length];
            for (int i = 0; i < items.length; i++) {
                mFAValue[i] = Float.parseFloat(items[i].trim());
            }
        }
    }
}
