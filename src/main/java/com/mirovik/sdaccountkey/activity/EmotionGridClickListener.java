/*
 * Handles taps on the emoji grid: position 14 acts as a delete key on the comment field, and any
 * other position appends the emoji text for the current page and moves the cursor to the end. It
 * depends on currentPage, which the page listener keeps up to date, and on the adapter's
 * getEmotionText lookup.
 */
package com.mirovik.sdaccountkey.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dloiajdoiefr.wiuqw.R;

class EmotionGridClickListener implements AdapterView.OnItemClickListener {

    final BaseInputRichTextActivity activity;
    final EmotionGridAdapter emotions;

    EmotionGridClickListener(BaseInputRichTextActivity activity, EmotionGridAdapter emotions) {
        this.activity = activity;
        this.emotions = emotions;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long id) {

        // Position 14 is the delete cell; the method returns after handling it, so no emoji text
        // is appended for that cell.
        if (position == 14) {
            String content = activity.commentEditText.getText().toString().trim();
            String text = activity.commentEditText.getText().toString();

            // Emptiness is checked on the trimmed text, so a field holding only whitespace is left
            // untouched.
            if (!content.equals("")) {
                // If the last three characters of the text match an entry in
                // emotion_texts, all three are removed as one unit. Otherwise a single character
                // is removed.
                if (content.length() >= 3) {
                    // The three characters come from the untrimmed text, so trailing whitespace
                    // counts toward them; the trimmed length check of at least three keeps this
                    // substring in range.
                    String emoCode = text.substring(text.length() - 3,
                            text.length());

                    String[] emotionTexts = activity.getResources()
                            .getStringArray(R.array.emotion_texts);

                    Log.i("emocode", emoCode);
                    Boolean isEmotion = false;
                    for (String emotion : emotionTexts) {
                        if (emotion.equals(emoCode)) {
                            isEmotion = emotion.equals(emoCode);
                            break;
                        }
                    }
                    if (isEmotion) {
                        activity.commentEditText.getText().delete(
                                activity.commentEditText.length() - 3,
                                activity.commentEditText.length());
                    } else {
                        activity.commentEditText.getText().delete(
                                activity.commentEditText.length() - 1,
                                activity.commentEditText.length());
                    }
                } else
                    activity.commentEditText.getText().delete(
                            activity.commentEditText.length() - 1,
                            activity.commentEditText.length());
            }
            return;
        }

        // The index formula differs by page. Page 0 uses the position directly. Later pages use
        // currentPage * 14 + position; for example, page 1 position 0 gives index 14.
        if (activity.currentPage == 0) {

            // The new text is the whole current field plus the emoji code, and the cursor is then
            // put at the end, so emojis are added at the end rather than at the cursor.
            String notifyMessage = emotions.getEmotionText(position);
            // 表情十五个一页 删除键默认在第15个 所以如果登机的不是第15个
            // 就是表情 并且根据位置找到相应的表情码 保持不变
            activity.commentEditText.setText(activity.commentEditText.getText() + notifyMessage);
            activity.commentEditText.setSelection(activity.commentEditText.getText().length());
        } else {
            // Any exception from the lookup or the field update is caught and dropped without
            // logging.
            try {
                String notifyMessage = emotions
                        .getEmotionText(activity.currentPage * 14 + position);
                // 表情十五个一页 删除键默认在第15个 所以如果登机的不是第15个
                // 就是表情 并且根据位置找到相应的表情码 保持不变
                activity.commentEditText.setText(activity.commentEditText.getText() + notifyMessage);
                activity.commentEditText.setSelection(activity.commentEditText.getText().length());
            } catch (Exception e) {
            }
        }

    }
}
