/*
 * Builds one scale-recognition question from a random start key, one of six scale forms chosen by
 * answerIndex, and the sequence of piano entities to play. The sequence always has 16 entries: the
 * start key, seven notes up ending at +12, seven notes from +12 back down to +2, and the start key
 * last. Strings for the start note and the answer are resolved from the context at construction.
 * Every entity is handed to MyAudioUtils for loading before the constructor returns.
 */
package cn.raldanix.p19_diaoshi;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 生成问题 19.
 */

public class SubjectP19 {

    /**
     * Notes in play order; P19Activity plays them in this order and sizes its busy time from their
     * count.
     */
    private List<AutoPlayEntity> entities;
    private String startNoteStr;

    /**
     * 0..5; matches the position of the button that P19Activity treats as correct.
     */
    private int answerIndex;
    private String answerStr;

    public SubjectP19(Context context) {

        // 1.随机出一个数。定义好音域。
        Random random = new Random();
        // nextInt needs MAX_SOUND_1 > 0; with MIN_SOUND_1 ≥ 1 the index lies in MIN..MAX.
        // PKMap.PKM must then hold at least index + 13 entries, since offsets up to +12 are read
        // below.
        int index = random.nextInt(ConfigPractise.MAX_SOUND_1) % (ConfigPractise.MAX_SOUND_1 - ConfigPractise.MIN_SOUND_1 + 1) + ConfigPractise.MIN_SOUND_1;

        entities = new ArrayList<>();

        // Built from the same start key before the switch; answerStr is set inside each case.
        startNoteStr = context.getString(R.string.com_start_note)
                + PKMap.getPianoTypeString(context, PKMap.PKM[index]);
        entities.add(PKMap.PKM[index]);

        // Six values, 0 to 5, one per case below; each case adds 14 entities and sets its answer
        // string.
        answerIndex = random.nextInt(6);
        switch (answerIndex) {
            case 0:
                //大调-自然
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 9]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 9]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_da_ziran);
                break;
            case 1:
                //大调-和声
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_da_hesheng);
                break;
            case 2:
                //大调-旋律
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 9]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 10]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 4]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_da_xuanlv);
                break;
            case 3:
                //小调-自然
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 10]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 10]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_xiao_ziran);
                break;
            case 4:
                //小调-和声
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_xiao_hesheng);
                break;
            case 5:
                //小调-旋律
                entities.add(PKMap.PKM[index + 2]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 9]);
                entities.add(PKMap.PKM[index + 11]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 12]);
                entities.add(PKMap.PKM[index + 10]);
                entities.add(PKMap.PKM[index + 8]);
                entities.add(PKMap.PKM[index + 7]);
                entities.add(PKMap.PKM[index + 5]);
                entities.add(PKMap.PKM[index + 3]);
                entities.add(PKMap.PKM[index + 2]);
                answerStr = context.getString(R.string.com_diaoshi_xiao_xuanlv);
                break;
            // Unreachable for 0..5. After the switch the start key is added once more, making 16
            // entities, and the whole list, repeats included, goes to loadAllSound.
            default:
                break;

        }

        //最后一个是调式的主音
        entities.add(PKMap.PKM[index]);
        //加载所有声音
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);
    }

    /**
     * Returns the field itself, so callers iterate the list this object holds.
     */
    public List<AutoPlayEntity> getEntities() {
        return entities;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public String getAnswerStr() {
        return answerStr;
    }

    public String getStartNoteStr() {
        return startNoteStr;
    }
}
