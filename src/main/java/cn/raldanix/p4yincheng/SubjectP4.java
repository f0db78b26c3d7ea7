/*
 * Generates one question: a random key from bigKVM and a random shift from degreeKVM. The answer
 * is the key reached by adding the shift modulo 12. The answer goes into a random one of four
 * option slots, and each other slot gets a key that differs from every key already in optionKeys.
 */
package cn.raldanix.p4yincheng;

import android.content.Context;

import cn.raldanix.PKMap;
import cn.zhiyin.R;

import java.util.Random;

// yincheng_4
public class SubjectP4 {
    private String majorStr;
    private String shiftStr;
    private String answerStr;
    private String[] answerArray;
    private int answerIndex;

    public SubjectP4(Context context) {
        Random random = new Random();
        int majorKey = random.nextInt(12);
        this.majorStr = PKMap.bigKVM[majorKey] + context.getString(R.string.com_major);
        int shift = random.nextInt(13);
        this.shiftStr = PKMap.degreeKVM[shift];
        // Shifts 0..12 wrap around twelve keys: majorKey 10 with shift 5 gives (10+5)%12 = 3.
        this.answerStr = PKMap.bigKVM[(majorKey + shift) % 12];
        this.answerArray = new String[4];
        this.answerIndex = random.nextInt(4);
        this.answerArray[this.answerIndex] = this.answerStr;
        // keys already used by the options, so that wrong choices stay distinct
        int[] optionKeys = new int[this.answerArray.length];
        optionKeys[this.answerIndex] = (majorKey + shift) % 12;
        for(int i = 0;i < this.answerArray.length;i ++){
            if(i != this.answerIndex){
                int otherKey = random.nextInt(12);
                boolean taken = true;
                // Redraws until otherKey matches no entry of optionKeys, which holds the answer
                // key and the wrong keys placed so far, so no option repeats.
                while(taken){
                    taken = false;
                    otherKey = random.nextInt(12);
                    for(int k = 0;k < optionKeys.length;k ++){
                        if(otherKey == optionKeys[k]){
                            taken = true;
                            break;
                        }
                    }
                }
                optionKeys[i] = otherKey;
                this.answerArray[i] = PKMap.bigKVM[otherKey];
            }
        }
    }
    public String getMajorStr(){
        return this.majorStr;
    }
    public String getShiftStr(){
        return this.shiftStr;
    }
    public String getAnswerStr(){
        return this.answerStr;
    }
    public int getAnswerIndex(){
        return this.answerIndex;
    }
    /**
     * Returns the internal array, ordered so that getAnswerIndex points at the correct option.
     */
    public String[] getAnswerArray(){
        return this.answerArray;
    }
}
