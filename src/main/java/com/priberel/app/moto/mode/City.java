package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;

/** Row of table "CITY". */
@Entity
public class City extends KeyEntity {
}
