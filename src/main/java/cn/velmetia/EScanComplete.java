/*
 * Carries no data; subscribers react to its type alone.
 */
package cn.velmetia;

public class EScanComplete {
    //音频扫描完成
}
