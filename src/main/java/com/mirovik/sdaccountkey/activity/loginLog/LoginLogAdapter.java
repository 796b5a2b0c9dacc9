/*
 * Binds login-record list rows. getView inflates a row only when no recycled view is given and
 * caches its child views in a LoginLogViewHolder stored as the view's tag. It then fills the row
 * from the PostRecord at that index. A date header appears only at the start of each run of
 * records sharing a date text, so each row depends on the one before it. Status and the abnormal
 * flag choose the location suffix, text colour and background, and the login type picks an icon.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

public class LoginLogAdapter extends BaseAdapter
{
	private LayoutInflater inflater=null;
	/**
	 * Starts empty but is replaced by the list passed to the constructor; the adapter reads it
	 * directly, so its contents and order drive every count and row.
	 */
	private List items=new ArrayList(0);

	public LoginLogAdapter(Context paramContext, List items)
	{

		this.items = items;
		this.inflater = LayoutInflater.from(paramContext);

	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int index)
	{
		return this.items.get(index);
	}

	public long getItemId(int arg0)
	{
		return 0L;
	}

	public View getView(int index, View view, ViewGroup arg2)
	{
		LoginLogViewHolder viewHolder;
		
		// A recycled view already carries its holder in the tag, so the findViewById lookups run
		// only once per inflated row.
		if(view!=null){
			viewHolder=(LoginLogViewHolder)view.getTag();
		}else{
			view=inflater.inflate(R.layout.login_log_list_item, null);
			viewHolder=new LoginLogViewHolder(this);
			viewHolder.timeView = (TextView)view.findViewById(R.id.tvTime);
			viewHolder.logTimeView= (TextView)view.findViewById(R.id.tvLogTime);	
			viewHolder.timeLayout = (RelativeLayout)view.findViewById(R.id.layoutTime);
		      viewHolder.contentLayout = (RelativeLayout)view.findViewById(R.id.layoutContent);
		      viewHolder.loginTypeIcon = (ImageView)view.findViewById(R.id.ivLoginType);
		      viewHolder.accountNameView = (TextView)view.findViewById(R.id.tvAccountName) ;
		      viewHolder.appNameView = (TextView)view.findViewById(R.id.tvAppName);
		      viewHolder.cityView = (TextView)view.findViewById(R.id.tvLoginCity);
		      viewHolder.whiteBgView = (TextView)view.findViewById(R.id.tvWhitebg);      
			view.setTag(viewHolder);
		}
		PostRecord psRecord=(PostRecord)items.get(index);
		
		if(psRecord!=null){
			boolean flag=false;
			
			// show the date header only when the date differs from the previous record
			if((index>0)&&((PostRecord)items.get(index - 1)!=null)&&(((PostRecord)items.get(index - 1)).getDateText()!=null)&& (((PostRecord)items.get(index - 1)).getDateText()).equals(psRecord.getDateText())) {
				flag=false;
			}else{
				flag=true;
			}
			// Example with date texts A, A, B: row 0 shows its header with the spacer gone, row 1
			// hides the header, and row 2 shows its header with the spacer kept invisible so it
			// still takes space.
			if(flag) 
			{
				viewHolder.timeLayout.setVisibility(View.VISIBLE);
				viewHolder.whiteBgView.setVisibility(index>0 ? View.INVISIBLE : View.GONE);
			}else 
			{
				viewHolder.timeLayout.setVisibility(View.GONE);
				viewHolder.whiteBgView.setVisibility(View.GONE);
			}
			
			viewHolder.timeView.setText(psRecord.getDateText());
			viewHolder.logTimeView.setText(psRecord.getShortTime());
			
			viewHolder.accountNameView.setText(psRecord.getAccountName());
			viewHolder.appNameView.setText("应用："+psRecord.getAppName());
			
			String cityString=psRecord.getCity();
			// Colour and background are reset to the normal look before the status checks, because
			// a recycled row may still carry the red text and alternate background of an abnormal
			// record.
			viewHolder.cityView.setTextColor(Color.parseColor("#888888"));
			viewHolder.contentLayout.setBackgroundResource(R.drawable.btn_login_log_1);
			// Only status 0 can be marked abnormal; statuses 1 and 2 append their own suffix and
			// keep the normal look.
			if(psRecord.getStatus()==0) {
				cityString=cityString+"";
				if(psRecord.isAbnormal()) {
					cityString=cityString+"(异常)";
					viewHolder.cityView.setTextColor(Color.parseColor("#ff0000"));
					viewHolder.contentLayout.setBackgroundResource(R.drawable.btn_login_log_2);
				}
			}else if(psRecord.getStatus()==1) 
			{
				cityString=cityString+"（已纠正）";
			} else if(psRecord.getStatus()==2){
				cityString=cityString+"（已确认为本人登录）";
			}
			
			viewHolder.cityView.setText("地点："+cityString);
			
			switch(psRecord.getLoginType()) {
	        case 101:
	        	viewHolder.loginTypeIcon.setImageResource(R.drawable.v5_log_1);
	          break;
	        case 102:
	        	viewHolder.loginTypeIcon.setImageResource(R.drawable.v5_log_2);
	          break;
	        case 103:
	        	viewHolder.loginTypeIcon.setImageResource(R.drawable.v5_log_3);
	          break;
	        case 104:
	        	viewHolder.loginTypeIcon.setImageResource(R.drawable.v5_log_4);
	          break;
	      }
			
			
		}
		return view;
		
	}

}
