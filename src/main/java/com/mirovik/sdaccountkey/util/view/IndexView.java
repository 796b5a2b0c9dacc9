/*
 * Draws a vertical column of index labels, one per equal-height slot, and reports touches on that
 * column to a Handler. onSizeChanged divides the view height by the label count to get the slot
 * height, and both drawing and touch mapping use that height. The labels and the handler are set
 * only by the three-argument constructor. While the finger is down or moving, each event posts a
 * message whose obj is the touched slot index and sets a highlight background; any other action
 * clears it.
 */
package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

public class IndexView extends View{
	private String[] mIndexs;
	private Handler mHandler;
	private int width;//视图宽度，用于计算显示的索引x坐标
	private int height;//每个索引项的高度
	
	public IndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public IndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	
	public IndexView(Context context, String[] indexs, Handler handler) {
		super(context);
		mIndexs = indexs;
		mHandler = handler;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFakeBoldText(true);
		paint.setColor(Color.parseColor("#777777"));
		paint.setStyle(Paint.Style.FILL);
		// Text is three quarters of a slot tall, so a label fits inside its slot.
		paint.setTextSize(height*0.75f);
		paint.setTextAlign(Paint.Align.CENTER);
		
		int indexLength = mIndexs.length;
		for(int i=0; i<indexLength; i++){
			Paint.FontMetrics fm = paint.getFontMetrics();
			float offX = width/2;
			// Centers each baseline vertically in its slot: ascent is negative, so subtracting the
			// mean of ascent and descent moves the baseline down by about half the glyph height.
			float offY = height/2 - (fm.ascent+fm.descent)/2;
			canvas.drawText(mIndexs[i], offX, offY+i*height+6, paint);
		}
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.width = w;
		this.height = h/mIndexs.length;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN ||
				event.getAction()==MotionEvent.ACTION_MOVE){
			// Removes the same 6 px offset used when drawing, then divides by slot height; e.g.
			// with 40 px slots, a touch at y=126 gives (126-6)/40 = 3.
			int y = (int) ((event.getY()-6) / height);
			if(y < mIndexs.length && event.getY()>0){
				Message msg = mHandler.obtainMessage();
				msg.obj = y;
				mHandler.sendMessage(msg);
			}
			this.setBackgroundResource(R.drawable.select_country_index_shape);
		}else{
			this.setBackgroundDrawable(null);
			return super.onTouchEvent(event);
		}
		return true;
	}

	
	
}
