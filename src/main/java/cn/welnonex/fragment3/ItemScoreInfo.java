/*
 * Holds one score record, a title with total and correct counts, and works out a whole-number
 * accuracy percentage once, when it is built.
 */
package cn.welnonex.fragment3;

public class ItemScoreInfo {
    private String title;

    private int total;
    private int correct;
    private int accuracy;


    public ItemScoreInfo(String title,int total,int correct) {
        this.title = title;
        this.total = total;
        this.correct = correct;
        // A zero total gives 0 and avoids a division by zero.
        if(total==0){
            accuracy = 0;
        }else{
            // Multiplying before dividing keeps integer precision, and the result truncates: 2
            // correct of 3 gives 200 / 3 = 66.
            accuracy = correct * 100 / total;
        }
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getCorrect() {
        return correct;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
