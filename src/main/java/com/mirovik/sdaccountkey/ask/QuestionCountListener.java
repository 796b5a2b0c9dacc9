/*
 * Receives the result of a new-question count request: the code, message, latest question id and
 * number of new questions.
 */
package com.mirovik.sdaccountkey.ask;

public interface QuestionCountListener {

    void onCount(int code, String message, int lastQuestionId,
            int newQuestionNumber);
}
