/*
 * Holds the string names of theme XML elements and attributes as constants, so the parser and
 * script code compare against one spelling. Element tags are capitalised and attribute names are
 * lower camel case. ThemeXmlParser matches the Function, Script and GlobalVar tags with
 * String.equals, so changing the case or spelling here changes which tags it recognises.
 */
package theme_engine;

/**
 * Interface fields are implicitly public, static and final, so implementing classes can use these
 * names unqualified, and the modifiers written here add nothing.
 */
public interface ElementNames {
    /**
     * Names of visual and animation elements. The parser treats a tag as a model element only when
     * the tag is in the configured model key set, not because it is listed here.
     */
    public final static String appKey = "App";
    public final static String allAppsKey = "AllApps";
    public final static String folderKey="Folder";
    public final static String groupKey="Group";
    public final static String iconKey="Icon";
    public final static String iconTextKey="IconText";
    public final static String dValueInterpolatorKey="DValueInterpolator";
    public final static String particle2DKey="Particle2D";
    public final static String physicsWorldKey ="PhysicsWorld";
    public final static String themeKey="Theme";
    public final static String timerKey="Timer";
    public final static String valueInterpolatorKey="ValueInterpolator";
    public final static String modelKey="Model";
    public final static String themeBasicConfigKey="ThemeBasicConfig";
    public final static String particleSpiralKey="ParticleSpiral";
    public final static String particlePointKey="ParticlePoint";
    public final static String particleEmitterKey="ParticleEmitter";
    public final static String particleLinesKey="ParticleLines";
    public final static String objectAnimatorContainerKey="ObjectAnimatorContainer";
    public final static String particleTailKey="ParticleTail";
    public final static String sphereKey="Sphere";
    public final static String wallpaperKey="Wallpaper";
    public final static String timingAnimationKey="TimingAnimation";
    public final static String waterRippleKey="WaterRipple";
    public final static String waveInterpolatorKey="WaveInterpolator";
    public final static String textKey="Text";
    public final static String elementEffectCoreKey="ElementEffectCore";
    public final static String imageKey="Image";
    public final static String lightTailKey="LightTail";
    public final static String frameImageKey="FrameImage";
    public final static String parallaxImageKey="ParallaxImage";
    public final static String imageSwitchKey="ImageSwitch";
    public final static String imageWiperKey="ImageWiper";
    public final static String cameraPreviewKey="CameraPreview";
    public final static String videoKey="Video";
    public final static String pathKey="Path";


    // keys about script
    public final static String functionKey="Function";
    /**
     * The GlobalVar handler reads the literal "name" attribute, which matches this value.
     */
    public final static String nameKey="name";
    public final static String scriptKey="Script";
    public final static String varKey="Var";
    /**
     * The conditional markers are upper case, unlike the other script tags, and must be written
     * that way in the XML because tag matching is case-sensitive.
     */
    public final static String ifKey="IF";
    public final static String elseIfKey="ELSEIF";
    public final static String elseKey="ELSE";
    public final static String endIfKey="ENDIF";
    public final static String commandKey="Command";
    public final static String callFuncKey="CallFunc";
    public final static String callMethodKey="CallMethod";
    public final static String returnKey="Return";
    public final static String modelRefKey ="modelRef";
    public final static String judgeKey = "judge";

    public final static String methodKey="Method";
    public final static String flagKey="Flag";
    /**
     * The Function start-tag handler reads the literal "action" and "args" attributes, which match
     * actionKey and argsKey, and stores them until the function's end tag.
     */
    public final static String actionKey ="action";
    public final static String typeKey="type";
    public final static String valueKey="value";
    public final static String argsTypeKey="argsType";
    public final static String argsKey ="args";
    /**
     * Each GlobalVar tag becomes a variable built from its name, type and value attributes, and it
     * is added to the script context at once, while parsing is still going on.
     */
    public final static String GlobalVar="GlobalVar";
    public final static String experimentVarKey="ExperimentVar";
    public final static String experimentCallMethod="ExperimentCallMethod";
    public final static String targetKey="target";
    public final static String modelNameKey="model";
    public final static String methodNameKey="method";

    public final static String effectKey="Effect";
    public final static String DEBUG_MODE_ON_CN = "DEBUG_MODE_ON_CN";
    public final static String DEBUG_MODE_ON = "DEBUG_MODE_ON";
    public final static String rootGroupKey ="RootGroup";

}
