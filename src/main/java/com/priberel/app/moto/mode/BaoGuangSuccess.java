package com.priberel.app.moto.mode;

/** Posted when a video's play was counted by the server. */
public class BaoGuangSuccess {
}
