/*
 * Holds the standard Base64 alphabet and its padding character.
 */
package com.priberel.app.moto.utils;

class Base64Constants
{
    static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    static char PAD = '=';

}
