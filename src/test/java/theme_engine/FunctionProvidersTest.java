/*
 * Checks the function providers that each new ThemeXmlParser puts into its ScriptContext's
 * FunctionRegistry, and what their script functions answer. Providers are looked up by name and
 * called with ParameterObject arguments. Results come back in mFValue for numbers, mSValue for
 * strings and mFAValue for float arrays, and an unknown function name gives null. Settings must be
 * one object across registries, so a value set through one parser is read through another. Math
 * must be a new object for each parser.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;
import theme_engine.script.FunctionRegistry;
import theme_engine.script.ScriptContext;

@RunWith(RobolectricTestRunner.class)
public class FunctionProvidersTest {

    /**
     * Building the parser fills the registry of the context passed in, so the parser object itself
     * can be dropped.
     */
    private static FunctionRegistry registryOfANewParser() {
        ScriptContext context = new ScriptContext();
        new ThemeXmlParser(context, new ThemeFiles());
        return context.getFunctionRegistry();
    }

    private static ParameterObject f(float value) {
        return new ParameterObject(value);
    }

    @Test
    public void everyParserRegistersTheSevenProviders() {
        FunctionRegistry one = registryOfANewParser();
        FunctionRegistry two = registryOfANewParser();
        assertEquals(new HashSet(Arrays.asList("Math", "Calculate", "ThemeCommonUtils", "SensorConverter",
                "Product", "TimeDate", "Settings")), one.keySet());
        // Settings is the same object across parsers, while Math is created anew for each parser.
        assertSame(one.get("Settings"), two.get("Settings"));
        assertTrue(one.get("Math") != two.get("Math"));
        assertTrue(one.get("ThemeCommonUtils") instanceof ThemeCommonUtils);
        for (FunctionProvider provider : one.values()) {
            // Every provider answers an unknown name with null instead of throwing.
            assertNull(provider.callFunction("noSuchFunction", f(1)));
        }
    }

    @Test
    public void eachProviderAnswersItsFunctions() {
        FunctionRegistry registry = registryOfANewParser();
        // Math's trig functions take degrees here: sin(90) must give 1 and cos(180) must give -1,
        // within 1e-6.
        assertEquals(1, registry.get("Math").callFunction("sin", f(90)).mFValue, 1e-6);
        assertEquals(-1, registry.get("Math").callFunction("cos", f(180)).mFValue, 1e-6);
        assertEquals(3, registry.get("Math").callFunction("abs", f(-3)).mFValue, 0);
        assertEquals(2, registry.get("Math").callFunction("min", f(2), f(5)).mFValue, 0);
        assertEquals(5, registry.get("Math").callFunction("max", f(2), f(5)).mFValue, 0);
        assertEquals(7, registry.get("Calculate").callFunction("add", f(2), f(5)).mFValue, 0);
        assertEquals(-3, registry.get("Calculate").callFunction("sub", f(2), f(5)).mFValue, 0);
        assertEquals(10, registry.get("Calculate").callFunction("mul", f(2), f(5)).mFValue, 0);
        // div gives 2 / 5 = 0.4 as a float, compared with no tolerance.
        assertEquals(0.4f, registry.get("Calculate").callFunction("div", f(2), f(5)).mFValue, 0);
        assertEquals(180, registry.get("SensorConverter").callFunction("toDegrees", f((float) Math.PI)).mFValue, 1e-4);
        assertEquals(Math.PI, registry.get("SensorConverter").callFunction("toRadians", f(180)).mFValue, 1e-6);
        assertEquals(Build.MODEL, registry.get("Product").callFunction("getModel").mSValue);
        // The expected 35 ties this assertion to the SDK level Robolectric runs the test on.
        assertEquals(35, registry.get("Product").callFunction("getSdkVersion").mFValue, 0);
        // The year is compared as text. The other date parts move with the clock, so they are only
        // checked to be one or two digits.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "", registry.get("TimeDate").callFunction("getYear").mSValue);
        for (String part : new String[]{"getMonth", "getDay", "getHour", "getMinute", "getSecond"}) {
            assertTrue(registry.get("TimeDate").callFunction(part).mSValue.matches("\\d{1,2}"));
        }
        FunctionProvider settings = registry.get("Settings");
        // volume has no value until set. The registry of a brand-new parser then reads back 0.5,
        // which shows the setting outlives the parser it was set through.
        assertNull(settings.callFunction("get", new ParameterObject("volume")));
        settings.callFunction("set", new ParameterObject("volume"), f(0.5f));
        assertEquals(0.5f, registryOfANewParser().get("Settings").callFunction("get", new ParameterObject("volume")).mFValue, 0);
    }

    @Test
    public void themeCommonUtilsFunctions() {
        ThemeCommonUtils utils = new ThemeCommonUtils();
        ParameterObject array = new ParameterObject(new float[]{4, 5, 6});
        // The index is cut to a whole number: 2.9 gives 6 (index 2) and -0.5 gives 4 (index 0).
        // Index 3, past the end, and index -1 both give 0 instead of throwing.
        assertEquals(6, utils.callFunction("getFloatFromArray", array, f(2.9f)).mFValue, 0);
        assertEquals(4, utils.callFunction("getFloatFromArray", array, f(-0.5f)).mFValue, 0);
        assertEquals(0, utils.callFunction("getFloatFromArray", array, f(3)).mFValue, 0);
        assertEquals(0, utils.callFunction("getFloatFromArray", array, f(-1)).mFValue, 0);

        // Robolectric's screen is 320 pixels wide: its centre is GL x 0, and y runs up.
        float[] gl = utils.callFunction("conversionCoordinatesSG", f(160), f(0)).mFAValue;
        assertEquals(0, gl[0], 0);
        // Moving 10 px right and 10 px down gives GL x 10 and a y lowered by 10. One screen pixel
        // is therefore one GL unit on both axes, with y flipped.
        float[] below = utils.callFunction("conversionCoordinatesSG", f(170), f(10)).mFAValue;
        assertEquals(10, below[0], 0);
        assertEquals(gl[1] - 10, below[1], 0);

        assertTrue(utils.callFunction("getTimeString").mSValue.matches("\\d{1,2}:\\d{1,2} \\d{1,2}"));
        float[] digits = utils.callFunction("getTimeArray").mFAValue;
        assertNotNull(digits);
        // getTimeArray gives one float per digit, each a whole number from 0 to 9. The test
        // accepts either 5 or 6 entries.
        assertTrue(digits.length == 5 || digits.length == 6);
        for (float digit : digits) {
            assertTrue(digit >= 0 && digit <= 9 && digit == (int) digit);
        }
        // getHourString gives null, the same answer as an unknown name.
        assertNull(utils.callFunction("getHourString"));
    }
}
