package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;

/** Row of table "COLLECT_EXAM". */
@Entity
public class CollectExam extends KeyEntity {
}
