/*
 * Drives a row of four top tabs. Each tab is a TabIconHolder with a big icon, a left small icon, a
 * right small icon and a label. createTab binds one holder to its views, and subclasses add the
 * holders to tabs in display order. selectTab compares currentTab with the target and, for each
 * tab, either sets a fixed state through updateTab or starts one of six animations. Each animation
 * swaps icon visibility and attaches a listener that holds this fragment and the tab. Tabs left of
 * the selection show the left small icon, the selected tab shows the big icon, and tabs to its
 * right show the right small icon.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseTopTabsFragment extends BaseFragment {

	/**
	 * Holders in left-to-right order. selectTab does nothing until there are at least four, and it
	 * reads only indexes 0 to 3.
	 */
	protected final List tabs;
	/**
	 * Index of the tab whose big icon is showing. It starts at 0, which matches the state
	 * subclasses give their holders when they build them.
	 */
	protected int currentTab;
	/**
	 * Set on every selectTab call. updateTab reads it to decide whether a shown side icon keeps
	 * its label visible in a second fixed color or makes it invisible.
	 */
	private boolean textHighlighted;

	public HomeBaseTopTabsFragment() {
		this.tabs = new ArrayList(0);
		this.currentTab = 0;
	}

	/**
	 * Used on a tab lying between the old and new selection when the selection moves right: only
	 * its right small icon is shown, and it is animated leftward. The icons are not null-checked,
	 * so all three must have been found by createTab.
	 */
	private void slideIconLeft(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.GONE);
			tab.getSecondIcon().setVisibility(View.GONE);
			tab.getThirdIcon().setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_move_to_left);
			animation
					.setAnimationListener(new TopTabsAnimationListenerA(this, tab));
			tab.getThirdIcon().startAnimation(animation);
		}
	}

	/**
	 * Mirror of slideIconLeft for leftward moves: only the left small icon is shown, and it is
	 * animated rightward.
	 */
	private void slideIconRight(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.GONE);
			tab.getSecondIcon().setVisibility(View.VISIBLE);
			tab.getThirdIcon().setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_move_to_right);
			animation
					.setAnimationListener(new TopTabsAnimationListenerB(this, tab));
			tab.getSecondIcon().startAnimation(animation);
		}
	}

	/**
	 * Used on the newly selected tab when the selection moves to a lower index, for example 1 to
	 * 0, where tab 0 zooms in here.
	 */
	private void zoomInLeft(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.VISIBLE);
			tab.getSecondIcon().setVisibility(View.GONE);
			tab.getThirdIcon().setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_zoomin_from_left);
			animation
					.setAnimationListener(new TopTabsAnimationListenerC(this, tab));
			tab.getFirstIcon().startAnimation(animation);
		}
	}

	/**
	 * Used on the newly selected tab when the selection moves to a higher index.
	 */
	private void zoomInRight(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.VISIBLE);
			tab.getSecondIcon().setVisibility(View.GONE);
			tab.getThirdIcon().setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_zoomin_from_right);
			animation
					.setAnimationListener(new TopTabsAnimationListenerD(this, tab));
			tab.getFirstIcon().startAnimation(animation);
		}
	}

	/**
	 * Used on the previously selected tab when the selection moves right. That tab ends on the
	 * left side of the new selection, so its left small icon is the one shown and animated.
	 */
	private void zoomOutLeft(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.GONE);
			tab.getSecondIcon().setVisibility(View.VISIBLE);
			tab.getThirdIcon().setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_zoomout_to_left);
			animation
					.setAnimationListener(new TopTabsAnimationListenerE(this, tab));
			tab.getSecondIcon().startAnimation(animation);
		}
	}

	/**
	 * Used on the previously selected tab when the selection moves left. It ends on the right
	 * side, so its right small icon is animated.
	 */
	private void zoomOutRight(TabIconHolder tab) {
		if (tab != null) {
			tab.getFirstIcon().setVisibility(View.GONE);
			tab.getSecondIcon().setVisibility(View.GONE);
			tab.getThirdIcon().setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_home_icon_zoomout_to_right);
			animation
					.setAnimationListener(new TopTabsAnimationListenerF(this, tab));
			tab.getThirdIcon().startAnimation(animation);
		}
	}

	/**
	 * Both side icons get the same smallIconRes, and the label gets its text but starts GONE until
	 * updateTab shows it. A view not found in the layout is stored as null. With a null layout,
	 * this method sets no views on the holder.
	 */
	protected TabIconHolder createTab(RelativeLayout layout, String label,
			int bigIconRes, int smallIconRes) {
		TabIconHolder tab = new TabIconHolder();
		if (layout != null) {
			ImageView iv = (ImageView) layout.findViewById(R.id.ivBigIcon);
			if (iv != null) {
				iv.setImageResource(bigIconRes);
			}
			tab.setFirstIcon(iv);
			iv = (ImageView) layout.findViewById(R.id.ivLeftSmallIcon);
			if (iv != null) {
				iv.setImageResource(smallIconRes);
			}
			tab.setSecondIcon(iv);
			iv = (ImageView) layout.findViewById(R.id.ivRightSmallIcon);
			if (iv != null) {
				iv.setImageResource(smallIconRes);
			}
			tab.setThirdIcon(iv);
			TextView tv = (TextView) layout.findViewById(R.id.tvBtnValue);
			if (tv != null) {
				tv.setText(label);
				tv.setVisibility(View.GONE);
			}
			tab.setLabel(tv);
		}
		return tab;
	}

	// Animates every tab icon from the current tab to the given one.
	protected void selectTab(int tabIndex, boolean highlight) {
		textHighlighted = highlight;
		// With fewer than four holders, the call only records the highlight flag, and currentTab
		// stays unchanged.
		if (tabs.size() >= 4) {
			// One case per pair of old and new index. Example, 0 to 3: tab 0 zooms out to its left
			// icon, tabs 1 and 2 slide their right icons leftward, and tab 3 zooms its big icon
			// in. Tabs already on the correct side are set directly with updateTab.
			switch (currentTab) {
			case 0:
				switch (tabIndex) {
				case 0:
					updateTab((TabIconHolder) tabs.get(0), false, true, false);
					updateTab((TabIconHolder) tabs.get(1), false, false, true);
					updateTab((TabIconHolder) tabs.get(2), false, false, true);
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 1:
					zoomOutLeft((TabIconHolder) tabs.get(0));
					zoomInRight((TabIconHolder) tabs.get(1));
					updateTab((TabIconHolder) tabs.get(2), false, false, true);
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 2:
					zoomOutLeft((TabIconHolder) tabs.get(0));
					slideIconLeft((TabIconHolder) tabs.get(1));
					zoomInRight((TabIconHolder) tabs.get(2));
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 3:
					zoomOutLeft((TabIconHolder) tabs.get(0));
					slideIconLeft((TabIconHolder) tabs.get(1));
					slideIconLeft((TabIconHolder) tabs.get(2));
					zoomInRight((TabIconHolder) tabs.get(3));
					break;
				}
				break;
			case 1:
				switch (tabIndex) {
				case 0:
					zoomInLeft((TabIconHolder) tabs.get(0));
					zoomOutRight((TabIconHolder) tabs.get(1));
					updateTab((TabIconHolder) tabs.get(2), false, false, true);
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 1:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					updateTab((TabIconHolder) tabs.get(1), false, true, false);
					updateTab((TabIconHolder) tabs.get(2), false, false, true);
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 2:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					zoomOutLeft((TabIconHolder) tabs.get(1));
					zoomInRight((TabIconHolder) tabs.get(2));
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 3:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					zoomOutLeft((TabIconHolder) tabs.get(1));
					slideIconLeft((TabIconHolder) tabs.get(2));
					zoomInRight((TabIconHolder) tabs.get(3));
					break;
				}
				break;
			case 2:
				switch (tabIndex) {
				case 0:
					zoomInLeft((TabIconHolder) tabs.get(0));
					slideIconRight((TabIconHolder) tabs.get(1));
					zoomOutRight((TabIconHolder) tabs.get(2));
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 1:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					zoomInLeft((TabIconHolder) tabs.get(1));
					zoomOutRight((TabIconHolder) tabs.get(2));
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 2:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					updateTab((TabIconHolder) tabs.get(1), true, false, false);
					updateTab((TabIconHolder) tabs.get(2), false, true, false);
					updateTab((TabIconHolder) tabs.get(3), false, false, true);
					break;
				case 3:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					updateTab((TabIconHolder) tabs.get(1), true, false, false);
					zoomOutLeft((TabIconHolder) tabs.get(2));
					zoomInRight((TabIconHolder) tabs.get(3));
					break;
				}
				break;
			case 3:
				switch (tabIndex) {
				case 0:
					zoomInLeft((TabIconHolder) tabs.get(0));
					slideIconRight((TabIconHolder) tabs.get(1));
					slideIconRight((TabIconHolder) tabs.get(2));
					zoomOutRight((TabIconHolder) tabs.get(3));
					break;
				case 1:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					zoomInLeft((TabIconHolder) tabs.get(1));
					slideIconRight((TabIconHolder) tabs.get(2));
					zoomOutRight((TabIconHolder) tabs.get(3));
					break;
				case 2:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					updateTab((TabIconHolder) tabs.get(1), true, false, false);
					zoomInLeft((TabIconHolder) tabs.get(2));
					zoomOutRight((TabIconHolder) tabs.get(3));
					break;
				case 3:
					updateTab((TabIconHolder) tabs.get(0), true, false, false);
					updateTab((TabIconHolder) tabs.get(1), true, false, false);
					updateTab((TabIconHolder) tabs.get(2), true, false, false);
					updateTab((TabIconHolder) tabs.get(3), false, true, false);
					break;
				}
				break;
			}
			// Recorded for any tabIndex. A value outside 0 to 3 matched no inner case, and as
			// currentTab it matches no outer case on the next call either.
			currentTab = tabIndex;
		}
	}

	// Shows the big icon, the left or the right small icon and styles the label to match.
	protected void updateTab(TabIconHolder tab, boolean showSecond,
			boolean showFirst, boolean showThird) {
		// Callers pass exactly one true flag; if more were true, the later branch would decide the
		// label's color and visibility. The label is used without a null check whenever a shown
		// icon exists, so a holder with icons needs its label too.
		if (tab != null) {
			if (tab.getFirstIcon() != null) {
				if (showFirst) {
					tab.getFirstIcon().setVisibility(View.VISIBLE);
					tab.getLabel().setVisibility(View.VISIBLE);
					tab.getLabel().setTextColor(Color.WHITE);
				} else {
					tab.getFirstIcon().setVisibility(View.GONE);
				}
			}
			if (tab.getSecondIcon() != null) {
				if (showSecond) {
					tab.getSecondIcon().setVisibility(View.VISIBLE);
					// With textHighlighted false, the label becomes INVISIBLE, which keeps its
					// space in the layout, unlike the GONE used to hide icons.
					if (textHighlighted) {
						tab.getLabel().setVisibility(View.VISIBLE);
						tab.getLabel().setTextColor(-1996488705);
					} else {
						tab.getLabel().setVisibility(View.INVISIBLE);
					}
				} else {
					tab.getSecondIcon().setVisibility(View.GONE);
				}
			}
			if (tab.getThirdIcon() != null) {
				if (showThird) {
					tab.getThirdIcon().setVisibility(View.VISIBLE);
					if (textHighlighted) {
						tab.getLabel().setVisibility(View.VISIBLE);
						tab.getLabel().setTextColor(-1996488705);
					} else {
						tab.getLabel().setVisibility(View.INVISIBLE);
					}
				} else {
					tab.getThirdIcon().setVisibility(View.GONE);
				}
			}
		}
	}
}
