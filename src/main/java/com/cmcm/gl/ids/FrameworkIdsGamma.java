/*
 * Sixteen int constants named by their own values, from 17891328 to 17891347; 17891334, 17891335,
 * 17891337 and 17891343 are absent.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class FrameworkIdsGamma
{
/**
 * Writing final before public static changes nothing: each field is still a compile-time constant
 * inlined into its readers.
 */
final 	public static int RES_17891346 = 17891346;
final 	public static int RES_17891331 = 17891331;
final 	public static int RES_17891341 = 17891341;
final 	public static int RES_17891344 = 17891344;
final 	public static int RES_17891338 = 17891338;
final 	public static int RES_17891342 = 17891342;
final 	public static int RES_17891336 = 17891336;
final 	public static int RES_17891333 = 17891333;
final 	public static int RES_17891339 = 17891339;
final 	public static int RES_17891330 = 17891330;
final 	public static int RES_17891329 = 17891329;
final 	public static int RES_17891347 = 17891347;
final 	public static int RES_17891345 = 17891345;
final 	public static int RES_17891328 = 17891328;
final 	public static int RES_17891332 = 17891332;
final 	public static int RES_17891340 = 17891340;
}
