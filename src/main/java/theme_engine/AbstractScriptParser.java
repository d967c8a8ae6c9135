/*
 * Base for script-aware parsers. On construction it stores the shared ScriptContext and registers
 * the built-in function providers with that context's function registry, each under a fixed name,
 * so scripts parsed later can call them by that name.
 */
package theme_engine;

import com.launcher.script.functions.MathFunctions;
import com.launcher.script.functions.providers.CalculateFunctions;
import com.launcher.script.functions.providers.ProductFunctions;
import com.launcher.script.functions.providers.TimeDateFunctions;
import com.launcher.script.functions.providers.SensorConverter;
import com.launcher.script.functions.providers.SettingsFunctions;

import theme_engine.model.ModelBase;
import theme_engine.script.ScriptContext;

public abstract class AbstractScriptParser extends ModelBase {

    protected ScriptContext scriptContext;

    private static String logTag="AbsParserDelegate";

    protected AbstractScriptParser(ScriptContext scriptContext){
        this.scriptContext =scriptContext;
        registerBuiltinFunctions();
    }

    /**
     * This runs from the constructor before any subclass field is assigned, so it may depend only
     * on scriptContext. Settings uses the shared instance from getInstance, while each other
     * provider is created new for every parser.
     */
    private void registerBuiltinFunctions(){
        this.scriptContext.getFunctionRegistry().registerProvider("Math",new MathFunctions());
        this.scriptContext.getFunctionRegistry().registerProvider("Calculate",new CalculateFunctions());
        this.scriptContext.getFunctionRegistry().registerProvider("ThemeCommonUtils",new ThemeCommonUtils());
        this.scriptContext.getFunctionRegistry().registerProvider("SensorConverter",new SensorConverter());
        this.scriptContext.getFunctionRegistry().registerProvider("Product",new ProductFunctions());
        this.scriptContext.getFunctionRegistry().registerProvider("TimeDate",new TimeDateFunctions());
        this.scriptContext.getFunctionRegistry().registerProvider("Settings", SettingsFunctions.getInstance());
    }



}
