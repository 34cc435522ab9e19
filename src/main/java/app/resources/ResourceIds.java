/*
 * Holds fixed integer data as two kinds of public static final members: int arrays named
 * STYLEABLE_n and int constants named STYLEABLE_n_i. The value of each STYLEABLE_n_i is its own
 * second number i, so it picks position i, counted from 0, of the array STYLEABLE_n with the same
 * first number; STYLEABLE_44_1, for example, selects STYLEABLE_44[1], which is 2130968675. Every
 * array lists its values in strictly ascending order with no repeats, so its values below
 * 2130000000 come before the larger ones. Nothing here runs code beyond the field initialisers,
 * which take effect when the class is loaded, so no call order applies.
 */
package app.resources;

// Styleable attribute arrays (STYLEABLE_n) and the positions of attributes within them (STYLEABLE_n_i).
public final class ResourceIds {

    /**
     * STYLEABLE_26 has 42 elements, and its first seven are the smaller values, so position 19
     * falls among the larger ones and reads 2130968756. These int fields are compile-time
     * constants, so their values are copied into every class that uses them. A changed value here
     * reaches those classes only after they are recompiled as well.
     */
    public static final int STYLEABLE_26_19 = 19;
    /**
     * STYLEABLE_44 has two elements, and both positions have a constant here: 44_0 on this line
     * and 44_1 further down. STYLEABLE_44_0 reads 2130968674, which is also the only element of
     * STYLEABLE_46.
     */
    public static final int STYLEABLE_44_0 = 0;
    /**
     * The constants for STYLEABLE_68 cover positions 0 to 16, 19 and 20 of its 21 elements.
     * Positions 17 and 18 hold 2130969719 and 2130969722 and have no constant in this class.
     * STYLEABLE_68_4 reads 16843194, the last of the four consecutive values 16843191 to 16843194
     * at positions 1 to 4.
     */
    public static final int STYLEABLE_68_4 = 4;
    /**
     * STYLEABLE_76 has three elements, and all three positions are named. STYLEABLE_76_2 reads
     * 2130969355, which is also the last value of STYLEABLE_77 and sits at STYLEABLE_77_2, so the
     * same value can carry the same index in two arrays.
     */
    public static final int STYLEABLE_76_2 = 2;
    /**
     * STYLEABLE_108 has eight elements, and every position from 0 to 7 has a constant.
     * STYLEABLE_108_1 reads 2130968624, the first of its seven larger values.
     */
    public static final int STYLEABLE_108_1 = 1;
    /**
     * STYLEABLE_118 has 16 elements, and its constants cover positions 0 to 10, 12 and 14.
     * Positions 11, 13 and 15 have no constant in this class. STYLEABLE_118_9 reads 16843108.
     */
    public static final int STYLEABLE_118_9 = 9;
    /**
     * STYLEABLE_120 has 65 elements, the most of any array that has constants here, and its
     * constants run over 0 to 54 and 57 to 64. STYLEABLE_120_45 reads 2130969612, the second value
     * of the consecutive run 2130969611 to 2130969615 that fills positions 44 to 48.
     */
    public static final int STYLEABLE_120_45 = 45;
    public static final int STYLEABLE_26_20 = 20;
    public static final int STYLEABLE_44_1 = 1;
    public static final int STYLEABLE_68_5 = 5;
    public static final int STYLEABLE_108_2 = 2;
    public static final int STYLEABLE_118_10 = 10;
    public static final int STYLEABLE_120_46 = 46;
    public static final int STYLEABLE_26_21 = 21;
    public static final int STYLEABLE_68_6 = 6;
    /**
     * STYLEABLE_77 and STYLEABLE_76 share their last two values but differ at position 0:
     * STYLEABLE_77_0 reads 16842804, while STYLEABLE_76_0 reads 16843958.
     */
    public static final int STYLEABLE_77_0 = 0;
    public static final int STYLEABLE_108_3 = 3;
    public static final int STYLEABLE_118_12 = 12;
    public static final int STYLEABLE_120_47 = 47;
    /**
     * STYLEABLE_19 has seven elements, all of them larger values, and its constants cover every
     * position from 0 to 6. STYLEABLE_19_0 reads 2130968657, and STYLEABLE_19_6 reads 2130969949.
     */
    public static final int STYLEABLE_19_0 = 0;
    public static final int STYLEABLE_26_22 = 22;
    /**
     * STYLEABLE_45 has 17 elements, and its constants cover positions 0 to 12, 15 and 16.
     * Positions 13 and 14 hold the pair 2130969719 and 2130969722 and have no constant, the same
     * pair that is left unnamed in STYLEABLE_68 and STYLEABLE_120.
     */
    public static final int STYLEABLE_45_0 = 0;
    public static final int STYLEABLE_68_7 = 7;
    public static final int STYLEABLE_77_1 = 1;
    public static final int STYLEABLE_108_4 = 4;
    public static final int STYLEABLE_118_14 = 14;
    public static final int STYLEABLE_120_48 = 48;
    public static final int STYLEABLE_19_1 = 1;
    public static final int STYLEABLE_26_23 = 23;
    public static final int STYLEABLE_45_1 = 1;
    public static final int STYLEABLE_68_8 = 8;
    public static final int STYLEABLE_77_2 = 2;
    public static final int STYLEABLE_108_5 = 5;
    public static final int STYLEABLE_120_49 = 49;
    public static final int STYLEABLE_19_2 = 2;
    public static final int STYLEABLE_26_24 = 24;
    public static final int STYLEABLE_45_2 = 2;
    public static final int STYLEABLE_68_9 = 9;
    public static final int STYLEABLE_108_6 = 6;
    /**
     * STYLEABLE_119 holds a single element, 2130969858, so STYLEABLE_119_0 is the only index that
     * stays in bounds. Any other index into it throws ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_119_0 = 0;
    public static final int STYLEABLE_120_50 = 50;
    public static final int STYLEABLE_19_3 = 3;
    public static final int STYLEABLE_26_25 = 25;
    public static final int STYLEABLE_45_3 = 3;
    public static final int STYLEABLE_68_10 = 10;
    public static final int STYLEABLE_108_7 = 7;
    public static final int STYLEABLE_120_51 = 51;
    public static final int STYLEABLE_19_4 = 4;
    public static final int STYLEABLE_26_26 = 26;
    public static final int STYLEABLE_45_4 = 4;
    public static final int STYLEABLE_68_11 = 11;
    /**
     * STYLEABLE_79 has three elements, and all three positions are named. STYLEABLE_79_1 reads
     * 2130969776.
     */
    public static final int STYLEABLE_79_0 = 0;
    /**
     * STYLEABLE_120_0 reads 16842766, the first of five smaller values at positions 0 to 4. The
     * larger values start at position 5 with 2130968691 and then run 2130968691 to 2130968701
     * through position 15.
     */
    public static final int STYLEABLE_120_0 = 0;
    public static final int STYLEABLE_120_52 = 52;
    public static final int STYLEABLE_19_5 = 5;
    public static final int STYLEABLE_26_27 = 27;
    public static final int STYLEABLE_45_5 = 5;
    public static final int STYLEABLE_68_12 = 12;
    public static final int STYLEABLE_79_1 = 1;
    public static final int STYLEABLE_120_1 = 1;
    public static final int STYLEABLE_120_53 = 53;
    public static final int STYLEABLE_19_6 = 6;
    public static final int STYLEABLE_26_28 = 28;
    public static final int STYLEABLE_45_6 = 6;
    public static final int STYLEABLE_68_13 = 13;
    public static final int STYLEABLE_79_2 = 2;
    public static final int STYLEABLE_120_2 = 2;
    public static final int STYLEABLE_120_54 = 54;
    public static final int STYLEABLE_26_29 = 29;
    public static final int STYLEABLE_45_7 = 7;
    public static final int STYLEABLE_68_14 = 14;
    public static final int STYLEABLE_120_3 = 3;
    /**
     * The constants for STYLEABLE_120 jump from position 54 to 57. Positions 55 and 56 hold
     * 2130969719 and 2130969722, and STYLEABLE_120_57 reads 2130969756, the first of five
     * consecutive values ending at position 61.
     */
    public static final int STYLEABLE_120_57 = 57;
    public static final int STYLEABLE_26_30 = 30;
    public static final int STYLEABLE_45_8 = 8;
    public static final int STYLEABLE_68_15 = 15;
    public static final int STYLEABLE_120_4 = 4;
    public static final int STYLEABLE_120_58 = 58;
    public static final int STYLEABLE_26_31 = 31;
    public static final int STYLEABLE_45_9 = 9;
    public static final int STYLEABLE_68_16 = 16;
    public static final int STYLEABLE_120_5 = 5;
    public static final int STYLEABLE_120_59 = 59;
    public static final int STYLEABLE_26_32 = 32;
    public static final int STYLEABLE_45_10 = 10;
    public static final int STYLEABLE_68_19 = 19;
    public static final int STYLEABLE_120_6 = 6;
    public static final int STYLEABLE_120_60 = 60;
    /**
     * STYLEABLE_23 has 18 elements, and its constants run from 0 to 16. Position 16 holds
     * 2130969719 and is named, while the last position, 17, holds 2130969722 and has no constant
     * here.
     */
    public static final int STYLEABLE_23_0 = 0;
    public static final int STYLEABLE_26_33 = 33;
    public static final int STYLEABLE_45_11 = 11;
    public static final int STYLEABLE_68_20 = 20;
    public static final int STYLEABLE_120_7 = 7;
    public static final int STYLEABLE_120_61 = 61;
    public static final int STYLEABLE_23_1 = 1;
    public static final int STYLEABLE_26_34 = 34;
    public static final int STYLEABLE_45_12 = 12;
    public static final int STYLEABLE_120_8 = 8;
    public static final int STYLEABLE_120_62 = 62;
    public static final int STYLEABLE_23_2 = 2;
    public static final int STYLEABLE_26_35 = 35;
    public static final int STYLEABLE_45_15 = 15;
    /**
     * STYLEABLE_69 has three elements, all named. STYLEABLE_69_1 reads 2130969716 and
     * STYLEABLE_69_2 reads 2130969740, the same values that STYLEABLE_27_4 and STYLEABLE_27_6 read
     * from STYLEABLE_27, so equal values sit at different positions in different arrays.
     */
    public static final int STYLEABLE_69_0 = 0;
    /**
     * STYLEABLE_117 has 26 elements, and every position from 0 to 25 has a constant. Its values
     * skip 2130969811 and 2130969822, so a position is not the value minus the first value. For
     * example, STYLEABLE_117_13 reads 2130969812 and STYLEABLE_117_23 reads 2130969823.
     */
    public static final int STYLEABLE_117_0 = 0;
    public static final int STYLEABLE_120_9 = 9;
    public static final int STYLEABLE_120_63 = 63;
    public static final int STYLEABLE_23_3 = 3;
    public static final int STYLEABLE_26_36 = 36;
    public static final int STYLEABLE_45_16 = 16;
    public static final int STYLEABLE_69_1 = 1;
    public static final int STYLEABLE_117_1 = 1;
    public static final int STYLEABLE_120_10 = 10;
    public static final int STYLEABLE_120_64 = 64;
    public static final int STYLEABLE_23_4 = 4;
    public static final int STYLEABLE_26_37 = 37;
    public static final int STYLEABLE_69_2 = 2;
    public static final int STYLEABLE_117_2 = 2;
    public static final int STYLEABLE_120_11 = 11;
    public static final int STYLEABLE_23_5 = 5;
    public static final int STYLEABLE_26_39 = 39;
    /**
     * STYLEABLE_46 has one element, so STYLEABLE_46_0 is its only in-bounds index and reads
     * 2130968674.
     */
    public static final int STYLEABLE_46_0 = 0;
    public static final int STYLEABLE_117_3 = 3;
    public static final int STYLEABLE_120_12 = 12;
    /**
     * STYLEABLE_121 has three elements, all named. STYLEABLE_121_0 reads 16842804, which is also
     * the first value of STYLEABLE_16, STYLEABLE_17, STYLEABLE_26, STYLEABLE_77 and STYLEABLE_123.
     */
    public static final int STYLEABLE_121_0 = 0;
    public static final int STYLEABLE_23_6 = 6;
    public static final int STYLEABLE_26_40 = 40;
    /**
     * STYLEABLE_70 has ten elements, but its constants cover only positions 1 to 4 and 6 to 9.
     * Position 0, holding 16843277, and position 5, holding 2130969584, have none. STYLEABLE_70_1
     * reads 2130968899.
     */
    public static final int STYLEABLE_70_1 = 1;
    public static final int STYLEABLE_117_4 = 4;
    public static final int STYLEABLE_120_13 = 13;
    public static final int STYLEABLE_121_1 = 1;
    public static final int STYLEABLE_23_7 = 7;
    public static final int STYLEABLE_26_41 = 41;
    /**
     * STYLEABLE_47 has two elements, and both are named. STYLEABLE_47_0 reads 2130969252.
     */
    public static final int STYLEABLE_47_0 = 0;
    public static final int STYLEABLE_70_2 = 2;
    public static final int STYLEABLE_117_5 = 5;
    public static final int STYLEABLE_120_14 = 14;
    public static final int STYLEABLE_121_2 = 2;
    public static final int STYLEABLE_23_8 = 8;
    public static final int STYLEABLE_47_1 = 1;
    public static final int STYLEABLE_70_3 = 3;
    public static final int STYLEABLE_117_6 = 6;
    public static final int STYLEABLE_120_15 = 15;
    public static final int STYLEABLE_23_9 = 9;
    /**
     * STYLEABLE_27 has seven elements, and every position from 0 to 6 is named. STYLEABLE_27_0
     * reads 2130968739.
     */
    public static final int STYLEABLE_27_0 = 0;
    public static final int STYLEABLE_70_4 = 4;
    public static final int STYLEABLE_117_7 = 7;
    public static final int STYLEABLE_120_16 = 16;
    public static final int STYLEABLE_23_10 = 10;
    public static final int STYLEABLE_27_1 = 1;
    public static final int STYLEABLE_70_6 = 6;
    public static final int STYLEABLE_117_8 = 8;
    public static final int STYLEABLE_120_17 = 17;
    public static final int STYLEABLE_23_11 = 11;
    public static final int STYLEABLE_27_2 = 2;
    public static final int STYLEABLE_70_7 = 7;
    public static final int STYLEABLE_117_9 = 9;
    public static final int STYLEABLE_120_18 = 18;
    public static final int STYLEABLE_23_12 = 12;
    public static final int STYLEABLE_27_3 = 3;
    /**
     * STYLEABLE_50 holds 16843017, 16843264 and 2130969041, and each position has a constant.
     * STYLEABLE_50_2 reads its only larger value.
     */
    public static final int STYLEABLE_50_0 = 0;
    public static final int STYLEABLE_70_8 = 8;
    public static final int STYLEABLE_117_10 = 10;
    public static final int STYLEABLE_120_19 = 19;
    public static final int STYLEABLE_23_13 = 13;
    public static final int STYLEABLE_27_4 = 4;
    public static final int STYLEABLE_50_1 = 1;
    public static final int STYLEABLE_70_9 = 9;
    public static final int STYLEABLE_117_11 = 11;
    public static final int STYLEABLE_120_20 = 20;
    public static final int STYLEABLE_23_14 = 14;
    public static final int STYLEABLE_27_5 = 5;
    public static final int STYLEABLE_50_2 = 2;
    /**
     * STYLEABLE_97 holds the single value 2130969520. The same value is the second element of
     * STYLEABLE_30 and is read there by STYLEABLE_30_1.
     */
    public static final int STYLEABLE_97_0 = 0;
    public static final int STYLEABLE_117_12 = 12;
    public static final int STYLEABLE_120_21 = 21;
    public static final int STYLEABLE_23_15 = 15;
    public static final int STYLEABLE_27_6 = 6;
    /**
     * STYLEABLE_71 has ten elements, all named, and its first four are 16843191 to 16843194. Those
     * are the same values found at positions 1 to 4 of STYLEABLE_68. STYLEABLE_71_0 and
     * STYLEABLE_68_1 therefore read the same value, so an index from one array cannot stand in for
     * the other.
     */
    public static final int STYLEABLE_71_0 = 0;
    public static final int STYLEABLE_117_13 = 13;
    public static final int STYLEABLE_120_22 = 22;
    public static final int STYLEABLE_23_16 = 16;
    public static final int STYLEABLE_71_1 = 1;
    public static final int STYLEABLE_117_14 = 14;
    public static final int STYLEABLE_120_23 = 23;
    public static final int STYLEABLE_71_2 = 2;
    public static final int STYLEABLE_117_15 = 15;
    public static final int STYLEABLE_120_24 = 24;
    /**
     * STYLEABLE_29 holds 2130968785 and 2130968788, and both positions are named.
     */
    public static final int STYLEABLE_29_0 = 0;
    public static final int STYLEABLE_71_3 = 3;
    public static final int STYLEABLE_117_16 = 16;
    public static final int STYLEABLE_120_25 = 25;
    public static final int STYLEABLE_29_1 = 1;
    public static final int STYLEABLE_71_4 = 4;
    public static final int STYLEABLE_117_17 = 17;
    public static final int STYLEABLE_120_26 = 26;
    /**
     * STYLEABLE_26_0 reads 16842804. The constants for STYLEABLE_26 skip position 2, which holds
     * 16842904, and position 38, which holds 2130969722, so 40 of its 42 positions are named.
     */
    public static final int STYLEABLE_26_0 = 0;
    public static final int STYLEABLE_71_5 = 5;
    /**
     * STYLEABLE_102 has one element, 2130968681, so STYLEABLE_102_0 is its only in-bounds index.
     */
    public static final int STYLEABLE_102_0 = 0;
    public static final int STYLEABLE_117_18 = 18;
    public static final int STYLEABLE_120_27 = 27;
    public static final int STYLEABLE_26_1 = 1;
    /**
     * STYLEABLE_30 has three elements, all named, and STYLEABLE_30_0 reads 2130968786.
     */
    public static final int STYLEABLE_30_0 = 0;
    public static final int STYLEABLE_71_6 = 6;
    public static final int STYLEABLE_117_19 = 19;
    public static final int STYLEABLE_120_28 = 28;
    public static final int STYLEABLE_26_3 = 3;
    public static final int STYLEABLE_30_1 = 1;
    public static final int STYLEABLE_71_7 = 7;
    public static final int STYLEABLE_117_20 = 20;
    public static final int STYLEABLE_120_29 = 29;
    /**
     * STYLEABLE_11 has eight elements, all named. STYLEABLE_11_3 reads 2130968953, a value that
     * also appears at position 9 of STYLEABLE_68 and position 4 of STYLEABLE_45, so the same value
     * has a different index in each array.
     */
    public static final int STYLEABLE_11_0 = 0;
    public static final int STYLEABLE_26_4 = 4;
    public static final int STYLEABLE_30_2 = 2;
    public static final int STYLEABLE_71_8 = 8;
    /**
     * STYLEABLE_104 has ten elements, all named. Its values skip 2130968868, so STYLEABLE_104_5
     * reads 2130968869. The skipped value appears instead at STYLEABLE_68[8], which STYLEABLE_68_8
     * names.
     */
    public static final int STYLEABLE_104_0 = 0;
    public static final int STYLEABLE_117_21 = 21;
    public static final int STYLEABLE_120_30 = 30;
    public static final int STYLEABLE_11_1 = 1;
    public static final int STYLEABLE_26_5 = 5;
    public static final int STYLEABLE_71_9 = 9;
    public static final int STYLEABLE_104_1 = 1;
    public static final int STYLEABLE_117_22 = 22;
    public static final int STYLEABLE_120_31 = 31;
    public static final int STYLEABLE_11_2 = 2;
    public static final int STYLEABLE_26_6 = 6;
    public static final int STYLEABLE_104_2 = 2;
    public static final int STYLEABLE_117_23 = 23;
    public static final int STYLEABLE_120_32 = 32;
    public static final int STYLEABLE_11_3 = 3;
    public static final int STYLEABLE_26_7 = 7;
    public static final int STYLEABLE_104_3 = 3;
    public static final int STYLEABLE_117_24 = 24;
    public static final int STYLEABLE_120_33 = 33;
    public static final int STYLEABLE_11_4 = 4;
    public static final int STYLEABLE_26_8 = 8;
    /**
     * STYLEABLE_73 and STYLEABLE_74 hold the same two values in the same order, and each has its
     * own pair of constants. STYLEABLE_73_1 and STYLEABLE_74_1 both read 2130969944, which is also
     * the only element of STYLEABLE_115.
     */
    public static final int STYLEABLE_73_0 = 0;
    public static final int STYLEABLE_104_4 = 4;
    public static final int STYLEABLE_117_25 = 25;
    public static final int STYLEABLE_120_34 = 34;
    public static final int STYLEABLE_11_5 = 5;
    public static final int STYLEABLE_26_9 = 9;
    public static final int STYLEABLE_73_1 = 1;
    public static final int STYLEABLE_104_5 = 5;
    public static final int STYLEABLE_120_35 = 35;
    public static final int STYLEABLE_11_6 = 6;
    public static final int STYLEABLE_26_10 = 10;
    public static final int STYLEABLE_104_6 = 6;
    /**
     * Positions 0 to 11 of STYLEABLE_118 hold its smaller values and positions 12 to 15 its larger
     * ones. STYLEABLE_118_0 reads 16842901, and STYLEABLE_118_12 reads 2130969029.
     */
    public static final int STYLEABLE_118_0 = 0;
    public static final int STYLEABLE_120_36 = 36;
    public static final int STYLEABLE_11_7 = 7;
    public static final int STYLEABLE_26_11 = 11;
    public static final int STYLEABLE_74_0 = 0;
    public static final int STYLEABLE_104_7 = 7;
    public static final int STYLEABLE_118_1 = 1;
    public static final int STYLEABLE_120_37 = 37;
    public static final int STYLEABLE_26_12 = 12;
    public static final int STYLEABLE_74_1 = 1;
    public static final int STYLEABLE_104_8 = 8;
    public static final int STYLEABLE_118_2 = 2;
    public static final int STYLEABLE_120_38 = 38;
    public static final int STYLEABLE_26_13 = 13;
    /**
     * STYLEABLE_67 holds the single value 16843296. The same value sits at position 2 of
     * STYLEABLE_103, which has no constants here.
     */
    public static final int STYLEABLE_67_0 = 0;
    public static final int STYLEABLE_104_9 = 9;
    public static final int STYLEABLE_118_3 = 3;
    public static final int STYLEABLE_120_39 = 39;
    /**
     * STYLEABLE_13 holds 2130969350 and 2130969351, and both positions are named.
     */
    public static final int STYLEABLE_13_0 = 0;
    public static final int STYLEABLE_26_14 = 14;
    /**
     * STYLEABLE_75 holds only the pair 2130969719 and 2130969722, with both positions named. This
     * pair has no constant in STYLEABLE_45, STYLEABLE_68 or STYLEABLE_120.
     */
    public static final int STYLEABLE_75_0 = 0;
    public static final int STYLEABLE_118_4 = 4;
    public static final int STYLEABLE_120_40 = 40;
    public static final int STYLEABLE_13_1 = 1;
    public static final int STYLEABLE_26_15 = 15;
    public static final int STYLEABLE_68_0 = 0;
    public static final int STYLEABLE_75_1 = 1;
    public static final int STYLEABLE_118_5 = 5;
    public static final int STYLEABLE_120_41 = 41;
    public static final int STYLEABLE_26_16 = 16;
    public static final int STYLEABLE_68_1 = 1;
    public static final int STYLEABLE_118_6 = 6;
    public static final int STYLEABLE_120_42 = 42;
    public static final int STYLEABLE_26_17 = 17;
    public static final int STYLEABLE_68_2 = 2;
    public static final int STYLEABLE_76_0 = 0;
    public static final int STYLEABLE_118_7 = 7;
    public static final int STYLEABLE_120_43 = 43;
    public static final int STYLEABLE_26_18 = 18;
    public static final int STYLEABLE_68_3 = 3;
    public static final int STYLEABLE_76_1 = 1;
    /**
     * STYLEABLE_108_0 reads 16843039, the only smaller value in that array. The same value is at
     * position 2 of STYLEABLE_120, named STYLEABLE_120_2, and at position 0 of STYLEABLE_23, named
     * STYLEABLE_23_0.
     */
    public static final int STYLEABLE_108_0 = 0;
    public static final int STYLEABLE_118_8 = 8;
    public static final int STYLEABLE_120_44 = 44;

