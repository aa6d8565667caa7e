package com.priberel.app.moto.mode;

import org.greenrobot.greendao.annotation.Entity;

/** Row of table "EASY_LEVEL". */
@Entity
public class EasyLevel extends KeyEntity {
}
