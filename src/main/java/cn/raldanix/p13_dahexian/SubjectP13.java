/*
 * Builds one random multiple-choice chord question entirely in the constructor, and the getters
 * only read the result. A major key is picked from twelve tables. A degree from 0 to 6 is also
 * picked, which selects both the level label and the true chord from that key's table.
 * setThreeFalseAnswer then takes three other entries from the same table as wrong answers.
 * answerIndex is drawn on its own from 0 to 3, and nothing here places the answers by it.
 */
package cn.raldanix.p13_dahexian;

import android.content.Context;

import cn.raldanix.MySubject;
import cn.zhiyin.R;

import java.util.Random;

public class SubjectP13 extends MySubject {

    private String title;
    private String levelStr;
    private String answerTrue;
    private String answerFalse1;
    private String answerFalse2;
    private String answerFalse3;
    /**
     * Drawn from 0 to 3 independently of the answer strings, so the caller decides how the four
     * answers are laid out around it.
     */
    private int answerIndex;

    /**
     * Each table holds seven chords, indexed by the degree 0-6, so array[level] is the true
     * answer. Every table must keep exactly seven entries, because both the constructor and
     * setThreeFalseAnswer index them with nextInt(7).
     */
    private String[] arrayC = new String[]{"C", "Dm", "Em", "F", "G", "Am", "B"};
    private String[] arrayG = new String[]{"G", "Am", "Bm", "C", "D", "Em", "#F"};
    private String[] arrayD = new String[]{"D", "Em", "#Fm", "G", "A", "Bm", "#C"};
    private String[] arrayA = new String[]{"A", "Bm", "#Cm", "D", "E", "#Fm", "#G"};
    private String[] arrayE = new String[]{"E", "#Fm", "#Gm", "A", "B", "#Cm", "#D"};
    private String[] arrayB = new String[]{"B", "#Cm", "#Dm", "E", "#F", "#Gm", "#A"};
    private String[] arrayHF = new String[]{"#F", "#Gm", "#Am", "B", "#C", "#Dm", "#E"};
    private String[] arrayF = new String[]{"F", "Gm", "Am", "bB", "C", "Dm", "E"};
    private String[] arrayBb = new String[]{"bB", "Cm", "Dm", "bE", "F", "Gm", "A"};
    private String[] arrayEb = new String[]{"bE", "Fm", "Gm", "bA", "bB", "Cm", "D"};
    private String[] arrayAb = new String[]{"bA", "bBm", "Cm", "bD", "bE", "Fm", "G"};
    private String[] arrayDb = new String[]{"bD", "bEm", "Fm", "bG", "bA", "bBm", "C"};

    public SubjectP13(Context context) {
        Random r = new Random();
        //随机答案位置
        answerIndex = r.nextInt(4);
        //随机一个等级 0-6
        int level = r.nextInt(7);
        // Maps degree 0-6 onto the seven level label strings one to one. For example, level 2
        // gives the p12_value_level3 text.
        switch (level) {
            case 0:
                levelStr = context.getString(R.string.p12_value_level1);
                break;
            case 1:
                levelStr = context.getString(R.string.p12_value_level2);
                break;
            case 2:
                levelStr = context.getString(R.string.p12_value_level3);
                break;
            case 3:
                levelStr = context.getString(R.string.p12_value_level4);
                break;
            case 4:
                levelStr = context.getString(R.string.p12_value_level5);
                break;
            case 5:
                levelStr = context.getString(R.string.p12_value_level6);
                break;
            case 6:
                levelStr = context.getString(R.string.p12_value_level7);
                break;

        }

        // Draws 0-11, covering all twelve tables. Each case builds the title from the key name
        // plus the major suffix string, then reads the answers from the matching table at the same
        // level.
        int index = r.nextInt(12);  // C G D A E B #F | F bB bE bA bD
        switch (index) {
            case 0:
                title = "C" + context.getString(R.string.com_major);
                answerTrue = arrayC[level];
                setThreeFalseAnswer(arrayC, level);
                break;
            case 1:
                title = "G" + context.getString(R.string.com_major);
                answerTrue = arrayG[level];
                setThreeFalseAnswer(arrayG, level);
                break;
            case 2:
                title = "D" + context.getString(R.string.com_major);
                answerTrue = arrayD[level];
                setThreeFalseAnswer(arrayD, level);
                break;
            case 3:
                title = "A" + context.getString(R.string.com_major);
                answerTrue = arrayA[level];
                setThreeFalseAnswer(arrayA, level);
                break;
            case 4:
                title = "E" + context.getString(R.string.com_major);
                answerTrue = arrayE[level];
                setThreeFalseAnswer(arrayE, level);
                break;
            case 5:
                title = "B" + context.getString(R.string.com_major);
                answerTrue = arrayB[level];
                setThreeFalseAnswer(arrayB, level);
                break;
            case 6:
                title = "#F" + context.getString(R.string.com_major);
                answerTrue = arrayHF[level];
                setThreeFalseAnswer(arrayHF, level);
                break;
            case 7:
                title = "F" + context.getString(R.string.com_major);
                answerTrue = arrayF[level];
                setThreeFalseAnswer(arrayF, level);
                break;
            case 8:
                title = "bB" + context.getString(R.string.com_major);
                answerTrue = arrayBb[level];
                setThreeFalseAnswer(arrayBb, level);
                break;
            case 9:
                title = "bE" + context.getString(R.string.com_major);
                answerTrue = arrayEb[level];
                setThreeFalseAnswer(arrayEb, level);
                break;
            case 10:
                title = "bA" + context.getString(R.string.com_major);
                answerTrue = arrayAb[level];
                setThreeFalseAnswer(arrayAb, level);
                break;
            case 11:
                title = "bD" + context.getString(R.string.com_major);
                answerTrue = arrayDb[level];
                setThreeFalseAnswer(arrayDb, level);
                break;
        }
        // 第五级有一半概率改为七和弦
        if (level == 4) {
            int temp = r.nextInt(2);
            if (temp == 0) {
                levelStr = context.getString(R.string.p12_value_level5_1);
                answerTrue = answerTrue + "7";
            }
        }


    }

    /**
     * Chooses three indexes in 0-6 that differ from eIndex and from each other, redrawing until
     * each one fits. With seven entries there are always six candidates, so each loop ends. The
     * results go straight into the answerFalse fields.
     */
    private void setThreeFalseAnswer(String[] array, int eIndex) {
        // A separate Random from the constructor's one, so these draws are independent of the
        // level and key choice.
        Random rr = new Random();
        int false1 = rr.nextInt(7);
        while (false1 == eIndex) {
            false1 = rr.nextInt(7);
        }
        answerFalse1 = array[false1];
        int false2 = rr.nextInt(7);
        while (false2 == eIndex || false2 == false1) {
            false2 = rr.nextInt(7);
        }
        answerFalse2 = array[false2];
        int false3 = rr.nextInt(7);
        while (false3 == eIndex || false3 == false2 || false3 == false1) {
            false3 = rr.nextInt(7);
        }
        answerFalse3 = array[false3];


    }

    public String getTitle() {
        return title;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public String getAnswerTrue() {
        return answerTrue;
    }

    public String getAnswerFalse1() {
        return answerFalse1;
    }

    public String getAnswerFalse2() {
        return answerFalse2;
    }

    public String getAnswerFalse3() {
        return answerFalse3;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }
}
