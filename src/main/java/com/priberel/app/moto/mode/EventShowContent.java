/*
 * An immutable event carrying whether the explanation is shown, the question's id as text and its
 * index in the list, all fixed at construction.
 */
package com.priberel.app.moto.mode;

/** Posted when the user scrolled to a question's explanation. */
public class EventShowContent {
    private final boolean show;
    /**
     * A String, while Exam keeps its id as an int, so match the two as text.
     */
    private final String examId;
    private final int position;

    public EventShowContent(boolean show, String examId, int position) {
        this.show = show;
        this.examId = examId;
        this.position = position;
    }

    public boolean isShow() {
        return show;
    }

    public String getExamId() {
        return examId;
    }

    public int getPosition() {
        return position;
    }
}
