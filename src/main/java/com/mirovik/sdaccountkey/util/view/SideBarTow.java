package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条。按住或滑过字母时通知OnTouchingLetterChangedListener，并在提示TextView中显示该字母；
 * 绑定了ListView时直接跳到该字母所在的分组。
 */
public class SideBarTow extends View {

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

	private String[] sections = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private int choose = -1;           // 正在按住的字母
	private TextView textView;
	private ListView listView;
	private OnTouchingLetterChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBarTow(Context context) {
		super(context);
	}

	public SideBarTow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSections(String[] sections) {
		this.sections = sections;
		invalidate();
	}

	/**
	 * 显示当前字母的提示框
	 */
	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sections == null || sections.length == 0) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		float singleHeight = (float) getHeight() / sections.length;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Math.min(12 * density, singleHeight * 0.8f));
		for (int i = 0; i < sections.length; i++) {
			paint.setColor(i == choose ? 0xff2e8ae6 : 0xff666666);
			paint.setFakeBoldText(i == choose);
			canvas.drawText(sections[i], getWidth() / 2f, singleHeight * i + singleHeight / 2
					- (paint.descent() + paint.ascent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (sections == null || sections.length == 0) {
			return false;
		}
		int index = (int) (event.getY() / getHeight() * sections.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			setBackgroundColor(Color.TRANSPARENT);
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			setBackgroundColor(0x22000000);
			if (index != choose && index >= 0 && index < sections.length) {
				choose = index;
				String letter = sections[index];
				if (listener != null) {
					listener.onTouchingLetterChanged(letter);
				}
				scrollListTo(letter);
				if (textView != null) {
					textView.setText(letter);
					textView.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * 绑定的列表跳到与字母同名的分组
	 */
	private void scrollListTo(String letter) {
		if (listView == null) {
			return;
		}
		ListAdapter adapter = listView.getAdapter();
		if (!(adapter instanceof SectionIndexer)) {
			return;
		}
		SectionIndexer indexer = (SectionIndexer) adapter;
		Object[] adapterSections = indexer.getSections();
		if (adapterSections == null) {
			return;
		}
		for (int i = 0; i < adapterSections.length; i++) {
			if (letter.equals(String.valueOf(adapterSections[i]))) {
				int position = indexer.getPositionForSection(i);
				if (position >= 0) {
					listView.setSelection(position);
				}
				return;
			}
		}
	}
}
