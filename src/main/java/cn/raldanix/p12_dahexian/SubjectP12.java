/*
 * Builds one random exercise entirely in the constructor; the getters only return the results. It
 * picks a root index into PKMap.PKM and an answer from 0 to 6. From these it derives three notes
 * whose offsets come from map12, a display string, and a name chosen from the spacing between
 * those notes. The two root entities and the three derived ones are registered with the MySubject
 * base class and then passed to MyAudioUtils.
 */
package cn.raldanix.p12_dahexian;

import android.content.Context;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

public class SubjectP12 extends MySubject {
  private int midIndex, answer;
  /**
   * Offsets added to the root index. The constructor reads positions answer, answer+2 and
   * answer+4, so with answer at most 6 the highest position read is 10 and the largest offset used
   * is 17.
   */
  private int[] map12 =
      new int[] {
        0, 2, 4, 5, 7, 9, 11,
        12, 14, 16, 17, 19, 21, 23
      };
  private AutoPlayEntity entityRoot1, entityRoot2, entity1, entity3, entity5;
  private String bigStr = "", triadStr = "";

  public SubjectP12(Context context) {
    Random random = new Random();
    // nextInt needs MAX_SOUND_P12 above zero. With a non-negative MIN_SOUND_P12, the modulo keeps
    // the offset at most MAX-MIN, so the index lands between MIN and MAX inclusive. PKM must then
    // hold at least index + 18 entries.
    int randomIndex =
        random.nextInt(ConfigPractise.MAX_SOUND_P12)
            % (ConfigPractise.MAX_SOUND_P12 - ConfigPractise.MIN_SOUND_P12 + 1)
            + ConfigPractise.MIN_SOUND_P12;
    entityRoot1 = PKMap.PKM[randomIndex];
    entityRoot2 = PKMap.PKM[randomIndex + 2];
    bigStr = PKMap.getPianoLetter(entityRoot1) + context.getString(R.string.com_major);
    // 以下显示配置
    answer = random.nextInt(7);
    // answer both picks the suffix appended here and selects the map12 positions below, so the
    // text and the notes stay in step.
    switch (answer) {
      case 0:
        bigStr += context.getString(R.string.p12_value_level1);
        break;
      case 1:
        bigStr += context.getString(R.string.p12_value_level2);
        break;
      case 2:
        bigStr += context.getString(R.string.p12_value_level3);
        break;
      case 3:
        bigStr += context.getString(R.string.p12_value_level4);
        break;
      case 4:
        bigStr += context.getString(R.string.p12_value_level5);
        break;
      case 5:
        bigStr += context.getString(R.string.p12_value_level6);
        break;
      case 6:
        bigStr += context.getString(R.string.p12_value_level7);
        break;
    }

    int max, min, before1, before2;
    int index1 = randomIndex + map12[answer];
    int index3 = randomIndex + map12[answer + 2];
    int index5 = randomIndex + map12[answer + 4];
    entity1 = PKMap.PKM[randomIndex + map12[answer]];
    entity3 = PKMap.PKM[randomIndex + map12[answer + 2]];
    entity5 = PKMap.PKM[randomIndex + map12[answer + 4]];

    // randomIndex cancels out, so each gap is just a difference of map12 entries. For answer 0,
    // offsets 0, 4, 7 give gaps 4 and 3 and the first name; for answer 6, offsets 11, 14, 17 give
    // gaps 3 and 3.
    before1 = map12[answer + 2] + randomIndex - (map12[answer] + randomIndex);
    before2 = map12[answer + 4] + randomIndex - (map12[answer + 2] + randomIndex);
    if (before1 == 4 && before2 == 3) {
      triadStr = context.getString(R.string.p8_name1);
    } else if (before1 == 3 && before2 == 4) {
      triadStr = context.getString(R.string.p8_name4);
    } else if (before1 == 3 && before2 == 3) {
      triadStr = context.getString(R.string.p8_name7);
    } else {
      // Any other pair of gaps is shown as the two raw numbers joined by a marker.
      triadStr = before1 + "---e---" + before2;
    }
    // 用最大最小值定位
    if (index1 > index3) max = index1;
    else max = index3;
    if (max > index5) max = max;
    else max = index5;
    if (index1 < index3) min = index1;
    else min = index3;
    if (min < index5) min = min;
    else min = index5;
    setMinAndMax(min, max);
    setBeatNumber("44");
    setMidIndex(midIndex);
    // Registration order is root, the entity two places above it, then the three derived notes.
    // loadAllSound receives getEntities only after all five are added.
    addAutoPlayEntity(entityRoot1);
    addAutoPlayEntity(entityRoot2);
    addAutoPlayEntity(entity1);
    addAutoPlayEntity(entity3);
    addAutoPlayEntity(entity5);
    MyAudioUtils.getInstance(context).loadAllSound(getEntities(), null);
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

  @Override
  public int getMidIndex() {
    return midIndex;
  }

  public String getBigStr() {
    return bigStr;
  }

  public AutoPlayEntity getEntityRoot1() {
    return entityRoot1;
  }

  public AutoPlayEntity getEntityRoot2() {
    return entityRoot2;
  }

  public String getTriadStr() {
    return triadStr;
  }
}
