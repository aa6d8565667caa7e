package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;

/** Row of table "LOCAITON_LEVEL". */
@Entity
public class LocaitonLevel extends KeyEntity {
}
