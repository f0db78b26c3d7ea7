/*
 * Static lookup tables and converters for an 88-key piano keyboard, where each key is an
 * AutoPlayEntity given by key type (white or black), octave group and position among keys of its
 * colour in that group. PKM lists all 88 keys in keyboard order, and getPKMPosition turns a key
 * back into its index in that list. The integer constants A0 through C8 name the same indices, so
 * PKM, SHIFT_MAP and FRE_MAP can all be read with one index. The other methods turn a key into
 * display text (note letter, group label plus letter, or scale-degree number), or turn a semitone
 * difference into an interval name. getTransformFlagAndLevel derives a sharp flag and an octave
 * offset relative to PKM[C4]. The class holds only static members and its methods keep no state,
 * so calls need no order.
 */
package cn.raldanix;

import android.content.Context;

import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

/**
 * 叫做PKMap的意思是piano key map，静态的变量，
 * 在整个app生命周期里面是不变的。用来给pianokey类型做定义，
 * 规定每一个pianokey的静态值，同时提供一些方法获取key的值。
 */
public class PKMap {

    /**
     * Twelve note names, one per semitone starting at C, mostly in flat spelling; index i is i
     * semitones above C, e.g. index 6 is "#F/bG".
     */
    public static final String[] twelveBig = new String[]{
            "C", "bD", "D", "bE", "E", "F", "#F/bG", "G", "bA", "A", "bB", "B"
    };
    /**
     * Lower-case counterpart, mostly in sharp spelling, with the same twelve-entry semitone
     * indexing starting at c.
     */
    public static final String[] twelveLittle = new String[]{
            "c", "#c", "d", "be/#d", "e", "f", "#f", "g", "#g", "a", "bb", "b"
    };
    /**
     * Same semitone indexing, with both spellings for every black key, e.g. index 1 is "#C/bD";
     * these match the black-key labels getPianoTypeString builds.
     */
    public static final String[] bigKVM = new String[]{
            "C", "#C/bD", "D", "#D/bE", "E", "F", "#F/bG", "G", "#G/bA", "A", "#A/bB", "B"
    };
    /**
     * Thirteen interval names indexed by semitone distance 0 to 12, the same range and order
     * getDegreeByDiff covers, e.g. seven semitones is index 7, "纯五度".
     */
    public static final String[] degreeKVM = new String[]{
            "纯一度", "小二度/增一度", "大二度/减三度", "小三度/增二度", "大三度/减四度", "纯四度", "增四度/减五度", "纯五度",
            "小六度/增五度", "大六度", "小七度", "大七度", "纯八度"
    };

    //上升 2  不升不降 1
    public static final int[] SHIFT_MAP = new int[]{
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1,
            2, 1, 1, 0
    };

    /**
     * Semitone gaps between consecutive white keys of one octave starting at C: C→D 2, D→E 2, E→F
     * 1, F→G 2, G→A 2, A→B 2, B→C 1, summing to 12. SHIFT_MAP above applies the same idea per PKM
     * index: each entry equals the semitones from that key up to the next white key. For example,
     * index 3 (C1) is 2, index 7 (E1) is 1 and every black key is 1, while the last key, index 87,
     * is 0 because nothing lies above it.
     */
    public static final int[] SHIFT_7_WHITE_MAP = new int[]{
            2, 2, 1, 2, 2, 2, 1
    };

