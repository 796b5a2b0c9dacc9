/*
 * Builds parameter maps for game-list, game-detail, media, topic and tool requests and posts each
 * one through the inherited BaseApiClient calls. Each request gets its own handler object from
 * this package. The handlers call back into the package-private parse methods here to turn reply
 * JSON into RecommendInfo or RecommendBundle models, then forward code, message and result to the
 * caller's listener. Every request sends os as 1 and v as 2.0. Each parse method catches its own
 * exceptions, logs the offending object and returns the model it created, holding whatever fields
 * were set before the failure.
 */
package com.mirovik.sdaccountkey.game.api;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.recommend.HotActInfo;
import com.mirovik.sdaccountkey.model.recommend.RecommendBundle;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Api implement of game http call.
 */
public class GameApi extends BaseApiClient {
    /**
     * Log tag shared by this class and by the GameDetail, GameList, MediaList, ToolList and
     * TopicList handlers.
     */
    static final String TAG = GameApi.class.getSimpleName();

    public GameApi(Context context) {
        super(context);
    }

    /**
     * 解析单个游戏
     * 
     * @param object
     * @return
     */
    final RecommendInfo parseHotGame(final JSONObject object) {
        // Parses the game-detail object for GameDetailHandler. The model is created before the try
        // block, so it is returned even when a key is missing; fields set before the failing read
        // keep their values and the rest keep RecommendInfo's defaults.
        final RecommendInfo model = new RecommendInfo();
        try {
            final HotActInfo hotActInfo = new HotActInfo();
            // hot_act_info is read first, so a reply without it, or a null object, returns a model
            // with none of the fields below set.
            final JSONObject hotInfo = object.getJSONObject("hot_act_info");
            hotActInfo.setActivityName(hotInfo.getString("activity_name"));
            // activity_url is stored as the activity id, and area_url a few lines below is stored
            // as the tag.
            hotActInfo.setActivityId(hotInfo.getString("activity_url"));
            model.setHotActInfo(hotActInfo);
            model.setGameType(object.getString("game_type"));
            model.setTag(object.getString("area_url"));
            model.setFocusState(object.getInt("focus_state"));
            model.setDownloadCount(object.getString("download_count"));
            model.setGameName(object.getString("game_name"));
            model.setGameId(object.getString("gameid"));
            model.setFocusCount(object.getString("focus_count"));
            model.setVersion(object.getString("version"));
            model.setOsType(object.getString("os_type"));
            model.setDownloadName(object.getString("download_name"));
            model.setShareUrl(object.getString("share_url"));
            model.setDownloadUrl(object.getString("download_url"));
            model.setTopicId(object.getString("topic_id"));
            model.setGameLogo(object.getString("game_logo"));
            model.setTopicNo(object.getString("topic_no"));
            model.setLabel(object.getString("label"));
            model.setInVersion(object.getString("in_version"));
            model.setIntro(object.getString("intro"));
            model.setSize(object.getString("size"));
            model.setContent(object.getString("content"));
            model.setFlag(object.getString("flag"));
            model.setDeveloper(object.getString("developer"));
            model.setAppId(object.getString("app_id"));
            // topic_pic is stored as the remark, the same mapping used by parseGame.
            model.setRemark(object.getString("topic_pic"));
            
        } catch (Exception e) {
            Log.e(TAG, "parse json[" + object + "] exception: ", e);
        }
        return model;
    }

    /**
     * 解析单个游戏信息
     * 
     * @param object
     * @return
     */
    final RecommendInfo parseGame(final JSONObject object) {
        // Parses one game entry for GameListHandler and checkReturnCode. Keys are read in the
        // order shown, and the first missing one stops the rest. For example, an entry lacking
        // game_img keeps gameid through share_url but gets no image, remark or later fields.
        final RecommendInfo model = new RecommendInfo();
        try {
            model.setGameId(object.getString("gameid"));
            model.setGameName(object.getString("game_name"));
            model.setDownloadName(object.getString("download_name"));
            model.setDownloadUrl(object.getString("download_url"));
            model.setDownloadCount(object.getString("download_count"));
            model.setSize(object.getString("size"));
            model.setVersion(object.getString("version"));
            model.setIntro(object.getString("intro"));
            model.setDeveloper(object.getString("developer"));
            model.setGameLogo(object.getString("game_logo"));
            model.setContent(object.getString("content"));
            model.setShareUrl(object.getString("share_url"));
            model.setGameImg(object.getString("game_img"));
            model.setRemark(object.getString("topic_pic"));
            model.setRecommendNo(object.getString("recommend_no"));
            model.setInVersion(object.getString("in_version"));
            model.setAppId(object.getString("app_id"));
            model.setGameType(object.getString("game_type"));
            model.setLabel(object.getString("label"));
            model.setTopicId(object.getString("topic_id"));
            model.setTopicNo(object.getString("topic_no"));
            model.setFlag(object.getString("flag"));
            // HotActInfo.fromJson receives the nested object, and getJSONObject throws if it is
            // absent. Because this read comes near the end, a missing hot_act_info still leaves
            // all earlier fields set and only focus_count unset.
            model.setHotActInfo(HotActInfo.fromJson(object.getJSONObject("hot_act_info")));
            model.setFocusCount(object.getString("focus_count"));
        } catch (Exception e) {
            Log.e(TAG, "parse json[" + object + "] exception: ", e);
        }

        return model;
    }

