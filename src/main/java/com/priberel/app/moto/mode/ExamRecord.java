/*
 * Holds one row of the mock-exam history, stored by greenDAO. Both constructors are kept because
 * greenDAO builds entities through them, and the full one takes the fields in declared order.
 */
package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One finished mock exam (table "EXAM_RECORD"): when, subject, score, seconds used, and the ids and
 * answers of the questions answered wrong, comma-joined.
 */
@Entity
public class ExamRecord {
    /**
     * A null id lets greenDAO assign the next key on insert; the boxed Long is what makes null
     * possible.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Boxed, so a record can carry no date at all.
     */
    private Long date;
    private String errorAnswers;
    private String ids;
    private String km;
    private int score;
    /**
     * greenDAO derives the column from the field name, so renaming this field moves it to another
     * column.
     */
    private int scends;

    public ExamRecord() {
    }

    public ExamRecord(Long id, Long date, String errorAnswers, String ids, String km, int score, int scends) {
        this.id = id;
        this.date = date;
        this.errorAnswers = errorAnswers;
        this.ids = ids;
        this.km = km;
        this.score = score;
        this.scends = scends;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getErrorAnswers() {
        return errorAnswers;
    }

    public void setErrorAnswers(String errorAnswers) {
        this.errorAnswers = errorAnswers;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScends() {
        return scends;
    }

    public void setScends(int scends) {
        this.scends = scends;
    }
}
