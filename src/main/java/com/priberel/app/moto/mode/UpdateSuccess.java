package com.priberel.app.moto.mode;

/** Posted when the question bank was updated. */
public class UpdateSuccess {
}