    /**
     * 解析单个工具
     * 
     * @param object
     * @return
     */
    final RecommendInfo parseTool(final JSONObject object) {
        // Parses one tool entry for ToolListHandler, using the same partial-result rule as the
        // other parse methods: fields up to the first missing key are kept.
        final RecommendInfo model = new RecommendInfo();
        try {
            model.setGameLogo(object.getString("game_logo"));
            // download_package_name goes into the default name; further down, entry_url becomes
            // the download source and account_type the source name.
            model.setDefaultName(object.getString("download_package_name"));
            model.setGameImg(object.getString("game_img"));
            model.setLabel(object.getString("label"));
            model.setDownloadUrl(object.getString("download_url"));
            model.setDownloadCount(object.getString("download_count"));
            model.setToolId(object.getString("tool_id"));
            model.setGameId(object.getString("gameid"));
            model.setIntro(object.getString("intro"));
            model.setFocusCount(object.getString("focus_count"));
            model.setContent(object.getString("content"));
            model.setToolName(object.getString("tool_name"));
            model.setFlag(object.getString("flag"));
            model.setDownloadName(object.getString("download_name"));
            model.setVersion(object.getString("version"));
            model.setDeveloper(object.getString("developer"));
            model.setSize(object.getString("size"));
            model.setAppId(object.getString("app_id"));
            model.setDownloadSource(object.getString("entry_url"));
            model.setSourceName(object.getString("account_type"));
        } catch (Exception e) {
            Log.e(TAG, "parse json[" + object + "] exception: ", e);
        }
        return model;
    }
    /**
     * 解析批量游戏
     * 
     * @param object
     * @return
     */
    public RecommendBundle checkReturnCode(final JSONObject object) {
        // Parses one topic object from a topic-info reply into a RecommendBundle, and
        // TopicListHandler calls it once per array element. The header keys map to bundle fields
        // as written: topic_id to name, topic_name to url, flag to description, os_type to
        // subtitle and topic_name_en to title.
        final RecommendBundle bundle = new RecommendBundle();
        try {
            bundle.setName(object.getString("topic_id"));
            bundle.setUrl(object.getString("topic_name"));
            bundle.setDescription(object.getString("flag"));
            bundle.setSubtitle(object.getString("os_type"));
            bundle.setTitle(object.getString("topic_name_en"));
            List<RecommendInfo> list = new ArrayList<RecommendInfo>();
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // gives null items rather than an empty list.
            if (object.isNull("topic_list")) {
                bundle.setItems(null);
            } else {
                JSONArray arr = object.getJSONArray("topic_list");
                for (int j = 0; j < arr.length(); j++) {
                    // optJSONObject returns null for an element that is not an object; parseGame
                    // then fails on its first read, catches the error and returns a model with no
                    // fields set, which is still added.
                    JSONObject json = arr.optJSONObject(j);
                    list.add(parseGame(json));
                }
                // Items are set only after the whole array is read, so if topic_list is present
                // but not an array, getJSONArray throws and setItems is never called.
                bundle.setItems(list);
            }
        } catch (Exception e) {
            // A failure in the header reads, such as a missing flag key, skips the remaining
            // header fields and the item list, and the partly filled bundle is still returned.
            Log.e(TAG, "parse json[" + object + "] exception: ", e);
        }
        return bundle;
    }

