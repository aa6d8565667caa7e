/*
 * Read-only limits record: three counts with no setters, each 0 when the source gave none.
 */
package com.priberel.app.moto.mode;

/** The practice limits a non-VIP user has: questions, answer videos, answering skills. */
public class LimitInfo {
    private int subject;
    private int video;
    private int subjectSkill;

    public int getSubject() {
        return subject;
    }

    public int getVideo() {
        return video;
    }

    public int getSubjectSkill() {
        return subjectSkill;
    }
}
