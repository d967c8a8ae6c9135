/*
 * Declares 68 public static final int constants that other code can name instead of repeating the
 * literal numbers. Each value is exactly the number spelled in its constant's name, so no two
 * share a value, since equal values would need equal names, which cannot compile. Each is a
 * constant variable, so javac copies the number into every class that reads it. Editing a value
 * here therefore reaches callers only after they are recompiled, and the constants can serve as
 * switch case labels.
 */
package com.cmcm.gl.ids;

/**
 * Resource id constants.
 */
public final class FrameworkIdsAlpha
{
    /**
     * Declaration order is not numeric; the values run from 17170432 to 17170732 but cover only 68
     * of those 301 numbers, falling into runs such as 17170432 through 17170459.
     */
    public static final int RES_17170667 = 17170667;
    public static final int RES_17170454 = 17170454;
    public static final int RES_17170438 = 17170438;
    public static final int RES_17170527 = 17170527;
    public static final int RES_17170524 = 17170524;
    public static final int RES_17170514 = 17170514;
    public static final int RES_17170670 = 17170670;
    public static final int RES_17170586 = 17170586;
    public static final int RES_17170444 = 17170444;
    public static final int RES_17170580 = 17170580;
    public static final int RES_17170434 = 17170434;
    public static final int RES_17170668 = 17170668;
    /**
     * 17170482 stands alone: no other value here lies between 17170459 and 17170506.
     */
    public static final int RES_17170482 = 17170482;
    public static final int RES_17170512 = 17170512;
    public static final int RES_17170584 = 17170584;
    public static final int RES_17170525 = 17170525;
    public static final int RES_17170582 = 17170582;
    public static final int RES_17170666 = 17170666;
    public static final int RES_17170436 = 17170436;
    public static final int RES_17170511 = 17170511;
    public static final int RES_17170451 = 17170451;
    public static final int RES_17170459 = 17170459;
    public static final int RES_17170531 = 17170531;
    public static final int RES_17170452 = 17170452;
    /**
     * Largest value in the class, 300 above the smallest, with nothing else above 17170687.
     */
    public static final int RES_17170732 = 17170732;
    /**
     * One of 17170576, 17170578 and so on up to 17170588, a run stepping by two with the odd
     * numbers between absent.
     */
    public static final int RES_17170576 = 17170576;
    public static final int RES_17170439 = 17170439;
    public static final int RES_17170529 = 17170529;
    public static final int RES_17170683 = 17170683;
    public static final int RES_17170530 = 17170530;
    public static final int RES_17170520 = 17170520;
    public static final int RES_17170673 = 17170673;
    public static final int RES_17170526 = 17170526;
    public static final int RES_17170594 = 17170594;
    public static final int RES_17170455 = 17170455;
    public static final int RES_17170448 = 17170448;
    public static final int RES_17170453 = 17170453;
    public static final int RES_17170442 = 17170442;
    /**
     * Smallest value in the class and the start of the 28 consecutive values 17170432 to 17170459.
     */
    public static final int RES_17170432 = 17170432;
    public static final int RES_17170456 = 17170456;
    public static final int RES_17170588 = 17170588;
    public static final int RES_17170521 = 17170521;
    public static final int RES_17170513 = 17170513;
    public static final int RES_17170508 = 17170508;
    public static final int RES_17170458 = 17170458;
    public static final int RES_17170457 = 17170457;
    public static final int RES_17170447 = 17170447;
    public static final int RES_17170445 = 17170445;
    public static final int RES_17170441 = 17170441;
    public static final int RES_17170675 = 17170675;
    public static final int RES_17170435 = 17170435;
    public static final int RES_17170433 = 17170433;
    public static final int RES_17170440 = 17170440;
    public static final int RES_17170449 = 17170449;
    public static final int RES_17170671 = 17170671;
    public static final int RES_17170446 = 17170446;
    public static final int RES_17170528 = 17170528;
    public static final int RES_17170507 = 17170507;
    public static final int RES_17170443 = 17170443;
    public static final int RES_17170687 = 17170687;
    public static final int RES_17170523 = 17170523;
    public static final int RES_17170450 = 17170450;
    public static final int RES_17170578 = 17170578;
    public static final int RES_17170522 = 17170522;
    public static final int RES_17170506 = 17170506;
    public static final int RES_17170677 = 17170677;
    public static final int RES_17170669 = 17170669;
    public static final int RES_17170437 = 17170437;
}
