/*
 * Two adjacent int constants, each equal to its name's digits.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class FrameworkIdsEpsilon
{
	public static final int RES_17498113 = 17498113;

	public static final int RES_17498112 = 17498112;
	
}
