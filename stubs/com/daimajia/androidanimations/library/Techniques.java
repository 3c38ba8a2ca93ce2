// Stand-in for AndroidViewAnimations' Techniques (the animations the app plays).
package com.daimajia.androidanimations.library;

public enum Techniques {
    FadeOut
}
