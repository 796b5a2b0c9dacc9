/*
 * Turns a tap in the emotion grid into an edit of QuestionPub's content field. A tap on slot 14
 * acts as backspace: if the trimmed text ends in a known three-character emotion code, that whole
 * code is removed, and otherwise only the last character goes. Any other slot appends the emotion
 * text for that cell and moves the cursor to the end. The text index for a cell depends on
 * currentPageIndex, which EmotionPageChangeListener keeps up to date.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dloiajdoiefr.wiuqw.R;

class EmotionItemClickListener implements AdapterView.OnItemClickListener {
    EmotionItemClickListener(QuestionPub questionPub, EmotionAdapter emotionAdapter) {
        this.questionPub = questionPub;
        this.emotionAdapter = emotionAdapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position 14 is the delete key
        while (position == 14) {
            // The three-character code is taken from the trimmed text, but every deletion below
            // acts on the untrimmed editable.
            String input = questionPub.contentEdit.getText().toString().trim();
            if (!input.equals("")) {
                if (input.length() >= 3) {
                    // Every emotion code is taken to be exactly three characters long.
                    String emocode = input.substring(input.length() - 3, input.length());
                    String emoArray[] = questionPub.getResources().getStringArray(R.array.emotion_texts);
                    Log.i("emocode", emocode);
                    Boolean isFind = false;
                    int j = 0;
                    int k = emoArray.length;
                    // Linear search of the emotion codes. It stops at the first match, or when j
                    // passes the end of the array.
                    do {
                        if (j >= k)
                            break;
                        String str = emoArray[j];
                        if (str.equals(emocode)) {
                            isFind = Boolean.valueOf(str.equals(emocode));
                            break;
                        }
                        j++;
                    } while (true);
                    if (isFind.booleanValue()) {
                        Editable editable = questionPub.contentEdit.getText();
                        // lastIndexOf finds the final occurrence of the code. For example, if the
                        // code starts at index 4, then i is 7 and characters 4 to 6 are deleted.
                        int i = editable.toString().lastIndexOf(emocode) + 3;
                        int del = i - 3;
                        editable.delete(del, i);
                        return;
                    }
                    // The last three characters are not a known code, so only the last character
                    // is removed.
                    Editable editable = questionPub.contentEdit.getText();
                    int del = questionPub.contentEdit.length() - 1;
                    int i = questionPub.contentEdit.length();
                    editable.delete(del, i);
                    return;
                }
                // Text shorter than three characters cannot end in a code, so only its last
                // character is removed.
                Editable editable = questionPub.contentEdit.getText();
                int del = questionPub.contentEdit.length() - 1;
                int i = questionPub.contentEdit.length();
                editable.delete(del, i);
            }
            // Empty or whitespace-only text is left unchanged.
            return;
        }
        // On the first page the cell position indexes the emotion texts directly.
        if (questionPub.currentPageIndex == 0) {
            questionPub.contentEdit.setText((new StringBuilder(String.valueOf(questionPub.contentEdit.getText()))).append(emotionAdapter.getEmotionText(position)).toString());
            // setText replaces the whole text, which would reset the cursor, so the cursor is
            // moved back to the end.
            questionPub.contentEdit.setSelection(questionPub.contentEdit.getText().length());
        } else {
            try {
                // Later pages add 14 per page. For example, page 2, position 3 gives 3 +
                // 28 = 31. An out-of-range index throws, and the tap is ignored.
                questionPub.contentEdit.setText((new StringBuilder(String.valueOf(questionPub.contentEdit.getText()))).append(emotionAdapter.getEmotionText(position + questionPub.currentPageIndex * 14)).toString());
                questionPub.contentEdit.setSelection(questionPub.contentEdit.getText().length());
            } catch (Exception exception) {
            }
        }
    }

    final QuestionPub questionPub;
    final EmotionAdapter emotionAdapter;
}
