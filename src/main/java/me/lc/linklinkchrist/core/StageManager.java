/*
 * Holds the game's shared progress and settings in one eagerly created instance and moves them to
 * and from ShareSettingUtil storage. initGameParams loads three integer settings, falling back to
 * defaults when nothing is stored. initStageInfo builds a fixed table of 100 stages and then
 * overlays any saved per-stage scores; a stage found in the score map gets its score and is
 * unlocked. Scores are stored as one JSON string made by GsonHelper and keyed by stage name. Each
 * save method writes one field back under its own key, and callers change the public fields
 * directly before calling the matching save, since nothing here saves on assignment.
 */
package me.lc.linklinkchrist.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.lc.linklinkchrist.entity.StageInfo;
import me.lc.linklinkchrist.util.GsonHelper;
import me.lc.linklinkchrist.util.ShareSettingUtil;

public class StageManager {
    /**
     * Created when the class loads, and the private constructor stops other code from making more,
     * so every caller reads and writes the fields of this one object.
     */
    public static StageManager instance = new StageManager();
    /**
     * Starts at -1 and is not changed anywhere in this class. That value is neither a list
     * position (0 to 99) nor one of the stage names "1" to "100".
     */
    public int currentStage = -1;
    /**
     * Empty until initStageInfo runs. genStageInfo appends stages in ascending name order, so
     * index i holds the stage named i + 1: index 0 is "1" and index 99 is "100".
     */
    public List<StageInfo> stageInfos = new ArrayList<StageInfo>();
    /**
     * initGameParams loads these with defaults of 0 and 500 when nothing is stored.
     * saveTotalCouples and saveGold write each one back separately.
     */
    public int totalCouples, goldCount;
    /**
     * Kept as an int so it round-trips through storeIntSetting and getIntSetting. initGameParams
     * gives 1 when no value is stored.
     */
    public int isAudioOn;
    /**
     * Maps stage name to saved score and is null until initStageInfo assigns it, so
     * saveStageScores and any lookup have to come after that call. Keys must match the names set
     * in genStageInfo exactly; for example a key "07" would not match stage "7".
     */
    public HashMap<String, Integer> stageScores;
    /**
     * Each persisted field is read and written under exactly one of these fixed keys. Changing a
     * key's text would leave data saved under the old text out of reach of these methods.
     */
    private static final String TOTAL_COUPLES_KEY = "totalCouples";
    private static final String GOLD_KEY = "goldCount";
    private static final String IS_AUDIO_ON = "isAudioOn";
    private static final String STAGE_SCORE_KEY = "stageScores";
    /**
     * Read only by isHaveOldStageInfos; none of the save methods in this class store anything
     * under this key.
     */
    private static final String STAGE_INFO_KEY = "stageInfos";

    /**
     * Challenge state starts off, with an empty target name and a zero score. This class only sets
     * these starting values and leaves reading and updating them to its callers.
     */
    public boolean isChallenge = false;
    public String challengeToUser = "";
    public int challengeScore = 0;

    /**
     * Private and empty, so the fields keep their declared starting values until initGameParams
     * and initStageInfo fill them.
     */
    private StageManager() {
    }

    /**
     * Stores the current in-memory value as it is. Call this after changing totalCouples, because
     * nothing in this class persists it otherwise.
     */
    public void saveTotalCouples() {
        ShareSettingUtil.storeIntSetting(TOTAL_COUPLES_KEY, totalCouples);
    }
    /**
     * Same pattern for goldCount. The next initGameParams returns this stored number instead of
     * the default 500.
     */
    public void saveGold() {
        ShareSettingUtil.storeIntSetting(GOLD_KEY, goldCount);
    }
    /**
     * Persists the int flag. Once a value has been stored, initGameParams no longer falls back to
     * the default of 1.
     */
    public void saveIsAudioOn() {
        ShareSettingUtil.storeIntSetting(IS_AUDIO_ON, isAudioOn);
    }
    /**
     * Serialises the whole map through GsonHelper and overwrites the previous string under one
     * key. initStageInfo parses that text back with a matching TypeToken, so the map must stay
     * String to Integer for the round trip to work.
     */
    public void saveStageScores() {
        ShareSettingUtil.storeStringSetting(STAGE_SCORE_KEY, GsonHelper.getJsonString(stageScores));
    }
    
    /**
     * Returns true unless the stored text equals "null" regardless of case, so "NULL" also counts
     * as nothing saved. Any other stored string, including an empty one, counts as present.
     */
    public boolean isHaveOldStageInfos() {
        return !ShareSettingUtil.getStringSetting(STAGE_INFO_KEY).equalsIgnoreCase("null");
    }

    /**
     * Builds the stage table first so the score overlay has stages to attach to. Call this once
     * per instance: genStageInfo appends without clearing stageInfos, so a second call adds
     * another 100 entries reusing the same names.
     */
    public void initStageInfo() {
        this.genStageInfo();
        // Starts from an empty map so stageScores is non-null even when no scores were ever saved.
        // That lets a first-run saveStageScores or containsKey work.
        stageScores = new HashMap<String, Integer>();
        // Read after genStageInfo, so a stored string only affects stages that already exist in
        // the list.
        String scores = ShareSettingUtil.getStringSetting(STAGE_SCORE_KEY);
        // The text "null" in any case means nothing was stored. In that branch every stage keeps
        // the lock state genStageInfo set, so only stage "1" is unlocked.
        if (!scores.equalsIgnoreCase("null")) {
            // The anonymous TypeToken subclass carries the generic type to Gson, so values come
            // back as Integer under String keys, matching the cast. The parsed map replaces the
            // empty one created above.
            stageScores = (HashMap<String, Integer>) GsonHelper.getObjectbyJsonString(scores,
                    new TypeToken<HashMap<String, Integer>>(){}.getType());
            //link with stageInfos
            for (StageInfo stageInfo : stageInfos) {
                // Matching goes by name, not list position. Saved {"1": 120, "3": 40} gives stage
                // 1 the score 120 and gives stage 3 the score 40 and unlocks it, while stage 2
                // stays locked with no score set. Map keys that match no stage name are ignored.
                String name = stageInfo.getStageName();
                if (stageScores.containsKey(name)) {
                    // The boxed Integer from the map is passed to setScore. Only entries present
                    // in the map reach this line, because of the containsKey check above.
                    stageInfo.setScore(stageScores.get(name));
                    // Unlocking depends only on having a saved score entry, not on the order of
                    // the list or on neighbouring stages.
                    stageInfo.setLock(false);
                }
            }
        }
    }

