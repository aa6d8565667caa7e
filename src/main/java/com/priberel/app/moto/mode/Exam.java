/*
 * Wraps one question for the practice pages. It carries every column Moto has, under the same
 * names, plus the option rows, a per-option pick array and the question's index in the page. Only
 * selectPos is derived: the constructor sizes it from the option list and zeroes it, and every
 * other field is stored as given. Being Serializable, an Exam can be written whole, which needs
 * every field to serialize too, the SelectionInfo elements included. Getters return the stored
 * objects themselves, so a change to the list or the pick array shows in every holder.
 */
package com.priberel.app.moto.mode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * One question on the practice page: the stored question plus its options and what the user
 * picked (selectPos, one slot per option, 0 = not picked, i + 1 = option i picked) and its place.
 */
public class Exam implements Serializable {
    /**
     * An int here, while Moto keeps its id as a long.
     */
    private int id;
    private String title;
    private String selection;
    private String desc;
    private String answer;
    private String kmtype;
    private int type;
    private int easylevel;
    private String subjectType;
    private String img;
    private int practice_times;
    private int error_count;
    private int correct_count;
    private int level;
    private int num;
    private int start;
    private String collectTime;
    private String errorTime;
    private String lastErrorAnswer;
    private String skillDesc;
    private String videoUrl;
    private String videoPic;
    private String videoMaxUrl;
    private String jing_desc;
    private int necessary;
    private int training;
    private int subjectClassification;
    private String newType;
    /**
     * The option rows shown for this question; may be null, which the constructor allows.
     */
    private List<SelectionInfo> selectionInfos;
    /**
     * Boxed Integers, so each slot must hold a number: unboxing a null slot would throw.
     */
    private Integer[] selectPos;
    /**
     * Index of this question in the page's list; 0 until setPosition is called.
     */
    private int position;

    /**
     * Takes every field in declared order; selectionInfos comes last and decides the size of
     * selectPos.
     */
    public Exam(int id, String title, String selection, String desc, String answer, String kmtype, int type, int easylevel, String subjectType, String img, int practice_times, int error_count, int correct_count, int level, int num, int start, String collectTime, String errorTime, String lastErrorAnswer, String skillDesc, String videoUrl, String videoPic, String videoMaxUrl, String jing_desc, int necessary, int training, int subjectClassification, String newType, List<SelectionInfo> selectionInfos) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.kmtype = kmtype;
        this.type = type;
        this.easylevel = easylevel;
        this.subjectType = subjectType;
        this.img = img;
        this.practice_times = practice_times;
        this.error_count = error_count;
        this.correct_count = correct_count;
        this.level = level;
        this.num = num;
        this.start = start;
        this.collectTime = collectTime;
        this.errorTime = errorTime;
        this.lastErrorAnswer = lastErrorAnswer;
        this.skillDesc = skillDesc;
        this.videoUrl = videoUrl;
        this.videoPic = videoPic;
        this.videoMaxUrl = videoMaxUrl;
        this.jing_desc = jing_desc;
        this.necessary = necessary;
        this.training = training;
        this.subjectClassification = subjectClassification;
        this.newType = newType;
        this.selectionInfos = selectionInfos;
        // At least 8 slots, more if there are more options: 4 options give 8 slots, 10 options
        // give 10, and a null list gives 8, so marking any shown option stays in bounds.
        selectPos = new Integer[Math.max(8, selectionInfos == null ? 0 : selectionInfos.size())];
        // Every slot starts at 0, meaning not picked; without this fill the boxed slots would be
        // null.
        Arrays.fill(selectPos, 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKmtype() {
        return kmtype;
    }

    public void setKmtype(String kmtype) {
        this.kmtype = kmtype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEasylevel() {
        return easylevel;
    }

    public void setEasylevel(int easylevel) {
        this.easylevel = easylevel;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public int getError_count() {
        return error_count;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public String getLastErrorAnswer() {
        return lastErrorAnswer;
    }

    public void setLastErrorAnswer(String lastErrorAnswer) {
        this.lastErrorAnswer = lastErrorAnswer;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoMaxUrl() {
        return videoMaxUrl;
    }

    public void setVideoMaxUrl(String videoMaxUrl) {
        this.videoMaxUrl = videoMaxUrl;
    }

    public String getJing_desc() {
        return jing_desc;
    }

    public void setJing_desc(String jing_desc) {
        this.jing_desc = jing_desc;
    }

    public int getNecessary() {
        return necessary;
    }

    public void setNecessary(int necessary) {
        this.necessary = necessary;
    }

    public int getTraining() {
        return training;
    }

    public void setTraining(int training) {
        this.training = training;
    }

    public int getSubjectClassification() {
        return subjectClassification;
    }

    public void setSubjectClassification(int subjectClassification) {
        this.subjectClassification = subjectClassification;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    /**
     * Does not resize selectPos: replacing 4 options with 10 after construction still leaves 8
     * slots, so pass setSelectPos a long enough array as well.
     */
    public void setSelectionInfos(List<SelectionInfo> selectionInfos) {
        this.selectionInfos = selectionInfos;
    }

    /**
     * Returns the live array, so writing selectPos[i] = i + 1 marks option i as picked for every
     * holder of this Exam.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    /**
     * Replaces the array outright; pass one with a slot per option, zero-filled for none picked,
     * as the constructor builds it.
     */
    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
