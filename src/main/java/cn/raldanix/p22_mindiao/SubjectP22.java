/*
 * Builds one exercise question. It picks a random base note and fills a 16-entry list that climbs
 * from it to the note 12 indices above and comes back down, using one of three step patterns
 * chosen at random. The pattern's index is stored as the answer, along with a label for that
 * pattern and a label naming the start note. The constructor then asks the shared audio helper to
 * load the entries so that P22Activity can play them. There are no setters; only the list returned
 * by getEntities can be changed from outside.
 */
package cn.raldanix.p22_mindiao;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SubjectP22 {

    /**
     * Holds 0, 1 or 2. P22Activity compares it with the zero-based position of the pressed answer
     * button.
     */
    private int answerIndex;
    private String answerStr;
    private String startNoteStr;
    /**
     * Kept in play order: base note, 14 pattern notes, then the base note again.
     */
    private List<AutoPlayEntity> entities = new ArrayList<>();


    public SubjectP22(Context context) {
        //基础音,在最小音和最大音之间取值
        Random random = new Random();
        // With MAX_SOUND 40 and MIN_SOUND 10, nextInt gives 0..39, % 31 gives 0..30, and the
        // result is 10..40. Offsets 0..8 are twice as likely, since both 0..8 and 31..39 fold onto
        // them.
        int baseNodeIndex = random.nextInt(ConfigPractise.MAX_SOUND) % (ConfigPractise.MAX_SOUND - ConfigPractise.MIN_SOUND + 1) + ConfigPractise.MIN_SOUND;
        startNoteStr=context.getString(R.string.com_start_note)+ PKMap.getPianoTypeString(context, PKMap.PKM[baseNodeIndex]);
        // Indices below reach baseNodeIndex + 12, so PKMap.PKM needs an entry 12 above the highest
        // base this formula can yield, or the array access throws.
        entities.add(PKMap.PKM[baseNodeIndex]);

        // The drawn value both selects the pattern below and becomes the stored answer.
        answerIndex = random.nextInt(3);
        switch (answerIndex){
            // Ascends by offsets 2, 4, 5, 7, 9, 11, 12, repeats the top note, then descends
            // through the same offsets, so the phrase mirrors around the doubled top.
            case 0:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 11]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 11]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_yiao);
                break;
            // Same shape as case 0 except offset 6 replaces 5 in both directions.
            case 1:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 6]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 11]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 11]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 6]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_lidiya);
                break;
            // Same shape as case 0 except offset 10 replaces 11 in both directions.
            case 2:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_hunlidi);
                break;
            case 3:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_aiao);
                break;
            case 4:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_duoliya);
                break;
            case 5:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_fuliji);
                break;
            case 6:
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 12]);
                entities.add(PKMap.PKM[baseNodeIndex + 10]);
                entities.add(PKMap.PKM[baseNodeIndex + 9]);
                entities.add(PKMap.PKM[baseNodeIndex + 7]);
                entities.add(PKMap.PKM[baseNodeIndex + 5]);
                entities.add(PKMap.PKM[baseNodeIndex + 4]);
                entities.add(PKMap.PKM[baseNodeIndex + 2]);
                answerStr=context.getString(R.string.com_zhonggu_luokeli);
                break;
        }
        // Ending on the base note brings the list to 16 entries, the count behind P22Activity's
        // 17000 ms wait. Loading comes after this line so the final entry is loaded too, through
        // the same getInstance helper the activity plays with.
        entities.add(PKMap.PKM[baseNodeIndex]);
        //加载所有音
        MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);

    }


    /**
     * Returns the stored list itself, so a caller's changes would alter what the activity's play
     * thread iterates.
     */
    public List<AutoPlayEntity> getEntities() {
        return entities;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    /**
     * The label resolved for the chosen pattern, which P22Activity appends after its answer-is
     * text.
     */
    public String getAnswerStr() {
        return answerStr;
    }

    /**
     * The start-note label followed by PKMap's name for the base note, shown on the result screen.
     */
    public String getStartNoteStr() {
        return startNoteStr;
    }
}
