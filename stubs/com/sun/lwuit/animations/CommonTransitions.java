// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

    private final int type, speed;
    private final boolean forward;

    private CommonTransitions(int type, boolean forward, int speed) {
        this.type = type;
        this.forward = forward;
        this.speed = speed;
    }

    public static CommonTransitions createSlide(int type, boolean forward, int speed) {
        return new CommonTransitions(type, forward, speed);
    }
}
