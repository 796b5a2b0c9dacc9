/*
 * Binds a list of recommendation bundles, each a topic with up to three games, into list rows.
 * getView inflates a row or reuses one, caching its views in a RecommendSeriesViewHolder stored as
 * the view tag. It then binds the topic header and the game slots. Tapping the header opens the
 * topic's series page through SeriesTopicClickListener. Tapping a game slot opens that game's
 * detail page through one of three listener classes that all start the same activity. The list
 * passed in is stored as given, so edits to it appear after notifyDataSetChanged.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.recommend.RecommendBundle;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;

import java.util.List;

public class RecommendSeriesAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This is a raw list, and getView casts each element to RecommendBundle, so any other element
	 * type fails when its row is bound.
	 */
	private List items;
	private LayoutInflater inflater = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public RecommendSeriesAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Each factory returns a fresh listener bound to one id. Slots one, two and three use the
	 * Three, Two and One classes respectively, and all three classes open the same detail
	 * activity.
	 */
	private View.OnClickListener createNewDetailListener(Context context, String gameId) {
		return new NewDetailOneClickListener(this, context, gameId);
	}
	
    /**
     * The parameters are forwarded in order, so the second argument becomes the listener's
     * topicName and the third becomes its topicId.
     */
    private View.OnClickListener createTopicListener(Context context, String topicName, String gameId) {
        return new SeriesTopicClickListener(this, context, topicName, gameId);
    }
	
	private View.OnClickListener createGameDetailListener(Context context, String gameId) {
		return new NewDetailTwoClickListener(this, context, gameId);
	}
	
	private View.OnClickListener createGameListener(Context context, String gameId) {
		return new NewDetailThreeClickListener(this, context, gameId);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so an id names a row slot and not a particular
		// bundle.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendSeriesViewHolder holder = null;
		
		// Views are inflated and looked up only for a new row. A recycled row takes the holder
		// from its tag and skips every findViewById call.
		if (convertView == null) {
			holder = new RecommendSeriesViewHolder(this);
			// Inflating with a null parent drops the item layout's root layout params.
			convertView = inflater.inflate(R.layout.recommend_game_series_item, null);
			holder.gameBar = (RelativeLayout) convertView.findViewById(R.id.rlRecGameBar);
			holder.title = (TextView) convertView.findViewById(R.id.tvRecGameTitle);
			holder.englishTitle = (TextView) convertView.findViewById(R.id.tvRecGameEnglishTitle);
			holder.gameOne = (LinearLayout) convertView.findViewById(R.id.llGameOne);
			holder.iconOne = (ImageView) convertView.findViewById(R.id.ivGameIcon);
			holder.nameOne = (TextView) convertView.findViewById(R.id.tvGameName);
			holder.gameTwo = (LinearLayout) convertView.findViewById(R.id.llGameTwo);
			holder.iconTwo = (ImageView) convertView.findViewById(R.id.ivGameIcon1);
			holder.nameTwo = (TextView) convertView.findViewById(R.id.tvGameName1);
			holder.gameThree = (LinearLayout) convertView.findViewById(R.id.llGameThree);
			holder.iconThree = (ImageView) convertView.findViewById(R.id.ivGameIcon2);
			holder.nameThree = (TextView) convertView.findViewById(R.id.tvGameName2);
            holder.content = (RelativeLayout) convertView.findViewById(R.id.rlRecGameContent);
			
			convertView.setTag(holder);
		}
		else {
			holder = (RecommendSeriesViewHolder) convertView.getTag();
		}
		
		RecommendBundle info = (RecommendBundle) items.get(position);
		// GameApi.checkReturnCode stores topic_id as name and topic_name as url.
		holder.gameId = info.getUrl();
		// Here topicName receives the url (topic name) and topicId receives the name (topic id),
		// in the order the listener constructor expects.
		holder.gameBar.setOnClickListener(createTopicListener(context, holder.gameId, info.getName()));
		holder.title.setText(info.getUrl());
		holder.englishTitle.setText(info.getTitle());
		// A bundle with a null game list hides the whole content block and leaves only the header
		// visible.
		List gameChild = info.getItems();
		if (gameChild == null) {
            holder.content.setVisibility(View.GONE);
		}
		else {
		    holder.content.setVisibility(View.VISIBLE);
			// Only sizes 1, 2 and 3 are bound. For 0 or more than 3 items the content stays
			// visible, and the slots keep the visibility, text and listeners the row had before.
			switch (gameChild.size()) {
			case 1:
                // With one game, only slot one is shown. Slots two and three are hidden explicitly
                // because a recycled row may have shown them.
                holder.gameOne.setVisibility(View.VISIBLE);
                holder.gameTwo.setVisibility(View.GONE);
                holder.gameThree.setVisibility(View.GONE);
				holder.nameOne.setText(((RecommendInfo)gameChild.get(0)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(0)).getGameLogo(), holder.iconOne, DisplayOptions.plainOptions, null);
				holder.gameOne.setOnClickListener(createGameListener(context, ((RecommendInfo)gameChild.get(0)).getGameId()));
				break;
			case 2:
                holder.gameOne.setVisibility(View.VISIBLE);
                // With two games, slot three is hidden and slot two is shown explicitly, since a
                // row recycled from the one-game case has it hidden.
                holder.gameThree.setVisibility(View.GONE);
                holder.nameOne.setText(((RecommendInfo)gameChild.get(0)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(0)).getGameLogo(), holder.iconOne, DisplayOptions.plainOptions, null);
                holder.gameTwo.setVisibility(View.VISIBLE);
                holder.nameTwo.setText(((RecommendInfo)gameChild.get(1)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(1)).getGameLogo(), holder.iconTwo, DisplayOptions.plainOptions, null);
				holder.gameOne.setOnClickListener(createGameListener(context, ((RecommendInfo)gameChild.get(0)).getGameId()));
				holder.gameTwo.setOnClickListener(createGameDetailListener(context, ((RecommendInfo)gameChild.get(1)).getGameId()));
				break;
			case 3:
                // With three games, every slot is made visible, and each slot gets its own name,
                // icon and listener from items 0, 1 and 2.
                holder.gameOne.setVisibility(View.VISIBLE);
                holder.nameOne.setText(((RecommendInfo)gameChild.get(0)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(0)).getGameLogo(), holder.iconOne, DisplayOptions.plainOptions, null);
                holder.gameTwo.setVisibility(View.VISIBLE);
                holder.nameTwo.setText(((RecommendInfo)gameChild.get(1)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(1)).getGameLogo(), holder.iconTwo, DisplayOptions.plainOptions, null);
                holder.gameThree.setVisibility(View.VISIBLE);
                holder.nameThree.setText(((RecommendInfo)gameChild.get(2)).getGameName());
                imageLoader.displayImage(((RecommendInfo)gameChild.get(2)).getGameLogo(), holder.iconThree, DisplayOptions.plainOptions, null);
				holder.gameOne.setOnClickListener(createGameListener(context, ((RecommendInfo)gameChild.get(0)).getGameId()));
				holder.gameTwo.setOnClickListener(createGameDetailListener(context, ((RecommendInfo)gameChild.get(1)).getGameId()));
				holder.gameThree.setOnClickListener(createNewDetailListener(context, ((RecommendInfo)gameChild.get(2)).getGameId()));
				break;
			default:
			    break;
			}
		}
		return convertView;
	}

	
}
