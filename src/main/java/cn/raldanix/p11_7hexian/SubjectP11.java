/*
 * Builds one random listening question of four stacked piano notes. It draws a root, picks one of
 * 21 layouts and looks the four notes up in PKMap.PKM. Each layout fixes how far the second, third
 * and fourth tones sit above the root: 4/3/10, 4/3/11, 3/4/10, 3/4/11 or 3/3/10, each in four note
 * orders, plus 3/3/9 in one order. The case number becomes the answer, and a numbered string
 * resource becomes the answer text. After the switch the constructor records the lowest note, the
 * highest note and their midpoint, registers the four entities in rising pitch for autoplay, and
 * has MyAudioUtils load their sounds.
 */
package cn.raldanix.p11_7hexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * All state is fixed in the constructor and nothing changes it afterwards, so a new question needs
 * a new instance.
 */
public class SubjectP11 extends MySubject {
    /**
     * Holds the lowest played note, which is the root only in the unraised layouts; in the others
     * it is the second, third or fourth tone. entity3, entity5 and entity7 follow in rising pitch.
     */
    private AutoPlayEntity entity1;
    private AutoPlayEntity entity3;
    private AutoPlayEntity entity5;
    private AutoPlayEntity entity7;
    /**
     * Equals the switch case, 0 to 20, so a caller compares it with a choice index in that same
     * range.
     */
    private int answer;
    /**
     * Midpoint of the lowest and highest played index, rounded down by integer division.
     */
    private int midIndex;
    private String answerStr;