    /**
     * Fetch game list of designated type.
     * 
     * @param gameType
     *            game type, sent only if not blank.
     * @param page
     *            page number, sent only if not negative.
     * @param size
     *            list size, sent only if not negative.
     * @param tag
     *            game tag, sent only if not blank.
     * @param topicId
     *            flag, sent only if not blank.
     * @param listener
     *            callback interface.
     */
    public void fetchGameList(String gameType, int page, int size, String tag, String topicId,
            ListCallback listener) {
        // The tag argument is sent as game_type, gameType as number, and topicId as flag.
        Map<String, String> params = new HashMap<String, String>();
        params.put("os", "1");
        params.put("v", "2.0");
        // Negative page and size values leave their keys out, while zero is sent. For example,
        // page 0 gives page_no "0", and fetchGameListByType passes -1 to omit both keys.
        if (page >= 0) {
            params.put("page_no", "" + page);
        }
        if (size >= 0) {
            params.put("page_size", "" + size);
        }
        if (!GameDateFormatter.isBlank(topicId)) {
            params.put("flag", topicId);
        }
        if (!GameDateFormatter.isBlank(tag)) {
            params.put("game_type", tag);
        }
        if (!GameDateFormatter.isBlank(gameType)) {
            params.put("number", gameType);
        }
        // GameListHandler parses each element of the array reply with parseGame.
        super.postWithListCallback("http://api.games.example/game/getGameList", 962, params,
                new GameListHandler(this, listener));
    }

    /**
     * Fetch game detail of designated game id.
     * 
     * @param gameId
     *            game id
     * @param listener
     *            callback interface
     */
    public void fetchGameDetail(String gameId, final GameDetailListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // gameId is put in the map as given, with no blank check, unlike the optional keys in the
        // other requests.
        params.put("gameid", gameId);
        params.put("os", "1");
        params.put("v", "2.0");

        // GameDetailHandler parses the object reply with parseHotGame.
        super.postWithObjectCallback("http://api.games.example/game/getGameDetail", 962, params,
                new GameDetailHandler(this, listener));
    }

    /**
     * Fetch game medias of designated game id.
     * 
     * @param gameId
     *            game id
     * @param listener
     *            callback interface
     */
    public void fetchGameMedias(String gameId, final MediaListListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("os", "1");
        params.put("v", "2.0");
        params.put("gameid", gameId);

        // MediaListHandler builds RecommendMedia items, and only for a reply code of 0.
        super.postWithListCallback("http://api.games.example/game/getGameMedias", 962, params,
                new MediaListHandler(this, listener));
    }

    /**
     * Fetch game list of designated topic.
     * 
     * @param topicId
     *            topic id.
     * @param listener
     */
    public void fetchTopic(String topicId, ListCallback listener) {
        // Delegates with an empty flag, so this call can only add the topic_id key.
        fetchTopicInfo(topicId, "", listener);
    }
    /**
     * 获取专题集合
     * 
     * @param topicId 专题id
     * @param flag 专题标识
     * @param listener
     *            回调，包含批量信息
     */
    public void fetchTopicInfo(String topicId, String flag, ListCallback listener) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("os", "1");
        params.put("v", "2.0");

        // topic_id and flag are each sent only when not blank; if both are blank, only os and v go
        // out.
        if (!GameDateFormatter.isBlank(topicId)) {
            params.put("topic_id", topicId);
        }
        if (!GameDateFormatter.isBlank(flag)) {
            params.put("flag", flag);
        }

        // TopicListHandler turns each array element into a RecommendBundle through
        // checkReturnCode.
        super.postWithListCallback("http://api.games.example/game/getTopicInfo", 962, params,
                new TopicListHandler(this, listener));
    }
    /**
     * Fetch game list of designated type, without paging.
     * 
     * @param gameType
     *            game type.
     * @param tag
     *            game tag.
     * @param topicId
     *            flag.
     * @param listener
     *            callback interface.
     */
    public void fetchGameListByType(String gameType, String tag, String topicId,
            ListCallback listener) {
        // Passing -1 for page and size makes fetchGameList leave out page_no and page_size, so
        // only the type, tag and flag filters are sent.
        fetchGameList(gameType, -1, -1, tag, topicId, listener);
    }

    /**
     * 获取游戏工具集合
     * 
     * @param gameId
     * @param toolId
     * @param listener
     */
    public void fetchGameTools(String gameId, String toolId, ListCallback listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The optional ids are checked with StringUtil.isNotEmpty instead of the
        // GameDateFormatter.isBlank test used by the other requests.
        if (StringUtil.isNotEmpty(gameId)) {
            params.put("gameid", gameId);
        }
        if (StringUtil.isNotEmpty(toolId)) {
            params.put("tool_id", toolId);
        }
        params.put("os", "1");
        params.put("v", "2.0");
        // number is fixed to all and cache to 0 on every tools request, whatever ids are given.
        params.put("number", "all");
        params.put("cache", "0");
        // ToolListHandler parses each element of the reply with parseTool.
        super.postWithListCallback("http://api.games.example/game/getGameTool", 962, params,
                new ToolListHandler(this, listener));
    }
}
