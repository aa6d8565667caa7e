package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;

/** Row of table "ERROR_EXAM". */
@Entity
public class ErrorExam extends KeyEntity {
}
