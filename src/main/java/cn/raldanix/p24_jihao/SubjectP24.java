package cn.raldanix.p24_jihao;

import cn.raldanix.MySubject;
import cn.raldanix.Note;
import cn.utils.Arithmetic;

import java.util.Random;

/**
 * One question built from two parallel arrays. Four indices are drawn, meanings supplies the option
 * texts, and one drawn index is picked as the answer.
 */
public class SubjectP24 extends MySubject {


    private String[] answerArray;
    private int answerIndex;
    private String subjectStr;
    private String answerStr;

    public SubjectP24(int arrayIndex) {
        Random random = new Random();
        String[] terms = new String[100];
        String[] meanings = new String[100];
        // Entry i of the first array is asked and entry i of the second answers it. Both arrays
        // must keep the same order, and the first must be at least as long as the second.
        switch (arrayIndex) {
            case 1:
                terms = Note.note_sudo_1;
                meanings = Note.note_sudo_2;
                break;
            case 2:
                terms = Note.note_biaoqing_1;
                meanings = Note.note_biaoqing_2;
                break;
            case 3:
                terms = Note.note_lidu_1;
                meanings = Note.note_lidu_2;
                break;
            case 4:
                terms = Note.note_yanzou_1;
                meanings = Note.note_yanzou_2;
                break;
            default:
                break;
        }

        int[] drawn = Arithmetic.getRandomArray(0, meanings.length - 1, 4);
        answerArray = new String[drawn.length];
        for (int i = 0; i < drawn.length; i++) {
            answerArray[i] = meanings[drawn[i]];
        }
        // Example: drawn = {7, 2, 9, 4} and answerIndex 2. The prompt is terms[9], the answer is
        // meanings[9], and it appears on the third button.
        answerIndex = random.nextInt(4);
        subjectStr = terms[drawn[answerIndex]];
        answerStr = meanings[drawn[answerIndex]];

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
