// Stand-in for LWUIT, written from what Widgeter calls: no registry serves LWUIT.
// Nothing is animated: forms keep the transitions they are given.
package com.sun.lwuit.animations;

public abstract class Transition {
}