    /**
     * The arrays are final only in their reference, so their elements can still be assigned, and
     * every user shares the same array object; the values listed hold only while nothing writes
     * into them. Inserting or removing an element shifts every later position, so any
     * STYLEABLE_n_i for that array must move with it. STYLEABLE_1 has 29 elements, all larger
     * values, and no index constant names any of its positions.
     */
    public static final int[] STYLEABLE_1 = {
            2130968656, 2130968663, 2130968664, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850,
            2130968851, 2130968894, 2130968924, 2130968926, 2130968953, 2130969182, 2130969189, 2130969199,
            2130969200, 2130969203, 2130969218, 2130969243, 2130969376, 2130969578, 2130969654, 2130969673,
            2130969674, 2130969775, 2130969779, 2130969891, 2130969903
    };
    /**
     * STYLEABLE_2 holds the single value 16842931, which is also the first element of STYLEABLE_40
     * and STYLEABLE_62.
     */
    public static final int[] STYLEABLE_2 = {
            16842931
    };
    public static final int[] STYLEABLE_3 = {
            16843071
    };
    /**
     * STYLEABLE_4 has length 0, so any index into it throws ArrayIndexOutOfBoundsException, and no
     * constant names a position in it.
     */
    public static final int[] STYLEABLE_4 = {};
    public static final int[] STYLEABLE_5 = {
            2130968656, 2130968663, 2130968796, 2130969182, 2130969779, 2130969903
    };
    public static final int[] STYLEABLE_6 = {
            2130968980, 2130969224
    };
    public static final int[] STYLEABLE_7 = {
            16842994, 2130968710, 2130968713, 2130969363, 2130969364, 2130969573, 2130969735, 2130969737
    };
    /**
     * STYLEABLE_8 and STYLEABLE_111 hold the same six values in the same order but are separate
     * array objects. Arrays.equals on them gives true, while == gives false.
     */
    public static final int[] STYLEABLE_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] STYLEABLE_9 = {
            16842960, 16843161
    };
    public static final int[] STYLEABLE_10 = {
            16843161, 16843849, 16843850, 16843851
    };
    public static final int[] STYLEABLE_11 = {
            16842964, 16843919, 16844096, 2130968953, 2130968981, 2130969352, 2130969353, 2130969768
    };
    public static final int[] STYLEABLE_12 = {
            2130969762, 2130969763, 2130969765, 2130969766
    };
    public static final int[] STYLEABLE_13 = {
            2130969350, 2130969351
    };
    public static final int[] STYLEABLE_14 = {
            16843033, 2130969752, 2130969889, 2130969890
    };
    public static final int[] STYLEABLE_15 = {
            16843074, 2130969884, 2130969885, 2130969886
    };
    public static final int[] STYLEABLE_16 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * STYLEABLE_17 has 21 elements: 16842804 first, followed by 20 larger values.
     */
    public static final int[] STYLEABLE_17 = {
            16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968939, 2130968940, 2130968941, 2130968942, 2130969007, 2130969029,
            2130969038, 2130969281, 2130969355, 2130969831, 2130969860
    };
    /**
     * STYLEABLE_18 has 127 elements, two smaller values followed by 125 larger ones. No constant
     * in this class names any of its positions.
     */
    public static final int[] STYLEABLE_18 = {
            16842839, 16842926, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968604,
            2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
            2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620,
            2130968621, 2130968622, 2130968626, 2130968628, 2130968629, 2130968630, 2130968631, 2130968649,
            2130968686, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968715, 2130968716,
            2130968737, 2130968746, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809,
            2130968810, 2130968817, 2130968818, 2130968825, 2130968861, 2130968913, 2130968918, 2130968919,
            2130968927, 2130968929, 2130968945, 2130968946, 2130968949, 2130968950, 2130968952, 2130969199,
            2130969215, 2130969359, 2130969360, 2130969361, 2130969362, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969608, 2130969609,
            2130969610, 2130969653, 2130969655, 2130969678, 2130969680, 2130969681, 2130969682, 2130969708,
            2130969711, 2130969713, 2130969714, 2130969748, 2130969749, 2130969794, 2130969842, 2130969844,
            2130969845, 2130969846, 2130969848, 2130969849, 2130969850, 2130969851, 2130969855, 2130969856,
            2130969905, 2130969906, 2130969907, 2130969908, 2130969950, 2130969960, 2130969961, 2130969962,
            2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970
    };
    public static final int[] STYLEABLE_19 = {
            2130968657, 2130968667, 2130968669, 2130969201, 2130969528, 2130969587, 2130969949
    };
    public static final int[] STYLEABLE_20 = {
            16843065, 2130969187, 2130969219, 2130969542, 2130969727, 2130969729, 2130969915, 2130969918,
            2130969920
    };
    public static final int[] STYLEABLE_21 = {
            2130968665, 2130968953, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969190,
            2130969601, 2130969603, 2130969604
    };
    public static final int[] STYLEABLE_22 = {
            2130969238
    };
    public static final int[] STYLEABLE_23 = {
            16843039, 16843840, 2130968665, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968682, 2130968683, 2130968684, 2130969176, 2130969601, 2130969603, 2130969604, 2130969607,
            2130969719, 2130969722
    };
    public static final int[] STYLEABLE_24 = {
            2130968635
    };
    public static final int[] STYLEABLE_25 = {
            16843071, 16843072, 2130968726, 2130968727, 2130968729, 2130968731, 2130968732, 2130968733,
            2130968852, 2130968853, 2130968855, 2130968856, 2130968858
    };
    /**
     * STYLEABLE_26 has 42 elements, with seven smaller values at positions 0 to 6, so
     * STYLEABLE_26_7 is the first of its constants to read a larger value, 2130968740. Its last
     * value, 2130969861 at position 41, is read by STYLEABLE_26_41.
     */
    public static final int[] STYLEABLE_26 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968740, 2130968741,
            2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968757, 2130968762, 2130968763, 2130968764, 2130968766,
            2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968968,
            2130969188, 2130969204, 2130969209, 2130969697, 2130969719, 2130969722, 2130969731, 2130969857,
            2130969861
    };
    /**
     * STYLEABLE_27 has seven elements, and its constants name all seven positions.
     */
    public static final int[] STYLEABLE_27 = {
            2130968739, 2130968758, 2130968759, 2130968760, 2130969716, 2130969738, 2130969740
    };
    public static final int[] STYLEABLE_28 = {
            2130969220, 2130969222, 2130969223
    };
    public static final int[] STYLEABLE_29 = {
            2130968785, 2130968788
    };
    public static final int[] STYLEABLE_30 = {
            2130968786, 2130969520, 2130969717
    };
    public static final int[] STYLEABLE_31 = {
            2130968800, 2130968801, 2130968859, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968992, 2130969040, 2130969531, 2130969703, 2130969705, 2130969769,
            2130969891, 2130969893, 2130969894, 2130969904
    };
    public static final int[] STYLEABLE_32 = {
            2130969294, 2130969295
    };
    public static final int[] STYLEABLE_33 = {
            16843173, 16843551, 16844359, 2130968636, 2130969274
    };
    public static final int[] STYLEABLE_34 = {
            16843015, 2130968708, 2130968717, 2130968718
    };
    /**
     * STYLEABLE_35, STYLEABLE_36 and STYLEABLE_38 each contain the consecutive values 2130969296
     * to 2130969346 except 2130969338. No constant names positions in these arrays.
     */
    public static final int[] STYLEABLE_35 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968671,
            2130968672, 2130968673, 2130968735, 2130968842, 2130968933, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969021, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969567, 2130969568, 2130969616, 2130969642, 2130969924, 2130969926, 2130969951
    };
    public static final int[] STYLEABLE_36 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968671, 2130968672, 2130968673, 2130968735,
            2130968839, 2130968842, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014,
            2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969288, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349
    };
    public static final int[] STYLEABLE_37 = {
            2130968844, 2130969647
    };
    public static final int[] STYLEABLE_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968640, 2130968671, 2130968672, 2130968673, 2130968735, 2130968842, 2130968911, 2130968933,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969567, 2130969568, 2130969616, 2130969642,
            2130969924, 2130969926
    };
    public static final int[] STYLEABLE_39 = {
            2130969262, 2130969767
    };
    public static final int[] STYLEABLE_40 = {
            16842931, 2130969291, 2130969292, 2130969293, 2130969338, 2130969347, 2130969348
    };
    public static final int[] STYLEABLE_41 = {
            2130968648, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895,
            2130968896
    };
    public static final int[] STYLEABLE_42 = {
            2130968646, 2130968647, 2130968670, 2130968803, 2130968938, 2130969175, 2130969747, 2130969872
    };
    public static final int[] STYLEABLE_43 = {
            2130968799, 2130968953, 2130968990, 2130969188, 2130969731, 2130969736
    };
    /**
     * STYLEABLE_44 and STYLEABLE_46 start with the same value, so STYLEABLE_44_0 and
     * STYLEABLE_46_0 read equal values.
     */
    public static final int[] STYLEABLE_44 = {
            2130968674, 2130968675
    };
    /**
     * Tracing STYLEABLE_45 from position 0: one smaller value, 16842766, then larger ones.
     * STYLEABLE_45_12 reads 2130969697 and STYLEABLE_45_15 reads 2130969731.
     */
    public static final int[] STYLEABLE_45 = {
            16842766, 2130968665, 2130968666, 2130968685, 2130968953, 2130968968, 2130968998, 2130968999,
            2130969188, 2130969202, 2130969530, 2130969672, 2130969697, 2130969719, 2130969722, 2130969731,
            2130969942
    };
    public static final int[] STYLEABLE_46 = {
            2130968674
    };
    public static final int[] STYLEABLE_47 = {
            2130969252, 2130969356
    };
    public static final int[] STYLEABLE_48 = {
            2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036
    };
    public static final int[] STYLEABLE_49 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969028, 2130969037, 2130969038, 2130969039,
            2130969931
    };
    public static final int[] STYLEABLE_50 = {
            16843017, 16843264, 2130969041
    };
    public static final int[] STYLEABLE_51 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] STYLEABLE_52 = {
            16843173, 16844052
    };
    public static final int[] STYLEABLE_53 = {
            2130968638, 2130968702, 2130968860, 2130968884, 2130969599, 2130969698, 2130969699, 2130969700,
            2130969953
    };
    public static final int[] STYLEABLE_54 = {
            2130969601, 2130969603, 2130969604, 2130969607
    };
    public static final int[] STYLEABLE_55 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968887, 2130969043, 2130969567, 2130969569, 2130969924, 2130969926
    };
    public static final int[] STYLEABLE_56 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969043, 2130969567, 2130969569, 2130969924, 2130969926, 2130969955,
            2130969956, 2130969957, 2130969958
    };
    public static final int[] STYLEABLE_57 = {
            2130968887, 2130968933, 2130969043, 2130969260, 2130969569, 2130969616, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969741, 2130969924
    };
    /**
     * STYLEABLE_56 and STYLEABLE_58 share their first 16 values. STYLEABLE_56 then ends with
     * 2130969955 to 2130969958, while STYLEABLE_58 ends with 2130969954 to 2130969957, so their
     * last four positions differ by one value.
     */
    public static final int[] STYLEABLE_58 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968887, 2130969043, 2130969567, 2130969569, 2130969924, 2130969926, 2130969954,
            2130969955, 2130969956, 2130969957
    };
    public static final int[] STYLEABLE_59 = {
            2130969043, 2130969569, 2130969570, 2130969571, 2130969589, 2130969591, 2130969592, 2130969928,
            2130969929, 2130969930
    };
    /**
     * STYLEABLE_60 contains the same run as STYLEABLE_35, but it lacks both 2130969327 and
     * 2130969338.
     */
    public static final int[] STYLEABLE_60 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968671, 2130968672, 2130968673, 2130968735, 2130968842, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969529, 2130969534,
            2130969541, 2130969545
    };
    public static final int[] STYLEABLE_61 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968926, 2130968928, 2130969536, 2130969730
    };
    public static final int[] STYLEABLE_62 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] STYLEABLE_63 = {
            2130969217, 2130969221
    };
    public static final int[] STYLEABLE_64 = {
            16843436, 16843437
    };
    public static final int[] STYLEABLE_65 = {
            2130968658, 2130968659, 2130968660, 2130968661
    };
    public static final int[] STYLEABLE_66 = {
            2130969497, 2130969498, 2130969499, 2130969500, 2130969501
    };
    public static final int[] STYLEABLE_67 = {
            16843296
    };
    /**
     * Tracing STYLEABLE_68: positions 0 to 5 hold smaller values, so STYLEABLE_68_6 reads
     * 2130968665 and STYLEABLE_68_10 reads 2130969203.
     */
    public static final int[] STYLEABLE_68 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968868,
            2130968953, 2130969203, 2130969205, 2130969206, 2130969207, 2130969210, 2130969211, 2130969697,
            2130969719, 2130969722, 2130969770, 2130969771
    };
    public static final int[] STYLEABLE_69 = {
            2130968738, 2130969716, 2130969740
    };
    public static final int[] STYLEABLE_70 = {
            16843277, 2130968899, 2130968900, 2130968901, 2130968902, 2130969584, 2130969679, 2130969971,
            2130969972, 2130969973
    };
    /**
     * The first four values of STYLEABLE_71 match positions 1 to 4 of STYLEABLE_68, one place
     * later there.
     */
    public static final int[] STYLEABLE_71 = {
            16843191, 16843192, 16843193, 16843194, 2130969236, 2130969245, 2130969246, 2130969253,
            2130969254, 2130969258
    };
    public static final int[] STYLEABLE_72 = {
            16843237, 2130968730, 2130968740, 2130968742, 2130968743, 2130968744, 2130969697, 2130969719,
            2130969722, 2130969764, 2130969770, 2130969771
    };
    public static final int[] STYLEABLE_73 = {
            2130968717, 2130969944
    };
    public static final int[] STYLEABLE_74 = {
            2130968717, 2130969944
    };
    public static final int[] STYLEABLE_75 = {
            2130969719, 2130969722
    };
    /**
     * STYLEABLE_76 and STYLEABLE_77 differ only at position 0.
     */
    public static final int[] STYLEABLE_76 = {
            16843958, 16844159, 2130969355
    };
    public static final int[] STYLEABLE_77 = {
            16842804, 16844159, 2130969355
    };
    public static final int[] STYLEABLE_78 = {
            2130968787, 2130969261
    };
    public static final int[] STYLEABLE_79 = {
            2130969577, 2130969776, 2130969892
    };
    public static final int[] STYLEABLE_80 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] STYLEABLE_81 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968603, 2130968623, 2130968625, 2130968637, 2130968845,
            2130969210, 2130969211, 2130969588, 2130969728, 2130969910
    };
    public static final int[] STYLEABLE_82 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969671, 2130969773
    };
    public static final int[] STYLEABLE_83 = {
            2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551
    };
    public static final int[] STYLEABLE_84 = {
            2130968640, 2130968933, 2130969566, 2130969568, 2130969616, 2130969924
    };
    public static final int[] STYLEABLE_85 = {
            2130969590, 2130969593
    };
    public static final int[] STYLEABLE_86 = {
            2130968643, 2130968886, 2130969288, 2130969552, 2130969567, 2130969732
    };
    public static final int[] STYLEABLE_87 = {
            2130968903, 2130969289
    };
    public static final int[] STYLEABLE_88 = {
            2130969828, 2130969829, 2130969830
    };
    public static final int[] STYLEABLE_89 = {
            2130968665, 2130968953, 2130969235, 2130969240, 2130969241, 2130969244, 2130969256, 2130969257,
            2130969258, 2130969280, 2130969537
    };
    public static final int[] STYLEABLE_90 = {
            2130969181, 2130969538
    };
    public static final int[] STYLEABLE_91 = {
            16842964, 16842973, 16843039, 2130968953, 2130969181, 2130969235, 2130969237, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969255, 2130969258, 2130969537, 2130969719, 2130969722
    };
    public static final int[] STYLEABLE_92 = {
            2130968783, 2130969826
    };
    public static final int[] STYLEABLE_93 = {
            2130968930, 2130968931, 2130968932, 2130969354, 2130969525, 2130969533, 2130969572, 2130969582,
            2130969594, 2130969911, 2130969912, 2130969913
    };
    public static final int[] STYLEABLE_94 = {
            16843126, 16843465, 2130969598
    };
    public static final int[] STYLEABLE_95 = {
            2130969761
    };
    public static final int[] STYLEABLE_96 = {
            16842972, 16843551, 2130969327, 2130969567, 2130969951
    };
    public static final int[] STYLEABLE_97 = {
            2130969520
    };
    public static final int[] STYLEABLE_98 = {
            2130969543, 2130969948
    };
    public static final int[] STYLEABLE_99 = {
            2130969600, 2130969606
    };
    public static final int[] STYLEABLE_100 = {
            16842948, 16842987, 16842993, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969290, 2130969696, 2130969746, 2130969753
    };
    public static final int[] STYLEABLE_101 = {
            2130969226
    };
    public static final int[] STYLEABLE_102 = {
            2130968681
    };
    public static final int[] STYLEABLE_103 = {
            16842970, 16843039, 16843296, 16843364, 2130968789, 2130968838, 2130968905, 2130969177,
            2130969212, 2130969287, 2130969675, 2130969676, 2130969706, 2130969707, 2130969774, 2130969783,
            2130969952
    };
    public static final int[] STYLEABLE_104 = {
            2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968869, 2130968870, 2130968871,
            2130968872, 2130968873
    };
    public static final int[] STYLEABLE_105 = {
            2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130969719,
            2130969722, 2130969770, 2130969771
    };
    public static final int[] STYLEABLE_106 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969179, 2130969180, 2130969276, 2130969279,
            2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969881, 2130969882, 2130969883,
            2130969887, 2130969915, 2130969916, 2130969917, 2130969919
    };
    public static final int[] STYLEABLE_107 = {
            2130969743, 2130969744, 2130969745
    };
    public static final int[] STYLEABLE_108 = {
            16843039, 2130968624, 2130968641, 2130968662, 2130968665, 2130968666, 2130968953, 2130969526
    };
    public static final int[] STYLEABLE_109 = {
            16842930, 16843126, 16843131, 16843362, 2130969654
    };
    public static final int[] STYLEABLE_110 = {
            16842960, 2130968843
    };
    /**
     * STYLEABLE_111 holds the same contents as STYLEABLE_8 in a separate array object.
     */
    public static final int[] STYLEABLE_111 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] STYLEABLE_112 = {
            16843161
    };
    public static final int[] STYLEABLE_113 = {
            2130968906
    };
    public static final int[] STYLEABLE_114 = {
            16843044, 16843045, 16843074, 2130969734, 2130969750, 2130969790, 2130969791, 2130969795,
            2130969878, 2130969879, 2130969880, 2130969914, 2130969921, 2130969922
    };
    public static final int[] STYLEABLE_115 = {
            2130969944
    };
    public static final int[] STYLEABLE_116 = {
            16842754, 16842994, 16843087
    };
    /**
     * STYLEABLE_117 has 26 larger values, and every position has a constant.
     */
    public static final int[] STYLEABLE_117 = {
            2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805,
            2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969812, 2130969813, 2130969814,
            2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969823,
            2130969824, 2130969825
    };
    /**
     * STYLEABLE_118 has twelve smaller values followed by four larger ones.
     */
    public static final int[] STYLEABLE_118 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969029, 2130969038, 2130969831, 2130969860
    };
    public static final int[] STYLEABLE_119 = {
            2130969858
    };
    /**
     * STYLEABLE_120 has 65 elements: five smaller values, then 60 larger ones. Its last element,
     * 2130969782, is read by STYLEABLE_120_64.
     */
    public static final int[] STYLEABLE_120 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968691, 2130968692, 2130968693, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968878,
            2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976,
            2130968977, 2130968978, 2130968982, 2130969183, 2130969184, 2130969185, 2130969186, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615,
            2130969644, 2130969645, 2130969646, 2130969668, 2130969669, 2130969670, 2130969719, 2130969722,
            2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969780, 2130969781, 2130969782
    };
    public static final int[] STYLEABLE_121 = {
            16842804, 2130968966, 2130968967
    };
    public static final int[] STYLEABLE_122 = {
            16842927, 16843072, 2130968709, 2130968797, 2130968798, 2130968846, 2130968847, 2130968848,
            2130968849, 2130968850, 2130968851, 2130969376, 2130969377, 2130969527, 2130969537, 2130969575,
            2130969576, 2130969654, 2130969775, 2130969777, 2130969778, 2130969891, 2130969895, 2130969896,
            2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902
    };
    public static final int[] STYLEABLE_123 = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665
    };
    /**
     * STYLEABLE_124 holds eleven smaller values, 16843552 to 16843560 followed by 16843770 and
     * 16843840, the same values found at positions 1 to 11 of STYLEABLE_55.
     */
    public static final int[] STYLEABLE_124 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
    };
    public static final int[] STYLEABLE_125 = {
            16842960, 2130968655, 2130968840, 2130968841, 2130968948, 2130969289, 2130969564, 2130969616,
            2130969754, 2130969923, 2130969925
    };
    public static final int[] STYLEABLE_126 = {
            2130968843, 2130969692, 2130969693, 2130969694, 2130969695
    };
    public static final int[] STYLEABLE_127 = {
            16842752, 16842970, 2130969602, 2130969605, 2130969870
    };
    public static final int[] STYLEABLE_128 = {
            16842964, 2130968665, 2130968666
    };
    /**
     * STYLEABLE_129 holds the single value 16842948. That value is also the first element of
     * STYLEABLE_35, STYLEABLE_36, STYLEABLE_38, STYLEABLE_60 and STYLEABLE_100, and the second
     * element of STYLEABLE_61.
     */
    public static final int[] STYLEABLE_129 = {
            16842948
    };
    /**
     * STYLEABLE_130 holds three smaller values, and no constant in this class names a position in
     * it.
     */
    public static final int[] STYLEABLE_130 = {
            16842960, 16842994, 16842995
    };
}