    /**
     * Does not depend on initStageInfo and can run before or after it. Each getIntSetting call
     * supplies its fallback, so a first run starts with 0, 500 and 1.
     */
    public void initGameParams() {
        totalCouples = ShareSettingUtil.getIntSetting(TOTAL_COUPLES_KEY, 0);
        goldCount = ShareSettingUtil.getIntSetting(GOLD_KEY, 500); // gold 500
        isAudioOn = ShareSettingUtil.getIntSetting(IS_AUDIO_ON, 1); // audio is on
    }
    /**
     * Appends exactly 100 StageInfo objects named "1" to "100" in ascending order, each with the
     * same six properties set. Stage "1" is the only one created unlocked; initStageInfo does any
     * other unlocking from saved scores. To add a stage, copy a whole block and append it at the
     * position its name implies, so that index i keeps holding stage i + 1.
     */
    private void genStageInfo() {
        // One local is reused by every block. Each block reassigns it right before setArrType, so
        // no stage picks up the previous block's arrangement.
        GameArrangeType arrType;
        StageInfo stage1 = new StageInfo();
        stage1.setStageName("1");
        arrType = GameArrangeType.Normal;
        stage1.setArrType(arrType);
        stage1.setTotalTime(60);
        // The only setLock(false) in this method, so with no saved scores stage "1" is the one
        // unlocked entry in the list.
        stage1.setLock(false);
        // Stages 1 to 7 all use count 8 and start 0. Taking itemStartIndex as the first index and
        // itemCount as the length, they cover indices 0 to 7 and differ only in arrangement type.
        stage1.setItemCount(8);
        stage1.setItemStartIndex(0);
        // The order of add calls fixes list order, which is what makes index i correspond to name
        // i + 1.
        stageInfos.add(stage1);

        StageInfo stage2 = new StageInfo();
        stage2.setStageName("2");
        arrType = GameArrangeType.Left;
        stage2.setArrType(arrType);
        stage2.setTotalTime(60);
        // From this block on, every stage passes true to setLock.
        stage2.setLock(true);
        stage2.setItemCount(8);
        stage2.setItemStartIndex(0);
        stageInfos.add(stage2);

        StageInfo stage3 = new StageInfo();
        stage3.setStageName("3");
        arrType = GameArrangeType.Right;
        stage3.setArrType(arrType);
        stage3.setTotalTime(60);
        stage3.setLock(true);
        stage3.setItemCount(8);
        stage3.setItemStartIndex(0);
        stageInfos.add(stage3);

        StageInfo stage4 = new StageInfo();
        stage4.setStageName("4");
        arrType = GameArrangeType.Top;
        stage4.setArrType(arrType);
        stage4.setTotalTime(60);
        stage4.setLock(true);
        stage4.setItemCount(8);
        stage4.setItemStartIndex(0);
        stageInfos.add(stage4);

        StageInfo stage5 = new StageInfo();
        stage5.setStageName("5");
        arrType = GameArrangeType.Bottom;
        stage5.setArrType(arrType);
        stage5.setTotalTime(60);
        stage5.setLock(true);
        stage5.setItemCount(8);
        stage5.setItemStartIndex(0);
        stageInfos.add(stage5);

        StageInfo stage6 = new StageInfo();
        stage6.setStageName("6");
        arrType = GameArrangeType.LeftRight;
        stage6.setArrType(arrType);
        stage6.setTotalTime(60);
        stage6.setLock(true);
        stage6.setItemCount(8);
        stage6.setItemStartIndex(0);
        stageInfos.add(stage6);

        StageInfo stage7 = new StageInfo();
        stage7.setStageName("7");
        arrType = GameArrangeType.TopBottom;
        stage7.setArrType(arrType);
        stage7.setTotalTime(60);
        stage7.setLock(true);
        stage7.setItemCount(8);
        stage7.setItemStartIndex(0);
        stageInfos.add(stage7);

        // Stages 8 to 14 use count 10 from start 8, covering indices 8 to 17 by the same
        // start-plus-length reading.
        StageInfo stage8 = new StageInfo();
        stage8.setStageName("8");
        arrType = GameArrangeType.Normal;
        stage8.setArrType(arrType);
        stage8.setTotalTime(60);
        stage8.setLock(true);
        stage8.setItemCount(10);
        stage8.setItemStartIndex(8);
        stageInfos.add(stage8);

        StageInfo stage9 = new StageInfo();
        stage9.setStageName("9");
        arrType = GameArrangeType.Right;
        stage9.setArrType(arrType);
        stage9.setTotalTime(60);
        stage9.setLock(true);
        stage9.setItemCount(10);
        stage9.setItemStartIndex(8);
        stageInfos.add(stage9);
        
        StageInfo stage10 = new StageInfo();
        stage10.setStageName("10");
        arrType = GameArrangeType.Top;
        stage10.setArrType(arrType);
        stage10.setTotalTime(60);
        stage10.setLock(true);
        stage10.setItemCount(10);
        stage10.setItemStartIndex(8);
        stageInfos.add(stage10);
        
        StageInfo stage11 = new StageInfo();
        stage11.setStageName("11");
        arrType = GameArrangeType.Left;
        stage11.setArrType(arrType);
        stage11.setTotalTime(60);
        stage11.setLock(true);
        stage11.setItemCount(10);
        stage11.setItemStartIndex(8);
        stageInfos.add(stage11);
        
        StageInfo stage12 = new StageInfo();
        stage12.setStageName("12");
        arrType = GameArrangeType.Bottom;
        stage12.setArrType(arrType);
        stage12.setTotalTime(60);
        stage12.setLock(true);
        stage12.setItemCount(10);
        stage12.setItemStartIndex(8);
        stageInfos.add(stage12);
        
        StageInfo stage13 = new StageInfo();
        stage13.setStageName("13");
        arrType = GameArrangeType.TopBottom;
        stage13.setArrType(arrType);
        stage13.setTotalTime(60);
        stage13.setLock(true);
        stage13.setItemCount(10);
        stage13.setItemStartIndex(8);
        stageInfos.add(stage13);
        
        StageInfo stage14 = new StageInfo();
        stage14.setStageName("14");
        arrType = GameArrangeType.LeftRight;
        stage14.setArrType(arrType);
        stage14.setTotalTime(60);
        stage14.setLock(true);
        stage14.setItemCount(10);
        stage14.setItemStartIndex(8);
        stageInfos.add(stage14);
        
        // Stages 15 to 21 move the start to 10 with count 10, covering indices 10 to 19.
        StageInfo stage15 = new StageInfo();
        stage15.setStageName("15");
        arrType = GameArrangeType.Normal;
        stage15.setArrType(arrType);
        stage15.setTotalTime(60);
        stage15.setLock(true);
        stage15.setItemCount(10);
        stage15.setItemStartIndex(10);
        stageInfos.add(stage15);
        
        StageInfo stage16 = new StageInfo();
        stage16.setStageName("16");
        arrType = GameArrangeType.TopBottom;
        stage16.setArrType(arrType);
        stage16.setTotalTime(60);
        stage16.setLock(true);
        stage16.setItemCount(10);
        stage16.setItemStartIndex(10);
        stageInfos.add(stage16);
        
        StageInfo stage17 = new StageInfo();
        stage17.setStageName("17");
        arrType = GameArrangeType.LeftRight;
        stage17.setArrType(arrType);
        stage17.setTotalTime(60);
        stage17.setLock(true);
        stage17.setItemCount(10);
        stage17.setItemStartIndex(10);
        stageInfos.add(stage17);
        
        StageInfo stage18 = new StageInfo();
        stage18.setStageName("18");
        arrType = GameArrangeType.Top;
        stage18.setArrType(arrType);
        stage18.setTotalTime(60);
        stage18.setLock(true);
        stage18.setItemCount(10);
        stage18.setItemStartIndex(10);
        stageInfos.add(stage18);
        
        StageInfo stage19 = new StageInfo();
        stage19.setStageName("19");
        arrType = GameArrangeType.Bottom;
        stage19.setArrType(arrType);
        stage19.setTotalTime(60);
        stage19.setLock(true);
        stage19.setItemCount(10);
        stage19.setItemStartIndex(10);
        stageInfos.add(stage19);
        
        StageInfo stage20 = new StageInfo();
        stage20.setStageName("20");
        arrType = GameArrangeType.Left;
        stage20.setArrType(arrType);
        stage20.setTotalTime(60);
        stage20.setLock(true);
        stage20.setItemCount(10);
        stage20.setItemStartIndex(10);
        stageInfos.add(stage20);
        
        StageInfo stage21 = new StageInfo();
        stage21.setStageName("21");
        arrType = GameArrangeType.Right;
        stage21.setArrType(arrType);
        stage21.setTotalTime(60);
        stage21.setLock(true);
        stage21.setItemCount(10);
        stage21.setItemStartIndex(10);
        stageInfos.add(stage21);
        
        // Stages 22 and 23 take 11 items from 13 (indices 13 to 23). Stages 24 and 25 start at 12
        // and stages 26 to 28 start at 11, so the window slides back one place while the count
        // stays at 11.
        StageInfo stage22 = new StageInfo();
        stage22.setStageName("22");
        arrType = GameArrangeType.Left;
        stage22.setArrType(arrType);
        stage22.setTotalTime(60);
        stage22.setLock(true);
        stage22.setItemCount(11);
        stage22.setItemStartIndex(13);
        stageInfos.add(stage22);
        
        StageInfo stage23 = new StageInfo();
        stage23.setStageName("23");
        arrType = GameArrangeType.Right;
        stage23.setArrType(arrType);
        stage23.setTotalTime(60);
        stage23.setLock(true);
        stage23.setItemCount(11);
        stage23.setItemStartIndex(13);
        stageInfos.add(stage23);
        
        StageInfo stage24 = new StageInfo();
        stage24.setStageName("24");
        arrType = GameArrangeType.Normal;
        stage24.setArrType(arrType);
        stage24.setTotalTime(60);
        stage24.setLock(true);
        stage24.setItemCount(11);
        stage24.setItemStartIndex(12);
        stageInfos.add(stage24);
        
        StageInfo stage25 = new StageInfo();
        stage25.setStageName("25");
        arrType = GameArrangeType.Bottom;
        stage25.setArrType(arrType);
        stage25.setTotalTime(60);
        stage25.setLock(true);
        stage25.setItemCount(11);
        stage25.setItemStartIndex(12);
        stageInfos.add(stage25);
        
        StageInfo stage26 = new StageInfo();
        stage26.setStageName("26");
        arrType = GameArrangeType.Top;
        stage26.setArrType(arrType);
        stage26.setTotalTime(60);
        stage26.setLock(true);
        stage26.setItemCount(11);
        stage26.setItemStartIndex(11);
        stageInfos.add(stage26);
        
        StageInfo stage27 = new StageInfo();
        stage27.setStageName("27");
        arrType = GameArrangeType.TopBottom;
        stage27.setArrType(arrType);
        stage27.setTotalTime(60);
        stage27.setLock(true);
        stage27.setItemCount(11);
        stage27.setItemStartIndex(11);
        stageInfos.add(stage27);
        
        StageInfo stage28 = new StageInfo();
        stage28.setStageName("28");
        arrType = GameArrangeType.LeftRight;
        stage28.setArrType(arrType);
        stage28.setTotalTime(60);
        stage28.setLock(true);
        stage28.setItemCount(11);
        stage28.setItemStartIndex(11);
        stageInfos.add(stage28);
        
        // Stages 29 to 33 use 13 items from 14, reaching index 26. Stage 34 shifts the start to 16
        // and reaches index 28.
        StageInfo stage29 = new StageInfo();
        stage29.setStageName("29");
        arrType = GameArrangeType.Normal;
        stage29.setArrType(arrType);
        stage29.setTotalTime(60);
        stage29.setLock(true);
        stage29.setItemCount(13);
        stage29.setItemStartIndex(14);
        stageInfos.add(stage29);
        
        StageInfo stage30 = new StageInfo();
        stage30.setStageName("30");
        arrType = GameArrangeType.Left;
        stage30.setArrType(arrType);
        stage30.setTotalTime(60);
        stage30.setLock(true);
        stage30.setItemCount(13);
        stage30.setItemStartIndex(14);
        stageInfos.add(stage30);
        
        StageInfo stage31 = new StageInfo();
        stage31.setStageName("31");
        arrType = GameArrangeType.Top;
        stage31.setArrType(arrType);
        stage31.setTotalTime(60);
        stage31.setLock(true);
        stage31.setItemCount(13);
        stage31.setItemStartIndex(14);
        stageInfos.add(stage31);
        
        StageInfo stage32 = new StageInfo();
        stage32.setStageName("32");
        arrType = GameArrangeType.Bottom;
        stage32.setArrType(arrType);
        stage32.setTotalTime(60);
        stage32.setLock(true);
        stage32.setItemCount(13);
        stage32.setItemStartIndex(14);
        stageInfos.add(stage32);
        
        StageInfo stage33 = new StageInfo();
        stage33.setStageName("33");
        arrType = GameArrangeType.TopBottom;
        stage33.setArrType(arrType);
        stage33.setTotalTime(60);
        stage33.setLock(true);
        stage33.setItemCount(13);
        stage33.setItemStartIndex(14);
        stageInfos.add(stage33);
        
        StageInfo stage34 = new StageInfo();
        stage34.setStageName("34");
        arrType = GameArrangeType.LeftRight;
        stage34.setArrType(arrType);
        stage34.setTotalTime(60);
        stage34.setLock(true);
        stage34.setItemCount(13);
        stage34.setItemStartIndex(16);
        stageInfos.add(stage34);
        
        
        // Stage 35 breaks the 13-item run with 9 items from 20 (indices 20 to 28). Stages 36 to 39
        // then return to 13 items from 16.
        StageInfo stage35 = new StageInfo();
        stage35.setStageName("35");
        arrType = GameArrangeType.Normal;
        stage35.setArrType(arrType);
        stage35.setTotalTime(60);
        stage35.setLock(true);
        stage35.setItemCount(9);
        stage35.setItemStartIndex(20);
        stageInfos.add(stage35);
        
        StageInfo stage36 = new StageInfo();
        stage36.setStageName("36");
        arrType = GameArrangeType.LeftRight;
        stage36.setArrType(arrType);
        stage36.setTotalTime(60);
        stage36.setLock(true);
        stage36.setItemCount(13);
        stage36.setItemStartIndex(16);
        stageInfos.add(stage36);
        
        StageInfo stage37 = new StageInfo();
        stage37.setStageName("37");
        arrType = GameArrangeType.Left;
        stage37.setArrType(arrType);
        stage37.setTotalTime(60);
        stage37.setLock(true);
        stage37.setItemCount(13);
        stage37.setItemStartIndex(16);
        stageInfos.add(stage37);
        
        StageInfo stage38 = new StageInfo();
        stage38.setStageName("38");
        arrType = GameArrangeType.TopBottom;
        stage38.setArrType(arrType);
        stage38.setTotalTime(60);
        stage38.setLock(true);
        stage38.setItemCount(13);
        stage38.setItemStartIndex(16);
        stageInfos.add(stage38);
        
        StageInfo stage39 = new StageInfo();
        stage39.setStageName("39");
        arrType = GameArrangeType.Top;
        stage39.setArrType(arrType);
        stage39.setTotalTime(60);
        stage39.setLock(true);
        stage39.setItemCount(13);
        stage39.setItemStartIndex(16);
        stageInfos.add(stage39);
        
        // Stages 40 to 45 use the smallest count in the table, 7, from the highest start, 30,
        // covering indices 30 to 36.
        StageInfo stage40 = new StageInfo();
        stage40.setStageName("40");
        arrType = GameArrangeType.Top;
        stage40.setArrType(arrType);
        stage40.setTotalTime(60);
        stage40.setLock(true);
        stage40.setItemCount(7);
        stage40.setItemStartIndex(30);
        stageInfos.add(stage40);
        
        StageInfo stage41 = new StageInfo();
        stage41.setStageName("41");
        arrType = GameArrangeType.Normal;
        stage41.setArrType(arrType);
        stage41.setTotalTime(60);
        stage41.setLock(true);
        stage41.setItemCount(7);
        stage41.setItemStartIndex(30);
        stageInfos.add(stage41);
        
        StageInfo stage42 = new StageInfo();
        stage42.setStageName("42");
        arrType = GameArrangeType.Left;
        stage42.setArrType(arrType);
        stage42.setTotalTime(60);
        stage42.setLock(true);
        stage42.setItemCount(7);
        stage42.setItemStartIndex(30);
        stageInfos.add(stage42);
        
        StageInfo stage43 = new StageInfo();
        stage43.setStageName("43");
        arrType = GameArrangeType.Right;
        stage43.setArrType(arrType);
        stage43.setTotalTime(60);
        stage43.setLock(true);
        stage43.setItemCount(7);
        stage43.setItemStartIndex(30);
        stageInfos.add(stage43);
        
        StageInfo stage44 = new StageInfo();
        stage44.setStageName("44");
        arrType = GameArrangeType.Bottom;
        stage44.setArrType(arrType);
        stage44.setTotalTime(60);
        stage44.setLock(true);
        stage44.setItemCount(7);
        stage44.setItemStartIndex(30);
        stageInfos.add(stage44);
        
        StageInfo stage45 = new StageInfo();
        stage45.setStageName("45");
        arrType = GameArrangeType.TopBottom;
        stage45.setArrType(arrType);
        stage45.setTotalTime(60);
        stage45.setLock(true);
        stage45.setItemCount(7);
        stage45.setItemStartIndex(30);
        stageInfos.add(stage45);
        
        // Stages 46 to 50 use 12 items from 20, covering indices 20 to 31.
        StageInfo stage46 = new StageInfo();
        stage46.setStageName("46");
        arrType = GameArrangeType.Normal;
        stage46.setArrType(arrType);
        stage46.setTotalTime(60);
        stage46.setLock(true);
        stage46.setItemCount(12);
        stage46.setItemStartIndex(20);
        stageInfos.add(stage46);
        
        StageInfo stage47 = new StageInfo();
        stage47.setStageName("47");
        arrType = GameArrangeType.Left;
        stage47.setArrType(arrType);
        stage47.setTotalTime(60);
        stage47.setLock(true);
        stage47.setItemCount(12);
        stage47.setItemStartIndex(20);
        stageInfos.add(stage47);
        
        StageInfo stage48 = new StageInfo();
        stage48.setStageName("48");
        arrType = GameArrangeType.Right;
        stage48.setArrType(arrType);
        stage48.setTotalTime(60);
        stage48.setLock(true);
        stage48.setItemCount(12);
        stage48.setItemStartIndex(20);
        stageInfos.add(stage48);
        
        StageInfo stage49 = new StageInfo();
        stage49.setStageName("49");
        arrType = GameArrangeType.TopBottom;
        stage49.setArrType(arrType);
        stage49.setTotalTime(60);
        stage49.setLock(true);
        stage49.setItemCount(12);
        stage49.setItemStartIndex(20);
        stageInfos.add(stage49);
        
        StageInfo stage50 = new StageInfo();
        stage50.setStageName("50");
        arrType = GameArrangeType.LeftRight;
        stage50.setArrType(arrType);
        stage50.setTotalTime(60);
        stage50.setLock(true);
        stage50.setItemCount(12);
        stage50.setItemStartIndex(20);
        stageInfos.add(stage50);
        
        // Stages 51 to 55 return to start 0 with 14 items, covering indices 0 to 13.
        StageInfo stage51 = new StageInfo();
        stage51.setStageName("51");
        arrType = GameArrangeType.Normal;
        stage51.setArrType(arrType);
        stage51.setTotalTime(60);
        stage51.setLock(true);
        stage51.setItemCount(14);
        stage51.setItemStartIndex(0);
        stageInfos.add(stage51);
        
        StageInfo stage52 = new StageInfo();
        stage52.setStageName("52");
        arrType = GameArrangeType.Left;
        stage52.setArrType(arrType);
        stage52.setTotalTime(60);
        stage52.setLock(true);
        stage52.setItemCount(14);
        stage52.setItemStartIndex(0);
        stageInfos.add(stage52);
        
        StageInfo stage53 = new StageInfo();
        stage53.setStageName("53");
        arrType = GameArrangeType.Right;
        stage53.setArrType(arrType);
        stage53.setTotalTime(60);
        stage53.setLock(true);
        stage53.setItemCount(14);
        stage53.setItemStartIndex(0);
        stageInfos.add(stage53);
        
        StageInfo stage54 = new StageInfo();
        stage54.setStageName("54");
        arrType = GameArrangeType.LeftRight;
        stage54.setArrType(arrType);
        stage54.setTotalTime(60);
        stage54.setLock(true);
        stage54.setItemCount(14);
        stage54.setItemStartIndex(0);
        stageInfos.add(stage54);
        
        StageInfo stage55 = new StageInfo();
        stage55.setStageName("55");
        arrType = GameArrangeType.TopBottom;
        stage55.setArrType(arrType);
        stage55.setTotalTime(60);
        stage55.setLock(true);
        stage55.setItemCount(14);
        stage55.setItemStartIndex(0);
        stageInfos.add(stage55);
        
        // Stages 56 to 62 use 15 items from 8, covering indices 8 to 22.
        StageInfo stage56 = new StageInfo();
        stage56.setStageName("56");
        arrType = GameArrangeType.Normal;
        stage56.setArrType(arrType);
        stage56.setTotalTime(60);
        stage56.setLock(true);
        stage56.setItemCount(15);
        stage56.setItemStartIndex(8);
        stageInfos.add(stage56);
        
        StageInfo stage57 = new StageInfo();
        stage57.setStageName("57");
        arrType = GameArrangeType.TopBottom;
        stage57.setArrType(arrType);
        stage57.setTotalTime(60);
        stage57.setLock(true);
        stage57.setItemCount(15);
        stage57.setItemStartIndex(8);
        stageInfos.add(stage57);
        
        StageInfo stage58 = new StageInfo();
        stage58.setStageName("58");
        arrType = GameArrangeType.LeftRight;
        stage58.setArrType(arrType);
        stage58.setTotalTime(60);
        stage58.setLock(true);
        stage58.setItemCount(15);
        stage58.setItemStartIndex(8);
        stageInfos.add(stage58);
        
        StageInfo stage59 = new StageInfo();
        stage59.setStageName("59");
        arrType = GameArrangeType.Left;
        stage59.setArrType(arrType);
        stage59.setTotalTime(60);
        stage59.setLock(true);
        stage59.setItemCount(15);
        stage59.setItemStartIndex(8);
        stageInfos.add(stage59);
        
        StageInfo stage60 = new StageInfo();
        stage60.setStageName("60");
        arrType = GameArrangeType.Right;
        stage60.setArrType(arrType);
        stage60.setTotalTime(60);
        stage60.setLock(true);
        stage60.setItemCount(15);
        stage60.setItemStartIndex(8);
        stageInfos.add(stage60);
        
        StageInfo stage61 = new StageInfo();
        stage61.setStageName("61");
        arrType = GameArrangeType.Top;
        stage61.setArrType(arrType);
        stage61.setTotalTime(60);
        stage61.setLock(true);
        stage61.setItemCount(15);
        stage61.setItemStartIndex(8);
        stageInfos.add(stage61);
        
        StageInfo stage62 = new StageInfo();
        stage62.setStageName("62");
        arrType = GameArrangeType.Bottom;
        stage62.setArrType(arrType);
        stage62.setTotalTime(60);
        stage62.setLock(true);
        stage62.setItemCount(15);
        stage62.setItemStartIndex(8);
        stageInfos.add(stage62);
        
        // Stages 63 to 68 keep start 19 while the count changes from block to block: 9, 9, 10, 12,
        // 11, 16. Stage 68 therefore reaches index 19 + 16 - 1 = 34.
        StageInfo stage63 = new StageInfo();
        stage63.setStageName("63");
        arrType = GameArrangeType.Normal;
        stage63.setArrType(arrType);
        stage63.setTotalTime(60);
        stage63.setLock(true);
        stage63.setItemCount(9);
        stage63.setItemStartIndex(19);
        stageInfos.add(stage63);
        
        StageInfo stage64 = new StageInfo();
        stage64.setStageName("64");
        arrType = GameArrangeType.LeftRight;
        stage64.setArrType(arrType);
        stage64.setTotalTime(60);
        stage64.setLock(true);
        stage64.setItemCount(9);
        stage64.setItemStartIndex(19);
        stageInfos.add(stage64);
        
        StageInfo stage65 = new StageInfo();
        stage65.setStageName("65");
        arrType = GameArrangeType.LeftRight;
        stage65.setArrType(arrType);
        stage65.setTotalTime(60);
        stage65.setLock(true);
        stage65.setItemCount(10);
        stage65.setItemStartIndex(19);
        stageInfos.add(stage65);
        
        StageInfo stage66 = new StageInfo();
        stage66.setStageName("66");
        arrType = GameArrangeType.Left;
        stage66.setArrType(arrType);
        stage66.setTotalTime(60);
        stage66.setLock(true);
        stage66.setItemCount(12);
        stage66.setItemStartIndex(19);
        stageInfos.add(stage66);
        
        StageInfo stage67 = new StageInfo();
        stage67.setStageName("67");
        arrType = GameArrangeType.Right;
        stage67.setArrType(arrType);
        stage67.setTotalTime(60);
        stage67.setLock(true);
        stage67.setItemCount(11);
        stage67.setItemStartIndex(19);
        stageInfos.add(stage67);
        
        StageInfo stage68 = new StageInfo();
        stage68.setStageName("68");
        arrType = GameArrangeType.Normal;
        stage68.setArrType(arrType);
        stage68.setTotalTime(60);
        stage68.setLock(true);
        stage68.setItemCount(16);
        stage68.setItemStartIndex(19);
        stageInfos.add(stage68);
        
        // Stages 69 to 74 each set their own window: 13 items from 7, 12 from 6, 14 from 18, then
        // 14, 14 and 15 from 9.
        StageInfo stage69 = new StageInfo();
        stage69.setStageName("69");
        arrType = GameArrangeType.TopBottom;
        stage69.setArrType(arrType);
        stage69.setTotalTime(60);
        stage69.setLock(true);
        stage69.setItemCount(13);
        stage69.setItemStartIndex(7);
        stageInfos.add(stage69);
        
        StageInfo stage70 = new StageInfo();
        stage70.setStageName("70");
        arrType = GameArrangeType.LeftRight;
        stage70.setArrType(arrType);
        stage70.setTotalTime(60);
        stage70.setLock(true);
        stage70.setItemCount(12);
        stage70.setItemStartIndex(6);
        stageInfos.add(stage70);
        
        StageInfo stage71 = new StageInfo();
        stage71.setStageName("71");
        arrType = GameArrangeType.Top;
        stage71.setArrType(arrType);
        stage71.setTotalTime(60);
        stage71.setLock(true);
        stage71.setItemCount(14);
        stage71.setItemStartIndex(18);
        stageInfos.add(stage71);
        
        StageInfo stage72 = new StageInfo();
        stage72.setStageName("72");
        arrType = GameArrangeType.Left;
        stage72.setArrType(arrType);
        stage72.setTotalTime(60);
        stage72.setLock(true);
        stage72.setItemCount(14);
        stage72.setItemStartIndex(9);
        stageInfos.add(stage72);
        
        StageInfo stage73 = new StageInfo();
        stage73.setStageName("73");
        arrType = GameArrangeType.Right;
        stage73.setArrType(arrType);
        stage73.setTotalTime(60);
        stage73.setLock(true);
        stage73.setItemCount(14);
        stage73.setItemStartIndex(9);
        stageInfos.add(stage73);
        
        StageInfo stage74 = new StageInfo();
        stage74.setStageName("74");
        arrType = GameArrangeType.Bottom;
        stage74.setArrType(arrType);
        stage74.setTotalTime(60);
        stage74.setLock(true);
        stage74.setItemCount(15);
        stage74.setItemStartIndex(9);
        stageInfos.add(stage74);
        
        
        // Stages 75 to 77 are the only ones passing 70 to setTotalTime. All three use 16 items
        // from 15, covering indices 15 to 30.
        StageInfo stage75 = new StageInfo();
        stage75.setStageName("75");
        arrType = GameArrangeType.Normal;
        stage75.setArrType(arrType);
        stage75.setTotalTime(70);
        stage75.setLock(true);
        stage75.setItemCount(16);
        stage75.setItemStartIndex(15);
        stageInfos.add(stage75);
        
        StageInfo stage76 = new StageInfo();
        stage76.setStageName("76");
        arrType = GameArrangeType.Left;
        stage76.setArrType(arrType);
        stage76.setTotalTime(70);
        stage76.setLock(true);
        stage76.setItemCount(16);
        stage76.setItemStartIndex(15);
        stageInfos.add(stage76);
        
        StageInfo stage77 = new StageInfo();
        stage77.setStageName("77");
        arrType = GameArrangeType.Right;
        stage77.setArrType(arrType);
        stage77.setTotalTime(70);
        stage77.setLock(true);
        stage77.setItemCount(16);
        stage77.setItemStartIndex(15);
        stageInfos.add(stage77);
        
        // Stages 78 to 81 keep 16 items from 15 but set the time back to 60.
        StageInfo stage78 = new StageInfo();
        stage78.setStageName("78");
        arrType = GameArrangeType.Top;
        stage78.setArrType(arrType);
        stage78.setTotalTime(60);
        stage78.setLock(true);
        stage78.setItemCount(16);
        stage78.setItemStartIndex(15);
        stageInfos.add(stage78);
        
        StageInfo stage79 = new StageInfo();
        stage79.setStageName("79");
        arrType = GameArrangeType.Bottom;
        stage79.setArrType(arrType);
        stage79.setTotalTime(60);
        stage79.setLock(true);
        stage79.setItemCount(16);
        stage79.setItemStartIndex(15);
        stageInfos.add(stage79);
        
        StageInfo stage80 = new StageInfo();
        stage80.setStageName("80");
        arrType = GameArrangeType.LeftRight;
        stage80.setArrType(arrType);
        stage80.setTotalTime(60);
        stage80.setLock(true);
        stage80.setItemCount(16);
        stage80.setItemStartIndex(15);
        stageInfos.add(stage80);
        
        StageInfo stage81 = new StageInfo();
        stage81.setStageName("81");
        arrType = GameArrangeType.TopBottom;
        stage81.setArrType(arrType);
        stage81.setTotalTime(60);
        stage81.setLock(true);
        stage81.setItemCount(16);
        stage81.setItemStartIndex(15);
        stageInfos.add(stage81);
        
        // Stages 82 to 94 all pass 58 to setTotalTime, the lowest value in the table, and use 15
        // items. Stages 82 to 88 start at 24, so they reach index 38, the highest index any stage
        // reaches by the start-plus-length reading.
        StageInfo stage82 = new StageInfo();
        stage82.setStageName("82");
        arrType = GameArrangeType.Normal;
        stage82.setArrType(arrType);
        stage82.setTotalTime(58);
        stage82.setLock(true);
        stage82.setItemCount(15);
        stage82.setItemStartIndex(24);
        stageInfos.add(stage82);
        
        StageInfo stage83 = new StageInfo();
        stage83.setStageName("83");
        arrType = GameArrangeType.LeftRight;
        stage83.setArrType(arrType);
        stage83.setTotalTime(58);
        stage83.setLock(true);
        stage83.setItemCount(15);
        stage83.setItemStartIndex(24);
        stageInfos.add(stage83);
        
        StageInfo stage84 = new StageInfo();
        stage84.setStageName("84");
        arrType = GameArrangeType.TopBottom;
        stage84.setArrType(arrType);
        stage84.setTotalTime(58);
        stage84.setLock(true);
        stage84.setItemCount(15);
        stage84.setItemStartIndex(24);
        stageInfos.add(stage84);
        
        StageInfo stage85 = new StageInfo();
        stage85.setStageName("85");
        arrType = GameArrangeType.Top;
        stage85.setArrType(arrType);
        stage85.setTotalTime(58);
        stage85.setLock(true);
        stage85.setItemCount(15);
        stage85.setItemStartIndex(24);
        stageInfos.add(stage85);
        
        StageInfo stage86 = new StageInfo();
        stage86.setStageName("86");
        arrType = GameArrangeType.Left;
        stage86.setArrType(arrType);
        stage86.setTotalTime(58);
        stage86.setLock(true);
        stage86.setItemCount(15);
        stage86.setItemStartIndex(24);
        stageInfos.add(stage86);
        
        StageInfo stage87 = new StageInfo();
        stage87.setStageName("87");
        arrType = GameArrangeType.Right;
        stage87.setArrType(arrType);
        stage87.setTotalTime(58);
        stage87.setLock(true);
        stage87.setItemCount(15);
        stage87.setItemStartIndex(24);
        stageInfos.add(stage87);
        
        StageInfo stage88 = new StageInfo();
        stage88.setStageName("88");
        arrType = GameArrangeType.Bottom;
        stage88.setArrType(arrType);
        stage88.setTotalTime(58);
        stage88.setLock(true);
        stage88.setItemCount(15);
        stage88.setItemStartIndex(24);
        stageInfos.add(stage88);
        
        // Stages 89 to 94 alternate their start between 0 and 20 (indices 0 to 14, then 20 to 34)
        // while keeping count 15 and time 58.
        StageInfo stage89 = new StageInfo();
        stage89.setStageName("89");
        arrType = GameArrangeType.Normal;
        stage89.setArrType(arrType);
        stage89.setTotalTime(58);
        stage89.setLock(true);
        stage89.setItemCount(15);
        stage89.setItemStartIndex(0);
        stageInfos.add(stage89);
        
        StageInfo stage90 = new StageInfo();
        stage90.setStageName("90");
        arrType = GameArrangeType.Normal;
        stage90.setArrType(arrType);
        stage90.setTotalTime(58);
        stage90.setLock(true);
        stage90.setItemCount(15);
        stage90.setItemStartIndex(20);
        stageInfos.add(stage90);
        
        StageInfo stage91 = new StageInfo();
        stage91.setStageName("91");
        arrType = GameArrangeType.TopBottom;
        stage91.setArrType(arrType);
        stage91.setTotalTime(58);
        stage91.setLock(true);
        stage91.setItemCount(15);
        stage91.setItemStartIndex(0);
        stageInfos.add(stage91);
        
        StageInfo stage92 = new StageInfo();
        stage92.setStageName("92");
        arrType = GameArrangeType.LeftRight;
        stage92.setArrType(arrType);
        stage92.setTotalTime(58);
        stage92.setLock(true);
        stage92.setItemCount(15);
        stage92.setItemStartIndex(20);
        stageInfos.add(stage92);
        
        StageInfo stage93 = new StageInfo();
        stage93.setStageName("93");
        arrType = GameArrangeType.Top;
        stage93.setArrType(arrType);
        stage93.setTotalTime(58);
        stage93.setLock(true);
        stage93.setItemCount(15);
        stage93.setItemStartIndex(0);
        stageInfos.add(stage93);
        
        StageInfo stage94 = new StageInfo();
        stage94.setStageName("94");
        arrType = GameArrangeType.Left;
        stage94.setArrType(arrType);
        stage94.setTotalTime(58);
        stage94.setLock(true);
        stage94.setItemCount(15);
        stage94.setItemStartIndex(20);
        stageInfos.add(stage94);
        
        // Stages 95 to 100 use the largest count, 17, with the time back at 60, and alternate
        // their start between 0 and 10 (indices 0 to 16, then 10 to 26).
        StageInfo stage95 = new StageInfo();
        stage95.setStageName("95");
        arrType = GameArrangeType.Normal;
        stage95.setArrType(arrType);
        stage95.setTotalTime(60);
        stage95.setLock(true);
        stage95.setItemCount(17);
        stage95.setItemStartIndex(0);
        stageInfos.add(stage95);
        
        StageInfo stage96 = new StageInfo();
        stage96.setStageName("96");
        arrType = GameArrangeType.Left;
        stage96.setArrType(arrType);
        stage96.setTotalTime(60);
        stage96.setLock(true);
        stage96.setItemCount(17);
        stage96.setItemStartIndex(10);
        stageInfos.add(stage96);
        
        StageInfo stage97 = new StageInfo();
        stage97.setStageName("97");
        arrType = GameArrangeType.Right;
        stage97.setArrType(arrType);
        stage97.setTotalTime(60);
        stage97.setLock(true);
        stage97.setItemCount(17);
        stage97.setItemStartIndex(0);
        stageInfos.add(stage97);
        
        StageInfo stage98 = new StageInfo();
        stage98.setStageName("98");
        arrType = GameArrangeType.Top;
        stage98.setArrType(arrType);
        stage98.setTotalTime(60);
        stage98.setLock(true);
        stage98.setItemCount(17);
        stage98.setItemStartIndex(10);
        stageInfos.add(stage98);
        
        StageInfo stage99 = new StageInfo();
        stage99.setStageName("99");
        arrType = GameArrangeType.Bottom;
        stage99.setArrType(arrType);
        stage99.setTotalTime(60);
        stage99.setLock(true);
        stage99.setItemCount(17);
        stage99.setItemStartIndex(0);
        stageInfos.add(stage99);
        
        // Stage "100" is added last, so one call leaves stageInfos with size 100. A score saved
        // under "100" unlocks it the same way as any other stage.
        StageInfo stage100 = new StageInfo();
        stage100.setStageName("100");
        arrType = GameArrangeType.TopBottom;
        stage100.setArrType(arrType);
        stage100.setTotalTime(60);
        stage100.setLock(true);
        stage100.setItemCount(17);
        stage100.setItemStartIndex(10);
        // This method only appends to the list; it does not touch stageScores, which gets its
        // entries only from the stored JSON or from callers.
        stageInfos.add(stage100);
        
    }
}