    /**
     * All 88 keys in keyboard order as (type, group, position within that colour), each with the
     * same fourth argument 500. Group 0 holds only indices 0 to 2 (white, black, white). Groups 1
     * to 7 hold twelve keys each in the order W0 B0 W1 B1 W2 W3 B2 W4 B3 W5 B4 W6, and group 8
     * holds one white key at index 87. The trailing comments count from 1, so the entry marked 40
     * is index 39, which is C4.
     */
    public static final AutoPlayEntity[] PKM = new AutoPlayEntity[]{
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 0, 0, 500),// 1
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 0, 0, 500),// 2
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 0, 1, 500),// 3

            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 0, 500),// 4
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 0, 500),// 5
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 1, 500),// 6
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 1, 500),// 7
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 2, 500),// 8
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 3, 500),// 9
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 2, 500),// 10
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 4, 500),// 11
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 3, 500),// 12
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 5, 500),// 13
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 1, 4, 500),// 14
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 6, 500),// 15

            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 0, 500),// 16
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 0, 500),// 17
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 1, 500),// 18
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 1, 500),// 19
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 2, 500),// 20
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 3, 500),// 21
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 2, 500),// 22
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 4, 500),// 23
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 3, 500),// 24
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 5, 500),// 25
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 2, 4, 500),// 26
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 2, 6, 500),// 27


            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 0, 500),// 28
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 0, 500),// 29
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 1, 500),// 30
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 1, 500),// 31
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 2, 500),// 32
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 3, 500),// 33
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 2, 500),// 34
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 4, 500),// 35
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 3, 500),// 36
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 5, 500),// 37
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 3, 4, 500),// 38
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, 6, 500),// 39


            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 0, 500),// 40
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 0, 500),// 41
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 1, 500),// 42
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 1, 500),// 43
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 2, 500),// 44
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 3, 500),// 45
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 2, 500),// 46
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 4, 500),// 47
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 3, 500),// 48
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 5, 500),// 49
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 4, 4, 500),// 50
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 6, 500),// 51


            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 0, 500),// 52
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 0, 500),// 53
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 1, 500),// 54
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 1, 500),// 55
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 2, 500),// 56
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 3, 500),// 57
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 2, 500),// 58
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 4, 500),// 59
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 3, 500),// 60
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 5, 500),// 61
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 5, 4, 500),// 62
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 5, 6, 500),// 63


            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 0, 500),// 64
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 0, 500),// 65
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 1, 500),// 66
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 1, 500),// 67
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 2, 500),// 68
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 3, 500),// 69
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 2, 500),// 70
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 4, 500),// 71
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 3, 500),// 72
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 5, 500),// 73
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 6, 4, 500),// 74
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 6, 6, 500),// 75


            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 0, 500),// 76
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 0, 500),// 77
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 1, 500),// 78
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 1, 500),// 79
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 2, 500),// 80
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 3, 500),// 81
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 2, 500),// 82
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 4, 500),// 83
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 3, 500),// 84
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 5, 500),// 85
            new AutoPlayEntity(Piano.PianoKeyType.BLACK, 7, 4, 500),// 86
            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 7, 6, 500),// 87

            new AutoPlayEntity(Piano.PianoKeyType.WHITE, 8, 0, 500),// 88
    };

    //x对应到钢琴的第几个键位
    public static int getPKMPosition(AutoPlayEntity autoPlayEntity) {
        // The index is built in two parts: the index of the group's first key (0 for group 0,
        // otherwise 3 + 12·(group−1)) plus a 1-based offset inside the group, minus one at the
        // end. Example: group 4, black position 2 gives 39 + 7 − 1 = 45, the PKM entry (BLACK, 4,
        // 2). The result equals the matching named constant, such as C4 = 39.
        int position = 0;

        // A group outside 0 to 8 matches no case and adds nothing, so the result then comes from
        // the in-group offset alone.
        switch (autoPlayEntity.getGroup()) {
            case 0:
                position += 0;
                break;
            case 1:
                position += 3;
                break;
            case 2:
                position += 15;
                break;
            case 3:
                position += 27;
                break;
            case 4:
                position += 39;
                break;
            case 5:
                position += 51;
                break;
            case 6:
                position += 63;
                break;
            case 7:
                position += 75;
                break;
            case 8:
                // Group 8 has a single key, so its index 87 is returned at once, skipping both the
                // in-group offset and the final decrement.
                position += 87;
                return position;
        }
        if (autoPlayEntity.getType() == Piano.PianoKeyType.WHITE) {
            // White offsets 1, 3, 5, 6, 8, 10, 12 leave gaps for the black keys; the step from 5
            // to 6 is E to F, which have no black key between them. Group 0 uses the same table:
            // white 0 gives 1 − 1 = 0 and white 1 gives 3 − 1 = 2, matching PKM's first three
            // entries.
            switch (autoPlayEntity.getPosition()) {
                case 0:
                    position += 1;
                    break;
                case 1:
                    position += 3;
                    break;
                case 2:
                    position += 5;
                    break;
                case 3:
                    position += 6;
                    break;
                case 4:
                    position += 8;
                    break;
                case 5:
                    position += 10;
                    break;
                case 6:
                    position += 12;
                    break;
            }
        } else {
            // Black offsets 2, 4, 7, 9, 11 put each black key right after the white key below it.
            // A position with no case on either branch adds nothing, so after the decrement the
            // result is one less than the group's first index.
            switch (autoPlayEntity.getPosition()) {
                case 0:
                    position += 2;
                    break;
                case 1:
                    position += 4;
                    break;
                case 2:
                    position += 7;
                    break;
                case 3:
                    position += 9;
                    break;
                case 4:
                    position += 11;
                    break;
            }
        }

        //从位置标记，换成标号，八度组里面的黑白键
        position--;
        // The offsets above are 1-based, so this decrement turns them into a 0-based array index.
        return position;
    }

    /**
     * Gives the scale-degree number 1 to 7 of a key within its octave, ignoring the group. White
     * positions 0 to 6 map to 1 to 7. A black key takes the number of the white key directly below
     * it, so black positions 0 to 4 give 1, 2, 4, 5, 6, since no black key follows 3 or 7. Any
     * other position leaves −1.
     */
    public static int getAutoPlayEntityNumber(AutoPlayEntity autoPlayEntity) {
        //    1 2 3 4 5 6 7
        //  1 2 ...
        //1 2 3 ...
        int result = -1;
        if (autoPlayEntity.getType() == Piano.PianoKeyType.WHITE) {
            switch (autoPlayEntity.getPosition()) {
                case 0:
                    result = 1;
                    break;
                case 1:
                    result = 2;
                    break;
                case 2:
                    result = 3;
                    break;
                case 3:
                    result = 4;
                    break;
                case 4:
                    result = 5;
                    break;
                case 5:
                    result = 6;
                    break;
                case 6:
                    result = 7;
                    break;
            }
        } else {
            switch (autoPlayEntity.getPosition()) {
                case 0:
                    result = 1;
                    break;
                case 1:
                    result = 2;
                    break;
                case 2:
                    result = 4;
                    break;
                case 3:
                    result = 5;
                    break;
                case 4:
                    result = 6;
                    break;
            }
        }
        return result;
    }

    /**
     * 一共有十三个度数
     */
    public static String getDegreeByDiff(Context context, int diff) {
        // Returns the localized interval name for a semitone distance from 0 to 12; anything else,
        // negative values included, returns the empty string. PKM indices run in semitone steps,
        // so a distance can be the difference of two getPKMPosition results, e.g. 46 − 39 = 7
        // selects de_five.
        String result = "";
        switch (diff) {
            case 0:
                result = context.getString(R.string.de_equal);
                break;
            case 1:
                result = context.getString(R.string.de_two_small);
                break;
            case 2:
                result = context.getString(R.string.de_two_big);
                break;
            case 3:
                result = context.getString(R.string.de_three_small);
                break;
            case 4:
                result = context.getString(R.string.de_three_big);
                break;
            case 5:
                result = context.getString(R.string.de_four);
                break;
            case 6:
                result = context.getString(R.string.de_four_aug);
                break;
            case 7:
                result = context.getString(R.string.de_five);
                break;
            case 8:
                result = context.getString(R.string.de_six_small);
                break;
            case 9:
                result = context.getString(R.string.de_six_big);
                break;
            case 10:
                result = context.getString(R.string.de_seven_small);
                break;
            case 11:
                result = context.getString(R.string.de_seven_big);
                break;
            case 12:
                result = context.getString(R.string.de_eight);
                break;
        }
        return result;
    }

    /**
     * Returns the note letter of a key without its group, giving each black key one spelling
     * (flat, except "#F" at position 2). A position with no case returns the empty string.
     * Example: (BLACK, 3, 3) gives "bA".
     */
    public static String getPianoLetter(AutoPlayEntity autoPlayEntity) {
        StringBuilder builder = new StringBuilder();
        String letter = "";
        int position = autoPlayEntity.getPosition();
        if (autoPlayEntity.getType() == Piano.PianoKeyType.WHITE) {
            switch (position) {
                case 0:
                    letter = "C";
                    break;
                case 1:
                    letter = "D";
                    break;
                case 2:
                    letter = "E";
                    break;
                case 3:
                    letter = "F";
                    break;
                case 4:
                    letter = "G";
                    break;
                case 5:
                    letter = "A";
                    break;
                case 6:
                    letter = "B";
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    letter = "bD";
                    break;
                case 1:
                    letter = "bE";
                    break;
                case 2:
                    letter = "#F";
                    break;
                case 3:
                    letter = "bA";
                    break;
                case 4:
                    letter = "bB";
                    break;
            }
        }
        builder.append(letter);
        return builder.toString();
    }

    //C D E F G A B
    public static String getPianoTypeString(Context context, AutoPlayEntity autoPlayEntity) {
        // Builds "<group label> <letter>" from a localized group name and the letter of the key.
        // Example: (BLACK, 4, 2) gives the piano_group_4 text followed by " #F/bG".
        StringBuilder builder = new StringBuilder();
        // A group outside 0 to 8 appends no label, so the result then begins with the separating
        // space.
        switch (autoPlayEntity.getGroup()) {
            case 0:
                builder.append(context.getString(R.string.piano_group_0));
                break;
            case 1:
                builder.append(context.getString(R.string.piano_group_1));
                break;
            case 2:
                builder.append(context.getString(R.string.piano_group_2));
                break;
            case 3:
                builder.append(context.getString(R.string.piano_group_3));
                break;
            case 4:
                builder.append(context.getString(R.string.piano_group_4));
                break;
            case 5:
                builder.append(context.getString(R.string.piano_group_5));
                break;
            case 6:
                builder.append(context.getString(R.string.piano_group_6));
                break;
            case 7:
                builder.append(context.getString(R.string.piano_group_7));
                break;
            case 8:
                builder.append(context.getString(R.string.piano_group_8));
                break;
        }
        String letter = "";
        int position = autoPlayEntity.getPosition();
        if (autoPlayEntity.getType() == Piano.PianoKeyType.WHITE) {
            switch (position) {
                case 0:
                    letter = "C";
                    break;
                case 1:
                    letter = "D";
                    break;
                case 2:
                    letter = "E";
                    break;
                case 3:
                    letter = "F";
                    break;
                case 4:
                    letter = "G";
                    break;
                case 5:
                    letter = "A";
                    break;
                case 6:
                    letter = "B";
                    break;
            }
        } else {
            // Black keys here carry both spellings, as in bigKVM, unlike the single spelling
            // getPianoLetter returns.
            switch (position) {
                case 0:
                    letter = "#C/bD";
                    break;
                case 1:
                    letter = "#D/bE";
                    break;
                case 2:
                    letter = "#F/bG";
                    break;
                case 3:
                    letter = "#G/bA";
                    break;
                case 4:
                    letter = "#A/bB";
                    break;
            }
        }
        // The space is appended even when the label or the letter is empty.
        builder.append(" ");
        builder.append(letter);
        return builder.toString();
    }

    /**
     * Note frequencies in hertz from C3 to B5; each _UP constant is the sharp a semitone above the
     * named note. The values follow twelve-tone equal temperament with A4 at 440 Hz, so each
     * octave doubles the frequency: A3 = 220, A4 = 440, A5 = 880.
     */
    public static final double FRE_C3 = 130.813;
    public static final double FRE_C3_UP = 138.591;
    public static final double FRE_D3 = 146.832;
    public static final double FRE_D3_UP = 155.563;
    public static final double FRE_E3 = 164.814;
    public static final double FRE_F3 = 174.614;
    public static final double FRE_F3_UP = 184.997;
    public static final double FRE_G3 = 195.998;
    public static final double FRE_G3_UP = 207.652;
    public static final double FRE_A3 = 220.0;
    public static final double FRE_A3_UP = 233.082;
    public static final double FRE_B3 = 246.942;

    /**
     * Octave 4; FRE_C4 belongs to PKM[C4], the key getTransformFlagAndLevel uses as its base.
     */
    public static final double FRE_C4 = 261.626;
    public static final double FRE_C4_UP = 277.183;
    public static final double FRE_D4 = 293.665;
    public static final double FRE_D4_UP = 311.127;
    public static final double FRE_E4 = 329.629;
    public static final double FRE_F4 = 349.228;
    public static final double FRE_F4_UP = 369.994;
    public static final double FRE_G4 = 391.995;
    public static final double FRE_G4_UP = 415.305;
    public static final double FRE_A4 = 440.0;
    public static final double FRE_A4_UP = 466.164;
    public static final double FRE_B4 = 493.883;

    public static final double FRE_C5 = 523.251;
    public static final double FRE_C5_UP = 554.365;
    public static final double FRE_D5 = 587.33;
    public static final double FRE_D5_UP = 622.254;
    public static final double FRE_E5 = 659.255;
    public static final double FRE_F5 = 698.456;
    public static final double FRE_F5_UP = 739.989;
    public static final double FRE_G5 = 783.991;
    public static final double FRE_G5_UP = 830.609;
    public static final double FRE_A5 = 880.0;
    public static final double FRE_A5_UP = 932.328;
    public static final double FRE_B5 = 987.767;

    /**
     * One frequency per PKM index, 88 entries in all. Indices 0 to 26 (A0 to B2) hold 27 zeros,
     * indices 27 to 62 hold the 36 frequencies C3 to B5, and indices 63 to 87 hold 25 zeros. So
     * FRE_MAP[C4] is FRE_C4 and FRE_MAP[A4] (index 48) is 440.0, while any key outside C3 to B5
     * reads 0.0. The zeros are float literals widened to double.
     */
    public static final double[] FRE_MAP = new double[]{
            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f, 0.00f, 0.00f,

            FRE_C3, FRE_C3_UP, FRE_D3, FRE_D3_UP, FRE_E3, FRE_F3, FRE_F3_UP, FRE_G3,
            FRE_G3_UP, FRE_A3, FRE_A3_UP, FRE_B3, FRE_C4, FRE_C4_UP, FRE_D4, FRE_D4_UP,
            FRE_E4, FRE_F4, FRE_F4_UP, FRE_G4, FRE_G4_UP, FRE_A4, FRE_A4_UP, FRE_B4,
            FRE_C5, FRE_C5_UP, FRE_D5, FRE_D5_UP, FRE_E5, FRE_F5, FRE_F5_UP, FRE_G5,
            FRE_G5_UP, FRE_A5, FRE_A5_UP, FRE_B5,

            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f,
            0.00f,

    };

    /**
     * Named PKM indices, each one greater than the last, from A0 = 0 to C8 = 87; the _H suffix
     * marks the sharp a semitone above. Octaves roll over at C, so A0, A#0 and B0 come before C1 =
     * 3, and Cn = 3 + 12·(n−1), e.g. C4 = 39.
     */
    public static final int A0 = 0;
    public static final int A0_H = A0 + 1;
    public static final int B0 = A0_H + 1;
    /**
     * C1 = 3 is the first key of PKM group 1, so the octave digit in every constant name equals
     * the PKM group of that key; for example, A1 = 12 lies in group 1 and C8 = 87 in group 8.
     */
    public static final int C1 = B0 + 1;
    public static final int C1_H = C1 + 1; //升C
    public static final int D1 = C1_H + 1;
    public static final int D1_H = D1 + 1; //升D
    public static final int E1 = D1_H + 1;
    public static final int F1 = E1 + 1;
    public static final int F1_H = F1 + 1; //升F
    public static final int G1 = F1_H + 1;
    public static final int G1_H = G1 + 1; //升G

    public static final int A1 = G1_H + 1;
    public static final int A1_H = A1 + 1; //升A
    public static final int B1 = A1_H + 1;

    public static final int C2 = B1 + 1;
    public static final int C2_H = C2 + 1; //升C
    public static final int D2 = C2_H + 1;
    public static final int D2_H = D2 + 1; //升D
    public static final int E2 = D2_H + 1;
    public static final int F2 = E2 + 1;
    public static final int F2_H = F2 + 1; //升F
    public static final int G2 = F2_H + 1;
    public static final int G2_H = G2 + 1; //升G

    public static final int A2 = G2_H + 1;
    public static final int A2_H = A2 + 1; //升A
    public static final int B2 = A2_H + 1;

    public static final int C3 = B2 + 1;
    public static final int C3_H = C3 + 1; //升C
    public static final int D3 = C3_H + 1;
    public static final int D3_H = D3 + 1; //升D
    public static final int E3 = D3_H + 1;
    public static final int F3 = E3 + 1;
    public static final int F3_H = F3 + 1; //升F
    public static final int G3 = F3_H + 1;
    public static final int G3_H = G3 + 1; //升G

    public static final int A3 = G3_H + 1;
    public static final int A3_H = A3 + 1; //升A
    public static final int B3 = A3_H + 1;


    public static final int C4 = B3 + 1;
    public static final int C4_H = C4 + 1; //升C
    public static final int D4 = C4_H + 1;
    public static final int D4_H = D4 + 1; //升D
    public static final int E4 = D4_H + 1;
    public static final int F4 = E4 + 1;
    public static final int F4_H = F4 + 1; //升F
    public static final int G4 = F4_H + 1;
    public static final int G4_H = G4 + 1; //升G

    public static final int A4 = G4_H + 1;
    public static final int A4_H = A4 + 1; //升A
    public static final int B4 = A4_H + 1;

    public static final int C5 = B4 + 1;
    public static final int C5_H = C5 + 1; //升C
    public static final int D5 = C5_H + 1;
    public static final int D5_H = D5 + 1; //升D
    public static final int E5 = D5_H + 1;
    public static final int F5 = E5 + 1;
    public static final int F5_H = F5 + 1; //升F
    public static final int G5 = F5_H + 1;
    public static final int G5_H = G5 + 1; //升G

    public static final int A5 = G5_H + 1;
    public static final int A5_H = A5 + 1; //升A
    public static final int B5 = A5_H + 1;

    public static final int C6 = B5 + 1;
    public static final int C6_H = C6 + 1; //升C
    public static final int D6 = C6_H + 1;
    public static final int D6_H = D6 + 1; //升D
    public static final int E6 = D6_H + 1;
    public static final int F6 = E6 + 1;
    public static final int F6_H = F6 + 1; //升F
    public static final int G6 = F6_H + 1;
    public static final int G6_H = G6 + 1; //升G

    public static final int A6 = G6_H + 1;
    public static final int A6_H = A6 + 1; //升A
    public static final int B6 = A6_H + 1;

    public static final int C7 = B6 + 1;
    public static final int C7_H = C7 + 1; //升C
    public static final int D7 = C7_H + 1;
    public static final int D7_H = D7 + 1; //升D
    public static final int E7 = D7_H + 1;
    public static final int F7 = E7 + 1;
    public static final int F7_H = F7 + 1; //升F
    public static final int G7 = F7_H + 1;
    public static final int G7_H = G7 + 1; //升G

    public static final int A7 = G7_H + 1;
    public static final int A7_H = A7 + 1; //升A
    public static final int B7 = A7_H + 1;
    public static final int C8 = B7 + 1;

    /**
     * Returns {flag, level} for a key. level is its group minus the group of PKM[C4], e.g. group 2
     * gives −2 and group 8 gives 4. flag is 1 when the key's index, folded into one octave, lands
     * on a black key, and 0 otherwise.
     */
    public static int[] getTransformFlagAndLevel(AutoPlayEntity autoPlayEntity) {
        // PKM[C4] is (WHITE, 4, 0), so baseGroup is 4.
        AutoPlayEntity middleC = PKM[PKMap.C4];

        int baseGroup = middleC.getGroup();
        int tGroup = autoPlayEntity.getGroup();
        int level = 0;
        level = tGroup - baseGroup;

        int basePos = getPKMPosition(autoPlayEntity);
        // Subtracting 12 until the value is at most 14 folds any index into 3 to 14, the index
        // range of group 1 (C1 to B1), so one switch serves every octave. Example: 59 → 47 → 35 →
        // 23 → 11, which is G#, so the flag is 1. Indices 0 to 2 stay below 3 and fall to the
        // default, so group 0 always gives 0. C8 = 87 folds to 3 and also gives 0.
        while (basePos > 14) {
            basePos -= 12;
        }
        int transformFlag = 0;//0默认,1升调
        // Cases 4, 6, 9, 11 and 13 are the black-key indices of group 1 (C#, D#, F#, G#, A#), and
        // they are the only cases that set the flag to 1.
        switch (basePos) {
            case 3:
                transformFlag = 0;
                break;
            case 4:
                transformFlag = 1;
                break;
            case 5:
                transformFlag = 0;
                break;
            case 6:
                transformFlag = 1;
                break;
            case 7:
                transformFlag = 0;
                break;
            case 8:
                transformFlag = 0;
                break;
            case 9:
                transformFlag = 1;
                break;
            case 10:
                transformFlag = 0;
                break;
            case 11:
                transformFlag = 1;
                break;
            case 12:
                transformFlag = 0;
                break;
            case 13:
                transformFlag = 1;
                break;
            case 14:
                transformFlag = 0;
                break;
            default:
                break;
        }
        // Flag comes first and level second; e.g. (BLACK, 5, 3) has index 59 and returns {1, 1}.
        return new int[]{transformFlag, level};
    }

}
