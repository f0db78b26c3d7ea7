/*
 * Only the WHITE and BLACK key types exist here.
 */
package com.chengtao.pianoview.entity;

/**
 * Stand-in for the piano view library's Piano entity (the library is not served): only the key
 * type that the app's key entities carry.
 */
public class Piano {

    public enum PianoKeyType {
        WHITE, BLACK
    }
}
