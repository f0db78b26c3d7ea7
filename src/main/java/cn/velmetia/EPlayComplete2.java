/*
 * Carries no data and is a type distinct from EPlayComplete, so each reaches its own subscribers.
 */
package cn.velmetia;

public class EPlayComplete2 {
}
