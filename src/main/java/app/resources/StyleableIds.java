/*
 * Builds 156 fixed lists of int values in one static initializer and exposes each as a public
 * static final int[] field for other code to read. The class has no methods. Its only state is
 * these arrays, created once when the class is first initialized and never replaced, since the
 * field references are final. Every array comes from its own new int[] expression, so arrays with
 * equal contents, such as attrIdsH and attrIdsC2, are still separate objects. Values fall into two
 * bands, 16842752 to 16844359 and 2130968576 to 2130969739, both well under Integer.MAX_VALUE
 * (2147483647), and five arrays are empty.
 */
package app.resources;

/** Styleable attribute id arrays. */
public final class StyleableIds {

    /**
     * Every field below is a blank final that gets exactly one value in the static block. The
     * compiler rejects the class if any field is left unassigned there or assigned twice, so a new
     * field needs a matching assignment. Declaration order here matches assignment order there,
     * although Java does not require that.
     */
    public final static int[] attrIdsA;
    public final static int[] attrIdsB;
    public final static int[] attrIdsC;
    public final static int[] attrIdsD;
    public final static int[] attrIdsE;
    public final static int[] attrIdsF;
    public final static int[] attrIdsG;
    public final static int[] attrIdsH;
    public final static int[] attrIdsI;
    public final static int[] attrIdsJ;
    public final static int[] attrIdsK;
    public final static int[] attrIdsL;
    public final static int[] attrIdsM;
    public final static int[] attrIdsN;
    public final static int[] attrIdsO;
    public final static int[] attrIdsP;
    public final static int[] attrIdsQ;
    public final static int[] attrIdsR;
    public final static int[] attrIdsS;
    public final static int[] attrIdsT;
    public final static int[] attrIdsU;
    public final static int[] attrIdsV;
    public final static int[] attrIdsW;
    public final static int[] attrIdsX;
    public final static int[] attrIdsY;
    public final static int[] attrIdsZ;
    public final static int[] attrIdsAltA;
    public final static int[] attrIdsAltB;
    public final static int[] attrIdsAltC;
    public final static int[] attrIdsAltD;
    public final static int[] attrIdsAltE;
    public final static int[] attrIdsAltF;
    public final static int[] attrIdsAltG;
    public final static int[] attrIdsAltH;
    public final static int[] attrIdsAltI;
    public final static int[] attrIdsAltJ;
    public final static int[] attrIdsAltK;
    public final static int[] attrIdsAltL;
    public final static int[] attrIdsAltM;
    public final static int[] attrIdsAltN;
    public final static int[] attrIdsAltO;
    public final static int[] attrIdsAltP;
    public final static int[] attrIdsAltQ;
    public final static int[] attrIdsAltR;
    public final static int[] attrIdsAltS;
    public final static int[] attrIdsAltT;
    public final static int[] attrIdsAltU;
    public final static int[] attrIdsAltV;
    public final static int[] attrIdsAltW;
    public final static int[] attrIdsAltX;
    public final static int[] attrIdsAltY;
    public final static int[] attrIdsAltZ;
    public final static int[] attrIdsAExt;
    public final static int[] attrIdsBExt;
    public final static int[] attrIdsCExt;
    public final static int[] attrIdsDExt;
    public final static int[] attrIdsEExt;
    public final static int[] attrIdsFExt;
    public final static int[] attrIdsGExt;
    public final static int[] attrIdsHExt;
    public final static int[] attrIdsIExt;
    public final static int[] attrIdsJExt;
    public final static int[] attrIdsKExt;
    public final static int[] attrIdsLExt;
    public final static int[] attrIdsMExt;
    public final static int[] attrIdsNExt;
    public final static int[] attrIdsOExt;
    public final static int[] attrIdsPExt;
    public final static int[] attrIdsQExt;
    public final static int[] attrIdsRExt;
    public final static int[] attrIdsSExt;
    public final static int[] attrIdsTExt;
    public final static int[] attrIdsUExt;
    public final static int[] attrIdsVExt;
    public final static int[] attrIdsWExt;
    public final static int[] attrIdsXExt;
    public final static int[] attrIdsYExt;
    public final static int[] attrIdsZExt;
    public final static int[] attrIdsAltAExt;
    public final static int[] attrIdsAltBExt;
    public final static int[] attrIdsAltCExt;
    public final static int[] attrIdsAltDExt;
    public final static int[] attrIdsAltEExt;
    public final static int[] attrIdsAltFExt;
    public final static int[] attrIdsAltGExt;
    public final static int[] attrIdsAltHExt;
    public final static int[] attrIdsAltIExt;
    public final static int[] attrIdsAltJExt;
    public final static int[] attrIdsAltKExt;
    public final static int[] attrIdsAltLExt;
    public final static int[] attrIdsAltMExt;
    public final static int[] attrIdsAltNExt;
    public final static int[] attrIdsAltOExt;
    public final static int[] attrIdsAltPExt;
    public final static int[] attrIdsAltQExt;
    public final static int[] attrIdsAltRExt;
    public final static int[] attrIdsAltSExt;
    public final static int[] attrIdsAltTExt;
    public final static int[] attrIdsAltUExt;
    public final static int[] attrIdsAltVExt;
    public final static int[] attrIdsAltWExt;
    public final static int[] attrIdsAltXExt;
    public final static int[] attrIdsAltYExt;
    public final static int[] attrIdsAltZExt;
    public final static int[] attrIdsAExt2;
    public final static int[] attrIdsBExt2;
    public final static int[] attrIdsCExt2;
    public final static int[] attrIdsDExt2;
    public final static int[] attrIdsEExt2;
    public final static int[] attrIdsFExt2;
    public final static int[] attrIdsGExt2;
    public final static int[] attrIdsHExt2;
    public final static int[] attrIdsIExt2;
    public final static int[] attrIdsJExt2;
    public final static int[] attrIdsKExt2;
    public final static int[] attrIdsLExt2;
    public final static int[] attrIdsMExt2;
    public final static int[] attrIdsNExt2;
    public final static int[] attrIdsOExt2;
    public final static int[] attrIdsPExt2;
    public final static int[] attrIdsQExt2;
    public final static int[] attrIdsRExt2;
    public final static int[] attrIdsSExt2;
    public final static int[] attrIdsTExt2;
    public final static int[] attrIdsUExt2;
    public final static int[] attrIdsVExt2;
    public final static int[] attrIdsWExt2;
    public final static int[] attrIdsXExt2;
    public final static int[] attrIdsYExt2;
    public final static int[] attrIdsZExt2;
    public final static int[] attrIdsA2;
    public final static int[] attrIdsB2;
    public final static int[] attrIdsC2;
    public final static int[] attrIdsD2;
    public final static int[] attrIdsE2;
    public final static int[] attrIdsF2;
    public final static int[] attrIdsG2;
    public final static int[] attrIdsH2;
    public final static int[] attrIdsI2;
    public final static int[] attrIdsJ2;
    public final static int[] attrIdsK2;
    public final static int[] attrIdsL2;
    public final static int[] attrIdsM2;
    public final static int[] attrIdsN2;
    public final static int[] attrIdsO2;
    public final static int[] attrIdsP2;
    public final static int[] attrIdsQ2;
    public final static int[] attrIdsR2;
    public final static int[] attrIdsS2;
    public final static int[] attrIdsT2;
    public final static int[] attrIdsU2;
    public final static int[] attrIdsV2;
    public final static int[] attrIdsW2;
    public final static int[] attrIdsX2;
    public final static int[] attrIdsY2;
    public final static int[] attrIdsZ2;