    public SubjectP11(Context context) {
        super();

        // One Random instance serves both the root draw and the layout draw below.
        Random rd = new Random();
        // pick a root that leaves enough room above it for the chord
        int root = rd.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        // Redraws until the root is at least 19 indices below MAX_SOUND. The highest voicings
        // reach root + 19, so every note stays at or below MAX_SOUND.
        while (((ConfigPractise.MAX_SOUND - root) < 19)) {
            // Same expression as the first draw. The loop can only end if MIN_SOUND is at most
            // MAX_SOUND - 19, since a root must land in that lower range.
            root = rd.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        }

        // ei_33, ei_35 and ei_37 are the second, third and fourth tones above the root. Every
        // value 0 to 20 of type has a case, so none of them stays 0 when the switch ends.
        int ei_33 = 0;
        int ei_35 = 0;
        int ei_37 = 0;
        // ei_d3_* keep the unraised order: root, ei_33, ei_35, ei_37.
        int ei_d3_31 = 0;
        int ei_d3_33 = 0;
        int ei_d3_35 = 0;
        int ei_d3_37 = 0;

        // ei_fr_3_* raise the root by 12, so ei_33 becomes the lowest note.
        int ei_fr_3_31 = 0;
        int ei_fr_3_33 = 0;
        int ei_fr_3_35 = 0;
        int ei_fr_3_37 = 0;
        // ei_35_* raise both the root and ei_33 by 12, so ei_35 becomes the lowest note.
        int ei_35_31 = 0;
        int ei_35_33 = 0;
        int ei_35_35 = 0;
        int ei_35_37 = 0;
        // ei_d5_* raise everything except ei_37 by 12, so ei_37 becomes the lowest note.
        int ei_d5_31 = 0;
        int ei_d5_33 = 0;
        int ei_d5_35 = 0;
        int ei_d5_37 = 0;

        // the inversions move some notes up an octave; root, ei_33 and ei_35 follow them
        int type = rd.nextInt(21);
        // Cases come in runs of four that share the same spacing. Within a run, type % 4 picks the
        // order: 0 is unraised, 1 raises the root, 2 raises the root and ei_33, and 3 raises all
        // but ei_37.
        switch (type) {
            // Example with root 40: the notes are 40, 44, 47 and 50, and midIndex is (40 + 50) / 2
            // = 45.
            case 0:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 0);
                // Here nothing is raised, so root is the lowest note and ei_37 the highest.
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name1);
                break;
            case 1:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_fr_3_31 = ei_33;
                ei_fr_3_33 = ei_35;
                ei_fr_3_35 = ei_37;
                ei_fr_3_37 = root + 12;
                // Raising root after setEntities keeps the four locals equal to the played notes,
                // so the min/max scan below sees the true span. setEntities was already given root
                // + 12 directly.
                root += 12;
                this.setEntities(ei_fr_3_31, ei_fr_3_33, ei_fr_3_35, ei_fr_3_37, 1);
                // Example with root 40: the notes are 44, 47, 50 and 52, and midIndex is 48.
                midIndex = (ei_fr_3_31 + ei_fr_3_37) / 2;
                answerStr = context.getString(R.string.p11_value_name2);
                break;
            case 2:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_35_31 = ei_35;
                ei_35_33 = ei_37;
                ei_35_35 = root + 12;
                ei_35_37 = ei_33 + 12;
                root += 12;
                ei_33 += 12;
                this.setEntities(ei_35_31, ei_35_33, ei_35_35, ei_35_37, 2);
                midIndex = (ei_35_31 + ei_35_37) / 2;
                answerStr = context.getString(R.string.p11_value_name3);
                break;
            // Example with root 40: the notes are 50, 52, 56 and 59, and midIndex is 54. The top
            // note here is root + 19, the widest reach of any case and the bound the redraw loop
            // enforces.
            case 3:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_d5_31 = ei_37;
                ei_d5_33 = root + 12;
                ei_d5_35 = ei_33 + 12;
                ei_d5_37 = ei_35 + 12;
                root += 12;
                ei_33 += 12;
                ei_35 += 12;
                this.setEntities(ei_d5_31, ei_d5_33, ei_d5_35, ei_d5_37, 3);
                midIndex = (ei_d5_31 + ei_d5_37) / 2;
                answerStr = context.getString(R.string.p11_value_name4);
                break;
            // Cases 4 to 7 match cases 0 to 3 except that ei_37 sits 11 above the root instead of
            // 10.
            case 4:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 11;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 4);
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name5);
                break;
            case 5:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 11;
                ei_fr_3_31 = ei_33;
                ei_fr_3_33 = ei_35;
                ei_fr_3_35 = ei_37;
                ei_fr_3_37 = root + 12;
                root += 12;
                this.setEntities(ei_fr_3_31, ei_fr_3_33, ei_fr_3_35, ei_fr_3_37, 5);
                midIndex = (ei_fr_3_31 + ei_fr_3_37) / 2;
                answerStr = context.getString(R.string.p11_value_name6);
                break;
            case 6:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 11;
                ei_35_31 = ei_35;
                ei_35_33 = ei_37;
                ei_35_35 = root + 12;
                ei_35_37 = ei_33 + 12;
                root += 12;
                ei_33 += 12;
                this.setEntities(ei_35_31, ei_35_33, ei_35_35, ei_35_37, 6);
                midIndex = (ei_35_31 + ei_35_37) / 2;
                answerStr = context.getString(R.string.p11_value_name7);
                break;
            case 7:
                ei_33 = root + 4;
                ei_35 = ei_33 + 3;
                ei_37 = root + 11;
                ei_d5_31 = ei_37;
                ei_d5_33 = root + 12;
                ei_d5_35 = ei_33 + 12;
                ei_d5_37 = ei_35 + 12;
                root += 12;
                ei_33 += 12;
                ei_35 += 12;
                this.setEntities(ei_d5_31, ei_d5_33, ei_d5_35, ei_d5_37, 7);
                midIndex = (ei_d5_31 + ei_d5_37) / 2;
                answerStr = context.getString(R.string.p11_value_name8);
                break;
            // Cases 8 to 11 swap the inner spacing to 3 then 4, with ei_37 at 10. Case 11 again
            // reaches root + 19.
            case 8:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 10;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 8);
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name9);
                break;
            case 9:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 10;
                ei_fr_3_31 = ei_33;
                ei_fr_3_33 = ei_35;
                ei_fr_3_35 = ei_37;
                ei_fr_3_37 = root + 12;
                root += 12;
                this.setEntities(ei_fr_3_31, ei_fr_3_33, ei_fr_3_35, ei_fr_3_37, 9);
                midIndex = (ei_fr_3_31 + ei_fr_3_37) / 2;
                answerStr = context.getString(R.string.p11_value_name10);
                break;
            case 10:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 10;
                ei_35_31 = ei_35;
                ei_35_33 = ei_37;
                ei_35_35 = root + 12;
                ei_35_37 = ei_33 + 12;
                root += 12;
                ei_33 += 12;
                this.setEntities(ei_35_31, ei_35_33, ei_35_35, ei_35_37, 10);
                midIndex = (ei_35_31 + ei_35_37) / 2;
                answerStr = context.getString(R.string.p11_value_name11);
                break;
            case 11:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 10;
                ei_d5_31 = ei_37;
                ei_d5_33 = root + 12;
                ei_d5_35 = ei_33 + 12;
                ei_d5_37 = ei_35 + 12;
                root += 12;
                ei_33 += 12;
                ei_35 += 12;
                this.setEntities(ei_d5_31, ei_d5_33, ei_d5_35, ei_d5_37, 11);
                midIndex = (ei_d5_31 + ei_d5_37) / 2;
                answerStr = context.getString(R.string.p11_value_name12);
                break;
            // Cases 12 to 15 use 3 then 4, with ei_37 at 11.
            case 12:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 11;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 12);
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name13);
                break;
            case 13:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 11;
                ei_fr_3_31 = ei_33;
                ei_fr_3_33 = ei_35;
                ei_fr_3_35 = ei_37;
                ei_fr_3_37 = root + 12;
                root += 12;
                this.setEntities(ei_fr_3_31, ei_fr_3_33, ei_fr_3_35, ei_fr_3_37, 13);
                midIndex = (ei_fr_3_31 + ei_fr_3_37) / 2;
                answerStr = context.getString(R.string.p11_value_name14);
                break;
            case 14:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 11;
                ei_35_31 = ei_35;
                ei_35_33 = ei_37;
                ei_35_35 = root + 12;
                ei_35_37 = ei_33 + 12;
                root += 12;
                ei_33 += 12;
                this.setEntities(ei_35_31, ei_35_33, ei_35_35, ei_35_37, 14);
                midIndex = (ei_35_31 + ei_35_37) / 2;
                answerStr = context.getString(R.string.p11_value_name15);
                break;
            case 15:
                ei_33 = root + 3;
                ei_35 = ei_33 + 4;
                ei_37 = root + 11;
                ei_d5_31 = ei_37;
                ei_d5_33 = root + 12;
                ei_d5_35 = ei_33 + 12;
                ei_d5_37 = ei_35 + 12;
                root += 12;
                ei_33 += 12;
                ei_35 += 12;
                this.setEntities(ei_d5_31, ei_d5_33, ei_d5_35, ei_d5_37, 15);
                midIndex = (ei_d5_31 + ei_d5_37) / 2;
                answerStr = context.getString(R.string.p11_value_name16);
                break;
            // Cases 16 to 19 use 3 then 3, with ei_37 at 10, so their highest note is root + 18.
            case 16:
                ei_33 = root + 3;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 16);
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name17);
                break;
            case 17:
                ei_33 = root + 3;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_fr_3_31 = ei_33;
                ei_fr_3_33 = ei_35;
                ei_fr_3_35 = ei_37;
                ei_fr_3_37 = root + 12;
                root += 12;
                this.setEntities(ei_fr_3_31, ei_fr_3_33, ei_fr_3_35, ei_fr_3_37, 17);
                midIndex = (ei_fr_3_31 + ei_fr_3_37) / 2;
                answerStr = context.getString(R.string.p11_value_name18);
                break;
            case 18:
                ei_33 = root + 3;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_35_31 = ei_35;
                ei_35_33 = ei_37;
                ei_35_35 = root + 12;
                ei_35_37 = ei_33 + 12;
                root += 12;
                ei_33 += 12;
                this.setEntities(ei_35_31, ei_35_33, ei_35_35, ei_35_37, 18);
                midIndex = (ei_35_31 + ei_35_37) / 2;
                answerStr = context.getString(R.string.p11_value_name19);
                break;
            case 19:
                ei_33 = root + 3;
                ei_35 = ei_33 + 3;
                ei_37 = root + 10;
                ei_d5_31 = ei_37;
                ei_d5_33 = root + 12;
                ei_d5_35 = ei_33 + 12;
                ei_d5_37 = ei_35 + 12;
                root += 12;
                ei_33 += 12;
                ei_35 += 12;
                this.setEntities(ei_d5_31, ei_d5_33, ei_d5_35, ei_d5_37, 19);
                midIndex = (ei_d5_31 + ei_d5_37) / 2;
                answerStr = context.getString(R.string.p11_value_name20);
                break;
            // Case 20 uses 3, 3 and 9 and has only the unraised order, which makes 20 the largest
            // answer value.
            case 20:
                ei_33 = root + 3;
                ei_35 = ei_33 + 3;
                ei_37 = root + 9;
                ei_d3_31 = root;
                ei_d3_33 = ei_33;
                ei_d3_35 = ei_35;
                ei_d3_37 = ei_37;
                this.setEntities(ei_d3_31, ei_d3_33, ei_d3_35, ei_d3_37, 20);
                midIndex = (root + ei_37) / 2;
                answerStr = context.getString(R.string.p11_value_name21);
                break;
        }

        // Each case shifted root, ei_33 and ei_35 along with the notes it raised, so these four
        // locals are exactly the played indices. Example, case 3 with root 40: the locals 52, 56,
        // 59 and 50 give min 50 and max 59.
        int max = root>ei_33?root:ei_33;
        max = max > ei_35 ? max : ei_35;
        max = max > ei_37 ? max : ei_37;
        int min = root<ei_33?root:ei_33;
        min = min < ei_35 ? min : ei_35;
        min = min < ei_37 ? min : ei_37;
        setMinAndMax(min, max);

        setBeatNumber("44");
        setMidIndex(midIndex);

        // Added lowest to highest, because every case passes its indices to setEntities in rising
        // order.
        addAutoPlayEntity(entity1);
        addAutoPlayEntity(entity3);
        addAutoPlayEntity(entity5);
        addAutoPlayEntity(entity7);

        // Loads sounds for the subject's entities through the shared MyAudioUtils instance, after
        // the four add calls above.
        MyAudioUtils.getInstance(context).loadAllSound(this.getEntities(), null);
    }

    /**
     * Maps four piano indices to their PKMap.PKM entries, so each index must lie inside that
     * array; the root bound keeps the top index at or below MAX_SOUND. The last argument is stored
     * as the answer and always equals the case number.
     */
    private void setEntities(int index1, int index2, int index3, int index4, int answer) {
        this.entity1 = PKMap.PKM[index1];
        this.entity3 = PKMap.PKM[index2];
        this.entity5 = PKMap.PKM[index3];
        this.entity7 = PKMap.PKM[index4];
        this.answer = answer;
    }

    public AutoPlayEntity getEntity1() {
        return entity1;
    }

    public AutoPlayEntity getEntity3() {
        return entity3;
    }

    public AutoPlayEntity getEntity5() {
        return entity5;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Returns the midpoint from the constructor, the same value already passed to setMidIndex.
     */
    @Override
    public int getMidIndex() {
        return midIndex;
    }

    /**
     * Text from the p11_value_name resource whose number is the answer plus one.
     */
    public String getAnswerStr() {
        return answerStr;
    }

    public AutoPlayEntity getEntity7() {
        return entity7;
    }
}
