package cn.raldanix.p24_jihao;

import cn.raldanix.MySubject;
import cn.raldanix.Note;
import cn.utils.Arithmetic;

import java.util.Random;

/**
 * One question built from two parallel arrays. Four indices are drawn, array2 supplies the option
 * texts, and one drawn index is picked as the answer.
 */
public class SubjectP24 extends MySubject {


    private String[] answerArray;
    private int answerIndex;
    private String subjectStr;
    private String answerStr;

    public SubjectP24(int arrayIndex) {
        Random random = new Random();
        String[] array1 = new String[100];
        String[] array2 = new String[100];
        // Entry i of the first array is asked and entry i of the second answers it. Both arrays
        // must keep the same order, and the first must be at least as long as the second.
        switch (arrayIndex) {
            case 1:
                array1 = Note.note_sudo_1;
                array2 = Note.note_sudo_2;
                break;
            case 2:
                array1 = Note.note_biaoqing_1;
                array2 = Note.note_biaoqing_2;
                break;
            case 3:
                array1 = Note.note_lidu_1;
                array2 = Note.note_lidu_2;
                break;
            case 4:
                array1 = Note.note_yanzou_1;
                array2 = Note.note_yanzou_2;
                break;
            default:
                break;
        }

        int[] temp = Arithmetic.getRandomArray(0, array2.length - 1, 4);
        answerArray = new String[temp.length];
        for (int i = 0; i < temp.length; i++) {
            answerArray[i] = array2[temp[i]];
        }
        // Example: temp = {7, 2, 9, 4} and answerIndex 2. The prompt is array1[9], the answer is
        // array2[9], and it appears on the third button.
        answerIndex = random.nextInt(4);
        subjectStr = array1[temp[answerIndex]];
        answerStr = array2[temp[answerIndex]];

    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public String[] getAnswerArray() {
        return answerArray;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public String getAnswerStr() {
        return answerStr;
    }
}
