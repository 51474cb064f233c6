/*
 * Holds the recognised lines as a list, each row carrying one words text; its field name uses an
 * underscore, unlike the other beans.
 */
package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Text lines recognised by the OCR service (rest/2.0/ocr/v1/receipt).
 */
public class OcrBean {

    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