    static {
        // This block runs once, when the class is first initialized, for example on the first read
        // of any of these fields, since array fields are not compile-time constants. attrIdsA
        // holds 29 upper-band values, so its indexes run 0 to 28. Its run 2130968852 to 2130968857
        // reappears unchanged in attrIdsP2. In each array that mixes both bands, the values under
        // 2130968576 come first.
        attrIdsA =
            new int[] {
                    2130968641, 2130968648, 2130968649, 2130968852, 2130968853, 2130968854, 2130968855,
                    2130968856, 2130968857, 2130968895, 2130968915, 2130968916, 2130968947, 2130969057, 2130969064, 2130969070,
                    2130969071, 2130969075, 2130969094, 2130969115, 2130969241, 2130969339, 2130969406, 2130969414, 2130969415,
                    2130969517, 2130969521, 2130969648, 2130969661
            };
        // A single-element array, so index 0 is its only valid position. The same value, 16842931,
        // is also the first entry of attrIdsAltT, attrIdsVExt and attrIdsFExt2.
        attrIdsB =
            new int[] {
                    16842931
            };
        // 16843071 is also index 0 of attrIdsAltA, and it appears inside attrIdsAltM, attrIdsAltN,
        // attrIdsAltQ, attrIdsAltR, attrIdsN2 and attrIdsQ2 at other positions. The index of a
        // shared value therefore depends on which array is read.
        attrIdsC =
            new int[] {
                    16843071
            };
        // Empty, with length 0. Any indexed read throws ArrayIndexOutOfBoundsException and a loop
        // over it runs zero times. attrIdsN, attrIdsNExt, attrIdsOExt and attrIdsPExt are built
        // the same way, each as its own object.
        attrIdsD =
            new int[] {

            };
        // Five of these six values also occur in attrIdsA, and 2130968789 is the one that does
        // not. Positions differ between the two arrays: 2130969057 is index 3 here but index 13 in
        // attrIdsA.
        attrIdsE =
            new int[] {
                    2130968641, 2130968648, 2130968789, 2130969057, 2130969521, 2130969661
            };
        attrIdsF =
            new int[] {
                    2130968970, 2130969100
            };
        // One lower-band value comes first and seven upper-band values follow, so valid indexes
        // run 0 to 7.
        attrIdsG =
            new int[] {
                    16842994, 2130968702, 2130968703, 2130969229, 2130969230, 2130969335, 2130969469,
                    2130969473
            };
        // Same contents element for element as attrIdsC2. Arrays.equals reports the two as equal
        // while == does not, and a write to one array's elements is not seen through the other.
        attrIdsH =
            new int[] {
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
        // 16843161 is index 1 here, index 0 in attrIdsJ and the only entry of attrIdsD2. Code
        // reading it by position must use the index for the array it actually holds.
        attrIdsI =
            new int[] {
                    16842960, 16843161
            };
        // After 16843161, the three values 16843849, 16843850 and 16843851 are consecutive, at
        // indexes 1 to 3.
        attrIdsJ =
            new int[] {
                    16843161, 16843849, 16843850, 16843851
            };
        // Three lower-band values precede five upper-band ones. 2130968947, at index 3, also
        // appears in attrIdsA, attrIdsV, attrIdsAltW and other arrays.
        attrIdsK =
            new int[] {
                    16842964, 16843919, 16844096, 2130968947, 2130968971, 2130969219, 2130969220,
                    2130969507
            };
        // 2130969503 is absent between 2130969502 and 2130969504. It appears in attrIdsAltIExt
        // instead.
        attrIdsL =
            new int[] {
                    2130969501, 2130969502, 2130969504, 2130969505
            };
        // Three consecutive values, so index i holds 2130969215 + i. For example, index 2 holds
        // 2130969217.
        attrIdsM =
            new int[] {
                    2130969215, 2130969216, 2130969217
            };
        // A second empty array, read with the same length-0 behaviour described for attrIdsD.
        attrIdsN =
            new int[] {

            };
        // One lower-band value at index 0, then three upper-band values. The last two, 2130969646
        // and 2130969647, are adjacent.
        attrIdsO =
            new int[] {
                    16843033, 2130969492, 2130969646, 2130969647
            };
        // 16843074 also appears at index 2 of attrIdsG2. Here it is followed by the three
        // consecutive values 2130969642 to 2130969644.
        attrIdsP =
            new int[] {
                    16843074, 2130969642, 2130969643, 2130969644
            };
        // All seven values are in the lower band. 16842804, at index 0, is also index 0 of
        // attrIdsR, attrIdsAltD, attrIdsAltOExt, attrIdsO2 and attrIdsQ2.
        attrIdsQ =
            new int[] {
                    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
            };
        // 2130968635 to 2130968639 and 2130968928 to 2130968931 are runs, but 2130968932 is
        // skipped and sits in attrIdsAltV instead. The tail values 2130969036, 2130969045,
        // 2130969563 and 2130969618 also close attrIdsK2.
        attrIdsR =
            new int[] {
                    16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968928,
                    2130968929, 2130968930, 2130968931, 2130968933, 2130968934, 2130968935, 2130968936, 2130968951, 2130969005,
                    2130969036, 2130969045, 2130969141, 2130969222, 2130969563, 2130969618
            };
        // 127 entries, so indexes run 0 to 126. Gaps inside the runs shift every later position:
        // 2130968590 is followed by 2130968592, and 2130968610 by 2130968614. Three of the skipped
        // values, 2130968591, 2130968611 and 2130968613, are in attrIdsAltSExt, and 2130968612 is
        // in attrIdsZExt2.
        attrIdsS =
            new int[] {
                    16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                    2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                    2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                    2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968634, 2130968677, 2130968695, 2130968696,
                    2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968738, 2130968747, 2130968802, 2130968803,
                    2130968804, 2130968806, 2130968807, 2130968808, 2130968809, 2130968826, 2130968828, 2130968839, 2130968867,
                    2130968912, 2130968913, 2130968914, 2130968918, 2130968923, 2130968940, 2130968941, 2130968944, 2130968945,
                    2130968946, 2130969070, 2130969088, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969232,
                    2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969383, 2130969384,
                    2130969385, 2130969405, 2130969407, 2130969422, 2130969424, 2130969425, 2130969426, 2130969449, 2130969450,
                    2130969451, 2130969452, 2130969483, 2130969484, 2130969529, 2130969586, 2130969588, 2130969589, 2130969590,
                    2130969592, 2130969593, 2130969594, 2130969595, 2130969606, 2130969607, 2130969663, 2130969664, 2130969666,
                    2130969667, 2130969708, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
                    2130969729, 2130969730, 2130969731
            };
        // All twelve values are in the upper band. 2130968652 and 2130968653 are adjacent, and
        // 2130968655 to 2130968657 form a run after the skipped 2130968654.
        attrIdsT =
            new int[] {
                    2130968642, 2130968652, 2130968653, 2130968655, 2130968656, 2130968657, 2130969072,
                    2130969073, 2130969285, 2130969363, 2130969706, 2130969707
            };
        // The last three values interleave with attrIdsXExt2. 2130969675 is in both arrays, while
        // 2130969676, 2130969677 and 2130969679 appear only there.
        attrIdsU =
            new int[] {
                    16843065, 2130969062, 2130969095, 2130969296, 2130969462, 2130969464, 2130969675,
                    2130969678, 2130969680
            };
        // 2130968993 to 2130968997 form a five-value run at indexes 2 to 6. The last three
        // entries, 2130969376, 2130969378 and 2130969379, are also the first three of attrIdsKExt.
        attrIdsV =
            new int[] {
                    2130968650, 2130968947, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
                    2130969065, 2130969338, 2130969376, 2130969378, 2130969379
            };
        attrIdsW =
            new int[] {
                    16843072, 2130969109
            };
        // 2130968669 is skipped between 2130968668 and 2130968670, and it is the only value of
        // attrIdsRExt2. The four values from 2130969376 through 2130969382 match attrIdsKExt
        // exactly, and the closing pair 2130969456, 2130969459 equals attrIdsAltMExt.
        attrIdsX =
            new int[] {
                    16843039, 16843040, 16843840, 2130968650, 2130968664, 2130968665, 2130968666,
                    2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969051, 2130969376, 2130969378, 2130969379,
                    2130969382, 2130969456, 2130969459
            };
        // A single value, readable only at index 0.
        attrIdsY =
            new int[] {
                    2130968619
            };
        attrIdsZ =
            new int[] {
                    2130969421, 2130969461
            };
        // 2130968858, 2130968859, 2130968861, 2130968862 and 2130968864 appear here, while
        // attrIdsVExt2 holds the full run 2130968858 to 2130968864. Likewise, 2130968719, missing
        // between 2130968718 and 2130968720, is in attrIdsAltIExt.
        attrIdsAltA =
            new int[] {
                    16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721,
                    2130968722, 2130968858, 2130968859, 2130968861, 2130968862, 2130968864
            };
        // Ten consecutive values, so the value at index i is 2130968724 + i. For example, index 4
        // holds 2130968728 and the last index, 9, holds 2130968733.
        attrIdsAltB =
            new int[] {
                    2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
                    2130968731, 2130968732, 2130968733
            };
        attrIdsAltC =
            new int[] {
                    16843016, 2130968735, 2130968736, 2130968737
            };
        // Seven lower-band values come first, then 35 upper-band ones, 42 in all. 2130968743 and
        // 2130968744, skipped between 2130968742 and 2130968745, appear in attrIdsAltIExt.
        attrIdsAltD =
            new int[] {
                    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741,
                    2130968742, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754,
                    2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767, 2130968782,
                    2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968961, 2130969063, 2130969076,
                    2130969080, 2130969437, 2130969456, 2130969459, 2130969466, 2130969608, 2130969623
            };
        // 2130968759 to 2130968761 form a run. attrIdsAltFExt shares 2130969453 and 2130969475,
        // but it has 2130968739 where this array has 2130968740, and it lacks 2130969474.
        attrIdsAltE =
            new int[] {
                    2130968740, 2130968759, 2130968760, 2130968761, 2130969453, 2130969474, 2130969475
            };
        attrIdsAltF =
            new int[] {
                    2130969096, 2130969098, 2130969099
            };
        // Two upper-band values. 2130968779, which lies between them, is index 0 of attrIdsAltH.
        attrIdsAltG =
            new int[] {
                    2130968778, 2130968781
            };
        // 2130969273, at index 1, is also the only value of attrIdsMExt2.
        attrIdsAltH =
            new int[] {
                    2130968779, 2130969273, 2130969454
            };
        // 23 values, with indexes 0 to 22. 2130968973 to 2130968980 is an eight-value run at
        // indexes 4 to 11.
        attrIdsAltI =
            new int[] {
                    2130968793, 2130968794, 2130968795, 2130968865, 2130968973, 2130968974, 2130968975,
                    2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968987, 2130969047, 2130969288, 2130969444,
                    2130969446, 2130969508, 2130969648, 2130969650, 2130969651, 2130969658, 2130969662
            };
        attrIdsAltJ =
            new int[] {
                    2130969153, 2130969154
            };
        // Holds 16844359, the largest lower-band value in any array here. 16843173, at index 0,
        // also starts attrIdsIExt and is index 2 of attrIdsCExt2.
        attrIdsAltK =
            new int[] {
                    16843173, 16843551, 16844359, 2130968620, 2130969137
            };
        attrIdsAltL =
            new int[] {
                    16843015, 2130968700, 2130968707, 2130968708
            };
        // attrIdsAltM, attrIdsAltQ and attrIdsAltR share most values, but their indexes stop
        // lining up at the first difference. attrIdsAltQ omits 2130968848, so 2130968927 is index
        // 35 here but index 34 there. attrIdsAltR instead inserts 16843189 and 16843190 after
        // 16843072, which is index 12 in all three arrays.
        attrIdsAltM =
            new int[] {
                    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624,
                    2130968625, 2130968659, 2130968660, 2130968661, 2130968734, 2130968847, 2130968848, 2130968927, 2130969016,
                    2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
                    2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969053,
                    2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
                    2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
                    2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                    2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
                    2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                    2130969210, 2130969213, 2130969218, 2130969329, 2130969330, 2130969391, 2130969398, 2130969403, 2130969416,
                    2130969417, 2130969418, 2130969683, 2130969685, 2130969687, 2130969713
            };
        // Its lower-band prefix includes 16842965 to 16842969, so a value common to attrIdsAltM,
        // such as 16842972, is index 6 here but index 2 there. 2130968844 here is the only value
        // of attrIdsZ2.
        attrIdsAltN =
            new int[] {
                    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                    16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                    16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968659, 2130968660, 2130968661,
                    2130968734, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968844, 2130968847, 2130968848,
                    2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
                    2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
                    2130969053, 2130969147, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                    2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
                    2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                    2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
                    2130969208, 2130969209, 2130969210, 2130969213, 2130969214, 2130969218
            };
        // Four consecutive values, so index i holds 2130969427 + i.
        attrIdsAltO =
            new int[] {
                    2130969427, 2130969428, 2130969429, 2130969430
            };
        attrIdsAltP =
            new int[] {
                    2130968850, 2130969402
            };
        // Contains 2130969331, which attrIdsAltM lacks, and skips several values of that array's
        // long run, such as 2130969158 to 2130969160. Match entries between the two arrays by
        // value, not by index.
        attrIdsAltQ =
            new int[] {
                    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624,
                    2130968625, 2130968659, 2130968660, 2130968661, 2130968734, 2130968847, 2130968927, 2130969016, 2130969017,
                    2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
                    2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969053, 2130969155,
                    2130969156, 2130969157, 2130969161, 2130969165, 2130969166, 2130969167, 2130969170, 2130969171, 2130969172,
                    2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                    2130969184, 2130969189, 2130969190, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
                    2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
                    2130969209, 2130969210, 2130969213, 2130969218, 2130969329, 2130969330, 2130969331, 2130969391, 2130969398,
                    2130969403, 2130969416, 2130969417, 2130969418, 2130969683, 2130969685, 2130969687, 2130969713
            };
        // Unlike attrIdsAltM, it ends at 2130969687, without 2130969416, 2130969417, 2130969683 or
        // 2130969713. Inside the long run it also skips 2130969173 and 2130969196, so later values
        // sit at lower indexes than in attrIdsAltM.
        attrIdsAltR =
            new int[] {
                    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                    16843840, 2130968624, 2130968625, 2130968659, 2130968660, 2130968661, 2130968734, 2130968843, 2130968847,
                    2130968848, 2130968911, 2130968927, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
                    2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031,
                    2130969032, 2130969033, 2130969034, 2130969053, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                    2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
                    2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
                    2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
                    2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197,
                    2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
                    2130969208, 2130969209, 2130969210, 2130969213, 2130969218, 2130969329, 2130969330, 2130969391, 2130969398,
                    2130969403, 2130969418, 2130969685, 2130969687
            };
        attrIdsAltS =
            new int[] {
                    2130969136, 2130969506
            };
        // 2130969201, 2130969211 and 2130969212 are exactly the values skipped inside the long
        // runs of attrIdsAltM, attrIdsAltN, attrIdsAltQ, attrIdsAltR and attrIdsTExt.
        attrIdsAltT =
            new int[] {
                    16842931, 2130969150, 2130969151, 2130969152, 2130969201, 2130969211, 2130969212
            };
        // The run 2130968889 to 2130968898 lacks 2130968895, which appears in attrIdsA instead.
        // 2130968896 therefore lands at index 7 rather than index 8.
        attrIdsAltU =
            new int[] {
                    2130968632, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
                    2130968896, 2130968897, 2130968898, 2130969294
            };
        attrIdsAltV =
            new int[] {
                    2130968630, 2130968631, 2130968658, 2130968801, 2130968932, 2130969050, 2130969482,
                    2130969630
            };
        // Its single value, 2130968947, also appears in attrIdsA, attrIdsK, attrIdsV and other
        // arrays, each time at its own index.
        attrIdsAltW =
            new int[] {
                    2130968947
            };
        attrIdsAltX =
            new int[] {
                    2130968792, 2130968947, 2130968981, 2130969063, 2130969466, 2130969472
            };
        // Its first value, 2130968662, is the only value of attrIdsAExt.
        attrIdsAltY =
            new int[] {
                    2130968662, 2130968663
            };
        // 17 values. 16842766, at index 0, also opens attrIdsAltRExt, attrIdsXExt2 and attrIdsN2.
        attrIdsAltZ =
            new int[] {
                    16842766, 2130968650, 2130968651, 2130968676, 2130968947, 2130968961, 2130968998,
                    2130968999, 2130969063, 2130969074, 2130969287, 2130969413, 2130969437, 2130969456, 2130969459, 2130969466,
                    2130969702
            };
        attrIdsAExt =
            new int[] {
                    2130968662
            };
        attrIdsBExt =
            new int[] {
                    2130969126, 2130969223
            };
        // Seven consecutive values, so index i holds 2130969037 + i. attrIdsR jumps from
        // 2130969036 straight to 2130969045, the two values just outside this run.
        attrIdsCExt =
            new int[] {
                    2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043
            };
        // Five lower-band values come first. The upper-band values 2130969035, 2130969044,
        // 2130969045 and 2130969046 sit just outside the run held by attrIdsCExt.
        attrIdsDExt =
            new int[] {
                    16844082, 16844083, 16844095, 16844143, 16844144, 2130969035, 2130969044,
                    2130969045, 2130969046, 2130969692
            };
        attrIdsEExt =
            new int[] {
                    16843017, 16843264, 2130969048
            };
        // attrIdsGExt is this array with index 1 removed. As a result, 16842961 is index 2 here
        // but index 1 there.
        attrIdsFExt =
            new int[] {
                    16842755, 16842960, 16842961
            };
        attrIdsGExt =
            new int[] {
                    16842755, 16842961
            };
        // All twelve values are in the lower band, ending with the consecutive run 16844048 to
        // 16844051.
        attrIdsHExt =
            new int[] {
                    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051
            };
        attrIdsIExt =
            new int[] {
                    16843173, 16844052
            };
        // Fourteen upper-band values, including the runs 2130969089 to 2130969092 and 2130969439
        // to 2130969441.
        attrIdsJExt =
            new int[] {
                    2130968622, 2130968673, 2130968694, 2130968866, 2130968886, 2130969089, 2130969090,
                    2130969091, 2130969092, 2130969374, 2130969439, 2130969440, 2130969441, 2130969715
            };
        // The same four values that sit together near the end of attrIdsX, in the same order.
        attrIdsKExt =
            new int[] {
                    2130969376, 2130969378, 2130969379, 2130969382
            };
        // Every value of attrIdsR2 is here too. attrIdsR2 lacks 16843551, 2130968888, 2130969049,
        // 2130969329 and 2130969331, so 2130969683 is index 16 here but index 11 there.
        attrIdsLExt =
            new int[] {
                    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969683,
                    2130969685, 2130969687
            };
        // Shares its first 16 entries, up to 2130969687, with attrIdsRExt. After that the two
        // differ: this array ends 2130969717 to 2130969721, and attrIdsRExt ends 2130969716 to
        // 2130969720. Index 16 holds 2130969717 here but 2130969716 there. Compared with
        // attrIdsLExt, it lacks 16843552, 16843553 and 2130969683.
        attrIdsMExt =
            new int[] {
                    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969685, 2130969687, 2130969717,
                    2130969718, 2130969719, 2130969720, 2130969721
            };
        // This array and the next two are empty, so they follow the same length-0 rules as
        // attrIdsD.
        attrIdsNExt =
            new int[] {

            };
        attrIdsOExt =
            new int[] {

            };
        attrIdsPExt =
            new int[] {

            };
        // Twelve upper-band values, with 2130969393 to 2130969396 consecutive at indexes 6 to 9.
        attrIdsQExt =
            new int[] {
                    2130968888, 2130968927, 2130969049, 2130969134, 2130969331, 2130969391, 2130969393,
                    2130969394, 2130969395, 2130969396, 2130969476, 2130969685
            };
        // See attrIdsMExt: the two arrays diverge only from index 16 on.
        attrIdsRExt =
            new int[] {
                    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969685, 2130969687, 2130969716,
                    2130969717, 2130969718, 2130969719, 2130969720
            };
        attrIdsSExt =
            new int[] {
                    2130969049, 2130969331, 2130969332, 2130969333, 2130969366, 2130969368, 2130969369,
                    2130969689, 2130969690, 2130969691, 2130969710, 2130969711, 2130969712
            };
        // Skips 2130969189 within its long run, although attrIdsAltM, attrIdsAltN and attrIdsLExt2
        // contain it. Past that point, its positions do not match those arrays.
        attrIdsTExt =
            new int[] {
                    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                    16843702, 2130968659, 2130968660, 2130968661, 2130968734, 2130968847, 2130968848, 2130969053, 2130969155,
                    2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
                    2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                    2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
                    2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969190, 2130969191, 2130969192,
                    2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202,
                    2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969213,
                    2130969218, 2130969286, 2130969290, 2130969295, 2130969299
            };
        attrIdsUExt =
            new int[] {
                    16842927, 16842948, 16843046, 16843047, 16843048, 2130968916, 2130968921,
                    2130969291, 2130969465
            };
        attrIdsVExt =
            new int[] {
                    16842931, 16842996, 16842997, 16843137
            };
        attrIdsWExt =
            new int[] {
                    2130969093, 2130969097
            };
        attrIdsXExt =
            new int[] {
                    16843436, 16843437
            };
        attrIdsYExt =
            new int[] {
                    2130968768, 2130969086, 2130969087
            };
        // Holds 2130969739, the largest value in any array here. Its run 2130968709 to 2130968715
        // occupies indexes 1 to 7.
        attrIdsZExt =
            new int[] {
                    2130968623, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714,
                    2130968715, 2130969142, 2130969143, 2130969144, 2130969145, 2130969240, 2130969243, 2130969693, 2130969694,
                    2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969704, 2130969739
            };
        attrIdsAltAExt =
            new int[] {
                    2130968969
            };
        attrIdsAltBExt =
            new int[] {
                    2130968643, 2130968644, 2130968645, 2130968646
            };
        attrIdsAltCExt =
            new int[] {
                    2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250
            };
        // Its single value, 16843296, is also index 2 of attrIdsSExt2.
        attrIdsAltDExt =
            new int[] {
                    16843296
            };
        // Contains 2130968874, the one value missing from the run in attrIdsUExt2. It also ends
        // with the pair 2130969509, 2130969510, which closes attrIdsAltIExt and attrIdsVExt2.
        attrIdsAltEExt =
            new int[] {
                    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651,
                    2130968874, 2130968947, 2130969075, 2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969437,
                    2130969456, 2130969459, 2130969509, 2130969510
            };
        attrIdsAltFExt =
            new int[] {
                    2130968739, 2130969453, 2130969475
            };
        attrIdsAltGExt =
            new int[] {
                    16843277, 2130968899, 2130968900, 2130968901, 2130968902, 2130969344, 2130969423,
                    2130969736, 2130969737, 2130969738
            };
        // Starts with 16843191 to 16843194 at indexes 0 to 3. The same four values are at indexes
        // 1 to 4 of attrIdsAltEExt.
        attrIdsAltHExt =
            new int[] {
                    16843191, 16843192, 16843193, 16843194, 2130969107, 2130969119, 2130969120,
                    2130969127, 2130969128, 2130969132
            };
        // Holds 2130968719, 2130968743, 2130968744 and 2130969503, each of which is skipped in
        // attrIdsAltA, attrIdsAltD or attrIdsL.
        attrIdsAltIExt =
            new int[] {
                    16843237, 2130968719, 2130968741, 2130968743, 2130968744, 2130968745, 2130969437,
                    2130969456, 2130969459, 2130969503, 2130969509, 2130969510
            };
        // Same two values as attrIdsAltLExt, but in its own array object.
        attrIdsAltJExt =
            new int[] {
                    2130968707, 2130969703
            };
        attrIdsAltKExt =
            new int[] {
                    2130968917, 2130968919, 2130968920, 2130968922
            };
        attrIdsAltLExt =
            new int[] {
                    2130968707, 2130969703
            };
        // The pair 2130969456, 2130969459 also appears, adjacent and in this order, in attrIdsX,
        // attrIdsAltD, attrIdsAltZ and several other arrays.
        attrIdsAltMExt =
            new int[] {
                    2130969456, 2130969459
            };
        // Differs from attrIdsAltOExt only at index 0, so indexes 1 and 2 read the same values
        // from both arrays.
        attrIdsAltNExt =
            new int[] {
                    16843958, 16844159, 2130969222
            };
        attrIdsAltOExt =
            new int[] {
                    16842804, 16844159, 2130969222
            };
        attrIdsAltPExt =
            new int[] {
                    2130968780, 2130969135
            };
        attrIdsAltQExt =
            new int[] {
                    2130969338, 2130969518, 2130969649
            };
        // Five of its six values recur in attrIdsAltSExt. 16843232 does not; it would fall between
        // that array's 16843231 and 16843233.
        attrIdsAltRExt =
            new int[] {
                    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
            };
        // Thirteen lower-band values, then ten upper-band ones, including three values that
        // attrIdsS skips.
        attrIdsAltSExt =
            new int[] {
                    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968621,
                    2130968851, 2130969081, 2130969082, 2130969365, 2130969463, 2130969669
            };
        // 16843052 to 16843057 form a six-value run at indexes 1 to 6.
        attrIdsAltTExt =
            new int[] {
                    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969412,
                    2130969511
            };
        attrIdsAltUExt =
            new int[] {
                    2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305
            };
        attrIdsAltVExt =
            new int[] {
                    2130968624, 2130968625, 2130968927, 2130969328, 2130969330, 2130969391, 2130969416,
                    2130969417, 2130969418, 2130969685
            };
        // Eight consecutive values, so index i holds 2130969318 + i and index 7 holds 2130969325.
        attrIdsAltWExt =
            new int[] {
                    2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                    2130969325
            };
        attrIdsAltXExt =
            new int[] {
                    2130969367, 2130969370
            };
        // Its first four values, 16842901 to 16842904, also open attrIdsK2.
        attrIdsAltYExt =
            new int[] {
                    16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
                    16844085, 2130968674, 2130968675, 2130969442, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605,
                    2130969619, 2130969620, 2130969621, 2130969622, 2130969624, 2130969625, 2130969626, 2130969627
            };
        attrIdsAltZExt =
            new int[] {
                    2130968628, 2130968887, 2130969147, 2130969306, 2130969329, 2130969467
            };
        attrIdsAExt2 =
            new int[] {
                    2130968904, 2130969148
            };
        attrIdsBExt2 =
            new int[] {
                    2130969560, 2130969561, 2130969562
            };
        attrIdsCExt2 =
            new int[] {
                    16843093, 16843097, 16843173, 2130969244, 2130969456
            };
        attrIdsDExt2 =
            new int[] {
                    2130968650, 2130968947, 2130969105, 2130969106, 2130969111, 2130969112, 2130969116,
                    2130969117, 2130969118, 2130969130, 2130969131, 2130969132, 2130969140, 2130969292
            };
        attrIdsEExt2 =
            new int[] {
                    2130969056, 2130969114, 2130969293
            };
        attrIdsFExt2 =
            new int[] {
                    16842931, 16842964, 16842973, 16843039, 2130968679, 2130968919, 2130968920,
                    2130968938, 2130968947, 2130969056, 2130969106, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113,
                    2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969129, 2130969132,
                    2130969133, 2130969292, 2130969456, 2130969459, 2130969512, 2130969513, 2130969514, 2130969515, 2130969670
            };
        // Eighteen consecutive values, so the value at index i is 2130969345 + i. The last index,
        // 17, holds 2130969362.
        attrIdsGExt2 =
            new int[] {
                    2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
                    2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362
            };
        attrIdsHExt2 =
            new int[] {
                    2130968777, 2130969559
            };
        attrIdsIExt2 =
            new int[] {
                    2130968633, 2130968924, 2130968925, 2130968926, 2130969221, 2130969282, 2130969289,
                    2130969334, 2130969342, 2130969372, 2130969438, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
                    2130969671, 2130969672, 2130969673
            };
        attrIdsJExt2 =
            new int[] {
                    16843126, 16843465, 2130969373
            };
        // One value. 2130969500 is one below 2130969501, which opens attrIdsL.
        attrIdsKExt2 =
            new int[] {
                    2130969500
            };
        // Two lower-band values come first. 2130969189 here is the value attrIdsTExt skips.
        attrIdsLExt2 =
            new int[] {
                    16842972, 16843551, 2130969189, 2130969329, 2130969713
            };
        attrIdsMExt2 =
            new int[] {
                    2130969273
            };
        attrIdsNExt2 =
            new int[] {
                    2130969297, 2130969705
            };
        attrIdsOExt2 =
            new int[] {
                    2130969375, 2130969381
            };
        attrIdsPExt2 =
            new int[] {
                    16842948, 16842987, 16842993, 2130969000, 2130969001, 2130969002, 2130969003,
                    2130969004, 2130969149, 2130969436, 2130969481, 2130969493
            };
        attrIdsQExt2 =
            new int[] {
                    2130969101
            };
        attrIdsRExt2 =
            new int[] {
                    2130968669
            };
        attrIdsSExt2 =
            new int[] {
                    16842970, 16843039, 16843296, 16843364, 2130968782, 2130968842, 2130968906,
                    2130969052, 2130969083, 2130969146, 2130969419, 2130969420, 2130969447, 2130969448, 2130969516, 2130969525,
                    2130969714
            };
        attrIdsTExt2 =
            new int[] {
                    2130969075, 2130969470, 2130969471, 2130969648
            };
        // Ten values from 2130968869 to 2130968879, with 2130968874 left out. Indexes 0 to 4 hold
        // 2130968869 + i and indexes 5 to 9 hold 2130968870 + i, so index 5 is 2130968875.
        attrIdsUExt2 =
            new int[] {
                    2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876,
                    2130968877, 2130968878, 2130968879
            };
        // The full run 2130968858 to 2130968864 at indexes 0 to 6, followed by four values shared
        // with attrIdsAltEExt and attrIdsAltIExt.
        attrIdsVExt2 =
            new int[] {
                    2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864,
                    2130969456, 2130969459, 2130969509, 2130969510
            };
        attrIdsWExt2 =
            new int[] {
                    2130968704, 2130968832, 2130969443
            };
        // Five lower-band values, then 17 upper-band ones. 2130969675 to 2130969679 appears
        // without 2130969678, which is in attrIdsU.
        attrIdsXExt2 =
            new int[] {
                    16842766, 16842788, 16843078, 16843486, 16843487, 2130969054, 2130969055,
                    2130969138, 2130969139, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969639, 2130969640,
                    2130969641, 2130969645, 2130969675, 2130969676, 2130969677, 2130969679
            };
        attrIdsYExt2 =
            new int[] {
                    2130969478, 2130969479, 2130969480
            };
        // Contains 2130968612, one of the values skipped by attrIdsS.
        attrIdsZExt2 =
            new int[] {
                    16843039, 2130968612, 2130968626, 2130968647, 2130968650, 2130968651, 2130968947,
                    2130969283
            };
        attrIdsA2 =
            new int[] {
                    16842930, 16843126, 16843131, 16843362, 2130969406
            };
        attrIdsB2 =
            new int[] {
                    16842960, 2130968849
            };
        // Equal in content to attrIdsH but a separate array, so a write to one array's elements
        // does not show in the other.
        attrIdsC2 =
            new int[] {
                    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
            };
        // One value, 16843161, which also appears in attrIdsI and attrIdsJ at different indexes.
        attrIdsD2 =
            new int[] {
                    16843161
            };
        attrIdsE2 =
            new int[] {
                    2130968908
            };
        attrIdsF2 =
            new int[] {
                    2130969526
            };
        attrIdsG2 =
            new int[] {
                    16843044, 16843045, 16843074, 2130969468, 2130969486, 2130969527, 2130969528,
                    2130969530, 2130969636, 2130969637, 2130969638, 2130969674, 2130969681, 2130969682
            };
        // Its single value is index 1 of attrIdsAltJExt and of attrIdsAltLExt.
        attrIdsH2 =
            new int[] {
                    2130969703
            };
        attrIdsI2 =
            new int[] {
                    16842754, 16842994, 16843087
            };
        // 26 values. 2130969531 to 2130969552 fill indexes 0 to 21 without gaps, then come
        // 2130969554, 2130969556, 2130969557 and 2130969558, so index 22 holds 2130969554 rather
        // than 2130969553.
        attrIdsJ2 =
            new int[] {
                    2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
                    2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
                    2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969554, 2130969556, 2130969557,
                    2130969558
            };
        // Its first four values match the start of attrIdsAltYExt, and its last four match the
        // tail of attrIdsR.
        attrIdsK2 =
            new int[] {
                    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969036, 2130969045, 2130969563, 2130969618
            };
        // Shares 16842901 to 16842903 at indexes 0 to 2 with attrIdsK2, then continues with
        // 16843087 where attrIdsK2 has 16842904.
        attrIdsL2 =
            new int[] {
                    16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
                    16843692, 2130968674, 2130968675, 2130969609, 2130969619, 2130969620
            };
        attrIdsM2 =
            new int[] {
                    2130969613
            };
        // 2130968683 to 2130968693 is an eleven-value run at indexes 5 to 15. Later runs such as
        // 2130969386 to 2130969390 are broken by gaps, so positions must be counted, not computed.
        attrIdsN2 =
            new int[] {
                    16842766, 16842906, 16843039, 16843071, 16843088, 2130968683, 2130968684,
                    2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
                    2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968953, 2130968954, 2130968955,
                    2130968956, 2130968957, 2130968958, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
                    2130968968, 2130968972, 2130969058, 2130969059, 2130969060, 2130969061, 2130969066, 2130969067, 2130969068,
                    2130969069, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969399, 2130969400, 2130969401,
                    2130969409, 2130969410, 2130969411, 2130969456, 2130969459, 2130969495, 2130969496, 2130969497, 2130969498,
                    2130969499, 2130969522, 2130969523, 2130969524
            };
        attrIdsO2 =
            new int[] {
                    16842804, 2130968959, 2130968960
            };
        // Two lower-band values come first. Its upper band repeats attrIdsA's run 2130968852 to
        // 2130968857 at indexes 5 to 10.
        attrIdsP2 =
            new int[] {
                    16842927, 16843072, 2130968701, 2130968790, 2130968791, 2130968852, 2130968853,
                    2130968854, 2130968855, 2130968856, 2130968857, 2130969241, 2130969242, 2130969284, 2130969292, 2130969336,
                    2130969337, 2130969406, 2130969517, 2130969519, 2130969520, 2130969648, 2130969652, 2130969653, 2130969654,
                    2130969655, 2130969656, 2130969657, 2130969659, 2130969660
            };
        // Seven lower-band values, with 2130968650 alone at the last index, 7.
        attrIdsQ2 =
            new int[] {
                    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650
            };
        // Twelve values, all present in attrIdsLExt at indexes one or more higher.
        attrIdsR2 =
            new int[] {
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969683
            };
        // Shares 16842960, 2130968942, 2130969326, 2130969391 and 2130969684 with attrIdsY2, at
        // different indexes.
        attrIdsS2 =
            new int[] {
                    16842960, 2130968640, 2130968845, 2130968846, 2130968942, 2130969148, 2130969326,
                    2130969391, 2130969494, 2130969684, 2130969686
            };
        // 2130968849, at index 0, is also index 1 of attrIdsB2. It is followed by the run
        // 2130969432 to 2130969435.
        attrIdsT2 =
            new int[] {
                    2130968849, 2130969432, 2130969433, 2130969434, 2130969435
            };
        // Opens with 16842752, the smallest value in any array here.
        attrIdsU2 =
            new int[] {
                    16842752, 16842970, 2130969377, 2130969380, 2130969628
            };
        attrIdsV2 =
            new int[] {
                    16842964, 2130968650, 2130968651
            };
        attrIdsW2 =
            new int[] {
                    16842948
            };
        attrIdsX2 =
            new int[] {
                    16842960, 16842994, 16842995
            };
        // Its upper band opens with 2130968576, the smallest upper-band value in any array here.
        attrIdsY2 =
            new int[] {
                    16842960, 2130968576, 2130968577, 2130968776, 2130968942, 2130969084, 2130969085,
                    2130969326, 2130969331, 2130969371, 2130969391, 2130969455, 2130969684, 2130969701, 2130969709
            };
        // Its single value, 2130968844, also appears inside attrIdsAltN.
        attrIdsZ2 =
            new int[] {
                    2130968844
            };
    }
}
