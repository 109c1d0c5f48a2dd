package app.resources2;

/**
 * Sets of attribute ids for reading styled attributes. Each set is followed by the
 * positions of its attributes within that set.
 */
public final class ResourceIds {

	/**
	 * The ids in this array are in ascending order. No INDEX constants follow it, so code that
	 * reads its slots has to use literal positions. Position 12, for example, holds 2130968947,
	 * which sits at position 1 in ATTRS_021 and ATTRS_044 and at position 0 in ATTRS_043. A
	 * position is only meaningful for the array it came from. The final modifier fixes the
	 * reference, not the elements: any write into a slot is seen by every reader of the array.
	 */
	public static final int[] ATTRS_001 = new int[]{2130968641, 2130968648, 2130968649, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
			2130968857, 2130968895, 2130968915, 2130968916, 2130968947, 2130969057, 2130969064, 2130969070,
			2130969071, 2130969075, 2130969094, 2130969115, 2130969241, 2130969339, 2130969406, 2130969414,
			2130969415, 2130969517, 2130969521, 2130969648, 2130969661};
	/**
	 * Holds one id, 16842931. The same id is the first element of ATTRS_040, ATTRS_063 and
	 * ATTRS_094, so a read through any of those four arrays finds it at position 0.
	 */
	public static final int[] ATTRS_002 = new int[]{16842931};
	/**
	 * Holds one id, 16843071. It is also the first element of ATTRS_025. In the longer sets it
	 * sits further in, at position 11 of ATTRS_035 and position 3 of ATTRS_123.
	 */
	public static final int[] ATTRS_003 = new int[]{16843071};
	/**
	 * Has length zero. A read with this set asks for nothing and yields no slots, so there is no
	 * valid position, and any index used with its result is out of range.
	 */
	public static final int[] ATTRS_004 = new int[0];
	/**
	 * Five of these six ids also appear in ATTRS_001, at other positions. 2130969057 sits at
	 * position 3 here and at position 13 there. 2130968789 is the one id not found in ATTRS_001.
	 */
	public static final int[] ATTRS_005 = new int[]{2130968641, 2130968648, 2130968789, 2130969057, 2130969521, 2130969661};
	public static final int[] ATTRS_006 = new int[]{2130968970, 2130969100};
	/**
	 * The first id, 16842994, also sits at position 1 of ATTRS_119 and of ATTRS_133.
	 */
	public static final int[] ATTRS_007 = new int[]{16842994, 2130968702, 2130968703, 2130969229, 2130969230, 2130969335, 2130969469, 2130969473};
	/**
	 * Holds the same six ids in the same order as ATTRS_114, but the two are separate array
	 * objects. They compare unequal with ==, while Arrays.equals finds them equal, and writing
	 * into one leaves the other unchanged.
	 */
	public static final int[] ATTRS_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * 16843161 appears here at position 1. It is the first element of ATTRS_010 and the only
	 * element of ATTRS_115.
	 */
	public static final int[] ATTRS_009 = new int[]{16842960, 16843161};
	public static final int[] ATTRS_010 = new int[]{16843161, 16843849, 16843850, 16843851};
	public static final int[] ATTRS_011 = new int[]{16842964, 16843919, 16844096, 2130968947, 2130968971, 2130969219, 2130969220, 2130969507};
	public static final int[] ATTRS_012 = new int[]{2130969501, 2130969502, 2130969504, 2130969505};
	/**
	 * The three INDEX constants below cover every slot of this array. ATTRS_013_INDEX_1 = 1, for
	 * example, selects 2130969216.
	 */
	public static final int[] ATTRS_013 = new int[]{2130969215, 2130969216, 2130969217};
	/**
	 * Each INDEX field is a compile-time constant, so the Java compiler copies its value into the
	 * classes that use it. After one is changed, those classes must be recompiled to see the new
	 * value.
	 */
	public static final int ATTRS_013_INDEX_0 = 0;
	public static final int ATTRS_013_INDEX_1 = 1;
	public static final int ATTRS_013_INDEX_2 = 2;
	public static final int[] ATTRS_014 = new int[]{16843033, 2130969492, 2130969646, 2130969647};
	public static final int[] ATTRS_015 = new int[]{16843074, 2130969642, 2130969643, 2130969644};
	/**
	 * Begins with 16842804, as do ATTRS_017, ATTRS_026, ATTRS_079, ATTRS_124 and ATTRS_126.
	 * Position 0 of each of those arrays therefore reads the same id.
	 */
	public static final int[] ATTRS_016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	/**
	 * Holds 22 ids. Its last four, 2130969036, 2130969045, 2130969563 and 2130969618, are also the
	 * last four of ATTRS_121, at positions 12 to 15 there and 18 to 21 here.
	 */
	public static final int[] ATTRS_017 = new int[]{16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968928, 2130968929,
			2130968930, 2130968931, 2130968933, 2130968934, 2130968935, 2130968936, 2130968951, 2130969005,
			2130969036, 2130969045, 2130969141, 2130969222, 2130969563, 2130969618};
	/**
	 * Holds more than a hundred ids in ascending order. No INDEX constants follow, so callers rely
	 * on literal positions. Inserting an id in the middle would shift every later slot by one, and
	 * any such literal at or past that point would then name the wrong id.
	 */
	public static final int[] ATTRS_018 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
			2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
			2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
			2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968634,
			2130968677, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706,
			2130968738, 2130968747, 2130968802, 2130968803, 2130968804, 2130968806, 2130968807, 2130968808,
			2130968809, 2130968826, 2130968828, 2130968839, 2130968867, 2130968912, 2130968913, 2130968914,
			2130968918, 2130968923, 2130968940, 2130968941, 2130968944, 2130968945, 2130968946, 2130969070,
			2130969088, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969232, 2130969233,
			2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969383, 2130969384,
			2130969385, 2130969405, 2130969407, 2130969422, 2130969424, 2130969425, 2130969426, 2130969449,
			2130969450, 2130969451, 2130969452, 2130969483, 2130969484, 2130969529, 2130969586, 2130969588,
			2130969589, 2130969590, 2130969592, 2130969593, 2130969594, 2130969595, 2130969606, 2130969607,
			2130969663, 2130969664, 2130969666, 2130969667, 2130969708, 2130969722, 2130969723, 2130969724,
			2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731};
	/**
	 * Holds 12 ids. The INDEX constants from 0 to 11 that follow name every position, so this
	 * array has no slot without a name.
	 */
	public static final int[] ATTRS_019 = new int[]{2130968642, 2130968652, 2130968653, 2130968655, 2130968656, 2130968657, 2130969072, 2130969073,
			2130969285, 2130969363, 2130969706, 2130969707};
	/**
	 * Each constant equals the position it names. Position 0 holds 2130968642 and position 11
	 * holds 2130969707.
	 */
	public static final int ATTRS_019_INDEX_0 = 0;
	public static final int ATTRS_019_INDEX_1 = 1;
	public static final int ATTRS_019_INDEX_2 = 2;
	public static final int ATTRS_019_INDEX_3 = 3;
	public static final int ATTRS_019_INDEX_4 = 4;
	public static final int ATTRS_019_INDEX_5 = 5;
	public static final int ATTRS_019_INDEX_6 = 6;
	public static final int ATTRS_019_INDEX_7 = 7;
	public static final int ATTRS_019_INDEX_8 = 8;
	public static final int ATTRS_019_INDEX_9 = 9;
	public static final int ATTRS_019_INDEX_10 = 10;
	public static final int ATTRS_019_INDEX_11 = 11;
	/**
	 * Nine ids with no INDEX constants. 16843065 is the only id in it below 2130968576.
	 */
	public static final int[] ATTRS_020 = new int[]{16843065, 2130969062, 2130969095, 2130969296, 2130969462, 2130969464, 2130969675, 2130969678,
			2130969680};
	/**
	 * Its last three ids, 2130969376, 2130969378 and 2130969379, also appear in ATTRS_023 and in
	 * ATTRS_055, each time at different positions.
	 */
	public static final int[] ATTRS_021 = new int[]{2130968650, 2130968947, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969065,
			2130969338, 2130969376, 2130969378, 2130969379};
	public static final int[] ATTRS_022 = new int[]{16843072, 2130969109};
	/**
	 * Holds 19 ids, at positions 0 to 18. The constants run from INDEX_0 to INDEX_17, so the last
	 * slot, 2130969459, has no named position. Its ids at positions 13 to 16 are the same four
	 * that fill positions 0 to 3 of ATTRS_055: ATTRS_023_INDEX_13 and position 0 of ATTRS_055 both
	 * pick 2130969376.
	 */
	public static final int[] ATTRS_023 = new int[]{16843039, 16843040, 16843840, 2130968650, 2130968664, 2130968665, 2130968666, 2130968667,
			2130968668, 2130968670, 2130968671, 2130968672, 2130969051, 2130969376, 2130969378, 2130969379,
			2130969382, 2130969456, 2130969459};
	/**
	 * Positions 0 to 2 hold the three ids below 2130968576. Positions 3 onward hold the larger ids
	 * in ascending order.
	 */
	public static final int ATTRS_023_INDEX_0 = 0;
	public static final int ATTRS_023_INDEX_1 = 1;
	public static final int ATTRS_023_INDEX_2 = 2;
	public static final int ATTRS_023_INDEX_3 = 3;
	public static final int ATTRS_023_INDEX_4 = 4;
	public static final int ATTRS_023_INDEX_5 = 5;
	public static final int ATTRS_023_INDEX_6 = 6;
	public static final int ATTRS_023_INDEX_7 = 7;
	public static final int ATTRS_023_INDEX_8 = 8;
	public static final int ATTRS_023_INDEX_9 = 9;
	public static final int ATTRS_023_INDEX_10 = 10;
	public static final int ATTRS_023_INDEX_11 = 11;
	public static final int ATTRS_023_INDEX_12 = 12;
	public static final int ATTRS_023_INDEX_13 = 13;
	public static final int ATTRS_023_INDEX_14 = 14;
	public static final int ATTRS_023_INDEX_15 = 15;
	public static final int ATTRS_023_INDEX_16 = 16;
	/**
	 * INDEX_17 is the highest constant for this set. Position 18 can only be reached with a
	 * literal.
	 */
	public static final int ATTRS_023_INDEX_17 = 17;
	public static final int[] ATTRS_024 = new int[]{2130968619};
	/**
	 * Holds 13 ids. Five of them, 2130968858, 2130968859, 2130968861, 2130968862 and 2130968864,
	 * also appear in ATTRS_108, which also has 2130968860 and 2130968863. As a result, the same id
	 * sits at different positions in the two arrays.
	 */
	public static final int[] ATTRS_025 = new int[]{16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722,
			2130968858, 2130968859, 2130968861, 2130968862, 2130968864};
	/**
	 * Holds 42 ids, at positions 0 to 41. The constants below leave out positions 2 and 38.
	 * Position 2 holds 16842904 and position 38 holds 2130969459, so a read of either slot needs a
	 * literal.
	 */
	public static final int[] ATTRS_026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 2130968742,
			2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754,
			2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767,
			2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968961,
			2130969063, 2130969076, 2130969080, 2130969437, 2130969456, 2130969459, 2130969466, 2130969608,
			2130969623};
	/**
	 * Constants run 0, 1, then jump to 3. Code that walks them in order skips position 2.
	 */
	public static final int ATTRS_026_INDEX_0 = 0;
	public static final int ATTRS_026_INDEX_1 = 1;
	public static final int ATTRS_026_INDEX_3 = 3;
	public static final int ATTRS_026_INDEX_4 = 4;
	public static final int ATTRS_026_INDEX_5 = 5;
	public static final int ATTRS_026_INDEX_6 = 6;
	public static final int ATTRS_026_INDEX_7 = 7;
	public static final int ATTRS_026_INDEX_8 = 8;
	public static final int ATTRS_026_INDEX_9 = 9;
	public static final int ATTRS_026_INDEX_10 = 10;
	public static final int ATTRS_026_INDEX_11 = 11;
	public static final int ATTRS_026_INDEX_12 = 12;
	public static final int ATTRS_026_INDEX_13 = 13;
	public static final int ATTRS_026_INDEX_14 = 14;
	public static final int ATTRS_026_INDEX_15 = 15;
	public static final int ATTRS_026_INDEX_16 = 16;
	public static final int ATTRS_026_INDEX_17 = 17;
	public static final int ATTRS_026_INDEX_18 = 18;
	public static final int ATTRS_026_INDEX_19 = 19;
	public static final int ATTRS_026_INDEX_20 = 20;
	public static final int ATTRS_026_INDEX_21 = 21;
	public static final int ATTRS_026_INDEX_22 = 22;
	public static final int ATTRS_026_INDEX_23 = 23;
	public static final int ATTRS_026_INDEX_24 = 24;
	public static final int ATTRS_026_INDEX_25 = 25;
	public static final int ATTRS_026_INDEX_26 = 26;
	public static final int ATTRS_026_INDEX_27 = 27;
	public static final int ATTRS_026_INDEX_28 = 28;
	public static final int ATTRS_026_INDEX_29 = 29;
	public static final int ATTRS_026_INDEX_30 = 30;
	public static final int ATTRS_026_INDEX_31 = 31;
	public static final int ATTRS_026_INDEX_32 = 32;
	public static final int ATTRS_026_INDEX_33 = 33;
	public static final int ATTRS_026_INDEX_34 = 34;
	public static final int ATTRS_026_INDEX_35 = 35;
	public static final int ATTRS_026_INDEX_36 = 36;
	public static final int ATTRS_026_INDEX_37 = 37;
	/**
	 * INDEX_39 follows INDEX_37 with no constant for 38. INDEX_41 names the last slot, 2130969623.
	 */
	public static final int ATTRS_026_INDEX_39 = 39;
	public static final int ATTRS_026_INDEX_40 = 40;
	public static final int ATTRS_026_INDEX_41 = 41;
	/**
	 * Seven ids, all named by the constants INDEX_0 to INDEX_6. 2130969453 and 2130969475 sit at
	 * positions 4 and 6 here and at positions 1 and 2 of ATTRS_070.
	 */
	public static final int[] ATTRS_027 = new int[]{2130968740, 2130968759, 2130968760, 2130968761, 2130969453, 2130969474, 2130969475};
	public static final int ATTRS_027_INDEX_0 = 0;
	public static final int ATTRS_027_INDEX_1 = 1;
	public static final int ATTRS_027_INDEX_2 = 2;
	public static final int ATTRS_027_INDEX_3 = 3;
	public static final int ATTRS_027_INDEX_4 = 4;
	public static final int ATTRS_027_INDEX_5 = 5;
	public static final int ATTRS_027_INDEX_6 = 6;
	public static final int[] ATTRS_028 = new int[]{2130969096, 2130969098, 2130969099};
	/**
	 * Two ids with constants for both slots. 2130968778 is at position 0.
	 */
	public static final int[] ATTRS_029 = new int[]{2130968778, 2130968781};
	public static final int ATTRS_029_INDEX_0 = 0;
	public static final int ATTRS_029_INDEX_1 = 1;
	/**
	 * 2130969273 sits at position 1 here. It is the only element of ATTRS_100, where
	 * ATTRS_100_INDEX_0 names it at position 0, so the two constants must not be swapped.
	 */
	public static final int[] ATTRS_030 = new int[]{2130968779, 2130969273, 2130969454};
	public static final int ATTRS_030_INDEX_0 = 0;
	public static final int ATTRS_030_INDEX_1 = 1;
	public static final int ATTRS_030_INDEX_2 = 2;
	/**
	 * Holds 23 ids with no INDEX constants. 2130969648 is at position 18 here, at position 27 of
	 * ATTRS_001, and also in ATTRS_125.
	 */
	public static final int[] ATTRS_031 = new int[]{2130968793, 2130968794, 2130968795, 2130968865, 2130968973, 2130968974, 2130968975, 2130968976,
			2130968977, 2130968978, 2130968979, 2130968980, 2130968987, 2130969047, 2130969288, 2130969444,
			2130969446, 2130969508, 2130969648, 2130969650, 2130969651, 2130969658, 2130969662};
	public static final int[] ATTRS_032 = new int[]{2130969153, 2130969154};
	/**
	 * Starts with 16843173, which is also the first id of ATTRS_053 and sits at position 2 of
	 * ATTRS_091.
	 */
	public static final int[] ATTRS_033 = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969137};
	public static final int[] ATTRS_034 = new int[]{16843015, 2130968700, 2130968707, 2130968708};
	/**
	 * Holds more than a hundred ids, with no INDEX constants. From 2130969155 onward it runs
	 * through the same long block of ids as ATTRS_036, ATTRS_038 and ATTRS_061. The earlier parts
	 * differ, so the same id lands at a different position in each of those arrays.
	 */
	public static final int[] ATTRS_035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968625,
			2130968659, 2130968660, 2130968661, 2130968734, 2130968847, 2130968848, 2130968927, 2130969016,
			2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
			2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033,
			2130969034, 2130969053, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
			2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
			2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
			2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
			2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
			2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
			2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
			2130969210, 2130969213, 2130969218, 2130969329, 2130969330, 2130969391, 2130969398, 2130969403,
			2130969416, 2130969417, 2130969418, 2130969683, 2130969685, 2130969687, 2130969713};
	/**
	 * Differs from ATTRS_035 near the start. It has 16842965 to 16842969 after 16842948, so its
	 * position 1 holds 16842965, where ATTRS_035 has 16842960. It also has 2130969214 near the
	 * end, which ATTRS_035 lacks.
	 */
	public static final int[] ATTRS_036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968659, 2130968660, 2130968661,
			2130968734, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968844, 2130968847,
			2130968848, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022,
			2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030, 2130969031,
			2130969032, 2130969033, 2130969034, 2130969053, 2130969147, 2130969155, 2130969156, 2130969157,
			2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
			2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
			2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
			2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
			2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
			2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
			2130969207, 2130969208, 2130969209, 2130969210, 2130969213, 2130969214, 2130969218};
	public static final int[] ATTRS_037 = new int[]{2130968850, 2130969402};
	/**
	 * Matches ATTRS_035 up to position 12. At position 13 it holds 16843189 where ATTRS_035 holds
	 * 16843551, so later positions do not line up between the two. It also lacks 2130969173 and
	 * 2130969196, both of which ATTRS_035 has.
	 */
	public static final int[] ATTRS_038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968624, 2130968625, 2130968659, 2130968660, 2130968661, 2130968734, 2130968843, 2130968847,
			2130968848, 2130968911, 2130968927, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
			2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
			2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969053, 2130969155, 2130969156,
			2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
			2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
			2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
			2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
			2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198,
			2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
			2130969208, 2130969209, 2130969210, 2130969213, 2130969218, 2130969329, 2130969330, 2130969391,
			2130969398, 2130969403, 2130969418, 2130969685, 2130969687};
	public static final int[] ATTRS_039 = new int[]{2130969136, 2130969506};
	/**
	 * Begins with 16842931, the id that ATTRS_002 holds on its own. The remaining six ids have no
	 * INDEX constants.
	 */
	public static final int[] ATTRS_040 = new int[]{16842931, 2130969150, 2130969151, 2130969152, 2130969201, 2130969211, 2130969212};
	public static final int[] ATTRS_041 = new int[]{2130968632, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896,
			2130968897, 2130968898, 2130969294};
	public static final int[] ATTRS_042 = new int[]{2130968630, 2130968631, 2130968658, 2130968801, 2130968932, 2130969050, 2130969482, 2130969630};
	/**
	 * Holds only 2130968947. That id appears in many of the sets here, such as ATTRS_001,
	 * ATTRS_011, ATTRS_021, ATTRS_044 and ATTRS_046, at a different position in most of them.
	 */
	public static final int[] ATTRS_043 = new int[]{2130968947};
	/**
	 * Six ids. The constants below name positions 0 and 2 to 5, but not position 1, which holds
	 * 2130968947.
	 */
	public static final int[] ATTRS_044 = new int[]{2130968792, 2130968947, 2130968981, 2130969063, 2130969466, 2130969472};
	public static final int ATTRS_044_INDEX_0 = 0;
	/**
	 * INDEX_2 comes straight after INDEX_0. Position 1 has no constant.
	 */
	public static final int ATTRS_044_INDEX_2 = 2;
	public static final int ATTRS_044_INDEX_3 = 3;
	public static final int ATTRS_044_INDEX_4 = 4;
	public static final int ATTRS_044_INDEX_5 = 5;
	/**
	 * 2130968662 sits at position 0 here, and it is also the only id in ATTRS_047.
	 * ATTRS_045_INDEX_0 and ATTRS_047_INDEX_0 are both 0 and pick that same id, each from its own
	 * array.
	 */
	public static final int[] ATTRS_045 = new int[]{2130968662, 2130968663};
	public static final int ATTRS_045_INDEX_0 = 0;
	public static final int ATTRS_045_INDEX_1 = 1;
	/**
	 * Holds 17 ids, at positions 0 to 16. Constants cover 0 to 12 and then 15 and 16. Positions 13
	 * and 14 hold 2130969456 and 2130969459 and can only be reached with literals.
	 */
	public static final int[] ATTRS_046 = new int[]{16842766, 2130968650, 2130968651, 2130968676, 2130968947, 2130968961, 2130968998, 2130968999,
			2130969063, 2130969074, 2130969287, 2130969413, 2130969437, 2130969456, 2130969459, 2130969466,
			2130969702};
	public static final int ATTRS_046_INDEX_0 = 0;
	public static final int ATTRS_046_INDEX_1 = 1;
	public static final int ATTRS_046_INDEX_2 = 2;
	public static final int ATTRS_046_INDEX_3 = 3;
	public static final int ATTRS_046_INDEX_4 = 4;
	public static final int ATTRS_046_INDEX_5 = 5;
	public static final int ATTRS_046_INDEX_6 = 6;
	public static final int ATTRS_046_INDEX_7 = 7;
	public static final int ATTRS_046_INDEX_8 = 8;
	public static final int ATTRS_046_INDEX_9 = 9;
	public static final int ATTRS_046_INDEX_10 = 10;
	public static final int ATTRS_046_INDEX_11 = 11;
	public static final int ATTRS_046_INDEX_12 = 12;
	/**
	 * INDEX_15 follows INDEX_12. Positions 13 and 14 have no constants.
	 */
	public static final int ATTRS_046_INDEX_15 = 15;
	public static final int ATTRS_046_INDEX_16 = 16;
	public static final int[] ATTRS_047 = new int[]{2130968662};
	public static final int ATTRS_047_INDEX_0 = 0;
	public static final int[] ATTRS_048 = new int[]{2130969126, 2130969223};
	public static final int ATTRS_048_INDEX_0 = 0;
	public static final int ATTRS_048_INDEX_1 = 1;
	/**
	 * Seven consecutive ids, from 2130969037 through 2130969043, with no INDEX constants.
	 */
	public static final int[] ATTRS_049 = new int[]{2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043};
	public static final int[] ATTRS_050 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969035, 2130969044, 2130969045, 2130969046,
			2130969692};
	/**
	 * Three ids, each named by one of the constants below. 2130969048 is at position 2.
	 */
	public static final int[] ATTRS_051 = new int[]{16843017, 16843264, 2130969048};
	public static final int ATTRS_051_INDEX_0 = 0;
	public static final int ATTRS_051_INDEX_1 = 1;
	public static final int ATTRS_051_INDEX_2 = 2;
	public static final int[] ATTRS_052 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051};
	public static final int[] ATTRS_053 = new int[]{16843173, 16844052};
	/**
	 * Fourteen ids with no INDEX constants. The last, at position 13, is 2130969715.
	 */
	public static final int[] ATTRS_054 = new int[]{2130968622, 2130968673, 2130968694, 2130968866, 2130968886, 2130969089, 2130969090, 2130969091,
			2130969092, 2130969374, 2130969439, 2130969440, 2130969441, 2130969715};
	/**
	 * The same four ids as positions 13 to 16 of ATTRS_023, in the same order, but starting at
	 * position 0. Positions taken from ATTRS_023 constants do not carry over to this array.
	 */
	public static final int[] ATTRS_055 = new int[]{2130969376, 2130969378, 2130969379, 2130969382};
	/**
	 * Holds 19 ids. The first twelve are all below 2130968576. No INDEX constants follow.
	 */
	public static final int[] ATTRS_056 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969683, 2130969685,
			2130969687};
	/**
	 * Holds 21 ids. Positions 0 to 15 are identical to those of ATTRS_059. At position 16 this
	 * array holds 2130969717 while ATTRS_059 holds 2130969716, and from there the two are offset
	 * by one id.
	 */
	public static final int[] ATTRS_057 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969685, 2130969687, 2130969717,
			2130969718, 2130969719, 2130969720, 2130969721};
	public static final int[] ATTRS_058 = new int[]{2130968888, 2130968927, 2130969049, 2130969134, 2130969331, 2130969391, 2130969393, 2130969394,
			2130969395, 2130969396, 2130969476, 2130969685};
	/**
	 * Shares positions 0 to 15 with ATTRS_057. Its tail runs from 2130969716 to 2130969720, while
	 * the tail of ATTRS_057 runs from 2130969717 to 2130969721.
	 */
	public static final int[] ATTRS_059 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968888, 2130969049, 2130969329, 2130969331, 2130969685, 2130969687, 2130969716,
			2130969717, 2130969718, 2130969719, 2130969720};
	public static final int[] ATTRS_060 = new int[]{2130969049, 2130969331, 2130969332, 2130969333, 2130969366, 2130969368, 2130969369, 2130969689,
			2130969690, 2130969691, 2130969710, 2130969711, 2130969712};
	/**
	 * Begins with 16842948 like ATTRS_035, ATTRS_036, ATTRS_038 and ATTRS_132. It then runs
	 * through much of the long 2130969155 block, and ends with four ids the other long sets here
	 * do not contain, 2130969286 to 2130969299.
	 */
	public static final int[] ATTRS_061 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968659, 2130968660, 2130968661, 2130968734, 2130968847, 2130968848, 2130969053, 2130969155,
			2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
			2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
			2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
			2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
			2130969188, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
			2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205,
			2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969213, 2130969218, 2130969286,
			2130969290, 2130969295, 2130969299};
	public static final int[] ATTRS_062 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968916, 2130968921, 2130969291, 2130969465};
	public static final int[] ATTRS_063 = new int[]{16842931, 16842996, 16842997, 16843137};
	public static final int[] ATTRS_064 = new int[]{2130969093, 2130969097};
	public static final int[] ATTRS_065 = new int[]{16843436, 16843437};
	public static final int[] ATTRS_066 = new int[]{2130968643, 2130968644, 2130968645, 2130968646};
	/**
	 * Four consecutive ids, 2130968643 to 2130968646, each named by its own constant.
	 */
	public static final int ATTRS_066_INDEX_0 = 0;
	public static final int ATTRS_066_INDEX_1 = 1;
	public static final int ATTRS_066_INDEX_2 = 2;
	public static final int ATTRS_066_INDEX_3 = 3;
	/**
	 * Six consecutive ids, 2130969245 to 2130969250, with no constants.
	 */
	public static final int[] ATTRS_067 = new int[]{2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250};
	/**
	 * One id. INDEX_0 = 0 is the only valid position.
	 */
	public static final int[] ATTRS_068 = new int[]{16843296};
	public static final int ATTRS_068_INDEX_0 = 0;
	/**
	 * Holds 21 ids, at positions 0 to 20. Constants name 0 to 16 and then 19 and 20, leaving 17
	 * (2130969456) and 18 (2130969459) unnamed. Positions 1 to 4 hold 16843191 to 16843194, which
	 * are at positions 0 to 3 in ATTRS_072.
	 */
	public static final int[] ATTRS_069 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968874,
			2130968947, 2130969075, 2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969437,
			2130969456, 2130969459, 2130969509, 2130969510};
	public static final int ATTRS_069_INDEX_0 = 0;
	public static final int ATTRS_069_INDEX_1 = 1;
	public static final int ATTRS_069_INDEX_2 = 2;
	public static final int ATTRS_069_INDEX_3 = 3;
	public static final int ATTRS_069_INDEX_4 = 4;
	public static final int ATTRS_069_INDEX_5 = 5;
	public static final int ATTRS_069_INDEX_6 = 6;
	public static final int ATTRS_069_INDEX_7 = 7;
	public static final int ATTRS_069_INDEX_8 = 8;
	public static final int ATTRS_069_INDEX_9 = 9;
	public static final int ATTRS_069_INDEX_10 = 10;
	public static final int ATTRS_069_INDEX_11 = 11;
	public static final int ATTRS_069_INDEX_12 = 12;
	public static final int ATTRS_069_INDEX_13 = 13;
	public static final int ATTRS_069_INDEX_14 = 14;
	public static final int ATTRS_069_INDEX_15 = 15;
	public static final int ATTRS_069_INDEX_16 = 16;
	/**
	 * INDEX_19 follows INDEX_16. Positions 17 and 18 have no constants.
	 */
	public static final int ATTRS_069_INDEX_19 = 19;
	public static final int ATTRS_069_INDEX_20 = 20;
	public static final int[] ATTRS_070 = new int[]{2130968739, 2130969453, 2130969475};
	public static final int ATTRS_070_INDEX_0 = 0;
	public static final int ATTRS_070_INDEX_1 = 1;
	public static final int ATTRS_070_INDEX_2 = 2;
	/**
	 * Holds 10 ids. No constant names position 0 (16843277) or position 5 (2130969344). The
	 * constants start at INDEX_1, which holds 2130968899.
	 */
	public static final int[] ATTRS_071 = new int[]{16843277, 2130968899, 2130968900, 2130968901, 2130968902, 2130969344, 2130969423, 2130969736,
			2130969737, 2130969738};
	public static final int ATTRS_071_INDEX_1 = 1;
	public static final int ATTRS_071_INDEX_2 = 2;
	public static final int ATTRS_071_INDEX_3 = 3;
	public static final int ATTRS_071_INDEX_4 = 4;
	/**
	 * INDEX_6 follows INDEX_4. Position 5 is skipped.
	 */
	public static final int ATTRS_071_INDEX_6 = 6;
	public static final int ATTRS_071_INDEX_7 = 7;
	public static final int ATTRS_071_INDEX_8 = 8;
	public static final int ATTRS_071_INDEX_9 = 9;
	/**
	 * Ten ids, with constants INDEX_0 to INDEX_9 covering every slot. 2130969132 at position 9
	 * also sits at position 11 of ATTRS_092.
	 */
	public static final int[] ATTRS_072 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969107, 2130969119, 2130969120, 2130969127,
			2130969128, 2130969132};
	public static final int ATTRS_072_INDEX_0 = 0;
	public static final int ATTRS_072_INDEX_1 = 1;
	public static final int ATTRS_072_INDEX_2 = 2;
	public static final int ATTRS_072_INDEX_3 = 3;
	public static final int ATTRS_072_INDEX_4 = 4;
	public static final int ATTRS_072_INDEX_5 = 5;
	public static final int ATTRS_072_INDEX_6 = 6;
	public static final int ATTRS_072_INDEX_7 = 7;
	public static final int ATTRS_072_INDEX_8 = 8;
	public static final int ATTRS_072_INDEX_9 = 9;
	public static final int[] ATTRS_073 = new int[]{16843237, 2130968719, 2130968741, 2130968743, 2130968744, 2130968745, 2130969437, 2130969456,
			2130969459, 2130969503, 2130969509, 2130969510};
	/**
	 * Has the same two ids and the same two constants as ATTRS_076, but each is its own array
	 * object. 2130969703 is also the only id in ATTRS_118, and 2130968707 sits at position 2 of
	 * ATTRS_034.
	 */
	public static final int[] ATTRS_074 = new int[]{2130968707, 2130969703};
	public static final int ATTRS_074_INDEX_0 = 0;
	public static final int ATTRS_074_INDEX_1 = 1;
	public static final int[] ATTRS_075 = new int[]{2130968917, 2130968919, 2130968920, 2130968922};
	/**
	 * A separate array whose contents match ATTRS_074 element for element. A write into one is not
	 * seen through the other.
	 */
	public static final int[] ATTRS_076 = new int[]{2130968707, 2130969703};
	public static final int ATTRS_076_INDEX_0 = 0;
	public static final int ATTRS_076_INDEX_1 = 1;
	/**
	 * Holds 2130969456 and 2130969459, the same two ids left unnamed at positions 13 and 14 of
	 * ATTRS_046. Here both have constants.
	 */
	public static final int[] ATTRS_077 = new int[]{2130969456, 2130969459};
	public static final int ATTRS_077_INDEX_0 = 0;
	public static final int ATTRS_077_INDEX_1 = 1;
	/**
	 * Differs from ATTRS_079 only at position 0, 16843958 against 16842804. INDEX_1 and INDEX_2
	 * pick the same two ids in both arrays.
	 */
	public static final int[] ATTRS_078 = new int[]{16843958, 16844159, 2130969222};
	public static final int ATTRS_078_INDEX_0 = 0;
	public static final int ATTRS_078_INDEX_1 = 1;
	public static final int ATTRS_078_INDEX_2 = 2;
	public static final int[] ATTRS_079 = new int[]{16842804, 16844159, 2130969222};
	public static final int ATTRS_079_INDEX_0 = 0;
	public static final int ATTRS_079_INDEX_1 = 1;
	public static final int ATTRS_079_INDEX_2 = 2;
	public static final int[] ATTRS_080 = new int[]{2130968780, 2130969135};
	public static final int[] ATTRS_081 = new int[]{2130969338, 2130969518, 2130969649};
	public static final int ATTRS_081_INDEX_0 = 0;
	public static final int ATTRS_081_INDEX_1 = 1;
	public static final int ATTRS_081_INDEX_2 = 2;
	public static final int[] ATTRS_082 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * Holds 23 ids with no INDEX constants. Of the 16843230 to 16843237 run, only 16843232 is
	 * missing here, and ATTRS_082 has it.
	 */
	public static final int[] ATTRS_083 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968621, 2130968851,
			2130969081, 2130969082, 2130969365, 2130969463, 2130969669};
	public static final int[] ATTRS_084 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969412, 2130969511};
	/**
	 * Six consecutive ids, 2130969300 to 2130969305, with no constants.
	 */
	public static final int[] ATTRS_085 = new int[]{2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305};
	public static final int[] ATTRS_086 = new int[]{2130968624, 2130968625, 2130968927, 2130969328, 2130969330, 2130969391, 2130969416, 2130969417,
			2130969418, 2130969685};
	public static final int[] ATTRS_087 = new int[]{2130969367, 2130969370};
	public static final int[] ATTRS_088 = new int[]{2130968628, 2130968887, 2130969147, 2130969306, 2130969329, 2130969467};
	public static final int[] ATTRS_089 = new int[]{2130968904, 2130969148};
	public static final int[] ATTRS_090 = new int[]{2130969560, 2130969561, 2130969562};
	public static final int[] ATTRS_091 = new int[]{16843093, 16843097, 16843173, 2130969244, 2130969456};
	public static final int[] ATTRS_092 = new int[]{2130968650, 2130968947, 2130969105, 2130969106, 2130969111, 2130969112, 2130969116, 2130969117,
			2130969118, 2130969130, 2130969131, 2130969132, 2130969140, 2130969292};
	public static final int[] ATTRS_093 = new int[]{2130969056, 2130969114, 2130969293};
	/**
	 * Holds 34 ids, at positions 0 to 33. The constants name every position except 27 and 28,
	 * which hold 2130969456 and 2130969459. Position 0 holds 16842931, the id that ATTRS_002 holds
	 * on its own.
	 */
	public static final int[] ATTRS_094 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968679, 2130968919, 2130968920, 2130968938,
			2130968947, 2130969056, 2130969106, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113,
			2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969129,
			2130969132, 2130969133, 2130969292, 2130969456, 2130969459, 2130969512, 2130969513, 2130969514,
			2130969515, 2130969670};
	public static final int ATTRS_094_INDEX_0 = 0;
	public static final int ATTRS_094_INDEX_1 = 1;
	public static final int ATTRS_094_INDEX_2 = 2;
	public static final int ATTRS_094_INDEX_3 = 3;
	public static final int ATTRS_094_INDEX_4 = 4;
	public static final int ATTRS_094_INDEX_5 = 5;
	public static final int ATTRS_094_INDEX_6 = 6;
	public static final int ATTRS_094_INDEX_7 = 7;
	public static final int ATTRS_094_INDEX_8 = 8;
	public static final int ATTRS_094_INDEX_9 = 9;
	public static final int ATTRS_094_INDEX_10 = 10;
	public static final int ATTRS_094_INDEX_11 = 11;
	public static final int ATTRS_094_INDEX_12 = 12;
	public static final int ATTRS_094_INDEX_13 = 13;
	public static final int ATTRS_094_INDEX_14 = 14;
	public static final int ATTRS_094_INDEX_15 = 15;
	public static final int ATTRS_094_INDEX_16 = 16;
	public static final int ATTRS_094_INDEX_17 = 17;
	public static final int ATTRS_094_INDEX_18 = 18;
	public static final int ATTRS_094_INDEX_19 = 19;
	public static final int ATTRS_094_INDEX_20 = 20;
	public static final int ATTRS_094_INDEX_21 = 21;
	public static final int ATTRS_094_INDEX_22 = 22;
	public static final int ATTRS_094_INDEX_23 = 23;
	public static final int ATTRS_094_INDEX_24 = 24;
	public static final int ATTRS_094_INDEX_25 = 25;
	public static final int ATTRS_094_INDEX_26 = 26;
	/**
	 * INDEX_29 follows INDEX_26. Positions 27 and 28 have no constants.
	 */
	public static final int ATTRS_094_INDEX_29 = 29;
	public static final int ATTRS_094_INDEX_30 = 30;
	public static final int ATTRS_094_INDEX_31 = 31;
	public static final int ATTRS_094_INDEX_32 = 32;
	public static final int ATTRS_094_INDEX_33 = 33;
	public static final int[] ATTRS_095 = new int[]{2130968777, 2130969559};
	public static final int[] ATTRS_096 = new int[]{2130968633, 2130968924, 2130968925, 2130968926, 2130969221, 2130969282, 2130969289, 2130969334,
			2130969342, 2130969372, 2130969438, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
			2130969671, 2130969672, 2130969673};
	public static final int[] ATTRS_097 = new int[]{16843126, 16843465, 2130969373};
	public static final int[] ATTRS_098 = new int[]{2130969500};
	public static final int[] ATTRS_099 = new int[]{16842972, 16843551, 2130969189, 2130969329, 2130969713};
	/**
	 * Holds 2130969273, which sits at position 1 of ATTRS_030. INDEX_0 below is valid only for
	 * this array.
	 */
	public static final int[] ATTRS_100 = new int[]{2130969273};
	public static final int ATTRS_100_INDEX_0 = 0;
	public static final int[] ATTRS_101 = new int[]{2130969297, 2130969705};
	public static final int[] ATTRS_102 = new int[]{2130969375, 2130969381};
	/**
	 * Twelve ids with no constants. The run 2130969000 to 2130969004 fills positions 3 to 7.
	 */
	public static final int[] ATTRS_103 = new int[]{16842948, 16842987, 16842993, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
			2130969149, 2130969436, 2130969481, 2130969493};
	public static final int[] ATTRS_104 = new int[]{2130969101};
	public static final int ATTRS_104_INDEX_0 = 0;
	public static final int[] ATTRS_105 = new int[]{2130968669};
	public static final int ATTRS_105_INDEX_0 = 0;
	public static final int[] ATTRS_106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968782, 2130968842, 2130968906, 2130969052,
			2130969083, 2130969146, 2130969419, 2130969420, 2130969447, 2130969448, 2130969516, 2130969525,
			2130969714};
	/**
	 * Ten ids with constants for every position. The run from 2130968869 skips 2130968874, which
	 * appears at position 8 of ATTRS_069, so from position 5 on each slot holds its starting id
	 * plus one more than its position.
	 */
	public static final int[] ATTRS_107 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877,
			2130968878, 2130968879};
	public static final int ATTRS_107_INDEX_0 = 0;
	public static final int ATTRS_107_INDEX_1 = 1;
	public static final int ATTRS_107_INDEX_2 = 2;
	public static final int ATTRS_107_INDEX_3 = 3;
	public static final int ATTRS_107_INDEX_4 = 4;
	public static final int ATTRS_107_INDEX_5 = 5;
	public static final int ATTRS_107_INDEX_6 = 6;
	public static final int ATTRS_107_INDEX_7 = 7;
	public static final int ATTRS_107_INDEX_8 = 8;
	public static final int ATTRS_107_INDEX_9 = 9;
	public static final int[] ATTRS_108 = new int[]{2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969456,
			2130969459, 2130969509, 2130969510};
	/**
	 * Holds 22 ids with no INDEX constants. The first five are below 2130968576 and the other
	 * seventeen are above it.
	 */
	public static final int[] ATTRS_109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969054, 2130969055, 2130969138, 2130969139,
			2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969639, 2130969640, 2130969641,
			2130969645, 2130969675, 2130969676, 2130969677, 2130969679};
	public static final int[] ATTRS_110 = new int[]{2130969478, 2130969479, 2130969480};
	/**
	 * Eight ids, all named by the constants INDEX_0 to INDEX_7. Position 0 holds 16843039 and
	 * position 7 holds 2130969283.
	 */
	public static final int[] ATTRS_111 = new int[]{16843039, 2130968612, 2130968626, 2130968647, 2130968650, 2130968651, 2130968947, 2130969283};
	public static final int ATTRS_111_INDEX_0 = 0;
	public static final int ATTRS_111_INDEX_1 = 1;
	public static final int ATTRS_111_INDEX_2 = 2;
	public static final int ATTRS_111_INDEX_3 = 3;
	public static final int ATTRS_111_INDEX_4 = 4;
	public static final int ATTRS_111_INDEX_5 = 5;
	public static final int ATTRS_111_INDEX_6 = 6;
	public static final int ATTRS_111_INDEX_7 = 7;
	public static final int[] ATTRS_112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969406};
	public static final int[] ATTRS_113 = new int[]{16842960, 2130968849};
	/**
	 * Identical to ATTRS_008 in contents and order, held in its own array.
	 */
	public static final int[] ATTRS_114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_115 = new int[]{16843161};
	public static final int[] ATTRS_116 = new int[]{2130968908};
	public static final int[] ATTRS_117 = new int[]{16843044, 16843045, 16843074, 2130969468, 2130969486, 2130969527, 2130969528, 2130969530,
			2130969636, 2130969637, 2130969638, 2130969674, 2130969681, 2130969682};
	public static final int[] ATTRS_118 = new int[]{2130969703};
	public static final int ATTRS_118_INDEX_0 = 0;
	public static final int[] ATTRS_119 = new int[]{16842754, 16842994, 16843087};
	/**
	 * Holds 26 ids, with constants INDEX_0 to INDEX_25 for every position. The ids are consecutive
	 * up to 2130969552 at position 21. Then 2130969553 and 2130969555 are skipped, so position 22
	 * holds 2130969554 and position 23 holds 2130969556.
	 */
	public static final int[] ATTRS_120 = new int[]{2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
			2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
			2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969554, 2130969556,
			2130969557, 2130969558};
	public static final int ATTRS_120_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_1 = 1;
	public static final int ATTRS_120_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_5 = 5;
	public static final int ATTRS_120_INDEX_6 = 6;
	public static final int ATTRS_120_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_9 = 9;
	public static final int ATTRS_120_INDEX_10 = 10;
	public static final int ATTRS_120_INDEX_11 = 11;
	public static final int ATTRS_120_INDEX_12 = 12;
	public static final int ATTRS_120_INDEX_13 = 13;
	public static final int ATTRS_120_INDEX_14 = 14;
	public static final int ATTRS_120_INDEX_15 = 15;
	public static final int ATTRS_120_INDEX_16 = 16;
	public static final int ATTRS_120_INDEX_17 = 17;
	public static final int ATTRS_120_INDEX_18 = 18;
	public static final int ATTRS_120_INDEX_19 = 19;
	public static final int ATTRS_120_INDEX_20 = 20;
	public static final int ATTRS_120_INDEX_21 = 21;
	public static final int ATTRS_120_INDEX_22 = 22;
	public static final int ATTRS_120_INDEX_23 = 23;
	public static final int ATTRS_120_INDEX_24 = 24;
	public static final int ATTRS_120_INDEX_25 = 25;
	/**
	 * Holds 16 ids, at positions 0 to 15. Constants name 0 to 10, 12 and 14, leaving position 11
	 * (16844165), position 13 (2130969045) and position 15 (2130969618) without names.
	 */
	public static final int[] ATTRS_121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969036, 2130969045, 2130969563, 2130969618};
	public static final int ATTRS_121_INDEX_0 = 0;
	public static final int ATTRS_121_INDEX_1 = 1;
	public static final int ATTRS_121_INDEX_2 = 2;
	public static final int ATTRS_121_INDEX_3 = 3;
	public static final int ATTRS_121_INDEX_4 = 4;
	public static final int ATTRS_121_INDEX_5 = 5;
	public static final int ATTRS_121_INDEX_6 = 6;
	public static final int ATTRS_121_INDEX_7 = 7;
	public static final int ATTRS_121_INDEX_8 = 8;
	public static final int ATTRS_121_INDEX_9 = 9;
	public static final int ATTRS_121_INDEX_10 = 10;
	/**
	 * INDEX_12 follows INDEX_10, and INDEX_14 follows it. Positions 11 and 13 are skipped, and no
	 * constant reaches position 15.
	 */
	public static final int ATTRS_121_INDEX_12 = 12;
	public static final int ATTRS_121_INDEX_14 = 14;
	public static final int[] ATTRS_122 = new int[]{2130969613};
	public static final int ATTRS_122_INDEX_0 = 0;
	/**
	 * Holds 65 ids, at positions 0 to 64. Constants name all of them except 55 and 56, which hold
	 * 2130969456 and 2130969459. Those two ids also lack constants in ATTRS_046, ATTRS_069 and
	 * ATTRS_094.
	 */
	public static final int[] ATTRS_123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968683, 2130968684, 2130968685, 2130968686,
			2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968880,
			2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968953, 2130968954, 2130968955,
			2130968956, 2130968957, 2130968958, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966,
			2130968967, 2130968968, 2130968972, 2130969058, 2130969059, 2130969060, 2130969061, 2130969066,
			2130969067, 2130969068, 2130969069, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
			2130969399, 2130969400, 2130969401, 2130969409, 2130969410, 2130969411, 2130969456, 2130969459,
			2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969522, 2130969523, 2130969524};
	public static final int ATTRS_123_INDEX_0 = 0;
	public static final int ATTRS_123_INDEX_1 = 1;
	public static final int ATTRS_123_INDEX_2 = 2;
	public static final int ATTRS_123_INDEX_3 = 3;
	public static final int ATTRS_123_INDEX_4 = 4;
	public static final int ATTRS_123_INDEX_5 = 5;
	public static final int ATTRS_123_INDEX_6 = 6;
	public static final int ATTRS_123_INDEX_7 = 7;
	public static final int ATTRS_123_INDEX_8 = 8;
	public static final int ATTRS_123_INDEX_9 = 9;
	public static final int ATTRS_123_INDEX_10 = 10;
	public static final int ATTRS_123_INDEX_11 = 11;
	public static final int ATTRS_123_INDEX_12 = 12;
	public static final int ATTRS_123_INDEX_13 = 13;
	public static final int ATTRS_123_INDEX_14 = 14;
	public static final int ATTRS_123_INDEX_15 = 15;
	public static final int ATTRS_123_INDEX_16 = 16;
	public static final int ATTRS_123_INDEX_17 = 17;
	public static final int ATTRS_123_INDEX_18 = 18;
	public static final int ATTRS_123_INDEX_19 = 19;
	public static final int ATTRS_123_INDEX_20 = 20;
	public static final int ATTRS_123_INDEX_21 = 21;
	public static final int ATTRS_123_INDEX_22 = 22;
	public static final int ATTRS_123_INDEX_23 = 23;
	public static final int ATTRS_123_INDEX_24 = 24;
	public static final int ATTRS_123_INDEX_25 = 25;
	public static final int ATTRS_123_INDEX_26 = 26;
	public static final int ATTRS_123_INDEX_27 = 27;
	public static final int ATTRS_123_INDEX_28 = 28;
	public static final int ATTRS_123_INDEX_29 = 29;
	public static final int ATTRS_123_INDEX_30 = 30;
	public static final int ATTRS_123_INDEX_31 = 31;
	public static final int ATTRS_123_INDEX_32 = 32;
	public static final int ATTRS_123_INDEX_33 = 33;
	public static final int ATTRS_123_INDEX_34 = 34;
	public static final int ATTRS_123_INDEX_35 = 35;
	public static final int ATTRS_123_INDEX_36 = 36;
	public static final int ATTRS_123_INDEX_37 = 37;
	public static final int ATTRS_123_INDEX_38 = 38;
	public static final int ATTRS_123_INDEX_39 = 39;
	public static final int ATTRS_123_INDEX_40 = 40;
	public static final int ATTRS_123_INDEX_41 = 41;
	public static final int ATTRS_123_INDEX_42 = 42;
	public static final int ATTRS_123_INDEX_43 = 43;
	public static final int ATTRS_123_INDEX_44 = 44;
	public static final int ATTRS_123_INDEX_45 = 45;
	public static final int ATTRS_123_INDEX_46 = 46;
	public static final int ATTRS_123_INDEX_47 = 47;
	public static final int ATTRS_123_INDEX_48 = 48;
	public static final int ATTRS_123_INDEX_49 = 49;
	public static final int ATTRS_123_INDEX_50 = 50;
	public static final int ATTRS_123_INDEX_51 = 51;
	public static final int ATTRS_123_INDEX_52 = 52;
	public static final int ATTRS_123_INDEX_53 = 53;
	public static final int ATTRS_123_INDEX_54 = 54;
	/**
	 * INDEX_57 follows INDEX_54. Positions 55 and 56 can only be read with literals.
	 */
	public static final int ATTRS_123_INDEX_57 = 57;
	public static final int ATTRS_123_INDEX_58 = 58;
	public static final int ATTRS_123_INDEX_59 = 59;
	public static final int ATTRS_123_INDEX_60 = 60;
	public static final int ATTRS_123_INDEX_61 = 61;
	public static final int ATTRS_123_INDEX_62 = 62;
	public static final int ATTRS_123_INDEX_63 = 63;
	public static final int ATTRS_123_INDEX_64 = 64;
	/**
	 * Three ids, each named by its constant. Position 0 holds 16842804, shared with ATTRS_016 and
	 * ATTRS_017.
	 */
	public static final int[] ATTRS_124 = new int[]{16842804, 2130968959, 2130968960};
	public static final int ATTRS_124_INDEX_0 = 0;
	public static final int ATTRS_124_INDEX_1 = 1;
	public static final int ATTRS_124_INDEX_2 = 2;
	/**
	 * Holds 30 ids with no INDEX constants. 2130968852 to 2130968857 at positions 5 to 10 are also
	 * at positions 3 to 8 of ATTRS_001.
	 */
	public static final int[] ATTRS_125 = new int[]{16842927, 16843072, 2130968701, 2130968790, 2130968791, 2130968852, 2130968853, 2130968854,
			2130968855, 2130968856, 2130968857, 2130969241, 2130969242, 2130969284, 2130969292, 2130969336,
			2130969337, 2130969406, 2130969517, 2130969519, 2130969520, 2130969648, 2130969652, 2130969653,
			2130969654, 2130969655, 2130969656, 2130969657, 2130969659, 2130969660};
	public static final int[] ATTRS_126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650};
	public static final int[] ATTRS_127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130969683};
	public static final int[] ATTRS_128 = new int[]{16842960, 2130968640, 2130968845, 2130968846, 2130968942, 2130969148, 2130969326, 2130969391,
			2130969494, 2130969684, 2130969686};
	/**
	 * 2130968849 sits at position 0 here and at position 1 of ATTRS_113.
	 */
	public static final int[] ATTRS_129 = new int[]{2130968849, 2130969432, 2130969433, 2130969434, 2130969435};
	public static final int[] ATTRS_130 = new int[]{16842752, 16842970, 2130969377, 2130969380, 2130969628};
	public static final int[] ATTRS_131 = new int[]{16842964, 2130968650, 2130968651};
	/**
	 * Holds only 16842948, which is also the first id of ATTRS_035, ATTRS_036, ATTRS_038 and
	 * ATTRS_061.
	 */
	public static final int[] ATTRS_132 = new int[]{16842948};
	/**
	 * Three ids with no constants. 16842994 at position 1 also sits at position 1 of ATTRS_119.
	 */
	public static final int[] ATTRS_133 = new int[]{16842960, 16842994, 16842995};
}
