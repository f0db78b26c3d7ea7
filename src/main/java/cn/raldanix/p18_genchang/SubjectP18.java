/*
 * Picks one random piano key within the configured range and keeps its playable entity together
 * with the frequency from the same index of PKMap.
 */
package cn.raldanix.p18_genchang;

import cn.raldanix.ConfigPractise;
import cn.raldanix.PKMap;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Random;

/**
 * 生成问题 18.
 */

public class SubjectP18 {

    private AutoPlayEntity playEntity;

    private double answer;

    public SubjectP18() {

        // 1.随机出一个数。定义好音域。
        Random random = new Random();
        // nextInt needs MAX_SOUND_P18 > 0; with MIN_SOUND_P18 ≥ 1 the result lies in MIN..MAX.
        int keyIndex = random.nextInt(ConfigPractise.MAX_SOUND_P18) % (ConfigPractise.MAX_SOUND_P18 - ConfigPractise.MIN_SOUND_P18 + 1) + ConfigPractise.MIN_SOUND_P18;

        this.playEntity = PKMap.PKM[keyIndex];
        this.answer = PKMap.FRE_MAP[keyIndex];
    }

    public double getAnswer() {
        return answer;
    }

    public AutoPlayEntity getPlayEntity() {
        return playEntity;
    }
}
