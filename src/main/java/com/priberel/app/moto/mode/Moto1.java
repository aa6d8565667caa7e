/*
 * Read-only record of one changed bank question as the server sends it: with no setters and no
 * constructor arguments, its fields hold only what a reader filled in. It carries Moto's fields
 * under camel-case names (kmType, easyLevel, practiceTimes, jingDesc and so on). It has no level
 * field, and it adds version and status for the change itself.
 */
package com.priberel.app.moto.mode;

/** A question-bank change from the server: status 1 removed, 2 new, other changed. */
public class Moto1 {
    /**
     * A primitive long, the same key type as Moto's id.
     */
    private long id;
    /**
     * An int, read as given; nothing here compares versions.
     */
    private int version;
    /**
     * Any value other than 1 or 2 counts as changed, so a 0 left by a missing field counts as
     * changed too.
     */
    private int status;
    private String title;
    private String selection;
    private String desc;
    private String answer;
    private String kmType;
    private int type;
    private int easyLevel;
    private String subjectType;
    private String img;
    private int practiceTimes;
    private int errorCount;
    private int correctCount;
    private int num;
    private int start;
    private String collectTime;
    private String errorTime;
    private String lastErrorAnswer;
    private String skillDesc;
    private String videoUrl;
    private String videoPic;
    private String videoMaxUrl;
    private String jingDesc;
    private int necessary;
    private int training;
    private int subjectClassification;
    private String newType;

    public long getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSelection() {
        return selection;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    public String getKmType() {
        return kmType;
    }

    public int getType() {
        return type;
    }

    public int getEasyLevel() {
        return easyLevel;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getImg() {
        return img;
    }

    public int getPracticeTimes() {
        return practiceTimes;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getNum() {
        return num;
    }

    public int getStart() {
        return start;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public String getLastErrorAnswer() {
        return lastErrorAnswer;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoMaxUrl() {
        return videoMaxUrl;
    }

    public String getJingDesc() {
        return jingDesc;
    }

    public int getNecessary() {
        return necessary;
    }

    public int getTraining() {
        return training;
    }

    public int getSubjectClassification() {
        return subjectClassification;
    }

    public String getNewType() {
        return newType;
    }
}
