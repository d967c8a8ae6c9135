/*
 * Supplies time and array helpers to theme scripts through callFunction, which dispatches on a
 * function name and wraps the result in a ParameterObject. An unmatched name returns null. The
 * static helpers read the current time from a fresh Calendar on every call, so two separate calls
 * may see different seconds.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.utils.ThemeCoordinates;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

public class ThemeCommonUtils implements FunctionProvider {
    private static final String timeArrayFunc="getTimeArray";
    private static final String timeStringFunc="getTimeString";
    private static final String coordinatesFunc="conversionCoordinatesSG";
    private static final String floatFromArrayFunc="getFloatFromArray";

    public static String getHourString(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour+"";
    }

    /**
     * Builds the digits of the current time with no leading zero on the hour: hours below 10 give
     * five digits, and other hours give six. For 9:05:07 the result is [9,0,5,0,7]; for 14:30:59
     * it is [1,4,3,0,5,9].
     */
    public static int[] getTimeDigitArray(){
        Calendar c = Calendar.getInstance();
        // hour
        int hour=c.get(Calendar.HOUR_OF_DAY);
        int digitArraySize=4;
        int digitIndex=0;
        int[] digitArray;
        if (hour>9) {
            digitArraySize+=2;
            digitArray=new int[digitArraySize];
            digitArray[digitIndex++]=hour/10;
        }
        else {
            digitArraySize+=1;
            digitArray=new int[digitArraySize];
        }
        // hour - hour/10*10 is the ones digit, the same value as hour % 10.
        digitArray[digitIndex++]=hour-hour/10*10;

        // minute
        int minute=c.get(Calendar.MINUTE);
        digitArray[digitIndex++]=minute/10;
        digitArray[digitIndex++]=minute-minute/10*10;

        int second=c.get(Calendar.SECOND);
        digitArray[digitIndex++]=second/10;
        digitArray[digitIndex++]=second-second/10*10;

        return digitArray;
    }

    /**
     * Minutes and seconds are not zero-padded, so 9:05:07 formats as "9:5 7", with a space before
     * the seconds.
     */
    public static String formatTime(){
        Calendar c = Calendar.getInstance();
        int hour=c.get(Calendar.HOUR_OF_DAY);
        int minute=c.get(Calendar.MINUTE);
        int second=c.get(Calendar.SECOND);
        return hour+":"+minute+" "+second;
    }



    public static String getSecondString(){
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        return second+"";
    }

    public static String getDayString(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day+"";
    }

    public static String getMonthString(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January yields "0".
        int month = calendar.get(Calendar.MONTH);
        return month+"";
    }

    /**
     * A negative or too-large index returns 0f instead of throwing.
     */
    public static float safeFloatAt(float[] floatArray,int index){
        float result=0f;

        if (index>=0&&index<floatArray.length) {
            result=floatArray[index];
        }


        return result;
    }

    public static String getYearString(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year+"";
    }

    public static String getMinuteString(){
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        return minute+"";
    }
    @Override
    public ParameterObject callFunction(String function, ParameterObject... params) {
        ParameterObject result=null;

        // Arguments are read by position: params[0] holds the float array and params[1] the index.
        // The cast truncates the index, so 2.9 selects index 2.
        if (floatFromArrayFunc.equals(function)) {
            float[] farray=params[0].mFAValue;
            int index=(int)params[1].mFValue;

            result=new ParameterObject(safeFloatAt(farray,index));
        }
        else if (coordinatesFunc.equals(function)) {
            float x=params[0].mFValue;
            float y=params[1].mFValue;

            result=new ParameterObject(ThemeCoordinates.convertCoordinatesSG(x, y));
        } else if(timeStringFunc.equals(function)) {
            result = new ParameterObject(formatTime());

        } else if(timeArrayFunc.equals(function)) {
            result = new ParameterObject(getTimeDigitArray());
        }

        return result;
    }


}
