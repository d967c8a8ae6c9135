/*
 * Two consecutive int constants whose values match the digits in their names.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class FrameworkIdsZeta
{
	public static final int RES_18022401 = 18022401;

	public static final int RES_18022400 = 18022400;
}
