/*
 * Immutable pair of flags fixed at construction; they are independent, so a wrong answer can still
 * go on to the next question.
 */
package com.priberel.app.moto.mode;

/** Posted when a question is answered: whether to go on to the next one, and whether it was right. */
public class NextMode {
    private final boolean nextMode;
    private final boolean right;

    public NextMode(boolean nextMode, boolean right) {
        this.nextMode = nextMode;
        this.right = right;
    }

    public boolean isNextMode() {
        return nextMode;
    }

    public boolean isRight() {
        return right;
    }
}
