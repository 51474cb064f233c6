package com.beltetix.jinglekang.content;

/**
 * Server addresses and the shared device state.
 */
public class Url {
    /**
     * Backend base address; every path is appended to it without a leading slash.
     */
    public static String URL = "http://127.0.0.1:8080/";
    /**
     * OCR service base address (oauth/2.0/token and rest/2.0/ocr/v1/receipt).
     */
    public static String OCR_URL = "https://aip.baidubce.com/";
    /**
     * Device link state written by BlueGetDataActivity: 2 while a device sends data, 1 otherwise.
     */
    public static int LYSTATUS;
}
